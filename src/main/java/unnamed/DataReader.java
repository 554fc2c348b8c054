/*
 * Declares int, short and bulk byte reads plus skipping, each throwing IOException.
 */
package unnamed;

import java.io.IOException;

public interface DataReader {

   int readInt() throws IOException;

   short readShort() throws IOException;

   int read(int length, byte[] buffer) throws IOException;

   long skip(long count) throws IOException;
}

/*
 * Declares a cancellable fetch that returns an untyped result or throws IOException.
 */
package unnamed;

import java.io.IOException;

public interface DataFetcher {
    void cancel();

    Object fetch() throws IOException;
}

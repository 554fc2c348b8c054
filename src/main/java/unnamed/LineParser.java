/*
 * Base for line-based parsers: subclasses turn each line into a FlagMatrix, readNextLine supplies
 * lines from a reader, and postProcess does nothing by default.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.LinkedList;

public abstract class LineParser {
   public abstract FlagMatrix parseLine(String line);

   public void postProcess(LinkedList lines) {
   }

   public String readNextLine(BufferedReader reader) throws IOException {
      return reader.readLine();
   }
}

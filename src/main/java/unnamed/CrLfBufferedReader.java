/*
 * Reader whose readLine ends a line only at a CR immediately followed by LF, and returns the line
 * without both characters.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

public final class CrLfBufferedReader extends BufferedReader {
    // Reads a line terminated only by "\r\n"; a lone '\n' stays part of the line
    @Override
    public final String readLine() throws IOException {
        StringBuilder line = new StringBuilder();
        synchronized (this.lock) {
            boolean lastR = false;

            while (true) {
                int read = this.read();
                if (read == -1) {
                    break;
                }

                if (lastR && read == 10) {
                    // The CR is already in the buffer, so it is cut off here: "ab" CR LF gives
                    // "ab", and a bare CR LF gives an empty string.
                    return line.substring(0, line.length() - 1);
                }

                lastR = read == 13;
                line.append((char) read);
            }
        }

        String result = line.toString();
        // At end of stream an empty buffer gives null, and trailing text without a final CR LF is
        // returned as it is.
        return result.length() == 0 ? null : result;
    }

    public CrLfBufferedReader(Reader reader) {
        super(reader);
    }
}

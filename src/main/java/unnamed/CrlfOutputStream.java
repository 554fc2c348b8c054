/*
 * Writes bytes through to another stream and turns every line feed not preceded by a carriage
 * return into a carriage return plus line feed; array writes go byte by byte through the same
 * single-byte path.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class CrlfOutputStream extends FilterOutputStream {
    /**
     * The flag is kept across calls, so a CR that ends one write and an LF that starts the next
     * still give one CRLF.
     */
    public boolean lastWasCr;

    public CrlfOutputStream(OutputStream os) {
        super(os);
    }

    @Override // java.io.FilterOutputStream, java.io.OutputStream
    public final synchronized void write(int ch) throws IOException {
        switch (ch) {
            case 10:
                // Example: 'a', LF, 'b' becomes 'a', CR, LF, 'b', while CR followed by LF passes
                // through unchanged.
                if (!this.lastWasCr) {
                    this.out.write(13);
                    break;
                }
                break;
            case 13:
                this.lastWasCr = true;
                this.out.write(13);
                return;
        }
        this.lastWasCr = false;
        this.out.write(ch);
    }

    @Override // java.io.FilterOutputStream, java.io.OutputStream
    public final synchronized void write(byte[] b) throws IOException {
        write(b, 0, b.length);
    }

    @Override // java.io.FilterOutputStream, java.io.OutputStream
    public final synchronized void write(byte[] b, int off, int len) throws IOException {
        while (true) {
            int len2 = len - 1;
            if (len <= 0) {
                return;
            }
            int off2 = off + 1;
            write(b[off]);
            len = len2;
            off = off2;
        }
    }
}

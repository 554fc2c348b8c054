/*
 * Input stream over data read from a socket that also closes that socket when the stream is
 * closed.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

public final class SocketBackedInputStream extends FilterInputStream {
    public final Socket socket;

    public SocketBackedInputStream(Socket socket, InputStream inputStream) {
        super(inputStream);
        this.socket = socket;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        // The wrapped stream closes first; if that throws, the socket is not closed.
        super.close();
        this.socket.close();
    }
}

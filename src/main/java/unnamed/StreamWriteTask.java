/*
 * Callable that writes a byte array to the client socket's output stream and flushes it. It
 * returns 0 on success and -1 if the write or flush throws IOException.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class StreamWriteTask implements Callable {

    public final TrackSelector socket;
    public final byte[] data;

    public StreamWriteTask(TrackSelector socket, byte[] data) {
        this.socket = socket;
        this.data = data;
    }

    @Override
    public final Object call() {
        try {
            socket.clientSocket.getOutputStream().write(data);
            socket.clientSocket.getOutputStream().flush();
        } catch (IOException e) {
            return -1;
        }
        return 0;
    }
}

/*
 * Function0 task that passes streamId and unacknowledgedBytes to connection.G.S and, on
 * IOException, calls connection.f with PROTOCOL_ERROR for both error codes and the exception; it
 * returns UnitValue.INSTANCE either way.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public final class WindowUpdateTask implements Function0 {

    public final Http2Connection connection;
    public final int streamId;
    public final long unacknowledgedBytes;

    public WindowUpdateTask(Http2Connection connection, int streamId, long unacknowledgedBytes) {
        this.connection = connection;
        this.streamId = streamId;
        this.unacknowledgedBytes = unacknowledgedBytes;
    }

    @Override
    public final Object invoke() {
        Http2Connection connection = this.connection;
        Http2Connection.Companion companion = Http2Connection.J;

        try {
            connection.G.S(streamId, unacknowledgedBytes);
        } catch (IOException ex) {
            ErrorCode protocolError = ErrorCode.PROTOCOL_ERROR;
            connection.f(protocolError, protocolError, ex);
        }
        return UnitValue.INSTANCE;
    }
}

/*
 * Connector factory that forwards close and connect to a wrapped socket connector. It wraps each
 * resulting connection in a PendingCallListener tagged with the request's name.
 */
package unnamed;

import java.net.SocketAddress;

public final class ConnectorWrapper implements ConnectorFactory {

    public final SocketConnector delegate;
    public final ConnectionOptions options;

    public ConnectorWrapper(SocketConnector socketConnector, ConnectionOptions connectionOptions) {
        this.delegate = socketConnector;
        this.options = connectionOptions;
    }

    @Override
    public final void close() {
        this.delegate.close();
    }

    @Override
    public final Connection connect(SocketAddress remoteAddress, ConnectRequest request, CallbackContext callbackContext) {
        Connection connection = delegate.connect(remoteAddress, request, callbackContext);
        // The wrapper receives this factory, the delegate's connection and the request name, in
        // that order.
        return new PendingCallListener(this, connection, request.name);
    }
}

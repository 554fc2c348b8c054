package unnamed;

import java.io.Closeable;
import java.net.SocketAddress;

/**
 * Being Closeable, an implementation can be used in try-with-resources.
 */
public interface SocketConnection extends Closeable {
    n40 connect(
            SocketAddress protocolAddress,
            lz lookupKey,
            rh1 context);
}

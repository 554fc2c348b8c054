/*
 * Value object for a QR order, equal to another one only when the order ids match.
 */
package unnamed;

public final class QrOrder extends AbstractSingleton {
    public final int orderId;

    public QrOrder(int orderId) {
        this.orderId = orderId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QrOrder)) {
            return false;
        }
        return this.orderId == ((QrOrder) other).orderId;
    }

    @Override
    public final int hashCode() {
        // The id itself is the hash, so order 42 hashes to 42, which keeps it consistent with
        // equals.
        return this.orderId;
    }

    @Override
    public final String toString() {
        // Passes the id with the "QR(orderId=" prefix and ")" suffix to wrapInt.
        return DrawableTinter.wrapInt(this.orderId, "QR(orderId=", ")");
    }
}

/*
 * Holds one boolean and, when invoked, casts the received object to DimensionReceiver and passes
 * it that boolean, so any other argument type throws ClassCastException.
 */
package unnamed;

public final class BooleanConsumer implements ObjectConsumer {
    public final boolean value;

    public BooleanConsumer(boolean value) {
        this.value = value;
    }

    @Override // unnamed.ObjectConsumer
    public final void invoke(Object obj) {
        boolean flag = this.value;
        DimensionReceiver dimensionReceiver = (DimensionReceiver) obj;
        dimensionReceiver.accept(flag);
    }
}

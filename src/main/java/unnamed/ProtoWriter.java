/*
 * Implements v53.a. It takes the codec at owner.a.d, hands message and codec.a, wrapped in an mx2,
 * to pipe.a.h, and then flushes pipe.a.
 */
package unnamed;

public final class ProtoWriter implements v53 {
    public final nw1 owner;
    public final Object message;

    public ProtoWriter(nw1 owner, Object message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void a(b63 pipe) {
        nx2 codec = this.owner.a.d;
        // Throws here if the codec is null, before anything is written.
        codec.getClass();

        pipe.a.h(new mx2((q32) message, codec.a));
        // Flushing right after the write means the data does not wait in a buffer for a later
        // call.
        pipe.a.flush();
    }
}

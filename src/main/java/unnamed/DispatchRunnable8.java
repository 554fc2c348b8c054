/*
 * Reports a renderer-related event for a session from a runnable. It reads a byte from the holder
 * at index, gets a value from collector.O() and passes it to collector.P with code 1033, together
 * with a new dd0 carrying the index, the byte and the flag.
 */
package unnamed;

public final class DispatchRunnable8 implements Runnable {
    public final Session session;
    public final int index;
    public final boolean flag;

    public DispatchRunnable8(Session session, int i, boolean z) {
        this.session = session;
        this.index = i;
        this.flag = z;
    }

    @Override
    public final void run() {
        Session session = this.session;
        qd0 collector = session.analyticsCollector;
        h33[] holders = session.rendererHolders;
        int index = this.index;
        byte value = ((ll) holders[index].e).b_2;
        q6 eventTime = collector.O();
        collector.P(eventTime, 1033, new dd0(eventTime, index, value, this.flag));
    }
}

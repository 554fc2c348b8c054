/*
 * Fixed duration source that returns the time given at construction and always reports not ready.
 */
package unnamed;

public class StaticTimeSource implements DurationSource {
    public final long timeUs;

    public StaticTimeSource(final long timeUs, final int flags) {
        this.timeUs = timeUs;
    }

    public StaticTimeSource(final long timeUs) {
        this(timeUs, 0);
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final long getDurationUs() {
        return this.timeUs;
    }

}

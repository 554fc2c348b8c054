/*
 * Immutable holder pairing a ProgramData source with a ChannelData target and a count, all set
 * once in the constructor.
 */
package unnamed;

public final class ScheduleEntry {
    public final int count;
    public final ProgramData source;
    public final ChannelData target;

    public ScheduleEntry(ProgramData source, ChannelData target, int count) {
        this.source = source;
        this.target = target;
        this.count = count;
    }
}

/*
 * Holds a count and two objects for one of two uses, set by whichever constructor built it. Built
 * from EmptyHistoryViews and an EventRecord, execute binds that event into the card icons view.
 * Built from two PlaybackPosition values, invoke reports them to a PlaybackListener. Calling the
 * method that does not match the constructor fails with ClassCastException.
 */
package unnamed;

public final class DeferredAction3 implements ObjectConsumer, Task2 {

    public final int count;
    public final Object receiver;
    public final Object target;

    public DeferredAction3(int i, PlaybackPosition first, PlaybackPosition second) {
        count = i;
        receiver = first;
        target = second;
    }

    @Override
    public Object execute() {
        ((CardIconsView) ((EmptyHistoryViews) receiver).cardIcons).bindEvent((EventRecord) target, count + 1, false);
        return null;
    }

    @Override
    public void invoke(Object that) {
        PlaybackPosition first = (PlaybackPosition) receiver;
        PlaybackPosition second = (PlaybackPosition) target;
        ((PlaybackListener) that).onPositionChanged(count, first, second);
    }

    public DeferredAction3(EmptyHistoryViews binding, EventRecord channel, int i) {
        receiver = binding;
        target = channel;
        count = i;
    }
}

package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Choosing a speed row: the listener gets the speed index and the rows are rebuilt with it selected. */
public final class SpeedOptionAction implements Function0<Unit> {
    public final PlaybackSpeedFragment fragment;
    public final byte index;

    public SpeedOptionAction(PlaybackSpeedFragment fragment, byte index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public Unit invoke() {
        fragment.listener.invoke((int) index);
        fragment.populateOptions(index);
        return Unit.INSTANCE;
    }
}

package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** MyVideoFragment's observers by kind; 0: its categories, 1: its tabs. */
public final class ObserverLambda implements Function1<Object, Unit> {
    public final MyVideoFragment fragment;
    public final byte kind;

    public ObserverLambda(MyVideoFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        if (kind == 1 && value instanceof Integer) {
            // A tab position selects that tab.
            fragment.showTab((Integer) value);
        } else if (fragment.currentFragment == null) {
            // The first state shows the first tab.
            fragment.showTab(0);
        }
        return Unit.INSTANCE;
    }
}

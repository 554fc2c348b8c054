package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** ModuleVodFragment's callbacks by kind; 1: the user state it observes, 2: the app's events. */
public final class ModuleVodCallback implements Function1<Object, Unit> {
    public final ModuleVodFragment fragment;
    public final byte kind;

    public ModuleVodCallback(ModuleVodFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        // Both rebind the current banner and its content info.
        fragment.showCurrentItem();
        return Unit.INSTANCE;
    }
}

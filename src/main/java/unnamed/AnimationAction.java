package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Runs when a VideoFilterDialog animation ends: kind 1 (the slide-out) closes the dialog; kind 0 (the slide-in) has nothing left to do. */
public final class AnimationAction implements Function0<Unit> {
    public final VideoFilterDialog dialog;
    public final byte kind;

    public AnimationAction(VideoFilterDialog dialog, byte kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (kind == 1) {
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}

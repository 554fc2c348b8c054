package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Dialog button actions, by kind: 1 (SubscriptionDialogFragment's "already have" continue) and 14
 * (MultiClickListener's confirmation) run the action they wrap; 10 (PersonDetailActivity's load
 * error, cancelled) closes the activity; 12 (PlanListFilter's load error, OK) closes the plan
 * list's activity.
 */
public final class ActionCallback implements Function0<Unit> {
    public final Object target;
    public final byte kind;

    public ActionCallback(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 1:
            case 14:
                ((Function0<?>) target).invoke();
                return Unit.INSTANCE;
            case 10:
                ((Activity) target).finish();
                return Unit.INSTANCE;
            case 12:
                ((Fragment) target).requireActivity().finish();
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}

package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The do-nothing actions: kind 2 is the send-link action of OtherPayMethodsDialog where that
 * button is hidden (MultiRoleHandler), kind 18 TriolanPlanDialogFragment's actionHandler until one
 * is set.
 */
public final class FlowInitializer implements Function0 {
    public final byte kind;

    public FlowInitializer(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}

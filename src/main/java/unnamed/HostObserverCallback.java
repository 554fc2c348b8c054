package unnamed;

import android.view.View;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * ProfileButtonHost's observers: kind 0 the user (the subscriptions are loaded again), kind 1 the subscriptions' load
 * state (the list shows only when there are some), kind 2 the subscribe spinner (the profile button waits for it).
 */
public final class HostObserverCallback implements Function1<Object, Unit> {
    public final ProfileButtonHost host;
    public final byte kind;

    public HostObserverCallback(ProfileButtonHost host, byte kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object value) {
        FragmentProfileButtonHostBinding binding = host.binding;
        switch (kind) {
            case 0:
                ((SubscriptionPaymentViewModel) host.mainViewModel.getValue()).refresh();
                break;
            case 1:
                if (value instanceof PlanLoadedState && binding != null) {
                    List subscriptions = (List) ((PlanLoadedState) value).data;
                    binding.list.setVisibility(subscriptions == null || subscriptions.isEmpty() ? View.GONE : View.VISIBLE);
                }
                break;
            default:
                if (binding != null) {
                    binding.profileButton.setEnabled(!(value instanceof LoadingState));
                }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Defers one UI or playback step as a no-argument function. The constructor stores a receiver, an
 * argument and a byte kind, and invoke switches on the kind, casts both objects and runs that
 * step, always returning Unit. The steps are: refreshing the channel grid with a favourites hint,
 * starting a channel in either playback activity, loading a device, card and subscription updates
 * through a payment ViewModel, starting a plan, showing a promo bonus dialog, and releasing an
 * overlay image. Nothing is cached between calls, so a second invoke repeats the step.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;

import ua.lormelor.androidtv.MainActivity;
import ua.lormelor.androidtv.modules.profile.promotions.PromotionsActivity;
import ua.lormelor.androidtv.plans.SubscriptionsActivity;
import ua.lormelor.androidtv.playback.LiteTvActivity;
import ua.lormelor.androidtv.playback.TvPlaybackActivity;
import ua.lormelor.androidtv.widget.WidgetSsaiOverlay;
import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.ChannelCategory;
import ua.lormelor.common.models.Device;
import ua.lormelor.common.models.PaymentCard;
import ua.lormelor.common.models.plans.Plan;
import ua.lormelor.common.models.plans.Subscription;
import ua.lormelor.common.models.promotions.PromoBonusPlan;
import ua.lormelor.common.models.vod.CollectionCollection;
import ua.lormelor.common.models.vod.CollectionPoster;

/**
 * Runs one of several deferred actions chosen by kind. Receiver and argument are cast to the types
 * that kind expects, so a mismatched pair fails with ClassCastException. Any kind above 17 falls
 * through to the overlay branch.
 * So do kinds 3 to 6.
 */
public final class ActionDispatcher implements Function0 {
    /**
     * Selects the branch in invoke. Values without their own case, including 0, 1, 8, 10, 16 and
     * negative bytes, reach the overlay branch.
     */
    public final byte kind;
    public final Object receiver;
    public final Object argument;

    /**
     * The kind comes last, after receiver and argument. Nothing is checked here, so a wrong
     * pairing fails only when invoke runs.
     */
    public ActionDispatcher(Object receiver, Object argument, byte kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public Object invoke() {
        byte kind = this.kind;
        switch (kind) {
            case 2:
                {
                    ActivityFragment fragment = (ActivityFragment) receiver;
                    ChannelCategory category = (ChannelCategory) argument;
                    // The list is refreshed before the grid fades in over 200 ms, so the grid
                    // appears with its new content.
                    fragment.updateChannelList();
                    var views2 = fragment.binding;
                    VerticalGridView grid = (VerticalGridView) views2.channelsGrid;
                    AppUtils2.fadeIn(grid, 200L);

                    // The fragment is marked initialized only after the refresh and fade have been
                    // started.
                    fragment.initialized = true;
                    // Category id 90002 with an empty favourites list fades the hint in over 250
                    // ms. Any other category, or a non-empty list, sets the hint to GONE so a hint
                    // left from an earlier category does not stay visible.
                    if (category.getId() == 90002L && ((ChannelRepository) fragment.getEpgViewModel().channelStore).favoriteChannels.isEmpty()) {
                        var hint = fragment.binding;
                        LinearLayout hintLayout = (LinearLayout) hint.emptyFav;
                        AppUtils2.fadeIn(hintLayout, 250L);
                    } else {
                        var hint2 = fragment.binding;
                        LinearLayout hintLayout2 = (LinearLayout) hint2.emptyFav;
                        hintLayout2.setVisibility(View.GONE);
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                LiteTvActivity lite = (LiteTvActivity) receiver;
                Channel c = (Channel) argument;
                lite.playLiveChannel(c);
                return Unit.INSTANCE;
            case 9:
                ((ProfileDevicesFragment) receiver).loadDevice((Device) argument);
                return Unit.INSTANCE;
            case 11:
                {
                    SubscriptionsFragment2 fragment3 = (SubscriptionsFragment2) receiver;
                    PaymentCard card = (PaymentCard) argument;
                    SubscriptionPaymentViewModel vm = (SubscriptionPaymentViewModel) fragment3.viewModel.getValue();
                    // Observers see the loading state before the coroutine starts, so loading
                    // shows while the card work runs.
                    vm.getCardsState().setValue(new LoadingState(true));
                    // Launching in the ViewModel's scope with default start ties the work to the
                    // ViewModel's lifetime. The lambda receives the ViewModel and card with kind
                    // 0.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(vm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MultiActionSuspendLambda(vm, card, null, (byte) 0));
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    SubscriptionsFragment owner = (SubscriptionsFragment) receiver;
                    Subscription sub = (Subscription) argument;
                    SubscriptionPaymentViewModel vm2 = (SubscriptionPaymentViewModel) owner.viewModel.getValue();
                    vm2.updateSubscription(sub);
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    PlanDetailFragment fragment4 = (PlanDetailFragment) receiver;
                    Plan plan2 = (Plan) argument;
                    SubscriptionsActivity activity2 = AppUtils2.getSubscriptionsActivity(fragment4);
                    // In Kotlin's $default convention, mask 6 sets the bits for the second and
                    // third parameters. Those parameters therefore take their declared defaults
                    // instead of the two false values passed.
                    SubscriptionsActivity.startSubscription$default(activity2, plan2, false, false, 6);
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    PlanDetailFragment fragment5 = (PlanDetailFragment) receiver;
                    Subscription sub2 = (Subscription) argument;
                    SubscriptionPaymentViewModel vm3 = (SubscriptionPaymentViewModel) fragment5.viewModelLazy.getValue();
                    vm3.updateSubscription(sub2);
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    BonusPromoFragment fragment6 = (BonusPromoFragment) receiver;
                    PromoBonusPlan plan3 = (PromoBonusPlan) argument;
                    SubscriptionViewModel vm4 = fragment6.getViewModel();
                    // The plan is stored on the ViewModel before the dialog is created, and the
                    // dialog is shown in the activity's fragment manager with no tag.
                    vm4.promoBonusPlan = plan3;
                    PromoBonusDialogFragment2 dlg = new PromoBonusDialogFragment2();
                    dlg.show(fragment6.requireActivity().getSupportFragmentManager(), null);
                    return Unit.INSTANCE;
                }
            case 17:
                TvPlaybackActivity telePlayback = (TvPlaybackActivity) receiver;
                Channel tvChannel = (Channel) argument;
                telePlayback.playChannel(tvChannel);
                return Unit.INSTANCE;
            default:
                {
                    WidgetSsaiOverlay overlay = (WidgetSsaiOverlay) receiver;
                    String uri = (String) argument;
                    // The overlay acts only if it still holds this same URI, so a callback for an
                    // older image cannot clear a newer one. Clearing currentUri first marks the
                    // overlay empty.
                    if (Intrinsics.areEqual(overlay.currentUri, uri)) {
                        overlay.currentUri = null;
                        // After the release the drawable is checked again. If one remains, Glide
                        // clears its request when canShow allows; otherwise the drawable is
                        // removed directly.
                        WidgetSsaiOverlay.releaseDrawable(overlay.getDrawable());
                        if (overlay.getDrawable() != null) {
                            if (overlay.canShow()) {
                                RequestManager manager = Glide.with(overlay);
                                manager.clear(overlay);
                            } else {
                                overlay.setImageDrawable(null);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}

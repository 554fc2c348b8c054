/*
 * Holds the state of the subscription and promo screens in lazily created LiveData values and
 * fills them from coroutines launched in the view model scope. Most loaders first set a
 * LoadingState on their LiveData, then launch a task object that receives this view model.
 * refreshBalance, loadCoupons and loadActive skip the launch when their LiveData already holds a
 * loaded or loading state, which keeps repeated calls from starting duplicate work. restartJob
 * cancels job before replacing it, and findSubscription searches the current user's subscriptions
 * synchronously.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import ua.lormelor.common.models.User;
import ua.lormelor.common.models.plans.Subscription;
import ua.lormelor.common.models.promotions.PromoBonusPlan;

public final class SubscriptionViewModel extends ViewModel {
    public final BonusViewModel repository;
    public final StartupController preferences;
    public final ChannelRepository settings;
    public final UserRepository userState;
    public final Lazy plansFlow;
    public final Lazy activeFlow;
    public final Lazy pendingFlow;
    public final Lazy balanceFlow;
    public final Lazy couponFlow;
    public final Lazy promoFlow;
    public final Lazy purchaseFlow;
    public final Lazy cancelFlow;
    public final Lazy historyFlow;
    public final Lazy refundFlow;
    public final Lazy detailsFlow;
    public PromoBonusPlan promoBonusPlan;
    public final AtomicBoolean running;
    public Job job;

    public SubscriptionViewModel(BonusViewModel repository, StartupController preferences, ChannelRepository settings, UserRepository userState) {
        super();
        this.repository = repository;
        this.preferences = preferences;
        this.settings = settings;
        this.userState = userState;
        // Each LiveData is created on the first getValue of its Lazy, so flows that are never read
        // are never built.
        this.plansFlow = LazyKt.lazy(MutableLiveData::new);
        this.activeFlow = LazyKt.lazy(MutableLiveData::new);
        this.pendingFlow = LazyKt.lazy(MutableLiveData::new);
        this.balanceFlow = LazyKt.lazy(MutableLiveData::new);
        this.couponFlow = LazyKt.lazy(MutableLiveData::new);
        this.promoFlow = LazyKt.lazy(MutableLiveData::new);
        this.purchaseFlow = LazyKt.lazy(MutableLiveData::new);
        this.cancelFlow = LazyKt.lazy(MutableLiveData::new);
        this.historyFlow = LazyKt.lazy(MutableLiveData::new);
        this.refundFlow = LazyKt.lazy(MutableLiveData::new);
        this.detailsFlow = LazyKt.lazy(MutableLiveData::new);
        this.running = new AtomicBoolean(false);
        // Starts with a parentless Job, which restartJob cancels and replaces.
        this.job = JobKt.Job((Job) null);
    }

    public final void payPromoBonus(int id, String value, boolean flag) {
        ((MutableLiveData) historyFlow.getValue()).setValue(new OnceValue(new LoadingState(true)));
        // The task takes id, flag and value in that order, which differs from the parameter order.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubscriptionIdFlagTask(this, id, flag, value, null, (byte) 1));
    }

    public final MutableLiveData getHistoryFlow() {
        return (MutableLiveData) historyFlow.getValue();
    }

    /** Loads the bonus actions into historyFlow (PromoBonusActionsFragment). */
    public final void refreshHistory() {
        getHistoryFlow().setValue(new LoadingState(true));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BonusActionsTask(this));
    }

    /** Makes the order of the chosen promo bonus price; its id comes back in cancelFlow (PromoPurchaseAction). */
    public final void select(int priceId) {
        ((MutableLiveData) cancelFlow.getValue()).setValue(new OnceValue(new LoadingState(true)));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PromoPriceTask(this, priceId, (byte) 0));
    }

    // Cancels the running job and starts a fresh one.
    public final void restartJob() {
        // The launch context is EmptyCoroutineContext, so the new job is not the launched
        // coroutine's parent.
        job.cancel(null);
        job = JobKt.Job((Job) null);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubscriptionTask(this, null, (byte) 0));
    }

    public final Subscription findSubscription(int planId) {
        // Returns the first subscription whose plan id matches. It returns null when there is no
        // user, no subscription list or no match. With duplicate plan ids, the earliest entry
        // wins.
        User user = userState.getUser();
        if (user != null) {
            ArrayList<Subscription> subscriptions = user.subscriptions;
            if (subscriptions != null) {
                int size = subscriptions.size();
                for (int index = 0; index < size; index++) {
                    Subscription subscription = subscriptions.get(index);
                    if (subscription.getPlanId() == planId) {
                        return subscription;
                    }
                }
            }
        }
        return null;
    }

    public final MutableLiveData getPendingFlow() {
        return (MutableLiveData) this.pendingFlow.getValue();
    }

    public final MutableLiveData getActiveFlow() {
        return (MutableLiveData) this.activeFlow.getValue();
    }

    public final MutableLiveData getPlansFlow() {
        return (MutableLiveData) this.plansFlow.getValue();
    }

    public final MutableLiveData getCouponFlow() {
        return (MutableLiveData) this.couponFlow.getValue();
    }

    public final MutableLiveData getBalanceFlow() {
        return (MutableLiveData) this.balanceFlow.getValue();
    }

    /** Loads the referrer code into the balance flow unless it is loaded or loading (PromoReferrerFragment). */
    public final void refreshBalance() {
        Object state = getBalanceFlow().getValue();
        // Any other value, including null or an error state, lets the load run again.
        if (state instanceof LoadSuccess || state instanceof LoadingState) {
            return;
        }
        getBalanceFlow().setValue(new LoadingState(true));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReferrerCodeTask(this));
    }

    public final void loadCoupons() {
        // Requires a current user, and skips when coupons are already loaded (PlanLoadedState) or
        // loading.
        if (userState.getUser() != null && !(getCouponFlow().getValue() instanceof PlanLoadedState) && !(getCouponFlow().getValue() instanceof LoadingState)) {
            getCouponFlow().setValue(new LoadingState(true));
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubscriptionTask(this, null, (byte) 4));
        }
    }

    public final void loadActive(boolean skipLoaded) {
        // && binds tighter than ||, so a LoadingState always blocks, while a PlanLoadedState
        // blocks only when skipLoaded is true. For example, loadActive(false) on a loaded flow
        // reloads.
        if (skipLoaded && getActiveFlow().getValue() instanceof PlanLoadedState || getActiveFlow().getValue() instanceof LoadingState) {
            return;
        }
        getActiveFlow().setValue(new LoadingState(true));
        // SubscriptionTask byte 8 serves this load, while restartJob uses byte 0 and loadCoupons
        // byte 4.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubscriptionTask(this, null, (byte) 8));
    }

}

/*
 * Out of the build (README, "Files not in the build"): methods of unnamed.SubscriptionViewModel that no file of the
 * closure or of the build calls and that name classes absent from this tree (SubscriptionIdTextTask,
 * SubscriptionIdTask, SubscriptionFlagTask, SubscriptionTask kinds 6 and 10), moved here verbatim.
 */
package unnamed.unbuilt;

/**
 * Each loader publishes a loading state on its LiveData and then launches a typed task in
 * viewModelScope. Because the state is set first, observers see loading before any result the task
 * writes.
 */
final class SubscriptionViewModel {
    public final void requestRefund(int id, String value) {
        ((MutableLiveData) refundFlow.getValue()).setValue(new OnceValue(new LoadingState(true)));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubscriptionIdTextTask(this, id, value, null, (byte) 1));
    }

    public final void cancelSubscription(int id) {
        ((MutableLiveData) cancelFlow.getValue()).setValue(new OnceValue(new LoadingState(true)));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubscriptionIdTask(this, id, null, (byte) 2));
    }

    public final void loadPending() {
        // Nothing new is launched while the pending flow holds a loaded or loading state, so
        // repeated calls do not start duplicate tasks. A null or any other state starts a load.
        if (!(getPendingFlow().getValue() instanceof PlanLoadedState) && !(getPendingFlow().getValue() instanceof LoadingState)) {
            getPendingFlow().setValue(new LoadingState(true));
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubscriptionTask(this, null, (byte) 6));
        }
    }

    public final void loadPurchases() {
        ((MutableLiveData) purchaseFlow.getValue()).setValue(new LoadingState(true));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubscriptionTask(this, null, (byte) 10));
    }

    public final void loadPlans(boolean refresh) {
        // The current plans state is cast to ErrorBase, so any value stored in the plans flow must
        // be an ErrorBase subtype.
        ErrorBase state = (ErrorBase) getPlansFlow().getValue();
        if (state != null) {
            LoadingState loading;
            if (state instanceof LoadingState) {
                loading = (LoadingState) state;
            } else {
                loading = null;
            }
            // Only a LoadingState whose loading flag is true blocks a new load. Example: null, an
            // error state, or LoadingState(false) all fall through and start a load.
            if (loading != null ? loading.loading : false) {
                return;
            }
        }
        getPlansFlow().setValue(new LoadingState(true));
        // The refresh flag is passed unchanged to the kind-1 task.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubscriptionFlagTask(this, refresh, null, (byte) 1));
    }
}

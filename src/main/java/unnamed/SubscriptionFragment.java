/*
 * Builds the plan grid when the view is created. onViewCreated reads the channel and plan filter
 * extras from the activity's intent and passes them to a PlanListFilter, together with a presenter
 * for ListRow items and the grid and loading views. That filter is then registered for each
 * initialLoadState change of the view model, and only after that does loadInitialData start the
 * load.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.ClassPresenterSelector;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ListRow;
import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Reflection;

import ua.lormelor.androidtv.R;

/**
 * The plan list of ProfileSubscriptionsFragment and of SubscriptionsFragment's first tab, kept to the plans of the activity's channel_id
 * or bange_require filter (PlanListFilter). The view model is the activity's.
 */
public final class SubscriptionFragment extends Fragment implements BackPressHandler {
    /**
     * The view model is created on the first getValue call, which happens in onViewCreated, not
     * when the fragment is constructed.
     */
    public final ViewModelLazy viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SubscriptionPaymentViewModel.class), new FragmentViewModelSupplier(this, (byte) 0), new FragmentViewModelSupplier(this, (byte) 2), new FragmentViewModelSupplier(this, (byte) 1));
    public HorizontalGridView gridView;

    public SubscriptionFragment() {
        super(R.layout.fragment_subscription);
    }

    @Override
    public final boolean onBackPressed() {
        return true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the intent has no channel_id the value is 0, and if it has no bange_require the value
        // is null; PlanListFilter receives both as they are.
        int channelId = requireActivity().getIntent().getIntExtra("channel_id", 0);
        String planFilter = requireActivity().getIntent().getStringExtra("bange_require");
        ClassPresenterSelector presenter = new ClassPresenterSelector();
        presenter.addClassPresenter(ListRow.class, new GridPresenterWithPadding(new GridViewBindingListener(this, (byte) 3), (byte) 0));
        PlanListFilter filter = new PlanListFilter(this, channelId, planFilter, presenter, view.findViewById(R.id.grid), view.findViewById(R.id.loading));
        SubscriptionPaymentViewModel viewModel = (SubscriptionPaymentViewModel) viewModelDelegate.getValue();
        // The observer is tied to the view's lifecycle, so it stops when the view is destroyed,
        // and a recreated view registers a new filter with fresh views.
        viewModel.initialLoadState.observe(getViewLifecycleOwner(), filter::invoke);
        viewModel.loadInitialData();
    }
}

package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.leanback.widget.HorizontalGridView;
import androidx.lifecycle.ViewModelLazy;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

import ua.lormelor.androidtv.R;

/**
 * A plan's details over the subscriptions screen: the plan selected in the activity's view model,
 * its videos and channel rows (ActionDispatcher2 kind 12 renders each plan state).
 */
public final class PlanDetailFragment extends DialogFragment {
    public SubscriptionsPlanBinding binding;
    public HorizontalGridView gridView;
    public final GridViewBindingListener cardListener = new GridViewBindingListener(this, (byte) 6);
    public final ViewModelLazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SubscriptionPaymentViewModel.class), new FragmentViewModelLookup(this, (byte) 0), new FragmentViewModelLookup(this, (byte) 2), new FragmentViewModelLookup(this, (byte) 1));

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = SubscriptionsPlanBinding.inflate(inflater);
        return this.binding.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireDialog().setOnKeyListener(new BackKeyListener(this, (byte) 0));
        this.binding.arrowBack.setOnFocusChangeListener(new FocusChangeListener(this, (byte) 27));
        // The first rendered plan moves focus to the main button; later reloads leave focus alone.
        Ref.BooleanRef firstRender = new Ref.BooleanRef();
        firstRender.element = true;
        ActionDispatcher2 render = new ActionDispatcher2(this, firstRender, (byte) 12);
        ((SubscriptionPaymentViewModel) this.viewModelLazy.getValue()).planState.observe(getViewLifecycleOwner(), render::invoke);
    }

    /** A plan that cannot be bought: the region's cannot-buy message (as SubscriptionDialogFragment's). */
    public final void showPurchaseUnavailable() {
        AlertDialogBuilder3 dialogBuilder = new AlertDialogBuilder3(Objects.requireNonNull(requireContext()));
        dialogBuilder.setMessage(ColorPalette.isUa ? R.string.profile_subscriptions_cant_buy_ua : R.string.profile_subscriptions_cant_buy_world);
        dialogBuilder.setButton(R.string.button_ok, null);
        dialogBuilder.show();
    }

    /** The plan is already subscribed elsewhere: Continue runs the given action, Cancel only closes. */
    public final void showAlreadyHaveDialog(Function0 action) {
        MultiModeDialog multiModeDialog = new MultiModeDialog(Objects.requireNonNull(requireContext()), (byte) 8);
        multiModeDialog.setTitleText(R.string.profile_subscrptions_already_have_title);
        multiModeDialog.setMessage(R.string.profile_subscrptions_already_have_message);
        multiModeDialog.setPrimaryButton(R.string.button_continue, action);
        multiModeDialog.setSecondaryButton(R.string.button_cancel, null);
        multiModeDialog.show();
    }
}

/*
 * Shows a promo bonus screen backed by a SubscriptionViewModel. onCreateView inflates the layout
 * and binds its child views into a FragmentPromoBonusBinding. onViewCreated then asks the view
 * model to load active data, loads the person image, wires the bonus button and observes the
 * active flow for the view's lifetime. onDestroyView drops the binding, so binding is only valid
 * between onCreateView and onDestroyView. onBackPressed consumes back presses in order to move
 * focus from the bonus button to the grid, or to rewind gridView to its first item.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.widget.MyVerticalbGridView;
import ua.lormelor.androidtv.widget.WidgetProfileButton;

public final class BonusPromoFragment extends androidx.fragment.app.Fragment implements BackPressHandler {

    /**
     * Creates the SubscriptionViewModel lazily on the first getValue() call. The same
     * ViewModelSupplier class fills all three ViewModelLazy slots, differing only by byte tag.
     */
    public final ViewModelLazy viewModelLazy;
    public FragmentPromoBonusBinding binding;

    public final GridViewBindingListener bonusDialogLazy;

    public int plansCount;

    /**
     * Optional horizontal grid read by onBackPressed; while it is null, back presses are not
     * consumed.
     */
    public HorizontalGridView gridView;

    public BonusPromoFragment() {
        KClass b = Reflection.getOrCreateKotlinClass(SubscriptionViewModel.class);
        this.viewModelLazy = new ViewModelLazy(b, new ViewModelSupplier(this, (byte) 0), new ViewModelSupplier(this, (byte) 2), new ViewModelSupplier(this, (byte) 1));
        GridViewBindingListener listener = new GridViewBindingListener(this, (byte) 7);

        this.bonusDialogLazy = listener;
    }

    public final SubscriptionViewModel getViewModel() {
        return (SubscriptionViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater.getClass();
        // Inflated without a parent and with attachToRoot false, because the fragment manager
        // attaches the returned root itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_promo_bonus, null, false);
        // id is updated before each lookup, so if any lookup returns null the message below names
        // the missing view; all nine views must exist for binding to be set.
        int id = R.id.bonus_button;
        WidgetProfileButton widgetProfileButton = ((WidgetProfileButton) ViewBindings.findChildViewById(inflate, id));
        if (widgetProfileButton != null) {
            id = R.id.diamont_image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, id);
            if (imageView != null) {
                id = R.id.error;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, id);
                if (textView != null) {
                    id = R.id.grid;
                    MyVerticalbGridView myVerticalbGridView = (MyVerticalbGridView) ViewBindings.findChildViewById(inflate, id);
                    if (myVerticalbGridView != null) {
                        id = R.id.header_offer;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, id);
                        if (textView2 != null) {
                            id = R.id.header_plan;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, id);
                            if (textView3 != null) {
                                id = R.id.loading;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, id);
                                if (progressBar != null) {
                                    id = R.id.person_image;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, id);
                                    if (imageView2 != null) {
                                        id = R.id.person_text;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                        if (textView4 != null) {
                                            // The cast requires the layout's top element to be a
                                            // ConstraintLayout. person_text must be present but is
                                            // not kept in the binding.
                                            ConstraintLayout root = (ConstraintLayout) inflate;
                                            binding = new FragmentPromoBonusBinding(root, widgetProfileButton, imageView, textView, myVerticalbGridView, textView2, textView3, progressBar, imageView2);
                                            root.getClass();
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup failed. The missing id is logged by resource name and null is
        // returned, leaving binding unset.
        String format = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(id));
        Logger3.error(format);
        return null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view is gone. Any later use of binding in this class
        // hits a getClass() null check and throws.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        super.onViewCreated(view, bundle);

        getViewModel().loadActive(true);
        binding.getClass();
        AppUtils2.loadImageSimple((ImageView) this.binding.personImage, "https://static.tvservice.example/images/kljslkcajoiqu23ru90u390jeejpp923ufh2/jlchajkhvjkhvjkqwejvk1.png");
        FragmentPromoBonusBinding binding = this.binding;
        binding.getClass();
        ((WidgetProfileButton) this.binding.bonusButton).setOnClickListener(new BonusButtonListener(this, (byte) 3));
        // Observing with the view lifecycle owner stops delivery when the view is destroyed, which
        // is also when binding is cleared.
        getViewModel().getActiveFlow().observe(getViewLifecycleOwner(), new DelegatingFunctionAdapter(new PromoBonusHandler(this), (byte) 18));
    }

    @Override
    public final boolean onBackPressed() {
        FragmentPromoBonusBinding vh = binding;
        vh.getClass();
        if (((WidgetProfileButton) vh.bonusButton).hasFocus()) {
            FragmentPromoBonusBinding binding = this.binding;
            binding.getClass();
            ((MyVerticalbGridView) binding.grid).requestFocus();
            return false;
        }
        HorizontalGridView grid = gridView;
        if (grid == null) {
            return true;
        } else if (grid.getSelectedPosition() <= 0) {
            return true;
        } else {
            HorizontalGridView resetGrid = gridView;
            resetGrid.getClass();
            resetGrid.setSelectedPosition(0);
            return false;
        }
    }
}

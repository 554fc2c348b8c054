/*
 * Dialog fragment offering two profile buttons (kids and main) plus a do-not-ask switch.
 * onCreateView inflates the layout and binds its seven child views into binding, returning null if
 * any is missing. onViewCreated then dereferences binding, so it relies on a successful inflate:
 * it tints both buttons with the accent colour, attaches click and focus listeners, focuses one
 * button and syncs the switch with a stored preference. Cancel and dismiss are forwarded to
 * optional callbacks the caller sets.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.widget.MySwitch;

public final class SubprofileSelectDialogFragment extends DialogFragment {

    /**
     * Set only by onCreateView; onViewCreated reads it without a null check.
     */
    public DialogSelectSubprofileBinding binding;
    /**
     * Invoked by onCancel when non-null; may be left unset.
     */
    public Function0 onCancelCallback;
    public Function0 selectionListener;
    /**
     * Notified from onDismiss after the base class has handled the dismissal.
     */
    public DismissListener dismissListener;

    public SubprofileSelectDialogFragment() {
        // Resolves the Kotlin class object for CategoryViewModel and discards the result.
        Reflection.getOrCreateKotlinClass(CategoryViewModel.class);
    }

    @Override
    public final int getTheme() {
        return R.style.MyDialogTheme;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Function0 actionCallback = this.onCancelCallback;
        if (actionCallback != null) {
            actionCallback.invoke();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without a parent; the DialogFragment attaches the returned root itself.
        View inflate = layoutInflater.inflate(R.layout.dialog_select_subprofile, null, false);
        // id is updated before each lookup, so the error message further down names the first view
        // that was missing.
        int id = R.id.ic_kids;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, id);
        if (imageView != null) {
            id = R.id.ic_main;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, id);
            if (imageView2 != null) {
                id = R.id.kids_button;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, id);
                if (linearLayout != null) {
                    id = R.id.kids_text;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, id);
                    if (textView != null) {
                        id = R.id.main_button;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, id);
                        if (linearLayout2 != null) {
                            id = R.id.main_text;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, id);
                            if (textView2 != null) {
                                id = R.id.switch_do_not_ask;
                                MySwitch mySwitch = (MySwitch) ViewBindings.findChildViewById(inflate, id);
                                if (mySwitch != null) {
                                    // Assumes the layout root is a FrameLayout; any other root
                                    // type makes this cast fail.
                                    FrameLayout root = (FrameLayout) inflate;
                                    this.binding = new DialogSelectSubprofileBinding(root, imageView, imageView2, linearLayout, textView, linearLayout2, textView2, mySwitch);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails: the error is logged, null is returned and binding stays
        // unset.
        Logger3.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The base class dismissal runs first, then the optional listener gets the same dialog
        // interface.
        super.onDismiss(dialogInterface);
        DismissListener dismissListener2 = this.dismissListener;
        if (dismissListener2 != null) {
            dismissListener2.onDismiss(dialogInterface);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        DialogSelectSubprofileBinding authViews = this.binding;
        // Both buttons get a background built from the current accent colour and this fragment's
        // context.
        LinearLayout linearLayout = (LinearLayout) authViews.kidsButton;
        int i2 = ColorPalette.accentColor;
        Context requireContext = requireContext();
        linearLayout.setBackground(AppInfo.createBackground(i2, requireContext));
        DialogSelectSubprofileBinding authViews3 = this.binding;
        LinearLayout linearLayout2 = (LinearLayout) authViews3.mainButton;
        int i3 = ColorPalette.accentColor;
        Context requireContext2 = requireContext();
        linearLayout2.setBackground(AppInfo.createBackground(i3, requireContext2));
        DialogSelectSubprofileBinding authViews4 = this.binding;
        ((LinearLayout) authViews4.kidsButton).setOnClickListener(new SubprofileClickListener(this, (byte) 0));
        DialogSelectSubprofileBinding authViews5 = this.binding;
        ((LinearLayout) authViews5.kidsButton).setOnFocusChangeListener(new SubprofileFocusListener(this, (byte) 0));
        DialogSelectSubprofileBinding authViews6 = this.binding;
        ((LinearLayout) authViews6.mainButton).setOnClickListener(new SubprofileClickListener(this, (byte) 1));
        DialogSelectSubprofileBinding authViews7 = this.binding;
        ((LinearLayout) authViews7.mainButton).setOnFocusChangeListener(new SubprofileFocusListener(this, (byte) 1));
        // A static flag in AppInfo picks the initially focused button: main when true, kids
        // otherwise.
        boolean focusMain = AppInfo.createTabBackground;
        DialogSelectSubprofileBinding authViews8 = this.binding;
        if (focusMain) {
            ((LinearLayout) authViews8.mainButton).requestFocus();
        } else {
            ((LinearLayout) authViews8.kidsButton).requestFocus();
        }
        // The switch shows the inverse of the stored show-selection preference; that preference
        // defaults to true, so with nothing stored the switch starts unchecked.
        DialogSelectSubprofileBinding authViews10 = this.binding;
        ((MySwitch) authViews10.switchDoNotAsk).setChecked(!PreferenceUtils.getPreferences(requireContext()).getBoolean("ua.lormelor.androidtv.settings.show_subprofile_selection", true));
        // Toggles go to a change handler tagged 2 that holds this fragment.
        DialogSelectSubprofileBinding authViews11 = this.binding;
        ((MySwitch) authViews11.switchDoNotAsk).setOnCheckedChangeListener(new CheckedChangeHandler(this, (byte) 2));
    }
}

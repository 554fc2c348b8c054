/*
 * Asks for a parental-control PIN in a dialog. If no PIN is stored yet, the user sets one and kids
 * mode turns on; otherwise the typed PIN is checked against the stored one, and a match turns kids
 * mode off. onCreateView builds a BindingHolder of the required views, onViewCreated loads the
 * stored PIN into savedPin and sets texts, visibility and listeners for the matching mode, and
 * submitPin validates the input and ends in applyParentalControl and dismiss. The PIN and the
 * do-not-remind flag live in shared preferences from ActivityResult2.getPreferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import ua.lormelor.androidtv.R$color;
import ua.lormelor.androidtv.R$drawable;
import ua.lormelor.androidtv.R$id;
import ua.lormelor.androidtv.R$layout;
import ua.lormelor.androidtv.R$string;
import ua.lormelor.androidtv.R$style;
import ua.lormelor.androidtv.widget.MySwitch;
import ua.lormelor.androidtv.widget.WidgetDialogButton;

public final class SubprofilePinDialog extends DialogFragment
{

    /**
     * Set by onCreateView only when every required view is found.
     */
    public BindingHolder binding;
    /**
     * Lazy holder for RecordTreeModel; it is created on the first getValue, in
     * applyParentalControl.
     */
    public final LazyViewModel viewModel;
    /**
     * The stored PIN, or empty when none is set; its emptiness chooses between set mode and verify
     * mode. It starts empty and is loaded in onViewCreated.
     */
    public String savedPin;

    public SubprofilePinDialog()
    {
        viewModel = new LazyViewModel(Reflection.ceilDivide(RecordTreeModel.class), new SubprofilePinDialogViewModelFactory(this, (byte) 0), new SubprofilePinDialogViewModelFactory(this, (byte) 2), new SubprofilePinDialogViewModelFactory(this, (byte) 1));
        savedPin = "";

    }

    @Override
    public final int getTheme()
    {
        return R$style.MyDialogTheme;
    }

    public final void submitPin()
    {
        Editable editable;
        String s;
        int data;
        BindingHolder binding = this.binding;
        editable = ((EditText)binding.pinInput).getText();
        s = editable.toString();

        // Checks run in order: empty input first, then fewer than 4 characters; for example, 123
        // fails the second check. Only the length is checked, not which characters were typed.
        if(s.length() == 0)
        {
            data = R$string.field_cant_empty;
            showError(getString(data));
        }
        else if(s.length() < 4)
        {
            data = R$string.at_least_4_digits;
            showError(getString(data));
        }
        else
        {
            // In verify mode a mismatch shows an error, clears the field and refocuses it, and the
            // dialog stays open for another try.
            if ((savedPin.length() > 0) && !s.equals(savedPin))
            {
                data = R$string.profile_parent_control_invalid_pin;
                showError(getString(data));
                binding = this.binding;
                ((EditText)binding.pinInput).setText("");
                binding = this.binding;
                ((EditText)binding.pinInput).requestFocus();
                return;
            }

            // In set mode the typed text is saved as the PIN and kids mode turns on. In verify
            // mode a match, such as stored 1234 and typed 1234, turns kids mode off.
            if (savedPin.length() == 0)
            {
                SharedPreferences sharedpreferences = ActivityResult2.getPreferences(requireContext());
                android.content.SharedPreferences.Editor editor = sharedpreferences.edit();
                binding = this.binding;
                // apply writes asynchronously; the text is read again from the field, which still
                // holds s.
                editor.putString("ua.lormelor.androidtv.settings.adult_pin", ((EditText)binding.pinInput).getText().toString()).apply();
                applyParentalControl(true);
                dismiss();
            }
            else
            {
                applyParentalControl(false);
                dismiss();
            }
        }
    }

    public final void applyParentalControl(boolean checked)
    {
        // Stores the mode first, then reloads the view model, then sends a RECREATE analytics
        // event.
        PersonProfile.setKidsMode(requireContext(), checked);
        RecordTreeModel categoryViewModel = (RecordTreeModel)viewModel.getValue();
        categoryViewModel.reload();

        Analytics.send(EventType.RECREATE);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view;
        // Inflated without a parent; the dialog framework attaches the returned root.
        view = inflater.inflate(R$layout.dialog_subprofile_pin, null,false);
        int id;

        // Required views are looked up in order, and id keeps the last one tried, so the report
        // names the missing view.
        id = R$id.button_set;
        WidgetDialogButton widgetdialogbutton = (WidgetDialogButton) ViewFinder.findChild(view, id);
        if(widgetdialogbutton != null)
        {
            id = R$id.cancel_button;
            WidgetDialogButton widgetdialogbutton1 = (WidgetDialogButton) ViewFinder.findChild(view, id);
            if(widgetdialogbutton1 != null)
            {
                id = R$id.forgot_pin;
                TextView textview2 = (TextView) ViewFinder.findChild(view, id);
                if(textview2 != null)
                {
                    id = R$id.message;
                    TextView textview3 = (TextView) ViewFinder.findChild(view, id);
                    if(textview3 != null)
                    {
                        id = R$id.pin_error;
                        TextView textview4 = (TextView) ViewFinder.findChild(view, id);
                        if(textview4 != null)
                        {
                            id = R$id.pin_input;
                            EditText edittext = (EditText) ViewFinder.findChild(view, id);
                            if(edittext != null)
                            {
                                id = R$id.pin_line;
                                View view1 = ViewFinder.findChild(view, id);
                                if(view1 != null)
                                {
                                    id = R$id.switch_do_not_remind;
                                    MySwitch myswitch = (MySwitch) ViewFinder.findChild(view, id);
                                    if(myswitch != null)
                                    {
                                        id = R$id.title;
                                        TextView textview5 = (TextView) ViewFinder.findChild(view, id);
                                        if(textview5 != null)
                                        {
                                            // The root must be a FrameLayout; the holder takes it
                                            // with the eight other children in lookup order, while
                                            // title is only checked for presence.
                                            FrameLayout root = (FrameLayout) view;
                                            BindingHolder binding = new BindingHolder(root, widgetdialogbutton, widgetdialogbutton1, textview2, textview3, textview4, edittext, view1, myswitch);
                                            this.binding = binding;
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

        // When a view is missing, the problem is reported and null is returned, leaving binding
        // unset.
        Logger2.reportMissing("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));

        return null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        SharedPreferences sharedpreferences = ActivityResult2.getPreferences(requireContext());

        String pin = sharedpreferences.getString("ua.lormelor.androidtv.settings.adult_pin", "");
        // A null preference value is treated the same as no PIN.
        savedPin = pin != null ? pin : "";

        BindingHolder binding = this.binding;
        // Set mode: the texts invite the user to choose a PIN, the cancel button reads as skip,
        // and forgot-pin is hidden (8 is View.GONE).
        if(savedPin.length() == 0)
        {
            ((TextView)binding.message).setText(R$string.subprofile_set_pin_message);
            binding = this.binding;
            ((WidgetDialogButton)binding.setButton).setText(R$string.button_enable);
            binding = this.binding;
            ((WidgetDialogButton)binding.cancelButton).setText(R$string.subprofile_skip_button);
            binding = this.binding;
            ((TextView)binding.forgotPin).setVisibility(8);
        } else
        {
            ((TextView)binding.message).setText(R$string.subprofile_input_pin_message);
            // Verify mode: continue and kids-profile labels are shown, the do-not-remind switch is
            // hidden, and forgot-pin is shown and reached by moving focus down from cancel.
            binding = this.binding;
            ((WidgetDialogButton)binding.setButton).setText(R$string.button_continue);
            binding = this.binding;
            ((WidgetDialogButton)binding.cancelButton).setText(R$string.subprofile_kids_profile);
            binding = this.binding;
            ((MySwitch)binding.doNotRemindSwitch).setVisibility(8);
            binding = this.binding;
            ((WidgetDialogButton)binding.cancelButton).setNextFocusDownId(((TextView)this.binding.forgotPin).getId());
            binding = this.binding;
            ((TextView)binding.forgotPin).setVisibility(0);
        }
        binding = this.binding;
        ((EditText)binding.pinInput).requestFocus();
        binding = this.binding;
        // In both modes, focus and the soft keyboard go to the PIN field.
        AppUtils2.showKeyboard((EditText)binding.pinInput);
        // The field's editor action, the two dialog buttons and forgot-pin each get their own
        // listener variant.
        binding = this.binding;
        ((EditText)binding.pinInput).setOnEditorActionListener(new PinEditorActionListener(this, (byte) 12));
        binding = this.binding;
        ((WidgetDialogButton)binding.cancelButton).setOnClickListener(new PinDialogClickListener(this, (byte) 0));
        binding = this.binding;
        ((WidgetDialogButton)binding.setButton).setOnClickListener(new PinDialogClickListener(this, (byte) 1));
        binding = this.binding;
        boolean flag;
        // The switch shows the inverse of the show-input-pin preference, which defaults to true,
        // so it starts unchecked when nothing is stored.
        if(ActivityResult2.getPreferences(requireContext()).getBoolean("lormelor.show_subprofile_input_pin", true))
        {
            flag = false;
        } else
        {
            flag = true;
        }
        ((MySwitch)binding.doNotRemindSwitch).setChecked(flag);
        binding = this.binding;
        ((MySwitch)binding.doNotRemindSwitch).setOnCheckedChangeListener(new CheckedChangeHandler(this, (byte) 3));
        binding = this.binding;
        ((TextView)binding.forgotPin).setOnClickListener(new PinDialogClickListener(this, (byte) 2));
        binding = this.binding;
        // Forgot-pin gets the bg_tab_selector background, which must be a StateListDrawable whose
        // first child is a GradientDrawable for the casts below to hold.
        View amp = (TextView)binding.forgotPin;
        int i = ColorPalette.accentColor;
        Context context = requireContext();
        Drawable drawable = AppUtils2.loadDrawable(context, R$drawable.bg_tab_selector);
        StateListDrawable selector = (StateListDrawable)drawable;
        DrawableContainer.DrawableContainerState state = (DrawableContainer.DrawableContainerState)selector.getConstantState();
        // 1dp is converted to pixels for the current screen density.
        int strokeWidth = AppUtils2.dpToPx(1);
        // The first child of the selector gets a 1dp stroke in the accent color
        Drawable first = state.getChildren()[0];
        ((GradientDrawable)first).setStroke(strokeWidth, i);
        amp.setBackground(selector);
    }

    public final void showError(String message) {

        // An error puts the message in pin_error, colors the PIN underline with the brand color
        // and makes the error text visible.
        BindingHolder binding = this.binding;
        ((TextView)binding.pinError).setText((CharSequence)(message));
        binding = this.binding;
        ((View)binding.pinLine).setBackgroundColor(getResources().getColor(R$color.colorBrand));
        binding = this.binding;
        ((TextView)binding.pinError).setVisibility(View.VISIBLE);
    }
}

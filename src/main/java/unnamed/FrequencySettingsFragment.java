package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.FocusFinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.widget.BrowseConstraingLayout;
import ua.lormelor.androidtv.widget.MySwitch;
import ua.lormelor.androidtv.widget.WidgetProfileButton;

/**
 * Parental-control settings screen: PIN enable/disable, the hide-adult switch and PIN frequency
 * options.
 */
public final class FrequencySettingsFragment extends Fragment implements ComponentProvider {
    public ComponentContextWrapper componentContext;
    public volatile ComponentHolder componentManager;
    public ProfileParentControlBinding views;
    public SharedPreferences mPref;
    public boolean hasPin;
    public Integer brandColor;
    public boolean fragmentFixApplied = false;
    public final Object lock = new Object();
    public boolean injected = false;

    public final void refreshPinState() {
        SharedPreferences sharedPreferences = this.mPref;
        if (sharedPreferences == null) {
            // mPref is assigned in onCreate, so calling this earlier throws.
            Intrinsics.throwUninitializedPropertyAccessException("mPref");
            throw null;
        }
        String pin = sharedPreferences.getString("ua.lormelor.androidtv.settings.adult_pin", "");
        int adultMode = 1;
        // A non-empty stored PIN means protection is on, and the button then offers to disable it.
        if (pin != null && pin.length() != 0) {
            this.hasPin = true;
            ProfileParentControlBinding binding = this.views;
            // Throws if views is null; views is only assigned when onCreateView found every
            // required view.
            binding.getClass();
            ((TextView) binding.pinTitle).setText(R.string.profile_parent_control_hint_if_enabled);
            ProfileParentControlBinding binding2 = this.views;
            binding2.getClass();
            ((WidgetProfileButton) binding2.button).setText(R.string.button_disable);
        } else {
            this.hasPin = false;
            ProfileParentControlBinding binding3 = this.views;
            binding3.getClass();
            ((TextView) binding3.pinTitle).setText(R.string.profile_parent_control_hint_if_disabled);
            ProfileParentControlBinding binding4 = this.views;
            binding4.getClass();
            ((WidgetProfileButton) binding4.button).setText(R.string.button_enable);
        }
        SharedPreferences sharedPreferences2 = this.mPref;
        if (sharedPreferences2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPref");
            throw null;
        }
        Context requireContext = requireContext();
        boolean hideAdult = sharedPreferences2.getBoolean("ua.lormelor.androidtv.settings.hide_adult", false);
        int consentedAge = sharedPreferences2.getInt("lormelor.mob.consented_age", 0);
        boolean isRestrictedRegion = ArraysUtil.isRestrictedRegion(requireContext);
        String pin2 = sharedPreferences2.getString("ua.lormelor.androidtv.settings.adult_pin", "");
        // A null PIN is treated as empty.
        if (pin2 == null) {
            pin2 = "";
        }
        // Restricted when the region is restricted, hide-adult is on, or a PIN exists. Example:
        // consented age 18 with none of these gives mode 3; adding a PIN gives mode 2.
        boolean restricted = isRestrictedRegion || hideAdult || pin2.length() > 0;
        // 1: no consented age, 2: consented age with restrictions, 3: consented age without restrictions
        if (consentedAge > 0 && restricted) {
            adultMode = 2;
        } else if (consentedAge > 0) {
            adultMode = 3;
        }
        // This writes a static, so the mode is shared beyond this fragment.
        ContextWrapperUtils.adultContentMode = adultMode;
    }

    public final void showError(String msg) {
        ProfileParentControlBinding binding = this.views;
        binding.getClass();
        ((TextView) binding.pinError).setText(msg);
        ProfileParentControlBinding binding2 = this.views;
        binding2.getClass();
        ((TextView) binding2.pinError).setVisibility(0);
        ProfileParentControlBinding binding3 = this.views;
        binding3.getClass();
        ((View) binding3.pinLine).setBackgroundColor(getResources().getColor(R.color.colorBrand));
    }

    /**
     * Creates the wrapper once. The flag is computed from the base context at that moment.
     */
    public final void initComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new ComponentContextWrapper(context, this);
            this.fragmentFixApplied = ContextWrapperUtils.checkFragmentFix(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation. componentManager must stay volatile so other threads never see
        // a half-built holder.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentHolder(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null unless the flag set in initComponentContext is true;
        // otherwise the wrapped context is returned.
        if (super.getContext() == null && !this.fragmentFixApplied) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getDefaultFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper contextWrapper = this.componentContext;
        // Attaching again to a different activity is rejected, because the wrapper was built for
        // the first one.
        ComponentChecks.checkArgument(contextWrapper == null || ComponentHolder.unwrapContext(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // Both onAttach overloads can run for one attach; the flag limits injection to the first.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((HiltEntryPoint) generatedComponent()).getClass();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Loaded here, before any view exists; every later reader depends on this assignment.
        SharedPreferences sharedPreferences = ActivityResult2.getPreferences(requireContext());
        this.mPref = sharedPreferences;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager attaches the returned view.
        View inflate = layoutInflater.inflate(R.layout.fragment_profile_parent_control, viewGroup, false);
        // id always holds the last id looked up, so the error below names the view that was
        // missing.
        int id = R.id.button;
        WidgetProfileButton widgetProfileButton = (WidgetProfileButton) ViewBindings.findChildViewById(inflate, id);
        if (widgetProfileButton != null) {
            id = R.id.container;
            // The container must exist but is not kept in the binding.
            if ((LinearLayout) ViewBindings.findChildViewById(inflate, id) != null) {
                BrowseConstraingLayout browseConstraingLayout = (BrowseConstraingLayout) inflate;
                id = R.id.group_pin_frequency;
                RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(inflate, id);
                if (radioGroup != null) {
                    id = R.id.hide_adult;
                    MySwitch mySwitch = (MySwitch) ViewBindings.findChildViewById(inflate, id);
                    if (mySwitch != null) {
                        id = R.id.pin_error;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, id);
                        if (textView != null) {
                            id = R.id.pin_frequency_title;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, id);
                            if (textView2 != null) {
                                id = R.id.pin_input;
                                EditText editText = (EditText) ViewBindings.findChildViewById(inflate, id);
                                if (editText != null) {
                                    id = R.id.pin_line;
                                    View findChildViewById = ViewBindings.findChildViewById(inflate, id);
                                    if (findChildViewById != null) {
                                        id = R.id.pin_title;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                        if (textView3 != null) {
                                            id = R.id.rb_evety_time;
                                            RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(inflate, id);
                                            if (radioButton != null) {
                                                id = R.id.rb_once;
                                                RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(inflate, id);
                                                if (radioButton2 != null) {
                                                    this.views = new ProfileParentControlBinding(browseConstraingLayout, widgetProfileButton, browseConstraingLayout, radioGroup, mySwitch, textView, textView2, editText, findChildViewById, textView3, radioButton, radioButton2);
                                                    return browseConstraingLayout;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Returns null instead of throwing. The fragment then has no view and onViewCreated is not
        // called.
        Logger2.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone inflates views with the component context rather than the plain host context.
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FocusFinder focusFinder = FocusFinder.getInstance();
        ProfileParentControlBinding binding = this.views;
        binding.getClass();
        ((BrowseConstraingLayout) binding.root).setOnFocusSearchListener(new FocusListener(focusFinder, this, (byte) 27));
        ProfileParentControlBinding binding2 = this.views;
        binding2.getClass();
        ((BrowseConstraingLayout) binding2.root).setOnChildFocusListener(new ChildFocusListener(this, (byte) 6));
        ProfileParentControlBinding binding3 = this.views;
        binding3.getClass();
        MySwitch mySwitch = (MySwitch) binding3.hideAdult;
        SharedPreferences sharedPreferences = this.mPref;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPref");
            throw null;
        }
        int checkedId = 0;
        // The initial state is set before the listener is attached, so restoring it does not fire
        // the listener.
        mySwitch.setChecked(sharedPreferences.getBoolean("ua.lormelor.androidtv.settings.hide_adult", false));
        ProfileParentControlBinding binding4 = this.views;
        binding4.getClass();
        ((MySwitch) binding4.hideAdult).setOnCheckedChangeListener(new CheckedChangeHandler(this, (byte) 1));
        // Runs only after views exist, because it writes to the PIN title and the button.
        refreshPinState();
        // When not compact, the frequency options are hidden. The button and switch are linked for
        // focus so navigation does not land on the hidden group.
        if (!ColorPalette.IS_COMPACT) {
            ProfileParentControlBinding binding5 = this.views;
            binding5.getClass();
            ((TextView) binding5.pinFrequencyTitle).setVisibility(8);
            ProfileParentControlBinding binding6 = this.views;
            binding6.getClass();
            ((RadioGroup) binding6.groupPinFrequency).setVisibility(8);
            ProfileParentControlBinding binding7 = this.views;
            binding7.getClass();
            WidgetProfileButton widgetProfileButton = (WidgetProfileButton) binding7.button;
            ProfileParentControlBinding binding8 = this.views;
            binding8.getClass();
            widgetProfileButton.setNextFocusDownId(((MySwitch) binding8.hideAdult).getId());
            ProfileParentControlBinding binding9 = this.views;
            binding9.getClass();
            MySwitch mySwitch2 = (MySwitch) binding9.hideAdult;
            ProfileParentControlBinding binding10 = this.views;
            binding10.getClass();
            mySwitch2.setNextFocusUpId(((WidgetProfileButton) binding10.button).getId());
        }
        SharedPreferences sharedPreferences2 = this.mPref;
        if (sharedPreferences2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPref");
            throw null;
        }
        // Stored 0 selects every time and 1 selects once. Any other value leaves checkedId at 0,
        // which matches neither button.
        int frequency = sharedPreferences2.getInt("ua.lormelor.androidtv.settings.frequency", 0);
        if (frequency != 0) {
            if (frequency == 1) {
                ProfileParentControlBinding binding11 = this.views;
                binding11.getClass();
                checkedId = ((RadioButton) binding11.rbOnce).getId();
            }
        } else {
            ProfileParentControlBinding binding12 = this.views;
            binding12.getClass();
            checkedId = ((RadioButton) binding12.rbEveryTime).getId();
        }
        ProfileParentControlBinding binding13 = this.views;
        binding13.getClass();
        ((RadioGroup) binding13.groupPinFrequency).check(checkedId);
        ProfileParentControlBinding binding14 = this.views;
        binding14.getClass();
        ((RadioGroup) binding14.groupPinFrequency).setOnCheckedChangeListener(new SettingsCheckedListener(this, (byte) 3));
        ProfileParentControlBinding binding15 = this.views;
        binding15.getClass();
        RadioButton radioButton = (RadioButton) binding15.rbEveryTime;
        int brand = ColorPalette.BRAND_COLOR;
        Context requireContext = requireContext();
        radioButton.setBackground(ContextWrapperUtils.createTabSelector(brand, requireContext));
        ProfileParentControlBinding binding16 = this.views;
        binding16.getClass();
        ((RadioButton) binding16.rbEveryTime).setButtonTintList(ContextWrapperUtils.createColorStateList(ColorPalette.BRAND_COLOR));
        ProfileParentControlBinding binding17 = this.views;
        binding17.getClass();
        RadioButton radioButton2 = (RadioButton) binding17.rbOnce;
        int brand2 = ColorPalette.BRAND_COLOR;
        Context requireContext2 = requireContext();
        radioButton2.setBackground(ContextWrapperUtils.createTabSelector(brand2, requireContext2));
        ProfileParentControlBinding binding18 = this.views;
        binding18.getClass();
        ((RadioButton) binding18.rbOnce).setButtonTintList(ContextWrapperUtils.createColorStateList(ColorPalette.BRAND_COLOR));
        // The brand color is read once here and used for the switch below.
        this.brandColor = Integer.valueOf(ColorPalette.BRAND_COLOR);
        ProfileParentControlBinding binding19 = this.views;
        binding19.getClass();
        MySwitch mySwitch3 = (MySwitch) binding19.hideAdult;
        Integer num = this.brandColor;
        mySwitch3.setBrandSolor(num.intValue());
        ProfileParentControlBinding binding20 = this.views;
        binding20.getClass();
        ((BrowseConstraingLayout) binding20.root).setOnFocusChangeListener(new FocusChangeListener(this, (byte) 19));
        ProfileParentControlBinding binding21 = this.views;
        binding21.getClass();
        ((EditText) binding21.pinInput).setOnEditorActionListener(new PinEditorActionListener(this, (byte) 6));
        ProfileParentControlBinding binding22 = this.views;
        binding22.getClass();
        ((WidgetProfileButton) binding22.button).setOnClickListener(new ClickListener4(this, (byte) 20));
        ProfileParentControlBinding binding23 = this.views;
        binding23.getClass();
        MySwitch mySwitch4 = (MySwitch) binding23.hideAdult;
        int brand3 = ColorPalette.BRAND_COLOR;
        Context requireContext3 = requireContext();
        mySwitch4.setBackground(ContextWrapperUtils.createTabSelector(brand3, requireContext3));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((HiltEntryPoint) generatedComponent()).getClass();
    }
}

/*
 * Reacts to focus changes on Android views, with the behaviour chosen by a byte mode and an
 * optional target object. With a target, onFocusChange casts it to a screen-specific type. It then
 * recolors a close or back control to ColorPalette.accentColor while focused, toggles selection,
 * scroll bars or visibility, or passes focus on to an inner input or list. Without a target,
 * onKeyboardFocusChange shows or hides the soft keyboard for the focused view. A mode that matches
 * no case does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.functions.Function2;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.cards.CardTabs;
import ua.lormelor.androidtv.widget.MyVerticalbGridView;
import ua.lormelor.androidtv.widget.WidgetBack;
import ua.lormelor.androidtv.widget.WidgetContentInfo;
import ua.lormelor.androidtv.widget.WidgetSquareButton;

/**
 * Single focus listener reused for many screens: mode picks the branch, and target must be the
 * type that branch casts it to, or a ClassCastException is thrown on the first focus change.
 * Made with mode alone it has no target and only hides or shows the soft keyboard.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final byte mode;
    public final Object target;

    /**
     * Argument order is target first, then mode, unlike the single-argument constructor.
     */
    public FocusChangeListener(Object target, byte b) {
        this.mode = b;
        this.target = target;
    }

    public FocusChangeListener(byte mode) {
        this.mode = mode;
        this.target = null;
    }

    private final void ignoreFocusChange(View view, boolean hasFocus) {}

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int color;
        FragmentProfileButtonHostBinding result;
        // A listener made without a target drives the soft keyboard. Its mode numbers overlap the
        // screen cases below, so it never reaches them.
        if (this.target == null) {
            onKeyboardFocusChange(view, hasFocus);
            return;
        }
        switch (this.mode) {
            case 0:
                // Calling getClass() on the binding acts as a null check: a null binding throws
                // NullPointerException before any color changes. The value -1 is opaque white as
                // an ARGB int, and every color case below uses it as the unfocused color.
                var codecConfig = ((VideoSettingsDialog) this.target).binding;
                codecConfig.getClass();
                ((WidgetSquareButton) codecConfig.closeButton).setColorFilter(hasFocus ? ColorPalette.accentColor : -1);
                return;
            case 1:
                var lazyViewModel = ((PromoBonusActionView) this.target).views;
                // The icon tint and the percent text change together, so both show the accent
                // color only while the view holds focus.
                if (hasFocus) {
                    ((ImageView) lazyViewModel.image).setColorFilter(ColorPalette.accentColor);
                    ((TextView) lazyViewModel.percentText).setTextColor(ColorPalette.accentColor);
                    return;
                } else {
                    ((ImageView) lazyViewModel.image).setColorFilter(-1);
                    ((TextView) lazyViewModel.percentText).setTextColor(-1);
                    return;
                }
            case 2:
                ((CategoryCardView) this.target).setIsSelected(hasFocus);
                return;
            case 4:
                // A scroll view (MultiModeDialog text, DeferredAction2 kind 2) shows its scroll bar only while focused.
                ((View) this.target).setVerticalScrollBarEnabled(hasFocus);
                return;
            case 5:
                ((PeopleCardView) this.target).setIsSelected(hasFocus);
                return;
            case 8:
                CardTabs cardTabs = (CardTabs) this.target;
                // Logs with no arguments, then gives the tab's optional callback the view and the
                // new focus state before updateColors repaints the tabs.
                Logger3.log(new Object[0]);
                Function2 suspendFunction2 = cardTabs.getOnFocusChanged();
                if (suspendFunction2 != null) {
                    view.getClass();
                    suspendFunction2.invoke(view, Boolean.valueOf(hasFocus));
                }
                cardTabs.updateColors();
                return;
            case 11:
                var authViews = ((PaymentCardsDialogFragment) this.target).getBinding();
                authViews.getClass();
                ((WidgetBack) authViews.arrowBack).setColorFilter(hasFocus ? ColorPalette.accentColor : -1);
                return;
            case 13:
                ((WidgetSquareButton) ((DialogDebugBinding) ((MultiModeDialog) this.target).binding).close).setColorFilter(hasFocus ? ColorPalette.accentColor : -1);
                return;
            case 15:
                ((View) this.target).setVisibility(hasFocus ? 0 : 4);
                return;
            case 16:
                ModuleTvFragment moduleTvFragment = (ModuleTvFragment) this.target;
                // Only losing focus has an effect here: the content info is marked unfocused, and
                // gaining focus leaves it as it is.
                if (!hasFocus) {
                    var layoutViews = moduleTvFragment.binding;
                    layoutViews.getClass();
                    ((WidgetContentInfo) layoutViews.contentInfo).setFocused(false);
                    return;
                }
                return;
            case 17:
                DialogQrBinding bindingHolder = (DialogQrBinding) ((MultiModeDialog) this.target).binding;
                bindingHolder.getClass();
                ((WidgetBack) bindingHolder.arrowBack).setColorFilter(hasFocus ? ColorPalette.accentColor : -1);
                return;
            case 19:
                // Focus that lands on this view is passed on to the PIN input, so the input ends
                // up focused rather than its container. Losing focus does nothing.
                if (hasFocus) {
                    var layoutViews3 = ((FrequencySettingsFragment) this.target).views;
                    layoutViews3.getClass();
                    ((EditText) layoutViews3.pinInput).requestFocus();
                    return;
                }
                return;
            case 20:
                ProfileButtonHost profileButtonHost = (ProfileButtonHost) this.target;
                // Unlike the other cases, a null binding is tolerated: focus is forwarded to the
                // list only while the binding exists.
                if (hasFocus && (result = profileButtonHost.binding) != null) {
                    ((MyVerticalbGridView) result.list).requestFocus();
                    return;
                }
                return;
            case 22:
                PromocodeFragment promocodeFragment = (PromocodeFragment) this.target;
                // Same forwarding as mode 19, here into the promo code input.
                if (hasFocus) {
                    var codecConfig3 = promocodeFragment.binding;
                    codecConfig3.getClass();
                    ((EditText) codecConfig3.input).requestFocus();
                    return;
                }
                return;
            case 24:
                var bindingHolder2 = ((ProfileSelectFragment) this.target).getBinding();
                bindingHolder2.getClass();
                ((TextView) bindingHolder2.getUserName()).setTextColor(hasFocus ? ColorPalette.accentColor : -1);
                return;
            case 25:
                var sourceHolder = ((SubscriptionsFragment) this.target).binding;
                sourceHolder.getClass();
                sourceHolder.arrowBack.setColorFilter(hasFocus ? ColorPalette.accentColor : -1);
                return;
            case 26:
                var layoutViews2 = ((SubscriptionDialogFragment) this.target).binding;
                layoutViews2.getClass();
                ((WidgetBack) layoutViews2.edgeTransforms).setColorFilter(hasFocus ? ColorPalette.accentColor : -1);
                return;
            case 27:
                var subscriptionsPlanBinding = ((PlanDetailFragment) this.target).binding;
                subscriptionsPlanBinding.getClass();
                subscriptionsPlanBinding.arrowBack.setColorFilter(hasFocus ? ColorPalette.accentColor : -1);
                return;
            case 28:
                View view3 = ((TermsFragment) this.target).webView;
                // A null web view means the focus change is ignored.
                if (view3 != null) {
                    view3.setVerticalScrollBarEnabled(hasFocus);
                    return;
                }
                return;
        }
    }

    /**
     * Mode 0 does nothing. Mode 1 hides the keyboard when the view loses focus. Any other mode
     * shows it when the view gains focus. In each case the opposite transition is ignored.
     */
    private final void onKeyboardFocusChange(View view, boolean hasFocus) {
        switch (this.mode) {
            case 0:
                break;
            case 1:
                if (!hasFocus) {
                    AppUtils2.hideKeyboard(view);
                }
                break;
            default:
                if (hasFocus) {
                    AppUtils2.showKeyboard(view);
                }
        }
    }
}

package unnamed;

import android.view.View;

import kotlin.jvm.internal.Ref;

import ua.lormelor.common.models.ChannelCategory;

/**
 * Runnables picked by kind. Kind 26: the EPG dialog shows the channels of the category focused last
 * (argument). Kind 29: the InfoDialog's back button (argument) takes focus once, while
 * the flag (target) is still set. Kind 19: the profile menu row (argument) that ProfileFragment (target) selected
 * shows its screen in the panel.
 */
public final class DelayedRunnable implements Runnable {
    public final Object target;
    public final Object argument;
    public final byte kind;

    public DelayedRunnable(Object target, Object argument, byte kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 29: {
                Ref.BooleanRef focusPending = (Ref.BooleanRef) target;
                if (focusPending.element) {
                    ((View) argument).requestFocus();
                }
                focusPending.element = false;
                return;
            }
            case 26: {
                ActivityFragment fragment = (ActivityFragment) target;
                fragment.currentCategory = (ChannelCategory) argument;
                fragment.updateChannelList();
                return;
            }
            case 19: {
                // The row's id picks the screen (ProfileFragment.populateMenu lists the ids); sub-screens open in the
                // profile's sub-settings container. The rows whose screen is an activity open it on OK (SwitchClickListener).
                ProfileFragment fragment = (ProfileFragment) target;
                TermsFragment terms;
                switch ((int) ((ProfileMenuItem) argument).id) {
                    case 1: fragment.showSubSettings(new SubMenuFragment()); return;
                    case 2:
                        ProfileSelectFragment account = new ProfileSelectFragment();
                        account.setCallbacks(fragment.menuListener);
                        fragment.showSubSettings(account);
                        return;
                    case 6: {
                        // The promo screen goes on the container's back stack: a valid code leaves it by a pop
                        // (PromoCodeCallback), back to the screen shown before.
                        fragment.subSettingsFragment = new PromocodeFragment();
                        fragment.getChildFragmentManager().beginTransaction().replace(ua.lormelor.androidtv.R.id.sub_settings_container,
                                fragment.subSettingsFragment).addToBackStack(null).commit();
                        ((android.widget.FrameLayout) fragment.binding.container).setVisibility(View.VISIBLE);
                        return;
                    }
                    case 7: fragment.showSubSettings(new FrequencySettingsFragment()); return;
                    case 8: fragment.showSubSettings(new TechInfoTriolanFragment()); return;
                    case 9: fragment.showSubSettings(new RatingFragment()); return;
                    case 10: fragment.showSubSettings(new ProfileSettingsFragment()); return;
                    case 12: fragment.showSubSettings(new ProfileSupportFragment()); return;
                    case 15: fragment.showSubSettings(new ProfileDevicesFragment()); return;
                    case 13: case 18:
                        terms = new TermsFragment();
                        terms.tab = ((ProfileMenuItem) argument).id == 13L ? LegalDocType.TERMS : LegalDocType.PRIVACY;
                        fragment.showSubSettings(terms);
                        return;
                    default: return;
                }
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}

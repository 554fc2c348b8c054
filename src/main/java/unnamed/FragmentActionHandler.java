/*
 * Handles UI events for a BrowseFragment2, with each instance tied to one action code that invoke
 * uses to pick a branch. Most branches open another screen through an Intent, show a dialog, or
 * call into the hosting MainActivity. Branches 0, 6, 7 and the default first check for a logged-in
 * user through the collection view model. Without a user they show the unavailable dialog, or the
 * login screen in case 6.
 */
package unnamed;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import androidx.paging.CombinedLoadStates;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ua.lormelor.androidtv.MainActivity;
import ua.lormelor.androidtv.modules.ChannelCatActivity;
import ua.lormelor.androidtv.modules.profile.ProfileLoginActivity;
import ua.lormelor.androidtv.modules.profile.promotions.PromotionsActivity;
import ua.lormelor.androidtv.modules.vod.VideoCategoryActivity;

/**
 * One instance per action code. obj is an Integer for 0, 5, 7 and default, a CombinedLoadStates for 1, and a
 * String for 2, 3, 4 and 6. Every branch returns Unit.
 */
public final class FragmentActionHandler implements Function1 {
    public final byte action;
    public final BrowseFragment2 fragment;

    public FragmentActionHandler(BrowseFragment2 allTvFragment, byte action) {
        this.action = action;
        this.fragment = allTvFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        byte action = this.action;
        MainActivity mainActivity = null;
        Unit unit = Unit.INSTANCE;
        BrowseFragment2 allTvFragment = this.fragment;
        switch (action) {
            case 0:
                int intValue2 = (Integer) obj;
                if (allTvFragment.getCollectionViewModel().getUser() != null) {
                    Intent intent = new Intent(allTvFragment.requireActivity(), PromotionsActivity.class);
                    intent.putExtra("target_tab", 1);
                    // bonus_id is added only for positive ids, so 0 is left out, unlike promo_id
                    // and offer_id below, which accept 0.
                    if (intValue2 > 0) {
                        intent.putExtra("bonus_id", intValue2);
                    }
                    allTvFragment.startActivity(intent);
                } else {
                    allTvFragment.showUnavailableDialog();
                }
                return unit;
            case 1:
                CombinedLoadStates loadStates = (CombinedLoadStates) obj;
                // getClass() here and in later branches serves as a null check, throwing
                // NullPointerException on a null argument.
                loadStates.getClass();
                // pendingInitialLoad makes this one-shot: it is cleared on the first retryable
                // error, so later errors show nothing.
                if (AppUtils2.isRetryableError(loadStates) && allTvFragment.pendingInitialLoad) {
                    allTvFragment.pendingInitialLoad = false;
                    FragmentActivity activity = allTvFragment.getActivity();
                    // The session-expired prompt appears only when the host is a MainActivity; any
                    // other host skips it.
                    if (activity instanceof MainActivity) {
                        mainActivity = (MainActivity) activity;
                    }
                    if (mainActivity != null) {
                        mainActivity.showSessionExpired();
                    }
                }
                return unit;
            case 2:
                String str = (String) obj;
                str.getClass();
                InfoDialog infoDialog = new InfoDialog(Objects.requireNonNull(allTvFragment.requireContext()), str);
                infoDialog.show();
                // reportScreen(false) runs once the dialog is shown, and the dismiss listener is
                // attached after show.
                allTvFragment.reportScreen(false);
                infoDialog.setOnDismissListener(new DismissListener2(allTvFragment, (byte) 0));
                return unit;
            case 3:
                String str2 = (String) obj;
                str2.getClass();
                Intent intent2 = new Intent(allTvFragment.requireActivity(), ChannelCatActivity.class);
                intent2.putExtra("collection_slug", str2);
                allTvFragment.startActivity(intent2);
                return unit;
            case 4:
                String str3 = (String) obj;
                str3.getClass();
                // Unlike case 1, the host is cast to MainActivity without a type check, so any
                // other host throws ClassCastException.
                FragmentActivity activity2 = allTvFragment.getActivity();
                activity2.getClass();
                ((MainActivity) activity2).permissionLauncher.launch(new Intent(allTvFragment.requireContext(), VideoCategoryActivity.class).putExtra("slug", str3), null);
                return unit;
            case 5:
                int intValue3 = (Integer) obj;
                allTvFragment.getClass();
                Object[] objArr = new Object[0];
                Logger3.d(objArr);
                // requireActivity throws when the fragment is not attached; the host is then cast
                // to MainActivity unchecked.
                FragmentActivity requireActivity = allTvFragment.requireActivity();
                requireActivity.getClass();
                ((MainActivity) requireActivity).openSubscriptions(intValue3);
                return unit;
            case 6:
                String str4 = (String) obj;
                str4.getClass();
                if (allTvFragment.getCollectionViewModel().getUser() == null) {
                    allTvFragment.startActivity(new Intent(allTvFragment.requireContext(), ProfileLoginActivity.class));
                } else {
                    // With a user present, the promo code dialog is shown on the main activity's
                    // fragment manager with a null tag.
                    FragmentActivity hostActivity = AppUtils2.getMainActivity(allTvFragment);
                    new PromoCodeDialog(str4).show(hostActivity.getSupportFragmentManager(), (String) null);
                }
                return unit;
            case 7:
                int intValue4 = (Integer) obj;
                if (allTvFragment.getCollectionViewModel().getUser() != null) {
                    Intent intent3 = new Intent(allTvFragment.requireContext(), PromotionsActivity.class);
                    // promo_id accepts 0; only negative values leave it out.
                    if (intValue4 >= 0) {
                        intent3.putExtra("promo_id", intValue4);
                    }
                    allTvFragment.startActivity(intent3);
                } else {
                    allTvFragment.showUnavailableDialog();
                }
                return unit;
            // Codes other than 0 to 7 end up here: like case 0 it opens tab 1, but the id goes
            // under offer_id and 0 is kept.
            default:
                int intValue5 = (Integer) obj;
                if (allTvFragment.getCollectionViewModel().getUser() != null) {
                    Intent intent4 = new Intent(allTvFragment.requireActivity(), PromotionsActivity.class);
                    intent4.putExtra("target_tab", 1);
                    if (intValue5 >= 0) {
                        intent4.putExtra("offer_id", intValue5);
                    }
                    allTvFragment.startActivity(intent4);
                } else {
                    allTvFragment.showUnavailableDialog();
                }
                return unit;
        }
    }
}

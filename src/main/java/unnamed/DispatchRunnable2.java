/*
 * Runs one small UI action on a stored target, chosen by a byte code. The action may move focus,
 * reset a grid selection, restore opacity, mark a first tab as selected, advance a banner or fade
 * a preview card. The constructor stores the target and the code, and run casts the target to the
 * type its branch expects. A target whose type does not match its code throws ClassCastException.
 * Several branches do nothing when a nullable binding or view holder is missing.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;


import java.util.Iterator;

import ua.lormelor.androidtv.cards.CardTabs;
import ua.lormelor.androidtv.modules.profile.ProfileLoginActivity;
import ua.lormelor.androidtv.widget.TopAlignVerticalGridView;
import ua.lormelor.androidtv.widget.WidgetDialogButton;

/** Runs one of several small tasks on {@link #target}, selected by {@link #type}. */
public final class DispatchRunnable2 implements Runnable {
    /**
     * The kinds the app builds pick a named branch; any other value falls to the default branch, which casts
     * the target to PromotionsFragment.
     */
    public final byte type;
    /**
     * Holds the object the chosen branch acts on; its runtime type has to match the branch that
     * the type code selects.
     */
    public final Object target;

    /**
     * Takes the target first and the code second, the reverse of the order in which the fields are
     * declared.
     */
    public DispatchRunnable2(Object obj, byte b) {
        this.type = b;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any code without its own case, such as 1, 2 or 4, reaches the default branch.
        switch (this.type) {
            case 0:
                ((WidgetDialogButton) this.target).requestFocus();
                return;
            case 3:
                FiltersFragment filtersFragment = (FiltersFragment) this.target;
                // Calling getClass on a null binding throws NullPointerException, so a missing
                // binding fails here rather than at the cast below.
                filtersFragment.binding.getClass();
                ((VerticalGridView) filtersFragment.binding.getGridFilter()).setSelectedPosition(0);
                filtersFragment.binding.getClass();
                ((VerticalGridView) filtersFragment.binding.getGridFilter()).setSelectedPositionSmooth(0);
                return;
            case 10:
                RecyclerView.ViewHolder baseViewHolder = (RecyclerView.ViewHolder) this.target;
                // Sets the item view back to full opacity.
                baseViewHolder.itemView.setAlpha(1.0f);
                return;
            case 13:
                MyVideoFragment myVideoFragment = (MyVideoFragment) this.target;
                FragmentModuleMyVideoBinding codecCallback = myVideoFragment.binding;
                // The holder is null when the binding is null or adapter position 0 has no
                // laid-out holder, and in either case nothing changes.
                RecyclerView.ViewHolder viewHolder = codecCallback != null ? ((HorizontalGridView) codecCallback.tabsGrid).findViewHolderForAdapterPosition(0) : null;
                if (viewHolder != null) {
                    View view = viewHolder.itemView;
                    // Throws NullPointerException if the holder has no item view, before the cast
                    // to CardTabs.
                    view.getClass();
                    (myVideoFragment.tabsCard = (CardTabs) view).setSelected(true);
                    CardTabs cardTabs = myVideoFragment.tabsCard;
                    if (cardTabs != null) {
                        cardTabs.setTabSelected(true);
                    }
                    myVideoFragment.categoryTabs = myVideoFragment.tabsCard;
                    return;
                }
                return;
            case 14:
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                ((VerticalGridView) profileFragment.binding.grid).requestFocus();
                return;
            case 15:
                ((ModuleTvFragment) this.target).advanceBanner();
                return;
            case 16:
                ((ModuleVodFragment) this.target).nextBanner();
                return;
            case 18:
                // If the dialog's binding is null, focus is left unchanged.
                DialogLormelorBinding authViews = (DialogLormelorBinding) ((MultiModeDialog) this.target).binding;
                if (authViews != null) {
                    ((WidgetDialogButton) authViews.primaryButton).requestFocus();
                    return;
                }
                return;
            case 23:
                ProfileLoginActivity profileLoginActivity = (ProfileLoginActivity) this.target;
                // Each fragment with a non-null view gets requestFocus in list order, so a later
                // fragment can take focus away from an earlier one.
                Iterator it2 = profileLoginActivity.getSupportFragmentManager().getFragments().iterator();
                while (it2.hasNext()) {
                    View view2 = ((Fragment) it2.next()).getView();
                    if (view2 != null) {
                        view2.requestFocus();
                    }
                }
                return;
            case 24:
                ProfileSettingsFragment profileSettingsFragment = (ProfileSettingsFragment) this.target;
                ChannelHolder channelHolder = profileSettingsFragment.binding;
                if (channelHolder != null) {
                    // Fades out the preview card only when the settings binding exists.
                    AppUtils2.fadeOutDefault(channelHolder.previewCard, null, 3);
                    return;
                }
                return;
            case 25:
                PromoCodeDialog promoCodeDialog = (PromoCodeDialog) this.target;
                ((EditText) promoCodeDialog.binding.second).requestFocus();
                return;
            case 28:
                PromoBonusActionsFragment promoBonusActionsFragment = (PromoBonusActionsFragment) this.target;
                ((TopAlignVerticalGridView) promoBonusActionsFragment.binding.grid).requestFocus();
                return;
            default:
                PromotionsFragment promotionsFragment = (PromotionsFragment) this.target;
                FragmentPromotionsBinding codecConfig = promotionsFragment.binding;
                if (codecConfig != null) {
                    // getChildAt(0) returns the first attached child, not adapter position 0, and
                    // returns null if the grid has no children, so getClass then throws
                    // NullPointerException.
                    View childAt = ((HorizontalGridView) codecConfig.tabs).getChildAt(0);
                    childAt.getClass();
                    (promotionsFragment.tabs = (CardTabs) childAt).setSelected(true);
                    return;
                }
                return;
        }
    }
}

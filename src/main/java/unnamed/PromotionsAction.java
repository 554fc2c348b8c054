/*
 * Zero-argument callback bound to a PromotionsActivity. A byte tag fixed at construction picks
 * what it does when invoked, and every branch returns Unit.
 */
package unnamed;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.HorizontalGridView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ua.lormelor.androidtv.modules.profile.ProfileLoginActivity;
import ua.lormelor.androidtv.modules.profile.promotions.PromotionsActivity;

public final class PromotionsAction implements Function0 {
   public final byte action;
   public final PromotionsActivity activity;

   public PromotionsAction(PromotionsActivity activity, byte action) {
      this.action = action;
      this.activity = activity;
   }

   // Action 0 closes open promo dialogs and clicks the item at position 2; any other opens the login screen.
   @Override
   public final Object invoke() {
      byte action = this.action;
      Unit unit = Unit.INSTANCE;
      PromotionsActivity activity = this.activity;
      switch (action) {
         case 0: {
            // Each PromotionDialog found among the activity's fragments is dismissed, and each
            // PromotionsFragment has its tab strip moved to position 2, clicked and focused.
            Iterable fragments = activity.getSupportFragmentManager().getFragments();
            for (Fragment fragment : (Iterable<Fragment>) fragments) {
               if (fragment instanceof PromotionDialog) {
                  ((PromotionDialog) fragment).dismiss();
                  continue;
               }
               // getChildAt(2) takes the third attached tab view, so at least three tabs must be
               // laid out for the click to reach one.
               if (fragment instanceof PromotionsFragment) {
                  PromotionsFragment promotionsFragment = (PromotionsFragment) fragment;
                  ((HorizontalGridView) promotionsFragment.binding.tabs).setSelectedPosition(2);
                  ((HorizontalGridView) promotionsFragment.binding.tabs).getChildAt(2).performClick();
                  ((HorizontalGridView) promotionsFragment.binding.tabs).requestFocus();
               }
            }
            return unit;
         }
         default: {
            // The login screen starts on top of the promotions activity.
            activity.startActivity(new Intent(activity, ProfileLoginActivity.class));
            return unit;
         }
      }
   }
}

/*
 * Opens promo code entry as a root PromoCodeFragment guided step, with the intent extras passed
 * through E1. Like the login screen, it ignores the back key while a LoginStepFragment is the
 * current step.
 */
package ua.lormelor.androidtv.settings;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.app.GuidedStepSupportFragment;

import ua.lormelor.androidtv.util.ActivityHelper;

public class UsePromoCodeActivity extends FragmentActivity {

  /**
   * The back key is consumed only when the current guided step is a LoginStepFragment. Any other
   * step falls through to the default back handling.
   */
  @Override
  public void onBackPressed() {
    GuidedStepSupportFragment fragment = GuidedStepSupportFragment.getCurrentGuidedStepSupportFragment(R());
    if (fragment instanceof LoginStepFragment) {
      return;
    }

    super.onBackPressed();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityHelper.configure(this);
    PromoCodeFragment promoCodeFragment = new PromoCodeFragment();
    promoCodeFragment.E1(getIntent().getExtras());
    GuidedStepSupportFragment.addAsRoot(this, promoCodeFragment, android.R.id.content);
  }
}

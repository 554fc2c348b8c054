/*
 * Chooses the first login screen: LoginFragment when the stored profile lacks a user or token,
 * otherwise LoggedInFragment. Either one gets the intent's extras and becomes the root guided
 * step. Back presses are ignored while a LoginStepFragment is the current step.
 */
package ua.lormelor.androidtv.settings;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.app.GuidedStepSupportFragment;

import ua.lormelor.androidtv.util.ActivityHelper;
import ua.lormelor.common.providers.UserSession;
import ua.lormelor.common.models.UserProfile;

public class LogInActivity extends FragmentActivity {

  /**
   * Returning without calling super swallows the back key, so the user cannot leave while a
   * LoginStepFragment step is showing.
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
    UserProfile userProfile = UserSession.getUserProfile(this);
    // A missing profile, user or jwt each counts as logged out. For example, a profile with a user
    // but a null jwt still opens LoginFragment.
    if (userProfile == null || userProfile.user == null || userProfile.jwt == null) {
      LoginFragment loginFragment = new LoginFragment();
      loginFragment.E1(getIntent().getExtras());
      GuidedStepSupportFragment.addAsRoot(this, loginFragment, android.R.id.content);
    } else {
      LoggedInFragment loggedInFragment = new LoggedInFragment();
      loggedInFragment.E1(getIntent().getExtras());
      GuidedStepSupportFragment.addAsRoot(this, loggedInFragment, android.R.id.content);
    }
  }
}

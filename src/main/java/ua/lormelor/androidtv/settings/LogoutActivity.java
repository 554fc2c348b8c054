/*
 * Shows the logout flow as a root LogoutFragment guided step, added only on a fresh start.
 */
package ua.lormelor.androidtv.settings;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.app.GuidedStepSupportFragment;

/**
 * LogoutActivity for logout from account
 */
public class LogoutActivity extends FragmentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the existing fragment, so adding another
        // would stack a duplicate.
        if (null == savedInstanceState) {
            LogoutFragment fragment =  new LogoutFragment();
            GuidedStepSupportFragment.addAsRoot(this, fragment, android.R.id.content);
        }
    }
}

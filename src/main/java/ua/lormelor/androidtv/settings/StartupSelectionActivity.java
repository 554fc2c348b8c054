/*
 * Presents the startup choice as a root StartupSelectionFragment guided step after
 * ActivityHelper.configure, adding it only on a fresh start.
 */
package ua.lormelor.androidtv.settings;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.app.GuidedStepSupportFragment;

import ua.lormelor.androidtv.util.ActivityHelper;

public class StartupSelectionActivity extends FragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.configure(this);
        // Skipped when there is saved state, because the fragment manager has already restored the
        // step, and adding it again would duplicate it.
        if (null == savedInstanceState) {
            StartupSelectionFragment fragment = new StartupSelectionFragment();
            GuidedStepSupportFragment.addAsRoot(this, fragment, android.R.id.content);
        }
    }
}

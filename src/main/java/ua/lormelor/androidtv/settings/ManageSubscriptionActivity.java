/*
 * Opens subscription management as a root ManageSubscriptionFragment guided step after
 * ActivityHelper.configure. The launching intent's extras are passed to the fragment through E1.
 */
package ua.lormelor.androidtv.settings;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.app.GuidedStepSupportFragment;

import ua.lormelor.androidtv.util.ActivityHelper;

/**
 * ManageSubscriptionActivity for subscription management
 */
public class ManageSubscriptionActivity extends FragmentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.configure(this);
        ManageSubscriptionFragment manageSubscriptionFragment = new ManageSubscriptionFragment();
        // The intent extras go to the fragment so that callers can pass parameters through the
        // launching intent.
        manageSubscriptionFragment.E1(getIntent().getExtras());
        GuidedStepSupportFragment.addAsRoot(this, manageSubscriptionFragment, android.R.id.content);
    }
}

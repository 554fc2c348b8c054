/*
 * Shows the About screen by making a new AboutFragment the root guided step inside the activity's
 * content view, with the launching intent's extras as its arguments.
 */
package ua.lormelor.androidtv.settings;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.app.GuidedStepSupportFragment;

public class AboutActivity extends FragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AboutFragment aboutFragment =  new AboutFragment();
        // Forwarding the intent extras lets the caller pass data to AboutFragment. If the intent
        // has no extras, the arguments are null.
        aboutFragment.setArguments(getIntent().getExtras());
        GuidedStepSupportFragment.addAsRoot(this, aboutFragment, android.R.id.content);
    }
}

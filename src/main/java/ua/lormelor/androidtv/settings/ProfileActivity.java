/*
 * Shows the profile screen as a root ProfileFragment guided step with the intent extras as
 * arguments. It listens for the "UserChanged" broadcast from onCreate until onDestroy and closes
 * itself when one arrives, so the profile is not left showing stale account data.
 */
package ua.lormelor.androidtv.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.app.GuidedStepSupportFragment;

import timber.log.Timber;

public class ProfileActivity extends FragmentActivity {

    /**
     * Any user change finishes the activity rather than refreshing it in place.
     */
    private BroadcastReceiver userChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "lormelor.Broadcast.UserChanged":
                    Timber.d("USER_CHANGED");
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(getIntent().getExtras());
        GuidedStepSupportFragment.addAsRoot(this, fragment, android.R.id.content);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("lormelor.Broadcast.UserChanged");
        // The registration here is paired with the unregister in onDestroy, so the receiver lives
        // exactly as long as the activity.
        registerReceiver(userChangedReceiver, intentFilter);
    }


    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so that no broadcast is delivered to an activity
        // that is being torn down.
        unregisterReceiver(userChangedReceiver);
        super.onDestroy();
    }

}

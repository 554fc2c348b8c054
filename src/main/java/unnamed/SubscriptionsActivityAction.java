/*
 * Zero-argument callback bound to a SubscriptionsActivity, which also serves as the Context for
 * both branches. The kind byte picks what invoke does and returns, so one class backs two
 * unrelated actions.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.preference.PreferenceManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ua.lormelor.androidtv.modules.profile.ProfileLoginActivity;
import ua.lormelor.androidtv.plans.SubscriptionsActivity;

public final class SubscriptionsActivityAction implements Function0 {
    public final byte kind;
    public final SubscriptionsActivity activity;

    public SubscriptionsActivityAction(SubscriptionsActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Context context = this.activity;
        // Kind 0 returns the activity's default shared preferences. Any other kind opens
        // ProfileLoginActivity and returns the unit value.
        switch (kind) {
            case 0:
                return PreferenceManager.getDefaultSharedPreferences(context);
            default:
                // The explicit Intent names the login activity class directly and is started from
                // this activity's context.
                context.startActivity(new Intent(context, ProfileLoginActivity.class));
                return Unit.INSTANCE;
        }
    }
}

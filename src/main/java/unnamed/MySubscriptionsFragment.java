/*
 * Builds the "my subscriptions" tab as a plain vertical list of text rows when its view is made.
 * The rows come from the signed-in user held by the hosting activity's subscription view model,
 * and they are read only at that moment.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ua.lormelor.androidtv.plans.SubscriptionsActivity;
import ua.lormelor.common.models.User;
import ua.lormelor.common.models.plans.Subscription;

/** SubscriptionsFragment's "my" tab (tab 1): the signed-in user's subscriptions, one row each (name, expiry). */
public final class MySubscriptionsFragment extends Fragment implements BackPressHandler {
    @Override
    public final boolean onBackPressed() {
        return true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // The cast needs the fragment to sit in a SubscriptionsActivity, or it throws. A
        // signed-out user or a null subscription list leaves the list empty.
        User user = ((SubscriptionsActivity) requireActivity()).getSubscriptionViewModel().userSession.getUser();
        if (user != null && user.subscriptions != null) {
            for (Subscription subscription : user.subscriptions) {
                TextView row = new TextView(inflater.getContext());
                // The name and the expiry title are joined by two spaces on a single line.
                row.setText(subscription.getName() + "  " + subscription.getExpiresAtTitle());
                list.addView(row);
            }
        }
        return list;
    }
}

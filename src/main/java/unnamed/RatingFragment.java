package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ua.lormelor.androidtv.R;

/**
 * The profile's "rate the app" screen (menu id 9): five stars; the chosen rating goes to
 * ConsentRateClickListener, which shows the market QR for five stars and the support-mail QR for fewer.
 */
public final class RatingFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView head = new TextView(requireContext());
        head.setText(R.string.profile_rate_app);
        root.addView(head);
        LinearLayout stars = new LinearLayout(requireContext());
        for (int rating = 1; rating <= 5; rating++) {
            ImageView star = new ImageView(requireContext());
            star.setImageResource(R.drawable.ic_star_rate);
            star.setFocusable(true);
            star.setContentDescription(String.valueOf(rating));
            star.setOnClickListener(new ConsentRateClickListener(this, rating, (byte) 1));
            stars.addView(star);
        }
        root.addView(stars);
        return root;
    }
}

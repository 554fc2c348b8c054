/*
 * Screen that shows a SubscriptionFragment in its container, under a title built from the
 * launching intent's channel_name or video_title extra. It adds a back arrow and focus listeners
 * on the surrounding dock.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Arrays;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.widget.BrowseConstraingLayout;

public final class ProfileSubscriptionsFragment extends Fragment implements BackPressHandler {
    public ProfileSubscriptionsFragment() {
        super(R.layout.fragment_profile_subscriptions_for_channel);
    }

    /**
     * Returns true in every case, whatever the fragment's state.
     */
    @Override
    public final boolean onBackPressed() {
        return true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Throws NullPointerException for a null view before the superclass call.
        view.getClass();
        super.onViewCreated(view, savedInstanceState);
        View arrowBack = (ImageView) view.findViewById(R.id.arrow_back);
        arrowBack.setOnClickListener(new ClickListener4(this, (byte)26));
        String channelName = requireActivity().getIntent().getStringExtra("channel_name");
        // A missing extra is treated as empty, so the length checks below never meet null.
        if (channelName == null) {
            channelName = "";
        }

        String videoTitle = requireActivity().getIntent().getStringExtra("video_title");
        if (videoTitle == null) {
            videoTitle = "";
        }

        TextView titleView = ((TextView) view.findViewById(R.id.title));
        String title;
        // The channel name wins over the video title, and with both empty the title is blank. For
        // example, channel_name "News" fills the channel title format with "News", and any video
        // title is ignored.
        if (channelName.length() > 0) {
            String str1 = getString(R.string.profile_subscriptions_for_channel_title);
            str1.getClass();
            title = String.format(str1, Arrays.copyOf(new Object[]{channelName}, 1));
        } else if (videoTitle.length() > 0) {
            String str1 = this.getString(R.string.profile_subscriptions_for_video_title);
            str1.getClass();
            title = String.format(str1, Arrays.copyOf(new Object[]{videoTitle}, 1));
        } else {
            title = "";
        }
        titleView.setText(title);

        // The child fragment in the container is replaced each time the view is created, rather
        // than a second one being added beside it.
        FragmentManager childFragmentManager = getChildFragmentManager();
        childFragmentManager.getClass();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container, new SubscriptionFragment());
        transaction.commit();

        // Both dock listeners receive the back arrow view, each wrapped with its own kind byte.
        BrowseConstraingLayout dock = view.findViewById(R.id.dock);
        dock.setOnFocusSearchListener(new DispatchingCallback(this, arrowBack, (byte)0));
        dock.setOnChildFocusListener(new ChildFocusListener(arrowBack, (byte)8));
    }
}

/*
 * Hosts video playback. onCreate sets the playback layout and creates one VideoPlaybackFragment
 * for the playback_fragment container. It then binds the no-connection screen, whose click calls
 * retryPlayback on that same fragment. showNoConnectionScreen and hideNoConnectionScreen switch
 * that screen on and off, and show first applies the profile's user interface settings.
 */
package ua.lormelor.androidtv.playback;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import ua.lormelor.androidtv.BaseActivity;
import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.widget.NoConnectionScreen;
import ua.lormelor.common.providers.ProfileConfig;
import ua.lormelor.common.models.UserInterface;
import ua.lormelor.androidtv.util.ActivityHelper;

/**
 * VideoPlaybackActivity for video playback
 */
public class VideoPlaybackActivity extends BaseActivity {
    /**
     * Holds a value only after ButterKnife.bind in onCreate has run, so the show and hide methods
     * must not be called before then.
     */
    @BindView(R.id.no_connection_view)
    NoConnectionScreen noConnectionScreen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.configure(this);
        setContentView(R.layout.activity_playback);
        // Kept in a local variable so the click lambda below captures this exact instance and
        // retries on the fragment the activity created.
        VideoPlaybackFragment fragment = new VideoPlaybackFragment();
        R().j().r(R.id.playback_fragment, fragment).k();
        // Binding happens after setContentView, because no_connection_view only exists once the
        // layout is inflated.
        ButterKnife.bind(this);

        noConnectionScreen.setClickCallback(() -> fragment.retryPlayback());
    }

    public void hideNoConnectionScreen() {
        l.a.a.a("hideNoConnectionScreen");
        noConnectionScreen.hide();
    }

    public void showNoConnectionScreen() {
        l.a.a.a("showNoConnectionScreen");
        // The current user interface is read fresh on each show, so the screen reflects any
        // profile change made since the last time it was shown.
        UserInterface ui = ProfileConfig.getUserInterface();
        noConnectionScreen.setUi(ui);
        noConnectionScreen.show();
    }
}

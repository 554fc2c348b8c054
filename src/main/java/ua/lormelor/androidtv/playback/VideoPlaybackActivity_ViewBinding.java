/*
 * Assigns the activity's no-connection screen field from the given view by the no_connection_view
 * id, typed as NoConnectionScreen.
 */
package ua.lormelor.androidtv.playback;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.widget.NoConnectionScreen;

public class VideoPlaybackActivity_ViewBinding implements Unbinder {
    public VideoPlaybackActivity_ViewBinding(final VideoPlaybackActivity target, View source) {
        target.noConnectionScreen = Utils.c(source, R.id.no_connection_view, "field 'noConnectionScreen'", NoConnectionScreen.class);
    }

    public void unbind() {
    }
}

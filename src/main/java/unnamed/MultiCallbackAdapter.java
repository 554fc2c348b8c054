/*
 * Handles the result of a CAS request for TestPlaybackActivity. On error it logs the error title
 * and message and shows them in a toast. On success it stores the playback URL, builds an
 * ExoPlayer with a custom load control, wires it to the activity's surface and listeners, gives it
 * an HLS source, starts preparation and posts the activity's playlistTask. Both callbacks cast
 * target to TestPlaybackActivity. The no-argument constructor leaves target null, so a callback
 * would then fail.
 */
package unnamed;

import android.view.SurfaceView;
import android.widget.Toast;

import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.ExoPlayer;

import ua.lormelor.androidtv.playback.TestPlaybackActivity;
import ua.lormelor.common.models.CasError;
import ua.lormelor.common.models.CasResponse;

public final class MultiCallbackAdapter implements CasCallback {
    public Object target;

    public MultiCallbackAdapter(Object target, boolean marker) {
        this.target = target;
    }

    @Override
    public void onError(CasError error) {
        TestPlaybackActivity activity = (TestPlaybackActivity) this.target;

        // A null error is allowed, and both parts then print as "null", for example "ERROR:
        // CasError null null".
        String string = "ERROR: CasError " + (error != null ? error.title : null) + " " + (error != null ? error.message : null);
        int tag = TestPlaybackActivity.DEFAULT_FLAGS;
        activity.log(string);
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(activity, "CasError " + (error != null ? error.title : null) + " " + (error != null ? error.message : null), 0).show();
    }

    @Override
    public void onSuccess(CasResponse response) {
        TestPlaybackActivity activity = (TestPlaybackActivity) this.target;

        int tag = TestPlaybackActivity.DEFAULT_FLAGS;
        activity.log("CAS ok, playbackUrl received");
        String playbackUrl = response.getPlaybackUrl();
        // getClass() throws NullPointerException on a null playback URL, before any player is
        // built.
        playbackUrl.getClass();
        activity.log("Preparing player: " + playbackUrl);
        activity.streamUrl = playbackUrl;
        // Target buffer 144179200 bytes; min and max buffer 50000 ms, 1000 ms to start and 2000 ms
        // after a rebuffer.
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setBufferDurationsMs(50000, 50000, 1000, 2000)
                .setTargetBufferBytes(144179200).build();
        // A new player is built on every successful response and stored on the activity, replacing
        // any earlier reference.
        ExoPlayer player = new ExoPlayer.Builder(activity).setLoadControl(loadControl).build();
        activity.player = player;
        ActivityTestPlaybackBinding supportDatabase = activity.binding;
        if (supportDatabase == null) {
            // This call throws, so the following throw null is never reached. It stops the code
            // from using a binding that was never set.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        player.setVideoSurfaceView((SurfaceView) supportDatabase.videoSurface);
        PlaybackEventHandler playbackEventHandler = activity.playerListener;
        player.addAnalyticsListener(playbackEventHandler);
        player.setVideoFrameMetadataListener(new VideoFrameListener(activity));
        activity.log("LoadControl buffers: minBuf=50000 maxBuf=50000 forPlayback=1000 afterRebuffer=2000");
        // The source and playWhenReady are set before prepare(), so playback starts by itself once
        // enough data is buffered.
        player.setMediaSource(activity.createHlsSource(playbackUrl));
        player.setPlayWhenReady(true);
        player.prepare();
        activity.log("prepare() called, playWhenReady=true");
        // playlistTask runs on the activity's handler only after prepare() has been called.
        activity.handler.post(activity.playlistTask);
    }

    public MultiCallbackAdapter() {
    }
}

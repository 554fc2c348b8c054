package unnamed;

import android.media.MediaCodec;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.HashMap;
import java.util.WeakHashMap;

import ua.lormelor.androidtv.playback.TestPlaybackActivity;
import ua.lormelor.common.models.CasError;
import ua.lormelor.common.models.CasResponse;

/**
 * Each callback casts target to the type its interface needs, so a target of the wrong type fails
 * with ClassCastException only when that callback runs.
 */
public final class MultiCallbackAdapter implements ViewDismisser, CodecAdapter2, OnCompleteListener, CasCallback, PayloadSource {
    public Object target;

    public MultiCallbackAdapter(Object target, boolean marker) {
        this.target = target;
    }

    @Override
    public boolean dismissView(View view) {
        SwipeDismissBehavior target = (SwipeDismissBehavior) this.target;
        // Views that target.r rejects stay in place and are reported as not dismissed.
        if (target.r(view)) {
            boolean z = view.getLayoutDirection() == 1;
            int i = target.d;
            // Moves the view one full width off screen: negative when d is 0 in right-to-left
            // layout or 1 in left-to-right, else positive; a 300 px wide view shifts by -300 or
            // 300.
            int offset = (((i == 0 && z) || (i == 1 && !z)) ? -1 : 1) * view.getWidth();
            WeakHashMap viewMap = ViewCompatHelper.viewMap;
            view.offsetLeftAndRight(offset);
            view.setAlpha(0.0f);
            return true;
        }
        return false;
    }

    @Override
    public void reset() {
    }

    @Override
    public void configure(Bundle bundle) {
        ((MediaCodec) target).setParameters(bundle);
    }

    @Override
    public void queueInputBufferIndexed(int i, CryptoData info, long presentationTimeUs, int i2) {
        ((MediaCodec) target).queueSecureInputBuffer(i, 0, info.cryptoInfo, presentationTimeUs, i2);
    }

    @Override
    public void queueSecureInputBuffer2(int i, int i2, long presentationTimeUs, int i3) {
        ((MediaCodec) target).queueInputBuffer(i, 0, i2, presentationTimeUs, i3);
    }

    @Override
    public void flush() {
    }

    @Override
    public void onError(CasError error) {
        TestPlaybackActivity activity = (TestPlaybackActivity) this.target;

        // A null error still logs and toasts, with "null" in place of title and message.
        String string = "ERROR: CasError " + (error != null ? error.title : null) + " " + (error != null ? error.message : null);
        int tag = TestPlaybackActivity.TAG;
        activity.log(string);
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(activity, "CasError " + (error != null ? error.title : null) + " " + (error != null ? error.message : null), 0).show();
    }

    @Override
    public void onSuccess(CasResponse response) {
        TestPlaybackActivity activity = (TestPlaybackActivity) this.target;

        int tag = TestPlaybackActivity.TAG;
        activity.log("CAS ok, playbackUrl received");
        String playbackUrl = response.getPlaybackUrl();
        // A null playback URL throws NullPointerException here, before any player is built.
        playbackUrl.getClass();
        activity.log("Preparing player: " + playbackUrl);
        activity.currentUrl = playbackUrl;
        HashMap hashMap = new HashMap<>();
        hashMap.put(PlayerKey.DEFAULT.key, 144179200);
        // These checks repeat the load control limits: both start thresholds (1000, 2000) are at
        // least 0, min buffer 50000 is at least each of them, and max buffer is at least min.
        BufferLoadControl.checkGreaterOrEqual("bufferForPlaybackMs", 1000, 0, "0");
        BufferLoadControl.checkGreaterOrEqual("bufferForPlaybackAfterRebufferMs", 2000, 0, "0");
        BufferLoadControl.checkGreaterOrEqual("minBufferMs", 50000, 1000, "bufferForPlaybackMs");
        BufferLoadControl.checkGreaterOrEqual("minBufferMs", 50000, 2000, "bufferForPlaybackAfterRebufferMs");
        BufferLoadControl.checkGreaterOrEqual("maxBufferMs", 50000, 50000, "minBufferMs");
        BufferLoadControl loadControl = new BufferLoadControl(new BufferAllocator(), 50000, 2000, false, hashMap);
        PlayerBuilder builder = new PlayerBuilder(activity);
        // The builder is single use: settings must be applied before built is set, and a second
        // build fails this check.
        Checks.checkState(!builder.built);
        builder.loadControlSupplier = new TaskDispatcher(loadControl, (byte) 18);
        Checks.checkState(!builder.built);
        builder.built = true;
        PlaybackPlayer player = new PlaybackPlayer(builder);
        activity.player = player;
        SupportDatabase supportDatabase = activity.binding;
        // The binding must exist before CAS success arrives; otherwise this throws.
        if (supportDatabase == null) {
            RuntimeChecks.throwUninitialized("binding");
            throw null;
        }
        player.setVideoSurfaceView((SurfaceView) supportDatabase.videoSurface);
        PlaybackEventHandler playbackEventHandler = activity.eventListener;
        playbackEventHandler.getClass();
        PlayerAnalytics analytics = player.analytics;
        analytics.getClass();
        analytics.listeners.add(playbackEventHandler);
        VideoFrameListener videoFrameListener = new VideoFrameListener(activity);
        player.verifyThread();
        QueuedMessage message = player.createMessage(player.messageTarget);
        // The frame listener reaches the player as a type-7 message to its message target rather
        // than through a setter.
        message.setType(7);
        message.setPayload(videoFrameListener);
        message.send();
        activity.log("LoadControl buffers: minBuf=50000 maxBuf=50000 forPlayback=1000 afterRebuffer=2000");
        player.setMediaSource(activity.createHlsSource(playbackUrl));
        player.verifyThread();
        // Playback starts as soon as preparation completes.
        player.updatePlayWhenReady(1, true);
        player.prepare();
        activity.log("prepare() called, playWhenReady=true");
        activity.handler.post(activity.playerListener);
    }

    @Override
    public void onComplete(Task task) {
        SuspendContinuation continuation = (SuspendContinuation) this.target;

        // The exception is checked first, so a failed task resumes with a failure even if it was
        // also cancelled; only a cancelled task without an exception cancels the continuation.
        Exception exception = task.getException();
        if (exception == null) {
            if (task.isCanceled()) {
                continuation.cancel(null);
            } else {
                continuation.resumeWith(task.getResult());
            }
        } else {
            continuation.resumeWith(new FailureResult(exception));
        }
    }

    @Override
    public void shutdown() {
    }

    @Override
    public void start() {
    }

    @Override
    public Object getPayload() {
        return ((PayloadHolder) target).payload;
    }

    public MultiCallbackAdapter() {
    }
}

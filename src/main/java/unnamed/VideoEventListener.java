/*
 * Handles app events for VideoDetailActivity. Only an event whose name is USER does anything: it
 * launches a MultiActionSuspendLambda of kind 15 with the activity and the stored type. Every
 * other event is ignored. The constructor's kind byte is not kept.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ua.lormelor.androidtv.modules.vod.VideoDetailActivity;

/** Kind 20: VideoDetailActivity's event listener; a USER event loads the video again, as onCreate does. */
public final class VideoEventListener implements Function1<AppEvent2, Unit> {
    public final VideoDetailActivity activity;
    public final String type;

    public VideoEventListener(VideoDetailActivity activity, String type, byte kind) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public Unit invoke(AppEvent2 event) {
        if (event.name == EventType.USER) {
            // The coroutine runs in the activity's lifecycle scope, so it is cancelled when the
            // activity is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new MultiActionSuspendLambda(activity, type, null, (byte) 15));
        }
        return Unit.INSTANCE;
    }
}

/*
 * One suspend lambda class runs six small jobs, chosen by the kind byte: 0, 2, 3, 4, 5, and a
 * default for every other value. The payload holds the object each job acts on. invoke builds a
 * fresh copy through create, runs its invokeSuspend at once with Unit, and returns Unit; none of
 * the jobs suspends. The jobs restart a startup controller, stop the pending channel in an EPG
 * view model, clear Glide's disk cache, store the geo isUA flag, and fade out the video player's
 * loading view.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import android.os.Looper;

import com.bumptech.glide.Glide;

import ua.lormelor.androidtv.MainActivity;
import ua.lormelor.androidtv.databinding.ActivityVideoPlayerBinding;
import ua.lormelor.androidtv.modules.vod.VideoPlayerActivity;
import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.DataResponse;
import ua.lormelor.common.models.Geo;

public final class CoroutineTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Kind 1 has no case of its own, so like 6 and any other value it falls to the default branch.
     */
    public final byte kind;
    /**
     * The runtime type must match kind, because invokeSuspend and create cast it without checking;
     * a mismatch throws ClassCastException.
     */
    public Object payload;

    public CoroutineTask(Object payload, Continuation continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        // Every branch does the same thing: it copies through create and runs the copy. The value
        // invokeSuspend returns is discarded, and Unit is returned.
        switch (b) {
            case 0:
                CoroutineTask coroutineTask = (CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2);
                coroutineTask.invokeSuspend(unit);
                return unit;
            case 2:
                CoroutineTask coroutineTask2 = (CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2);
                coroutineTask2.invokeSuspend(unit);
                return unit;
            case 3:
                CoroutineTask coroutineTask3 = (CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2);
                coroutineTask3.invokeSuspend(unit);
                return unit;
            case 4:
                CoroutineTask coroutineTask4 = (CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2);
                coroutineTask4.invokeSuspend(unit);
                return unit;
            case 5:
                CoroutineTask coroutineTask5 = (CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2);
                coroutineTask5.invokeSuspend(unit);
                return unit;
            default:
                CoroutineTask coroutineTask6 = (CoroutineTask) create((CoroutineScope) obj, (Continuation) obj2);
                coroutineTask6.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte b = this.kind;
        Unit unit2 = Unit.INSTANCE;
        switch (b) {
            case 0:
                // Rethrows when obj is a failed Result, so no job runs after an upstream failure.
                ResultKt.throwOnFailure(obj);
                ((StartupController) ((CategoryViewModel) this.payload).repository).restart(true);
                return unit2;
            case 2: {
                ResultKt.throwOnFailure(obj);
                ActivityFragment activityFragment = (ActivityFragment) this.payload;
                ChannelViewModel epgViewModel = activityFragment.getEpgViewModel();
                Channel channel = activityFragment.pendingChannel;
                // Throws NullPointerException when pendingChannel is null, before stopIfCurrent is
                // reached.
                channel.getClass();
                epgViewModel.stopIfCurrent(channel, activityFragment);
                return unit2;
            }
            case 3: {
                ResultKt.throwOnFailure(obj);
                Glide glide = Glide.get((MainActivity) this.payload);
                glide.getClass();
                // On the main thread the disk cache is not cleared and this throws.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    throw new IllegalArgumentException("You must call this method on a background thread");
                } else {
                    glide.clearDiskCache();
                    return unit2;
                }
            }
            case 4: {
                ResultKt.throwOnFailure(obj);
                // The payload must be an ApiSuccess whose data is a DataResponse wrapping a Geo.
                // isUa is static, so the flag is shared by the whole process.
                Geo data = (Geo) ((DataResponse) ((ApiSuccess) this.payload).getData()).getData();
                ColorPalette.isUa = data.isUA();
                return unit2;
            }
            case 5:
                ResultKt.throwOnFailure(obj);
                ((StartupController) ((ChannelViewModel) this.payload).playbackHolder).restart(false);
                return unit2;
            default: {
                ResultKt.throwOnFailure(obj);
                ActivityVideoPlayerBinding playerActivityContainer = ((VideoPlayerActivity) this.payload).binding;
                // A null binding means the activity has not set it yet; that case raises
                // UninitializedPropertyAccessException for "binding".
                if (playerActivityContainer != null) {
                    AppUtils2.fadeOutDefault(playerActivityContainer.loading, null, 3);
                    return unit2;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                // Never reached, because the call above always throws; the statement only ends the
                // branch for the compiler.
                throw null;
            }
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps this kind and payload. Any kind above 5
        // becomes 6.
        switch (this.kind) {
            case 0:
                return new CoroutineTask((CategoryViewModel) this.payload, continuation, (byte) 0);
            case 2:
                return new CoroutineTask((ActivityFragment) this.payload, continuation, (byte) 2);
            case 3:
                return new CoroutineTask((MainActivity) this.payload, continuation, (byte) 3);
            case 4:
                return new CoroutineTask((ApiSuccess) this.payload, continuation, (byte) 4);
            case 5:
                return new CoroutineTask((ChannelViewModel) this.payload, continuation, (byte) 5);
            default:
                return new CoroutineTask((VideoPlayerActivity) this.payload, continuation, (byte) 6);
        }
    }
}

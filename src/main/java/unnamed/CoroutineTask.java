package unnamed;

import kotlin.Unit;
import android.os.Looper;

import ua.lormelor.androidtv.MainActivity;
import ua.lormelor.androidtv.modules.vod.VideoPlayerActivity;
import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.DataResponse;
import ua.lormelor.common.models.Geo;

/**
 * One coroutine body class. kind picks the body, and payload is the object that body works on.
 */
public final class CoroutineTask extends LambdaContinuation implements SuspendFunction2 {
    public final byte kind;
    public Object payload;

    public CoroutineTask(Object payload, Continuation2 continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.payload = payload;
    }

    /**
     * Used only for kind 1. payload stays unset here and create() fills it with the incoming
     * argument. The int is passed to the superclass, not stored as kind.
     */
    public CoroutineTask(int i, Continuation2 continuation) {
        super(i, continuation);
        this.kind = 1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                CoroutineTask coroutineTask = (CoroutineTask) create((u70) obj, (Continuation2) obj2);
                coroutineTask.invokeSuspend(unit);
                return unit;
            case 1:
                return ((CoroutineTask) create((FlowEvent) obj, (Continuation2) obj2)).invokeSuspend(unit);
            case 2:
                CoroutineTask coroutineTask2 = (CoroutineTask) create((u70) obj, (Continuation2) obj2);
                coroutineTask2.invokeSuspend(unit);
                return unit;
            case 3:
                CoroutineTask coroutineTask3 = (CoroutineTask) create((u70) obj, (Continuation2) obj2);
                coroutineTask3.invokeSuspend(unit);
                return unit;
            case 4:
                CoroutineTask coroutineTask4 = (CoroutineTask) create((u70) obj, (Continuation2) obj2);
                coroutineTask4.invokeSuspend(unit);
                return unit;
            case 5:
                CoroutineTask coroutineTask5 = (CoroutineTask) create((u70) obj, (Continuation2) obj2);
                coroutineTask5.invokeSuspend(unit);
                return unit;
            default:
                CoroutineTask coroutineTask6 = (CoroutineTask) create((u70) obj, (Continuation2) obj2);
                coroutineTask6.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte b = this.kind;
        // Returned only by kind 3 when it is called on the main thread.
        Unit unit = null;
        Unit unit2 = Unit.INSTANCE;
        switch (b) {
            case 0:
                bh4.F(obj);
                ((StartupController) ((ContentViewModel) this.payload).state).restart(true);
                return unit2;
            case 1: {
                bh4.F(obj);
                // True for any event except a TerminalEvent.
                return Boolean.valueOf(!(((FlowEvent) this.payload) instanceof TerminalEvent));
            }
            case 2: {
                bh4.F(obj);
                ActivityFragment activityFragment = (ActivityFragment) this.payload;
                ChannelViewModel epgViewModel = activityFragment.getEpgViewModel();
                Channel channel = activityFragment.pendingChannel;
                channel.getClass();
                epgViewModel.stopIfCurrent(channel, activityFragment);
                return unit2;
            }
            case 3: {
                bh4.F(obj);
                com.bumptech.glide.a glide = com.bumptech.glide.a.a((MainActivity) this.payload);
                glide.getClass();
                // On the main thread the clear is skipped and null is returned instead of the unit
                // value.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    Logger2.fail("You must call this method on a background thread");
                    return unit;
                } else {
                    glide.a.f.a().clear();
                    return unit2;
                }
            }
            case 4: {
                bh4.F(obj);
                Geo data = (Geo) ((DataResponse) ((ApiSuccess) this.payload).body).getData();
                // Overwrites a shared static flag with the country answer from the response.
                ColorPalette.isUa = data.isUA();
                return unit2;
            }
            case 5:
                bh4.F(obj);
                ((StartupController) ((ChannelViewModel) this.payload).playbackHolder).restart(false);
                return unit2;
            default: {
                bh4.F(obj);
                PlayerActivityBinding playerActivityContainer = ((VideoPlayerActivity) this.payload).binding;
                // With a null binding this path never returns normally.
                if (playerActivityContainer != null) {
                    AppUtils2.fadeOutDefault(playerActivityContainer.playerProgressCard, null, 3);
                    return unit2;
                }
                vh1.P("binding");
                throw null;
            }
        }
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // The copy keeps this kind and payload, except kind 1, which takes obj. Any kind above 5
        // becomes 6.
        switch (this.kind) {
            case 0:
                return new CoroutineTask((ContentViewModel) this.payload, continuation, (byte) 0);
            case 1: {
                CoroutineTask coroutineTask = new CoroutineTask(2, continuation);
                coroutineTask.payload = obj;
                return coroutineTask;
            }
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

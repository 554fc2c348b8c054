/*
 * Routes broadcasts to one of several screens. The byte given at construction picks a case in
 * onReceive, which casts the stored target to the matching fragment or activity and calls back
 * into it. Case 2 and the default branch act only on ACTION_TIME_TICK and refresh the current
 * program. Cases 3, 4, 6 and 7 reload lists whatever action arrives.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

import ua.lormelor.androidtv.playback.TvPlaybackActivity;
import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.Program;

/** Forwards a broadcast to {@link #target}; {@link #kind} selects how it is handled. */
public final class BroadcastDispatcher extends BroadcastReceiver {
    /**
     * Values other than 2, 3, 4, 6 and 7 fall into the default branch, which casts target to
     * TvPlaybackActivity. The target must match the kind, or the cast throws ClassCastException.
     */
    public final byte kind;
    public final Object target;

    public BroadcastDispatcher(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 2: {
                ActivityFragment f = (ActivityFragment) target;
                String action = intent == null ? null : intent.getAction();
                // Only minute ticks are handled; a null intent gives a null action and also
                // returns here.
                if (!Intrinsics.areEqual(action, Intent.ACTION_TIME_TICK)) return;
                Logger3.d();
                // Outside AIR mode the program list is left unchanged.
                if (f.airMode != ContentMode.AIR) return;
                Program now = f.getEpgViewModel().getCurrentProgram(f.pendingChannel);
                if (now != null) now.getId();
                if (now != null) now.getTitle();
                Program cur = f.currentProgram;
                if (cur != null) cur.getId();
                Program cp = f.currentProgram;
                if (cp != null) cp.getTitle();
                Logger3.d();
                // The selection follows the new current program only when the selected program
                // belongs to the selected channel. Two nulls compare equal, so having no selection
                // and no channel also takes the new program.
                Program sel = f.selectedProgram;
                Integer selCh = sel != null ? sel.getChannelId() : null;
                Channel chan = f.selectedChannel;
                if (Intrinsics.areEqual(selCh, chan != null ? chan.getId() : null)) {
                    f.selectedProgram = now;
                }
                f.updateProgramList();
                return;
            }
            case 3:
                if (context == null || intent == null || intent.getAction() == null) return;
                intent.getAction();
                Logger3.d();
                ModuleTvFragment mod = (ModuleTvFragment) target;
                // While no channels are loaded, nothing is reloaded.
                if (mod.getViewModel().getChannels().isEmpty()) return;
                // Category 90003 is only reloaded when a refresh was requested.
                if (!mod.needsRefresh && mod.categoryId == 90003L) return;
                mod.loadContent();
                return;
            case 4:
                ((FavoriteChannelsFragment) target).refreshFavorites();
                return;
            case 6:
                ((ChannelsFragment) target).populateChannels();
                return;
            case 7:
                ((ChannelGridFragment) target).loadChannels();
                return;
            default: {
                String action = intent == null ? null : intent.getAction();
                // Only ACTION_TIME_TICK gets past this test, which ends with the equals check.
                boolean timeTick = action != null && action.hashCode() == -1513032534
                        && action.equals(Intent.ACTION_TIME_TICK);
                if (!timeTick) return;
                TvPlaybackActivity activity = (TvPlaybackActivity) target;
                Channel ch = activity.currentChannel;
                if (ch == null) return;
                if (activity.playbackType == ContentMode.AIR) {
                    Program now = activity.getPlaybackViewModel().getCurrentProgram(ch);
                    Program cur = activity.currentProgram;
                    // The new program is stored and pushed to nowPlaying only when it is non-null
                    // and its id differs from the stored one. Repeated ticks within one program
                    // therefore publish nothing.
                    boolean differs = !Intrinsics.areEqual(cur != null ? cur.getId() : null,
                            now != null ? now.getId() : null);
                    if (differs && now != null) {
                        activity.currentProgram = now;
                        ((MutableStateFlow) activity.getPlaybackViewModel().nowPlaying.getValue()).setValue(now);
                    }
                }
                // Once a channel is set, its info is rebound on every tick, in any playback mode.
                activity.bindChannelInfo(ch, activity.playbackType);
                return;
            }
        }
    }
}

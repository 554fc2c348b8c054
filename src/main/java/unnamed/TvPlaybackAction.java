/*
 * Zero-argument callback bound to a TvPlaybackActivity; its actionId picks which activity
 * operation runs when invoked. The operations are scheduling a retry, replaying the current
 * program, refocusing controls and dropping a closed dialog, hiding the error, stepping to the
 * previous or next channel, reading the control view's focusability, or advancing to the next
 * channel with wraparound. Every branch except the focusability read returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import java.util.Objects;

import ua.lormelor.androidtv.playback.TvPlaybackActivity;
import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.ChannelCategory;
import ua.lormelor.common.models.Program;

public final class TvPlaybackAction implements Function0 {
    public final byte actionId;
    public final TvPlaybackActivity activity;

    public TvPlaybackAction(TvPlaybackActivity tvPlaybackActivity, byte actionId) {
        this.actionId = actionId;
        this.activity = tvPlaybackActivity;
    }

    @Override 
    public final Object invoke() {
        byte b = this.actionId;
        Unit unit = Unit.INSTANCE;
        TvPlaybackActivity tvPlaybackActivity = this.activity;
        // Ids 5 and 11, and any unlisted id, fall to the default, which replays currentChannel
        // through playChannelChecked.
        switch (b) {
            case 1:
                tvPlaybackActivity.scheduleRetry(false);
                return unit;
            case 2:
                Program program = tvPlaybackActivity.currentProgram;
                // With no current program this action does nothing.
                if (program != null) {
                    tvPlaybackActivity.playProgram(program, true);
                }
                return unit;
            case 3:
                tvPlaybackActivity.focusControls();
                // Each dialog action first refocuses the controls, then clears only its own dialog
                // field, so the other dialog references stay as they are.
                tvPlaybackActivity.subtitleDialog = null;
                return unit;
            case 4:
                tvPlaybackActivity.setErrorVisible(false);
                return unit;
            case 6:
                tvPlaybackActivity.focusControls();
                tvPlaybackActivity.audioTrackDialog = null;
                return unit;
            case 7:
                tvPlaybackActivity.focusControls();
                tvPlaybackActivity.speedDialog = null;
                return unit;
            case 8:
                tvPlaybackActivity.playPreviousChannel();
                return unit;
            case 9:
                tvPlaybackActivity.playNextChannel();
                return unit;
            case 10: {
                TvPlaybackBinding binding = tvPlaybackActivity.binding;
                // An uninitialized binding makes Intrinsics.throwUninitializedProperty throw,
                // naming "binding".
                if (binding == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                // The only branch that returns a value other than Unit: the control view's
                // focusability as a boxed int.
                return binding.control.getDescendantFocusability();
            }
            case 12: {
                List channelList = tvPlaybackActivity.channelList;
                // indexOf gives −1 when the list is null or lacks currentChannel, so the +1 points
                // at index 0. Example: list A, B, C with current C gives 3, getOrNull returns
                // null, and the code wraps to A.
                int indexOf = (channelList != null ? channelList.indexOf(tvPlaybackActivity.currentChannel) : -1) + 1;
                List channelList2 = tvPlaybackActivity.channelList;
                Channel channel2 = channelList2 != null ? (Channel) CollectionsKt.getOrNull(channelList2, indexOf) : null;
                if (channel2 == null) {
                    List channelList3 = tvPlaybackActivity.channelList;
                    channel2 = channelList3 != null ? (Channel) CollectionsKt.firstOrNull(channelList3) : null;
                }
                // When the list is null or empty, the list is reloaded from the view model's
                // current category; Objects.requireNonNull throws if that category is null.
                if (channel2 == null) {
                    tvPlaybackActivity.currentCategory = tvPlaybackActivity.getPlaybackViewModel().getCurrentCategory();
                    tvPlaybackActivity.getPlaybackViewModel();
                    ChannelCategory channelCategory = tvPlaybackActivity.currentCategory;
                    Objects.requireNonNull(channelCategory);
                    tvPlaybackActivity.channelList = ChannelViewModel.channelsOf(channelCategory);
                    channel2 = (Channel) CollectionsKt.firstOrNull(tvPlaybackActivity.channelList);
                }
                // After switching, the neighbours of the new channel go to the channel switcher,
                // with null at either end; e.g. playing A in A, B, C passes null and B.
                if (channel2 != null) {
                    tvPlaybackActivity.playChannelChecked(channel2);
                    List channelList5 = tvPlaybackActivity.channelList;
                    int indexOf2 = channelList5.indexOf(channel2);
                    List channelList6 = tvPlaybackActivity.channelList;
                    Channel channel3 = (Channel) CollectionsKt.getOrNull(channelList6, indexOf2 - 1);
                    List channelList7 = tvPlaybackActivity.channelList;
                    Channel channel4 = (Channel) CollectionsKt.getOrNull(channelList7, indexOf2 + 1);
                    TvPlaybackBinding binding = tvPlaybackActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    binding.channelSwitching.updateChannels(channel3, channel4);
                } else {
                    // If no channel is found even after the reload, the activity finishes.
                    tvPlaybackActivity.finish();
                }
                return unit;
            }
            case 13:
                tvPlaybackActivity.scheduleRetry(false);
                return unit;
            default:
                tvPlaybackActivity.playChannelChecked(tvPlaybackActivity.currentChannel);
                return unit;
        }
    }
}

/*
 * Kotlin Function1 callbacks for the TV playback screen, with mode choosing the action. Mode 0
 * applies a chosen audio language, 1 sets playback speed, 2 switches the channel category and 3
 * records new channel info. Each case reads or changes fields of the held activity and returns
 * Unit; modes above 3 do nothing.
 */
package unnamed;

import android.preference.PreferenceManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.util.List;

import ua.lormelor.androidtv.playback.TvPlaybackActivity;
import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.ChannelCategory;
import ua.lormelor.common.models.ChannelInfo;

public final class TvPlaybackCallback implements Function1 {
	public final byte mode;
	public final TvPlaybackActivity activity;

	public TvPlaybackCallback(TvPlaybackActivity tvPlaybackActivity, byte mode) {
		this.mode = mode;
		this.activity = tvPlaybackActivity;
	}

	@Override
	public final Object invoke(Object object) {
		// Grid position used when the current channel is not found in the chosen category.
		int index = 0;
		Unit unitC = Unit.INSTANCE;
		TvPlaybackActivity tvPlaybackActivity = this.activity;
		switch (mode) {
			case 0:
			// The chosen language is saved per channel, under a key ending in the channel id.
			// Playback then reloads with it, at 0 in AIR mode and otherwise at the player's
			// getCurrentPosition() value.
			String lang = (String) object;
			// A null language throws here, before anything is saved or reloaded.
			lang.getClass();
			Logger3.d(new Object[0]);
			Channel channel = tvPlaybackActivity.currentChannel;
			if (channel != null) {
				PreferenceManager.getDefaultSharedPreferences(tvPlaybackActivity).edit().putString("ua.lormelor.androidtv.audio_track_id_" + channel.getId(), lang).apply();
			}
			VideoPlayer videoPlayer = tvPlaybackActivity.playerController;
			if (videoPlayer != null) {
				videoPlayer.reloadWithSubtitles(tvPlaybackActivity.playbackType == ContentMode.AIR ? 0L : videoPlayer.getCurrentPosition(), lang);
				return unitC;
			}
			return unitC;
			case 1:
			// The argument must be an Integer; any other type throws ClassCastException.
			tvPlaybackActivity.setPlaybackSpeed(((Integer) object).intValue());
			return unitC;
			case 2:
			ChannelCategory category = (ChannelCategory) object;
			category.getClass();
			// The category is remembered and the list title and contents are replaced. The grid
			// then scrolls to the current channel; for example, a current channel third in the
			// list gives position 2, and a channel missing from the list gives 0.
			tvPlaybackActivity.previousCategory = category;
			tvPlaybackActivity.getPlaybackViewModel();
			List list = ChannelViewModel.channelsOf(category);
			String string = category.getName();
			string.getClass();
			tvPlaybackActivity.setupChannelList(string, list);
			int indexOf = list.indexOf(tvPlaybackActivity.currentChannel);
			if (indexOf >= 0) {
				index = indexOf;
			}
			TvPlaybackBinding tvPlaybackBinding = tvPlaybackActivity.binding;
			if (tvPlaybackBinding != null) {
				tvPlaybackBinding.grid.scrollToPosition(index);
				return unitC;
			}
			// A binding that was never set raises Kotlin's uninitialized-property error, and that
			// call always throws, so the throw null after it is never reached.
			kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
			case 3:
			ChannelInfo info = (ChannelInfo) object;
			tvPlaybackActivity.currentChannelInfo = info;
			// Track switching counts as available only with more than one audio track, so a single
			// track leaves it false. A null info clears both the stored info and the flag without
			// refreshing the track buttons.
			tvPlaybackActivity.hasAudioTracks = info != null && info.getAudioTracks().size() > 1;
			if (info != null) {
				tvPlaybackActivity.updateTrackButtons();
			}
			return unitC;
		}
		return unitC;
	}
}

/*
 * Packs several small UI follow-ups into one Runnable. They cover restoring focus to a dialog
 * button, setting up a dialog's scroll view, switching the player to a chosen bitrate, and
 * refreshing a graphic background from an image URL, a channel stream or a video. The background
 * cases cancel the widget's previous task or job and post a delayed action on its handler one
 * minute later.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import ua.lormelor.androidtv.modules.vod.VideoPlayerActivity;
import ua.lormelor.androidtv.widget.WidgetBack;
import ua.lormelor.androidtv.widget.WidgetDialogButton;
import ua.lormelor.androidtv.widget.WidgetGraphicBackground;
import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.vod.Bitrate;
import ua.lormelor.common.models.vod.Stream;
import ua.lormelor.common.models.vod.Video;

/**
 * Runnable whose selector picks one of six actions on target and argument. Each case casts
 * both values, so a selector paired with the wrong types fails with ClassCastException.
 */
public final class DeferredAction2 implements Runnable {
	/**
	 * Values other than 0, 2, 3, 10 and 11 all fall through to the video case in default.
	 */
	public final byte selector;
	public final Object target;
	public final Object argument;

	public DeferredAction2(Object target, Object argument, byte selector) {
		this.selector = selector;
		this.target = target;
		this.argument = argument;
	}

	@Override
	public final void run() {
		switch (selector) {
			case 0: {
				Ref.BooleanRef focusPending = (Ref.BooleanRef) target;
				View button = (WidgetDialogButton) argument;
				// Focus moves only while the shared flag is set, and the flag is cleared either
				// way, so only the first run that shares this BooleanRef requests focus.
				if (focusPending.element) {
					button.requestFocus();
				}
				focusPending.element = false;
				return;
			}

			case 2: {
				ScrollView view = (ScrollView) target;
				MultiModeDialog holder = (MultiModeDialog) argument;
				// Content that can still scroll down hides the scrollbar and hands focus handling
				// to a listener. Otherwise the view stops taking focus and the back widget points
				// down-focus at itself, so pressing down stays on it.
				if (view.canScrollVertically(1)) {
					view.setVerticalScrollBarEnabled(false);
					view.setOnFocusChangeListener(new FocusChangeListener(view, (byte) 4));
				} else {
					View back = (WidgetBack) holder.binding;
					back.setNextFocusDownId(back.getId());
					view.setFocusable(false);
				}
				return;
			}

			case 3: {
				VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) target;
				Bitrate bitrate = (Bitrate) argument;
				Stream stream = videoPlayerActivity.stream;
				stream.getClass();
				List<Bitrate> bitrates = stream.getBitrates();
				// The index is -1 when the stream has no bitrate list or the bitrate is not in it.
				// stream must be non-null, or getClass() throws first.
				videoPlayerActivity.selectedStreamIndex = bitrates != null ? bitrates.indexOf(bitrate) : -1;
				videoPlayerActivity.startPlayback(bitrate.getStream(), bitrate.getLicense());
				return;
			}

			case 10: {
				WidgetGraphicBackground background = (WidgetGraphicBackground) target;
				String url = (String) argument;
				// Glide loads the URL as a bitmap, and the callback receives the result for this
				// background widget.
				RequestBuilder<Bitmap> request = Glide.with(background.getContext()).asBitmap().load(url);
				request.into(new ChannelLoadCallback(background, (byte) 1));
				return;
			}

			case 11: {
				WidgetGraphicBackground background = (WidgetGraphicBackground) target;
				Channel channel = (Channel) argument;
				StreamTask pendingTask = background.pendingTask;
				// Cancelling the earlier stream task before starting a new one leaves only the
				// latest channel request running for this widget.
				if (pendingTask != null) {
					pendingTask.cancel();
				}
				(background.pendingTask = new StreamTask(channel.getSource().stream.getUrl(), null)).execute(new q74(background, channel, (byte) 7));
				// 60000 ms is one minute.
				background.handler.postDelayed(new DelayedAction(background, (byte) 1), 60000L);
				return;
			}

			default: {
				WidgetGraphicBackground background = (WidgetGraphicBackground) target;
				Video video = (Video) argument;
				// The previous job is cancelled and replaced before launch, so a coroutine started
				// earlier for this widget under that job is cancelled before the new one begins on
				// the main dispatcher.
				background.currentJob.cancel(null);
				Job job = background.currentJob = JobKt.Job(null);
				CoroutineDispatcher mainDispatcher = Dispatchers.getMain();
				mainDispatcher.getClass();
				BuildersKt.launch(CoroutineScopeKt.CoroutineScope(mainDispatcher.plus(job)), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ActionSuspendLambda(video, background, null, (byte) 11));
				background.handler.postDelayed(new DelayedAction(background, (byte) 0), 60000L);
				return;
			}
		}
	}
}

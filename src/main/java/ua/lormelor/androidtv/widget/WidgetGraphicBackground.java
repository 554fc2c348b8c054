/*
 * Runs a screen background made of a still image and an optional preview video. setBgImage and
 * setChannelBgImage change the image through bgHandler with a short debounce, and a ValueAnimator
 * running from 1.0 to 1.1 over two seconds reports to an update listener. playChannel and
 * playVideo check the background-video preference and content limits, remember the item in
 * currentItem and post a deferred action on handler after 3 s. prepareMedia creates the
 * VideoPlayer on first use, bound to the surface view, and starts loading with play-when-ready.
 * release, resetPlayback and onDetachedFromWindow cancel pending callbacks, the job and the
 * player, and since both handlers use the main looper, all posted work runs on the UI thread.
 */
package ua.lormelor.androidtv.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import ua.lormelor.androidtv.R;
import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.vod.Video;
import ua.lormelor.common.models.vod.VodAge;

import unnamed.AnimationUpdateListener;
import unnamed.AppInfo;
import unnamed.ChannelViewModel;
import unnamed.DeferredAction2;
import unnamed.StreamTask;
import unnamed.GraphicBackgroundViews;
import unnamed.LazyViewModelInitializer;
import unnamed.Logger3;
import unnamed.MultiCallbackAdapter;
import unnamed.PreferenceUtils;
import unnamed.ProfileSettingsFragment;
import unnamed.VideoPlayer;
import unnamed.VodPlaybackViewModel;

public final class WidgetGraphicBackground extends FrameLayout {
    /**
     * Coroutine job cancelled by release, resetPlayback and on detach; it starts as a fresh job
     * with no parent.
     */
    public Job currentJob;
    /**
     * Created lazily in prepareMedia and set back to null whenever it is released, so null means
     * no player exists.
     */
    public VideoPlayer mediaPlayer;
    /**
     * Carries only the delayed playback actions; each play request clears it first, so only the
     * latest request stays queued.
     */
    public final Handler handler;
    public final ValueAnimator zoomAnimator;
    public String bgImage;
    /**
     * Wall-clock time in ms of the last non-empty image change, used by setBgImage to choose the
     * debounce delay.
     */
    public long lastBgImageTime;
    /**
     * Kept apart from handler so that clearing playback callbacks does not drop a pending image
     * change, and the reverse.
     */
    public final Handler bgHandler;
    /**
     * Age ratings matched by title in playVideo to read their autoplay flag; starts as an empty
     * list.
     */
    public List<VodAge> ages;
    public final Lazy tvViewModel$delegate;
    public final Lazy videoViewModel$delegate;
    public StreamTask pendingTask;
    /**
     * Last item accepted by playChannel or playVideo: a Channel, a Video or null. replayCurrent
     * restarts it and release clears it.
     */
    public Object currentItem;
    public boolean mediaPrepared;
    /**
     * Must be true for prepareMedia to load anything; when it is false, prepareMedia releases
     * playback instead.
     */
    public boolean canPlay;
    public final GraphicBackgroundViews views;
    public final MultiCallbackAdapter playerListener;

    public WidgetGraphicBackground(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);

        LayoutInflater.from(context).inflate(R.layout.widget_graphic_background, this);

        int viewId = R.id.background_image;
        final ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(this, viewId);
        if (backgroundImage != null) {
            viewId = R.id.surface_view;
            final SurfaceView surfaceView = (SurfaceView) ViewBindings.findChildViewById(this, viewId);
            if (surfaceView != null) {
                this.views = new GraphicBackgroundViews(this, backgroundImage, surfaceView, (byte) 8);

                // Both view models are created only when first read through the getters below, not
                // during construction.
                final LazyViewModelInitializer videoViewModelInitializer = new LazyViewModelInitializer(this, (byte) 0);
                this.videoViewModel$delegate = LazyKt.lazy(videoViewModelInitializer);

                final LazyViewModelInitializer tvViewModelInitializer = new LazyViewModelInitializer(this, (byte) 1);
                this.tvViewModel$delegate = LazyKt.lazy(tvViewModelInitializer);

                this.ages = CollectionsKt.emptyList();
                this.handler = new Handler(Looper.getMainLooper());
                this.bgHandler = new Handler(Looper.getMainLooper());
                this.currentJob = JobKt.Job((Job) null);
                this.bgImage = "";

                // Animates a float from 1.0 to 1.1 over 2000 ms and passes each frame to the
                // listener added below; setBgImage and detaching both cancel it.
                this.zoomAnimator = ValueAnimator.ofFloat(1.0F, 1.1F);
                if (this.zoomAnimator != null) {
                    this.zoomAnimator.setDuration(2000L);
                }

                final ValueAnimator zoomAnimator = this.zoomAnimator;
                if (zoomAnimator != null) {
                    final ValueAnimator.AnimatorUpdateListener updateListener =
                            new AnimationUpdateListener(this, (byte) 5);
                    zoomAnimator.addUpdateListener(updateListener);
                }

                this.playerListener = new MultiCallbackAdapter(this, false);
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(viewId)));
    }

    /**
     * Static accessor that lets other classes reach the private lazy getter; the first call
     * creates the view model.
     */
    public static final VodPlaybackViewModel videoViewModelOf(final WidgetGraphicBackground widgetGraphicBackground) {
        return widgetGraphicBackground.getVideoViewModel();
    }

    private final ChannelViewModel getTvViewModel() {
        return (ChannelViewModel) this.tvViewModel$delegate.getValue();
    }

    private final VodPlaybackViewModel getVideoViewModel() {
        return (VodPlaybackViewModel) this.videoViewModel$delegate.getValue();
    }

    /**
     * A null channel schedules nothing. Playback is queued only when the background-video
     * preference is on (a second key is read when AppInfo.createTabBackground is true) and the
     * channel is neither adult nor unavailable.
     */
    public final void playChannel(final Channel channel) {
        if (channel != null) {
            channel.getName();
        }
        Logger3.log(new Object[0]);

        if (channel != null) {
            final SharedPreferences preferences = PreferenceUtils.getPreferences(this.getContext());
            if (preferences.getBoolean(AppInfo.createTabBackground
                                    ? "ua.lormelor.androidtv.settings.play_background_video_key.lormelor.kids"
                                    : "ua.lormelor.androidtv.settings.play_background_video_key.lormelor", ProfileSettingsFragment.DEFAULT_BACKGROUND_VIDEO)
                    && !channel.isAdult() && channel.isAvailable()) {
                this.currentItem = channel;
                // Background playback starts only after a short delay
                this.handler.removeCallbacksAndMessages(null);
                // Earlier pending actions were removed just before, so switching channels within 3
                // s replaces the queued action; e.g. calls at 0 s and 2 s leave one action, due at
                // 5 s.
                this.handler.postDelayed(new DeferredAction2(this, channel, (byte) 11), 3000L);
            }
        }
    }

    /**
     * Re-requests the remembered item through the matching play method, which applies the same
     * checks and delay again; a null item does nothing.
     */
    public final void replayCurrent() {
        final Object item = this.currentItem;
        if (item instanceof Channel) {
            this.playChannel((Channel) item);
        } else if (item instanceof Video) {
            this.playVideo((Video) item);
        }
    }

    /**
     * Uses the same preference gate and 3 s delay as playChannel, with video checks in this order:
     * an adult video while a non-empty PIN is stored, an age of exactly "21+", then the autoplay
     * flag of the matching entry in ages. Any one of them stops the request before currentItem
     * changes.
     */
    public final void playVideo(final Video video) {
        if (video != null) {
            video.getId();
        }
        if (video != null) {
            video.getTitle();
        }
        Logger3.log(new Object[0]);

        if (video != null
                && PreferenceUtils.getPreferences(this.getContext())
                .getBoolean(AppInfo.createTabBackground
                                    ? "ua.lormelor.androidtv.settings.play_background_video_key.lormelor.kids"
                                    : "ua.lormelor.androidtv.settings.play_background_video_key.lormelor", ProfileSettingsFragment.DEFAULT_BACKGROUND_VIDEO)) {

            // Adult content is not autoplayed while an adult PIN is set
            if (video.isAdult()) {
                final String adultPin = PreferenceUtils.getPreferences(this.getContext()).getString("ua.lormelor.androidtv.settings.adult_pin", "");
                if (adultPin != null && adultPin.length() != 0) {
                    return;
                }
            }

            if (Intrinsics.areEqual(video.getAge(), "21+")) {
                return;
            }

            video.getTitle();
            Logger3.log();

            // Only the first entry of ages whose title equals the age counts. An empty list leaves age null,
            // which allows autoplay.
            VodAge age = null;
            final Iterator<VodAge> iterator = this.ages.iterator();
            while (iterator.hasNext()) {
                final VodAge it = iterator.next();
                if (Intrinsics.areEqual(it.getTitle(), video.getAge())) {
                    age = it;
                    break;
                }
            }

            Objects.toString(age);
            Logger3.log(new Object[0]);

            // An unknown age rating does not block autoplay
            if (age != null && !age.getAutoplay()) {
                return;
            }

            // Only a video that passed every check becomes currentItem, replacing a channel if one
            // was remembered.
            this.currentItem = video;
            this.handler.removeCallbacksAndMessages(null);
            this.handler.postDelayed(new DeferredAction2(this, video, (byte) 12), 3000L);
        }
    }

    /**
     * A null URL or a false canPlay loads nothing and calls release(), which also forgets
     * currentItem. Otherwise mediaPrepared is reset to false and the existing player is reused for
     * each new URL.
     */
    public final void prepareMedia(final String urlString) {
        if (urlString != null && this.canPlay) {
            "prepareMediaForPlaying ".concat(urlString);
            Logger3.log(new Object[0]);
            this.mediaPrepared = false;
            // On first use the player is created, initialized against the surface view, and given
            // playerListener as its loadControl.
            if (this.mediaPlayer == null) {
                Logger3.log();
                final VideoPlayer player = this.mediaPlayer = new VideoPlayer();
                final Context context = this.getContext();
                player.initialize(context, (SurfaceView) this.views.surfaceView);
                this.mediaPlayer.loadControl = this.playerListener;
            }

            final VideoPlayer loadingPlayer = this.mediaPlayer;
            if (loadingPlayer != null) {
                loadingPlayer.load(urlString, null, false, false);
            }

            final VideoPlayer startingPlayer = this.mediaPlayer;
            if (startingPlayer != null) {
                // Playback starts as soon as the player is ready, with no further call needed.
                startingPlayer.setPlayWhenReady(true);
            }
        } else {
            this.release();
        }
    }

    /**
     * Full teardown: cancels the pending StreamTask, queued play actions and the job, releases the
     * player, forgets currentItem and makes the surface fully transparent. bgHandler is left
     * alone, so a pending image change still applies.
     */
    public final void release() {
        Logger3.log(new Object[0]);
        final StreamTask pendingTask = this.pendingTask;
        if (pendingTask != null) {
            pendingTask.cancel();
        }

        this.handler.removeCallbacksAndMessages(null);
        this.currentJob.cancel(null);

        final VideoPlayer player = this.mediaPlayer;
        if (player != null) {
            player.release();
        }

        this.currentItem = null;
        this.mediaPlayer = null;
        ((SurfaceView) this.views.surfaceView).setAlpha(0.0F);
    }

    /**
     * Same teardown as release except that currentItem is kept, so replayCurrent can later restart
     * the same channel or video.
     */
    public final void resetPlayback() {
        Logger3.log(new Object[0]);
        final StreamTask pendingTask = this.pendingTask;
        if (pendingTask != null) {
            pendingTask.cancel();
        }

        this.handler.removeCallbacksAndMessages(null);
        this.currentJob.cancel(null);

        final VideoPlayer player = this.mediaPlayer;
        if (player != null) {
            player.release();
        }

        this.mediaPlayer = null;
        ((SurfaceView) this.views.surfaceView).setAlpha(0.0F);
    }

    public final List<VodAge> getAges() {
        return ages;
    }

    public final boolean getCanPlay() {
        return canPlay;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        // Clears both handlers, releases the player, cancels the job and stops the animator before
        // the superclass call; currentItem is kept.
        this.handler.removeCallbacksAndMessages(null);
        this.bgHandler.removeCallbacksAndMessages(null);
        final VideoPlayer player = this.mediaPlayer;
        if (player != null) {
            player.release();
        }

        this.mediaPlayer = null;
        this.currentJob.cancel(null);

        final ValueAnimator zoomAnimator = this.zoomAnimator;
        if (zoomAnimator != null) {
            zoomAnimator.cancel();
        }

        super.onDetachedFromWindow();
    }

    /**
     * Stores the list as given; the next playVideo searches this list.
     */
    public final void setAges(final List<VodAge> value) {
        this.ages = value;
    }

    /**
     * The value must be non-null, since it is concatenated and compared before any check. Setting
     * the same string again does nothing, and an empty string cancels any pending change and
     * clears the bitmap at once.
     */
    public final void setBgImage(final String value) {
        "setBgImage ".concat(value);
        Logger3.log(new Object[0]);
        if (!value.equals(this.bgImage)) {
            final ValueAnimator zoomAnimator = this.zoomAnimator;
            if (zoomAnimator != null) {
                zoomAnimator.cancel();
            }

            this.bgImage = value;
            if (value.length() == 0) {
                this.bgHandler.removeCallbacksAndMessages(null);
                ((ImageView) this.views.backgroundImage).setImageBitmap(null);
            } else {
                // Delay the change when images are switched in quick succession
                final long delay = System.currentTimeMillis() - this.lastBgImageTime < 500L ? 300L : 0L;
                // The time is recorded after the delay is computed, so the gap is measured from
                // the previous non-empty change; e.g. changes at 1000 ms and 1200 ms differ by 200
                // < 500, so the second waits 300 ms, while a change 800 ms later goes out at once.
                this.lastBgImageTime = System.currentTimeMillis();
                final Handler bgHandler = this.bgHandler;
                bgHandler.removeCallbacksAndMessages(null);
                // Any earlier queued image change is removed first, so only the newest image is
                // applied.
                bgHandler.postDelayed(new DeferredAction2(this, value, (byte) 10), delay);
            }
        }
    }

    public final void setCanPlay(final boolean value) {
        this.canPlay = value;
    }

    /**
     * A channel without a splash gives an empty string, which clears the background rather than
     * keeping the previous channel's image.
     */
    public final void setChannelBgImage(final Channel channel) {
        channel.getSplash();
        Logger3.log(new Object[0]);

        String splash = channel.getSplash();
        if (splash == null) {
            splash = "";
        }

        this.setBgImage(splash);
    }

    /**
     * Code-only constructor with no attributes.
     */
    public WidgetGraphicBackground(final Context context) {
        this(context, null);
    }
}

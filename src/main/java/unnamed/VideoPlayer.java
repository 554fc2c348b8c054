/*
 * Wraps a media3 ExoPlayer that plays HLS or DASH streams on a SurfaceView. initialize must run
 * before any load: it stores the Context that load$default needs and builds a player with an
 * adaptive track selector, releasing the previous one. load, prepare and reloadWithSubtitles all
 * end in load$default. It records the URL and flags, builds a MediaItem with a Device-Uuid header
 * and optional Widevine DRM, and hands the player a DASH or HLS source. The query and control
 * methods return neutral values or do nothing while no player exists, and release drops the player
 * and the per-stream state.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.SurfaceView;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.hls.playlist.DefaultHlsPlaylistTracker;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class VideoPlayer {
   public Context context;
   public long seekPosition;
   public String currentUrl;
   /**
    * Set only in the HLS branch of load$default, to media3's default load-error policy, which is
    * then passed to the HLS factory; release clears it.
    */
   public LoadErrorHandlingPolicy dataSourceFactory;
   public ExoPlayer player;
   public PlayerEventListener playerEventListener;
   /**
    * One instance serves every player: initialize removes it from the old player and adds it to
    * each new one, and release removes it too.
    */
   public final PlaybackEventHandler playerListener;
   public MultiCallbackAdapter loadControl;
   public VideoSize videoSize;
   /**
    * Height of the format picked by a single-track setTrackSelection call; null after a
    * multi-track choice.
    */
   public Integer selectedHeight;
   /**
    * Set true on the first initialize and whenever load$default sees a new URL; nothing in this
    * class sets it back to false.
    */
   public boolean sourceChanged;
   public boolean playWhenReady;
   public int playbackState;
   /**
    * status and trackingSubs keep the last load's flags so reloadWithSubtitles can repeat them.
    */
   public boolean status;
   public TrackItems drmSessionManager;
   public List subtitles;
   public String subtitlesLabel;
   public boolean trackingSubs;
   public Tracks.Group util_track_selector;
   public OverlayView videoStateObserver;

   public VideoPlayer() {
      // Starting from an empty URL makes any non-empty first load count as a new source.
      this.currentUrl = "";
      this.subtitles = Collections.EMPTY_LIST;
      this.playerListener = new PlaybackEventHandler(this, (byte)0);
   }

   /** The video track group of the playing stream (catchup quality choice); null before tracks are known. */
   public final Tracks.Group getCatchupStream() {
      return this.util_track_selector;
   }

   /**
    * These getters report 0 while no player exists; getPlaybackState reports 1 and the boolean
    * queries report false.
    */
   public final long getBufferedPosition() {
      ExoPlayer exoPlayer = this.player;
      long position;
      if (exoPlayer != null) {
         position = exoPlayer.getBufferedPosition();
      } else {
         position = 0L;
      }

      return position;
   }

   /** Stops playback; reset also drops the media items. */
   public final void stop(boolean reset) {
      ExoPlayer exoPlayer = this.player;
      if (exoPlayer != null) {
         exoPlayer.stop();
         if (reset) exoPlayer.clearMediaItems();
      }
   }

   public final long getCurrentPosition() {
      ExoPlayer exoPlayer = this.player;
      long position;
      if (exoPlayer != null) {
         position = exoPlayer.getCurrentPosition();
      } else {
         position = 0L;
      }

      return position;
   }

   public final long getDuration() {
      ExoPlayer exoPlayer = this.player;
      long duration;
      if (exoPlayer != null) {
         duration = exoPlayer.getDuration();
      } else {
         duration = 0L;
      }

      return duration;
   }

   public final int getPlaybackState() {
      ExoPlayer exoPlayer = this.player;
      int state;
      if (exoPlayer != null) {
         state = exoPlayer.getPlaybackState();
      } else {
         // 1 equals Player.STATE_IDLE.
         state = 1;
      }

      return state;
   }

   /**
    * Each call releases any previous player and builds a new one. sourceChanged is set only when no
    * player existed before.
    */
   public final void initialize(Context context, SurfaceView surfaceView) {
      // load$default reads this Context for the user agent and fails with NullPointerException if
      // initialize never ran.
      this.context = context;
      if (this.player == null) {
         this.sourceChanged = true;
      }

      // A fresh selector per player, so the track-selection parameters of a replaced player do not
      // carry over.
      AdaptiveTrackSelection.Factory selectionFactory = new AdaptiveTrackSelection.Factory();
      DefaultTrackSelector trackSelector = new DefaultTrackSelector(context, selectionFactory);
      if (this.player != null) {
         this.player.removeAnalyticsListener(this.playerListener);
         this.player.release();
      }
      ExoPlayer.Builder builder = new ExoPlayer.Builder(context);
      // The builder can be used only once.
      builder.setTrackSelector(trackSelector);
      (this.player = builder.build()).setVideoSurfaceView(surfaceView);
      ExoPlayer exoPlayer = this.player;
      exoPlayer.addAnalyticsListener(this.playerListener);
   }

   /** Prepares url (with its DRM licence URL, if any) without tracking or status reporting. */
   public final void prepare(String url, String drmLicenseUrl, CoroutineScope scope, String subtitlesLabel) {
      // Mask 96 sets bits 32 and 64, so trackingSubs and status fall back to false while the
      // licence URL and label are used as given.
      load$default(this, url, drmLicenseUrl, scope, subtitlesLabel, false, false, 96);
   }

   public final boolean isLoading() {
      ExoPlayer exoPlayer = this.player;
      boolean loading;
      if (exoPlayer != null) {
         loading = exoPlayer.isLoading();
      } else {
         loading = false;
      }

      return loading;
   }

   public final boolean isPlaying() {
      ExoPlayer exoPlayer = this.player;
      boolean playing;
      if (exoPlayer != null) {
         if (exoPlayer.isPlaying()) {
            playing = true;
         } else {
            playing = false;
         }
      } else {
         playing = false;
      }

      return playing;
   }

   public final void load(String url, String subtitlesLabel, boolean trackingSubs, boolean status) {
      // Rejects a null url with NullPointerException before anything is changed.
      url.getClass();
      // Mask 6 sets bits 2 and 4: bit 2 drops the DRM licence, and bit 4 has no branch in
      // load$default; the label and both flags are used as given.
      load$default(this, url, null, CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), subtitlesLabel, trackingSubs, status, 6);
   }

   public final void reloadWithSubtitles(long positionMs, String subtitlesLabel) {
      // The URL is unchanged, so this reload leaves sourceChanged as it was; the new source
      // replaces the old one and playback restarts from its default position.
      load(this.currentUrl, subtitlesLabel, this.trackingSubs, this.status);
      // The seek follows prepare on the new source; a position of 0 or less skips it and keeps
      // that default start.
      if (positionMs > 0L) {
         ExoPlayer exoPlayer = this.player;
         if (exoPlayer != null) {
            exoPlayer.seekTo(exoPlayer.getCurrentMediaItemIndex(), positionMs);
         }
      }
   }

   /**
    * The listener is removed before the player is released, so the released player gives no
    * further callbacks here.
    */
   public final void release() {
      Object[] logArgs = new Object[0];
      Logger3.log(logArgs);
      // An empty URL makes the next load count as a new source.
      this.currentUrl = "";
      this.playerEventListener = null;
      ExoPlayer exoPlayer = this.player;
      if (exoPlayer != null) {
         exoPlayer.removeAnalyticsListener(this.playerListener);
      }

      exoPlayer = this.player;
      if (exoPlayer != null) {
         exoPlayer.release();
      }

      // With player null the getters fall back to their defaults, and the next initialize sets
      // sourceChanged again.
      this.player = null;
      this.dataSourceFactory = null;
      this.subtitlesLabel = null;
      this.videoStateObserver = null;
   }

   public final void seekTo(long positionMs) {
      ExoPlayer exoPlayer = this.player;
      if (exoPlayer != null) {
         exoPlayer.seekTo(exoPlayer.getCurrentMediaItemIndex(), positionMs);
      }

   }

   public final void setPlayWhenReady(boolean playWhenReady) {
      ExoPlayer exoPlayer = this.player;
      if (exoPlayer != null) {
         exoPlayer.setPlayWhenReady(playWhenReady);
      }

   }

   public final float setPlaybackSpeed(int speedIndex) {
      // Maps the selected speed option to its rate; unknown options play at normal speed.
      float speed;
      // Example: 0 gives 0.25, 2 gives 0.75, 4 gives 1.25 and 7 gives 2.0; 3 has no case of its
      // own and gives 1.0.
      if (speedIndex != 0) {
         if (speedIndex != 1) {
            if (speedIndex != 2) {
               if (speedIndex != 4) {
                  if (speedIndex != 5) {
                     if (speedIndex != 6) {
                        if (speedIndex != 7) {
                           speed = 1.0F;
                        } else {
                           speed = 2.0F;
                        }
                     } else {
                        speed = 1.75F;
                     }
                  } else {
                     speed = 1.5F;
                  }
               } else {
                  speed = 1.25F;
               }
            } else {
               speed = 0.75F;
            }
         } else {
            speed = 0.5F;
         }
      } else {
         speed = 0.25F;
      }

      ExoPlayer exoPlayer = this.player;
      if (exoPlayer != null) {
         PlaybackParameters currentParameters = exoPlayer.getPlaybackParameters();
         if (currentParameters != null) {
            // The current pitch is carried over, so only the speed changes.
            float pitch = currentParameters.pitch;
            ExoPlayer target = this.player;
            if (target != null) {
               PlaybackParameters parameters = new PlaybackParameters(speed, pitch);
               // The player changes nothing when the parameters are the same.
               target.setPlaybackParameters(parameters);
            }
         }
      }

      // The mapped speed is returned even when no player exists to apply it.
      return speed;
   }

   public final void setTrackSelection(List selection) {
      // selection holds track indices within util_track_selector's group; a null list throws, and
      // an empty list, no player or no group returns without change.
      selection.getClass();
      if (this.player != null) {
         Tracks.Group trackSelector = this.util_track_selector;
         if (trackSelector != null) {
            TrackGroup trackGroups = trackSelector.getMediaTrackGroup();
            if (!selection.isEmpty()) {
               if (selection.size() > 1) {
                  this.selectedHeight = null;
               } else {
                  int selectedIndex = ((Number)CollectionsKt.first(selection)).intValue();
                  int groupCount = trackSelector.length;

                  // Example: selection [2] in a group of four stores the height of format 2; an
                  // index outside the group leaves selectedHeight as it was.
                  for(int index = 0; index < groupCount; ++index) {
                     if (index == selectedIndex) {
                        Format format = trackGroups.getFormat(index);
                        this.selectedHeight = format.height;
                     }
                  }
               }

               ExoPlayer exoPlayer = this.player;
               exoPlayer.getClass();
               ExoPlayer currentPlayer = this.player;
               TrackSelectionParameters parameters = currentPlayer.getTrackSelectionParameters();
               TrackSelectionParameters.Builder builder = parameters.buildUpon();
               // The override limits this group's track type to the listed tracks and replaces any
               // earlier override for that type.
               builder.setOverrideForType(new TrackSelectionOverride(trackGroups, selection));
               exoPlayer.setTrackSelectionParameters(builder.build());
               return;
            }
         }
      }
   }

   public final void setVolume(float volume) {
      ExoPlayer exoPlayer = this.player;
      if (exoPlayer != null) {
         // Out-of-range input is clamped by the player: 1.4 becomes 1.0 and -0.2 becomes 0.0.
         exoPlayer.setVolume(volume);
      }
   }

   /**
    * Applies the defaults chosen by mask, records the URL and flags, then builds and prepares a
    * DASH or HLS source for the current player.
    */
   public static void load$default(VideoPlayer videoPlayer, String url, String drmLicenseUrl, CoroutineScope scope, String subtitlesLabel, boolean trackingSubs, boolean status, int mask) {
      String requestUrl = url;
      MediaSource mediaSource = null;
      // Bits of the mask mark arguments that fall back to their defaults.
      String licenseUrl;
      // Bit 2 drops the DRM licence URL, 16 the label, 32 trackingSubs and 64 status; bits 1, 4
      // and 8 are not tested here.
      if ((mask & 2) != 0) {
         licenseUrl = null;
      } else {
         licenseUrl = drmLicenseUrl;
      }

      String label;
      if ((mask & 16) != 0) {
         label = null;
      } else {
         label = subtitlesLabel;
      }

      if ((mask & 32) != 0) {
         trackingSubs = false;
      }

      if ((mask & 64) != 0) {
         status = false;
      }

      videoPlayer.getClass();
      url.getClass();
      Object[] logArgs = new Object[0];
      Logger3.log(logArgs);
      // Compared before currentUrl is overwritten, so loading the same URL again leaves
      // sourceChanged as it was.
      if (!Intrinsics.areEqual(videoPlayer.currentUrl, url)) {
         videoPlayer.sourceChanged = true;
      }

      videoPlayer.currentUrl = url;
      videoPlayer.subtitlesLabel = label;
      videoPlayer.trackingSubs = trackingSubs;
      videoPlayer.status = status;
      if (trackingSubs) {
         // Only the request URL gains the query parameter cs_track=1; currentUrl keeps the plain
         // URL, so a reload with tracking adds it once.
         requestUrl = Uri.parse(url).buildUpon().appendQueryParameter("cs_track", "1").build().toString();
         requestUrl.getClass();
      }

      "urlWithTracking ".concat(requestUrl);
      Logger3.log();
      Uri uri = Uri.parse(requestUrl);
      HashMap<String, String> headerBuilder = new HashMap<>();
      String deviceUuid = AppInfo.md5Hash;
      // Device-Uuid is sent only when AppInfo.md5Hash is non-empty; the same map becomes the
      // licence request headers and the default HTTP request properties.
      if (deviceUuid != null && deviceUuid.length() != 0) {
         headerBuilder.put("Device-Uuid", deviceUuid);
      }

      HashMap<String, String> headers = headerBuilder;
      MediaItem.Builder itemBuilder = new MediaItem.Builder().setUri(uri);
      // A licence URL turns on Widevine DRM for the item; without one the item carries no DRM
      // configuration.
      if (licenseUrl != null) {
         UUID drmUuid = C.WIDEVINE_UUID;
         itemBuilder.setDrmConfiguration(new MediaItem.DrmConfiguration.Builder(drmUuid).setLicenseUri(licenseUrl).setLicenseRequestHeaders(headers).build());
      }

      MediaItem mediaItem = itemBuilder.build();
      Context context = videoPlayer.context;
      context.getClass();
      // media3 builds the user agent from AppInfo.buildUserAgent plus the app version and platform
      // details.
      String userAgent = Util.getUserAgent(context, AppInfo.buildUserAgent);
      "userAgetn: ".concat(userAgent);
      Logger3.log();
      DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory();
      DataSource.Factory baseFactory = httpFactory;
      httpFactory.setUserAgent(userAgent);
      // Allows redirects that switch between http and https, which the factory refuses by default.
      httpFactory.setAllowCrossProtocolRedirects(true);
      httpFactory.setDefaultRequestProperties(headers);

      // inferContentType reads the URI path: 0 is C.CONTENT_TYPE_DASH and 2 is C.CONTENT_TYPE_HLS,
      // and any other type throws, so an .mp4 URL (type 4) fails with Unsupported type: 4.
      int contentType = Util.inferContentType(uri);
      if (contentType != 0) {
         if (contentType != 2) {
            String message = "Unsupported type: " + contentType;
            throw new IllegalStateException(message);
         } else {
            Logger3.log();
            // The SSAI tracking source (status) and the audio-label data source are not in the
            // tree (their client is absent): the base factory and media3's default policy are used.
            videoPlayer.dataSourceFactory = new DefaultLoadErrorHandlingPolicy();
            // The label is the chosen audio track's language (saved per channel): the player prefers it.
            ExoPlayer audioPlayer = videoPlayer.player;
            // A null or empty label, or no player yet, leaves the preferred audio language as it
            // was.
            if (audioPlayer != null && label != null && label.length() != 0) {
               audioPlayer.setTrackSelectionParameters(audioPlayer.getTrackSelectionParameters().buildUpon().setPreferredAudioLanguage(label).build());
            }
            DataSource.Factory hlsDataSourceFactory = baseFactory;
            HlsMediaSource.Factory factory = new HlsMediaSource.Factory(hlsDataSourceFactory);
            factory.setPlaylistTrackerFactory(DefaultHlsPlaylistTracker.FACTORY);
            LoadErrorHandlingPolicy errorPolicy = videoPlayer.dataSourceFactory;
            errorPolicy.getClass();
            factory.setLoadErrorHandlingPolicy(errorPolicy);
            factory.setAllowChunklessPreparation(true);
            // The playlist tracker, the error policy from dataSourceFactory and chunkless
            // preparation must be set before the source is built.
            mediaSource = factory.createMediaSource(mediaItem);
         }
      } else {
         Logger3.log();
         // The DASH source keeps the factory's default error policy, and this branch does not
         // apply the label.
         DashMediaSource.Factory factory = new DashMediaSource.Factory(baseFactory);
         mediaSource = factory.createMediaSource(mediaItem);
      }

      if (mediaSource != null) {
         String.valueOf(mediaSource.getMediaItem());
         Logger3.log();
         ExoPlayer exoPlayer = videoPlayer.player;
         if (exoPlayer != null) {
            // Without a player the source is built and then dropped; setMediaSource replaces
            // whatever the player held before.
            exoPlayer.setMediaSource(mediaSource);
         }

         exoPlayer = videoPlayer.player;
         if (exoPlayer != null) {
            // prepare starts loading the new source; playback begins once it is ready only if
            // play-when-ready is set.
            exoPlayer.prepare();
         }
      }

   }
}

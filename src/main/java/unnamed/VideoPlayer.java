package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.SurfaceView;

import androidx.media3.exoplayer.dash.DashMediaSource$Factory;
import androidx.media3.exoplayer.hls.HlsMediaSource$Factory;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import okhttp3.OkHttpClient;

/**
 * Wraps at most one player at a time. While no player exists, before initialize or after release,
 * each getter returns a fallback: 0 for positions and duration, false for loading and playing, 1
 * for the state.
 */
public final class VideoPlayer {
   public Context context;
   public long current;
   public String currentUrl;
   public TypedDelegate dataSourceFactory;
   public ExoPlayerImpl player;
   public PlayerEvents playerEventListener;
   public final PlaybackEventHandler playerListener;
   public MultiCallbackAdapter progressCallback;
   public SessionFlow session;
   public Integer selectedHeight;
   public boolean sourceChanged;
   public boolean stateFlag;
   public int stateCode;
   public boolean status;
   public TrackItems streamCallback;
   public List subtitles;
   public String subtitlesLabel;
   public DbHolder trackingSource;
   public boolean trackingSubs;
   public TrackSelector2 util_track_selector;
   public OverlayView videoStateObserver;

   public VideoPlayer() {
      this.currentUrl = "";
      this.subtitles = EmptyList.EMPTY;
      this.playerListener = new PlaybackEventHandler(this, (byte)0);
   }

   public final long getBufferedPosition() {
      ExoPlayerImpl exoPlayer = this.player;
      long position;
      if (exoPlayer != null) {
         position = exoPlayer.getBufferedPosition();
      } else {
         position = 0L;
      }

      return position;
   }

   public final long getCurrentPosition() {
      ExoPlayerImpl exoPlayer = this.player;
      long position;
      if (exoPlayer != null) {
         position = exoPlayer.getCurrentPosition();
      } else {
         position = 0L;
      }

      return position;
   }

   public final long getDuration() {
      ExoPlayerImpl exoPlayer = this.player;
      long duration;
      if (exoPlayer != null) {
         duration = exoPlayer.getDuration();
      } else {
         duration = 0L;
      }

      return duration;
   }

   public final int getPlaybackState() {
      ExoPlayerImpl exoPlayer = this.player;
      int state;
      if (exoPlayer != null) {
         state = exoPlayer.getPlaybackState();
      } else {
         state = 1;
      }

      return state;
   }

   /**
    * Each call builds a new player and overwrites the field. sourceChanged is set only when no
    * player existed before.
    */
   public final void initialize(Context context, SurfaceView surfaceView) {
      this.context = context;
      if (this.player == null) {
         this.sourceChanged = true;
      }

      ImageKind selectionFactory = new ImageKind((byte)8);
      TrackSelector trackSelector = new TrackSelector(context, selectionFactory);
      ExoPlayerBuilder builder = new ExoPlayerBuilder(context);
      // The builder can be used only once, so each change first checks that it has not been built
      // yet.
      Checks.check(!builder.built);
      builder.trackSelectorFactory = new TaskDispatcher(trackSelector, (byte)17);
      Checks.check(!builder.built);
      builder.built = true;
      (this.player = new ExoPlayerImpl(builder)).setVideoSurfaceView(surfaceView);
      ExoPlayerImpl exoPlayer = this.player;
      exoPlayer.getClass();
      ListenerHub listenerHub = exoPlayer.listenerHub;
      listenerHub.getClass();
      // The same listener instance is removed again in release.
      listenerHub.listeners.add(this.playerListener);
   }

   public final boolean isLoading() {
      ExoPlayerImpl exoPlayer = this.player;
      boolean loading;
      if (exoPlayer != null) {
         loading = exoPlayer.isLoading();
      } else {
         loading = false;
      }

      return loading;
   }

   public final boolean isPlaying() {
      ExoPlayerImpl exoPlayer = this.player;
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

   /**
    * Mask 6 sets bit 2, so no DRM license is used. Bits 16, 32 and 64 are clear, so the label and
    * both flags are passed through. A new coroutine scope is made on every call.
    */
   public final void load(String url, String subtitlesLabel, boolean trackingSubs, boolean status) {
      url.getClass();
      load$default(this, url, null, CoroutineScopes.newCoroutineScope(ViewModelFactories.getDefault()), subtitlesLabel, trackingSubs, status, 6);
   }

   /**
    * Reloads the current URL and keeps the current tracking and status flags. It seeks only for a
    * position above 0; otherwise the new source starts at its default position.
    */
   public final void reloadWithSubtitles(long positionMs, String subtitlesLabel) {
      load(this.currentUrl, subtitlesLabel, this.trackingSubs, this.status);
      if (positionMs > 0L) {
         ExoPlayerImpl exoPlayer = this.player;
         if (exoPlayer != null) {
            exoPlayer.seekTo(exoPlayer.getCurrentWindowIndex(), positionMs);
         }
      }
   }

   /**
    * The listener is removed before the player is released, so the released player gives no
    * further callbacks here. The tracking source's callback is cleared so it no longer points at
    * this object.
    */
   public final void release() {
      MutableError logger = LogHolder.TAG;
      Object[] logArgs = new Object[0];
      logger.getClass();
      MutableError.log(logArgs);
      this.currentUrl = "";
      this.playerEventListener = null;
      ExoPlayerImpl exoPlayer = this.player;
      if (exoPlayer != null) {
         // This must run on the player's application thread, like every other call that checks it
         // here.
         exoPlayer.verifyApplicationThread();
         exoPlayer.listenerHub.listeners.remove(this.playerListener);
      }

      exoPlayer = this.player;
      if (exoPlayer != null) {
         exoPlayer.release();
      }

      this.player = null;
      this.dataSourceFactory = null;
      this.subtitlesLabel = null;
      this.videoStateObserver = null;
      DbHolder source = this.trackingSource;
      if (source != null) {
         source.callback = null;
      }

      this.trackingSource = null;
   }

   public final void seekTo(long positionMs) {
      ExoPlayerImpl exoPlayer = this.player;
      if (exoPlayer != null) {
         exoPlayer.seekTo(exoPlayer.getCurrentWindowIndex(), positionMs);
      }

   }

   public final void setPlayWhenReady(boolean playWhenReady) {
      ExoPlayerImpl exoPlayer = this.player;
      if (exoPlayer != null) {
         exoPlayer.verifyApplicationThread();
         exoPlayer.updatePlayWhenReady(1, playWhenReady);
      }

   }

   /**
    * Index 3 has no speed of its own and plays at 1.0, like any other unknown index. For example,
    * 4 gives 1.25 and 7 gives 2.0. The rate is returned even when there is no player. The current
    * pitch is kept.
    */
   public final float setPlaybackSpeed(int speedIndex) {
      // Maps the selected speed option to its rate; unknown options play at normal speed.
      float speed;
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

      ExoPlayerImpl exoPlayer = this.player;
      if (exoPlayer != null) {
         exoPlayer.verifyApplicationThread();
         PlaybackSpeed currentParameters = exoPlayer.playbackInfo.playbackParameters;
         if (currentParameters != null) {
            float pitch = currentParameters.pitch;
            ExoPlayerImpl target = this.player;
            if (target != null) {
               PlaybackSpeed parameters = new PlaybackSpeed(speed, pitch);
               target.verifyApplicationThread();
               // A message is sent only when the parameters change. The pending-ack counter is
               // raised before the message, so the player can match the acknowledgement to this
               // change.
               if (!target.playbackInfo.playbackParameters.equals(parameters)) {
                  PlaybackSnapshot newInfo = target.playbackInfo.copyWithPlaybackParameters(parameters);
                  target.pendingOperationAcks++;
                  target.internalPlayer.handler.obtainMessage(4, parameters).sendToTarget();
                  // The time argument is Long.MIN_VALUE + 1.
                  target.updatePlaybackInfo(newInfo, 0, false, 5, -9223372036854775807L, -1);
               }
            }
         }
      }

      return speed;
   }

   /**
    * Does nothing for an empty selection or when there is no player or track selector. For more
    * than one index, selectedHeight is cleared. For a single index, it takes that format's x
    * value. An index at or above groupCount leaves selectedHeight as it was.
    */
   public final void setTrackSelection(List selection) {
      selection.getClass();
      if (this.player != null) {
         TrackSelector2 trackSelector = this.util_track_selector;
         if (trackSelector != null) {
            TrackGroups trackGroups = trackSelector.trackGroups;
            if (!selection.isEmpty()) {
               if (selection.size() > 1) {
                  this.selectedHeight = null;
               } else {
                  int selectedIndex = ((Number)CollectionUtils.first(selection)).intValue();
                  int groupCount = trackSelector.groupCount;

                  for(int index = 0; index < groupCount; ++index) {
                     if (index == selectedIndex) {
                        androidx.media3.common.b format = trackGroups.formats[index];
                        format.getClass();
                        this.selectedHeight = format.x;
                     }
                  }
               }

               ExoPlayerImpl exoPlayer = this.player;
               exoPlayer.getClass();
               ExoPlayerImpl currentPlayer = this.player;
               currentPlayer.getClass();
               SelectionParameters parameters = (SelectionParameters)currentPlayer.getTrackSelectionParameters();
               parameters.getClass();
               SelectionParametersBuilder builder = new SelectionParametersBuilder(parameters);
               builder.setOverrideForType(new TrackSelectionOverride(trackGroups, selection));
               exoPlayer.setTrackSelectionParameters(builder.build());
               return;
            }
         }
      }
   }

   public final void setVolume(float volume) {
      ExoPlayerImpl exoPlayer = this.player;
      if (exoPlayer != null) {
         exoPlayer.verifyApplicationThread();
         // Out-of-range input is clamped: 1.4 becomes 1.0 and -0.2 becomes 0.0. No message is sent
         // if the clamped value equals the current volume.
         float clamped = Time.clamp(volume, 0.0F, 1.0F);
         if (exoPlayer.volume != clamped) {
            exoPlayer.volume = clamped;
            exoPlayer.internalPlayer.handler.obtainMessage(32, clamped).sendToTarget();
            exoPlayer.listeners.queueEvent(22, new ListenerInfoBuilder(clamped));
         }
      }
   }

   /**
    * Each set bit in mask replaces one argument with its default: bit 2 gives a null license URL,
    * 16 a null label, 32 trackingSubs false and 64 status false. Only HLS (type 2) and DASH (type
    * 0) build a source; for any other type nothing is set or prepared.
    */
   public static void load$default(VideoPlayer videoPlayer, String url, String drmLicenseUrl, CoroutineScope scope, String subtitlesLabel, boolean trackingSubs, boolean status, int mask) {
      String requestUrl = url;
      DbHolder trackingSource = null;
      MediaSourceRef mediaSource = null;
      // Bits of the mask mark arguments that fall back to their defaults.
      String licenseUrl;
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
      MutableError logger = LogHolder.TAG;
      Object[] logArgs = new Object[0];
      logger.getClass();
      MutableError.log(logArgs);
      // sourceChanged is only ever set here, never cleared. Loading the same URL again leaves it
      // as it was.
      if (!Intrinsics.areEqual(videoPlayer.currentUrl, url)) {
         videoPlayer.sourceChanged = true;
      }

      // currentUrl keeps the URL without the tracking parameter, so a later load of the same plain
      // URL is not seen as a change.
      videoPlayer.currentUrl = url;
      videoPlayer.subtitlesLabel = label;
      videoPlayer.trackingSubs = trackingSubs;
      videoPlayer.status = status;
      // The old tracking source is detached before being dropped, so it cannot call back into this
      // player.
      DbHolder previousSource = videoPlayer.trackingSource;
      if (previousSource != null) {
         previousSource.callback = null;
      }

      videoPlayer.trackingSource = null;
      if (trackingSubs) {
         requestUrl = Uri.parse(url).buildUpon().appendQueryParameter("cs_track", "1").build().toString();
         requestUrl.getClass();
      }

      "urlWithTracking ".concat(requestUrl);
      MutableError.log();
      Uri uri = Uri.parse(requestUrl);
      HeaderMap headerBuilder = new HeaderMap();
      String deviceUuid = AppInfo.md5Hash;
      // The header is added only when the hash is non-null and non-empty.
      if (deviceUuid != null && deviceUuid.length() != 0) {
         headerBuilder.put("Device-Uuid", deviceUuid);
      }

      HeaderMap headers = headerBuilder.build();
      DrmConfigBuilder drmBuilder = new DrmConfigBuilder();
      List emptyList = Collections.EMPTY_LIST;
      ImmutableListIterator emptyIterator = ImmutableListIterators.EMPTY;
      EmptyOrSingletonList subtitleConfigs = EmptyOrSingletonList.DEFAULT;
      LoadErrorPolicy liveConfigBuilder = new LoadErrorPolicy();
      SessionProvider requestMetadata = SessionProvider.NONE;
      // A DRM configuration exists only with a license URL. The license requests get the same
      // headers as the media requests.
      if (licenseUrl != null) {
         UUID drmUuid = MediaConstants.DRM_UUID;
         DrmConfigBuilder licenseBuilder = new DrmConfigBuilder();
         licenseBuilder.uuid = drmUuid;
         licenseBuilder.licenseUri = Uri.parse(licenseUrl);
         licenseBuilder.headers = EntrySetView.fromMap(headers);
         DrmConfiguration drmConfiguration = new DrmConfiguration(licenseBuilder);
         drmBuilder = new DrmConfigBuilder(0);
         drmBuilder.uuid = drmConfiguration.uuid;
         drmBuilder.licenseUri = drmConfiguration.licenseUri;
         drmBuilder.headers = drmConfiguration.headers;
         drmBuilder.multiSession = drmConfiguration.multiSession;
         drmBuilder.playClearContent = drmConfiguration.playClearContent;
         drmBuilder.keySetId = drmConfiguration.keySetId;
      }

      // A license URI without a DRM UUID fails this check.
      Checks.check(drmBuilder.licenseUri == null || drmBuilder.uuid != null);
      MediaItemConfig localConfig;
      if (uri != null) {
         DrmConfiguration drmConfig = drmBuilder.uuid != null ? new DrmConfiguration(drmBuilder) : null;
         List streamKeys = Collections.EMPTY_LIST;
         localConfig = new MediaItemConfig(uri, drmConfig, subtitleConfigs);
      } else {
         localConfig = null;
      }

      MediaMetadata metadata = new MediaMetadata();
      int timeBase = Time.timeBase;
      LoadErrorPolicyAdapter liveConfig = new LoadErrorPolicyAdapter(liveConfigBuilder);
      MediaItemDefaults clippingConfig = MediaItemDefaults.EMPTY;
      MediaItem mediaItem = new MediaItem("", metadata, localConfig, liveConfig, clippingConfig, requestMetadata);
      Context context = videoPlayer.context;
      context.getClass();
      String userAgent = Time.getUserAgent(context, AppInfo.buildUserAgent());
      "userAgetn: ".concat(userAgent);
      MutableError.log();
      DnsResolver dnsResolver = new DnsResolver();
      OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
      clientBuilder.l = dnsResolver;
      UserAgentInterceptor interceptor = new UserAgentInterceptor();
      clientBuilder.c.add(interceptor);
      new OkHttpClient(clientBuilder);
      MultiRoleHandler httpFactory = new MultiRoleHandler((byte)3);
      HttpDataSourceFactory baseFactory = httpFactory;
      httpFactory.secondary = userAgent;
      httpFactory.flag = true;
      PropertyStore requestProperties = (PropertyStore)httpFactory.primary;
      // The request headers are swapped under the store's lock so no reader sees a half-filled
      // map. The cache is cleared so it is rebuilt from the new map.
      synchronized(requestProperties) {
         requestProperties.cache = null;
         ((HashMap)requestProperties.map).clear();
         ((HashMap)requestProperties.map).putAll(headers);
      }

      int contentType = Time.getContentType(uri);
      if (contentType != 0) {
         if (contentType != 2) {
            String message = Texts.withNumber(contentType, "Unsupported type: ");
            new IllegalStateException(message);
         } else {
            MutableError.log();
            UrlPrefetcher prefetcher = new UrlPrefetcher(userAgent);
            TypedDelegate baseDelegate = new TypedDelegate(prefetcher, scope, (byte)20);
            // The tracking source is built only when status is true. Otherwise the field stays
            // null after the earlier reset.
            if (status) {
               CachingDataSource cachingSource = new CachingDataSource(userAgent, prefetcher);
               CallbackDispatcher2 callback = new CallbackDispatcher2(videoPlayer, (byte)11);
               trackingSource = new DbHolder(cachingSource, scope, callback);
            }

            videoPlayer.trackingSource = trackingSource;
            UrlLoader urlLoader = new UrlLoader(baseDelegate, videoPlayer);
            videoPlayer.dataSourceFactory = new TypedDelegate(urlLoader);
            FactoryConfig factoryConfig = Factory.DEFAULT;
            // An empty or null label, or "a1", uses the base factory without the label.
            HttpDataSourceFactory hlsDataSourceFactory = label != null && label.length() != 0 && !label.equals("a1") ? new Factory(httpFactory, label) : baseFactory;
            HlsMediaSource$Factory factory = new HlsMediaSource$Factory(hlsDataSourceFactory);
            factory.i = new PlaylistTrackerFactory((byte)21);
            TypedDelegate errorPolicy = videoPlayer.dataSourceFactory;
            errorPolicy.getClass();
            factory.e = errorPolicy;
            factory.j = true;
            // The playlist tracker, the error policy from dataSourceFactory and flag j must be set
            // before the source is built, since a() reads the factory at that point.
            mediaSource = factory.a(mediaItem);
         }
      } else {
         MutableError.log();
         DashMediaSource$Factory factory = new DashMediaSource$Factory(baseFactory);
         mediaItem.localConfig.getClass();
         ManifestParser manifestParser = new ManifestParser();
         mediaItem.localConfig.getClass();
         ResponseParser parser = !Collections.EMPTY_LIST.isEmpty() ? new PropertyStore(manifestParser) : manifestParser;
         HttpDataSourceFactory manifestDataSourceFactory = factory.b;
         ChunkSourceFactory chunkSourceFactory = factory.a;
         LoaderFactory loaderFactory = factory.d;
         SessionManager drmSessionManager = factory.c.get(mediaItem);
         ImageKind loadErrorPolicy = factory.e;
         long targetOffsetMs = factory.f;
         long minStartPositionUs = factory.g;
         mediaSource = new DashSource(mediaItem, manifestDataSourceFactory, parser, chunkSourceFactory, loaderFactory, drmSessionManager, loadErrorPolicy, targetOffsetMs, minStartPositionUs);
      }

      // The source is set before prepare, so preparing always uses the source built just above.
      if (mediaSource != null) {
         String.valueOf(mediaSource.describe());
         MutableError.log();
         ExoPlayerImpl exoPlayer = videoPlayer.player;
         if (exoPlayer != null) {
            exoPlayer.setMediaSource(mediaSource);
         }

         exoPlayer = videoPlayer.player;
         if (exoPlayer != null) {
            exoPlayer.prepare();
         }
      }

   }
}

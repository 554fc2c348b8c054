/*
 * Binds the views of the TV playback layout to typed final fields. inflate builds the layout, then
 * looks up each required child by id in a fixed order, and hands the results to the constructor.
 * If any lookup comes back empty, it stops at that view and throws, naming the missing id. Two
 * required views, connection_message and guideline, are checked but not kept. The root layout
 * itself fills two fields.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import ua.lormelor.androidtv.R;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;

import ua.lormelor.androidtv.widget.BrowseConstraingLayout;
import ua.lormelor.androidtv.widget.SplashScreenNew;
import ua.lormelor.androidtv.widget.WidgetChannelInfo;
import ua.lormelor.androidtv.widget.WidgetChannelSwitching;
import ua.lormelor.androidtv.widget.WidgetFastSeek;
import ua.lormelor.androidtv.widget.WidgetSsaiOverlay;
import ua.lormelor.androidtv.widget.WidgetTvError;
import ua.lormelor.androidtv.widget.WidgetTvPlaybackControl;

/**
 * Fields are assigned once in the constructor; inflate is the only path shown that finds them by
 * id.
 */
public final class TvPlaybackBinding {
  /**
   * When built by inflate, this is the same instance as browseLayout.
   */
  @NonNull
  public final BrowseConstraingLayout rootView;

  @NonNull
  public final TextView actionHint;

  @NonNull
  public final ImageView arrowCatLeft;

  @NonNull
  public final ImageView arrowCatRight;

  @NonNull
  public final ImageView arrowChannelsLeft;

  @NonNull
  public final ImageView arrowChannelsRight;

  @NonNull
  public final FrameLayout catsContainer;

  /**
   * Separate from inputChannelNumber and numberChannel, which inflate finds under their own ids.
   */
  @NonNull
  public final TextView channelNumber;

  @NonNull
  public final WidgetChannelSwitching channelSwitching;

  /**
   * inflate also requires a connection_message view but keeps only this container.
   */
  @NonNull
  public final LinearLayout connectionMessageContainer;

  @NonNull
  public final WidgetTvPlaybackControl control;

  @NonNull
  public final View cover;

  /**
   * Not found by id: inflate casts the inflated root itself and passes it here as well as to
   * rootView.
   */
  @NonNull
  public final BrowseConstraingLayout browseLayout;

  @NonNull
  public final WidgetFastSeek fastSeek;

  @NonNull
  public final View gradientOverlay;

  @NonNull
  public final VerticalGridView grid;

  @NonNull
  public final HorizontalGridView gridCategories;

  @NonNull
  public final ImageView imageRadio;

  @NonNull
  public final WidgetChannelInfo info;

  @NonNull
  public final TextView inputChannelNumber;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final ImageView mainOverlay;

  @NonNull
  public final TextView numberChannel;

  @NonNull
  public final TextView playbackSpeed;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SplashScreenNew splash;

  @NonNull
  public final WidgetSsaiOverlay ssaiOverlay;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final WidgetTvError tvError;

  public TvPlaybackBinding(@NonNull BrowseConstraingLayout rootView, @NonNull TextView actionHint,
      @NonNull ImageView arrowCatLeft, @NonNull ImageView arrowCatRight,
      @NonNull ImageView arrowChannelsLeft, @NonNull ImageView arrowChannelsRight,
      @NonNull FrameLayout catsContainer, @NonNull TextView channelNumber,
      @NonNull WidgetChannelSwitching channelSwitching,
      @NonNull LinearLayout connectionMessageContainer, @NonNull WidgetTvPlaybackControl control,
      @NonNull View cover, @NonNull BrowseConstraingLayout browseLayout,
      @NonNull WidgetFastSeek fastSeek, @NonNull View gradientOverlay,
      @NonNull VerticalGridView grid, @NonNull HorizontalGridView gridCategories,
      @NonNull ImageView imageRadio, @NonNull WidgetChannelInfo info,
      @NonNull TextView inputChannelNumber, @NonNull FrameLayout loading,
      @NonNull ImageView mainOverlay, @NonNull TextView numberChannel,
      @NonNull TextView playbackSpeed, @NonNull ProgressBar progressBar, @NonNull SplashScreenNew splash,
      @NonNull WidgetSsaiOverlay ssaiOverlay, @NonNull SurfaceView surfaceView,
      @NonNull WidgetTvError tvError) {
    this.rootView = rootView;
    this.actionHint = actionHint;
    this.arrowCatLeft = arrowCatLeft;
    this.arrowCatRight = arrowCatRight;
    this.arrowChannelsLeft = arrowChannelsLeft;
    this.arrowChannelsRight = arrowChannelsRight;
    this.catsContainer = catsContainer;
    this.channelNumber = channelNumber;
    this.channelSwitching = channelSwitching;
    this.connectionMessageContainer = connectionMessageContainer;
    this.control = control;
    this.cover = cover;
    this.browseLayout = browseLayout;
    this.fastSeek = fastSeek;
    this.gradientOverlay = gradientOverlay;
    this.grid = grid;
    this.gridCategories = gridCategories;
    this.imageRadio = imageRadio;
    this.info = info;
    this.inputChannelNumber = inputChannelNumber;
    this.loading = loading;
    this.mainOverlay = mainOverlay;
    this.numberChannel = numberChannel;
    this.playbackSpeed = playbackSpeed;
    this.progressBar = progressBar;
    this.splash = splash;
    this.ssaiOverlay = ssaiOverlay;
    this.surfaceView = surfaceView;
    this.tvError = tvError;
  }

  public static TvPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the inflated root comes back unattached, so the
    // caller must place rootView into a window or parent itself.
    View rootView = inflater.inflate(R.layout.activity_tv_playback, null, false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup so a break reports exactly this view. Because the
      // checks run in a fixed order, only the first missing view is named when several are absent.
      id = R.id.action_hint;
      // A view found under this id but of another class throws ClassCastException here instead of
      // the NullPointerException at the end.
      TextView actionHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionHint == null) {
        break missingId;
      }

      id = R.id.arrow_cat_left;
      ImageView arrowCatLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowCatLeft == null) {
        break missingId;
      }

      id = R.id.arrow_cat_rigth;
      ImageView arrowCatRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowCatRight == null) {
        break missingId;
      }

      id = R.id.arrow_channels_left;
      ImageView arrowChannelsLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowChannelsLeft == null) {
        break missingId;
      }

      id = R.id.arrow_channels_right;
      ImageView arrowChannelsRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowChannelsRight == null) {
        break missingId;
      }

      id = R.id.cats_container;
      FrameLayout catsContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (catsContainer == null) {
        break missingId;
      }

      id = R.id.channel_number;
      TextView channelNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (channelNumber == null) {
        break missingId;
      }

      id = R.id.channel_switching;
      WidgetChannelSwitching channelSwitching = (WidgetChannelSwitching) ViewBindings.findChildViewById(rootView, id);
      if (channelSwitching == null) {
        break missingId;
      }

      // Required even though no field keeps it, so its absence still aborts the whole binding.
      id = R.id.connection_message;
      TextView connectionMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (connectionMessage == null) {
        break missingId;
      }

      id = R.id.connection_message_container;
      LinearLayout connectionMessageContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (connectionMessageContainer == null) {
        break missingId;
      }

      id = R.id.control;
      WidgetTvPlaybackControl control = (WidgetTvPlaybackControl) ViewBindings.findChildViewById(rootView, id);
      if (control == null) {
        break missingId;
      }

      id = R.id.cover;
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // The root cast runs only after the twelve lookups above succeed, so a root of another class
      // surfaces as ClassCastException at this point.
      BrowseConstraingLayout browseLayout = (BrowseConstraingLayout) rootView;

      id = R.id.fast_seek;
      WidgetFastSeek fastSeek = (WidgetFastSeek) ViewBindings.findChildViewById(rootView, id);
      if (fastSeek == null) {
        break missingId;
      }

      id = R.id.gradient_overlay;
      View gradientOverlay = ViewBindings.findChildViewById(rootView, id);
      if (gradientOverlay == null) {
        break missingId;
      }

      id = R.id.grid;
      VerticalGridView grid = (VerticalGridView) ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.grid_categories;
      HorizontalGridView gridCategories = (HorizontalGridView) ViewBindings.findChildViewById(rootView, id);
      if (gridCategories == null) {
        break missingId;
      }

      // Checked like the others, though the binding keeps no field for it.
      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image_radio;
      ImageView imageRadio = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageRadio == null) {
        break missingId;
      }

      id = R.id.info;
      WidgetChannelInfo info = (WidgetChannelInfo) ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.input_channel_number;
      TextView inputChannelNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inputChannelNumber == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.main_overlay;
      ImageView mainOverlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mainOverlay == null) {
        break missingId;
      }

      id = R.id.number_channel;
      TextView numberChannel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (numberChannel == null) {
        break missingId;
      }

      id = R.id.playback_speed;
      TextView playbackSpeed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (playbackSpeed == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.splash;
      SplashScreenNew splash = (SplashScreenNew) ViewBindings.findChildViewById(rootView, id);
      if (splash == null) {
        break missingId;
      }

      id = R.id.ssai_overlay;
      WidgetSsaiOverlay ssaiOverlay = (WidgetSsaiOverlay) ViewBindings.findChildViewById(rootView, id);
      if (ssaiOverlay == null) {
        break missingId;
      }

      id = R.id.surface_view;
      SurfaceView surfaceView = (SurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      // The last of 29 lookups; getting past it means every required view exists.
      id = R.id.tv_error;
      WidgetTvError tvError = (WidgetTvError) ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The same root object is passed twice, as rootView and as browseLayout.
      return new TvPlaybackBinding((BrowseConstraingLayout) rootView, actionHint, arrowCatLeft,
          arrowCatRight, arrowChannelsLeft, arrowChannelsRight, catsContainer, channelNumber,
          channelSwitching, connectionMessageContainer, control, cover, browseLayout, fastSeek,
          gradientOverlay, grid, gridCategories, imageRadio, info, inputChannelNumber, loading,
          mainOverlay, numberChannel, playbackSpeed, progressBar, splash, ssaiOverlay, surfaceView,
          tvError);
    }
    // Reached only through a break, when id holds the missing view's id; getResourceName turns
    // that id into the resource name shown in the message.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

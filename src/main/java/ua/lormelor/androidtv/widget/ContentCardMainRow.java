/*
 * The action row of a video card: play, favorite, trailer, like and dislike controls plus a
 * continue-watching progress bar. The constructor inflates content_card_main_row, requires each
 * child view and packs them into MainRowViews. bindVideo styles each control with
 * ColorPalette.accentColor and wires click and focus listeners. It also picks the visible controls
 * from isAdmin and the video's flags, rewires left/right focus around hidden controls, and fills
 * the vote counts and the continue progress. updateVoteIcons and setFavorite refresh only icons
 * without a full rebind.
 */
package ua.lormelor.androidtv.widget;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import ua.lormelor.androidtv.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import java.util.Arrays;
import java.util.Locale;

import ua.lormelor.common.models.vod.Episode;
import ua.lormelor.common.models.vod.Video;

import unnamed.AppInfo;
import unnamed.AppUtils2;
import unnamed.ColorPalette;
import androidx.core.content.ContextCompat;
import unnamed.ContentCardFocusListener;
import unnamed.FocusChangeHandler;
import unnamed.FocusColorListener;
import unnamed.FocusListener;
import unnamed.Logger3;
import unnamed.MainRowListener;
import unnamed.MainRowViews;
import unnamed.RowClickListener;

public final class ContentCardMainRow extends ConstraintLayout {
  public static final int DEFAULT_VALUE = 0;
  /**
   * Set once in the constructor; bindVideo and the icon updates read every view through it.
   */
  public final MainRowViews viewHolder;
  public MainRowListener listener;

  public final MainRowListener getListener() {
    return this.listener;
  }

  public final void setListener(MainRowListener listener) {
    this.listener = listener;
  }

  /**
   * Icon and text tints, the focus listeners and the button backgrounds use accentColor. In the areEqual checks, null Boolean fields of video count as false.
   */
  public final void bindVideo(Video video, boolean isAdmin) {
    int i = ColorPalette.accentColor;
    LinearLayout linearLayout = (LinearLayout) viewHolder.play;
    TextView textView = (TextView) viewHolder.continueHint;
    SeekBar seekBar = (SeekBar) viewHolder.seekBar;
    LinearLayout linearLayout2 = (LinearLayout) viewHolder.like;
    LinearLayout linearLayout3 = (LinearLayout) viewHolder.dislike;
    ImageView imageView = (ImageView) viewHolder.favorite;
    TextView textView2 = (TextView) viewHolder.trailer;
    // Each click listener is a RowClickListener on this row, told apart by its byte: 0 for play, 1
    // for favorite, 2 for trailer, 3 for like and 4 for dislike.
    linearLayout.setOnClickListener(new RowClickListener(this, (byte) 0));
    linearLayout.setOnFocusChangeListener(new FocusChangeHandler(this, i, linearLayout));
    ImageView imageView2 = (ImageView) viewHolder.icPlay;
    imageView2.setColorFilter(i);
    TextView textView3 = (TextView) viewHolder.textPlay;
    textView3.setTextColor(i);
    int i2 = ColorPalette.accentColor;
    Context context = linearLayout.getContext();
    linearLayout.setBackground(AppInfo.createBackground(i2, context));
    // The label switches to the play-from text only when shouldContinue is true.
    if (Intrinsics.areEqual(video.getShouldContinue(), true)) {
      textView3.setText(R.string.vod_video_play_from);
    } else {
      textView3.setText(R.string.vod_video_play);
    }
    int i3 = ColorPalette.accentColor;
    Context context2 = imageView.getContext();
    imageView.setBackground(AppInfo.createBackground(i3, context2));
    imageView.setOnFocusChangeListener(new FocusColorListener(imageView, i, (byte) 0));
    // Favorite is shown and clickable only for admins, and its icon reflects the video's favorite
    // state.
    if (isAdmin) {
      imageView.setVisibility(0);
      if (Intrinsics.areEqual(video.isFavorite(), true)) {
        imageView.setImageResource(R.drawable.ic_bookmark);
      } else {
        imageView.setImageResource(R.drawable.ic_bookmark_border);
      }
      imageView.setOnClickListener(new RowClickListener(this, (byte) 1));
    } else {
      imageView.setVisibility(8);
    }
    // Without a trailer, play and favorite become direct left/right focus neighbours, so focus
    // skips the hidden trailer.
    if (Intrinsics.areEqual(video.getTrailer(), true)) {
      textView2.setVisibility(0);
      textView2.setOnClickListener(new RowClickListener(this, (byte) 2));
    } else {
      textView2.setVisibility(8);
      linearLayout.setNextFocusRightId(imageView.getId());
      imageView.setNextFocusLeftId(linearLayout.getId());
    }
    int i4 = ColorPalette.accentColor;
    Context context3 = textView2.getContext();
    textView2.setBackground(AppInfo.createBackground(i4, context3));
    textView2.setOnFocusChangeListener(new FocusListener(textView2, (byte) 0));
    // Catchup videos hide favorite even for admins, so this check must run after the isAdmin
    // branch above. Play's right neighbour is then the trailer if it is visible, otherwise like,
    // and like's left neighbour mirrors that choice.
    if (Intrinsics.areEqual(video.getMType(), "catchup")) {
      imageView.setVisibility(8);
      linearLayout.setNextFocusRightId(AppUtils2.isVisible(textView2) ? textView2.getId() : linearLayout2.getId());
      if (AppUtils2.isVisible(textView2)) {
        textView2.setNextFocusRightId(linearLayout2.getId());
      }
      linearLayout2.setNextFocusLeftId(AppUtils2.isVisible(textView2) ? textView2.getId() : linearLayout.getId());
    }
    // Like and dislike are shown and clickable only for admins, but their backgrounds and focus
    // listeners are set either way.
    if (isAdmin) {
      linearLayout2.setVisibility(0);
      linearLayout2.setOnClickListener(new RowClickListener(this, (byte) 3));
    } else {
      linearLayout2.setVisibility(8);
    }
    int i5 = ColorPalette.accentColor;
    Context context4 = linearLayout2.getContext();
    linearLayout2.setBackground(AppInfo.createBackground(i5, context4));
    linearLayout2.setOnFocusChangeListener(new ContentCardFocusListener(this, i, (byte) 0));
    if (isAdmin) {
      linearLayout3.setVisibility(0);
      linearLayout3.setOnClickListener(new RowClickListener(this, (byte) 4));
    } else {
      linearLayout3.setVisibility(8);
    }
    int i6 = ColorPalette.accentColor;
    Context context5 = linearLayout3.getContext();
    linearLayout3.setBackground(AppInfo.createBackground(i6, context5));
    linearLayout3.setOnFocusChangeListener(new ContentCardFocusListener(this, i, (byte) 1));
    ((TextView) viewHolder.likeCount).setText(String.valueOf(video.getLike()));
    ((TextView) viewHolder.dislikeCount).setText(String.valueOf(video.getDislike()));
    Integer vote = video.getVote();
    // A null vote counts as 0, which turns both vote icons off.
    updateVoteIcons(vote != null ? vote.intValue() : 0);
    video.getTitle();
    video.getShouldContinue();
    video.getWatched();
    Logger3.d(new Object[0]);
    // Continue mode swaps the play icon for the seek bar and the hint, then returns early.
    // Otherwise the last three lines restore the play icon and hide both.
    if (Intrinsics.areEqual(video.getShouldContinue(), true)) {
      imageView2.setVisibility(8);
      seekBar.setVisibility(0);
      textView.setVisibility(0);
      seekBar.setBgColor(ContextCompat.getColor(seekBar.getContext(), R.color.colorSeekbarOnCard));
      seekBar.setKnobColor(ColorPalette.accentColor);
      seekBar.setProgressColor(ColorPalette.accentColor);
      Episode continueEpisode = video.getContinueEpisode();
      // Max and progress each prefer the continue episode's value, then fall back to the video's
      // value, then to 0.
      Integer duration = continueEpisode != null ? continueEpisode.getDuration() : null;
      if (duration == null) {
        duration = video.getDuration();
      }
      seekBar.setMax(duration != null ? duration.intValue() : 0);
      Episode continueEpisode2 = video.getContinueEpisode();
      Integer watched = continueEpisode2 != null ? continueEpisode2.getWatched() : null;
      if (watched == null) {
        watched = video.getWatched();
      }
      seekBar.setProgress(watched != null ? watched.intValue() : 0);
      // Progress is read back from the bar and treated as seconds, so 3725 shows 01:02:05. Hours
      // wrap at 24, so 90000 shows 01:00:00.
      int progress = seekBar.getProgress();
      int i7 = progress % 60;
      int i8 = (progress / 60) % 60;
      String str = String.format(Locale.getDefault(), "%02d:%02d:%02d", Arrays.copyOf(new Object[]{(progress / 3600) % 24, Integer.valueOf(i8), Integer.valueOf(i7)}, 3));
      // For series where both continue indexes are non-negative, those zero-based indexes are
      // shown one-based before the time. For example, season 0 and episode 2 give s1e3 01:02:05.
      if (video.getSerial() && video.getContinueSeasonIdx() >= 0 && video.getContinueEpisodeIdx() >= 0) {
        StringBuilder sb = new StringBuilder("s");
        sb.append(video.getContinueSeasonIdx() + 1);
        sb.append("e");
        sb.append(video.getContinueEpisodeIdx() + 1);
        sb.append(' ');
        sb.append(str);
        str = sb.toString();
      }
      textView.setText(str);
      return;
    }
    imageView2.setVisibility(0);
    seekBar.setVisibility(8);
    textView.setVisibility(8);
  }

  /**
   * -1 lights dislike, 1 lights like, and any other value, including 0, turns both off.
   */
  public final void updateVoteIcons(int vote) {
    if (vote != -1) {
      if (vote != 1) {
        ((ImageView) viewHolder.imageLike).setImageResource(R.drawable.ic_like_off);
        ((ImageView) viewHolder.imageDislike).setImageResource(R.drawable.ic_dislike_off);
        return;
      }
      ((ImageView) viewHolder.imageLike).setImageResource(R.drawable.ic_like);
      ((ImageView) viewHolder.imageDislike).setImageResource(R.drawable.ic_dislike_off);
      return;
    }
    ((ImageView) viewHolder.imageLike).setImageResource(R.drawable.ic_like_off);
    ((ImageView) viewHolder.imageDislike).setImageResource(R.drawable.ic_dislike);
  }

  /**
   * Only the icon changes; visibility and listeners stay as bindVideo set them.
   */
  public final void setFavorite(boolean isFavorite) {
    if (isFavorite) {
      ((ImageView) viewHolder.favorite).setImageResource(R.drawable.ic_bookmark);
    } else {
      ((ImageView) viewHolder.favorite).setImageResource(R.drawable.ic_bookmark_border);
    }
  }

  public final View getPlay() {
    return (LinearLayout) viewHolder.play;
  }

  public ContentCardMainRow(Context context) {
    // 6 has bit 2 set, so the attribute set is dropped; it is null here anyway.
    this(context, null, 6);
  }

  public ContentCardMainRow(Context context, AttributeSet attributeSet) {
    // 4 leaves bit 2 clear, so attrs are kept.
    this(context, attributeSet, 4);
  }

  /**
   * Only bit 2 of the int is read, as a flag to discard the attribute set. The superclass always
   * gets defStyle 0.
   */
  public ContentCardMainRow(Context context, AttributeSet attributeSet, int i) {
    super(context, (i & 2) != 0 ? null : attributeSet, 0);
    View inflate = LayoutInflater.from(context).inflate(R.layout.content_card_main_row, this, false);
    addView(inflate);
    // i2 tracks the ID being looked up, so the final exception names the first missing view.
    int i2 = R.id.continue_hint;
    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.continue_hint);
    if (textView != null) {
      i2 = R.id.continue_seek;
      SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(inflate, R.id.continue_seek);
      if (seekBar != null) {
        i2 = R.id.dislike;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.dislike);
        if (linearLayout != null) {
          i2 = R.id.dislike_cnt;
          TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.dislike_cnt);
          if (textView2 != null) {
            i2 = R.id.favorite;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.favorite);
            if (imageView != null) {
              i2 = R.id.guideline;
              // The guideline only has to exist; it is not passed to the holder.
              Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline);
              if (guideline != null) {
                i2 = R.id.ic_play;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ic_play);
                if (imageView2 != null) {
                  i2 = R.id.image_dislike;
                  ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.image_dislike);
                  if (imageView3 != null) {
                    i2 = R.id.image_like;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.image_like);
                    if (imageView4 != null) {
                      i2 = R.id.like;
                      LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.like);
                      if (linearLayout2 != null) {
                        i2 = R.id.like_cnt;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.like_cnt);
                        if (textView3 != null) {
                          i2 = R.id.play;
                          LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.play);
                          if (linearLayout3 != null) {
                            i2 = R.id.text_play;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.text_play);
                            if (textView4 != null) {
                              i2 = R.id.trailer;
                              TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.trailer);
                              if (textView5 != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                // The argument order must match MainRowViews' constructor. Several
                                // arguments share a type, so swapping two TextViews or
                                // LinearLayouts would still compile but would bind the wrong
                                // control.
                                this.viewHolder =
                                  new MainRowViews(textView, seekBar, linearLayout, textView2, imageView, imageView2, imageView3, imageView4, linearLayout2, textView3, linearLayout3,
                                    textView4, textView5);
                                return;
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // viewHolder is never left unset: a missing view throws.
    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
  }
}

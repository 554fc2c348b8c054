/*
 * A description block for a video card. The constructor inflates content_card_description_row,
 * requires every child view and stores them in an EmptyHistoryViews holder. setVideo then fills
 * the lines from a Video: country and duration, genre, an IMDb rating and the story, plus the
 * audio and subtitle tracks. It hides the rating, and each track together with its label, when
 * there is nothing to show. The description block gets a click listener built with this row, and
 * onDescriptionClick is a plain property holding a callback.
 */
package ua.lormelor.androidtv.widget;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import java.util.ArrayList;
import java.util.Collection;

import androidx.core.text.HtmlCompat;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import ua.lormelor.androidtv.R;
import ua.lormelor.common.models.vod.SeriesSeason;
import ua.lormelor.common.models.vod.Video;

import unnamed.ClickListener4;
import unnamed.EmptyHistoryViews;

public final class ContentCardDescriptionRow extends BrowseConstraingLayout {
  /**
   * Assigned once in the constructor; setVideo reads every text view through it.
   */
  public final EmptyHistoryViews viewHolder;
  public Function0 onDescriptionClick;

  public final Function0 getOnDescriptionClick() {
    return this.onDescriptionClick;
  }

  public final void setOnDescriptionClick(Function0 callback) {
    this.onDescriptionClick = callback;
  }

  public final void setVideo(Video video) {
    String string;
    // The first line starts with the country, or with an empty string when the country is null, so
    // the separator below knows whether a comma is needed.
    if (video.getCountry() != null) {
      string = video.getCountry();
    } else {
      string = "";
    }
    // The duration is split into whole hours and leftover minutes, and any seconds are dropped.
    // For example, 5400 gives 1 hour 30 minutes, 2700 gives 0 hours so only 45 minutes is written,
    // and 59 gives 0 minutes, which is still written because the duration is above zero. A null or
    // zero duration leaves the line as the country alone.
    if ((video.getDuration() != null ? video.getDuration().intValue() : 0) > 0) {
      Integer duration = video.getDuration();
      int intValue = duration.intValue() / 3600;
      Integer duration2 = video.getDuration();
      int intValue2 = (duration2.intValue() % 3600) / 60;
      // Each count both picks its plural form and fills the format argument of that plural string.
      String quantityString =
        getContext().getResources().getQuantityString(R.plurals.vod_video_duration_hour, intValue, Integer.valueOf(intValue));
      String quantityString2 =
        getContext().getResources().getQuantityString(R.plurals.vod_video_duration_minute, intValue2, Integer.valueOf(intValue2));
      String separator = string.length() > 0 ? ", " : "";
      if (intValue > 0) {
        string = string + separator + quantityString + ' ' + quantityString2;
      } else {
        string = string + separator + quantityString2;
      }
    }
    TextView textView = (TextView) viewHolder.subtitlesTitle;
    TextView audioTitle = (TextView) viewHolder.audioTitle;
    ((TextView) viewHolder.firstLine).setText(string);
    ((TextView) viewHolder.secondLine).setText(video.getGenre());
    TextView textView2 = (TextView) viewHolder.thirdLine;
    // The rating is hidden (8 is View.GONE) when it is empty or exactly "0". Otherwise the value
    // is shown in bold after the IMDb label and made visible (0 is View.VISIBLE).
    if (video.getImdbRating().length() == 0 || Intrinsics.areEqual(video.getImdbRating(), "0")) {
      textView2.setVisibility(8);
    } else {
      String str = "IMDb <b>" + video.getImdbRating() + "</b>";
      // Html.fromHtml(String) is deprecated from API 24, so newer devices go through
      // HtmlCompat.fromHtml instead.
      if (Build.VERSION.SDK_INT >= 24) {
        textView2.setText(HtmlCompat.fromHtml(str, HtmlCompat.FROM_HTML_MODE_LEGACY));
      } else {
        textView2.setText(Html.fromHtml(str));
      }
      textView2.setVisibility(0);
    }
    ((TextView) viewHolder.fourthLine).setText(video.getStory());
    TextView textView3 = (TextView) viewHolder.audio;
    String audio = video.getAudio();
    // The audio text and its title label are shown or hidden together; a null or empty value hides
    // both.
    if (audio != null && audio.length() != 0) {
      textView3.setVisibility(0);
      audioTitle.setVisibility(0);
      textView3.setText(video.getAudio());
    } else {
      textView3.setVisibility(8);
      audioTitle.setVisibility(8);
    }
    TextView textView4 = (TextView) viewHolder.subtitles;
    String subtitle = video.getSubtitle();
    // Subtitles follow the same rule, with textView as the subtitles title label.
    if (subtitle != null && subtitle.length() != 0) {
      textView4.setVisibility(0);
      textView.setVisibility(0);
      textView4.setText(video.getSubtitle());
    } else {
      textView4.setVisibility(8);
      textView.setVisibility(8);
    }
    if (video.getSerial()) {
      Collection seasons = (Collection<? extends Object>) video.getSeasons();
      if (!(seasons == null || seasons.isEmpty())) {
        ArrayList<SeriesSeason> arrayList = new ArrayList<>(video.getSeasons());
        String string2 = getContext().getString(R.string.description);
        arrayList.add(0, new SeriesSeason(-1L, string2, null));
      }
    }
  }

  public ContentCardDescriptionRow(Context context) {
    // 6 has bit 2 set, so the three-argument constructor discards the attribute set, which is null
    // here anyway.
    this(context, null, 6);
  }

  public ContentCardDescriptionRow(Context context, AttributeSet attributeSet) {
    // 4 leaves bit 2 clear, so attrs reach the superclass.
    this(context, attributeSet, 4);
  }

  /**
   * The int is a flag mask, not a style: only bit 2 is read, and when it is set the attribute set
   * is replaced by null. The superclass always gets defStyle 0.
   */
  public ContentCardDescriptionRow(Context context, AttributeSet attributeSet, int i) {
    super(context, (i & 2) != 0 ? null : attributeSet, 0);
    // The layout is inflated without attaching it, then added explicitly as a child of this row.
    View inflate = LayoutInflater.from(context).inflate(R.layout.content_card_description_row, this, false);
    addView(inflate);
    // i2 always holds the ID of the lookup in progress, so the exception at the end names the
    // first view that is missing.
    int i2 = R.id.audio;
    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.audio);
    if (textView != null) {
      i2 = R.id.audio_subtitles;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.audio_subtitles);
      if (linearLayout != null) {
        i2 = R.id.audio_title;
        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.audio_title);
        if (textView2 != null) {
          i2 = R.id.description;
          LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.description);
          if (linearLayout2 != null) {
            i2 = R.id.first_line;
            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.first_line);
            if (textView3 != null) {
              i2 = R.id.fourth_line;
              TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.fourth_line);
              if (textView4 != null) {
                i2 = R.id.guideline;
                // The guideline only has to exist; it is not stored in the holder.
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline);
                if (guideline != null) {
                  i2 = R.id.second_line;
                  TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.second_line);
                  if (textView5 != null) {
                    i2 = R.id.subtitles;
                    TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.subtitles);
                    if (textView6 != null) {
                      i2 = R.id.subtitles_title;
                      TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, R.id.subtitles_title);
                      if (textView7 != null) {
                        i2 = R.id.third_line;
                        TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, R.id.third_line);
                        if (textView8 != null) {
                          BrowseConstraingLayout browseConstraingLayout = (BrowseConstraingLayout) inflate;
                          EmptyHistoryViews emptyHistoryViews = new EmptyHistoryViews();
                          emptyHistoryViews.audio = textView;
                          emptyHistoryViews.audioTitle = textView2;
                          emptyHistoryViews.description = linearLayout2;
                          emptyHistoryViews.firstLine = textView3;
                          emptyHistoryViews.fourthLine = textView4;
                          emptyHistoryViews.secondLine = textView5;
                          emptyHistoryViews.subtitles = textView6;
                          emptyHistoryViews.subtitlesTitle = textView7;
                          emptyHistoryViews.thirdLine = textView8;
                          this.viewHolder = emptyHistoryViews;
                          linearLayout2.setOnClickListener(new ClickListener4(this, (byte) 3));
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
    // Reached only when a lookup returns null. Construction then fails, so a row never exists
    // without a filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
  }
}

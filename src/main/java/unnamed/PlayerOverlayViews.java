/*
 * Keeps the views of one player overlay layout in final fields, filled by one of two constructors
 * that serve two different layouts. The fields are typed broadly (View, ViewGroup, TextView) so
 * that each constructor can store its own widget types in them. A field's name describes its
 * widget only under the first constructor, so code that reads a field depends on which constructor
 * built the instance.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;

import ua.lormelor.androidtv.widget.BrowseConstraingLayout;
import ua.lormelor.androidtv.widget.TopAlignVerticalGridView;
import ua.lormelor.androidtv.widget.WidgetBack;
import ua.lormelor.androidtv.widget.WidgetDialogButton;
import ua.lormelor.androidtv.widget.WidgetSquareButton;
import ua.lormelor.androidtv.widget.WidgetVideoDescription;

public final class PlayerOverlayViews {

    public final View backButton;
    public final TextView title;
    public final View dialogButton;
    public final TextView subtitle;
    public final TextView duration;
    public final TextView rating;
    public final View divider;

    public final TextView badge;
    public final View squareButton;
    public final View time;
    public final View genre;
    public final ViewGroup episodeList;
    public final View counter;
    public final View hint;
    public final FrameLayout container;
    public final View footer;

    /**
     * Serves the layout with a back widget, dialog button and episode grid. mainLayout is accepted
     * but not kept, and the recording text is stored in badge.
     */
    public PlayerOverlayViews(ConstraintLayout mainLayout, WidgetBack backButton, TextView title, WidgetDialogButton dialogButton, TextView subtitle, TextView duration, TextView rating, View divider, TextView recording, TextView time, TextView genre, TopAlignVerticalGridView episodeList, TextView counter, TextView hint, FrameLayout container, TextView footer, WidgetSquareButton squareButton) {
        this.backButton = backButton;
        this.title = title;
        this.dialogButton = dialogButton;
        this.subtitle = subtitle;
        this.duration = duration;
        this.rating = rating;
        this.divider = divider;
        this.badge = recording;
        this.time = time;
        this.genre = genre;
        this.episodeList = episodeList;
        this.counter = counter;
        this.hint = hint;
        this.container = container;
        this.footer = footer;
        this.squareButton = squareButton;
    }

    /**
     * Maps the live-TV layout onto the same fields by position rather than by meaning. For
     * example, mainLayout goes to backButton, the controls layout to dialogButton,
     * controlsTimeLayout to episodeList, and the menu and list grids to hint and footer.
     */
    public PlayerOverlayViews(BrowseConstraingLayout mainLayout, TextView liveTitle, TextView liveSubtitle, TextView liveDuration, FrameLayout liveTv, BrowseConstraingLayout controls, FrameLayout controlsContainer, LinearLayout controlsTimeLayout, TextView controlsTime, VerticalGridView controlsMenu, VerticalGridView controlsList, LinearLayout controlsButtons, FrameLayout streamSettingsButton, TextView broadcastText, View divider, WidgetVideoDescription videoText) {
        this.backButton = mainLayout;
        this.title = liveTitle;
        this.subtitle = liveSubtitle;
        this.duration = liveDuration;
        this.container = liveTv;
        this.dialogButton = controls;
        this.time = controlsContainer;
        // episodeList is a ViewGroup, so a LinearLayout fits here, while rating gets controlsTime,
        // a TextView.
        this.episodeList = controlsTimeLayout;
        this.rating = controlsTime;
        this.hint = controlsMenu;
        this.footer = controlsList;
        this.counter = controlsButtons;
        this.genre = streamSettingsButton;
        this.badge = broadcastText;
        this.divider = divider;
        // Under this constructor, squareButton holds the video description widget.
        this.squareButton = videoText;
    }

}

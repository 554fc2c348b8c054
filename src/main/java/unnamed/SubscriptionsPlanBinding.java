/*
 * Holds direct references to every view of the subscription plan layout. inflate builds the layout
 * without a parent, then looks up twenty child views by ID in a fixed order, each cast to an exact
 * type. The first view that is missing stops the search: its resource name is logged and null is
 * returned. When all views are found, the constructor stores each one under a field, and stores
 * eleven of them again under a second field name, so two names reach one view object.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import ua.lormelor.androidtv.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ua.lormelor.androidtv.widget.TopAlignVerticalGridView;
import ua.lormelor.androidtv.widget.WidgetBack;
import ua.lormelor.androidtv.widget.WidgetDialogButton;
import ua.lormelor.androidtv.widget.WidgetSquareButton;

public final class SubscriptionsPlanBinding {
    /**
     * The inflated root, cast to ConstraintLayout by inflate; a layout whose top view has another
     * type makes that cast throw ClassCastException.
     */
    public final ConstraintLayout root;
    /**
     * Like the other views, looked up among the root's children; if it is missing, no binding is
     * made at all.
     */
    public final WidgetBack arrowBack;
    public final TextView benefits;
    public final WidgetDialogButton button;
    public final WidgetDialogButton buttonGoogle;
    public final TextView channelHint;
    /**
     * channelsCount, like benefits, fiveDevices, buttonGoogle and dateGoogle, has no alias field.
     */
    public final TextView channelsCount;
    public final TextView date;
    public final TextView dateGoogle;
    /**
     * Typed as plain View and never cast, so the layout may use any view class for this ID.
     */
    public final View featuresBlock;
    public final TextView filmsCount;
    public final TextView filmsHint;
    public final TextView fiveDevices;
    /**
     * Same object as planGrid; the layout must declare it as TopAlignVerticalGridView or the cast
     * in inflate fails.
     */
    public final TopAlignVerticalGridView grid;
    public final TextView hdChannelsCount;
    public final TextView hdChannelsHint;
    /**
     * Looked up like the others, so a layout without the loading frame also makes inflate return
     * null.
     */
    public final FrameLayout loading;
    public final TextView mark;
    public final TextView name;
    public final TextView price;
    public final WidgetSquareButton settings;
    // The plan detail screen (ActionDispatcher2 kind 12, BackKeyListener) names the same views so.
    public final TextView planName;
    /**
     * label and mark are one TextView, so text set through either shows in the same place.
     */
    public final TextView label;
    /**
     * channelsIcon reuses channelHint, not channelsCount.
     */
    public final TextView channelsIcon;
    /**
     * channelsHdCount and channelsHdIcon reuse hdChannelsCount and hdChannelsHint.
     */
    public final TextView channelsHdCount;
    public final TextView channelsHdIcon;
    /**
     * videosCount and videosHint reuse filmsCount and filmsHint.
     */
    public final TextView videosCount;
    public final TextView videosHint;
    /**
     * expiresAt reuses date; dateGoogle has no second name.
     */
    public final TextView expiresAt;
    /**
     * manageButton reuses settings, priceText reuses price and planGrid reuses grid.
     */
    public final WidgetSquareButton manageButton;
    public final TextView priceText;
    public final TopAlignVerticalGridView planGrid;

    /**
     * Takes the twenty views in inflate's lookup order; it performs no null checks, so a direct
     * caller must pass views that exist.
     */
    public SubscriptionsPlanBinding(ConstraintLayout constraintLayout, WidgetBack widgetBack, TextView textView, WidgetDialogButton widgetDialogButton, WidgetDialogButton widgetDialogButton2, TextView textView2, TextView textView3, TextView textView4, TextView textView5, View view, TextView textView6, TextView textView7, TextView textView8, TopAlignVerticalGridView topAlignVerticalGridView, TextView textView9, TextView textView10, FrameLayout frameLayout, TextView textView11, TextView textView12, TextView textView13, WidgetSquareButton widgetSquareButton) {
        this.root = constraintLayout;
        this.arrowBack = widgetBack;
        this.benefits = textView;
        this.button = widgetDialogButton;
        this.buttonGoogle = widgetDialogButton2;
        this.channelHint = textView2;
        this.channelsCount = textView3;
        this.date = textView4;
        this.dateGoogle = textView5;
        this.featuresBlock = view;
        this.filmsCount = textView6;
        this.filmsHint = textView7;
        this.fiveDevices = textView8;
        this.grid = topAlignVerticalGridView;
        this.hdChannelsCount = textView9;
        this.hdChannelsHint = textView10;
        this.loading = frameLayout;
        this.mark = textView11;
        this.name = textView12;
        this.price = textView13;
        this.settings = widgetSquareButton;
        // From here each alias gets the same reference already stored under its primary field, so
        // the argument paired with each alias must match the one above.
        this.planName = textView12;
        this.label = textView11;
        this.channelsIcon = textView2;
        this.channelsHdCount = textView9;
        this.channelsHdIcon = textView10;
        this.videosCount = textView6;
        this.videosHint = textView7;
        this.expiresAt = textView4;
        this.manageButton = widgetSquareButton;
        this.priceText = textView13;
        this.planGrid = topAlignVerticalGridView;
    }

    /**
     * Returns a binding for a fresh copy of the layout, or null when any required child view is
     * absent.
     */
    public static SubscriptionsPlanBinding inflate(LayoutInflater layoutInflater) {
        LayoutInflater layoutInflater2 = layoutInflater;
        // With a null parent and attachToRoot false, the root is detached; the caller must add
        // binding.root to a view hierarchy itself.
        View inflate = layoutInflater2.inflate(R.layout.fragment_profile_subscriptions_plan, null, false);
        // i always holds the ID currently being looked up, so after a failed lookup it names the
        // missing view for the log line.
        int i = R.id.arrow_back;
        // ViewBindings.findChildViewById searches below the inflated root; the cast throws
        // ClassCastException if the view with this ID has another type.
        WidgetBack widgetBack = (WidgetBack) ViewBindings.findChildViewById(inflate, R.id.arrow_back);
        if (widgetBack != null) {
            i = R.id.benefits;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.benefits);
            // Each further check sits inside the previous one, so the lookups run strictly in this
            // order and stop at the first null.
            if (textView != null) {
                i = R.id.button;
                WidgetDialogButton widgetDialogButton = (WidgetDialogButton) ViewBindings.findChildViewById(inflate, R.id.button);
                if (widgetDialogButton != null) {
                    i = R.id.button_google;
                    WidgetDialogButton widgetDialogButton2 = (WidgetDialogButton) ViewBindings.findChildViewById(inflate, R.id.button_google);
                    if (widgetDialogButton2 != null) {
                        i = R.id.channel_hint;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.channel_hint);
                        if (textView2 != null) {
                            i = R.id.channels_count;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.channels_count);
                            if (textView3 != null) {
                                i = R.id.date;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.date);
                                if (textView4 != null) {
                                    i = R.id.date_google;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.date_google);
                                    if (textView5 != null) {
                                        i = R.id.features_block;
                                        // No cast here, matching the plain View field.
                                        View featuresBlock = ViewBindings.findChildViewById(inflate, R.id.features_block);
                                        if (featuresBlock != null) {
                                            i = R.id.films_count;
                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.films_count);
                                            if (textView6 != null) {
                                                i = R.id.films_hint;
                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, R.id.films_hint);
                                                if (textView7 != null) {
                                                    i = R.id.five_devices;
                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, R.id.five_devices);
                                                    if (textView8 != null) {
                                                        i = R.id.grid;
                                                        TopAlignVerticalGridView topAlignVerticalGridView = (TopAlignVerticalGridView) ViewBindings.findChildViewById(inflate, R.id.grid);
                                                        if (topAlignVerticalGridView != null) {
                                                            i = R.id.hd_channels_count;
                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate, R.id.hd_channels_count);
                                                            if (textView9 != null) {
                                                                i = R.id.hd_channels_hint;
                                                                TextView textView10 = (TextView) ViewBindings.findChildViewById(inflate, R.id.hd_channels_hint);
                                                                if (textView10 != null) {
                                                                    i = R.id.loading;
                                                                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.loading);
                                                                    // loading is a FrameLayout; a different class under
                                                                    // this ID fails the cast.
                                                                    if (frameLayout != null) {
                                                                        i = R.id.mark;
                                                                        TextView textView11 = (TextView) ViewBindings.findChildViewById(inflate, R.id.mark);
                                                                        if (textView11 != null) {
                                                                            i = R.id.name;
                                                                            TextView textView12 = (TextView) ViewBindings.findChildViewById(inflate, R.id.name);
                                                                            if (textView12 != null) {
                                                                                i = R.id.price;
                                                                                TextView textView13 = (TextView) ViewBindings.findChildViewById(inflate, R.id.price);
                                                                                if (textView13 != null) {
                                                                                    i = R.id.settings;
                                                                                    // settings is the last lookup; a non-null result
                                                                                    // here means all twenty views exist.
                                                                                    WidgetSquareButton widgetSquareButton = (WidgetSquareButton) ViewBindings.findChildViewById(inflate, R.id.settings);
                                                                                    if (widgetSquareButton != null) {
                                                                                        // Every view is passed in the order the constructor
                                                                                        // expects, with the root cast to ConstraintLayout.
                                                                                        return new SubscriptionsPlanBinding((ConstraintLayout) inflate, widgetBack, textView, widgetDialogButton, widgetDialogButton2, textView2, textView3, textView4, textView5, featuresBlock, textView6, textView7, textView8, topAlignVerticalGridView, textView9, textView10, frameLayout, textView11, textView12, textView13, widgetSquareButton);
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
                            }
                        }
                    }
                }
            }
        }
        // Reached after the first null lookup. If, say, R.id.date comes back null, i equals
        // R.id.date, the log text ends with that ID's resource name, and date_google through
        // settings are never looked up.
        Logger3.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        // Failure is reported by null rather than an exception, so every caller has to check the
        // result.
        return null;
    }
}

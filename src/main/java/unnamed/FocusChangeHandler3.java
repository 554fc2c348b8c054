/*
 * Reacts to focus changes on TV list items, cards, dialogs and buttons, using a kind byte to
 * decide how owner and target are cast and changed. Several cases recolour text or icon tints,
 * using the brand color on focus and a secondary color or white otherwise. Two cases scale a card
 * or frame and draw an accent border while focused. The cases that forward the focused item to a
 * listener, to an ActionDispatcher5, or to a debounced channel load on the fragment's handler do
 * so only when focus is gained.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.widget.WidgetBack;
import ua.lormelor.androidtv.widget.WidgetSquareButton;
import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.ChannelCategory;
import ua.lormelor.common.models.Program;
import ua.lormelor.common.models.vod.SeriesSeason;

/**
 * One focus listener whose reaction depends on kind. target and owner must have the types the
 * chosen case casts them to. The DrawerItemViewHolder constructor always sets kind 7.
 */
public final class FocusChangeHandler3 implements View.OnFocusChangeListener {
    /**
     * Picks the branch in onFocusChange; any value other than 0 to 11 falls to the square-button
     * default.
     */
    public final byte kind;
    /**
     * Depending on the case, owner is a Context, a model object, an image view or an item holder,
     * and target is the view or holder that the case changes.
     */
    public final Object owner;
    public final Object target;

    /**
     * Takes the holder as owner so that the unfocused text color can be resolved from its item
     * view's context.
     */
    public FocusChangeHandler3(DrawerItemViewHolder owner, ChannelCategory category, TextView target) {
        this.kind = 7;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Drawable drawable = null;
        Object owner = this.owner;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                TextView textView = (TextView) target;
                ImageView imageView = (ImageView) owner;
                // -1 is the ARGB int for opaque white, so unfocused text and icon tint are white.
                int color = hasFocus ? ColorPalette.brandTextColor : -1;
                textView.setTextColor(color);
                imageView.setColorFilter(color);
                return;
            case 1:
                EpisodeCardView episodeCardView = (EpisodeCardView) target;
                Context context = (Context) owner;
                View selectable = episodeCardView.cardView;
                if (hasFocus) {
                    Resources resources = context.getResources();
                    int selectorId = R.drawable.square_white_selector;
                    drawable = resources.getDrawable(selectorId, null);
                }
                // A null drawable clears the selector, so losing focus removes the highlight.
                selectable.setForeground(drawable);
                return;
            case 2:
                ScalableCard scalableCard = (ScalableCard) target;
                short duration = scalableCard.duration;
                Context cardContext = (Context) owner;
                if (hasFocus) {
                    ViewPropertyAnimator animator = scalableCard.animate();
                    float scale = scalableCard.scale;
                    // Grows to the card's own scale over its own duration and adds a 1 dp
                    // accent-colored border with the popup corner radius. Losing focus animates
                    // back to 1.0 and drops the border. A new GradientDrawable is created on every
                    // focus gain.
                    animator.scaleX(scale).scaleY(scale).setDuration(duration).start();
                    GradientDrawable border = new GradientDrawable();
                    border.setStroke(AppUtils2.dpToPx(1), ColorPalette.accentColor);
                    border.setCornerRadius(cardContext.getResources().getDimension(R.dimen.popup_corner_radius));
                    scalableCard.setForeground(border);
                    return;
                }
                scalableCard.animate().scaleX(1.0f).scaleY(1.0f).setDuration(duration).start();
                scalableCard.setForeground(null);
                return;
            case 3:
                ScaledFrame scaledFrame = (ScaledFrame) target;
                short frameDuration = scaledFrame.duration;
                Context frameContext = (Context) owner;
                if (hasFocus) {
                    ViewPropertyAnimator frameAnimator = scaledFrame.animate();
                    float frameScale = scaledFrame.scale;
                    // Same treatment as the card case, using the frame's own scale and duration.
                    frameAnimator.scaleX(frameScale).scaleY(frameScale).setDuration(frameDuration).start();
                    GradientDrawable frameBorder = new GradientDrawable();
                    frameBorder.setStroke(AppUtils2.dpToPx(1), ColorPalette.accentColor);
                    frameBorder.setCornerRadius(frameContext.getResources().getDimension(R.dimen.popup_corner_radius));
                    scaledFrame.setForeground(frameBorder);
                    return;
                }
                scaledFrame.animate().scaleX(1.0f).scaleY(1.0f).setDuration(frameDuration).start();
                scaledFrame.setForeground(null);
                return;
            case 4:
                CategoryItemHolder categoryItemHolder = (CategoryItemHolder) target;
                ChannelCategory category = (ChannelCategory) owner;
                if (hasFocus) {
                    ActionDispatcher5 actionDispatcher5 = categoryItemHolder.dispatcher;
                    View itemView = categoryItemHolder.itemView;
                    itemView.getClass();
                    // Passes (category, item view), the argument shape of the dispatcher's kind 1
                    // case, which selects this view and debounces the category change.
                    actionDispatcher5.invoke(category, itemView);
                }
                return;
            case 5:
                ItemViewHolder2 itemViewHolder2 = (ItemViewHolder2) target;
                Channel channel = (Channel) owner;
                if (hasFocus) {
                    RecordButtonHandler callback = itemViewHolder2.callback;
                    callback.getClass();
                    channel.getClass();
                    channel.getName();
                    Object[] args = new Object[0];
                    Logger3.d(args);
                    ActivityFragment activityFragment = callback.dialogFragment;
                    Channel pendingChannel = activityFragment.pendingChannel;
                    Handler handler = activityFragment.mainHandler;
                    // Only a channel that differs from the pending one restarts the 500 ms wait.
                    // All queued handler work is dropped first, so rapid focus across channels
                    // leaves a single GridFocusTask, for the last channel.
                    if (!Intrinsics.areEqual(pendingChannel, channel)) {
                        activityFragment.pendingChannel = channel;
                        activityFragment.scrollPending = false;
                        handler.removeCallbacksAndMessages(null);
                        handler.postDelayed(new GridFocusTask(activityFragment, (byte) 2), 500L);
                    }
                }
                return;
            case 6:
                ProgramViewHolder programViewHolder = (ProgramViewHolder) target;
                Program program = (Program) owner;
                View programView = programViewHolder.itemView;
                programView.getClass();
                // The background is refreshed on both focus gain and loss, but the listener is
                // told only on gain.
                programViewHolder.applyFocusBackground(programView);
                if (hasFocus) {
                    programViewHolder.listener.logProgramTitle(program);
                }
                return;
            case 7:
                DrawerItemViewHolder itemHolder = (DrawerItemViewHolder) owner;
                ((TextView) target).setTextColor(hasFocus ? ColorPalette.brandTextColor : itemHolder.itemView.getContext().getColor(R.color.colorTextSecondary));
                return;
            case 8:
                ChannelViewHolder channelViewHolder = (ChannelViewHolder) target;
                Channel focusedChannel = (Channel) owner;
                if (hasFocus) {
                    // Notifies only on focus gain; focus loss is ignored.
                    channelViewHolder.listener.invoke(focusedChannel);
                }
                return;
            case 9:
                SeasonViewHolder seasonHolder = (SeasonViewHolder) target;
                SeriesSeason season = (SeriesSeason) owner;
                if (hasFocus) {
                    ActionDispatcher5 seasonDispatcher = seasonHolder.dispatcher;
                    View seasonView = seasonHolder.itemView;
                    seasonView.getClass();
                    // Same (item, view) shape as the dispatcher's default case, which notifies the
                    // adapter's listener and moves the selection to this view.
                    seasonDispatcher.invoke(season, seasonView);
                }
                return;
            case 10:
                VideoFilterDialog videoFilterDialog = (VideoFilterDialog) target;
                Context dialogContext = (Context) owner;
                // Only the back view among the dialog's views changes color.
                var views = videoFilterDialog.views;
                if (hasFocus) {
                    ((TextView) views.back).setTextColor(ColorPalette.brandTextColor);
                } else {
                    ((TextView) views.back).setTextColor(dialogContext.getResources().getColor(R.color.colorTextSecondary));
                }
                return;
            case 11:
                WidgetBack widgetBack = (WidgetBack) target;
                Context backContext = (Context) owner;
                widgetBack.setColorFilter(hasFocus ? ColorPalette.brandTextColor : backContext.getResources().getColor(R.color.colorTextSecondary));
                return;
            default:
                WidgetSquareButton widgetSquareButton = (WidgetSquareButton) target;
                Context buttonContext = (Context) owner;
                // The icon tint switches between the brand color and colorTextSecondary.
                int buttonColor = hasFocus ? ColorPalette.brandTextColor : buttonContext.getResources().getColor(R.color.colorTextSecondary);
                widgetSquareButton.setColorFilter(buttonColor);
                return;
        }
    }

    /**
     * General constructor: kind must name a case whose casts fit target and owner, or the first
     * focus change throws ClassCastException.
     */
    public FocusChangeHandler3(Object target, Object owner, byte kind) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }
}

/*
 * Full-screen black error panel for TV playback that turns a CasError into a title, a message, an
 * optional plan list and one action button. showError picks the texts and the button's click
 * listener by error type. resetFocus fades the panel in and starts ensureFocus, which keeps focus
 * on the action button, or on the panel itself when the button is hidden, retrying through a
 * main-thread handler. The panel must be hosted by a TvPlaybackActivity, and errorInteraction must
 * be set for the error types that open a hint view or a dialog.
 */
package ua.lormelor.androidtv.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.playback.TvPlaybackActivity;
import ua.lormelor.common.models.CasError;
import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.plans.Plan;

import unnamed.AppUtils2;
import unnamed.ChannelViewModel;
import unnamed.ColorPalette;
import unnamed.DismissHandler;
import unnamed.ErrorInteraction;
import unnamed.ErrorTypeMaps;
import unnamed.Logger3;
import unnamed.MultiModeDialog;
import unnamed.StartupController;
import unnamed.TvErrorClickListener;
import unnamed.WidgetFocusListener;
import unnamed.WidgetKeyListener;
import unnamed.WidgetTvErrorRunnable;

/**
 * Error view for TV channels
 */
public final class WidgetTvError extends FrameLayout {
    /**
     * Callback read by showError, whose holder must be a TvPlaybackActivity; while it is null, the
     * hint and device limit error types do nothing.
     */
    public ErrorInteraction errorInteraction;
    public final WidgetDialogButton actionButton;

    /**
     * Raised only while ensureFocus itself clears and requests focus, so other code reading this
     * public flag can tell those moves apart from the user's.
     */
    public boolean ignoringFocusChange;
    /**
     * Main-looper handler for the focus retries; every ensureFocus call and every detach empties
     * it first.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final WidgetFocusListener focusListener = new WidgetFocusListener(this);
    /**
     * Number of consecutive failed focus requests; it is reset to 0 on success, in resetFocus, and
     * when focus is already on the target.
     */
    public int focusRetryCount;

    public final WidgetSupport supportView;
    /**
     * Alternative constructor for WidgetTvError
     * @param context context for this view
     */
    public WidgetTvError(Context context) {
        this(context, null, 6);
    }

    /**
     * Alternative constructor for WidgetTvError
     * @param context context for this view
     * @param attrs attributes to describe view visual parameters
     */
    public WidgetTvError(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
    }

    /**
     * Construct new view
     * @param context context for this view
     * @param attrs attributes to describe view visual parameters
     * @param defStyleAttr bit mask; when bit 2 is set, attrs are ignored
     */
    public WidgetTvError(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr is used as a flag mask, not as a style: 6 & 2 = 2 drops attrs, 4 & 2 = 0
        // keeps them, and the value passed up is always 0.
        super(context, (defStyleAttr & 2) != 0 ? null : attrs, 0);
        // One listener instance handles keys on both the panel and the action button, so both
        // focus targets react to keys the same way.
        final WidgetKeyListener keyListener = new WidgetKeyListener(this, (byte) 3);
        LayoutInflater.from(context).inflate(R.layout.widget_tv_error, this, true);
        setBackgroundColor(Color.BLACK);
        final int padding = AppUtils2.dpToPx(24);
        setPadding(padding, padding, padding, padding);

        final View errorButton = findViewById(R.id.error_button);
        this.actionButton = (WidgetDialogButton) errorButton;

        final View support = findViewById(R.id.support);
        this.supportView = (WidgetSupport) support;

        setFocusable(true);
        setFocusableInTouchMode(true);
        // The panel takes focus itself only when no descendant accepts it, and
        // onRequestFocusInDescendants limits those descendants to the visible action button.
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        setOnKeyListener(keyListener);
        actionButton.setOnKeyListener(keyListener);
        actionButton.setBrandColor(ColorPalette.accentColor);
    }

    /**
     * Get the view model of the hosting playback activity
     * @return view model
     */
    private final ChannelViewModel getTvViewModel() {
        final Context context = getContext();
        Activity activity = AppUtils2.unwrapActivity(context);
        // Requires a TvPlaybackActivity host; any other activity fails this cast.
        return ((TvPlaybackActivity) activity).getPlaybackViewModel();
    }

    /**
     * Ensure that action button or view is focused, retrying a few times if needed
     */
    public final void ensureFocus() {
        // Removing everything queued first keeps at most one retry pending at a time.
        handler.removeCallbacksAndMessages(null);
        if (!AppUtils2.isVisible(this)) {
            return;
        }
        // A hidden action button cannot hold focus, so the panel becomes the target instead.
        View target = AppUtils2.isVisible(actionButton) ? actionButton : this;
        View rootView = getRootView();
        if ((rootView != null ? rootView.findFocus() : null) == target) {
            focusRetryCount = 0;
            return;
        }
        ignoringFocusChange = true;
        // If the target still reports focus although the root's focused view is another one, focus
        // is cleared first so that requestFocus starts from a clean state.
        if (target.isFocused()) {
            target.clearFocus();
        }
        boolean success = target.requestFocus();
        ignoringFocusChange = false;
        if (success) {
            focusRetryCount = 0;
        } else if (focusRetryCount < 10) {
            focusRetryCount += 1;
            handler.postDelayed(new WidgetTvErrorRunnable(this, (byte) 0), 100L);
        } else {
            "can not take focus, target ".concat(describeView(target));
            Logger3.log(new Object[0]);
        }
    }

    /**
     * Empty click handler
     * @param action clicked view
     */
    private static void onTriolanErrorClick(View action) {}

    /**
     * Digest error object to UI
     * @param channel channel or null
     * @param error description of error
     * @param action optional button text
     */
    public final void showError(Channel channel, CasError error, String action) {
        // Without a channel, the icon keeps whatever image it last showed.
        ImageView channelIcon = (ImageView) findViewById(R.id.channel_icon);
        if (channel != null) {
            String image = channel.getImage();
            AppUtils2.loadImageWithPlaceholder(channelIcon, image, null, null);
        }
        TextView title = (TextView) findViewById(R.id.error_title);
        TextView message = (TextView) findViewById(R.id.error_message);
        TextView plans = (TextView) findViewById(R.id.plans);
        // Hidden first so that a plan list from an earlier error never lingers; only the plan
        // branch can turn it back on.
        plans.setVisibility(View.GONE);
        // Without a title, the message is the main text, so it is drawn larger, bold and white;
        // under a title it is smaller and grey.
        if (error.title == null || error.title.length() == 0) {
            Logger3.d(new Object[0]);
            message.setTextColor(Color.WHITE);
            message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
            message.setTypeface(null, Typeface.BOLD);
        } else {
            Logger3.d(new Object[0]);
            message.setTextColor(message.getContext().getResources().getColor(R.color.md_grey_600));
            message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
            message.setTypeface(null, Typeface.NORMAL);
        }
        CasError.ErrorType type = error.type;
        // ErrorTypeMaps translates the enum ordinal to these case numbers, and a null type gives
        // -1, which falls to the default branch.
        switch (type != null ? ErrorTypeMaps.$SwitchMap$ua$lormelor$common$models$CasError$ErrorType[type.ordinal()] : -1) {
            case 1:
                title.setText(error.title != null ? error.title : "");
                message.setText(error.message);
                // A label from the caller replaces the default OK text, and both variants get the
                // same click listener.
                if (action != null) {
                    WidgetDialogButton actionButton = this.actionButton;
                    actionButton.setText(action);
                    actionButton.setOnClickListener(new TvErrorClickListener(this, (byte) 0));
                    break;
                } else {
                    this.actionButton.setText(R.string.button_ok);
                    this.actionButton.setOnClickListener(new TvErrorClickListener(this, (byte) 0));
                    break;
                }
            case 2:
            case 3:
                // A stored JWT means the user was signed in, so the panel reports an expired
                // session; without one, it shows the error's own text and a login button.
                if (((StartupController) getTvViewModel().playbackHolder).getUserRepository().getJwt() != null) {
                    title.setText(R.string.session_expired_message);
                    message.setText("");
                    message.setVisibility(View.GONE);
                    this.actionButton.setText(R.string.button_ok);
                    this.actionButton.setOnClickListener(new TvErrorClickListener(this, (byte) 1));
                } else {
                    title.setText(error.title != null ? error.title : "");
                    message.setText(error.message);
                    if (error.message == null || error.message.length() == 0) {
                        message.setVisibility(View.GONE);
                    } else {
                        message.setVisibility(View.VISIBLE);
                    }
                    this.actionButton.setText(R.string.login_action_button);
                    this.actionButton.setOnClickListener(new TvErrorClickListener(this, (byte) 2));
                }
                break;
            case 4:
            case 5:
                title.setText(error.title);
                message.setText(error.message);
                if (error.message == null || error.message.length() == 0) {
                    message.setVisibility(View.GONE);
                } else {
                    message.setVisibility(View.VISIBLE);
                }
                this.actionButton.setText(R.string.choose_plan);
                this.actionButton.setOnClickListener(new TvErrorClickListener(this, (byte) 3));
                // Plan names are joined with ", ", so plans named A and B give "A, B"; an empty
                // list leaves prices empty and the plans label hidden.
                List<Plan> plansList = (List<Plan>) getTvViewModel().getPlansForChannel(channel);
                String prices = "";
                for (Plan plan : plansList) {
                    if (prices.length() == 0) {
                        prices = plan.name;
                    } else {
                        prices = prices + ", " + plan.name;
                    }
                }
                if (prices.length() > 0) {
                    plans.setVisibility(View.VISIBLE);

                    String format = getContext().getString(R.string.plans_include_channel);
                    // The template receives the channel name and the joined names, for example "A,
                    // B".
                    plans.setText(String.format(format, channel != null ? channel.getName() : null, prices));
                } else {
                    plans.setVisibility(View.GONE);
                }
                break;
            case 6:
                // This error type and the next set no text, so title and message keep whatever
                // they held before this call, unless the fallback below fills the title.
                ErrorInteraction errorInteraction = this.errorInteraction;
                if (errorInteraction != null) {
                    ErrorInteraction callback = errorInteraction;
                    TvPlaybackActivity holder = (TvPlaybackActivity) callback.holder;
                    holder.showHintView();
                    holder.sendBroadcast(new Intent("lormelor.Broadcast.UserChanged"));
                    break;
                }
                break;
            case 7:
                ErrorInteraction errorInteraction2 = this.errorInteraction;
                if (errorInteraction2 != null) {
                    ErrorInteraction callback = errorInteraction2;
                    TvPlaybackActivity holder = (TvPlaybackActivity) callback.holder;
                    MultiModeDialog dialog = new MultiModeDialog(holder, (byte) 8);
                    dialog.setTitleText(R.string.device_limit_title);
                    String string = holder.getString(R.string.device_limit_message_2);
                    // The device limit message is formatted with the fixed argument "10", not with
                    // data from the error.
                    String format2 = String.format(string, Arrays.copyOf(new Object[]{"10"}, 1));
                    dialog.setMessageText(format2);
                    dialog.setPrimaryButton(R.string.button_ok, null);
                    dialog.setOnDismissListener(new DismissHandler(holder, (byte) 3));
                    dialog.show();
                    break;
                }
                break;
            default:
                title.setText(R.string.error_channel_not_available);
                message.setText("");
                this.actionButton.setText(R.string.button_ok);
                this.actionButton.setOnClickListener(new TvErrorClickListener(this, (byte) 4));
                break;
        }
        // When both texts end up empty, the title falls back to the temporarily unavailable
        // string, so the panel is not left without text.
        if (title.getText().length() == 0) {
            if (message.getText().length() == 0) {
                title.setText(getContext().getString(R.string.channel_temporarily_unavailable));
            }
        }
        // These checks run after every branch and override any visibility set inside the switch,
        // hiding whichever view has no text.
        if (title.getText().length() > 0) {
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }
        Objects.toString(message.getText());
        Logger3.d(new Object[0]);
        if (message.getText().length() > 0) {
            message.setVisibility(View.VISIBLE);
        } else {
            message.setVisibility(View.GONE);
        }
    }

    /**
     * Show the view and move focus to it
     */
    public final void resetFocus() {
        Logger3.d(new Object[0]);
        // Fading in and zeroing the retry count before ensureFocus gives this focus attempt the
        // full run of 10 retries.
        AppUtils2.fadeIn(this, 250L);
        focusRetryCount = 0;
        ensureFocus();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach and removed on detach, so the listener is always taken off the same
        // view tree it was added to.
        getViewTreeObserver().addOnGlobalFocusChangeListener(this.focusListener);
    }

    @Override
    public final boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        // Only a visible action button may take focus among the children; returning false lets the
        // panel itself take focus under FOCUS_AFTER_DESCENDANTS.
        return AppUtils2.isVisible(actionButton) ? actionButton.requestFocus(direction, previouslyFocusedRect) : false;
    }

    @Override
    public final void onDetachedFromWindow() {
        // Pending focus retries are dropped, so none of them runs against a detached view.
        handler.removeCallbacksAndMessages(null);
        getViewTreeObserver().removeOnGlobalFocusChangeListener(this.focusListener);
        super.onDetachedFromWindow();
    }

    /**
     * Hint to track focus change
     * @param hasWindowFocus current window focused or not
     */
    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // When the window gets focus back, for example after a dialog on top closes, ensureFocus
        // runs again as long as the panel is visible.
        if (hasWindowFocus && AppUtils2.isVisible(this)) {
            ensureFocus();
        }
    }

    public final ErrorInteraction getErrorInteraction() {
        return this.errorInteraction;
    }

    public final void setErrorInteraction(ErrorInteraction errorInteraction) {
        this.errorInteraction = errorInteraction;
    }

    /**
     * Builds a short label such as "TextView#error_title"; a view without an id gives "#no-id", a
     * failed resource name lookup gives "#?", and null gives "null".
     */
    public static String describeView(View view) {
        if (view == null) {
            return "null";
        }
        String id;
        if (view.getId() != View.NO_ID) {
            Object entryName;
            try {
                entryName = view.getResources().getResourceEntryName(view.getId());
            } catch (Throwable e) {
                // Any failure in the lookup, including a missing resource entry, is kept as a
                // Kotlin Result failure and mapped to "?" below.
                entryName = kotlin.ResultKt.createFailure(e);
            }
            id = (String) (entryName instanceof kotlin.Result.Failure ? "?" : entryName);
        } else {
            id = "no-id";
        }
        return view.getClass().getSimpleName() + "#" + id;
    }
}

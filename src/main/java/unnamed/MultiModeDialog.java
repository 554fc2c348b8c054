/*
 * Builds and drives many unrelated dialog screens from one Dialog subclass, with the `kind` byte
 * picking the screen. Each constructor sets `kind`, inflates or skips a layout, wires listeners
 * and stores in `binding` whatever that screen needs later: a view binding, a single view, a
 * callback or a hosting object. Methods and overrides cast `binding` back to the type their kind
 * stored, so calling a method on the wrong kind fails with a ClassCastException. show, cancel,
 * onBackPressed and onDetachedFromWindow switch on `kind` to set per-screen focus, back-key
 * navigation and cleanup, and fall back to plain Dialog behavior for other kinds. The title,
 * message, button and icon setters work only on kind 8, and the two stats methods work only on the
 * debug layout.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.BaseGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBindings;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

import timber.log.Timber;

import ua.lormelor.androidtv.MainActivity;
import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.widget.MyVerticalbGridView;
import ua.lormelor.androidtv.widget.TopAlignVerticalGridView;
import ua.lormelor.androidtv.widget.WidgetBack;
import ua.lormelor.androidtv.widget.WidgetDialogButton;
import ua.lormelor.androidtv.widget.WidgetSquareButton;
import ua.lormelor.common.models.plans.Subscription;
import ua.lormelor.common.models.vod.People;
import ua.lormelor.common.models.vod.Video;

/**
 * Kinds set by the shown constructors are 5, 6, 7, 9, 22, 23 and 25, plus 8 or any other value
 * through the first constructor. The host constructor accepts any kind, and the back-key cases 0,
 * 1, 2, 3, 10, 11, 13, 15, 16 and 17 rely on the object it stores.
 */
public final class MultiModeDialog extends Dialog {
    // Selects which dialog variant this instance represents.
    public final byte kind;
    // View binding, view or owner object, depending on the kind.
    public Object binding;

    /**
     * Kind 8 builds the generic message dialog and every other kind builds the debug panel. Each
     * required child is looked up in a fixed order, and the first lookup that returns null stops
     * the chain. `id` then still holds that child's id, so the error text names exactly the view
     * that is missing.
     */
    public MultiModeDialog(Context context, byte kind)
    {
        super(context, R.style.MyDialogTheme);
        this.kind = kind;

        switch (kind)
        {
            case (byte)8:
            {
                View view = LayoutInflater.from(context).inflate(R.layout.dialog_lormelor, null, false);
                int id = R.id.add_button;
                WidgetDialogButton addButton = (WidgetDialogButton) ViewBindings.findChildViewById(view, id);
                if (addButton != null) {
                    id = R.id.add_text;
                    TextView addText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (addText != null) {
                        id = R.id.icon;
                        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (icon != null) {
                            id = R.id.primary_button;
                            WidgetDialogButton primaryButton = (WidgetDialogButton) ViewBindings.findChildViewById(view, id);
                            if (primaryButton != null) {
                                id = R.id.primary_text;
                                TextView primaryText = (TextView) ViewBindings.findChildViewById(view, id);
                                if (primaryText != null) {
                                    id = R.id.secondary_button;
                                    WidgetDialogButton secondaryButton = (WidgetDialogButton) ViewBindings.findChildViewById(view, id);
                                    if (secondaryButton != null) {
                                        id = R.id.secondary_text;
                                        TextView secondaryText = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (secondaryText != null) {
                                            // The cast requires the inflated layout's root to be a
                                            // FrameLayout, or a ClassCastException is thrown here.
                                            FrameLayout root = (FrameLayout) view;
                                            binding = new DialogLormelorBinding(root, addButton, addText, icon, primaryButton,
                                                    primaryText, secondaryButton, secondaryText);
                                            setContentView(root);
                                            // Every optional part starts hidden, so only the parts
                                            // a caller switches on through the setters appear. The
                                            // icon is not hidden here; only setIcon with a null
                                            // icon hides it.
                                            DialogLormelorBinding views = (DialogLormelorBinding) binding;
                                            ((TextView) views.message).setVisibility(8);
                                            ((TextView) views.title).setVisibility(8);
                                            ((TextView) views.addText).setVisibility(8);
                                            ((WidgetDialogButton) views.primaryButton).setVisibility(8);
                                            ((WidgetDialogButton) views.secondaryButton).setVisibility(8);
                                            ((WidgetDialogButton) views.addButton).setVisibility(8);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null, so `id` identifies the first missing
                // child rather than the last one checked.
                Logger3.error("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                // `throw null` raises a NullPointerException, so construction never finishes with
                // a partly built binding.
                throw null;
            }
            default:
            {
                // Inflates the debug panel for every kind other than 8.
                View view = LayoutInflater.from(context).inflate(R.layout.dialog_debug, null, false);
                int id = R.id.bandwith;
                TextView bandwidth = (TextView) ViewBindings.findChildViewById(view, id);
                if (bandwidth != null) {
                    id = R.id.buffered;
                    TextView buffered = (TextView) ViewBindings.findChildViewById(view, id);
                    if (buffered != null) {
                        id = R.id.channel_id;
                        TextView channelId = (TextView) ViewBindings.findChildViewById(view, id);
                        if (channelId != null) {
                            id = R.id.client_ip;
                            TextView clientIp = (TextView) ViewBindings.findChildViewById(view, id);
                            if (clientIp != null) {
                                id = R.id.close;
                                WidgetSquareButton close = (WidgetSquareButton) ViewBindings.findChildViewById(view, id);
                                if (close != null) {
                                    id = R.id.ip_adress;
                                    TextView ipAddress = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (ipAddress != null) {
                                        id = R.id.load_errors;
                                        TextView loadErrors = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (loadErrors != null) {
                                            id = R.id.panel;
                                            // The panel and settings-title views must exist, but
                                            // they are only checked and are not kept in the
                                            // binding.
                                            if ((LinearLayout) ViewBindings.findChildViewById(view, id) != null) {
                                                id = R.id.program_id;
                                                TextView programId = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (programId != null) {
                                                    id = R.id.quality;
                                                    TextView quality = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (quality != null) {
                                                        id = R.id.seekable;
                                                        TextView seekable = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (seekable != null) {
                                                            id = R.id.settings_title;
                                                            if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                FrameLayout root = (FrameLayout) view;
                                                                binding = new DialogDebugBinding(root, bandwidth, buffered,
                                                                        channelId, clientIp, close, ipAddress,
                                                                        loadErrors, programId, quality, seekable);
                                                                setContentView(root);
                                                                // Close-button click and focus handlers both receive
                                                                // this dialog, each with its own code.
                                                                close.setOnClickListener(new ClickListener4(this, (byte) 4));
                                                                close.setOnFocusChangeListener(new FocusChangeListener(this,
                                                                        (byte) 13));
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
                Logger3.error("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                throw null;
            }
        }
    }

    /**
     * Only for kind 8. A null icon hides the image view, yet the color filter is still applied.
     * `color` must be non-null because intValue unboxes it, so a null color throws a
     * NullPointerException.
     */
    public void setIcon(Integer icon, Integer color)
    {
        DialogLormelorBinding views = (DialogLormelorBinding) binding;
        ImageView iconView = (ImageView) views.icon;
        if (icon == null) {
            iconView.setVisibility(8);
        } else {
            iconView.setImageResource(icon);
        }
        iconView.setColorFilter(color.intValue());
    }

    /**
     * Fills the debug fields straight from the stats object. Quality appends "p" to the height, so
     * 1080 shows as "1080p". Buffered and seekable are each shown against the same total, for
     * example "12 / 40".
     */
    public void showPlaybackStats(PlaybackStats stats)
    {
        // Valid only for the default (debug) kind, whose binding is a DialogDebugBinding.
        DialogDebugBinding views = (DialogDebugBinding) binding;
        ((TextView) views.channelId).setText(String.valueOf(stats.channelId));
        ((TextView) views.programId).setText(String.valueOf(stats.programId));
        ((TextView) views.quality).setText(stats.height + "p");
        TextView bandwidthView = (TextView) views.bandwidth;
        long bandwidth = stats.bandwidth;
        // Zero bandwidth is shown as "0.1 Mbps" rather than "0 Mbps". Any other value is printed
        // unchanged with the unit, so 5 becomes "5 Mbps".
        bandwidthView.setText(bandwidth == 0L ? "0.1 Mbps" : bandwidth + " Mbps");
        ((TextView) views.buffered).setText(stats.buffered + " / " + stats.total);
        ((TextView) views.seekable).setText(stats.seekable + " / " + stats.total);
    }

    /**
     * Lists at most the first six load errors as text blocks, and hides the field when the list is
     * empty. `list` must be non-null because isEmpty is called on it first.
     */
    public void showLoadErrors(List list)
    {
        boolean empty = list.isEmpty();
        DialogDebugBinding views = (DialogDebugBinding) binding;
        String text = "";
        // An empty list clears the old text before hiding the field, so stale errors cannot
        // reappear when the field is shown again.
        if (empty) {
            ((TextView) views.loadErrors).setText("");
            ((TextView) views.loadErrors).setVisibility(8);
            return;
        }
        ((TextView) views.loadErrors).setVisibility(0);
        // Kotlin take returns the whole list when it holds fewer than six items, and only the
        // first six otherwise.
        for (LoadError error : (List<LoadError>) CollectionsKt.take(list, 6)) {
            byte type = error.dataType;
            // Type 1 is labelled "Media" and type 4 "Manifest". Any other type is printed as its
            // number, so type 2 shows as "2".
            String typeName = type != 1 ? type != 4 ? String.valueOf(type) : "Manifest" : "Media";
            long taskId = error.loadTaskId;
            String cause = error.message;
            // Each error adds a block ending in a blank line. Task 42 of type 1 with cause
            // "timeout" adds "TASK_ID: 42\nTYPE: Media\nCAUSE: timeout\n\n".
            text = new StringBuilder().append((Object) text).append("TASK_ID: ")
                    .append(taskId).append("\nTYPE: ").append(typeName).append("\nCAUSE: ").append(cause) + "\n\n";
        }
        ((TextView) views.loadErrors).setText(text);
    }

    /**
     * For kind 7, cancelling finishes the host activity instead of cancelling the dialog. Every
     * other kind uses the normal Dialog cancel.
     */
    @Override
    public void cancel() {
        switch (kind)
        {
            case 7:
            {
                // When the helper returns no activity, nothing is finished and super.cancel is not
                // called either, so this call leaves the dialog as it was.
                Activity activity = AppUtils2.unwrapActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            default:
                super.cancel();
                return;
        }
    }

    /**
     * Only for kind 8. Shows the primary button, sets its label from a string resource, and
     * attaches a listener holding this dialog, the caller's action and code 0.
     */
    public void setPrimaryButton(int text, Function0 action)
    {
        DialogLormelorBinding views = (DialogLormelorBinding) binding;
        ((WidgetDialogButton) views.primaryButton).setVisibility(0);
        ((WidgetDialogButton) views.primaryButton).setText(text);
        ((WidgetDialogButton) views.primaryButton).setOnClickListener(new ClickListener(this, action, (byte) 0));
    }

    /**
     * The resource-id form always shows the message. Compare the String form below, which hides it
     * on null.
     */
    public void setMessage(int text)
    {
        DialogLormelorBinding views = (DialogLormelorBinding) binding;
        ((TextView) views.message).setVisibility(0);
        ((TextView) views.message).setText(text);
    }

    /**
     * A null text hides the message instead of showing an empty line.
     */
    public void setMessageText(String text)
    {
        DialogLormelorBinding views = (DialogLormelorBinding) binding;
        if (text == null) {
            ((TextView) views.message).setVisibility(8);
            return;
        }
        ((TextView) views.message).setVisibility(0);
        ((TextView) views.message).setText(text);
    }

    /**
     * Same as setPrimaryButton, but for the secondary button with listener code 1.
     */
    public void setSecondaryButton(int text, Function0 action)
    {
        DialogLormelorBinding views = (DialogLormelorBinding) binding;
        ((WidgetDialogButton) views.secondaryButton).setVisibility(0);
        ((WidgetDialogButton) views.secondaryButton).setText(text);
        ((WidgetDialogButton) views.secondaryButton).setOnClickListener(new ClickListener(this, action, (byte) 1));
    }

    /**
     * The resource-id form always shows the title.
     */
    public void setTitleText(int text)
    {
        DialogLormelorBinding views = (DialogLormelorBinding) binding;
        ((TextView) views.title).setVisibility(0);
        ((TextView) views.title).setText(text);
    }

    /**
     * A null text hides the title, which starts hidden for kind 8 anyway.
     */
    public void setTitleText(String text)
    {
        DialogLormelorBinding views = (DialogLormelorBinding) binding;
        if (text == null) {
            ((TextView) views.title).setVisibility(8);
            return;
        }
        ((TextView) views.title).setVisibility(0);
        ((TextView) views.title).setText(text);
    }

    /**
     * Turns the back key into focus steps inside the hosted screen. Most cases dismiss only when
     * the back control already has focus and otherwise move focus one step toward it. Each case
     * expects `binding` to hold the exact type it casts to. Kinds without a case get the normal
     * Dialog back behavior.
     */
    @Override
    public void onBackPressed()
    {
        switch (this.kind)
        {
            case 0:
            {
                // The back key clicks the screen's own back widget, so it does exactly what
                // tapping that control does.
                var views = ((SmsCodeFragment) binding).binding;
                ((WidgetBack) views.back).performClick();
                return;
            }
            case 1:
            {
                var views = ((PassRecoveryFragment) binding).binding;
                ((WidgetBack) views.back).performClick();
                return;
            }
            case 2:
                ((VideoSettingsDialog) binding).hideSettings();
                return;
            case 3:
            {
                // Kind 3: if the back arrow has focus, the dialog is dismissed. If "another way"
                // or "refresh" has focus and there are cards, focus goes to the grid. Every other
                // case focuses the arrow. For example, with refresh focused and no cards, one
                // press focuses the arrow and a second press dismisses.
                PaymentCardsDialogFragment fragment = (PaymentCardsDialogFragment) binding;
                DialogCardsBinding views = fragment.getBinding();
                if (((WidgetBack) views.arrowBack).hasFocus()) {
                    dismiss();
                } else {
                    if (((WidgetDialogButton) views.anotherWay).hasFocus() || ((WidgetDialogButton) views.refresh).hasFocus()) {
                        if (!fragment.getCards().isEmpty()) {
                            ((MyVerticalbGridView) views.grid).requestFocus();
                            return;
                        }
                    }
                    ((WidgetBack) views.arrowBack).requestFocus();
                }
                return;
            }
            case 10:
            {
                // Kind 10 steps back from the programs grid to the channels grid, then to the
                // category label. With focus anywhere else, including the category, the dialog is
                // dismissed.
                var views = ((ProgramDialogFragment) binding).binding;
                if (((VerticalGridView) views.programsGrid).hasFocus()) {
                    ((VerticalGridView) views.channelsGrid).requestFocus();
                } else if (((VerticalGridView) views.channelsGrid).hasFocus()) {
                    ((TextView) views.category).requestFocus();
                } else {
                    dismiss();
                }
                return;
            }
            case 11:
            {
                // Kind 11 walks back from the fourth view to the second, from the second to the
                // first, and dismisses from the first. With focus on any other view, the back key
                // does nothing.
                var views = ((PromoCodeDialog) binding).binding;
                if (((WidgetBack) views.first).hasFocus()) {
                    dismiss();
                } else if (((EditText) views.second).hasFocus()) {
                    ((WidgetBack) views.first).requestFocus();
                } else if (((WidgetDialogButton) views.fourth).hasFocus()) {
                    ((EditText) views.second).requestFocus();
                }
                return;
            }
            case 13:
            {
                // Kind 13: a grid scrolled past its first item is reset to position 0 before focus
                // moves to the back button. From item 5, three presses go to item 0, then to the
                // back button, then dismiss.
                var views = ((PromoBonusActionsFragment) binding).binding;
                if (((WidgetBack) views.backButton).hasFocus()) {
                    dismiss();
                } else if (((TopAlignVerticalGridView) views.grid).getSelectedPosition() > 0) {
                    ((TopAlignVerticalGridView) views.grid).setSelectedPosition(0);
                } else {
                    ((WidgetBack) views.backButton).requestFocus();
                }
                return;
            }
            case 15:
            {
                // Kind 15 moves focus from the action button to the info text only when that text
                // is ellipsized. In every other case below the back button, focus goes to the back
                // button.
                var views = ((PromoBonusDialogFragment) binding).binding;
                if (((WidgetBack) views.backButton).hasFocus()) {
                    dismiss();
                } else {
                    if (((WidgetDialogButton) views.actionButton).hasFocus()
                            && AppUtils2.isEllipsized((TextView) views.infoText)) {
                        ((TextView) views.infoText).requestFocus();
                        return;
                    }
                    ((WidgetBack) views.backButton).requestFocus();
                }
                return;
            }
            case 16:
            {
                // Kind 16: arrow focused dismisses, and button focused moves focus to the arrow.
                // Otherwise a grid past position 0 resets to 0, benefits focused moves to the
                // arrow, and anything else moves to the button.
                SubscriptionsPlanBinding plan = ((PlanDetailFragment) binding).binding;
                if (plan.arrowBack.hasFocus()) {
                    dismiss();
                } else {
                    // When the button has focus, both checks are false, so the grid and benefits
                    // steps are skipped and focus moves straight to the back arrow.
                    if (!plan.button.hasFocus()) {
                        if (!plan.button.hasFocus()) {
                            if (plan.grid.getSelectedPosition() > 0) {
                                plan.grid.setSelectedPosition(0);
                                return;
                            }
                            if (plan.benefits.hasFocus()) {
                                plan.arrowBack.requestFocus();
                                return;
                            }
                            plan.button.requestFocus();
                            return;
                        }
                    }
                    plan.arrowBack.requestFocus();
                }
                return;
            }
            case 17:
            {
                // Kind 17 reads `bonusGrid` from the fragment, which may be null. A null grid, or
                // one already at position 0, sends focus to the back widget instead of resetting a
                // position.
                PromoBonusDialogFragment2 fragment = (PromoBonusDialogFragment2) binding;
                var views = fragment.binding;
                if (((WidgetBack) views.edgeTransforms).hasFocus()) {
                    dismiss();
                } else {
                    BaseGridView grid = fragment.bonusGrid;
                    if (grid != null && grid.getSelectedPosition() > 0) {
                        fragment.bonusGrid.setSelectedPosition(0);
                    } else {
                        ((WidgetBack) views.edgeTransforms).requestFocus();
                    }
                }
                return;
            }
            default:
                super.onBackPressed();
                return;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // The kind is read into a local before super runs, and the switch uses that local after
        // the call.
        byte currentKind = this.kind;
        super.onDetachedFromWindow();
        // Kinds 8, 9 and 22 drop `binding` so the detached dialog keeps no reference to its views.
        // After this, any method on these kinds that reads a field through `binding` throws a
        // NullPointerException. Other kinds keep their binding, including a hosted fragment.
        switch (currentKind)
        {
            case 8: {
                this.binding = null;
                return;
            }
            case 9: {
                this.binding = null;
                return;
            }
            case 22: {
                this.binding = null;
                return;
            }
            default:
        }

    }

    @Override
    public void show() {
        // Per-kind focus on show. Most kinds show first and then focus, because focus requests
        // need the window to exist.
        switch (kind)
        {
            case 5:
            {
                super.show();
                ((EditText) binding).requestFocus();
                // Shows the soft keyboard for the code field 300 ms after showing, on the main thread.
                new Handler(Looper.getMainLooper()).postDelayed(() -> ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput((EditText) binding, 0), 300L);
                return;
            }
            case 7:
            {
                super.show();
                ((DialogIsMobileBinding) binding).root.requestFocus();
                return;
            }
            case 8:
            {
                // Kind 8 is the exception: it requests focus on the primary button and posts a
                // runnable with code 18 before super.show. The runnable runs on the main thread
                // 200 ms later, after the dialog is visible.
                DialogLormelorBinding views = (DialogLormelorBinding) binding;
                ((WidgetDialogButton) views.primaryButton).requestFocus();
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable2(this, (byte) 18), 200L);
                super.show();
                return;
            }
            case 25:
            {
                // Kind 25 stores the back widget itself in `binding`, so it can be focused
                // directly.
                super.show();
                ((WidgetBack) binding).requestFocus();
                return;
            }
            default:
                super.show();
                return;
        }
    }

    /**
     * Used for dialogs owned by a DialogFragment. No layout is inflated here. The host is stored
     * in `binding`, and the back-key cases later cast it to the concrete fragment type for their
     * kind.
     */
    public MultiModeDialog(DialogFragment host, Context context, int resId, byte kind)
    {
        super(context, resId);
        this.kind = kind;
        binding = host;
    }

    /**
     * Kind 5 is a code-entry dialog. The input field is stored as `binding` so show can focus it
     * and raise the keyboard. The OK button's listener receives this dialog, the context and the
     * caller's action.
     */
    public MultiModeDialog(Context context, OtpVerificationAction installCallback) {
        super(context, R.style.MyDialogTheme);
        this.kind = (byte)5;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_enter_ipay_code, null, false);
        this.setContentView(view);
        View editVew = view.findViewById(R.id.input_code);
        // getClass on a null reference throws a NullPointerException, so a layout without the
        // input field fails here instead of later.
        editVew.getClass();

        editVew = (EditText)editVew;
        this.binding = editVew;
        View okBtn = (WidgetDialogButton)view.findViewById(R.id.ok_button);
        ((EditText)editVew).setOnEditorActionListener(new PinEditorActionListener(okBtn, (byte)4));
        ((WidgetDialogButton)view.findViewById(R.id.cancel_button)).setOnClickListener(new ClickListener4(this, (byte)6));
        okBtn.setOnClickListener(new MultiClickListener(this, context, installCallback, (byte)1));
    }

    /**
     * Kind 6 is a two-button dialog. The root view, the yes button and the no button each get the
     * same listener class with codes 0, 1 and 2. `binding` is not set.
     */
    public MultiModeDialog(FragmentActivity context)
    {
        super(context, R.style.MyDialogTheme);
        kind = (byte)6;
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_has_eighteen, null, false);
        setContentView(v);
        TextView btn_yes = (TextView)v.findViewById(R.id.btn_yes);
        TextView btn_no = (TextView)v.findViewById(R.id.btn_no);
        v.setOnClickListener(new DialogButtonClickListener(this, (byte)0));
        btn_yes.setOnClickListener(new DialogButtonClickListener(this, (byte)1));
        btn_no.setOnClickListener(new DialogButtonClickListener(this, (byte)2));
        // The flag starts true and is shared with the runnable, which is posted to the yes
        // button's queue and so runs only after the constructor returns.
        Ref.BooleanRef pending = new Ref.BooleanRef();
        pending.element = true;
        btn_yes.post(new ViewRunnable(pending, btn_yes, (byte)1));
    }

    /**
     * Kind 7 uses the same missing-view check as the first constructor. The caller's callback is
     * attached to the TV button with code 7, not to the install button, which instead gets a
     * listener built from the activity.
     */
    public MultiModeDialog(MainActivity activity, Function0 installCallback) {
        super(activity, R.style.MyDialogTheme);
        this.kind = (byte)7;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_is_mobile, null, false);
        int id = R.id.button_install;
        WidgetDialogButton installButton = (WidgetDialogButton) ViewBindings.findChildViewById(view, id);
        if (installButton != null) {
            id = R.id.button_is_tv;
            WidgetDialogButton tvButton = (WidgetDialogButton) ViewBindings.findChildViewById(view, id);
            if (tvButton != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                this.binding = new DialogIsMobileBinding(root, installButton, tvButton);
                this.setContentView(root);
                tvButton.setOnClickListener(new ClickListener(this, installCallback, (byte)7));
                installButton.setOnClickListener(new InstallClickListener(activity, (byte)0));
                return;
            }
        }

        // `id` names the first of the two buttons that was not found, and `throw null` then aborts
        // construction with a NullPointerException.
        Logger3.error("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        throw null;
    }

    /**
     * Kind 22 sets only the theme and kind: no content view, no listeners and no binding. The
     * caller must supply the content.
     */
    public MultiModeDialog(Context context, int value)
    {
        super(context, value);
        kind = (byte)22;
    }

    /**
     * Kind 9 shows a bitmap built from the subscription string, under a title formatted with
     * `text`. The back arrow gets accent-colored styling and is the only focus target.
     */
    public MultiModeDialog(Context context, String subscription, String text) {
        super(context, R.style.MyDialogTheme);
        this.kind = (byte)9;
        // Throws a NullPointerException on a null `text` before anything is inflated.
        text.getClass();
        DialogQrBinding binding = DialogQrBinding.inflate(LayoutInflater.from(context));
        this.binding = binding;
        this.setContentView((ConstraintLayout)binding.root);
        TextView title = (TextView)binding.title;
        String titleFormat = context.getString(R.string.profile_sub_qr_title);
        titleFormat.getClass();
        title.setText(String.format(titleFormat, new Object[]{text}));
        ((WidgetBack)binding.arrowBack).setOnClickListener(new ClickListener4(this, (byte)19));
        ((WidgetBack)binding.arrowBack).setOnFocusChangeListener(new FocusChangeListener(this, (byte)17));
        View shareButton = (WidgetBack)binding.arrowBack;
        int color = ColorPalette.accentColor;
        // The selector drawable must be a StateListDrawable with at least two children, each a
        // LayerDrawable whose first layer is a GradientDrawable. Any other shape throws
        // ClassCastException or ArrayIndexOutOfBoundsException.
        Drawable drawable = AppUtils2.loadDrawable(context, R.drawable.bg_oval_selector);
        drawable.getClass();
        StateListDrawable selector = (StateListDrawable)drawable;
        Drawable.ConstantState constantState = selector.getConstantState();
        constantState.getClass();
        DrawableContainer.DrawableContainerState containerState = (DrawableContainer.DrawableContainerState)constantState;
        Drawable firstChild = containerState.getChildren()[0];
        firstChild.getClass();
        LayerDrawable firstLayers = (LayerDrawable)firstChild;
        Drawable secondChild = containerState.getChildren()[1];
        secondChild.getClass();
        LayerDrawable secondLayers = (LayerDrawable)secondChild;
        Drawable firstShape = firstLayers.getDrawable(0);
        firstShape.getClass();
        // Tint both selector states with the accent color.
        ((GradientDrawable)DrawableTinter.tint((GradientDrawable)firstShape, color, secondLayers, 0)).setColor(color);
        // The tinted selector replaces the back arrow's background, so each of its states shows
        // the accent color.
        shareButton.setBackground(selector);
        // Builds a 1000 by 1000 bitmap from the subscription string. The size is set before build
        // so the bitmap uses it.
        Processor processor = new Processor(subscription);
        processor.width = 1000;
        processor.height = 1000;
        Bitmap qrBitmap = processor.build();
        ((ImageView)binding.qrImage).setImageBitmap(qrBitmap);
        ((ImageView)binding.icon1).setColorFilter(ColorPalette.accentColor);
        ((ImageView)binding.icon2).setColorFilter(ColorPalette.accentColor);
        ((ImageView)binding.icon3).setColorFilter(ColorPalette.accentColor);
        Timber.Forest logger = Timber.Forest;
        Object[] args = new Object[0];
        logger.getClass();
        Logger3.log(args);
        ((WidgetDialogButton)binding.actionButton).setVisibility(8);
        View focusSource = (WidgetBack)binding.arrowBack;
        // Down and right navigation from the back arrow point back to itself, so the D-pad cannot
        // move focus out of it in those directions.
        focusSource.setNextFocusDownId(((WidgetBack)binding.arrowBack).getId());
        focusSource = (WidgetBack)binding.arrowBack;
        focusSource.setNextFocusRightId(((WidgetBack)binding.arrowBack).getId());
    }

    /**
     * Kind 25 shows a full description for a video or, when there is no video, for a person. When
     * both are null, the text fields are empty. The back widget is stored in `binding` so show can
     * focus it.
     */
    public MultiModeDialog(Context context, Video video, People person) {
        super(context, R.style.MyDialogTheme);
        this.kind = (byte)25;
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_full_description_video, null, false);
        this.setContentView(v);
        View back = v.findViewById(R.id.back);
        back.getClass();
        WidgetBack backBtn = (WidgetBack)back;
        this.binding = backBtn;
        ScrollView fullDescripion = (ScrollView)v.findViewById(R.id.full_description);
        if (video != null) {
            video.getTitle();
        } else if (person != null) {
            person.getName();
        }

        TextView title = (TextView)v.findViewById(R.id.title);
        String text = "";
        // The video wins over the person whenever both are given. The same rule is used for the
        // original title, the details line and the story.
        title.setText(video != null ? video.getTitle() : person != null ? person.getName() : "");
        ((TextView)v.findViewById(R.id.original_title))
                .setText(video != null ? video.getOriginal() : person != null ? person.getOriginal() : "");
        TextView country = (TextView)v.findViewById(R.id.country);
        String countryText;
        if (video != null) {
            // Duration is split as seconds into hours and minutes, with the minutes padded to two
            // digits. For example, 5400 gives "1:30" and 3900 gives "1:05". A null duration gives
            // "0:00".
            Integer duration = video.getDuration();
            int hours = (duration != null ? duration.intValue() : 0) / 3600;
            Integer durationAgain = video.getDuration();
            int minutes = (durationAgain != null ? durationAgain.intValue() : 0) % 3600 / 60;
            countryText = video.getCountry() + ", " + hours + ":" + (minutes < 10 ? "0" + minutes : String.valueOf(minutes));
        } else {
            // For a person, the details line shows the career, and the genre line is hidden below.
            countryText = person != null ? person.getCareer() : "";
        }

        country.setText(countryText);
        TextView genre = (TextView)v.findViewById(R.id.genre);
        if (video != null) {
            genre.setText(video.getGenre());
        } else {
            genre.setVisibility(8);
        }

        TextView story = (TextView)v.findViewById(R.id.story);
        if (video != null) {
            text = video.getStory();
        } else if (person != null) {
            text = person.getStory();
        }

        story.setText(text);
        // The back widget's listener gets this dialog and code 23.
        backBtn.setOnClickListener(new BackClickListener(this, (byte)23));
        // Posted to the scroll view's queue, so the deferred action runs after layout, with both
        // the scroll view and this dialog available.
        fullDescripion.post(new DeferredAction2(fullDescripion, this, (byte)2));
    }

    /**
     * Kind 23 confirms cancelling a subscription. The cancellation callback is stored in
     * `binding`, and the wording depends on whether the subscription is active. `subscription`
     * must be non-null.
     */
    public MultiModeDialog(Context context, Subscription subscription, Function0 cancellation) {
        super(context, R.style.MyDialogTheme);
        this.kind = (byte)23;
        subscription.getClass();
        this.binding = cancellation;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_subscription_cancel, null, false);
        this.setContentView(view);
        Date date = subscription.getExpiresAt();
        // The expiry date must be non-null, or getClass throws a NullPointerException before any
        // text is set.
        date.getClass();
        // Formats as two-digit day, two-digit month and four-digit year joined by dots, then
        // removes any spaces from the result.
        String dateString = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(date);
        dateString.getClass();
        dateString = dateString.replace(" ", "");
        TextView lineOne = (TextView)view.findViewById(R.id.line_one);
        String lineOneFmt;
        // An active subscription gets fixed text on line one and the date on line two. An inactive
        // one has the date on line one and fixed text on line two.
        if (subscription.isActive()) {
            lineOneFmt = context.getString(R.string.profile_subscriptions_disabling_active_1);
        } else {
            String line1Fmt = context.getString(R.string.profile_subscriptions_disabling_not_active_1);
            line1Fmt.getClass();
            lineOneFmt = String.format(line1Fmt, Arrays.copyOf(new Object[]{dateString}, 1));
        }

        lineOne.setText(lineOneFmt);
        TextView lineTwo = (TextView)view.findViewById(R.id.line_two);
        String line2;
        if (subscription.isActive()) {
            String line2Fmt = context.getString(R.string.profile_subscriptions_disabling_active_2);
            line2Fmt.getClass();
            line2 = String.format(line2Fmt, Arrays.copyOf(new Object[]{dateString}, 1));
        } else {
            line2 = context.getString(R.string.profile_subscriptions_disabling_not_active_2);
        }
        lineTwo.setText(line2);
        TextView saveBtn = (TextView)view.findViewById(R.id.save_button);
        Ref.BooleanRef done = new Ref.BooleanRef();
        done.element = true;
        // The runnable is posted so it runs once the save button is attached. Both buttons close
        // the dialog; only disable (index 1) runs the cancellation.
        saveBtn.post(new ViewRunnable(done, saveBtn, (byte)2));
        // Save is given a null action with code 0, and disable is given the cancellation with code
        // 1.
        saveBtn.setOnClickListener(new ClickListener(this, null, (byte)0));
        ((TextView)view.findViewById(R.id.disable_button)).setOnClickListener(new ClickListener(this, cancellation, (byte)1));
    }

}

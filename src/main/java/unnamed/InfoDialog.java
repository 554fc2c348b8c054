/*
 * One Dialog subclass serves several screens, each constructor inflating its own layout under
 * MyDialogTheme and choosing the screen purely by its argument types. The screens are subscription
 * expiry, a bitmap from a string, long text with an optional title, how to pay or cancel, an error
 * or confirm prompt with one action button, and email entry. Listeners receive this dialog so they
 * can act on it. Runnables posted to a button run on the UI thread after the constructor returns,
 * once the view is in the window. The static helpers append subtitle or line rows to a container
 * in call order.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.widget.WidgetBack;
import ua.lormelor.androidtv.widget.WidgetDialogButton;
import ua.lormelor.androidtv.widget.WidgetTriolanSupport;
import ua.lormelor.common.models.plans.Subscription;

public final class InfoDialog extends Dialog {

    /**
     * Shows the subscription's expiry title. The OK button gets a listener holding this dialog,
     * and a runnable posted to it shares a flag that starts true.
     */
    public InfoDialog(Context context, Subscription subscription) {
        super(context, R.style.MyDialogTheme);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_google_subscription_manage, null, false);
        setContentView(v);

        ((TextView) v.findViewById(R.id.expired_at)).setText(subscription.getExpiresAtTitle());
        // Ref.BooleanRef is a mutable box, so the posted runnable can read or change the flag
        // after the constructor has returned.
        Ref.BooleanRef bool = new Ref.BooleanRef();
        bool.element = true;
        TextView okButt = (TextView) v.findViewById(R.id.ok_button);

        okButt.setOnClickListener(new ClickListener4(this, (byte) 10));

        okButt.post(new DeferredAction2(bool, okButt, (byte) 0));


    }

    /**
     * Processor turns cuteAnimals into a bitmap, which is shown in qr_image. The back arrow gets a
     * listener holding this dialog and a posted runnable.
     */
    public InfoDialog(Context context,String cuteAnimals) {
        super(context, R.style.MyDialogTheme);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_qr, null, false);
        setContentView(v);


        Processor encoder = new Processor(cuteAnimals);
        // Width and height have to be set before build(); setting them after build() would not
        // change the bitmap already made.
        encoder.width = 1000;
        encoder.height = 1000;
        Bitmap loi = encoder.build();

        ((ImageView) v.findViewById(R.id.qr_image)).setImageBitmap(loi);

        WidgetBack backButton = (WidgetBack) v.findViewById(R.id.arrow_back);

        backButton.setOnClickListener(new BackClickListener(this, (byte) 14));
        backButton.post(new UiActionRunnable(backButton, (byte) 8));


    }

    /**
     * Inflating with the container as parent but attachToRoot false gives the row the container's
     * layout params. The explicit addView then adds it exactly once.
     */
    public static void addSubtitleItem(LayoutInflater inflater, LinearLayout container, String subtitleText) {
        View subtitleView = inflater.inflate(R.layout.item_how_to_pay_subtitle, container, false);
        TextView subtitleTextView = subtitleView.findViewById(R.id.subtitle);
        subtitleTextView.setText(subtitleText);
        container.addView(subtitleView);
    }

    public static void addLineItem(LayoutInflater inflater, LinearLayout container, String lineText) {
        View lineView = inflater.inflate(R.layout.item_how_to_pay_line, container, false);
        TextView lineTextView = lineView.findViewById(R.id.line);
        lineTextView.setText(lineText);
        container.addView(lineView);
    }


    /**
     * Same steps and the same item_how_to_pay_line row as addLineItem.
     */
    public static void addPayLineItem(LayoutInflater inflater, LinearLayout container, String lineText) {
        View lineView = inflater.inflate(R.layout.item_how_to_pay_line, container, false);
        TextView lineTextView = lineView.findViewById(R.id.line);
        lineTextView.setText(lineText);
        container.addView(lineView);
    }

    //For text dial
    public InfoDialog(Context context, String text, String title) {
        // Shows text, plus title only when it is non-null. The back widget's listener receives
        // this dialog.
        super(context, R.style.MyDialogTheme);
        // Fails fast with a NullPointerException when text is null.
        text.getClass();

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_big_text, null, false);
        setContentView(v);

        // A null title leaves whatever the dialog_big_text layout shows by default.
        if (title != null) {
            TextView titleView = (TextView) v.findViewById(R.id.title);
            titleView.setText(title);
        }

        TextView textView = (TextView) v.findViewById(R.id.text);
        textView.setText(text);

        WidgetBack closeButton = v.findViewById(R.id.button_back);
        closeButton.setOnClickListener(new ClickListener4(this, (byte) 1));
    }


    // kind 6 shows how to pay, any other value shows how to cancel
    public InfoDialog(Context context, byte kind) {
        super(context, R.style.MyDialogTheme);
        // Only the exact value 6 selects the payment layout; every other byte, including 0, builds
        // the cancel instructions.
        if (kind == 6) {
            // HOW TO PAY DIAL
            LayoutInflater inflater = LayoutInflater.from(context);
            View v = inflater.inflate(R.layout.dialog_how_pay, null, false);
            setContentView(v);

            ImageView backBtn = (ImageView) v.findViewById(R.id.back_button);
            backBtn.setOnClickListener(new ClickListener4(this, (byte) 12));
            Ref.BooleanRef bool = new Ref.BooleanRef();
            bool.element = true;
            backBtn.post(new FocusImageRunnable(bool, backBtn, (byte) 1));

            LinearLayout container = v.findViewById(R.id.container_how_to_pay);
            inflater = LayoutInflater.from(context);
            // These getClass calls throw on null, stopping before any row is added.
            inflater.getClass();
            container.getClass();

            String text = context.getString(R.string.profile_subscriptions_plan_abount_subscription_11);
            text.getClass();
            addSubtitleItem(inflater, container, text);

            text = context.getString(R.string.profile_subscriptions_plan_abount_subscription_1);
            text.getClass();
            addPayLineItem(inflater, container, text);
            text = context.getString(R.string.profile_subscriptions_plan_abount_subscription_2);
            text.getClass();
            addPayLineItem(inflater, container, text);
            text = context.getString(R.string.profile_subscriptions_plan_abount_subscription_3);
            text.getClass();
            addPayLineItem(inflater, container, text);
            text = context.getString(R.string.profile_subscriptions_plan_abount_subscription_4);
            text.getClass();
            addPayLineItem(inflater, container, text);

            text = context.getString(R.string.profile_subscriptions_plan_abount_subscription_22);
            text.getClass();
            addSubtitleItem(inflater, container, text);
            text = context.getString(R.string.profile_subscriptions_plan_abount_subscription_5);
            text.getClass();
            // The template's single format slot is filled with the string "10"; Arrays.copyOf only
            // copies the one-element array.
            text = String.format(text, Arrays.copyOf(new Object[]{"10"}, 1));
            addPayLineItem(inflater, container, text);
            text = context.getString(R.string.profile_subscriptions_plan_abount_subscription_6);
            text.getClass();
            // Same as above, with "5" as the argument.
            text = String.format(text, Arrays.copyOf(new Object[]{"5"}, 1));
            addPayLineItem(inflater, container, text);
        } else {
            // HOW TO CANCEL DIALOG
            LayoutInflater inflater = LayoutInflater.from(context);
            View v = inflater.inflate(R.layout.dialog_how_cancel, null, false);
            setContentView(v);

            ImageView backBtn = (ImageView) v.findViewById(R.id.back_button);
            backBtn.setOnClickListener(new ClickListener4(this, (byte) 11));
            Ref.BooleanRef bool = new Ref.BooleanRef();
            bool.element = true;
            backBtn.post(new FocusImageRunnable(bool, backBtn, ((byte) 0)));

            LinearLayout container = (LinearLayout) v.findViewById(R.id.container_how_to_cancel);
            LayoutInflater inflater2 = LayoutInflater.from(context);
            String cuteAnimals2 = context.getString(R.string.profile_subscriptions_how_unsubscribe_11);
            cuteAnimals2.getClass();
            addSubtitleItem(inflater2, container, cuteAnimals2);

            String cuteAnimals3 = context.getString(R.string.profile_subscriptions_how_unsubscribe_1);
            cuteAnimals3.getClass();
            addLineItem(inflater2, container, cuteAnimals3);
            String cuteAnimals4 = context.getString(R.string.profile_subscriptions_how_unsubscribe_2);
            cuteAnimals4.getClass();
            addLineItem(inflater2, container, cuteAnimals4);
            String cuteAnimals5 = context.getString(R.string.profile_subscriptions_how_unsubscribe_22);
            cuteAnimals5.getClass();
            addSubtitleItem(inflater2, container, cuteAnimals5);
            String cuteAnimals6 = context.getString(R.string.profile_subscriptions_how_unsubscribe_3);
            cuteAnimals6.getClass();
            addLineItem(inflater2, container, cuteAnimals6);
            String cuteAnimals7 = context.getString(R.string.profile_subscriptions_how_unsubscribe_4);
            cuteAnimals7.getClass();
            addLineItem(inflater2, container, cuteAnimals7);
            String cuteAnimals8 = context.getString(R.string.profile_subscriptions_how_unsubscribe_33);
            cuteAnimals8.getClass();
            addSubtitleItem(inflater2, container, cuteAnimals8);
            String cuteAnimals9 = context.getString(R.string.profile_subscriptions_how_unsubscribe_5);
            cuteAnimals9.getClass();
            addLineItem(inflater2, container, cuteAnimals9);
        }

    }

    /**
     * Error or confirm prompt. A null or empty title or text hides that view. With onOk null, only
     * the back widget stays visible and gets the posted runnable. Otherwise only the OK button
     * stays visible, with an optional caption, and its listener gets onOk. showMail fills the
     * support widget.
     */
    public InfoDialog(Context context, String title, String text, final Function0 onOk, String btnCaption, boolean showMail, final Function0 onCancel) {
        super(context, R.style.MyDialogTheme);

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_triolan_error, null, false);
        setContentView(v);

        if (onCancel != null) {
            // A cancel listener fires when the dialog is cancelled, for example by the back key,
            // not on a plain dismiss(). That is why onCancel is wired separately from the buttons.
            setOnCancelListener(new CancelDispatcher(onCancel, (byte) 1));
        }

        TextView tvTtl = (TextView) v.findViewById(R.id.triolan_error_title);
        if (title != null && title.length() != 0) {
            tvTtl.setText(title);
        } else {
            tvTtl.getClass();
            tvTtl.setVisibility(View.GONE);
        }

        TextView tvTxt = (TextView) v.findViewById(R.id.triolan_error_text);
        if (text != null && text.length() != 0) {
            tvTxt.setText(text);
        } else {
            tvTxt.getClass();
            tvTxt.setVisibility(View.GONE);
        }

        WidgetDialogButton btnOk = (WidgetDialogButton) v.findViewById(R.id.ok_button);

        View btnCancel = ((WidgetBack) v.findViewById(R.id.back));

        Ref.BooleanRef focus = new Ref.BooleanRef();
        focus.element = true;
        // Exactly one of the two buttons stays visible, so the focus flag goes to whichever one
        // remains.
        if (onOk == null) {
            btnOk.getClass();
            btnOk.setVisibility(View.GONE);

            btnCancel.post(new DelayedRunnable( focus, btnCancel, (byte) 29));
            btnCancel.setOnClickListener(new BackClickListener(this, (byte) 17));
        } else {
            if (btnCaption != null) {
                btnOk.setText(btnCaption);
            }

            btnCancel.getClass();
            btnCancel.setVisibility(View.GONE);

            btnOk.post(new DeferredAction2(focus, btnOk, (byte) 0));
            btnOk.setOnClickListener(new ClickListener(this, onOk, (byte) 24));
        }

        if (showMail) {
            ((WidgetTriolanSupport) findViewById(R.id.widget_support)).fillContent();
        }
    }


    /**
     * Email entry. The input is prefilled with email and the underline is tinted with the accent
     * colour. The focus listener gets the underline. The keyboard action listener and the OK
     * listener both get this dialog, the input and onOk, so either path can submit.
     */
    public InfoDialog(Context context, String title, String helper, String email, final Function1 onOk) {
        super(context, R.style.MyDialogTheme);

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_enter_email, null, false);
        setContentView(v);

        EditText tbEmail = (EditText) v.findViewById(R.id.email_input);
        WidgetDialogButton btnOk = (WidgetDialogButton) v.findViewById(R.id.button_ok);
        View line = (View) v.findViewById(R.id.underline);

        TextView tvTitle = (TextView) v.findViewById(R.id.title);
        tvTitle.setText(title);

        tbEmail.setText(email);

        line.setBackgroundColor(ColorPalette.accentColor);

        tbEmail.setOnFocusChangeListener(new FocusChangeListener(line, (byte) 15));
        tbEmail.setOnEditorActionListener(new EmailEditorActionListener(this, tbEmail, onOk));
        btnOk.setOnClickListener(new MultiClickListener(this, tbEmail, onOk, (byte) 0));
        btnOk.setBrandColor(ColorPalette.accentColor);

        TextView tvHelper = (TextView) v.findViewById(R.id.footer);
        // A null helper hides the footer entirely instead of leaving an empty line.
        if (helper != null) {
            tvHelper.getClass();
            tvHelper.setVisibility(View.VISIBLE);
            tvHelper.setText(helper);
        } else {

            tvHelper.getClass();
            tvHelper.setVisibility(View.GONE);
        }
    }


    /**
     * Applies only the given theme. It sets no content view, so callers must supply the layout
     * themselves.
     */
    public InfoDialog(Context context, int theme) {
        super(context, theme);
    }

}

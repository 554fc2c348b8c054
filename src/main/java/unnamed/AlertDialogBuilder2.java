/*
 * Collects dialog settings in an AlertDialogBuilder through chained setters that each return this,
 * and create() turns them into a KeyEventHandler dialog by copying them onto the dialog's k6
 * controller. The builder's context is wrapped in a ContextThemeWrapper whose theme comes from
 * KeyEventHandler.e. The setters only record values, so they must be called before create(), and
 * each create() call builds a new dialog from the values current at that moment.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;

public class AlertDialogBuilder2 {
    public final AlertDialogBuilder params;
    public final int theme;

    public AlertDialogBuilder2(Context context) {
        // Resolves the default theme from 0 first; the two-argument constructor then resolves that
        // value again for the wrapper.
        this(context, KeyEventHandler.e(0, context));
    }

    public AlertDialogBuilder2(Context context, int theme) {
        // The wrapper uses the resolved theme, while the field keeps the value as passed, and
        // create() hands that value to the dialog.
        this.params = new AlertDialogBuilder(new ContextThemeWrapper(context, KeyEventHandler.e(theme, context)));
        this.theme = theme;
    }

    public KeyEventHandler create() {
        AlertDialogBuilder alertDialogBuilder = this.params;
        KeyEventHandler dialog = new KeyEventHandler(alertDialogBuilder.context, this.theme);
        View view = alertDialogBuilder.customView;
        k6 controller = dialog.q;
        // A custom view takes the place of the title and icon, so neither is copied when
        // customView is set.
        if (view != null) {
            controller.v = view;
        } else {
            CharSequence charSequence = alertDialogBuilder.title;
            if (charSequence != null) {
                controller.d_2 = charSequence;
                TextView textView = controller.t;
                // The controller's views may not exist yet; the value stored in d_2 and the window
                // title are set either way.
                if (textView != null) {
                    textView.setText(charSequence);
                }

                controller.c.setTitle(charSequence);
            }

            Drawable drawable = alertDialogBuilder.icon;
            if (drawable != null) {
                controller.r = drawable;
                ImageView imageView = controller.s;
                if (imageView != null) {
                    // 0 is View.VISIBLE, revealing the icon view.
                    imageView.setVisibility(0);
                    controller.s.setImageDrawable(drawable);
                }
            }
        }

        CharSequence charSequence2 = alertDialogBuilder.message;

        // Button -1 is DialogInterface.BUTTON_POSITIVE; its text is the message field that
        // setPositiveButton fills.
        if (charSequence2 != null) {
            controller.c(-1, charSequence2, alertDialogBuilder.positiveButtonListener);
        }
        CharSequence charSequence3 = alertDialogBuilder.positiveButtonText;

        // Button -2 is DialogInterface.BUTTON_NEGATIVE; its text is the positiveButtonText field
        // that setNegativeButton fills.
        if (charSequence3 != null) {
            controller.c(-2, charSequence3, alertDialogBuilder.negativeButtonListener);
        }

        if (alertDialogBuilder.listAdapter != null) {
            AlertController$RecycleListView alertController$RecycleListView = (AlertController$RecycleListView) alertDialogBuilder.inflater.inflate(controller.z, null);
            int layout = alertDialogBuilder.cancelable ? controller.A : controller.B;
            ListAdapter listAdapter = alertDialogBuilder.listAdapter;
            if (listAdapter == null) {
                listAdapter = new j6(alertDialogBuilder.context, layout, android.R.id.text1, null);
            }
            controller.w = listAdapter;
            controller.x = alertDialogBuilder.selectedItem;
            // Item clicks are wired only when neutralButtonListener is set; g6 gets both the
            // builder and the controller.
            if (alertDialogBuilder.neutralButtonListener != null) {
                alertController$RecycleListView.setOnItemClickListener(new g6(alertDialogBuilder, controller, (byte) 0));
            }

            if (alertDialogBuilder.cancelable) {
                // 1 is ListView.CHOICE_MODE_SINGLE, set only when cancelable is true.
                alertController$RecycleListView.setChoiceMode(1);
            }

            controller.e = alertController$RecycleListView;
        }

        View view2 = alertDialogBuilder.footerView;

        if (view2 != null) {
            // The view from setView lands here rather than in customView, so the title and icon
            // are still applied.
            controller.f = view2;
            controller.g = false;
        }

        // Cancel and dismiss behaviour is fixed here whatever the builder holds; only the key
        // listener comes from params, and only when it is non-null.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);

        l22 keyListener = alertDialogBuilder.dialogList;
        if (keyListener != null) {
            dialog.setOnKeyListener(keyListener);
        }
        return dialog;
    }

    public Context getContext() {
        return this.params.context;
    }

    public AlertDialogBuilder2 setNegativeButton(int i, DialogInterface.OnClickListener onClickListener) {
        AlertDialogBuilder alertDialogBuilder = this.params;
        // Resource i is resolved to text now, through the themed context.
        alertDialogBuilder.positiveButtonText = alertDialogBuilder.context.getText(i);
        alertDialogBuilder.negativeButtonListener = onClickListener;
        return this;
    }

    public AlertDialogBuilder2 setPositiveButton(int i, DialogInterface.OnClickListener onClickListener) {
        AlertDialogBuilder alertDialogBuilder = this.params;
        alertDialogBuilder.message = alertDialogBuilder.context.getText(i);
        alertDialogBuilder.positiveButtonListener = onClickListener;
        return this;
    }

    public AlertDialogBuilder2 setTitle(CharSequence charSequence) {
        this.params.title = charSequence;
        return this;
    }

    public AlertDialogBuilder2 setView(View view) {
        this.params.footerView = view;
        return this;
    }
}

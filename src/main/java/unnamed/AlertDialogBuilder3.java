package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's message dialog: an optional title and message above a row of buttons. Each button runs
 * its listener, if any, and closes the dialog.
 */
public final class AlertDialogBuilder3 extends Dialog {
    public final TextView titleView;
    public final TextView messageView;
    private final LinearLayout buttons;

    public AlertDialogBuilder3(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        messageView = new TextView(context);
        buttons = new LinearLayout(context);
        root.addView(titleView);
        root.addView(messageView);
        root.addView(buttons);
        // The title shows only once it is set.
        titleView.setVisibility(View.GONE);
        setContentView(root);
    }

    @Override
    public void setTitle(int title) {
        setTitle(getContext().getText(title));
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
    }

    public void setMessage(int message) {
        messageView.setText(message);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    public void setButton(int text, View.OnClickListener listener) {
        setPositiveButton(getContext().getText(text), listener);
    }

    /** Buttons stand in the order they are set. */
    public void setPositiveButton(CharSequence text, View.OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dismiss();
        });
        buttons.addView(button);
    }
}

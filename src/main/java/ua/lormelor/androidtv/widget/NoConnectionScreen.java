/*
 * Full-screen black overlay that inflates the no-connection layout into itself. It gives itself a
 * click listener built from a byte code, and gives its retry button a listener that receives this
 * view.
 */
package ua.lormelor.androidtv.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import ua.lormelor.androidtv.R;

import unnamed.ClickCallback;
import unnamed.ClickListener2;

public final class NoConnectionScreen extends FrameLayout {
    public NoConnectionScreen(Context context, AttributeSet attrs) {
        super(context, attrs);

        // With attachToRoot true the layout's views become children of this frame, which is why
        // findViewById on this view finds the retry button.
        LayoutInflater.from(context).inflate(R.layout.no_connection_screen, this, true);
        this.setOnClickListener(new ClickListener2((byte)0));
        this.setBackgroundColor(Color.BLACK);

        ((WidgetButton) this.findViewById(R.id.btn_retry)).setOnClickListener(new ClickListener2(this));
    }

    public final void setClickCallback(ClickCallback clickCallback) {
    }
}

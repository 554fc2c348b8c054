/*
 * Inflates the support contact row into itself, laid out horizontally and centred. On devices that
 * ColorPalette does not mark as a tablet, the support_phone and support_or views are removed from
 * the layout.
 */
package ua.lormelor.androidtv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import ua.lormelor.androidtv.R;

import unnamed.ColorPalette;

public final class WidgetSupport extends LinearLayout {
    public WidgetSupport(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_support, this, true);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        if (!ColorPalette.isTablet) {
            View phone = findViewById(R.id.support_phone);
            phone.setVisibility(View.GONE);

            View or = findViewById(R.id.support_or);
            or.setVisibility(View.GONE);
        }
    }
}

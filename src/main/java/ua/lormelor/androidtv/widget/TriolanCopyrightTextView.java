package ua.lormelor.androidtv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Calendar;

import ua.lormelor.androidtv.R;

public final class TriolanCopyrightTextView extends TextView {
    /**
     * Shows the copyright line with the current year.
     */

    public TriolanCopyrightTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The year comes from the device's default calendar and time zone.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        String result = context.getString(R.string.triolan_copyright);
        TriolanCopyrightTextView view = this;
        Object[] formatArgs = new Object[]{String.valueOf(currentYear)};
        // The year goes in as a String, so the resource's placeholder must accept a string (such
        // as %s); a %d placeholder would throw.
        String row = String.format(result, Arrays.copyOf(formatArgs, formatArgs.length));
        view.setText(row);
    }

    public TriolanCopyrightTextView(Context context, AttributeSet attrs, int defaultsMask) {
        // a mask with bit 2 set means the attributes were left out
        this(context, (defaultsMask & 2) != 0 ? null : attrs);
    }


    public TriolanCopyrightTextView(Context context) {
        this(context, null);
    }
}

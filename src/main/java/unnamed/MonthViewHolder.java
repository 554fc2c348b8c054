/*
 * Holds one month's title and calendar grid, both looked up in the LinearLayout that is also
 * passed to the e03 base. The title is flagged as an accessibility heading before visibility is
 * decided. When showTitle is false it is set to GONE, so it takes no space in the layout.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.R;
import com.google.android.material.datepicker.MaterialCalendarGridView;

import java.util.WeakHashMap;

public final class MonthViewHolder extends e03 {
    public final TextView monthTitle;
    public final MaterialCalendarGridView grid;

    public MonthViewHolder(LinearLayout linearLayout, boolean showTitle) {
        super(linearLayout);
        TextView textView = linearLayout.findViewById(R.id.month_title);
        monthTitle = textView;
        WeakHashMap viewTags = d84.a;
        // marks the month title as an accessibility heading
        new r74(androidx.core.R.id.tag_accessibility_heading, Boolean.class, 0, 28, (byte) 3).a(textView, Boolean.TRUE);
        grid = (MaterialCalendarGridView) linearLayout.findViewById(R.id.month_grid);
        if (!showTitle) {
            // GONE removes the title from layout; the heading flag set above stays on the hidden
            // view.
            textView.setVisibility(View.GONE);
        }
    }
}

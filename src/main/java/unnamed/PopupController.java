/*
 * Popup list contract that reports whether it is showing and its width and selection, and can be
 * dismissed. It has setters for adapter, selection, hint text, background and offsets; setOffsets
 * sets both offsets in one call.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;

public interface PopupController {
    boolean isShowing();

    int getSelectedPosition();

    void setSelection(int position);

    void dismiss();

    CharSequence getHintText();

    Drawable getBackground();

    void setHintText(CharSequence text);

    void setBackgroundDrawable(Drawable background);

    void setHorizontalOffset(int offset);

    void setVerticalOffset(int offset);

    void setOffsets(int horizontalOffset, int verticalOffset);

    int getWidth();

    void setAdapter(ListAdapter adapter);
}

/*
 * Forwards touches that land outside the dialog's content area to the dialog as a rewritten event,
 * and lets touches inside pass through unhandled. The content bounds are shifted by the rect's
 * left and top captured at construction. Below API 28, the forwarded event becomes a down event
 * placed past the window touch slop.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect rect) {
        this.dialog = dialog;
        this.left = rect.left;
        this.top = rect.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        View findViewById = view.findViewById(android.R.id.content);
        // Example: rect left 10, content left 5 and content width 100 give an accepted x range
        // from 15 to 115.
        int left = this.left + findViewById.getLeft();
        int right = findViewById.getWidth() + left;
        int top = this.top + findViewById.getTop();
        int height = findViewById.getHeight() + top;
        RectF rect = new RectF(left, top, right, height);
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        // RectF.contains excludes the right and bottom edges, so a touch exactly on either edge
        // counts as outside.
        if (rect.contains(x, y)) {
            return false;
        }
        // Only this copy is changed and passed to the dialog; the original event is left
        // untouched.
        MotionEvent obtain = MotionEvent.obtain(motionEvent);
        // ACTION_UP (1) is turned into ACTION_OUTSIDE (4).
        if (motionEvent.getAction() == 1) {
            obtain.setAction(4);
        }
        // Example: with a slop of 16 the event becomes ACTION_DOWN at (-17, -17), one pixel beyond
        // the slop margin outside the window's top-left corner.
        if (Build.VERSION.SDK_INT < 28) {
            obtain.setAction(0);
            int i = this.touchSlop;
            obtain.setLocation(-i - 1, (-i) - 1);
        }
        view.performClick();
        return this.dialog.onTouchEvent(obtain);
    }
}

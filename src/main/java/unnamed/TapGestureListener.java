/*
 * Answers double taps with false, telling the GestureDetector the event was not consumed. No other
 * gesture callback is overridden.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.google.android.material.timepicker.TimePickerView;

public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener
{
    @Override
    public final boolean onDoubleTap(MotionEvent event)
    {
        // The value is read but not used.
        int value = TimePickerView.B;
        return false;
    }
}

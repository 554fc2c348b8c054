/*
 * Holds one TimePickerView reference, fixed at construction.
 */
package unnamed;

import com.google.android.material.timepicker.TimePickerView;

public final class TimePickerHolder {
    public final TimePickerView pickerView;

    public TimePickerHolder(TimePickerView timePickerView) {
        this.pickerView = timePickerView;
    }
}

/*
 * Click listener whose only action is reading TimePickerView.B into a local; a click has no other
 * effect.
 */
package unnamed;

import android.view.View;

import com.google.android.material.timepicker.TimePickerView;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int value = TimePickerView.B;
    }
}

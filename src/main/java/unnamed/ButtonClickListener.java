/*
 * Click listener that, for any clicked view, asks the hosting MainActivity's userViewModel to
 * refresh.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import ua.lormelor.androidtv.MainActivity;

/** The splash screen's retry button (kind 15): runs MainActivity's start-up again. */
public final class ButtonClickListener implements View.OnClickListener {
    public final Context context;
    public final byte kind;

    public ButtonClickListener(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) context).userViewModel.refresh();
    }
}

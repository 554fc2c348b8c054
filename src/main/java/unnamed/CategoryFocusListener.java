/*
 * Focus listener that fades ProgramDialogFragment's programme grid in or out as the watched view's
 * focus changes.
 */
package unnamed;

import android.view.View;

import androidx.leanback.widget.VerticalGridView;

/** Kind 0: while the category title has focus the programme grid is hidden (see ProgramDialogFragment.showLoading). */
public final class CategoryFocusListener implements View.OnFocusChangeListener {
    public final ProgramDialogFragment fragment;
    public final byte kind;

    public CategoryFocusListener(ProgramDialogFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The grid is read from the fragment's binding on every change, so that binding must be
        // set while the listener is attached.
        VerticalGridView grid = (VerticalGridView) fragment.binding.programsGrid;
        if (hasFocus) AppUtils2.fadeOutDefault(grid, null, 3);
        else AppUtils2.fadeIn(grid, 250L);
    }
}

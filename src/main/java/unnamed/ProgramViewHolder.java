/*
 * View holder for one program row that keeps the program, its listener, a focus colour and an
 * enabled flag, along with a Handler on the main looper. applyFocusBackground rebuilds the row
 * background each time it is called. If the view is both focused and selected, the row gets the
 * selected drawable with a stroke in focusColor. Otherwise it gets the selector drawable, whose
 * first child state is given that stroke. The stroke width comes from the focus_line_width
 * dimension in both cases.
 */
package unnamed;

import ua.lormelor.androidtv.R;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import ua.lormelor.common.models.Program;

public final class ProgramViewHolder extends BaseViewHolder {
    public SwitchRunnable tooltip;
    public final Program program;
    public final ProgramListener listener;
    public final int focusColor;
    public final boolean enabled;
    public final Handler handler;

    public ProgramViewHolder(View view, Program program, ProgramListener programListener, int i, boolean z) {
        super(view);
        // getClass() rejects a null listener with NullPointerException.
        programListener.getClass();
        this.program = program;
        this.listener = programListener;
        this.focusColor = i;
        this.enabled = z;
        // Runnables posted to this handler run on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
    }

    public final void applyFocusBackground(View view) {
        view.getClass();
        final Drawable background;

        // Only focused and selected together chooses the selected drawable. A view that is only
        // focused or only selected gets the selector.
        final boolean selected = view.isFocused() && view.isSelected();
        final int color = this.focusColor;
        if (selected) {
            final Context context = view.getContext();
            context.getClass();
            final Drawable selectedDrawable = AppUtils2.loadDrawable(context, R.drawable.bg_epg_program_selected);
            selectedDrawable.getClass();
            ((GradientDrawable) selectedDrawable).setStroke((int) context.getResources().getDimension(R.dimen.focus_line_width), color);
            background = selectedDrawable;
        } else {
            final Context context2 = view.getContext();
            context2.getClass();
            final Drawable selectorDrawable = AppUtils2.loadDrawable(context2, R.drawable.bg_epg_program_selector);
            selectorDrawable.getClass();
            background = selectorDrawable;
            // The stroke is set on child 0 of the state list's constant state, not on the
            // StateListDrawable itself. This assumes that child is a GradientDrawable.
            final Drawable.ConstantState constantState = ((StateListDrawable) background).getConstantState();
            constantState.getClass();
            final int strokeWidth = (int) context2.getResources().getDimension(R.dimen.focus_line_width);
            final Drawable child = ((DrawableContainer.DrawableContainerState) constantState).getChildren()[0];
            child.getClass();
            ((GradientDrawable) child).setStroke(strokeWidth, color);
        }
        // A fresh drawable is loaded and set on every call, so calling this after each focus or
        // selection change keeps the stroke colour current.
        view.setBackground(background);
    }
}

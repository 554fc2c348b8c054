/*
 * One object serves as both the focus-change and the focus-search listener. Focus changes are
 * ignored for every kind. A null from onFocusSearch leaves BrowseFrameLayout's own search in
 * place. first and second hold the host and the FocusFinder, in an order that depends on the kind.
 */
package unnamed;

import android.view.FocusFinder;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.BrowseFrameLayout;

import ua.lormelor.androidtv.modules.vod.PersonDetailActivity;

/**
 * R8-merged focus listener; kind selects the role. Kinds 24, 26 and 27 search the next focus
 * with the given FocusFinder inside the host's root view.
 */
public final class FocusListener implements View.OnFocusChangeListener, BrowseFrameLayout.OnFocusSearchListener {
    public final byte kind;
    public final Object first;
    public final Object second;

    public FocusListener(Object first, byte kind) {
        // Leaves second null, so this form fits only kinds that never read second; kinds 24, 26
        // and 27 all read it.
        this(first, null, kind);
    }

    public FocusListener(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
    }

    @Override
    public View onFocusSearch(View focused, int direction) {
        // Kind 24 expects the activity in first and the finder in second, while 26 and 27 expect
        // the reverse; a constructor call that mixes them up fails these casts with
        // ClassCastException.
        switch (kind) {
            case 24:
                return ((FocusFinder) second).findNextFocus((ViewGroup) ((PersonDetailActivity) first).binding.root, focused, direction);
            case 26:
                return ((FocusFinder) first).findNextFocus((ViewGroup) ((SubMenuFragment) second).binding.root, focused, direction);
            case 27:
                return ((FocusFinder) first).findNextFocus((ViewGroup) ((FrequencySettingsFragment) second).views.root, focused, direction);
            default:
                return null;
        }
    }
}

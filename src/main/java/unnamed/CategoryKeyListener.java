/*
 * Key listener that cycles ProgramDialogFragment through a category list, updating its category,
 * channels and title text before refreshing the channel list.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import ua.lormelor.common.models.ChannelCategory;

/** Left/right on the category title of ProgramDialogFragment switch to the previous/next category (wrapping). */
public final class CategoryKeyListener implements View.OnKeyListener {
    public final List categories;
    public final ProgramDialogFragment fragment;

    public CategoryKeyListener(List categories, ProgramDialogFragment fragment) {
        this.categories = categories;
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only key-down left or right is handled; other keys, key-up and an empty list return
        // false, which also avoids a modulo by zero.
        if (event.getAction() != KeyEvent.ACTION_DOWN || categories.isEmpty()
                || (keyCode != KeyEvent.KEYCODE_DPAD_LEFT && keyCode != KeyEvent.KEYCODE_DPAD_RIGHT)) return false;
        int step = keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -1 : 1;
        // The current category is found by id: the player's category is another object than the list's.
        int current = -1;
        for (int i = 0; i < categories.size(); i++) {
            if (fragment.category != null && ((ChannelCategory) categories.get(i)).getId() == fragment.category.getId()) current = i;
        }
        // Adding size keeps the sum non-negative: with five categories, left from index 0 gives
        // (0-1+5)%5=4, the last; if no id matched, current is -1 and right gives 0.
        int index = (current + step + categories.size()) % categories.size();
        ChannelCategory category = (ChannelCategory) categories.get(index);
        fragment.category = category;
        fragment.channels = category.getChannels();
        ((TextView) fragment.binding.category).setText(category.getName());
        fragment.updateChannelList();
        return true;
    }
}

/*
 * Speed-selection dialog that lists eight playback speeds from 0.25x to 2x in steps of 0.25. The
 * entry at selectedIndex is shown as checked. Index 3 is normal speed, and its label comes from a
 * string resource.
 */
package unnamed;

import java.util.ArrayList;

import ua.lormelor.androidtv.R;

public final class PlaybackSpeedFragment extends VideoSettingsDialog {
    public final kotlin.jvm.functions.Function1 listener;
    public final int selectedIndex;

    public PlaybackSpeedFragment(int selectedIndex, kotlin.jvm.functions.Function1 listener) {
        this.selectedIndex = selectedIndex;
        this.listener = listener;
    }

    @Override
    public final void setupSettings() {
        setTitle(R.string.playback_speed);
        populateOptions(selectedIndex);
    }

    /**
     * Each entry uses one index as its item id, its selected test and its action byte, so
     * inserting a speed means shifting all three. An index outside 0–7 checks nothing.
     */
    public final void populateOptions(int selectedIndex) {
        ArrayList<SettingsItem> items = new ArrayList<>();
        items.add(new SettingsItem(0, "0.25x", selectedIndex == 0, new SpeedOptionAction(this, (byte) 0)));
        items.add(new SettingsItem(1, "0.5x", selectedIndex == 1, new SpeedOptionAction(this, (byte) 1)));
        items.add(new SettingsItem(2, "0.75x", selectedIndex == 2, new SpeedOptionAction(this, (byte) 2)));
        items.add(new SettingsItem(3, requireContext().getString(R.string.playback_speed_normal), selectedIndex == 3, new SpeedOptionAction(this, (byte) 3)));
        items.add(new SettingsItem(4, "1.25x", selectedIndex == 4, new SpeedOptionAction(this, (byte) 4)));
        items.add(new SettingsItem(5, "1.5x", selectedIndex == 5, new SpeedOptionAction(this, (byte) 5)));
        items.add(new SettingsItem(6, "1.75x", selectedIndex == 6, new SpeedOptionAction(this, (byte) 6)));
        items.add(new SettingsItem(7, "2x", selectedIndex == 7, new SpeedOptionAction(this, (byte) 7)));
        updateSettings(selectedIndex, items);
    }
}

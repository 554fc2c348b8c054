package unnamed;

import androidx.media3.common.Tracks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import ua.lormelor.androidtv.R;

/**
 * Quality choice for a catchup stream: one item per video track of the player's group (its
 * height), and with showAuto an Auto item first that hands every track back, so the player adapts.
 */
public final class CatchupQualityDialog extends VideoSettingsDialog {
    public final Tracks.Group group;
    public final PlaybackStateListener listener;
    public final boolean showAuto;

    public CatchupQualityDialog(Tracks.Group group, PlaybackStateListener listener, boolean showAuto) {
        this.group = group;
        this.listener = listener;
        this.showAuto = showAuto;
    }

    @Override
    public void setupSettings() {
        setTitle(R.string.vod_video_settings_quality);
        ArrayList<SettingsItem> items = new ArrayList<>();
        List<Integer> all = new ArrayList<>();
        for (int i = 0; i < group.length; i++) {
            all.add(i);
        }
        if (showAuto) {
            items.add(new SettingsItem(-1, getString(R.string.vod_video_settions_auto), false, () -> select(-1, all)));
        }
        for (int i = 0; i < group.length; i++) {
            int index = i;
            items.add(new SettingsItem(i, group.getTrackFormat(i).height + "p", false,
                    () -> select(index, Collections.singletonList(index))));
        }
        updateSettings(0, items);
    }

    private Unit select(int index, List<Integer> tracks) {
        listener.onTracksSelected(index, tracks);
        hideSettings();
        return Unit.INSTANCE;
    }
}

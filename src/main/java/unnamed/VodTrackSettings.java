/*
 * Builds the rows of a video settings dialog from the bitrate, audio and subtitle lists, and picks
 * the row that gets initial selection. Every non-empty list appends rows to one shared item list
 * and calls setTitle. Each row carries an action tagged with its track kind: 0 for bitrate, 1 for
 * audio, 2 for subtitle.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import ua.lormelor.androidtv.R;
import ua.lormelor.common.models.vod.Audio;
import ua.lormelor.common.models.vod.Bitrate;
import ua.lormelor.common.models.vod.Subtitle;

public final class VodTrackSettings extends VideoSettingsDialog {
  public final List<Bitrate> bitrates;
  public int selectedBitrate;
  public final List<Audio> audios;
  public int selectedAudio;
  public final List<Subtitle> subtitles;
  public int selectedSubtitle;
  public final TrackSelectionCallback listener;

  public VodTrackSettings(
      List<Bitrate> bitrates,
      List<Audio> audios,
      List<Subtitle> subtitles,
      int selectedBitrate,
      int selectedAudio,
      int selectedSubtitle,
      TrackSelectionCallback listener
  ) {
    this.bitrates = bitrates;
    this.audios = audios;
    this.subtitles = subtitles;
    this.listener = listener;
    this.selectedBitrate = selectedBitrate;
    this.selectedAudio = selectedAudio;
    this.selectedSubtitle = selectedSubtitle;
  }

  @Override
  public final void setupSettings() {
    buildItems();
  }

  public final void buildItems() {
    ArrayList<SettingsItem> items = new ArrayList<>();
    // Position of the entry that gets the initial selection
    int selectedCol = 2;

    if (!bitrates.isEmpty()) {
      setTitle(R.string.vod_video_settings_quality);

      // The auto row appears only with two or more bitrates, and it shifts the bitrate rows down
      // by one.
      if (bitrates.size() > 1) {
        items.add(new SettingsItem(
            -1,
            getString(R.string.vod_video_settions_auto),
            selectedBitrate == -1,
            new AutoSelectAction(this, (byte) 0)
        ));
      }
      // If selectedBitrate matches no index and is not -1, selectedCol keeps its default of 2.
      selectedCol = (selectedBitrate == -1) ? 0 : 2;

      for (int i = 0; i < bitrates.size(); i++) {
        Bitrate item = bitrates.get(i);
        // A single bitrate is always shown checked, whatever selectedBitrate holds.
        items.add(new SettingsItem(
            i,
            item.getBitrate() + "p",
            selectedBitrate == i || bitrates.size() == 1,
            new TrackSelectionAction(this, i, (byte) 0)
        ));

        // Corrects for the auto row: with 3 bitrates and selectedBitrate 1, the auto row is 0 and
        // the chosen row is 2.
        if (selectedBitrate == i) {
          selectedCol = bitrates.size() > 1 ? i + 1 : i;
        }
      }
    }

    if (!audios.isEmpty()) {
      // A non-empty audio list replaces any value from the bitrate section, using the audio index
      // directly because audio has no leading row.
      selectedCol = selectedAudio;
      setTitle(R.string.vod_video_settings_audio);

      for (int i = 0; i < audios.size(); i++) {
        Audio item = audios.get(i);
        items.add(new SettingsItem(
            i,
            item.getNameDisplay(),
            selectedAudio == i,
            new TrackSelectionAction(this, i, (byte) 1)
        ));
      }
    }

    if (!subtitles.isEmpty()) {
      // The disabled row sits at position 0, so subtitle i sits at i + 1: selectedSubtitle 2 gives
      // selectedCol 3.
      if (selectedSubtitle == -1) selectedCol = 0;
      setTitle(R.string.vod_video_settings_subtitles);

      items.add(new SettingsItem(
          -1,
          getString(R.string.vod_video_settings_subtitles_disabled),
          selectedSubtitle == -1,
          new AutoSelectAction(this, (byte) 1)
      ));

      for (int i = 0; i < subtitles.size(); i++) {
        Subtitle item = subtitles.get(i);
        items.add(new SettingsItem(
            i,
            item.getNameDisplay(),
            selectedSubtitle == i,
            new TrackSelectionAction(this, i, (byte) 2)
        ));
        if (selectedSubtitle == i) selectedCol = i + 1;
      }
    }

    Logger3.d();
    // Receives the last selectedCol set by any section, together with every row from all non-empty
    // lists.
    updateSettings(selectedCol, items);
  }
}

/*
 * Immutable record of a program URI with its start time in milliseconds and a track index.
 */
package unnamed;

import android.net.Uri;

public final class ProgramEntry {
  public final Uri uri;
  public final long startTimeMs;
  public final int trackIndex;

  public ProgramEntry(Uri programUri, long startTimeMs, int trackIndex) {
    this.uri = programUri;
    this.startTimeMs = startTimeMs;
    this.trackIndex = trackIndex;
  }
}

/*
 * Serves one fixed format, then one sample per entry of a ResourcePath, timed by its offsets
 * array. readIndex is the cursor shared by readData, skipData and reset. reset swaps in a new path
 * and relocates the cursor, and the constructor runs it once. Each sample's bytes come from
 * encoding the matching entry with a CodecCallback.
 */
package unnamed;

public final class ds0 implements SampleSource {
  public final androidx.media3.common.b format;

  public boolean formatSent;

  public ResourcePath playlist;
  public final CodecCallback encoder = new CodecCallback((byte) 4);

  public long[] sampleTimesUs;

  public int readIndex;
  public boolean loadingFinal;
  public long seekPositionUs = -9223372036854775807L;

  public ds0(
          ResourcePath playlist,
          androidx.media3.common.b format,
          boolean isFinal) {
    this.format = format;
    this.playlist = playlist;
    sampleTimesUs = playlist.offsets;
    reset(playlist, isFinal);
  }

  public void reset(ResourcePath playlist, boolean isFinal) {
    // Holds the time of the last sample read, or the unset sentinel if nothing has been read. For
    // example, offsets [0,10,20] with readIndex 2 give 10.
    long previousReadPositionUs = readIndex == 0 ? -9223372036854775807L : (sampleTimesUs[readIndex - 1]);
    this.loadingFinal = isFinal;
    this.playlist = playlist;

    sampleTimesUs = playlist.offsets;
    // A pending seek is resolved against the new offsets; otherwise the previous read position is kept.
    if (seekPositionUs != -9223372036854775807L) {
      readIndex = Time.binarySearch(this.sampleTimesUs, seekPositionUs, true);
      // The seek stays pending only when loadingFinal is true and the cursor landed past the last
      // offset, so a later reset retries it.
      seekPositionUs =
          loadingFinal && readIndex == sampleTimesUs.length ? seekPositionUs : -9223372036854775807L;
      return;
    } else if (previousReadPositionUs != -9223372036854775807L) {
      readIndex = Time.binarySearch(this.sampleTimesUs, previousReadPositionUs, false);
    }
  }

  @Override
  public boolean isReady() {
    return true;
  }

  @Override
  public void maybeThrowError() {
  }

  @Override
  public int readData(
          CodecCallback formatHolder, SampleBuffer buffer, int readFlags) {
    // When every offset is consumed and loadingFinal is false, the call returns -4 with buffer
    // flag 4. When loadingFinal is true, -3 is returned below instead.
    if (readIndex == (sampleTimesUs.length) && !loadingFinal) {
      buffer.flags = 4;
      return -4;
    }
    // The format goes out first, or whenever it is explicitly requested.
    if ((readFlags & 2) != 0 || !formatSent) {
      formatHolder.payload = format;
      formatSent = true;
      return -5;
    }
    if (readIndex == sampleTimesUs.length) {
      return -3;
    }
    int sampleIndex = readIndex;
    // Flag bit 1 leaves readIndex unchanged, so the next call returns the same sample. Bit 4 skips
    // copying the bytes but still sets the time.
    if ((readFlags & 1) == 0) {
      readIndex++;
    }
    if ((readFlags & 4) == 0) {
      ResourceEntry nalUnit = playlist.entries[sampleIndex];
      byte[] sei = encoder.encode(nalUnit);
      buffer.ensureCapacity(sei.length);
      buffer.data.put(sei);
    }
    buffer.timeUs = sampleTimesUs[sampleIndex];
    buffer.flags = 1;
    return -4;
  }

  @Override
  public int skipData(long positionUs) {
    int newReadIndex = Time.binarySearch(sampleTimesUs, positionUs, true);
    // Taking the max keeps the cursor from moving backward, so a position before readIndex skips
    // 0.
    newReadIndex = Math.max(readIndex, newReadIndex);
    int skipCount = newReadIndex - readIndex;
    readIndex = newReadIndex;
    return skipCount;
  }

  @Override
  public int getTrackType() {
    return 0;
  }
}

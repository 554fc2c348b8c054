/*
 * Extends a media segment with two flags, one for whether it starts with a key frame and one for
 * whether it is discontinuous. The other eleven constructor arguments are passed unchanged, in the
 * same order, to MediaSegment.
 */
package unnamed;

import androidx.media3.common.DrmInitData;

public final class DrmSegment extends MediaSegment {
  public final boolean isKeyFrame;
  public final boolean isDiscontinuous;

  public DrmSegment(
      String url,
      HlsSegment initSegment,
      long relativeStartTimeUs,
      int relativeDiscontinuitySequence,
      long startOffsetUs,
      DrmInitData drmInitData,
      String fullSegmentEncryptionKeyUri,
      String encryptionIV,
      long byteRangeOffset,
      long byteRangeLength,
      boolean hasGapTag,
      boolean isKeyFrame,
      boolean isDiscontinuous) {
    super(
        url,
        initSegment,
        relativeStartTimeUs,
        relativeDiscontinuitySequence,
        startOffsetUs,
        drmInitData,
        fullSegmentEncryptionKeyUri,
        encryptionIV,
        byteRangeOffset,
        byteRangeLength,
        hasGapTag);
    // Both flags are final and are set only here.
    this.isKeyFrame = isKeyFrame;
    this.isDiscontinuous = isDiscontinuous;
  }
}

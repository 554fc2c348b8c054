/*
 * Base for a segment window with a fixed RangedUri, start time and duration. getMediaFormat
 * returns the stored value whatever representation is passed, and subclasses supply copyForNext.
 */
package unnamed;

public abstract class SegmentWindow {
   public final long duration;
   public final long startTime;
   public final RangedUri mediaFormat;

   public SegmentWindow(RangedUri mediaFormat, long startTime, long duration) {
      this.mediaFormat = mediaFormat;
      this.startTime = startTime;
      this.duration = duration;
   }

   public RangedUri getMediaFormat(StreamTrack representation) {
      return this.mediaFormat;
   }

   public abstract SegmentWindow copyForNext();
}

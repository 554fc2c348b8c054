/*
 * Pairs a uid with the timeline the given MaskingSource held at construction. Later reassignments
 * of the source's field are not seen here.
 */
package unnamed;

public final class MediaSourceSnapshot implements Identified {
   public final Object uid;
   public PlaybackTimeline timeline;

   public MediaSourceSnapshot(Object uid, MaskingSource source) {
      this.uid = uid;
      this.timeline = source.timeline;
   }

   @Override
   public final PlaybackTimeline getTimeline() {
      return this.timeline;
   }

   @Override
   public final Object getUid() {
      return this.uid;
   }
}

/*
 * A timeline that forwards to a wrapped one. After the wrapped getWindow fills a window, it sets
 * that window's mediaItem to the stored item, so every window reports that item.
 */
package unnamed;

public final class MediaItemOverrideTimeline extends ForwardingPlaybackTimeline {
   public final PlaybackItem mediaItem;

   public MediaItemOverrideTimeline(PlaybackTimeline timeline, PlaybackItem mediaItem) {
      super(timeline);
      this.mediaItem = mediaItem;
   }

   @Override
   public final TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
      super.getWindow(windowIndex, window, defaultPositionProjectionUs);
      PlaybackItemConfig config = (window.mediaItem = this.mediaItem).localConfig;
      return window;
   }
}

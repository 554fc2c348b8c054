/*
 * Keeps a cache of Segment objects keyed by start position and hands out one shared Segment per
 * position, creating it on first request.
 */
package unnamed;

public class BufferedStream extends Task {
    public volatile Segment primarySegment;
    public volatile Segment secondarySegment;
    public final SegmentCache segmentCache;

    public BufferedStream(Pool pool, int i, String str) {
        super(pool, IdGenerator.counter.incrementAndGet());
        int defaultValue = StreamConfig.defaultValue;
        this.segmentCache = new SegmentCache(6);
        new SegmentLoader();
    }

    public Segment getOrCreateSegment(String str, long position, long length) {
        Segment segment;
        // Lookup and insert both happen under the cache's lock, so two threads asking for the same
        // position get the same Segment; str and length are used only when a new one is created.
        synchronized (this.segmentCache) {
            SegmentCache segmentCache = this.segmentCache;
            Object obj = segmentCache.get(position);
            if (obj == null) {
                obj = new Segment(position, length, str, this);
                segmentCache.put(position, obj);
            }
            segment = (Segment) obj;
        }
        return segment;
    }
}

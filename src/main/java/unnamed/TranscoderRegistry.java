/*
 * Stores transcode entries keyed by an o72 built from three classes, writing under a lock on the
 * map. A null entry is stored as DEFAULT_ENTRY instead.
 */
package unnamed;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class TranscoderRegistry {
    public static final TranscodeEntry DEFAULT_ENTRY;
    public final BaseMap transcoders = new BaseMap(0);
    public final AtomicReference cachedEntry = new AtomicReference();

    static {
        // The single step of DEFAULT_ENTRY maps Object to Object with an empty list and a type-7
        // CompressorRef.
        DEFAULT_ENTRY = new TranscodeEntry(Object.class, Object.class, Object.class, Collections.singletonList(new TranscodeStep(Object.class, Object.class, Object.class, Collections.EMPTY_LIST, new CompressorRef((byte) 7), null)), null);
    }

    public final void registerTranscoder(Class cls, Class cls2, Class cls3, TranscodeEntry entry) {
        synchronized (this.transcoders) {
            this.transcoders.put(new o72(cls, cls2, cls3), entry == null ? DEFAULT_ENTRY : entry);
        }
    }
}

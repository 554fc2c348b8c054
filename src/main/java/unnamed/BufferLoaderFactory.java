/*
 * Builds a rewinder for one of three input kinds chosen by the kind byte. Kind 0 wraps a
 * ByteBuffer, kind 1 wraps any object in a CollectionItemHolder, and any other value wraps a
 * ParcelFileDescriptor. getTargetClass reports the matching input type, except for kind 1, which
 * throws.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.nio.ByteBuffer;

public final class BufferLoaderFactory implements RewinderFactory {
    public final byte kind;

    public BufferLoaderFactory(byte b) {
        this.kind = b;
    }

    @Override
    public final Rewinder convert(Object target) {
        switch (this.kind) {
            case 0:
                return new BufferRewinder((ByteBuffer) target, (byte) 0);
            case 1:
                return new CollectionItemHolder(target);
            default:
                return new com.bumptech.glide.load.data.ParcelFileDescriptorRewinder((ParcelFileDescriptor) target);
        }
    }

    @Override
    public final Class getTargetClass() {
        switch (this.kind) {
            case 0:
                return ByteBuffer.class;
            case 1:
                throw new UnsupportedOperationException("Not implemented");
            default:
                return ParcelFileDescriptor.class;
        }
    }
}

/*
 * Collects written bytes into a growing list of yd2 chunks obtained from
 * PlatformAdapter.createBuffer. chunks keeps them in write order, and currentChunk is the one
 * being filled. In each chunk, b counts the free bytes and c the bytes written. A single-byte
 * write goes straight into currentChunk when it has room; otherwise it goes through the array
 * write, which allocates.
 */
package unnamed;

import java.io.OutputStream;
import java.util.ArrayList;

public final class ChunkedOutputStream extends OutputStream {
    public static final int INITIAL_INDEX = 0;
    public final m32 owner;
    public yd2 currentChunk;
    public final ArrayList chunks = new ArrayList();

    public ChunkedOutputStream(m32 owner) {
        this.owner = owner;
    }

    @Override
    public final void write(byte[] bytes, int offset, int length) {
        PlatformAdapter allocator = this.owner.h;
        yd2 chunk = this.currentChunk;
        final ArrayList arrayList = this.chunks;
        // The first write sizes the first chunk to exactly its length.
        if (chunk == null) {
            allocator.getClass();
            chunk = PlatformAdapter.createBuffer(length);
            this.currentChunk = chunk;
            arrayList.add(chunk);
        }
        while (length > 0) {
            int remaining = Math.min(length, this.currentChunk.b);
            yd2 current = this.currentChunk;
            if (remaining == 0) {
                // current chunk is full: allocate a bigger one and retry
                int size = Math.max(length, current.c * 2);
                // E.g. a full chunk holding 10 bytes, with 4 bytes still pending, is followed by a
                // new chunk of max(4, 20) = 20.
                allocator.getClass();
                current = PlatformAdapter.createBuffer(size);
                this.currentChunk = current;
                arrayList.add(current);
                continue;
            }
            current.a(bytes, offset, remaining);
            offset += remaining;
            length -= remaining;
        }
    }

    @Override
    public final void write(int value) {
        yd2 chunk = this.currentChunk;
        // Fast path: writes into the chunk directly and updates its counters by hand.
        if (chunk != null && chunk.b > 0) {
            chunk.a.b0((byte) value);
            chunk.b--;
            chunk.c++;
        } else {
            write(new byte[]{(byte) value}, 0, 1);
        }
    }
}

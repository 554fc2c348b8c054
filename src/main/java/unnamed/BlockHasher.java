package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

// Mixes 16-byte little-endian blocks into two 64-bit lanes.
public final class BlockHasher {

  public final ByteBuffer buffer;
  public int length;
  public long v1;
  public long v2;

  public BlockHasher() {
    // 23 bytes hold one 16-byte block plus up to 7 pending bytes. Fewer than 8 remaining means at
    // least 16 are buffered.
    this.buffer = ByteBuffer.allocate(23).order(ByteOrder.LITTLE_ENDIAN);
    this.v1 = 0L;
    this.v2 = 0L;
    this.length = 0;
  }

  public final BlockHasher putBytes(byte[] input) {
    ByteBuffer newBuffer = ByteBuffer.wrap(input, 0, input.length).order(ByteOrder.LITTLE_ENDIAN);

    // Short inputs go into the pending buffer, which is drained once it is nearly full.
    if (newBuffer.remaining() <= this.buffer.remaining()) {
      this.buffer.put(newBuffer);
      if (this.buffer.remaining() < 8) {
        this.drainBlocks();
      }
      return this;
    }

    // Complete any partially filled block.
    for (int i = 16 - this.buffer.position(); i > 0; i--) {
      this.buffer.put(newBuffer.get());
    }

    // Drain all full blocks and keep any remaining partial input.
    this.drainBlocks();
    while (newBuffer.remaining() >= 16) {
      this.processBlock(newBuffer);
    }
    this.buffer.put(newBuffer);

    return this;
  }

  public final void drainBlocks() {
    this.buffer.flip();
    while (this.buffer.remaining() >= 16) {
      this.processBlock(this.buffer);
    }
    this.buffer.compact();
  }

  public final void processBlock(ByteBuffer input) {
    // Two little-endian longs are read per 16-byte block.
    long key1 = input.getLong(), key2 = input.getLong();

    this.v1 ^= Long.rotateLeft(key1 * 0x87c37b91114253d5L, 31) * 0x4cf5ad432745937fL;
    this.v1 = this.v2 + Long.rotateLeft(this.v1, 27);
    this.v1 = this.v1 * 5L + 0x52dce729;
    this.v2 ^= Long.rotateLeft(key2 * 0x4cf5ad432745937fL, 33) * 0x87c37b91114253d5L;
    this.v2 = this.v1 + Long.rotateLeft(this.v2, 31);
    this.v2 = this.v2 * 5L + 0x38495ab5;

    // Counts only bytes mixed into v1 and v2; bytes still pending in the buffer are not included.
    this.length += 16;
  }
}

/*
 * Parses a bit-packed header from the payload of a unit whose type must be 1. It reads the header
 * with a BitReader over a copy of the buffer's remaining bytes. It keeps a 3-bit value and a few
 * flags, and skips or discards most other fields. Fields that only one branch reads get fixed
 * defaults in the other branch, so every final field is set on every path.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class CodecConfigParser {
  public final int objectType;
  public final boolean isSimple;
  public final boolean hasExtension;
  public final boolean hasHeaderBit;
  public final boolean hasSpecial;
  public final boolean isStereoLike;
  public final boolean hasDoubleFlag;
  public final int channelCount;

  public CodecConfigParser(CodecConfigUnit config) {
    int type = config.type;
    ByteBuffer buffer = config.payload;
    boolean subsamplingX = false;
    boolean subsamplingY = true;
    Checks.checkArgument(type == 1);
    int length = buffer.remaining();
    byte[] data = new byte[length];
    // Copying through a read-only view leaves the caller's buffer position unchanged.
    buffer.asReadOnlyBuffer().get(data);
    BitReader parser = new BitReader(data, length);
    // These first 3 bits later decide whether the bits at 185 and 186 are read, and which
    // subsampling branch runs.
    this.objectType = parser.readBits(3);
    parser.skipBit();
    // When this bit is set, only one 5-bit value follows, and the extension and header-bit flags
    // are fixed at false.
    if (this.isSimple = parser.readBit()) {
      parser.readBits(5);
      this.hasExtension = false;
      this.hasHeaderBit = false;
    } else {
      if (parser.readBit()) {
        parser.skipBits(64);
        if (parser.readBit()) {
          // count the leading zero bits of a variable-length value
          int zeros = 0;
          // Counts zero bits up to the first 1. For example, bits 0001 give zeros = 3, and then 3
          // more bits are skipped. A count of 32 or more skips nothing further.
          while (!parser.readBit()) {
            zeros++;
          }
          if (zeros < 32) {
            parser.skipBits(zeros);
          }
        }
        if (this.hasExtension = parser.readBit()) {
          parser.skipBits(47);
        }
      } else {
        this.hasExtension = false;
      }
      this.hasHeaderBit = parser.readBit();
      int pointCount = parser.readBits(5);
      // Runs pointCount + 1 times, so a 5-bit value of 0 still reads one entry, and 31 reads 32
      // entries.
      for (int i = 0; i <= pointCount; i++) {
        parser.skipBits(12);
        if (i == 0) {
          // Values above 7 are followed by one extra bit.
          if (parser.readBits(5) > 7) {
            parser.readBit();
          }
        } else if (parser.readBits(5) > 7) {
          parser.skipBit();
        }
        if (this.hasExtension) {
          parser.skipBit();
        }
        if (this.hasHeaderBit && parser.readBit()) {
          if (i == 0) {
            parser.readBits(4);
          } else {
            parser.skipBits(4);
          }
        }
      }
    }
    // Each 4-bit value gives the width minus one of a later field. For example, widthBits 10 makes
    // the next skip 11 bits.
    int widthBits = parser.readBits(4);
    int heightBits = parser.readBits(4);
    parser.skipBits(widthBits + 1);
    parser.skipBits(heightBits + 1);
    boolean idsPresent;
    if (!this.isSimple) {
      idsPresent = parser.readBit();
      this.hasSpecial = idsPresent;
    } else {
      this.hasSpecial = false;
      idsPresent = false;
    }
    if (idsPresent) {
      parser.skipBits(4);
      parser.skipBits(3);
    }
    parser.skipBits(3);
    // The simple form reads no flag bits here: both flags become true and channelCount becomes 0.
    if (this.isSimple) {
      this.isStereoLike = true;
      this.hasDoubleFlag = true;
      this.channelCount = 0;
    } else {
      parser.skipBits(4);
      boolean orderPresent = parser.readBit();
      if (orderPresent) {
        parser.skipBits(2);
      }
      boolean chosen;
      // A set first bit makes hasDoubleFlag true without reading a second bit; otherwise the
      // second bit decides.
      if (parser.readBit()) {
        this.hasDoubleFlag = true;
        chosen = true;
      } else {
        chosen = parser.readBit();
        this.hasDoubleFlag = chosen;
      }
      if (chosen) {
        if (parser.readBit()) {
          this.isStereoLike = true;
        } else {
          this.isStereoLike = parser.readBit();
        }
      } else {
        this.isStereoLike = true;
      }
      if (orderPresent) {
        // Gives 1 to 8 from 3 bits when orderPresent is set, else 0.
        this.channelCount = parser.readBits(3) + 1;
      } else {
        this.channelCount = 0;
      }
    }
    parser.skipBits(3);
    boolean highBitDepth = parser.readBit();
    // The extra bit exists only when objectType is 2 and highBitDepth is set.
    boolean twelveBit = this.objectType == 2 && highBitDepth ? parser.readBit() : false;
    boolean monochrome = this.objectType != 1 ? parser.readBit() : false;
    byte primaries;
    byte transfer;
    byte matrix;
    // When this bit is clear, the three 8-bit values default to 0.
    if (parser.readBit()) {
      primaries = (byte)parser.readBits(8);
      transfer = (byte)parser.readBits(8);
      matrix = (byte)parser.readBits(8);
    } else {
      matrix = 0;
      primaries = 0;
      transfer = 0;
    }
    if (monochrome) {
      parser.skipBit();
    } else if (primaries != 1 || transfer != 13 || matrix != 0) {
      parser.skipBit();
      int profile = this.objectType;
      // Profile 0 gives X true and Y true; profile 1 gives X false and Y false. With twelveBit, X
      // is the first bit, and Y is a second bit only when the first is set. Otherwise X is true
      // and Y is false.
      if (profile == 0) {
        subsamplingX = true;
      } else if (profile == 1) {
        subsamplingY = false;
      } else if (twelveBit) {
        boolean firstBit = parser.readBit();
        if (firstBit) {
          subsamplingX = parser.readBit();
        }
        subsamplingY = subsamplingX;
        subsamplingX = firstBit;
      } else {
        subsamplingY = false;
        subsamplingX = true;
      }
      // Two more bits follow only when both X and Y are true.
      if (subsamplingX && subsamplingY) {
        parser.readBits(2);
      }
    }
    parser.skipBit();
  }
}

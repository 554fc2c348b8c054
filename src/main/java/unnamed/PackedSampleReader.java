/*
 * Reads sample sizes stored in 8- or 16-bit fields, or in 4-bit nibbles for any other width, from
 * a ByteStream. The field width and the sample count come from a header that the constructor
 * reads.
 */
package unnamed;

public final class PackedSampleReader implements SampleReader {
    public final int sampleCount;
    public final int sampleSize;
    public final ByteStream stream;
    public int nibbleIndex;
    public short pendingByte;

    public PackedSampleReader(Reader2 reader) {
        ByteStream byteStream = reader.data;
        this.stream = byteStream;
        // The header starts at byte 12. The low byte of the first int gives the field width, and
        // the next int gives the sample count.
        byteStream.setPosition(12);
        int packedFlags = byteStream.readInt();
        this.sampleSize = packedFlags & 0xFF;
        this.sampleCount = byteStream.readInt();
    }

    @Override
    public final int getFixedSampleSize() {
        // A return of -1 reports that sizes vary and must be read one at a time through
        // readNextSampleSize.
        return -1;
    }

    @Override
    public final int getSampleCount() {
        return this.sampleCount;
    }

    @Override
    public final int readNextSampleSize() {
        ByteStream byteStream = this.stream;
        int i = this.sampleSize;
        if (i == 8) {
            return byteStream.readUnsignedByte();
        }
        if (i == 16) {
            return byteStream.readUnsignedShort();
        }
        // 4-bit values: two per byte, high nibble first
        int nibbleIndex = this.nibbleIndex;
        this.nibbleIndex = nibbleIndex + 1;
        if (nibbleIndex % 2 == 0) {
            short value = (short) byteStream.readUnsignedByte();
            this.pendingByte = value;
            return (value & 0xf0) >> 4;
        } else {
            return pendingByte & 0xf;
        }
    }
}

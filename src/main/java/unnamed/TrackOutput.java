/*
 * Contract for a sink of extracted media track data: it receives a format, sample bytes from an
 * input or a byte stream, and per-sample metadata with time, flags, size, offset and encryption
 * data.
 */
package unnamed;

public interface TrackOutput {
   void appendSample(int length, ByteStream data);

   int readFromInput(InputReader input, int length, boolean allowEndOfInput);

   int readFromStream(InputReader input, int length, boolean allowEndOfInput);

   void sampleData(ByteStream data, int length, int part);

   void sampleMetadata(long timeUs, int flags, int size, int offset, EncryptionData encryptionData);

   void setFormat(androidx.media3.common.b format);
}

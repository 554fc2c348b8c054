/*
 * Stream wrapper that hands out a fixed header table and then one orientation byte in the middle
 * of the bytes read from an underlying stream. position counts the bytes returned so far, and both
 * read methods use it to pick a source: underlying bytes at positions 0 and 1, header table bytes
 * at 2 to 30, the orientation byte at 31, then the rest of the underlying stream. skip also
 * advances position. mark and reset are refused, because position cannot be moved back.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

// Inserts an EXIF segment carrying the orientation after the first two bytes of the stream.
public final class ExifOrientationInputStream extends FilterInputStream {
   public static final byte[] exifHeader = new byte[]{-1, -31, 0, 28, 69, 120, 105, 102, 0, 0, 77, 77, 0, 0, 0, 0, 0, 8, 0, 1, 1, 18, 0, 2, 0, 0, 0, 1, 0};
   public static final int exifLength = 31;
   public final byte orientation;
   public int position;

   public ExifOrientationInputStream(InputStream stream, int orientation) {
      super(stream);
      // Accepted range is -1 to 8; any other value is reported through Logger2.fail and
      // construction is aborted.
      if (orientation < -1 || orientation > 8) {
         Logger2.fail(MessageBuilder.concat(orientation, "Cannot add invalid orientation: "));
         throw null;
      } else {
         this.orientation = (byte)orientation;
      }
   }

   @Override
   public final void mark(int readLimit) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean markSupported() {
      return false;
   }

   @Override
   public final int read(byte[] buffer, int offset, int length) throws IOException {
      int currentPosition = this.position;
      int orientationPosition = exifLength;
      int read;
      // Once past the orientation byte, reads go straight to the underlying stream.
      if (currentPosition > orientationPosition) {
         read = super.read(buffer, offset, length);
      } else if (currentPosition == orientationPosition) {
         buffer[offset] = this.orientation;
         read = 1;
      } else if (currentPosition < 2) {
         read = super.read(buffer, offset, 2 - currentPosition);
      } else {
         // Inside the header, copy as many table bytes as remain before the orientation byte; for
         // example, at position 10 with length 100, 21 bytes are copied starting at table index 8.
         read = Math.min(orientationPosition - currentPosition, length);
         int headerIndex = this.position - 2;
         System.arraycopy(exifHeader, headerIndex, buffer, offset, read);
      }

      // A -1 end-of-stream result leaves position unchanged.
      if (read > 0) {
         this.position += read;
      }

      return read;
   }

   @Override
   public final void reset() {
      throw new UnsupportedOperationException();
   }

   @Override
   public final long skip(long count) throws IOException {
      long skipped = super.skip(count);
      if (skipped > 0L) {
         // Skipped bytes count toward position as if they had been read.
         this.position += (int)skipped;
      }

      return skipped;
   }

   @Override
   public final int read() throws IOException {
      int currentPosition = this.position;
      int value;
      // Positions 2 to 31 are served from the table and the orientation field without touching the
      // underlying stream; table bytes are masked to 0..255 to fit the int return.
      if (currentPosition >= 2 && currentPosition <= exifLength) {
         if (currentPosition == exifLength) {
            value = this.orientation;
         } else {
            value = exifHeader[currentPosition - 2] & 255;
         }
      } else {
         value = super.read();
      }

      if (value != -1) {
         ++this.position;
      }

      return value;
   }
}

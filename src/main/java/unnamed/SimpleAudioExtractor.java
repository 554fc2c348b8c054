/*
 * Extracts a stream whose first two bytes match tag as one track of the given MIME type. init
 * declares the track, ends track setup and supplies a seek map. read then copies the input to the
 * track in chunks of up to 1024 bytes and, at end of input, writes all of it as one sample.
 */
package unnamed;

public final class SimpleAudioExtractor implements Extractor {
   public ExtractorOutput output;
   public final String mimeType;
   public int bytesWritten;
   public final char tag;
   /**
    * 0 before init, 1 while reading, 2 after the final sample; read in state 0 fails.
    */
   public byte state;
   public TrackOutput trackOutput;

   public SimpleAudioExtractor(int tag, String mimeType) {
      this.tag = (char)tag;
      this.mimeType = mimeType;
   }

   @Override
   public final int read(ExtractorInput input, ApiResponseHandler output) {
      byte state = this.state;
      if (state != 1) {
         if (state != 2) {
            Mutability.fail();
            return 0;
         } else {
            return -1;
         }
      } else {
         TrackOutput trackOutput = this.trackOutput;
         int bytesRead;
         // For example, a 2500-byte input reads 1024, 1024 and 452 bytes, then -1, so one sample
         // of size 2500 at time 0 with flags 1 is recorded.
         if ((bytesRead = trackOutput.sampleData(input, 1024, true)) == -1) {
            // end of input: the whole stream is written out as a single sample
            this.state = 2;
            this.trackOutput.sampleMetadata(0L, 1, this.bytesWritten, 0, null);
            this.bytesWritten = 0;
            return 0;
         } else {
            this.bytesWritten += bytesRead;
            return 0;
         }
      }
   }

   @Override
   public final void init(ExtractorOutput output) {
      this.output = output;
      TrackOutput track = this.trackOutput = output.track(1024, 4);
      FormatBuilder formatBuilder = new FormatBuilder();
      String mimeType = this.mimeType;
      formatBuilder.containerMimeType = MimeUtil.normalize(mimeType);
      formatBuilder.sampleMimeType = MimeUtil.normalize(mimeType);
      track.format(new androidx.media3.common.b(formatBuilder));
      this.output.endTracks();
      this.output.seekMap(new SimpleSeekMap());
      this.state = 1;
   }

   @Override
   public final boolean sniff(ExtractorInput input) {
      char tag = this.tag;
      ThrustLineSeries.checkArgument(tag != -1);
      ByteStream buffer = new ByteStream(2);
      input.peekFully(buffer.data, 0, 2, false);
      return buffer.readUnsignedShort() == tag;
   }

   @Override
   public final void release() {
   }

   @Override
   public final Extractor getUnderlyingImplementation() {
      return this;
   }

   @Override
   public final void seek(long position, long timeUs) {
      // Ignores a seek to a nonzero position unless reading is under way. For example, seek(0, t)
      // after the end resets to state 1 and a zero count.
      if (position != 0L && this.state != 1) {
         return;
      }

      this.state = 1;
      this.bytesWritten = 0;
   }
}

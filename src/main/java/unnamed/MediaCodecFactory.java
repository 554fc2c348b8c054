/*
 * Creates and starts platform media codecs and serves as a small adapter for several interfaces.
 * createAdapter creates a codec by name, configures it with the format, surface and crypto from
 * the config, starts it and wraps it with the config's callback, each step inside a trace section.
 * Other methods wrap a ByteBuffer as the data source for extractors and metadata retrievers, build
 * a loader from options, and map an object through zzQ. The kind byte changes only toString.
 */
package unnamed;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Trace;
import android.view.Surface;

import com.google.android.gms.internal.play_billing.zzkw;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class MediaCodecFactory
        implements CodecFactory, Mapper, v42, SourceBinder, CodecProvider {

  public final byte kind;

  public MediaCodecFactory(Context context) {
    // The context constructor always sets kind 7, which uses the default toString.
    this.kind = 7;
  }

  public MediaCodecFactory(byte kind) {
    this.kind = kind;
  }

  public static MediaCodec createCodec(CodecConfig d) throws IOException {
    String codecName = ((CodecInfo) d.root).name;
    // The trace section name carries the codec name, so each creation is labeled per codec.
    Trace.beginSection("createCodec:" + codecName);
    MediaCodec mediaCodec = MediaCodec.createByCodecName(codecName);
    Trace.endSection();
    return mediaCodec;
  }

  @Override
  public CodecAdapter createAdapter(CodecConfig d) throws IOException {
    MediaCodec codec = null;
    try {
      codec = createCodec(d);
      Trace.beginSection("configureCodec");
      Surface surface = (Surface) d.invitedGradient;
      // Flag 8 is only requested without an output surface on API 35 and later.
      int flags =
          surface == null
                  && ((CodecInfo) d.root).blockModel
                  && Build.VERSION.SDK_INT >= 35
              ? 8
              : 0;
      // The flag 8 case also requires the codec info's blockModel to be true.
      codec.configure(
          (MediaFormat) d.back,
          surface,
          (MediaCrypto) d.invitedList,
          flags);
      Trace.endSection();
      Trace.beginSection("startCodec");
      codec.start();
      Trace.endSection();
      return new TypedDelegate(codec, (CodecCallback) d.joinedTitle);
    }
    catch (IOException | RuntimeException e) {
      // If creation itself threw, codec is still null and there is nothing to release. Otherwise
      // the codec is released before the exception is rethrown, so a failed configure or start
      // does not leave it allocated.
      if (codec != null) {
        codec.release();
      }
      throw e;
    }
  }

  @Override
  public Object apply(Object obj) {
    return ((zzkw) obj).zzQ();
  }

  @Override
  public void setExtractorSource(MediaExtractor mediaExtractor, Object obj) throws IOException {
    ByteBuffer byteBuffer = (ByteBuffer) obj;
    // The buffer is wrapped in a ByteBufferDataSource, so the extractor reads from memory rather
    // than from a file or URI.
    mediaExtractor.setDataSource(new ByteBufferDataSource(byteBuffer));
  }

  @Override
  public void setRetrieverSource(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
    ByteBuffer byteBuffer = (ByteBuffer) obj;
    mediaMetadataRetriever.setDataSource(new ByteBufferDataSource(byteBuffer));
  }

  public boolean isMarkedSequence(CharSequence charSequence) {
    return charSequence instanceof SpannableText;
  }

  @Override
  public ModelLoader createLoader(DecodeOptions options) {
    // The loader is built from the options entry keyed by ByteBufferModel and InputStream.
    return new u24(
        options.get(ByteBufferModel.class, InputStream.class));
  }

  @Override
  public String toString() {
    switch (this.kind) {
      case 6:
        CharChecks.checkRadix(16);
        // Kind 6 prints the hash in base 16, so a hash of 255 appears as "ff".
        return "CreationExtras.Key@"
            + Integer.toString(hashCode(), 16)
            + "<"
            + m03.a(String.class).c()
            + ">";
      default:
        return super.toString();
    }
  }
}

/*
 * Presents a serialized message as an InputStream, producing its bytes only when first read. The
 * stream holds either the unread message or a ByteArrayInputStream of its bytes, and the first
 * read switches from one to the other. Before that switch, available() reports the full serialized
 * size.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public final class MessageInputStream
  extends InputStream implements ProtoStreamSource {
  public final MessageParser options;
  public ByteArrayInputStream byteStream;
  public ProtoMessage message;

  @Override
  public int available() {
    if (this.message != null) {
      return this.message.getSerializedSize();
    } else {
      return this.byteStream != null ? this.byteStream.available() : 0;
    }
  }

  @Override
  public int read() {
    if (this.message != null) {
      // The single-byte read turns the whole message into bytes once, and clearing the message
      // makes every later read come from byteStream.
      this.byteStream = new ByteArrayInputStream(this.message.toByteArray());
      this.message = null;
    }

    return this.byteStream != null ? this.byteStream.read() : -1;
  }

  @Override
  public int read(byte[] b, int off, int len) {
    if (this.message != null) {
      int serializedSize = this.message.getSerializedSize();
      // An empty message ends the stream at once with -1 instead of returning a zero-length read.
      if (serializedSize == 0) {
        this.message = null;
        this.byteStream = null;
        return -1;
      }

      // A buffer large enough for the whole message is written to directly
      if (len >= serializedSize) {
        CodedOutput codedOutput = new ArrayCodedOutput(b, off, serializedSize);
        this.message.writeTo(codedOutput);
        codedOutput.flush();
        this.message = null;
        this.byteStream = null;
        return serializedSize;
      }

      // A smaller buffer gets a copy instead. For example, a 100-byte message read with len 40
      // returns 40 bytes now and serves the remaining 60 on later reads.
      this.byteStream = new ByteArrayInputStream(this.message.toByteArray());
      this.message = null;
    }

    return this.byteStream != null ? this.byteStream.read(b, off, len) : -1;
  }

  public MessageInputStream(ProtoMessage message, MessageParser parser) {
    this.message = message;
    this.options = parser;
  }
}

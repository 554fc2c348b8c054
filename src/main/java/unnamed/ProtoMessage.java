/*
 * Serializable message contract: size, byte-array or stream output, parser, new builder.
 */
package unnamed;

import java.io.OutputStream;

public interface ProtoMessage extends MessageOrBuilder {
    Parser getParserForType();

    int getSerializedSize();

    MessageBuilder2 newBuilderForType();

    byte[] toByteArray();

    void writeTo(CodedOutput codedOutput);

    void writeTo(OutputStream outputStream);
}

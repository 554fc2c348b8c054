/*
 * Walks a tree of nodes stored in byte buffers while matching emoji code points, and keeps the
 * current node, matched length, state and last code point between calls.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class EmojiMatcher {
    public final ByteBufferReader rootNode;
    public ByteBufferReader currentNode;
    public int matchedLength;
    public byte state;
    public int lastCodePoint;
    public ByteBufferReader prevNode;

    public EmojiMatcher(ByteBufferReader rootNode) {
        this.rootNode = rootNode;
        this.state = (byte)1;
        this.currentNode = this.rootNode;
    }

    /**
     * Returns to the root with state 1 and no matched length; lastCodePoint and prevNode keep
     * their values.
     */
    public final void reset() {
        this.state = (byte)1;
        this.currentNode = this.rootNode;
        this.matchedLength = 0;
    }

    // True when the current node's metadata flags emoji presentation, or the last code point is U+FE0F
    public final boolean isEmojiPresentation() {
        BufferCursor data = this.currentNode.value.getCursor();
        // A zero field offset means the flag is absent, so only the U+FE0F check decides the
        // result.
        int offset = data.offset(6);
        if (offset != 0) {
            if ((int)((ByteBuffer) data.buffer).get(offset + data.baseOffset) != 0) {
                return true;
            }
        }

        return this.lastCodePoint == 0xfe0f;
    }


}

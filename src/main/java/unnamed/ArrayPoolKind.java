/*
 * Describes one of two array pool kinds by a tag byte: kind 0 means byte arrays and any other
 * value means int arrays, and each method switches on that tag.
 */
package unnamed;

public final class ArrayPoolKind {
    public final byte kind;

    public ArrayPoolKind(byte b) {
        this.kind = b;
    }

    public final int lengthOf(Object obj) {
        switch (this.kind) {
            case 0:
                return ((byte[]) obj).length;
            default:
                return ((int[]) obj).length;
        }
    }

    /**
     * Bytes per element, so a 10-element int array counts as 40 bytes and a 10-element byte array
     * as 10.
     */
    public final int elementSize() {
        switch (this.kind) {
            case 0:
                return 1;
            default:
                return 4;
        }
    }

    public final String poolName() {
        switch (this.kind) {
            case 0:
                return "ByteArrayPool";
            default:
                return "IntegerArrayPool";
        }
    }
}

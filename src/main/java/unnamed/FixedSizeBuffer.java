/*
 * Concrete BufferBase whose length goes straight to the base constructor.
 */
package unnamed;

public final class FixedSizeBuffer extends BufferBase {
    public FixedSizeBuffer(int length) {
        super(length);
    }
}

/*
 * Mutable integer rectangle. Width and height are edge differences and turn negative when edges
 * are reversed.
 */
package unnamed;

public final class Rect2 {
    public int left;
    public int right;
    public int top;
    public int bottom;

    public final int height() {
        return this.bottom - this.top;
    }

    public final int width() {
        return this.right - this.left;
    }
}

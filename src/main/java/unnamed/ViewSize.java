/*
 * Immutable width and height pair in which -1 marks an unspecified dimension; UNSPECIFIED holds -1
 * for both.
 */
package unnamed;

public final class ViewSize {
    public static final ViewSize UNSPECIFIED;
    public final int height;
    public final int width;

    static {
        UNSPECIFIED = new ViewSize(-1, -1);
        new ViewSize(0, 0);
        Time.toFieldKey(0);
        Time.toFieldKey(1);
    }

    /**
     * Each dimension must be -1 or at least 0; for example, (-2, 5) fails checkArgument, while
     * (-1, 0) passes.
     */
    public ViewSize(int width, int height) {
        boolean z = true;
        if (width != -1 && width < 0) {
            z = false;
        } else if (height != -1 && height < 0) {
            z = false;
        }
        Checks.checkArgument(z);
        this.width = width;
        this.height = height;
    }

    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof ViewSize) {
            ViewSize viewSize = (ViewSize) obj;
            if (this.width == viewSize.width && this.height == viewSize.height) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        int i = this.width;
        // Width is rotated by 16 bits and XORed with height; width 1 and height 2 give 65536 ^ 2 =
        // 65538.
        return this.height ^ ((i >>> 16) | (i << 16));
    }

    public final String toString() {
        return this.width + "x" + this.height;
    }
}

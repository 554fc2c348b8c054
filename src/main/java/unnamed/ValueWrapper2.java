/*
 * Wraps a ContentInfoCompatImpl and takes its text form entirely from it. toString throws
 * NullPointerException when the delegate is null.
 */
package unnamed;

public final class ValueWrapper2 {
    public final ContentInfoCompatImpl delegate;

    public ValueWrapper2(ContentInfoCompatImpl delegate) {
        this.delegate = delegate;
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }
}

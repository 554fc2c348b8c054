/*
 * Singleton empty Optional whose text form is always "Optional.absent()".
 */
package unnamed;

public final class Absent extends Optional {
    public static final Absent INSTANCE = new Absent();

    @Override
    public final String toString() {
        return "Optional.absent()";
    }
}

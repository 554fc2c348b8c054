/*
 * A Filter whose match test rejects every object whatever options are passed, shared through one
 * static instance.
 */
package unnamed;

public final class AlwaysFalseFilter implements Filter {
    public static final AlwaysFalseFilter instance = new AlwaysFalseFilter();
    public static final PlatformAdapter defaultOptions = new PlatformAdapter((byte) 15);

    @Override
    public final boolean matches(final Object obj, final Options options) {
        return false;
    }
}

/*
 * Loading this class runs NativeLoader.init() once through the static initializer.
 */
package unnamed;

public final class LibraryInitializer implements InitModule {
    static {
        NativeLoader.init();
    }
}

/*
 * Declares a shared selector key and a getter that throws IllegalStateException unless a subclass
 * overrides it.
 */
package unnamed;

public abstract class ConfigSelectorProvider {
    public static final Key CONFIG_SELECTOR_KEY = new Key("internal:io.grpc.config-selector");

    public CodecCallback getConfigSelector() {
        throw new IllegalStateException("Resolution is pending");
    }
}

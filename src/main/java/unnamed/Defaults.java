/*
 * Exposes one constant, defaultValue, built once when the interface is initialized, from a
 * MediaCodecFactory.
 */
package unnamed;

public interface Defaults {
    public static final b13 defaultValue = ie1.p(new MediaCodecFactory((byte) 5));
}

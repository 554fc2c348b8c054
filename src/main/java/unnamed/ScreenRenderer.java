/*
 * Takes a ByteStream listener and binds a Dimension together with two helper objects.
 */
package unnamed;

public interface ScreenRenderer {
    void setListener(ByteStream listener);

    void bind(Dimension dimension, xu0 sharedState, xx3 backgroundUpdater);
}

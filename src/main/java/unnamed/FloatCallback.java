/*
 * Callback with one method that receives a single float value.
 */
package unnamed;

public interface FloatCallback {
    void accept2(float value);
}

/*
 * Callback type: implementers receive a single CallbackResult through onResult.
 */
package unnamed;

public interface Callback2 {
    void onResult(CallbackResult result);
}

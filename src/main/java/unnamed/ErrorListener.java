/*
 * Callback type that receives the Throwable when an error is reported.
 */
package unnamed;

public interface ErrorListener extends BaseListener {
    void onError(Throwable error);
}

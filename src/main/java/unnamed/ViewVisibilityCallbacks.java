/*
 * Callbacks for a view being shown, hidden or reset.
 */
package unnamed;

public interface ViewVisibilityCallbacks {

    void onHide();

    void onReset();

    void onShow();

}

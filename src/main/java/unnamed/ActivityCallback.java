/*
 * Callback interface with one method that is handed an Android Activity.
 */
package unnamed;

import android.app.Activity;

public interface ActivityCallback {
    void onActivityReady(Activity activity);
}

/*
 * Callbacks a loader client implements: create a loader for an id, receive its finished data, and
 * learn when it is reset.
 */
package unnamed;

import android.os.Bundle;

public interface LoaderCallbacks {
   Loader onCreateLoader(int id, Bundle args);

   void onLoadFinished(Loader loader, Object data);

   void onLoaderReset(Loader loader);
}

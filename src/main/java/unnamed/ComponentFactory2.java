/*
 * Builds an object from an Android Context and lists its declared dependencies.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface ComponentFactory2 {
   Object create(Context context);

   List dependencies();
}

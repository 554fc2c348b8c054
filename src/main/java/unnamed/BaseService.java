/*
 * Abstract Service base whose only member is defaultFlags, fixed at zero.
 */
package unnamed;

import android.app.Service;

public abstract class BaseService extends Service {
   public static final int defaultFlags;

   static {
      defaultFlags = 0;
   }
}

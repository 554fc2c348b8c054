/*
 * Hooks an Activity into lifecycle dispatch. registerObserver adds the event to the activity's
 * lifecycle only when the activity is a zm1 whose lifecycle is a cn1, and otherwise does nothing.
 * installReportFragment also registers n33.a activity callbacks on API 29 and above, then adds one
 * n33 fragment under a fixed tag.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Build;

public abstract class ActivityLifecycleHelper {

    public static void registerObserver(Activity activity, LifecycleEvent lifecycleEvent) {
        // Throws NullPointerException for a null lifecycleEvent, even when the activity is not a
        // zm1.
        lifecycleEvent.getClass();
        if (activity instanceof zm1) {
            qm1 lifecycle = ((zm1) activity).getLifecycle();
            if (lifecycle instanceof cn1) {
                cn1 lifecycleRegistry = (cn1) lifecycle;
                lifecycleRegistry.e(lifecycleEvent);
            }
        }
    }

    public static void installReportFragment(Activity activity) {
        if (Build.VERSION.SDK_INT >= 29) {
            n33.a.Companion.getClass();
            activity.registerActivityLifecycleCallbacks(new n33.a());
        }
        FragmentManager fragmentManager = activity.getFragmentManager();
        // The tag lookup keeps repeated calls from adding a second fragment.
        if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            n33 reportFragment = new n33();
            fragmentTransaction.add(reportFragment, "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();

            // commit() is asynchronous; running it now makes the fragment findable by tag at once,
            // so an immediate second call skips the add.
            fragmentManager.executePendingTransactions();
        }
    }
}

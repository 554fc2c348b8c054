/*
 * Searches a view tree for a view that carries unhandled-key listeners. findUnhandledView descends
 * only through views recorded in mViewsContainingListeners. It tries children from the highest
 * index down and returns the first non-null match before it looks at the view's own listener list.
 * With no map, or a view not in it, the result is null.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class UnhandledKeyEventManager {
    public static final ArrayList listeners = new ArrayList();
    public WeakHashMap mViewsContainingListeners;
    public SparseArray mViewRoots;
    public WeakReference mCurrentRoot;

    public final View findUnhandledView(View view) {
        WeakHashMap weakHashMap = this.mViewsContainingListeners;
        if (weakHashMap != null && weakHashMap.containsKey(view)) {
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int childCount = viewGroup.getChildCount() - 1; childCount >= 0; childCount--) {
                    View findUnhandledView = findUnhandledView(viewGroup.getChildAt(childCount));
                    if (findUnhandledView != null) {
                        return findUnhandledView;
                    }
                }
            }
            ArrayList arrayList = (ArrayList) view.getTag(R.id.tag_unhandled_key_listeners);
            if (arrayList != null) {
                // The index passed is that of the last listener; an empty or absent list lets the
                // search return null.
                int i = arrayList.size() - 1;
                if (i >= 0) {
                    // Any listener left on the view ends the search with the helper's error.
                    throw KeyListenerErrors.unhandledAt(i, arrayList);
                }
            }
        }
        return null;
    }
}

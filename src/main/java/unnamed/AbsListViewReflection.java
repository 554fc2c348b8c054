/*
 * Looks up three hidden selection methods of AbsListView and AdapterView once, when the class
 * loads, and makes them callable by reflection. The fields are filled in order, so a failed lookup
 * leaves that field and every later one null. Callers should check initialized before invoking any
 * of them.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.lang.reflect.Method;

public abstract class AbsListViewReflection {
    public static Method positionSelectorMethod;
    public static Method setSelectedPositionIntMethod;
    public static Method setNextSelectedPositionIntMethod;

    public static boolean initialized;

    static {
        try {
            Class<?> cls = Integer.TYPE;
            positionSelectorMethod = AbsListView.class.getDeclaredMethod("positionSelector", cls, View.class, Boolean.TYPE, Float.TYPE, Float.TYPE);
            positionSelectorMethod.setAccessible(true);
            setSelectedPositionIntMethod = AdapterView.class.getDeclaredMethod("setSelectedPositionInt", cls);
            setSelectedPositionIntMethod.setAccessible(true);
            setNextSelectedPositionIntMethod = AdapterView.class.getDeclaredMethod("setNextSelectedPositionInt", cls);
            setNextSelectedPositionIntMethod.setAccessible(true);
            // Set last, so it is true only when all three lookups succeeded.
            initialized = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Menu click listener with two modes, chosen by the constructor. Mode 0 reflectively invokes a
 * Method held in target on the listener object. Mode 1 wraps the clicked item through a
 * MenuItemWrapper and forwards it to a platform listener.
 */
package unnamed;

import android.view.MenuItem;

import java.lang.reflect.Method;

public final class MenuItemClickAdapter implements android.view.MenuItem.OnMenuItemClickListener {
    public static final Class[] PARAMETER_TYPES;
    public final byte mode;
    public Object target;
    public Object listener;

    static {
        // Signature of one MenuItem parameter, which matches the single argument the reflective
        // mode passes.
        PARAMETER_TYPES = new Class[]{MenuItem.class};
    }

    /**
     * Mode 0 leaves target and listener null, so both must be set to a Method and its receiver
     * before a click arrives.
     */
    public MenuItemClickAdapter() {
        this.mode = 0;
    }

    public MenuItemClickAdapter(MenuItemWrapper menuItemWrapper, android.view.MenuItem.OnMenuItemClickListener onMenuItemClickListener) {
        this.mode = 1;
        this.target = menuItemWrapper;
        this.listener = onMenuItemClickListener;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        boolean result = false;
        switch (this.mode) {
            case 0:
                Method method = (Method) this.target;
                try {
                    // A method returning boolean decides the result. Any other return type counts
                    // as handled, so the click returns true.
                    if (method.getReturnType() == Boolean.TYPE) {
                        result = (Boolean) method.invoke(this.listener, menuItem);
                    } else {
                        method.invoke(this.listener, menuItem);
                        result = true;
                    }
                } catch (Exception e) {
                    // On any invocation failure the exception is reported and the click returns
                    // false.
                    ErrorReporter.report(e);
                }
                break;
            default:
                return ((MenuItem.OnMenuItemClickListener) this.listener).onMenuItemClick(((MenuItemWrapper) this.target).wrap(menuItem));
        }
        return result;
    }
}

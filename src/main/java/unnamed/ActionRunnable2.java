/*
 * Runnable that, for kind 0, passes the held component to the static MenuHost.updateMenuState, and
 * for any other kind calls invalidateMenu on it instead.
 */
package unnamed;

public final class ActionRunnable2 implements Runnable {

    public final byte kind;
    public final MenuHost component;

    public ActionRunnable2(MenuHost component, byte kind) {
        this.kind = kind;
        this.component = component;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                MenuHost.updateMenuState(component);
                break;
            default:
                component.invalidateMenu();
                break;
        }
    }
}

/*
 * Single shared idle state whose string form is Idle().
 */
package unnamed;

public final class Idle extends AppInfo {
    public static final Idle INSTANCE = new Idle();

    @Override
    public final String toString() {
        return "Idle()";
    }
}

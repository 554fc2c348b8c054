package unnamed;

/** A tab screen that says whether it is the top level of its tab (MyVideoFragment is). */
public interface FocusAware {
    default boolean isTopLevel() {
        return false;
    }
}

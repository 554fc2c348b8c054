package unnamed;

/**
 * Joins NavigationBase and y31 without declaring members of its own.
 */
public interface Navigator extends NavigationBase, y31 {
}

package unnamed;
import kotlin.jvm.functions.Function1;

/**
 * Joins NavigationBase and Function1 without declaring members of its own.
 */
public interface Navigator extends NavigationBase, Function1 {
}

/*
 * Holds one raw-typed list that is created with the holder and never reassigned.
 */
package unnamed;

import java.util.ArrayList;

public final class ArrayListHolder {
    public final ArrayList items = new ArrayList();
}

/*
 * Shared EMPTY holder built on Constants.EMPTY with size 0; getMap and entrySet both return the
 * same inherited backing field.
 */
package unnamed;

import java.util.Map;

public final class EmptyMapHolder extends AbstractMap2 {
    public static final EmptyMapHolder EMPTY = new EmptyMapHolder(Constants.EMPTY, 0);

    @Override
    public final Map getMap() {
        return this.backing;
    }

    @Override
    public final EntrySetView entrySet() {
        return this.backing;
    }

    public EmptyMapHolder(Constants constants, int i) {
        super(constants, i);
    }
}

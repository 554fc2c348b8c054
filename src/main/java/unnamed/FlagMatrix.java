/*
 * Serializable holder of a 3x3 boolean grid, with a state, a last event time and a label; toString
 * returns the label, which stays null until set.
 */
package unnamed;

import java.io.Serializable;

public final class FlagMatrix implements Serializable {
    public final boolean[][] flags = new boolean[3][3];
    public int state;
    public long lastEventTime;
    public String label;

    public FlagMatrix() {
        this.state = 3;
        this.lastEventTime = -1L;
    }

    @Override
    public final String toString() {
        return this.label;
    }

    /**
     * Arguments are row, value, column in that order; indexes outside 0-2 throw
     * ArrayIndexOutOfBoundsException.
     */
    public final void setFlag(int row, boolean value, int column) {
        this.flags[row][column] = value;
    }
}

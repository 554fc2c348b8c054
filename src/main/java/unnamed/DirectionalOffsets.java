package unnamed;

/**
 * Raw data for directional offsets.
 */
public final class DirectionalOffsets {
    /**
     * The input fields keep raw values, including MIN_VALUE; the resolved fields keep earlier
     * values for unset sides.
     */
    public int resolvedStart;
    public int resolvedEnd;
    public int startInput;
    public int endInput;
    public int startMargin;
    public int endMargin;
    /** Whether the layout direction is right-to-left. */
    public boolean isRtl;
    /** Whether start/end values have been set. */
    public boolean explicit;

    /**
     * Stores start and end; in RTL mode they resolve to the opposite sides.
     * {@link Integer#MIN_VALUE} leaves a resolved side unchanged.
     */
    public final void setStartEnd(int start, int end) {
        startInput = start;
        endInput = end;
        explicit = true;
        // isRtl must be set before calling; changing it later does not re-resolve. In RTL,
        // setStartEnd(8, 16) gives resolvedStart 16 and resolvedEnd 8.
        if (isRtl) {
            if (end != Integer.MIN_VALUE) {
                resolvedStart = end;
            }
            if (start != Integer.MIN_VALUE) {
                resolvedEnd = start;
            }
        } else {
            if (start != Integer.MIN_VALUE) {
                resolvedStart = start;
            }
            if (end != Integer.MIN_VALUE) {
                resolvedEnd = end;
            }
        }
    }
}

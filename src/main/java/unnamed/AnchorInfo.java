/*
 * Holds a layout anchor: an adapter position, a pixel coordinate and whether layout fills from the
 * end. Every method reads edges and sizes through the stored helper, cast to OrientationHelper.
 * The no-argument constructor starts in the reset state with type 1, the only type that toString
 * formats. The other constructor stores the given helper and leaves type 0 and the other fields at
 * their Java defaults. assignFromView sets the coordinate from a child view and corrects it for
 * any change in total space since the helper's last layout.
 */
package unnamed;

import android.view.View;

public final class AnchorInfo {
    public Object orientationHelper;
    public int position;
    public int coordinate;
    public boolean layoutFromEnd;
    public boolean valid;
    /**
     * Chooses the toString format: 1 prints the anchor fields, any other value falls back to
     * Object's format.
     */
    public final byte type;

    public AnchorInfo() {
        this.type = (byte) 1;
        this.reset();
    }

    public AnchorInfo(ChannelState orientationHelper) {
        this.type = (byte) 0;
        this.orientationHelper = orientationHelper;
    }

    /**
     * Integer.MIN_VALUE marks the coordinate as unset and -1 marks no position.
     */
    public void reset() {
        this.position = -1;
        this.coordinate = Integer.MIN_VALUE;
        this.layoutFromEnd = false;
        this.valid = false;
    }

    /**
     * The coordinate is the padded edge on the side the layout fills from: the end edge when
     * layoutFromEnd is set, otherwise the start edge.
     */
    public void assignCoordinateFromPadding() {
        boolean fromEnd = this.layoutFromEnd;
        OrientationHelper helper = (OrientationHelper) this.orientationHelper;
        this.coordinate = fromEnd ? helper.getEndAfterPadding() : helper.getStartAfterPadding();
    }

    /**
     * spaceChange is the current total space minus lastTotalSpace, or 0 when lastTotalSpace is
     * Integer.MIN_VALUE. If space did not shrink, the anchor is the view's decorated start, or its
     * decorated end plus the growth. If space shrank, the margins are rechecked so the view is not
     * pushed out of bounds.
     */
    public void assignFromView(View view, int position) {
        int spaceChange = ((OrientationHelper) this.orientationHelper).lastTotalSpace;
        if (Integer.MIN_VALUE == spaceChange) {
            spaceChange = 0;
        } else {
            spaceChange = ((OrientationHelper) this.orientationHelper).getTotalSpace() - ((OrientationHelper) this.orientationHelper).lastTotalSpace;
        }

        if (spaceChange >= 0) {
            if (this.layoutFromEnd) {
                int end = ((OrientationHelper) this.orientationHelper).getDecoratedEnd(view);
                OrientationHelper helper = (OrientationHelper) this.orientationHelper;
                int change = 0;
                if (Integer.MIN_VALUE != helper.lastTotalSpace) {
                    change = helper.getTotalSpace() - helper.lastTotalSpace;
                }

                this.coordinate = change + end;
            } else {
                this.coordinate = ((OrientationHelper) this.orientationHelper).getDecoratedStart(view);
            }

            this.position = position;
        } else {
            this.position = position;
            if (this.layoutFromEnd) {
                // The end gap as it was before the shrink; for example end 1000, spaceChange -100
                // and view end 950 give 1000 + 100 - 950 = 150, so the coordinate becomes 850.
                int previousEndMargin = ((OrientationHelper) this.orientationHelper).getEndAfterPadding() - spaceChange - ((OrientationHelper) this.orientationHelper).getDecoratedEnd(view);
                this.coordinate = ((OrientationHelper) this.orientationHelper).getEndAfterPadding() - previousEndMargin;
                if (previousEndMargin <= 0) {
                    return;
                }

                int childSize = ((OrientationHelper) this.orientationHelper).getDecoratedMeasurement(view);
                int estimatedChildStart = this.coordinate - childSize;
                int layoutStart = ((OrientationHelper) this.orientationHelper).getStartAfterPadding();
                // The start bound is the padded start, moved lower by however far the view already
                // sits before it; a negative startMargin means the estimated start crosses that
                // bound.
                int startMargin = estimatedChildStart - (Math.min(((OrientationHelper) this.orientationHelper).getDecoratedStart(view) - layoutStart, 0) + layoutStart);
                if (startMargin >= 0) {
                    return;
                }

                // Moves the coordinate toward the end by the smaller of the old end gap and the
                // start overflow.
                this.coordinate = Math.min(previousEndMargin, -startMargin) + this.coordinate;
            } else {
                int childStart = ((OrientationHelper) this.orientationHelper).getDecoratedStart(view);
                int startMargin = childStart - ((OrientationHelper) this.orientationHelper).getStartAfterPadding();
                this.coordinate = childStart;
                if (startMargin <= 0) {
                    return;
                }

                // Mirrors the from-end case: the view's estimated end is checked against the
                // padded end, allowing for any old end overflow.
                int estimatedChildEnd = ((OrientationHelper) this.orientationHelper).getDecoratedMeasurement(view) + childStart;
                int previousEndMargin = ((OrientationHelper) this.orientationHelper).getEndAfterPadding() - spaceChange - ((OrientationHelper) this.orientationHelper).getDecoratedEnd(view);
                int endMargin = ((OrientationHelper) this.orientationHelper).getEndAfterPadding() - Math.min(0, previousEndMargin) - estimatedChildEnd;
                if (endMargin >= 0) {
                    return;
                }

                // Moves the coordinate back by the smaller of the start gap and the end overflow.
                this.coordinate -= Math.min(startMargin, -endMargin);
            }
        }
    }

    /**
     * A positive offset also turns on layoutFromEnd, and the OR means an existing true value is
     * never cleared here.
     */
    public void offsetPosition(int offset) {
        boolean fromEnd = this.layoutFromEnd;
        boolean positive = false;
        if (offset > 0) {
            positive = true;
        }

        this.layoutFromEnd = fromEnd | positive;
        this.position += offset;
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 1: {
                StringBuilder sb = new StringBuilder();
                sb.append("AnchorInfo{mPosition=");
                sb.append(this.position);
                sb.append(", mCoordinate=");
                sb.append(this.coordinate);
                sb.append(", mLayoutFromEnd=");
                sb.append(this.layoutFromEnd);
                sb.append(", mValid=");
                sb.append(this.valid);
                sb.append("}");
                return sb.toString();
            }
        }

        return super.toString();
    }
}

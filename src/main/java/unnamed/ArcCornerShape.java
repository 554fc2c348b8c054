/*
 * Appends a quarter-circle corner arc to a corner path and leaves the path's pen at the arc's end.
 */
package unnamed;

public final class ArcCornerShape extends DensityUtil {
    @Override // unnamed.DensityUtil
    public final void addArcToPath(CornerPath path, float factor, float size) {
        // With size 10 and factor 0.5 the radius is 5 and the arc box spans 0..10. The arc runs
        // from 180 to 270 degrees, so the pen ends at about (5, 0), the top-middle of the box.
        float scaled = size * factor;
        path.setCorner(scaled, 180.0f, 90.0f);
        float diameter = scaled * 2.0f;
        ArcSegment arc = new ArcSegment(0.0f, 0.0f, diameter, diameter);
        arc.startAngle = 180.0f;
        arc.sweepAngle = 90.0f;
        path.shapes.add(arc);
        ArcEdge edge = new ArcEdge(arc);
        path.moveToAngle(180.0f);
        path.edges.add(edge);
        path.currentAngle = 270.0f;
        float center = (0.0f + diameter) * 0.5f;
        float halfSize = (diameter - 0.0f) / 2.0f;
        path.x = (((float) Math.cos(Math.toRadians(270.0d))) * halfSize) + center;
        path.y = halfSize * ((float) Math.sin(Math.toRadians(270.0d))) + center;
    }
}

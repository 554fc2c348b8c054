/*
 * Turns one-finger drags on a view into pitch and yaw rotation matrices that it writes into a
 * shared renderer. setRotation feeds in the current heading, which rotates each drag into the
 * view's frame so dragging stays intuitive after turning. A single tap is forwarded as a click on
 * the renderer's view.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.opengl.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class RotationGestureListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener, RotationTarget {
    public final Renderer renderer;
    public final GestureDetector gestureDetector;
    public final PointF lastTouch = new PointF();
    public final PointF delta = new PointF();
    public final float sensitivity;
    public volatile float angle;

    public RotationGestureListener(Context ctx, Renderer renderer) {
        this.renderer = renderer;
        this.sensitivity = 25;
        this.gestureDetector = new GestureDetector(ctx, this);
        // Starts at pi, so a rightward drag adds to the yaw accumulator and a downward drag lowers
        // pitch until the first setRotation call changes the heading.
        angle = (float) Math.PI;
    }

    @Override
    public final void setRotation(float[] rotationMatrix, float yAngle) {
        // Stored negated; angle is volatile because this setter and the gesture callbacks may run
        // on different threads.
        angle = -yAngle;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        lastTouch.set(e.getX(), e.getY());
        return true;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Movement is measured from the last recorded point, not from distanceX and distanceY. At
        // sensitivity 25, a 50 px drag gives 2 degrees.
        float dx = (e2.getX() - lastTouch.x) / sensitivity;
        float dy = (e2.getY() - lastTouch.y) / sensitivity;
        lastTouch.set(e2.getX(), e2.getY());

        double currentAngle = angle;
        float cosA = (float) Math.cos(currentAngle);
        float sinA = (float) Math.sin(currentAngle);

        // The drag vector is rotated by angle. At pi, cos is -1 and sin is about 0, so delta.x
        // grows by dx and delta.y shrinks by dy.
        delta.x -= cosA * dx - sinA * dy;
        delta.y += sinA * dx + cosA * dy;

        // Pitch is clamped to between -45 and 45 degrees; yaw in delta.x is not bounded.
        delta.y = Math.max(-45, Math.min(45, delta.y));

        // Locking on the renderer means its drawing code, if it uses the same lock, never sees a
        // pitch value and matrices from different updates.
        synchronized (renderer) {
            float pitch = renderer.pitchDegrees = delta.y;
            Matrix.setRotateM(renderer.pitchMatrix, 0, -pitch,
                    (float) Math.cos(renderer.rollRadians), (float) Math.sin(renderer.rollRadians), 0.0F);
            Matrix.setRotateM(renderer.yawMatrix, 0, -delta.x, 0.0F, 1.0F, 0.0F);
        }
        return true;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        return renderer.view.performClick();
    }
}

/*
 * Maps a byte code to one float property of an android View and reads or writes that property.
 * Both methods switch on the same code, so a value read by getProperty goes back to the same
 * property through setProperty.
 */
package unnamed;

import android.view.View;

public final class ViewProperty extends FloatValueProperty {
    public final byte viewType;

    public ViewProperty(byte b) {
        this.viewType = b;
    }

    @Override 
    public final float getProperty(Object obj) {
        // Codes 0 to 4 select alpha, scaleX, scaleY, rotation and rotationX, and every other byte
        // value, including negatives, falls to rotationY. The object must be a View, or the cast
        // fails.
        switch (this.viewType) {
            case 0:
                return ((View) obj).getAlpha();
            case 1:
                return ((View) obj).getScaleX();
            case 2:
                return ((View) obj).getScaleY();
            case 3:
                return ((View) obj).getRotation();
            case 4:
                return ((View) obj).getRotationX();
            default:
                return ((View) obj).getRotationY();
        }
    }

    @Override 
    public final void setProperty(Object obj, float f) {
        switch (this.viewType) {
            case 0:
                ((View) obj).setAlpha(f);
                return;
            case 1:
                ((View) obj).setScaleX(f);
                return;
            case 2:
                ((View) obj).setScaleY(f);
                return;
            case 3:
                ((View) obj).setRotation(f);
                return;
            case 4:
                ((View) obj).setRotationX(f);
                return;
            default:
                ((View) obj).setRotationY(f);
                return;
        }
    }
}

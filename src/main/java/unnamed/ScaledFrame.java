package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/** A card that FocusChangeHandler3 scales to scale over duration ms while it has focus. */
public class ScaledFrame extends FrameLayout {
    public float scale;
    public short duration;

    public ScaledFrame(Context context) {
        super(context);
    }
}

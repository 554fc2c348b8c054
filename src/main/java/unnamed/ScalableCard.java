package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/** A card that FocusChangeHandler3 scales to scale over duration ms while it has focus. */
public class ScalableCard extends FrameLayout {
    public float scale;
    public short duration;

    public ScalableCard(Context context) {
        super(context);
    }
}

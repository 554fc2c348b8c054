package unnamed;

import android.graphics.Rect;

/** Hands focus on to a screen's own view (ChannelCatActivity's top grid). */
public interface FocusListener2 {
    boolean requestFocus2(int direction, Rect previouslyFocusedRect);
}

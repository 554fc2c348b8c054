package unnamed;

import android.view.View;

/** Told which card of a screen's grid was selected. */
public interface ExtrasHost {
    void onVideoSelected(View item);
}

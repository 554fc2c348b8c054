/*
 * Inflates tvod_buy without a parent and looks up its four child views once, so callers get typed
 * references. Attaching the root to a container is left to the caller.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.widget.WidgetBack;
import ua.lormelor.androidtv.widget.WidgetDialogButton;

/** The views of tvod_buy (TvodBuyDialogFragment). */
public final class TvodBuyBinding {
    public final ConstraintLayout root;
    public final WidgetBack backButton;
    public final TextView messageView;
    public final ImageView qrImage;
    public final WidgetDialogButton actionButton;

    public TvodBuyBinding(ConstraintLayout root) {
        this.root = root;
        // findViewById returns null when the layout lacks the id, so a mismatched layout leaves
        // that field null rather than failing here.
        this.backButton = root.findViewById(R.id.back_button);
        this.messageView = root.findViewById(R.id.message_view);
        this.qrImage = root.findViewById(R.id.qr_image);
        this.actionButton = root.findViewById(R.id.action_button);
    }

    /**
     * Because the layout is inflated with no parent, the root's layout parameters from the XML are
     * not applied until a container adds it.
     */
    public static TvodBuyBinding inflate(LayoutInflater inflater) {
        return new TvodBuyBinding((ConstraintLayout) inflater.inflate(R.layout.tvod_buy, null, false));
    }
}

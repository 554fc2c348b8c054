/*
 * Binds dialog_qr. inflate creates the view tree with no parent, finds each child by id and passes
 * them to the constructor, which only stores them. ViewBindings.findChildViewById returns null for
 * an id it cannot find instead of throwing, so any field except root may be null if the layout
 * lacks that id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.widget.WidgetBack;
import ua.lormelor.androidtv.widget.WidgetDialogButton;

/** The views of dialog_qr as MultiModeDialog kind 9 (pay by QR code) uses them. */
public final class DialogQrBinding {
    public final ConstraintLayout root;
    public final WidgetBack arrowBack;
    public final ImageView qrImage;
    public final TextView title;
    public final WidgetDialogButton actionButton;
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;

    public DialogQrBinding(ConstraintLayout root, WidgetBack arrowBack, ImageView qrImage, TextView title,
            WidgetDialogButton actionButton, ImageView icon1, ImageView icon2, ImageView icon3) {
        this.root = root;
        this.arrowBack = arrowBack;
        this.qrImage = qrImage;
        this.title = title;
        this.actionButton = actionButton;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
    }

    public static DialogQrBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the caller chooses where root goes, and the
        // layout root's XML params are not applied.
        View view = inflater.inflate(R.layout.dialog_qr, null, false);
        // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
        // ClassCastException here.
        return new DialogQrBinding((ConstraintLayout) view, ViewBindings.findChildViewById(view, R.id.arrow_back),
                ViewBindings.findChildViewById(view, R.id.qr_image), ViewBindings.findChildViewById(view, R.id.title),
                ViewBindings.findChildViewById(view, R.id.action_button), ViewBindings.findChildViewById(view, R.id.icon_1),
                ViewBindings.findChildViewById(view, R.id.icon_2), ViewBindings.findChildViewById(view, R.id.icon_3));
    }
}

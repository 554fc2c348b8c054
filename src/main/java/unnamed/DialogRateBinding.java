package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ua.lormelor.androidtv.widget.WidgetBack;

/** Views of dialog_rate (the rating dialog): first the back button, second the head text, third the QR image. */
public final class DialogRateBinding {
    public final ConstraintLayout root;
    public final WidgetBack first;
    public final TextView second;
    public final ImageView third;

    public DialogRateBinding(ConstraintLayout root, WidgetBack first, TextView second, ImageView third) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}

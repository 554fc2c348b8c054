/*
 * Inflates the promotion detail layout and looks up each of its child views once by id, keeping
 * them in final fields for the dialog fragment. The only way in is inflate: it inflates with no
 * parent, then the private constructor casts the root and fills each field through
 * ViewBindings.findChildViewById.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.widget.WidgetBack;
import ua.lormelor.androidtv.widget.WidgetDialogButton;
import ua.lormelor.androidtv.widget.WidgetLoading;
import ua.lormelor.androidtv.widget.WidgetSquareButton;
import ua.lormelor.androidtv.widget.WidgetSupport;

/** The views of fragment_promotions_action_detail (PromoBonusDialogFragment). */
public final class FragmentPromotionsActionDetailBinding {
    public final ConstraintLayout root;
    public final TextView priceText;
    public final WidgetDialogButton actionButton;
    public final WidgetBack backButton;
    public final WidgetSquareButton infoButton;
    public final TextView infoText;
    public final TextView errorText;
    public final Group groupUi;
    public final ImageView image;
    public final WidgetLoading loading;
    public final WidgetSupport support;
    public final TextView title;

    /**
     * findChildViewById returns null when an id is absent under the root, and that field then
     * stays null with no error raised here.
     */
    private FragmentPromotionsActionDetailBinding(View root) {
        // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
        this.root = (ConstraintLayout) root;
        priceText = ViewBindings.findChildViewById(root, R.id.bonus_price_bottom_text);
        // Some field names differ from their ids: button becomes actionButton, description becomes
        // infoText and error becomes errorText.
        actionButton = ViewBindings.findChildViewById(root, R.id.button);
        backButton = ViewBindings.findChildViewById(root, R.id.button_back);
        infoButton = ViewBindings.findChildViewById(root, R.id.button_info);
        infoText = ViewBindings.findChildViewById(root, R.id.description);
        errorText = ViewBindings.findChildViewById(root, R.id.error);
        groupUi = ViewBindings.findChildViewById(root, R.id.group_ui);
        image = ViewBindings.findChildViewById(root, R.id.image);
        loading = ViewBindings.findChildViewById(root, R.id.loading);
        support = ViewBindings.findChildViewById(root, R.id.support);
        title = ViewBindings.findChildViewById(root, R.id.title);
    }

    public static FragmentPromotionsActionDetailBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root is returned detached and gets no
        // layout params from its XML layout_ attributes until a caller adds it to a container.
        return new FragmentPromotionsActionDetailBinding(inflater.inflate(R.layout.fragment_promotions_action_detail, null, false));
    }
}

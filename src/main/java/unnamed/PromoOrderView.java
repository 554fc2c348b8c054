/*
 * Focusable card that shows a promotion order's image and title. The constructor inflates
 * card_promo_order and binds its three required child views. It then loads the tab selector
 * drawable, gives that drawable's first state child a 1 dp stroke in the palette accent color, and
 * sets it as the selector background. setOrder fills the bound image and title from an order
 * offer.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import ua.lormelor.androidtv.R;
import ua.lormelor.common.models.promotions.PromoUserOrdersOffer;

public final class PromoOrderView extends FrameLayout {

  public final CardPromoOrderBinding binding;

  public PromoOrderView(Context context) {
    super(context, null);
    LayoutInflater layoutInflater = LayoutInflater.from(context);
    int id = R.layout.card_promo_order;
    View view = layoutInflater.inflate(id, this, false);
    addView(view);
    // id2 always holds the id that was looked up most recently, so the error below names the first
    // child view that was missing.
    int id2 = R.id.image;
    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id2);
    if (imageView != null) {
      id2 = R.id.selector;
      View selector = ViewBindings.findChildViewById(view, id2);
      if (selector != null) {
        id2 = R.id.title;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id2);
        if (textView != null) {
          FrameLayout fl = (FrameLayout) view;
          this.binding = new CardPromoOrderBinding(imageView, selector, textView);
          // Focus is enabled in both modes so the card can be selected by key navigation and by
          // touch.
          setFocusable(true);
          setFocusableInTouchMode(true);
          int accent = ColorPalette.accentColor;
          id = R.drawable.bg_tab_selector;
          Drawable drawable = AppUtils2.loadDrawable(context, id);
          StateListDrawable selectorDrawable = (StateListDrawable) drawable;
          // The stroke is set through the state list's constant state, and the first child in that
          // state gets the accent outline.
          Drawable.ConstantState cs = selectorDrawable.getConstantState();
          DrawableContainer.DrawableContainerState constantState = (DrawableContainer.DrawableContainerState) cs;
          int px = AppUtils2.dpToPx(1);
          Drawable gradientDrawable = constantState.getChildren()[0];
          ((GradientDrawable) gradientDrawable).setStroke(px, accent);
          selector.setBackground(selectorDrawable);
          return;
        }
      }
    }
    // This is reached only when one of the three lookups returned null.
    String missingId = view.getResources().getResourceName(id2);
    Logger3.error("Missing required view with ID: ".concat(missingId));
    // throw null throws a NullPointerException after the missing id has been logged.
    throw null;
  }

  public final void setOrder(PromoUserOrdersOffer promoUserOrdersOffer) {
    CardPromoOrderBinding binding = this.binding;
    ImageView imageView = (ImageView)binding.image;
    String image = promoUserOrdersOffer.getImage();
    // The image is loaded from the offer's image value and the title text comes from its title.
    AppUtils2.loadImageSimple(imageView, image);
    ((TextView)binding.title).setText(promoUserOrdersOffer.getTitle());
  }
}

/*
 * Builds a promo card from the card_promo_bonus layout and fills it from either a PromoBonusPlan
 * or a PromoOffer. The constructor inflates the layout, resolves the seven child views into a
 * CardPromoBonusBinding, installs focus listeners and colours the top price text. setBonus then
 * dispatches by type to setPlan or setOffer, which load the image and set the name, price texts
 * and button label. formatPrice picks a price string according to which of the two amounts are
 * positive. Click handlers are attached separately through setOnButtonClick and setOnCardClick.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import timber.log.Timber;

import java.util.Arrays;
import java.util.Objects;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.widget.WidgetProfileButton;
import ua.lormelor.common.models.promotions.PromoBonusPlan;
import ua.lormelor.common.models.promotions.PromoOffer;

public final class PromoCardView extends FrameLayout
{
    public final CardPromoBonusBinding bindings;

    public PromoCardView(Context context)
    {
        super(context);

        // With attachToRoot false, inflate returns the layout's own root, which is then added by
        // hand. The later cast of rootView to LinearLayout relies on that root being a
        // LinearLayout.
        View rootView
            = LayoutInflater.from(context).inflate(R.layout.card_promo_bonus, this, false);
        addView(rootView);

        // Declared outside the lookup block so that, after any failed lookup, it still holds the
        // ID of the view that was not found.
        int id;
        // Every required child view must be present; a missing one is reported by its resource name.
        findViews:
        {
            {
                id = R.id.bonus_price_bottom_text;
                TextView bonusPriceBottomText = (TextView)ViewBindings.findChildViewById(rootView, id);
                if (bonusPriceBottomText != null)
                {
                    id = R.id.bonus_price_top_text;
                    TextView bonusPriceTopText = (TextView)ViewBindings.findChildViewById(rootView, id);
                    if (bonusPriceTopText != null)
                    {
                        id = R.id.button;
                        WidgetProfileButton button = (WidgetProfileButton)ViewBindings.findChildViewById(rootView, id);
                        if (button != null)
                        {
                            id = R.id.card_view;
                            CardView cardView = (CardView)ViewBindings.findChildViewById(rootView, id);
                            if (cardView != null)
                            {
                                id = R.id.image;
                                ImageView image = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                if (image != null)
                                {
                                    id = R.id.name_text;
                                    TextView nameText = (TextView)ViewBindings.findChildViewById(rootView, id);
                                    if (nameText != null)
                                    {
                                        LinearLayout root = (LinearLayout)rootView;
                                        id = R.id.selector;
                                        View selector = ViewBindings.findChildViewById(rootView, id);
                                        if (selector != null)
                                        {
                                            // Reached only when all seven lookups succeed, and
                                            // break findViews then skips the error path below.
                                            bindings = new CardPromoBonusBinding(bonusPriceBottomText,
                                                bonusPriceTopText, button, cardView, image, nameText,
                                                 selector);

                                            break findViews;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            Logger3.error("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
            // throw null raises a NullPointerException, so a card with a missing view is never
            // constructed.
            throw null;
        }

        // The frame itself takes no focus. Focus changes on the card view and the button are each
        // reported to their own FocusBackgroundListener.
        setFocusable(false);
        setFocusableInTouchMode(false);

        ((CardView)bindings.cardView).setOnFocusChangeListener(new FocusBackgroundListener(this, (byte)0));
        ((WidgetProfileButton)bindings.button)
                .setOnFocusChangeListener(new FocusBackgroundListener(this, (byte)1));

        ((TextView)bindings.bonusPriceTopText).setTextColor(ColorPalette.brandTextColor);
        ((TextView)bindings.bonusPriceTopText).setBackgroundTintList(ColorStateList.valueOf(ColorPalette.accentColor));
    }

    /**
     * The bottom text passes getFullPrice both as the plural quantity and as the format argument.
     * The top text comes from formatPrice and can be empty.
     */
    private void setOffer(PromoOffer offer)
    {
        AppUtils2.loadImageSimple((ImageView)bindings.image, offer.getImage());
        ((TextView)bindings.nameText).setText(offer.getTitle());
        ((TextView)bindings.bonusPriceBottomText).setText(
            getContext().getResources().getQuantityString(
                R.plurals.promo_x_bonuses,
                    offer.getFullPrice(), 
                
                    offer.getFullPrice()
        ));
        ((TextView)bindings.bonusPriceTopText).setText(formatPrice(offer.getPriceBonus(), offer.getPriceUah()));
        ((WidgetProfileButton)bindings.button).setText(R.string.promo_offer_get);
    }

    /**
     * Fills the card from a plan. The button uses promo_plan_renew when getSubscription is
     * non-null and promo_plan_get otherwise.
     */
    private void setPlan(PromoBonusPlan plan)
    {
        Timber.Forest logger = Timber.Forest;
        Objects.toString(plan);
        Object[] objArray = {};
        logger.getClass();
        Logger3.log(objArray);
        AppUtils2.loadImageSimple((ImageView)bindings.image, plan.getSplash());
        TextView textView = (TextView)bindings.nameText;
        String name = plan.getName();
        // The template gets two arguments, the video count and then the channel count.
        String formatTemplate = getContext().getString(R.string.promo_films_and_channels);
        formatTemplate.getClass();
        // The name and the formatted counts are joined with a newline, so the name view shows the
        // plan name on one line and the counts on the next.
        textView.setText(name + "\n" + 
            String.format(formatTemplate, Arrays.copyOf(new Object[] {
                plan.getVideoCount(), plan.getChannelsCount() }, 2)) );

        ((TextView)bindings.bonusPriceBottomText).setText(
            getContext().getResources().getQuantityString(
                R.plurals.promo_x_bonuses,
                plan.getFullPrice(), 
                
                plan.getFullPrice()
        ));
        ((TextView)bindings.bonusPriceTopText).setText(formatPrice(plan.getPriceBonus(), plan.getPriceUah()));
        ((WidgetProfileButton)bindings.button).setText((plan.getSubscription() != null) ? R.string.promo_plan_renew : R.string.promo_plan_get);
    }

    /**
     * Picks the text by which amounts are positive. When both are positive, the bonus-and-priceUah
     * plural is used: for (50, 100) the quantity is 50 and the arguments are 50 and 100. When only
     * priceUah is positive, promo_for_x_uah is filled with it, and when only priceBonus is
     * positive, the bonus plural is used. Any other combination returns an empty string, including
     * both zero or any negative amount.
     */
    public final String formatPrice(int priceBonus, int priceUah)
    {
        if (priceUah > 0 && priceBonus > 0)
        {
            String formatted = getContext().getResources().getQuantityString(
                R.plurals.promo_for_x_bonuses_x_uah, priceBonus, priceBonus, priceUah);
            // getClass makes a null resource string fail here with a NullPointerException instead
            // of being returned.
            formatted.getClass();
            return formatted;
        }
        else if (priceUah > 0 && priceBonus == 0)
        {
            String formatted = getContext().getString(R.string.promo_for_x_uah);
            formatted.getClass();
            return String.format(formatted, Arrays.copyOf(new Object[] {priceUah}, 1));
        }
        else if (priceUah == 0 && priceBonus > 0)
        {
            String formatted = getContext().getResources().getQuantityString(
                R.plurals.promo_for_x_bonuses, priceBonus, priceBonus);
            formatted.getClass();
            return formatted;
        }
        return "";
    }

    /**
     * An object that is neither a PromoBonusPlan nor a PromoOffer is ignored and the card keeps
     * its current content. A null argument fails at getClass.
     */
    public final void setBonus(Object bonus)
    {
        bonus.getClass();

        if (bonus instanceof PromoBonusPlan)
        {
            setPlan((PromoBonusPlan)bonus);
        }
        else if (bonus instanceof PromoOffer)
        {
            setOffer((PromoOffer)bonus);
        }
    }

    public final void setOnButtonClick(View.OnClickListener listener)
    {
        // A null listener fails at getClass with a NullPointerException, here and in
        // setOnCardClick, instead of clearing the handler.
        listener.getClass();
        ((WidgetProfileButton)bindings.button).setOnClickListener(listener);
    }

    public final void setOnCardClick(View.OnClickListener listener)
    {
        listener.getClass();
        ((CardView)bindings.cardView).setOnClickListener(listener);
    }
}

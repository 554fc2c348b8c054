/*
 * Focusable FrameLayout that inflates R.layout.item_tvod_price, looks up its child views by id and
 * keeps eight of them in an ItemTvodPriceBinding. It also holds a Price, which getPrice returns as
 * last assigned. The constructor does all the wiring: it attaches a FocusChangeHandler and colors
 * the sale text.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import ua.lormelor.androidtv.R;
import ua.lormelor.common.models.vod.Price;

public final class TvodPriceView extends FrameLayout {
    public final ItemTvodPriceBinding binding;
    public Price price;

    public TvodPriceView(Context context) {
        super(context);
        // Passing this as parent with attachToRoot false lets the XML root get FrameLayout layout
        // params; addView then makes the inflated view the sole child.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_tvod_price, this, false);
        addView(inflate);
        // i always holds the id being looked up, so when a lookup returns null the nesting unwinds
        // and the error names that first missing id.
        int i = R.id.container;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
        if (constraintLayout != null) {
            i = R.id.group_download;
            Group group = (Group) ViewBindings.findChildViewById(inflate, i);
            if (group != null) {
                i = R.id.ic_download;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
                if (imageView != null) {
                    i = R.id.price_currency;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                    if (textView != null) {
                        i = R.id.price_old;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                        if (textView2 != null) {
                            i = R.id.price_price;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i);
                            if (textView3 != null) {
                                i = R.id.price_quality;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                if (textView4 != null) {
                                    i = R.id.price_sale;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                    if (textView5 != null) {
                                        i = R.id.price_title;
                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                        if (textView6 != null) {
                                            i = R.id.text_download;
                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                            if (textView7 != null) {
                                                // All ten ids must resolve before the binding is
                                                // built; ic_download and text_download are checked
                                                // for presence but not stored in the binding.
                                                LinearLayout root = (LinearLayout) inflate;
                                                this.binding = new ItemTvodPriceBinding(constraintLayout, group, textView, textView2, textView3, textView4, textView5, textView6);
                                                setFocusable(true);
                                                setFocusableInTouchMode(true);
                                                // The view takes focus both with keys and in touch
                                                // mode, and focus changes go to a FocusChangeHandler
                                                // built with this view and mode byte 3.
                                                setOnFocusChangeListener(new FocusChangeHandler(this, (byte) 3));
                                                textView5.setTextColor(ColorPalette.SALE);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the missing id's full resource name for the message to
        // Logger3.error.
        Logger3.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        throw null;
    }

    public final Price getPrice() {
        return this.price;
    }
}

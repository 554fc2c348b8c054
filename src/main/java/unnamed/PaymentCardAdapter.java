/*
 * Leanback presenter that inflates item_card views and fills them from a PaymentCard. Binding sets
 * a click listener, the alias, a brand icon, the card number in groups, an active marker and text,
 * the header visibility and the payment system name. A null view or null item leaves the view
 * unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.leanback.widget.Presenter;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.NoSuchElementException;

import ua.lormelor.androidtv.R;
import ua.lormelor.common.models.PaymentCard;

public final class PaymentCardAdapter extends Presenter {
    public final boolean showHeader;
    public final Function1 listener;

    public PaymentCardAdapter(boolean showHeader, Function1 listener) {
        this.showHeader = showHeader;
        this.listener = listener;
    }

    @Override
    public final void onUnbindViewHolder(Presenter.ViewHolder holder) {
    }

    @Override
    public final void onBindViewHolder(Presenter.ViewHolder holder, Object item) {
        View view = holder.view;
        if (view != null) {
            PaymentCard card = (PaymentCard) item;
            if (card == null) {
                return;
            }
            view.setOnClickListener(new ClickListener(this, card, (byte) 12));
            ((TextView) view.findViewById(R.id.card_alias)).setText(card.getAlias());
            String mask = card.getMask();
            // An empty mask throws NoSuchElementException before anything below is set. A first
            // character of "4" selects the Visa image, and any other first character selects the
            // Mastercard image.
            if (mask.length() == 0) {
                throw new NoSuchElementException("Char sequence is empty.");
            }
            boolean isVisa = kotlin.jvm.internal.Intrinsics.areEqual(String.valueOf(mask.charAt(0)), "4");
            ((ImageView) view.findViewById(R.id.card_icon))
                    .setImageResource(isVisa ? R.drawable.image_visa : R.drawable.image_master_card);
            // Split the masked number into groups of four characters
            int i = 0;
            String number = "";
            String fullMask = card.getMask();
            int index = 0;
            while (index < fullMask.length()) {
                char c = fullMask.charAt(index);
                int next = i + 1;
                // A space goes before every character whose position is a nonzero multiple of
                // four. "1234567890123456" becomes "1234 5678 9012 3456", and a 10-character mask
                // gives groups of 4, 4 and 2.
                if (i > 0 && i % 4 == 0) {
                    number = number + " ";
                }
                number = number + c;
                index++;
                i = next;
            }
            ((TextView) view.findViewById(R.id.card_num)).setText(number);
            ImageView activeIcon = (ImageView) view.findViewById(R.id.card_active_ic);
            // The active marker is tinted with one colour for active cards and another for
            // inactive ones.
            String color = card.getActive() ? "#149200" : "#F12912";
            activeIcon.setColorFilter(Color.parseColor(color));
            // The header is only ever hidden, never shown again. Because showHeader is fixed for
            // each presenter, recycled views still come out the same.
            if (!this.showHeader) {
                view.findViewById(R.id.header).setVisibility(8);
            }
            TextView activeText = (TextView) view.findViewById(R.id.card_active_text);
            activeText.setText(card.getActive() ? R.string.profile_subscriptions_cards_active_title : R.string.profile_subscriptions_cards_inactive_title);
            TextView paymentSystem = (TextView) view.findViewById(R.id.payment_system);
            String systemName;
            // Only PORTMONE and IPAY have a display name here.
            switch (card.getType()) {
                case PORTMONE:
                    systemName = "Portmone";
                    break;
                case IPAY:
                    systemName = "iPay";
                    break;
                // Any other card type leaves payment_system untouched and throws NoWhenBranchMatchedException.
                default:
                    CodecHelper.throwNoWhenBranch();
                    return;
            }
            paymentSystem.setText(systemName);
        }
    }

    @Override
    public final Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false);
        return new Presenter.ViewHolder(view);
    }
}

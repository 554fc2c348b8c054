/*
 * Leanback presenter that binds one of two card kinds, chosen by which constructor is used. Mode 0
 * inflates a subscription layout and fills it through bindPlanCard from an ItemSubscription or a
 * PlanItem. Mode 1 builds PromoCardView cards for bonus items. In mode 0 each bind sets texts,
 * colours, visibility and new focus and click listeners, and unbinding cancels any running view
 * animation. The two stored objects, payload and callbacks, are the handlers passed to the
 * constructor, and the listeners created here receive this presenter.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.Presenter;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import timber.log.Timber;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.widget.WidgetProfileButton;
import ua.lormelor.common.models.plans.Plan;
import ua.lormelor.common.models.plans.Subscription;

public final class SubscriptionAdapter extends Presenter {

    // 0: subscription and plan cards, 1: bonus cards
    public final byte mode;
    /**
     * Mode 1 stores the plan-click function here; mode 0 stores the ChildFocusListener given for
     * subscription clicks.
     */
    public final Object payload;
    /**
     * Mode 1 stores the bonus-click function here; mode 0 stores the Handler passed as
     * onPlanClick.
     */
    public final Object callbacks;

    public SubscriptionAdapter(Function1 onPlanClick, Function1 onBonusClick) {
        mode = 1;
        this.payload = onPlanClick;
        this.callbacks = onBonusClick;
    }

    /**
     * Throws a NullPointerException on a null argument, while the mode 1 constructor stores
     * whatever it gets.
     */
    public SubscriptionAdapter(ChildFocusListener onSubscriptionClick, Handler onPlanClick) {
        mode = 0;
        Objects.requireNonNull(onSubscriptionClick);
        this.payload = onSubscriptionClick;
        Objects.requireNonNull(onPlanClick);
        this.callbacks = onPlanClick;
    }

    @Override
    public final void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        switch (mode) {
            case 0:
                View root = viewHolder.view;
                if (root == null) return;
                // Items of any other type are left unbound, so the view keeps its previous
                // contents.
                if (item instanceof ItemSubscription) {
                    ItemSubscription s = (ItemSubscription) item;
                    bindPlanCard(root, s.subscription, s.plan, s.hasTitle);
                } else if (item instanceof PlanItem) {
                    PlanItem p = (PlanItem) item;
                    // A bare plan has no subscription, which selects the available-plan heading,
                    // button and pricing in bindPlanCard.
                    bindPlanCard(root, null, p.plan, p.hasTitle);
                }
                break;
            default:
                View view = viewHolder.view;
                PromoCardView card;
                // A view of another type, or a null item, skips binding entirely.
                if (view instanceof PromoCardView) {
                    card = (PromoCardView) view;
                } else {
                    card = null;
                }
                if (card != null && item != null) {
                    PromoCardView promoCardView = card;
                    promoCardView.setBonus(item);
                    // Byte 0 marks the card click and byte 1 the button click; both carry the
                    // bound item.
                    promoCardView.setOnCardClick(new ClickHandler(this, item, (byte) 0));
                    promoCardView.setOnButtonClick(new ClickHandler(this, item, (byte) 1));
                }
                break;
        }
    }

    @Override
    public final Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        switch (mode) {
            case 0:
                return new Presenter.ViewHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_subscription, parent, false));
            default:
                Context context = parent.getContext();
                return new Presenter.ViewHolder(
                        new PromoCardView(Objects.requireNonNull(context)));
        }
    }

    private final void clearHolder(Presenter.ViewHolder viewHolder) {
    }

    @Override
    public final void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
        switch (mode) {
            case 0:
                View view = viewHolder.view;
                if (view != null) {
                    // Stops any animation still running on the card so it does not go on after the
                    // view is reused for another item.
                    ViewPropertyAnimator animate = view.animate();
                    if (animate != null) {
                        animate.cancel();
                    }
                }
                break;
            default:
        }
    }

    /**
     * Fills one plan card, where subscription is non-null for a plan the user holds and null for a
     * plan on offer; either may be null, and with no plan the button is blank and the title falls
     * back to the subscription's name.
     */
    public void bindPlanCard(
            View view,
            Subscription subscription,
            Plan plan,
            boolean hasTitle) {
        Context ctx = view.getContext();
        Timber.Forest log = Timber.Forest;
        if (subscription != null) {
            subscription.isGoogle();
        }
        log.getClass();
        Logger3.d(new Object[0]);
        TextView groupTitle =
                view.findViewById(R.id.group_title);
        // A held subscription gets the "my" heading and a bare plan the "available" heading;
        // hasTitle decides whether the heading is shown at all.
        groupTitle.setText(subscription != null ? R.string.profile_subscriptions_my
                : R.string.profile_subscriptions_my_available);
        groupTitle.setVisibility(hasTitle ? View.VISIBLE : View.GONE);

        TextView mark = view.findViewById(R.id.mark);
        mark.setBackgroundTintList(ColorStateList.valueOf(ColorPalette.accentColor));
        mark.setTextColor(ColorPalette.brandTextColor);

        // Records whether the card has an actionable button; the focus listener below gets this
        // holder.
        Ref.BooleanRef hasButton = new Ref.BooleanRef();
        WidgetProfileButton button = view.findViewById(R.id.button);
        button.setOnClickListener(new PlanClickListener2(plan, this, subscription));
        // No plan gives an empty button and hasButton false. A held subscription always has a
        // button, reading change_period when isGoogle is true and the plan's button text
        // otherwise. A free unheld plan has none, and any other plan uses its button text.
        if (plan == null) {
            hasButton.element = false;
            button.setText("");
        } else if (subscription != null) {
            hasButton.element = true;
            if (subscription.isGoogle()) {
                button.setText(R.string.profile_subscriptions_change_period);
            } else {
                String text = plan.button;
                if (text == null) {
                    text = "";
                }
                button.setText(text);
            }
        } else if (plan.isFree()) {
            hasButton.element = false;
            button.setText("");
        } else {
            hasButton.element = true;
            button.setText(plan.button);
        }

        FrameLayout container = view.findViewById(R.id.container);
        ConstraintLayout infoContainer = view.findViewById(R.id.info_container);
        View selector = view.findViewById(R.id.selector);
        int accentColor = ColorPalette.accentColor;
        // Outlined, transparent background for the focus selector
        GradientDrawable selectorBackground = new GradientDrawable();
        selectorBackground.setStroke(AppUtils2.dpToPx(1), accentColor);
        selectorBackground.setColor(0);
        selectorBackground.setCornerRadius(ctx.getResources().getDimension(R.dimen.popup_corner_radius));
        selector.setBackground(selectorBackground);

        // Focus on the info area and focus on the button go to separate listeners, and each gets
        // the other's view.
        infoContainer.setOnFocusChangeListener(
                new FocusHighlightListener(selector, this, button, view, hasButton, (byte) 1));
        infoContainer.setOnClickListener(new PlanClickListener2(this, plan, subscription));
        button.setOnFocusChangeListener(new ButtonFocusListener(infoContainer, button, view, this));

        // A held subscription shows where it is managed. Only a bare plan can show a sale or
        // top-sales label, and with neither the mark is hidden.
        if (subscription != null && subscription.isGoogle()) {
            mark.setText(R.string.profile_subscriptions_manage_in_google);
        } else if (subscription != null) {
            mark.setText(R.string.profile_subscriptions_manage_in_app);
        } else {
            String discount = plan != null ? plan.getDiscount() : null;
            if (discount != null && !discount.isEmpty()) {
                Context context = view.getContext();
                String fmt = context.getString(R.string.profile_subscriptions_sale);
                fmt.getClass();
                plan.getClass();
                // The sale string gets the discount as its single argument, e.g. "-%s" with
                // discount "20%" gives "-20%".
                String fmtString = String.format(fmt,
                        Arrays.copyOf(new Object[]{plan.getDiscount()},
                                1));
                mark.setText(fmtString);
                mark.setVisibility(View.VISIBLE);
            } else {
                String salesLabel = plan != null ? plan.getTopSalesLabel() : null;
                if (salesLabel != null && !salesLabel.isEmpty()) {
                    plan.getClass();
                    String salesLabel2 = plan.getTopSalesLabel();
                    mark.setText(salesLabel2);
                    mark.setVisibility(View.VISIBLE);
                } else {
                    mark.setVisibility(View.GONE);
                }
            }
        }
        TextView title = view.findViewById(R.id.title);
        // The plan's name wins; the subscription's name is used only when the plan or its name is
        // null.
        String name = plan != null ? plan.name : null;
        if (name == null) {
            name = subscription != null ? subscription.getName() : null;
        }
        title.setText(name);
        TextView footer = view.findViewById(R.id.footer);
        CharSequence footerText = "";

        // Footer priority is a free plan's text, then a held subscription's expiry title, then a
        // price; with neither plan nor subscription it stays empty.
        if (plan != null && plan.isFree()) {
            footerText = ctx.getString(R.string.prifile_subscriptions_freely_available);
        } else if (subscription != null) {
            footerText = subscription.getExpiresAtTitle();
        } else if (plan != null) {
            int specialVal = plan.getMinSpecialVal();
            int value = plan.getMinVal();
            String fullPrice;
            int highlightValue;
            // A positive special value selects the "from" wording and is the price shown;
            // otherwise the minimum value is used.
            if (specialVal > 0) {
                String str = ctx.getString(R.string.profile_subscriptions_all_price_from);
                highlightValue = specialVal;
                fullPrice = String.format(str, Arrays.copyOf(new Object[]{String.valueOf(specialVal)}, 1));
            } else {
                String str = ctx.getString(R.string.profile_subscriptions_all_price);
                fullPrice = String.format(str, Arrays.copyOf(new Object[]{String.valueOf(value)}, 1));
                highlightValue = value;
            }
            String priceStr = String.valueOf(highlightValue);
            fullPrice.getClass();
            // Enlarge the price digits inside the formatted text
            int startIndex = StringsKt.indexOf(fullPrice, priceStr, 0, false);
            // End is the start plus the digit count, e.g. price 150 found at index 4 spans indices
            // 4 to 7, which are drawn 1.5 times larger.
            int endIndex = String.valueOf(highlightValue).length() + startIndex;
            SpannableString spannable = SpannableString.valueOf(fullPrice);
            spannable.setSpan(new RelativeSizeSpan(1.5f), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            footerText = spannable;
        }

        footer.setText(footerText);

        TextView allChannelsOrCity = view.findViewById(R.id.all_channels);
        TextView hintAllChannels = view.findViewById(R.id.all_channels_hint);
        ImageView icTv = view.findViewById(R.id.ic_tv);
        TextView hdChannels = view.findViewById(R.id.hd_channels);
        TextView hintHdChannels = view.findViewById(R.id.hd_channels_hint);

        Collection channels = plan != null ? plan.channels : null;

        // The channel count, its hint and the TV icon appear only when the plan lists channels.
        if (channels != null && !channels.isEmpty()) {
            allChannelsOrCity.getClass();
            allChannelsOrCity.setVisibility(View.VISIBLE);
            hintAllChannels.getClass();
            hintAllChannels.setVisibility(View.VISIBLE);
            icTv.getClass();
            icTv.setVisibility(View.VISIBLE);
            plan.getClass();
            allChannelsOrCity.setText(plan.getChannelsCount());
        } else {
            allChannelsOrCity.getClass();
            allChannelsOrCity.setVisibility(View.GONE);
            hintAllChannels.getClass();
            hintAllChannels.setVisibility(View.GONE);
            icTv.getClass();
            icTv.setVisibility(View.GONE);
        }
        CharSequence channelsCount = plan != null ? plan.getChannelsHdCount() : null;
        // The HD count and its hint are hidden together when the plan gives no HD count.
        if (channelsCount == null || channelsCount.length() == 0) {
            hdChannels.getClass();
            hdChannels.setVisibility(View.GONE);
            hintHdChannels.getClass();
            hintHdChannels.setVisibility(View.GONE);
        } else {
            plan.getClass();
            hdChannels.setText(plan.getChannelsHdCount());
            hdChannels.setVisibility(View.VISIBLE);
            hintHdChannels.getClass();
            hintHdChannels.setVisibility(View.VISIBLE);
        }
        // Looks up the same ic_tv view as icTv and tints it with the accent colour.
        ImageView tvIcon = view.findViewById(R.id.ic_tv);
        tvIcon.setColorFilter(ColorPalette.accentColor);

        TextView vodCount = view.findViewById(R.id.films);
        TextView vodHint = view.findViewById(R.id.films_hint);
        ImageView icMovie = view.findViewById(R.id.ic_movie);
        icMovie.setColorFilter(ColorPalette.accentColor);

        View subscriptionDescriptionSelector = view.findViewById(R.id.line);

        String videosCount = plan != null ? plan.getVideosCount() : null;
        // Without a videos count, the count, hint, movie icon and line view are all hidden;
        // otherwise all four are shown, with the count and hint texts set.
        if (videosCount == null || videosCount.length() == 0) {
            vodCount.getClass();
            vodCount.setVisibility(View.GONE);
            vodHint.getClass();
            vodHint.setVisibility(View.GONE);
            icMovie.setVisibility(View.GONE);
            subscriptionDescriptionSelector.getClass();
            subscriptionDescriptionSelector.setVisibility(View.GONE);
        } else {
            plan.getClass();
            vodCount.setText(plan.getVideosCount());
            vodHint.setText(plan.getVideosHint());

            vodCount.setVisibility(View.VISIBLE);
            vodHint.setVisibility(View.VISIBLE);
            icMovie.setVisibility(View.VISIBLE);
            subscriptionDescriptionSelector.getClass();
            subscriptionDescriptionSelector.setVisibility(View.VISIBLE);
        }
    }
}

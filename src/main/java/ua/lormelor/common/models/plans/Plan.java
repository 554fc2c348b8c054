/*
 * Subscription plan data, plus state that other code attaches later through setters: channel
 * categories, subscriptions, videos, categories and the button and purchase flags. The derived
 * minimum prices and sale flags stay at 0 and false until setMinValue, setMinSpecialValue and
 * setSpecialOffer are called. Each of those three reads paymentGateways and their prices, so they
 * must run after the gateways are in place. Many string getters turn null into an empty string so
 * the values can be shown directly.
 */
package ua.lormelor.common.models.plans;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.ChannelCategory;
import ua.lormelor.common.models.vod.PlanVod;
import ua.lormelor.common.models.vod.Video;

import unnamed.Logger3;

public class Plan {

    public final int id;
    /**
     * name, channels and paymentGateways are public and non-final, so other code may replace them
     * after construction.
     */
    public String name;
    public final String subtitle;
    public final String description;
    public final boolean canBuy;
    public final String button;
    public ArrayList<PaymentGateway> paymentGateways;
    public ArrayList<Integer> channels;
    public final String footer;
    private final int type;
    private final String topSalesLabel;
    private final String discount;
    private final String numberOfAllChannels;
    private final String numberOfHdChannels;
    private final String numberOfMovies;
    private final String splash;
    private final PlanVod vod;
    private final String benefits;

    /**
     * Channels grouped under string keys; null until setChannelCats is called.
     */
    private Map<String, ArrayList<Channel>> channelCats;
    /**
     * Lowest monthly special price truncated to an int, where 0 means none was found; filled by
     * setMinSpecialValue.
     */
    private int minSpecialValue = 0;
    /**
     * Lowest regular price from WEB or ANDROID gateways, where 0 means none was found; filled by
     * setMinValue.
     */
    private int minValue = 0;

    /**
     * Subscriptions linked to this plan, set from outside; the getters treat null as no
     * subscriptions.
     */
    private List<Subscription> subscriptions;
    /**
     * These flags start false. hasSpecialOffer and hasSale change only through setSpecialOffer,
     * and the others only through their own setters.
     */
    private boolean hasAddButton = false;
    private boolean hasChangeButton = false;
    private boolean hasSpecialOffer = false;
    private boolean hasSale = false;
    private boolean hasGooglePurchase = false;
    private String bonusSplash;
    private List<Video> videos;
    private List<ChannelCategory> categories;
    private PromotionImages promotionImages;
    private String productId;

    public Plan(int id, String name, String subtitle, String description, boolean canBuy, String button, ArrayList<Integer> channels, ArrayList<PaymentGateway> paymentGateways, String footer, int type, String topSalesLabel, String discount, String numberOfAllChannels, String numberOfHdChannels, String numberOfMovies, String splash, PlanVod vod, String benefits, String bonusSplash, PromotionImages promotionImages, String productId) {
        this.id = id;
        this.name = name;
        this.subtitle = subtitle;
        this.description = description;
        this.canBuy = canBuy;
        this.button = button;
        this.channels = channels;
        this.paymentGateways = paymentGateways;
        this.footer = footer;
        this.type = type;
        this.topSalesLabel = topSalesLabel;
        this.discount = discount;
        this.numberOfAllChannels = numberOfAllChannels;
        this.numberOfHdChannels = numberOfHdChannels;
        this.numberOfMovies = numberOfMovies;
        this.splash = splash;
        this.vod = vod;
        this.benefits = benefits;
        this.bonusSplash = bonusSplash;
        this.promotionImages = promotionImages;
        this.productId = productId;

    }

    public String getBenefits() {
        return benefits;
    }

    public String getBonusSplash() {
        return bonusSplash;
    }

    public String getButton() {
        return button;
    }

    /**
     * A null field yields a fresh empty list, so adding to the result stores nothing on the plan.
     */
    public List<ChannelCategory> getCategories() {
        if (categories == null) return new ArrayList<>();
        return categories;
    }

    public Map<String, ArrayList<Channel>> getChannelCats() {
        return channelCats;
    }

    public ArrayList<Integer> getChannels() {
        return channels;
    }

    /**
     * Counts are kept as the strings received; null becomes an empty string, as it does for the
     * videos count, splash and product id.
     */
    public String getChannelsCount() {
        if (numberOfAllChannels == null) return "";
        return numberOfAllChannels;
    }

    public String getChannelsHdCount() {
        if (numberOfHdChannels == null) return "";
        return numberOfHdChannels;
    }

    public String getDescription() {
        return description;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDoubleSubscription() {
        return promotionImages == null ? null : promotionImages.getDoubleSubscription();
    }

    public String getFooter() {
        return footer;
    }

    public boolean getHasGooglePurchase() {
        return hasGooglePurchase;
    }

    /**
     * True if any linked subscription reports isGoogle; a null or empty list gives false.
     */
    public boolean getHasGoogleSubscription() {
        if (subscriptions == null) return false;
        for (Subscription subscription : subscriptions) {
            if (subscription.isGoogle()) return true;
        }
        return false;
    }

    public boolean getHasSale() {
        return hasSale;
    }

    public boolean getHasSpecialOffer() {
        return hasSpecialOffer;
    }

    /**
     * True if any linked subscription is not a Google one, so a mixed list makes both this and
     * getHasGoogleSubscription true.
     */
    public boolean getHasWebSubscription() {
        if (subscriptions == null) return false;
        for (Subscription subscription : subscriptions) {
            if (!subscription.isGoogle()) return true;
        }
        return false;
    }

    public int getId() {
        return id;
    }

    public int getMinSpecialVal() {
        return minSpecialValue;
    }

    public int getMinVal() {
        return minValue;
    }

    public String getName() {
        return name;
    }

    public ArrayList<PaymentGateway> getPaymentGateways() {
        return paymentGateways;
    }

    public String getProductId() {
        return productId == null ? "" : productId;
    }

    public String getSplash() {
        return splash == null ? "" : splash;
    }

    /**
     * Returns the first linked subscription, or null when there are none; any further entries are
     * ignored here.
     */
    public Subscription getSubscription() {
        if (subscriptions == null || subscriptions.isEmpty()) return null;
        return subscriptions.get(0);
    }

    public List<Subscription> getSubscriptions() {
        // When the field is unset, returns the immutable empty list from Collections, so callers
        // must not add to the result.
        return subscriptions == null ? Collections.emptyList() : subscriptions;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTopSalesLabel() {
        return topSalesLabel;
    }

    public int getType() {
        return type;
    }

    public List<Video> getVideos() {
        return videos;
    }

    public String getVideosCount() {
        if (numberOfMovies == null) return "";
        return numberOfMovies;
    }

    /**
     * Gives an empty string when either the vod or its description is null; getVodSplash applies
     * the same rule to the splash.
     */
    public String getVideosHint() {
        if (vod == null || vod.getDescription() == null) return "";
        return vod.getDescription();
    }

    public String getVodSplash() {
        if (vod == null || vod.getSplash() == null) return "";
        return vod.getSplash();
    }

    public boolean hasAddButton() {
        return hasAddButton;
    }

    public boolean hasChangeButton() {
        return hasChangeButton;
    }

    public boolean isCanBuy() {
        return canBuy;
    }

    /**
     * The plan with id 0 counts as free; no price is consulted.
     */
    public boolean isFree() {
        return (id == 0);
    }

    public boolean isMain() {
        return (type == 1);
    }

    public void setCategories(List<ChannelCategory> categories) {
        this.categories = categories;
    }

    public void setChannelCats(Map<String, ArrayList<Channel>> channelCats) {
        this.channelCats = channelCats;
    }

    public void setHasAddButton(boolean hasAddButton) {
        this.hasAddButton = hasAddButton;
    }

    public void setHasChangeButton(boolean hasChangeButton) {
        this.hasChangeButton = hasChangeButton;
    }

    public void setHasGooglePurchase(boolean hasGooglePurchase) {
        this.hasGooglePurchase = hasGooglePurchase;
    }

    /**
     * Scans WEB gateways for prices of at least 28 days that carry a special value, turns each
     * into a monthly figure and keeps the smallest. The string is parsed as a float and truncated,
     * then divided by getPeriodInMonth using integer division, so 299.9 over 3 months gives 299 /
     * 3 = 99. A parse error or a month count of zero throws, is printed, and skips only that
     * price.
     */
    public void setMinSpecialValue() {
        // With no gateways, the previous value is left as it was.
        if (paymentGateways == null) return;
        // Reset so that a repeated call starts over instead of keeping an older minimum.
        minSpecialValue = 0;
        for (PaymentGateway gateway : paymentGateways) {
            if (gateway.type != PaymentGateway.Type.WEB) continue;
            if (gateway.prices == null) continue;
            for (Price price : gateway.prices) {
                if (price.getPeriodInDays() < 28) continue;
                if (price.getSpecialValue() == null || price.getSpecialValue().isEmpty()) continue;
                try {
                    int specialValue = (int) Float.parseFloat(price.getSpecialValue());
                    int pricePerMonth = specialValue / price.getPeriodInMonth();
                    // 0 stands for unset, so the first computed figure is always taken.
                    if (minSpecialValue == 0 || minSpecialValue > pricePerMonth) {
                        minSpecialValue = pricePerMonth;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        Logger3.d(name, minSpecialValue);
    }

    /**
     * Takes the smallest regular price across WEB and ANDROID gateways. Within each gateway it
     * uses the first price of at least 28 days that has a non-empty value, truncating the parsed
     * float, so 149.99 becomes 149. Unlike setMinSpecialValue, the amount is not divided by
     * months, and minValue is not reset first, so a repeated call can only lower the stored
     * minimum.
     */
    public void setMinValue() {
        if (paymentGateways == null) return;

        Logger3.d();
        for (PaymentGateway gateway : paymentGateways) {
            if (gateway.type != PaymentGateway.Type.WEB && gateway.type != PaymentGateway.Type.ANDROID)
                continue;
            if (gateway.prices == null) continue;
            // only the first monthly-or-longer price of each gateway is considered
            for (Price price : gateway.prices) {
                if (price.getPeriodInDays() < 28) continue;

                if (price.getValue() == null || price.getValue().isEmpty()) continue;
                try {
                    int value = (int) Float.parseFloat(price.getValue());
                    if (minValue == 0 || minValue > value) {
                        minValue = value;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Prices with an empty value are skipped by continue and never get here, so the
                // first price with a non-empty value ends the gateway's scan, even when it failed
                // to parse.
                break;
            }
        }
        Logger3.d(name, minValue);
    }

    /**
     * Sets the sale flags from every price of every gateway, whatever the gateway type or period.
     * A special value of exactly 1 marks both a special offer and a sale, any value above 1 marks
     * only a sale, and values below 1 mark nothing. The flags are only ever set to true here and
     * never cleared, so they build up across calls.
     */
    public void setSpecialOffer() {
        for (PaymentGateway gateway : paymentGateways) {
            for (Price price : gateway.prices) {
                if (price.specialValue != null && !price.specialValue.isEmpty()) {
                    try {
                        float specialValue = Float.parseFloat(price.getSpecialValue());
                        if (specialValue == 1) {
                            hasSpecialOffer = true;
                            hasSale = true;
                        } else if (specialValue > 1) {
                            hasSale = true;
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public void setSubscriptions(List<Subscription> subscriptions) {
        this.subscriptions = subscriptions;
    }

    public void setVideos(List<Video> videos) {
        this.videos = videos;
    }
}

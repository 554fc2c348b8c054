/*
 * Describes a user's subscription to a plan, fixed at construction except for the Price attached
 * later through setPrice, which stays null until then. Expiry checks read the current clock on
 * every call, so their results change over time with no change of state.
 */
package ua.lormelor.common.models.plans;

import java.util.Date;

public class Subscription {

    private final int id;
    private final String name;
    private final int planId;
    private final String planName;
    private final int pgId;
    private final boolean recurrent;
    private final Date expiresAt;
    private final String expiresAtTitle;
    private final int numberOfDaysToFreeChange;
    private int priceId;

    private Price price;

    public Subscription(int id, String name, int planId, String planName, boolean recurrent, Date expiresAt,
                        String expiresAtTitle, int numberOfDaysToFreeChange, int priceId, int pgId) {
        this.id = id;
        this.name = name;
        this.planId = planId;
        this.planName = planName;
        this.recurrent = recurrent;
        this.expiresAt = expiresAt;
        this.expiresAtTitle = expiresAtTitle;
        this.numberOfDaysToFreeChange = numberOfDaysToFreeChange;
        this.priceId = priceId;
        this.pgId = pgId;
    }

    /**
     * Counts whole remaining days, dropping partial days and clamping past expiry to 0: 36 hours
     * left gives 1, one hour left gives 0. The 86,400,000 ms divisor fits in int arithmetic before
     * widening to long.
     */
    public long getDaysToEnd() {
        Date now = new Date();
        long diff = expiresAt.getTime() - now.getTime();
        if (diff < 0) diff = 0;
        long diffDays = diff / (24 * 60 * 60 * 1000);
        return diffDays;
    }

    public Date getExpiresAt() {
        return expiresAt;
    }

    public String getExpiresAtTitle() {
        return expiresAtTitle;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNumberOfDaysToFreeChange() {
        return numberOfDaysToFreeChange;
    }

    public int getPgId() {
        return pgId;
    }

    public int getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public Price getPrice() {
        return price;
    }

    public int getPriceId() {
        return priceId;
    }

    /**
     * Uses strict after, so a subscription expiring at this very millisecond is already inactive;
     * this and getDaysToEnd both throw NullPointerException if expiresAt is null.
     */
    public boolean isActive() {
        Date now = new Date();
        return expiresAt.after(now);
    }

    public boolean isGoogle() {
        return pgId == 12;
    }

    public boolean isRecurrent() {
        return recurrent;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

}

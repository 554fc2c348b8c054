/*
 * Immutable account record with profile fields, trial start, subscriptions, Vod state and
 * promotions, exposed as public final fields. Its query methods scan the subscriptions list in
 * order and return the first match, or null or false when nothing matches. The has* checks treat
 * null and empty strings alike as absent. getMock returns a fixed sample user with no
 * subscriptions.
 */
package ua.lormelor.common.models;

import java.util.ArrayList;
import java.util.Date;

import ua.lormelor.common.models.plans.Plan;
import ua.lormelor.common.models.plans.Subscription;

import unnamed.Logger3;

public class User {

    public final int id;
    public final String name;
    public final String email;
    public final String avatar;
    public final String phone;
    public final Date trialStartedAt;
    public final ArrayList<Subscription> subscriptions;
    public final Vod vod;
    public final UserPromotions promotions;

    public User(int id, String name, String email, String avatar, String phone, Date trialStartedAt, ArrayList<Subscription> subscriptions, Vod vod, UserPromotions promotions) {
        this.id = id;
        this.name = name;
        this.email = email;
        this.avatar = avatar;
        this.phone = phone;
        this.trialStartedAt = trialStartedAt;
        this.subscriptions = subscriptions;
        this.vod = vod;
        this.promotions = promotions;
    }

    /**
     * Each call builds a new instance whose dates are the moment of the call; its subscription
     * list is empty, so hasActiveSubscription is false for it.
     */
    public static User getMock() {
        return new User(100, "User name", "user@mail.example", "", "380500000000", new Date(), new ArrayList<>(), new Vod(false, true, new Date()), new UserPromotions(new UserPromotionsHg(true, new Date())));
    }

    /**
     * Returns the first subscription with a matching id, or null when none matches or the list is
     * empty.
     */
    public Subscription findSubscriptionById(int id) {
        for (Subscription subscription : subscriptions) {
            if (subscription.getId() == id) return subscription;
        }
        return null;
    }

    /**
     * Formats a 12-character phone in groups of 3-2-3-2-2 with a leading plus, so 380500000000
     * becomes +380 50 000 00 00. Null yields an empty string, and any other length is returned
     * unchanged.
     */
    public String getPhoneWithMask() {
        if (phone == null) {
            return "";
        }
        if (phone.isEmpty()) {
            return phone;
        }
        if (phone.length() == 12) {
            String phone_with_mask = "+" + phone.substring(0, 3) + " " + phone.substring(3, 5) + " " + phone.substring(5, 8) + " " + phone.substring(8, 10) + " " + phone.substring(10, 12);
            Logger3.d(phone_with_mask);
            return phone_with_mask;
        }
        return phone;
    }

    public ArrayList<Subscription> getSubscriptions() {
        return subscriptions;
    }

    /**
     * True when any subscription expires after the current moment; an empty list gives false.
     */
    public boolean hasActiveSubscription() {
        Date today = new Date();
        for (Subscription subscription : subscriptions) {
            if (today.before(subscription.getExpiresAt())) return true;
        }
        return false;
    }

    public boolean hasAvatar() {
        return (avatar != null) && (avatar.length() > 0);
    }

    public boolean hasEmail() {
        return (email != null) && (email.length() > 0);
    }

    public boolean hasName() {
        return (name != null) && (name.length() > 0);
    }

    public boolean hasPhone() {
        return (phone != null) && (phone.length() > 0);
    }

    public boolean hasRecurrentSubscription() {
        for (Subscription subscription : subscriptions) {
            if (subscription.isRecurrent()) return true;
        }
        return false;
    }

    /**
     * Matches on plan id only and returns the first hit without looking at its expiry date.
     */
    public Subscription validSubscriptionForPlan(Plan plan) {
        for (Subscription subscription : subscriptions) {
            if (subscription.getPlanId() == plan.getId()) return subscription;
        }
        return null;
    }
}

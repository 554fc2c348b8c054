/*
 * Stand-in for the app's backend (not the real server): user info, plans with prices and
 * payment gateways, orders and their payment (web pay page, Portmone cards, iPay with OTP, Google
 * Play validation), subscription changes, promo codes, bonuses, offers, promotions and referrals.
 */
package stubs.backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import static stubs.backend.Req.bool;
import static stubs.backend.Req.iso;
import static stubs.backend.Req.list;
import static stubs.backend.Req.num;
import static stubs.backend.Req.obj;
import static stubs.backend.Req.objects;
import static stubs.backend.Req.str;
import static stubs.backend.Store.img;

final class ShopRoutes {

    private final Store st;

    ShopRoutes(Store st) {
        this.st = st;
    }

    boolean handle(Req r) {
        if (r.is("GET", "user/info")) r.data(userJson(r, st.need(r)));
        else if (r.is("PUT", "user/info/update")) {
            st.need(r);
            r.ok();
        } else if (r.is("GET", "plans")) plans(r, false);
        else if (r.is("GET", "bonus/plans")) plans(r, true);
        else if (r.is("PUT", "order/*")) {
            Store.User u = st.need(r);
            Store.PriceRef ref = buyable(r.pInt(0));
            orderId(r, st.newOrder(u, "plan", r.pInt(0), ref.value()).id);
        } else if (r.is("PUT", "order/tvod/*/*")) tvodOrder(r);
        else if (r.is("POST", "payment/android/validate") || r.is("POST", "payment/android/tvod/validate")) {
            Store.User u = st.need(r);
            JsonObject body = r.base64Json();
            if (str(body, "signed_data", "").isEmpty()) throw new Req.Fail(400, "signed_data is missing");
            st.pay(st.order(u, num(body, "order_id", 0)));
            r.ok();
        } else if (r.is("GET", "payment/portmone/cards")) cards(r);
        else if (r.is("POST", "payment/portmone/cards")) addCard(r);
        else if (r.is("DELETE", "payment/portmone/cards/*") || r.is("DELETE", "payment/ipay/card/*")) {
            Store.User u = st.need(r);
            u.cards.remove(st.card(u, r.p(0)));
            r.ok();
        } else if (r.is("PUT", "payment/portmone/order/*/*")) {
            Store.User u = st.need(r);
            Store.PriceRef ref = buyable(r.pInt(0));
            st.card(u, r.p(1));
            orderId(r, st.newOrder(u, "plan", r.pInt(0), ref.value()).id);
        } else if (r.is("PUT", "payment/portmone/*/*/*")) changeOrder(r);
        else if (r.is("GET", "payment/portmone/pay/*/*")) {
            Store.User u = st.need(r);
            Store.Order o = st.order(u, r.pInt(0));
            declined(st.card(u, r.p(1)));
            st.pay(o);
            r.ok();
        } else if (r.is("GET", "payment/ipay/pay/*/*")) ipayPay(r);
        else if (r.is("POST", "payment/ipay/verification/otp")) otp(r);
        else if (r.is("POST", "order/promo/*")) promo(r);
        else if (r.is("GET", "user/subscription/*/*/cost-calculation")) {
            Store.User u = st.need(r);
            double[] cost = cost(u, st.sub(u, r.pInt(0)), st.price(r.pInt(1)));
            r.json(200, obj("data", obj("cost", money(cost[0]), "credit", money(cost[1]),
                    "days_left", String.valueOf((int) cost[2]), "currency", str(st.settings, "currency", "UAH"))));
        } else if (r.is("DELETE", "user/subscription/*")) {
            Store.Sub s = st.sub(st.need(r), r.pInt(0));
            if (!s.recurrent) throw new Req.Fail(400, "Autopay is already disabled for this subscription.");
            s.recurrent = false;
            r.ok();
        } else if (r.is("POST", "payment/bonus/order/*")) bonusOrder(r);
        else if (r.is("PUT", "payment/bonus/order/*")) {
            Store.Order o = st.order(st.need(r), r.pInt(0));
            if (o.amount - o.bonusPart > 0) throw new Req.Fail(525, "Not enough bonuses: pay the rest by card.");
            st.pay(o);
            r.ok();
        } else if (r.is("PUT", "payment/bonus/order/*/card")) {
            st.pay(st.order(st.need(r), r.pInt(0)));
            r.ok();
        } else if (r.is("GET", "offers")) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : objects(st.data, "offers")) out.add(offerJson(r, o));
            r.data(out);
        } else if (r.is("GET", "offers/*")) r.data(offerJson(r, offer(r.pInt(0))));
        else if (r.is("POST", "payment/bonus/offer/*")) offerOrder(r);
        else if (r.is("PUT", "payment/bonus/offer/*")) {
            Store.User u = st.need(r);
            Store.Order o = offerOrderToPay(u, r.pInt(0));
            if (o.amount - o.bonusPart > 0) throw new Req.Fail(525, "Not enough bonuses: pay the rest by card.");
            st.pay(o);
            Store.OfferOrder oo = offerOrder(u, o.id);
            r.data(obj("code", oo.code, "text_after_buy", str(offer(oo.offerId), "text_after_buy", "")));
        } else if (r.is("PUT", "payment/bonus/offer/*/card/*")) {
            Store.User u = st.need(r);
            Store.Order o = offerOrderToPay(u, r.pInt(0));
            declined(st.card(u, r.p(1)));
            st.pay(o);
            orderId(r, o.id);
        }
        else if (r.is("GET", "user/offers/orders")) {
            Store.User u = st.need(r);
            List<JsonObject> out = new ArrayList<>();
            for (Store.OfferOrder oo : u.offerOrders) {
                JsonObject o = offer(oo.offerId);
                out.add(obj("code", oo.code, "title", str(o, "title"), "text_after_buy", str(o, "text_after_buy", ""),
                        "date", day(oo.at), "img_path", img(r, str(o, "img_path")), "available_amount", st.offerStock.get(oo.offerId),
                        "condition", str(o, "condition"), "text", str(o, "text")));
            }
            r.data(out);
        } else if (r.is("GET", "user/offers/orders/*")) {
            Store.OfferOrder oo = offerOrder(st.need(r), r.pInt(0));
            r.data(obj("code", oo.code, "text_after_buy", str(offer(oo.offerId), "text_after_buy", "")));
        } else if (r.is("POST", "user/offers/orders/*/email")) {
            Store.OfferOrder oo = offerOrder(st.need(r), r.pInt(0));
            String email = r.need("email");
            if (!email.contains("@")) throw Req.Fail.field(422, "email", "The email must be a valid email address.");
            System.out.println("[MAIL] to " + email + ": your code for \"" + str(offer(oo.offerId), "title") + "\" is " + oo.code);
            r.ok();
        } else if (r.is("GET", "promotions")) r.data(withImages(r, objects(st.data, "promotions")));
        else if (r.is("GET", "promotions/*")) {
            for (JsonObject p : withImages(r, objects(st.data, "promotions"))) {
                if (num(p, "id", 0) == r.pInt(0)) {
                    r.data(p);
                    return true;
                }
            }
            throw new Req.Fail(404, "Promotion not found");
        } else if (r.is("GET", "bonus-actions")) r.data(objects(st.data, "bonus_actions"));
        else if (r.is("GET", "user/bonus/report")) report(r);
        else if (r.is("GET", "user/referrer/code")) r.data(st.need(r).referrerCode);
        else if (r.is("POST", "user/referrers/*/bind")) bind(r);
        else if (r.is("GET", "user/referrals")) referrals(r);
        else if (r.is("GET", "user/referrer/programs")) programs(r);
        else if (r.is("GET", "user/referrer/programs/*/referrals")) {
            Store.User u = st.need(r);
            List<Long> ids = new ArrayList<>();
            for (Store.User f : st.users.values()) if (f.referredBy != null && f.referredBy == u.id) ids.add((long) f.id);
            r.data(ids);
        } else if (r.is("GET", "pay/*")) payPage(r, st.order(null, r.pInt(0)));
        else if (r.is("GET", "order/tvod/*/pay/*")) {
            Store.Order o = st.order(null, r.pInt(1));
            if (!"tvod".equals(o.kind) || o.movieId != r.pLong(0)) throw new Req.Fail(404, "Order not found for this video");
            payPage(r, o);
        } else return false;
        return true;
    }

    private static void orderId(Req r, int id) {
        r.json(200, obj("data", id));
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static String day(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    private List<JsonObject> withImages(Req r, List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            JsonObject copy = o.deepCopy();
            if (str(o, "img_path") != null) copy.addProperty("img_path", img(r, str(o, "img_path")));
            out.add(copy);
        }
        return out;
    }

    // ---- user ------------------------------------------------------------------------------

    /** The union of the app's User and TriolanUser keys (both read user/info). */
    JsonObject userJson(Req r, Store.User u) {
        List<JsonObject> subs = new ArrayList<>();
        List<JsonObject> triolan = new ArrayList<>();
        long now = System.currentTimeMillis();
        long vodUntil = now;
        for (Store.Sub s : st.activeSubs(u)) {
            Store.PriceRef ref = st.price(s.priceId);
            String name = str(ref.plan, "name");
            String title = "till " + new SimpleDateFormat("dd.MM.yyyy").format(new Date(s.expires));
            long started = s.expires - ref.days() * Store.DAY * 1000;
            int freeChange = (int) Math.max(0, 3 - (now - started) / (Store.DAY * 1000));
            subs.add(obj("id", s.id, "name", name, "planId", s.planId, "planName", name, "pgId", s.gatewayId,
                    "recurrent", s.recurrent, "expiresAt", iso(s.expires), "expiresAtTitle", title,
                    "numberOfDaysToFreeChange", freeChange, "priceId", s.priceId, "price", priceJson(ref)));
            triolan.add(obj("id", s.id, "name", name, "plan_id", s.planId, "plan_name", name, "price_id", s.priceId,
                    "recurrent", s.recurrent, "pg_id", s.gatewayId, "expires_at", iso(s.expires), "confirmed_at", iso(started),
                    "expires_at_title", title, "full_price", true));
            if (bool(ref.plan, "vod")) vodUntil = Math.max(vodUntil, s.expires);
        }
        boolean vodPaid = st.vodSubscription(u);
        boolean trial = now < u.trialStartedAt + 7 * Store.DAY * 1000;
        return obj("id", u.id, "name", u.name, "email", u.email, "avatar", img(r, "avatar-" + u.id + ".png"), "phone", u.phone,
                "trialStartedAt", iso(u.trialStartedAt), "subscriptions", subs,
                "vod", obj("hasTrial", trial, "hasPaid", vodPaid, "expiresAt", iso(vodUntil),
                        "has_paid", vodPaid, "has_catchup", !subs.isEmpty(), "expires_at", iso(vodUntil)),
                "promotions", obj("hd", obj("eligibility", subs.isEmpty(), "expires_at", iso(now + 7 * Store.DAY * 1000))),
                "bonus", u.bonus(), "Code", 0, "Subscribes", List.of(), "lormelor_subscriptions", triolan);
    }

    // ---- plans -----------------------------------------------------------------------------

    private void plans(Req r, boolean bonusOnly) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : objects(st.data, "plans")) if (!bonusOnly || bool(p, "bonus")) out.add(planJson(r, p));
        r.data(out);
    }

    /** The union of the app's Plan (camelCase) and TriolanPlan (snake_case) keys. */
    private JsonObject planJson(Req r, JsonObject p) {
        List<JsonObject> gateways = new ArrayList<>();
        for (JsonObject gw : objects(p, "gateways")) {
            List<JsonObject> prices = new ArrayList<>();
            for (JsonObject price : objects(gw, "prices")) prices.add(priceJson(st.price(num(price, "id", 0))));
            gateways.add(obj("id", num(gw, "id", 0), "type", num(gw, "type", 1), "name", str(gw, "name"),
                    "recurrent", bool(gw, "recurrent"), "prices", prices));
        }
        int videos = 0;
        for (JsonObject v : objects(st.vodData, "videos")) if ("subscription".equals(str(v, "access"))) videos++;
        String channels = String.valueOf(list(p, "channels").size());
        String movies = bool(p, "vod") ? String.valueOf(videos) : "0";
        String vodText = str(p, "vod_description", "");
        JsonObject vod = obj("description", vodText, "splash", img(r, "plan-" + p.get("id") + "-vod.jpg"), "videos", videos,
                "description_en", vodText, "description_ru", vodText, "description_uk", vodText,
                "can_paid", bool(p, "vod"), "has_viasat", false, "has_catchup", true);
        String productId = str(p, "product_id");
        return obj("id", num(p, "id", 0), "name", str(p, "name"), "subtitle", str(p, "subtitle"), "description", str(p, "description"),
                "canBuy", bool(p, "can_buy"), "can_buy", bool(p, "can_buy"), "button", str(p, "button"), "footer", str(p, "footer"),
                "paymentGateways", gateways, "payment_gateways", gateways, "channels", list(p, "channels"), "type", num(p, "type", 1),
                "topSalesLabel", str(p, "top_sales_label"), "top_sales_label", str(p, "top_sales_label"), "discount", str(p, "discount"),
                "numberOfAllChannels", channels, "number_of_all_channels", channels, "numberOfHdChannels", channels,
                "number_of_hd_channels", channels, "numberOfMovies", movies, "number_of_movies", movies,
                "splash", img(r, "plan-" + p.get("id") + ".jpg"), "vod", vod, "benefits", str(p, "benefits"),
                "bonusSplash", img(r, "plan-" + p.get("id") + "-bonus.jpg"), "promotionImages", obj("double_subscription", null),
                "productId", productId, "product_id", productId);
    }

    /** The union of the app's plans.Price (camelCase) and TriolanPrice (snake_case) keys. */
    private JsonObject priceJson(Store.PriceRef ref) {
        JsonObject p = ref.price;
        String currency = str(st.settings, "currency", "UAH");
        boolean canBuy = bool(ref.plan, "can_buy");
        return obj("id", num(p, "id", 0), "value", str(p, "value"), "specialValue", str(p, "special_value"),
                "special_value", str(p, "special_value"), "currencyCode", currency, "currency_code", currency,
                "currencyDisplay", "₴", "currency_display", "₴", "periodDisplay", str(p, "period"), "period_display", str(p, "period"),
                "periodDisplayShort", str(p, "period_short"), "period_display_short", str(p, "period_short"),
                "description", str(p, "period") + " of " + str(ref.plan, "name"), "pgPriceId", "pg-" + p.get("id"),
                "pg_price_id", "pg-" + p.get("id"), "periodInDays", ref.days(), "period_in_days", ref.days(),
                "isTopSales", bool(p, "top"), "is_top_sales", bool(p, "top"), "productId", str(p, "product_id"),
                "canBuy", canBuy, "can_buy", canBuy, "type", "subscription", "next_price_id", null);
    }

    /** A price of a plan that can be bought; otherwise 400, which the app shows as "not available". */
    private Store.PriceRef buyable(int priceId) {
        Store.PriceRef ref = st.price(priceId);
        if (!bool(ref.plan, "can_buy")) throw new Req.Fail(400, "This plan is not available for purchase.");
        return ref;
    }

    // ---- orders and payment ----------------------------------------------------------------

    private void tvodOrder(Req r) {
        Store.User u = st.need(r);
        JsonObject v = st.video(r.pLong(0));
        if (!"tvod".equals(str(v, "access"))) throw new Req.Fail(400, "This video is not sold separately.");
        JsonObject price = st.tvodPrice(v, r.pInt(1));
        Store.Order o = st.newOrder(u, "tvod", r.pInt(1), Double.parseDouble(str(price, "price", "0")));
        o.movieId = r.pLong(0);
        orderId(r, o.id);
    }

    /** [cost to pay now, credit left on the old price, days left] for moving a subscription. */
    private double[] cost(Store.User u, Store.Sub s, Store.PriceRef to) {
        Store.PriceRef from = st.price(s.priceId);
        double daysLeft = Math.max(0, s.expires - System.currentTimeMillis()) / (Store.DAY * 1000.0);
        double credit = Math.round(from.value() * Math.min(daysLeft, from.days()) / from.days() * 100) / 100.0;
        double pay = s.priceId == num(to.price, "id", 0) ? 0 : Math.max(0, to.value() - credit);
        return new double[]{Math.round(pay * 100) / 100.0, credit, daysLeft};
    }

    /** Portmone subscription change: nothing to pay → applied at once and order id 0. */
    private void changeOrder(Req r) {
        Store.User u = st.need(r);
        Store.Sub s = st.sub(u, r.pInt(0));
        Store.PriceRef to = buyable(r.pInt(1));
        st.card(u, r.p(2));
        double pay = cost(u, s, to)[0];
        Store.Order o = st.newOrder(u, "change", r.pInt(1), pay);
        o.subscriptionId = s.id;
        if (pay == 0) {
            st.pay(o);
            orderId(r, 0);
        } else {
            orderId(r, o.id);
        }
    }

    /** iPay: a card with check "none" pays at once (status 5); "3ds" gets a page URL; others an OTP token. */
    private void ipayPay(Req r) {
        Store.User u = st.need(r);
        Store.Order o = st.order(u, r.pInt(0));
        String check = "otp";
        for (Store.Card c : u.cards) if (c.alias.equals(r.p(1))) check = c.check;
        if (check.equals("declined")) declined(st.card(u, r.p(1)));
        if (o.paid || check.equals("none")) {
            st.pay(o);
            r.json(200, obj("data", obj("status", "5", "message", "Paid")));
        } else if (check.equals("3ds")) {
            r.json(200, obj("data", obj("status", "3", "message", "3-D Secure check needed", "url", r.base() + "pay/" + o.id)));
        } else {
            o.otpToken = st.hex(10);
            System.out.println("[SMS] iPay OTP for order " + o.id + ": any code is accepted");
            r.json(200, obj("data", obj("status", "3", "message", "Enter the code from the SMS", "token", o.otpToken)));
        }
    }

    /** Body: base64 of {token, value, order_id}; any non-empty OTP value completes the payment. */
    private void otp(Req r) {
        Store.User u = st.need(r);
        JsonObject body = r.base64Json();
        Store.Order o = st.order(u, Req.toInt(str(body, "order_id", "0"), "order_id"));
        if (o.otpToken == null || !o.otpToken.equals(str(body, "token"))) throw new Req.Fail(400, "Unknown payment token.");
        if (str(body, "value", "").isBlank()) throw Req.Fail.field(422, "value", "Enter the code.");
        st.pay(o);
        o.otpToken = null;
        r.json(200, obj("data", obj("status", "5", "message", "Paid")));
    }

    /** A card whose check is "declined" is refused by its bank: nothing is paid. */
    private static void declined(Store.Card c) {
        if ("declined".equals(c.check)) throw new Req.Fail(402, "The bank declined card " + c.mask + ": insufficient funds.");
    }

    private void payPage(Req r, Store.Order o) {
        boolean before = o.paid;
        st.pay(o);
        String what = "tvod".equals(o.kind) ? str(st.video(o.movieId), "title") : str(st.price(o.priceId).plan, "name");
        String html = "<!DOCTYPE html>\n<!-- Pay page of the backend stand-in (not the real payment service). -->\n"
                + "<html><head><meta charset=\"utf-8\"><title>Order " + o.id + "</title></head><body>"
                + "<h1>Order " + o.id + (before ? " was already paid" : " is paid") + "</h1><p>" + what + ", "
                + money(o.amount) + " " + str(st.settings, "currency", "UAH") + ". You can return to the TV.</p></body></html>";
        r.send(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---- cards -----------------------------------------------------------------------------

    private void cards(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (Store.Card c : st.need(r).cards) {
            out.add(obj("alias", c.alias, "mask", c.mask, "exp", c.exp, "is_expired", expired(c.exp) ? 1 : 0, "is_corporate", 0));
        }
        r.data(out);
    }

    private static boolean expired(String exp) {
        try {
            String[] mmyy = exp.split("/");
            int month = Integer.parseInt(mmyy[0]), year = 2000 + Integer.parseInt(mmyy[1]);
            java.time.YearMonth ym = java.time.YearMonth.now(java.time.ZoneOffset.UTC);
            return year < ym.getYear() || (year == ym.getYear() && month < ym.getMonthValue());
        } catch (RuntimeException e) {
            return false;
        }
    }

    private void addCard(Req r) {
        Store.User u = st.need(r);
        String alias = r.need("alias");
        for (Store.Card c : u.cards) if (c.alias.equals(alias)) throw Req.Fail.field(409, "alias", "This card is already added.");
        Store.Card c = new Store.Card();
        c.alias = alias;
        c.mask = "5375 **** **** " + String.format("%04d", Math.abs(alias.hashCode()) % 10000);
        c.exp = "12/30";
        c.check = "none";
        u.cards.add(c);
        r.json(200, obj("data", obj("alias", c.alias, "mask", c.mask, "exp", c.exp)));
    }

    // ---- promo codes and bonuses -----------------------------------------------------------

    /** 404 unknown, 406 expired, 403 used, 429 after five failures in ten minutes. */
    private void promo(Req r) {
        Store.User u = st.need(r);
        long now = System.currentTimeMillis();
        u.promoFailures.removeIf(t -> t < now - 600_000);
        if (u.promoFailures.size() >= 5) throw new Req.Fail(429, "Too many attempts. Try again later.");
        String code = r.p(0).toUpperCase();
        JsonObject c = st.promoCodes.get(code);
        if (c == null) {
            u.promoFailures.add(now);
            throw new Req.Fail(404, "Promo code not found.");
        }
        String expires = str(c, "expires_at");
        if (expires != null && Instant.parse(expires).toEpochMilli() < now) throw new Req.Fail(406, "This promo code has expired.");
        List<Integer> usedBy = Req.ints(c, "used_by");
        if (usedBy.contains(u.id) || (bool(c, "single_use") && !usedBy.isEmpty())) throw new Req.Fail(403, "This promo code has already been used.");
        if (c.has("price_id")) st.grantPlan(u, num(c, "price_id", 0), num(c, "days", 30));
        if (c.has("bonus")) st.addLedger(u, now, "Promo code " + code, num(c, "bonus", 0));
        if (!c.has("used_by")) c.add("used_by", new com.google.gson.JsonArray());
        c.getAsJsonArray("used_by").add(u.id);
        r.json(200, obj("message", str(c, "message", "Promo code applied.")));
    }

    /**
     * Bonus order for a plan price: bonuses cover what they can (1 bonus = 1 UAH). Fully covered,
     * or with a card for the rest, it is paid at once; otherwise the pay page takes the rest.
     */
    private void bonusOrder(Req r) {
        Store.User u = st.need(r);
        Store.PriceRef ref = buyable(r.pInt(0));
        if (!bool(ref.plan, "bonus")) throw new Req.Fail(400, "This plan cannot be bought with bonuses.");
        Store.Order o = st.newOrder(u, "bonus", r.pInt(0), ref.value());
        o.bonusPart = (int) Math.min(u.bonus(), Math.floor(ref.value()));
        String card = r.param("card");
        if (card != null && !card.isBlank()) st.card(u, card);
        if (o.amount - o.bonusPart <= 0 || (card != null && !card.isBlank())) st.pay(o);
        orderId(r, o.id);
    }

    private JsonObject offer(int id) {
        for (JsonObject o : objects(st.data, "offers")) if (num(o, "id", 0) == id) return o;
        throw new Req.Fail(404, "Offer " + id + " not found");
    }

    private JsonObject offerJson(Req r, JsonObject o) {
        JsonObject out = o.deepCopy();
        out.addProperty("img_path", img(r, str(o, "img_path")));
        out.addProperty("limit", st.offerStock.get(num(o, "id", 0)));
        return out;
    }

    private Store.OfferOrder offerOrder(Store.User u, int id) {
        for (Store.OfferOrder oo : u.offerOrders) if (oo.id == id) return oo;
        throw new Req.Fail(404, "Offer order " + id + " not found");
    }

    /** An order for an offer: bonuses cover what they can (1 bonus = 1 UAH), a card pays the rest. */
    private void offerOrder(Req r) {
        Store.User u = st.need(r);
        JsonObject o = offer(r.pInt(0));
        int id = num(o, "id", 0);
        if (st.offerStock.get(id) <= 0) throw new Req.Fail(409, "This offer is sold out.");
        Store.Order order = st.newOrder(u, "offer", id, num(o, "price", 0));
        order.bonusPart = (int) Math.min(u.bonus(), order.amount);
        orderId(r, order.id);
    }

    private Store.Order offerOrderToPay(Store.User u, int id) {
        Store.Order o = st.order(u, id);
        if (!"offer".equals(o.kind)) throw new Req.Fail(404, "Offer order " + id + " not found");
        if (o.paid) throw new Req.Fail(409, "This order is already paid.");
        if (st.offerStock.get(o.priceId) <= 0) throw new Req.Fail(409, "This offer is sold out.");
        return o;
    }

    private void report(Req r) {
        Store.User u = st.need(r);
        float received = 0;
        int spent = 0, bought = 0;
        Map<String, JsonObject> table = new LinkedHashMap<>();
        for (Store.Ledger l : u.ledger) {
            if (l.amount > 0) received += l.amount;
            else {
                spent -= l.amount;
                bought++;
            }
            JsonObject dayRow = table.computeIfAbsent(day(l.at), k -> new JsonObject());
            int before = dayRow.has(l.text) ? dayRow.get(l.text).getAsInt() : 0;
            dayRow.addProperty(l.text, before + l.amount);
        }
        r.data(obj("userID", u.id, "reportDate", day(System.currentTimeMillis()), "balance", u.bonus(), "received", received,
                "spent", spent, "burned", 0, "bought", bought, "table", table));
    }

    // ---- referrals -------------------------------------------------------------------------

    private JsonObject program() {
        List<JsonObject> list = objects(st.data, "referrer_programs");
        if (list.isEmpty()) throw new Req.Fail(404, "No referral programme");
        return list.get(0);
    }

    /** 404 unknown code, 406 own code, 409 already bound; both sides get the programme's bonuses. */
    private void bind(Req r) {
        Store.User u = st.need(r);
        Store.User referrer = null;
        for (Store.User x : st.users.values()) if (x.referrerCode.equalsIgnoreCase(r.p(0))) referrer = x;
        if (referrer == null) throw new Req.Fail(404, "Referral code not found.");
        if (referrer == u) throw new Req.Fail(406, "You cannot use your own code.");
        if (u.referredBy != null) throw new Req.Fail(409, "A referral code is already bound to your account.");
        JsonObject p = program();
        u.referredBy = referrer.id;
        u.referredAt = System.currentTimeMillis();
        st.addLedger(referrer, u.referredAt, "Friend joined", num(p, "referrer_bonus", 0));
        st.addLedger(u, u.referredAt, "Joined by invitation", num(p, "referral_bonus", 0));
        r.data("Code " + referrer.referrerCode + " applied");
    }

    private void referrals(Req r) {
        Store.User u = st.need(r);
        JsonObject p = program();
        List<JsonObject> out = new ArrayList<>();
        for (Store.User f : st.users.values()) {
            if (f.referredBy != null && f.referredBy == u.id) {
                out.add(obj("created_at", iso(f.referredAt), "referrer_amount", num(p, "referrer_bonus", 0), "referral_id", f.id,
                        "referral_amount", num(p, "referral_bonus", 0), "text", f.name + " joined"));
            }
        }
        r.data(out);
    }

    private void programs(Req r) {
        Store.User u = st.need(r);
        long now = System.currentTimeMillis(), day = Store.DAY * 1000;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : objects(st.data, "referrer_programs")) {
            int friends = 0;
            for (Store.User f : st.users.values()) if (f.referredBy != null && f.referredBy == u.id) friends++;
            JsonObject o = p.deepCopy();
            o.addProperty("start_time", iso(now - num(p, "started_days_ago", 0) * day));
            o.addProperty("end_time", iso(now + num(p, "ends_in_days", 30) * day));
            o.addProperty("show_until", iso(now + num(p, "ends_in_days", 30) * day));
            o.addProperty("friends_count", friends);
            o.remove("started_days_ago");
            o.remove("ends_in_days");
            o.addProperty("link", r.base() + "invite/" + u.referrerCode);
            out.add(o);
        }
        r.data(out);
    }
}

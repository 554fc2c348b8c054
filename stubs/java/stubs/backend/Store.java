/*
 * Stand-in for the app's backend (not the real server): the in-memory state, seeded from
 * stubs/backend-data.json, and the rules every route shares — tokens, devices, SMS codes,
 * prices and orders, access to channels and videos, and the programme guide.
 */
package stubs.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.backend.Req.bool;
import static stubs.backend.Req.lng;
import static stubs.backend.Req.num;
import static stubs.backend.Req.obj;
import static stubs.backend.Req.objects;
import static stubs.backend.Req.str;

final class Store {

    static final long DAY = 86_400L;
    /** Programme ids count days from 2024-01-01 so that they fit in an int. */
    static final long EPG_EPOCH_DAY = 19_723L;

    // ---- state classes ---------------------------------------------------------------------

    static final class User {
        int id;
        String name, phone, email, password, avatar;
        boolean smsLogin, google;
        long trialStartedAt;
        String referrerCode;
        Integer referredBy;
        long referredAt;
        final LinkedHashMap<String, Device> devices = new LinkedHashMap<>();
        final List<Sub> subs = new ArrayList<>();
        final List<Card> cards = new ArrayList<>();
        final List<Ledger> ledger = new ArrayList<>();
        final LinkedHashMap<Integer, Integer> favourites = new LinkedHashMap<>();
        final List<Long> vodFavourites = new ArrayList<>();
        final Map<Long, Integer> votes = new HashMap<>();
        /** video or episode id → seconds watched; insertion order is viewing order. */
        final LinkedHashMap<Long, Integer> history = new LinkedHashMap<>();
        /** movie id → rental end (ms). */
        final Map<Long, Long> rentals = new HashMap<>();
        final List<String> usedPromos = new ArrayList<>();
        final List<Long> promoFailures = new ArrayList<>();
        final List<OfferOrder> offerOrders = new ArrayList<>();

        int bonus() {
            int sum = 0;
            for (Ledger l : ledger) sum += l.amount;
            return sum;
        }
    }

    static final class Device {
        String uuid, name;
        long created, updated;
    }

    static final class Session {
        String jti, device;
        int userId;
        long exp;
        boolean revoked;
    }

    static final class Sub {
        int id, planId, priceId, gatewayId;
        boolean recurrent;
        long expires;
    }

    static final class Card {
        String alias, mask, exp, check;
    }

    static final class Ledger {
        long at;
        String text;
        int amount;
    }

    static final class OfferOrder {
        int id, offerId;
        String code;
        long at;
    }

    static final class Order {
        int id, userId, priceId, subscriptionId;
        /** "plan", "change", "tvod", "bonus" or "offer" (priceId then holds the offer's id). */
        String kind;
        long movieId;
        double amount;
        int bonusPart;
        boolean paid;
        String otpToken;
        long created;
    }

    static final class Sms {
        String code;
        long expires, sent;
        int attempts;
    }

    static final class Qr {
        String code, key;
        long created, expires;
        Integer confirmedBy;
        boolean used;
    }

    static final class Prog {
        long id, start, stop;
        int channelId;
        JsonObject tpl;
    }

    /** Where a price id lives: its plan, gateway and price objects. */
    static final class PriceRef {
        JsonObject plan, gateway, price;

        int days() {
            return num(price, "days", 30);
        }

        double value() {
            String special = str(price, "special_value");
            return Double.parseDouble(special != null ? special : str(price, "value", "0"));
        }
    }

    // ---- data ------------------------------------------------------------------------------

    final JsonObject data;
    final JsonObject settings;
    final JsonObject vodData;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    final Map<String, Sms> sms = new HashMap<>();
    final Map<String, Qr> qrCodes = new HashMap<>();
    final Map<String, String> resetTokens = new HashMap<>();
    final Map<String, Integer> popupViews = new HashMap<>();
    final Map<String, Integer> schemeChoice = new HashMap<>();
    final Map<String, JsonObject> casSessions = new HashMap<>();
    final Map<Integer, List<String>> dumps = new HashMap<>();
    final Map<Integer, Integer> channelViews = new HashMap<>();
    final Map<String, JsonObject> promoCodes = new LinkedHashMap<>();
    final Map<Integer, PriceRef> prices = new HashMap<>();
    final Map<Integer, Integer> offerStock = new HashMap<>();
    private final byte[] secret = new byte[32];
    private final SecureRandom random = new SecureRandom();
    int nextOrderId, nextSubId = 1, nextUserId;

    Store(Path file) throws Exception {
        data = JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
        settings = data.getAsJsonObject("settings");
        vodData = data.getAsJsonObject("vod");
        random.nextBytes(secret);
        nextOrderId = num(settings, "first_order_id", 1001);
        for (JsonObject plan : objects(data, "plans")) {
            for (JsonObject gw : objects(plan, "gateways")) {
                for (JsonObject price : objects(gw, "prices")) {
                    PriceRef ref = new PriceRef();
                    ref.plan = plan;
                    ref.gateway = gw;
                    ref.price = price;
                    prices.put(num(price, "id", 0), ref);
                }
            }
        }
        for (JsonObject c : objects(data, "promo_codes")) promoCodes.put(str(c, "code").toUpperCase(), c);
        for (JsonObject c : objects(data, "channels")) channelViews.put(num(c, "id", 0), num(c, "views", 0));
        for (JsonObject o : objects(data, "offers")) offerStock.put(num(o, "id", 0), num(o, "limit", 0));
        long now = System.currentTimeMillis();
        for (JsonObject u : objects(data, "users")) seedUser(u, now);
        nextUserId = users.keySet().stream().mapToInt(Integer::intValue).max().orElse(0) + 1;
    }

    private void seedUser(JsonObject j, long now) {
        User u = new User();
        u.id = num(j, "id", 0);
        u.name = str(j, "name");
        u.phone = str(j, "phone");
        u.email = str(j, "email");
        u.password = str(j, "password");
        u.smsLogin = bool(j, "sms_login");
        u.google = bool(j, "google");
        u.trialStartedAt = now - 40 * DAY * 1000;
        u.referrerCode = str(j, "referrer_code", "REF" + u.id);
        if (j.has("referred_by")) {
            u.referredBy = num(j, "referred_by", 0);
            u.referredAt = now - num(j, "referred_days_ago", 0) * DAY * 1000;
        }
        for (JsonObject s : objects(j, "subscriptions")) {
            Sub sub = addSub(u, num(s, "price_id", 0), num(s, "days_left", 30) * DAY * 1000 + now);
            sub.recurrent = bool(s, "recurrent");
        }
        for (JsonObject c : objects(j, "cards")) {
            Card card = new Card();
            card.alias = str(c, "alias");
            card.mask = str(c, "mask");
            card.exp = str(c, "exp");
            card.check = str(c, "check", "none");
            u.cards.add(card);
        }
        for (JsonObject l : objects(j, "bonus_history")) {
            addLedger(u, now - num(l, "days_ago", 0) * DAY * 1000, str(l, "text"), num(l, "amount", 0));
        }
        int order = 1;
        for (int ch : Req.ints(j, "favorites")) u.favourites.put(ch, order++);
        for (JsonObject r : objects(j, "rentals")) u.rentals.put((long) num(r, "video", 0), now + num(r, "hours_left", 48) * 3_600_000L);
        for (JsonObject h : objects(j, "history")) u.history.put((long) num(h, "video", 0), num(h, "seconds", 0));
        for (int i = 1; i <= num(j, "seed_devices", 0); i++) {
            device(u, "seed-device-" + u.id + "-" + i, "Living room TV " + i, now - (100 - i) * DAY * 1000);
        }
        users.put(u.id, u);
    }

    // ---- users -----------------------------------------------------------------------------

    /** Phone numbers are compared by digits only ("+380 50…" = "38050…"). */
    static String digits(String phone) {
        return phone == null ? "" : phone.replaceAll("\\D", "");
    }

    User byPhone(String phone) {
        String d = digits(phone);
        for (User u : users.values()) if (!d.isEmpty() && d.equals(digits(u.phone))) return u;
        return null;
    }

    User byEmail(String email) {
        for (User u : users.values()) if (email != null && email.trim().equalsIgnoreCase(u.email)) return u;
        return null;
    }

    /** A login that is an e-mail (has "@") or a phone number. */
    User byLogin(String login) {
        if (login == null) return null;
        return login.contains("@") ? byEmail(login) : byPhone(login);
    }

    User newUser(String phone, String email, String password) {
        User u = new User();
        u.id = nextUserId++;
        u.phone = phone;
        u.email = email;
        u.password = password;
        u.name = email != null ? email.substring(0, email.indexOf('@')) : "User " + u.id;
        u.trialStartedAt = System.currentTimeMillis();
        u.referrerCode = "REF" + u.id;
        users.put(u.id, u);
        System.out.println("[backend] new user " + u.id + " (" + (phone != null ? phone : email) + ")");
        return u;
    }

    static void checkPassword(String password, String confirmation) {
        if (password == null || password.length() < 6) {
            throw Req.Fail.field(422, "password", "The password must be at least 6 characters.");
        }
        if (confirmation != null && !confirmation.equals(password)) {
            throw Req.Fail.field(422, "password", "The password confirmation does not match.");
        }
    }

    void addLedger(User u, long at, String text, int amount) {
        Ledger l = new Ledger();
        l.at = at;
        l.text = text;
        l.amount = amount;
        u.ledger.add(l);
    }

    // ---- tokens and devices ----------------------------------------------------------------

    /**
     * Issues a JWT (HS256) whose payload carries sub/uid = user id, exp = expiry (epoch seconds),
     * iat, jti and the device uuid. The calling device is registered under the user.
     */
    String issueToken(User u, Req r) {
        String uuid = r.header("Device-Uuid");
        if (uuid == null || uuid.isBlank()) uuid = "device-" + hex(6);
        String name = r.header("Device-Name");
        if (name == null || name.isBlank()) name = "Android TV";
        device(u, uuid, name, System.currentTimeMillis());
        long now = System.currentTimeMillis() / 1000;
        Session s = new Session();
        s.jti = hex(12);
        s.userId = u.id;
        s.device = uuid;
        s.exp = now + lng(settings, "token_ttl_seconds", 604_800);
        sessions.put(s.jti, s);
        String head = b64(obj("alg", "HS256", "typ", "JWT").toString());
        String payload = b64(obj("iss", "backend-stand-in", "sub", String.valueOf(u.id), "uid", u.id,
                "device", uuid, "iat", now, "exp", s.exp, "jti", s.jti).toString());
        return head + "." + payload + "." + sign(head + "." + payload);
    }

    /** The session of a well-signed, not revoked token (it may be expired), else null. */
    Session parseToken(String token) {
        if (token == null) return null;
        String[] parts = token.split("\\.");
        if (parts.length != 3 || !sign(parts[0] + "." + parts[1]).equals(parts[2])) return null;
        try {
            JsonObject p = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            Session s = sessions.get(str(p, "jti"));
            return s == null || s.revoked ? null : s;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The user of the request's token. With required, a missing, bad, revoked or expired token
     * (or one whose device was deleted) is 401; without, such a token counts as anonymous.
     */
    User user(Req r, boolean required) {
        Session s = parseToken(r.bearer());
        boolean valid = s != null && s.exp > System.currentTimeMillis() / 1000;
        User u = valid ? users.get(s.userId) : null;
        if (u != null && !u.devices.containsKey(s.device)) u = null;
        if (u == null) {
            if (required) throw new Req.Fail(401, r.bearer() == null ? "Unauthenticated." : "Token expired or revoked.");
            return null;
        }
        u.devices.get(s.device).updated = System.currentTimeMillis();
        return u;
    }

    User need(Req r) {
        return user(r, true);
    }

    Session session(Req r) {
        return parseToken(r.bearer());
    }

    Device device(User u, String uuid, String name, long at) {
        Device d = u.devices.get(uuid);
        if (d == null) {
            d = new Device();
            d.uuid = uuid;
            d.name = name;
            d.created = at;
            u.devices.put(uuid, d);
        }
        d.updated = at;
        return d;
    }

    /** Position of the device among the user's devices by age; beyond the limit means refused. */
    boolean overDeviceLimit(User u, String uuid) {
        int i = 0;
        for (String d : u.devices.keySet()) {
            if (d.equals(uuid)) return i >= num(settings, "device_limit", 10);
            i++;
        }
        return false;
    }

    void revokeDevice(User u, String uuid) {
        u.devices.remove(uuid);
        for (Session s : sessions.values()) if (s.userId == u.id && s.device.equals(uuid)) s.revoked = true;
    }

    private String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret, "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(String text) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    String digitsCode(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    // ---- SMS codes -------------------------------------------------------------------------

    /** Sends (prints) a code for phone+purpose; a resend within the pause is 429. */
    Sms sendSms(String phone, String purpose) {
        String key = digits(phone) + "/" + purpose;
        long now = System.currentTimeMillis();
        Sms old = sms.get(key);
        long pause = lng(settings, "sms_resend_seconds", 60) * 1000;
        if (old != null && now - old.sent < pause) {
            throw new Req.Fail(429, "Too many requests. Try again in " + ((pause - (now - old.sent)) / 1000 + 1) + " s.");
        }
        Sms s = new Sms();
        s.code = digitsCode(num(settings, "sms_code_length", 4));
        s.sent = now;
        s.expires = now + lng(settings, "sms_ttl_seconds", 240) * 1000;
        sms.put(key, s);
        System.out.println("[SMS] to +" + digits(phone) + ": your code is " + s.code + " (" + purpose + ")");
        return s;
    }

    /** Checks and spends a code; wrong codes count, and five wrong ones void it (429). */
    void checkSms(String phone, String purpose, String code) {
        String key = digits(phone) + "/" + purpose;
        Sms s = sms.get(key);
        if (s == null || s.expires < System.currentTimeMillis()) {
            throw Req.Fail.field(422, "code", "The code has expired. Request a new one.");
        }
        if (code == null || !s.code.equals(code.trim())) {
            if (++s.attempts >= 5) {
                sms.remove(key);
                throw new Req.Fail(429, "Too many wrong codes. Request a new one.");
            }
            throw Req.Fail.field(422, "code", "The code is wrong.");
        }
        sms.remove(key);
    }

    // ---- plans, orders, subscriptions ------------------------------------------------------

    PriceRef price(int id) {
        PriceRef ref = prices.get(id);
        if (ref == null) throw new Req.Fail(404, "Price " + id + " not found");
        return ref;
    }

    Order newOrder(User u, String kind, int priceId, double amount) {
        Order o = new Order();
        o.id = nextOrderId++;
        o.userId = u.id;
        o.kind = kind;
        o.priceId = priceId;
        o.amount = amount;
        o.created = System.currentTimeMillis();
        orders.put(o.id, o);
        System.out.println("[backend] order " + o.id + " (" + kind + ", price " + priceId + ", " + amount + ") for user " + u.id);
        return o;
    }

    Order order(User u, int id) {
        Order o = orders.get(id);
        if (o == null || (u != null && o.userId != u.id)) throw new Req.Fail(404, "Order " + id + " not found");
        return o;
    }

    /** Marks the order paid and grants what it bought; paying twice changes nothing. */
    void pay(Order o) {
        if (o.paid) return;
        User u = users.get(o.userId);
        long now = System.currentTimeMillis();
        switch (o.kind) {
            case "tvod" -> {
                JsonObject price = tvodPrice(video(o.movieId), o.priceId);
                long until = Math.max(now, u.rentals.getOrDefault(o.movieId, 0L)) + num(price, "hours", 48) * 3_600_000L;
                u.rentals.put(o.movieId, until);
            }
            case "change" -> {
                Sub sub = sub(u, o.subscriptionId);
                PriceRef ref = price(o.priceId);
                sub.planId = num(ref.plan, "id", 0);
                sub.priceId = o.priceId;
                sub.gatewayId = num(ref.gateway, "id", 0);
                sub.expires = Math.max(sub.expires, now + ref.days() * DAY * 1000);
            }
            case "offer" -> {
                // The bought offer's code: the user's offer order keeps the order's id.
                JsonObject offer = null;
                for (JsonObject j : objects(data, "offers")) if (num(j, "id", 0) == o.priceId) offer = j;
                if (o.bonusPart > 0) addLedger(u, now, "Offer: " + str(offer, "title"), -o.bonusPart);
                offerStock.merge(o.priceId, -1, Integer::sum);
                OfferOrder oo = new OfferOrder();
                oo.id = o.id;
                oo.offerId = o.priceId;
                oo.code = str(offer, "alias", "OFFER").toUpperCase() + "-" + hex(3).toUpperCase();
                oo.at = now;
                u.offerOrders.add(oo);
            }
            default -> {
                if (o.bonusPart > 0) addLedger(u, now, "Payment for " + str(price(o.priceId).plan, "name"), -o.bonusPart);
                grantPlan(u, o.priceId, price(o.priceId).days());
            }
        }
        o.paid = true;
        System.out.println("[backend] order " + o.id + " paid");
    }

    /** Extends the user's subscription to the price's plan, or starts one. */
    Sub grantPlan(User u, int priceId, int days) {
        PriceRef ref = price(priceId);
        long now = System.currentTimeMillis();
        for (Sub s : u.subs) {
            if (s.planId == num(ref.plan, "id", 0) && s.expires > now) {
                s.expires += days * DAY * 1000;
                return s;
            }
        }
        Sub s = addSub(u, priceId, now + days * DAY * 1000);
        s.recurrent = bool(ref.gateway, "recurrent");
        return s;
    }

    private Sub addSub(User u, int priceId, long expires) {
        PriceRef ref = price(priceId);
        Sub s = new Sub();
        s.id = nextSubId++;
        s.planId = num(ref.plan, "id", 0);
        s.priceId = priceId;
        s.gatewayId = num(ref.gateway, "id", 0);
        s.expires = expires;
        u.subs.add(s);
        return s;
    }

    Sub sub(User u, int id) {
        for (Sub s : u.subs) if (s.id == id) return s;
        throw new Req.Fail(404, "Subscription " + id + " not found");
    }

    List<Sub> activeSubs(User u) {
        List<Sub> out = new ArrayList<>();
        if (u == null) return out;
        for (Sub s : u.subs) if (s.expires > System.currentTimeMillis()) out.add(s);
        return out;
    }

    JsonObject plan(int id) {
        for (JsonObject p : objects(data, "plans")) if (num(p, "id", 0) == id) return p;
        return null;
    }

    Card card(User u, String alias) {
        for (Card c : u.cards) if (c.alias.equals(alias)) return c;
        throw new Req.Fail(404, "Card " + alias + " not found");
    }

    // ---- access ----------------------------------------------------------------------------

    JsonObject channel(int id) {
        for (JsonObject c : objects(data, "channels")) if (num(c, "id", 0) == id) return c;
        return null;
    }

    /** Free channels, channels of the ISP playlist, and channels of an active plan. */
    boolean channelAccess(User u, JsonObject ch, boolean viaIsp) {
        if (bool(ch, "free") || viaIsp) return true;
        int id = num(ch, "id", 0);
        for (Sub s : activeSubs(u)) {
            JsonObject plan = plan(s.planId);
            if (plan != null && Req.ints(plan, "channels").contains(id)) return true;
        }
        return false;
    }

    boolean vodSubscription(User u) {
        for (Sub s : activeSubs(u)) if (bool(plan(s.planId), "vod")) return true;
        return false;
    }

    JsonObject video(long id) {
        for (JsonObject v : objects(vodData, "videos")) if (lng(v, "id", 0) == id) return v;
        throw new Req.Fail(404, "Video " + id + " not found");
    }

    /** The series and episode objects of an episode id, or null. */
    JsonObject[] episode(long id) {
        for (JsonObject v : objects(vodData, "videos")) {
            for (JsonObject season : objects(v, "seasons")) {
                for (JsonObject e : objects(season, "episodes")) if (lng(e, "id", 0) == id) return new JsonObject[]{v, season, e};
            }
        }
        return null;
    }

    JsonObject tvodPrice(JsonObject video, int priceId) {
        for (JsonObject p : objects(video, "prices")) if (num(p, "id", 0) == priceId) return p;
        throw new Req.Fail(404, "Price " + priceId + " not found for this video");
    }

    boolean videoAvailable(User u, JsonObject v) {
        return switch (str(v, "access", "free")) {
            case "subscription" -> vodSubscription(u);
            case "tvod" -> u != null && u.rentals.getOrDefault(lng(v, "id", 0), 0L) > System.currentTimeMillis();
            default -> true;
        };
    }

    // ---- programme guide -------------------------------------------------------------------

    /** "HH:mm:ss" (UTC) as seconds of the day; def when absent. */
    private static long secondsOfDay(String hms, long def) {
        if (hms == null) return def;
        String[] p = hms.split(":");
        return Long.parseLong(p[0]) * 3600 + Long.parseLong(p[1]) * 60 + (p.length > 2 ? Long.parseLong(p[2]) : 0);
    }

    /**
     * One UTC day of a channel's schedule: its programme list repeats from the start of the
     * broadcast day (midnight, or starts_at), each day starting one programme further on, cut at
     * the end of the broadcast day.
     */
    List<Prog> day(JsonObject ch, long day) {
        List<JsonObject> tpl = objects(ch, "programmes");
        List<Prog> out = new ArrayList<>();
        if (tpl.isEmpty()) return out;
        long t = day * DAY + secondsOfDay(str(ch, "starts_at"), 0);
        long end = day * DAY + secondsOfDay(str(ch, "stops_at"), DAY);
        int chId = num(ch, "id", 0);
        for (int slot = 0; t < end && slot < 100; slot++) {
            Prog p = new Prog();
            p.tpl = tpl.get((int) ((day + slot) % tpl.size()));
            p.channelId = chId;
            p.start = t;
            p.stop = Math.min(t + num(p.tpl, "minutes", 60) * 60L, end);
            p.id = ((day - EPG_EPOCH_DAY) * 1000 + chId) * 100 + slot;
            out.add(p);
            t = p.stop;
        }
        return out;
    }

    /** Programmes overlapping [from, to) in epoch seconds. */
    List<Prog> programmes(JsonObject ch, long from, long to) {
        List<Prog> out = new ArrayList<>();
        for (long d = Math.floorDiv(from, DAY); d <= Math.floorDiv(to, DAY); d++) {
            for (Prog p : day(ch, d)) if (p.stop > from && p.start < to) out.add(p);
        }
        return out;
    }

    Prog programme(long id) {
        int chId = (int) ((id / 100) % 1000);
        JsonObject ch = channel(chId);
        if (ch == null) return null;
        for (Prog p : day(ch, id / 100_000 + EPG_EPOCH_DAY)) if (p.id == id) return p;
        return null;
    }

    Prog current(JsonObject ch) {
        long now = Instant.now().getEpochSecond();
        List<Prog> list = programmes(ch, now, now + 1);
        return list.isEmpty() ? null : list.get(0);
    }

    /** Started programmes within the channel's archive window can be replayed. */
    boolean inArchive(JsonObject ch, long start) {
        long now = Instant.now().getEpochSecond();
        int days = num(ch, "archive_days", 0);
        // A channel with future_days also offers its coming programmes that far ahead.
        return days > 0 && start <= now + num(ch, "future_days", 0) * DAY && start >= now - days * DAY;
    }

    static String img(Req r, String name) {
        return name == null ? null : name.startsWith("http") ? name : r.base() + "media/img/" + name;
    }
}

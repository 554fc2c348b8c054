/*
 * Stand-in for the app's backend (not the real server): sign-in and session endpoints —
 * password login, SMS codes (printed on the console), registration, password reset, QR login,
 * Google (Firebase) login, token refresh, logout and the user's devices.
 */
package stubs.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubs.backend.Req.iso;
import static stubs.backend.Req.lng;
import static stubs.backend.Req.obj;

final class AuthRoutes {

    private final Store st;
    /** Phone registrations waiting for their SMS code: digits → password. */
    private final Map<String, String> pending = new HashMap<>();

    AuthRoutes(Store st) {
        this.st = st;
    }

    boolean handle(Req r) throws InterruptedException {
        if (r.is("POST", "auth/login")) login(r);
        else if (r.is("POST", "auth/sms/send")) {
            Store.Sms s = st.sendSms(phone(r), "sms");
            r.data(obj("codeLength", s.code.length(), "ttl", (s.expires - s.sent) / 1000));
        } else if (r.is("POST", "auth/sms/confirm")) {
            st.checkSms(phone(r), "sms", r.need("code"));
            Store.User u = st.byPhone(phone(r));
            if (u == null) throw Req.Fail.field(404, "phone", "This phone number is not registered.");
            token(r, u);
        } else if (r.is("POST", "auth/sms/register")) {
            st.checkSms(phone(r), "sms", r.need("code"));
            Store.User u = st.byPhone(phone(r));
            // A phone the server did not know becomes a new account (201), still without a password.
            if (u != null) token(r, u);
            else r.json(201, obj("token", st.issueToken(st.newUser(phone(r), null, null), r)));
        } else if (r.is("POST", "auth/register")) registerPhone(r);
        else if (r.is("POST", "auth/phone/register/resend")) {
            if (!pending.containsKey(phone(r))) throw Req.Fail.field(404, "phone", "No registration is waiting for this phone.");
            st.sendSms(phone(r), "register");
            r.ok();
        } else if (r.is("POST", "auth/phone/register/confirm")) {
            String password = pending.get(phone(r));
            if (password == null) throw Req.Fail.field(404, "phone", "No registration is waiting for this phone.");
            st.checkSms(phone(r), "register", r.need("code"));
            pending.remove(phone(r));
            token(r, st.newUser(phone(r), null, password));
        } else if (r.is("POST", "auth/email/register")) registerEmail(r);
        else if (r.is("POST", "auth/phone/password/reset")) {
            if (st.byPhone(phone(r)) == null) throw Req.Fail.field(404, "phone", "This phone number is not registered.");
            st.sendSms(phone(r), "reset");
            r.ok();
        } else if (r.is("POST", "auth/phone/password/reset/confirm")) {
            st.checkSms(phone(r), "reset", r.need("code"));
            token(r, st.byPhone(phone(r)));
        } else if (r.is("POST", "auth/email/password/reset")) {
            Store.User u = st.byEmail(r.need("email"));
            if (u == null) throw Req.Fail.field(404, "email", "This e-mail is not registered.");
            String t = st.hex(16);
            st.resetTokens.put(t, u.email);
            System.out.println("[MAIL] to " + u.email + ": reset your password with token " + t
                    + " (POST auth/email/password/new {token,password,password_confirmation})");
            r.ok();
        } else if (r.is("POST", "auth/phone/password/new") || r.is("POST", "auth/email/password/new")) newPassword(r);
        else if (r.is("POST", "auth/firebase/login/jwt")) {
            r.need("token");
            Store.User google = null;
            for (Store.User u : st.users.values()) if (u.google && google == null) google = u;
            if (google == null) throw new Req.Fail(404, "No Google account is linked");
            token(r, google);
        } else if (r.is("GET", "auth/token/refresh")) refresh(r);
        else if (r.is("GET", "auth/logout/*")) logout(r);
        else if (r.is("GET", "user/devices")) devices(r);
        else if (r.is("DELETE", "user/devices/*")) {
            Store.User u = st.need(r);
            if (!u.devices.containsKey(r.p(0))) throw new Req.Fail(404, "Device not found");
            st.revokeDevice(u, r.p(0));
            r.ok();
        } else if (r.is("GET", "auth/code/new")) newQr(r);
        else if (r.is("POST", "auth/code/*/login")) pollQr(r);
        else if (r.is("POST", "auth/code/confirm")) confirmQr(r);
        else return false;
        return true;
    }

    private String phone(Req r) {
        String d = Store.digits(r.need("phone"));
        if (d.length() < 10) throw Req.Fail.field(422, "phone", "The phone format is invalid.");
        return d;
    }

    private void token(Req r, Store.User u) {
        r.json(200, obj("token", st.issueToken(u, r)));
    }

    /**
     * {phone|email, password} → {"token"}. Users with SMS login get 201 and an SMS code instead,
     * which auth/sms/confirm turns into a token.
     */
    private void login(Req r) {
        String login = r.param("email") != null ? r.param("email") : r.param("phone") != null ? r.param("phone") : r.param("login");
        if (login == null || login.isBlank()) throw Req.Fail.field(422, "phone", "The phone field is required.");
        String password = r.need("password");
        Store.User u = st.byLogin(login);
        if (u == null || u.password == null || !u.password.equals(password)) {
            throw Req.Fail.field(422, "password", "Wrong login or password.");
        }
        if (u.smsLogin) {
            Store.Sms s = st.sendSms(u.phone, "sms");
            r.json(201, obj("message", "SMS code sent", "codeLength", s.code.length(), "ttl", (s.expires - s.sent) / 1000));
            return;
        }
        token(r, u);
    }

    private void registerPhone(Req r) {
        String phone = phone(r);
        if (st.byPhone(phone) != null) throw Req.Fail.field(422, "phone", "The phone has already been taken.");
        Store.checkPassword(r.param("password"), r.param("password_confirmation"));
        st.sendSms(phone, "register");
        pending.put(phone, r.param("password"));
        r.json(201, obj("message", "SMS code sent"));
    }

    private void registerEmail(Req r) {
        String email = r.need("email").trim().toLowerCase();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw Req.Fail.field(422, "email", "The email must be a valid email address.");
        if (st.byEmail(email) != null) throw Req.Fail.field(422, "email", "The email has already been taken.");
        Store.checkPassword(r.param("password"), r.param("password_confirmation"));
        token(r, st.newUser(null, email, r.param("password")));
    }

    /** {token, password, password_confirmation}: token is a session token or an e-mail reset token. */
    private void newPassword(Req r) {
        String t = r.need("token");
        Store.User u;
        if (st.resetTokens.containsKey(t)) u = st.byEmail(st.resetTokens.get(t));
        else {
            Store.Session s = st.parseToken(t);
            u = s == null || s.exp < System.currentTimeMillis() / 1000 ? null : st.users.get(s.userId);
        }
        if (u == null) throw Req.Fail.field(422, "token", "The reset token is invalid or expired.");
        Store.checkPassword(r.param("password"), r.param("password_confirmation"));
        u.password = r.param("password");
        st.resetTokens.remove(t);
        System.out.println("[backend] password changed for user " + u.id);
        r.ok();
    }

    /** A token past its expiry may still be refreshed within the refresh window. */
    private void refresh(Req r) {
        Store.Session s = st.session(r);
        long now = System.currentTimeMillis() / 1000;
        long window = lng(st.settings, "refresh_window_days", 30) * Store.DAY;
        Store.User u = s == null ? null : st.users.get(s.userId);
        if (u == null || s.exp + window < now || !u.devices.containsKey(s.device)) {
            throw new Req.Fail(401, "Token cannot be refreshed.");
        }
        r.json(200, obj("token", st.issueToken(u, r)));
    }

    /**
     * Signs the device out of the user's account: the device is marked as seen now. The token stays valid: the
     * app keeps it in the account it offers at the next login (UserRepository.logout) and continues with it.
     */
    private void logout(Req r) {
        Store.Session s = st.session(r);
        int userId = Req.toInt(r.p(0), "user id");
        Store.User u = st.users.get(userId);
        if (s != null && s.userId == userId && u != null && u.devices.containsKey(s.device)) {
            u.devices.get(s.device).updated = System.currentTimeMillis();
        }
        r.ok();
    }

    private void devices(Req r) {
        Store.User u = st.need(r);
        String mine = st.session(r).device;
        List<JsonObject> list = new ArrayList<>();
        for (Store.Device d : u.devices.values()) {
            list.add(obj("uuid", d.uuid, "name", d.name, "created_at", iso(d.created), "updated_at", iso(d.updated),
                    "current", d.uuid.equals(mine)));
        }
        r.json(200, obj("data", list));
    }

    // ---- QR login --------------------------------------------------------------------------

    private void newQr(Req r) {
        Store.Qr q = new Store.Qr();
        do q.code = st.digitsCode(6); while (st.qrCodes.containsKey(q.code));
        q.key = st.hex(16);
        q.created = System.currentTimeMillis();
        q.expires = q.created + lng(st.settings, "qr_ttl_seconds", 300) * 1000;
        st.qrCodes.put(q.code, q);
        System.out.println("[QR] new login code " + q.code + " — confirm it with: curl -X POST " + r.base()
                + "api/auth/code/confirm -H 'Content-Type: application/json' -d '{\"code\":\"" + q.code
                + "\",\"login\":\"<phone or e-mail>\",\"password\":\"<password>\"}'");
        r.json(200, obj("data", obj("code", q.code, "ttl", (q.expires - q.created) / 1000, "timestamp", q.created / 1000, "key", q.key)));
    }

    /**
     * Long poll: waits (up to qr_wait_seconds) for the code to be confirmed, then answers the
     * token. An expired or still unconfirmed code answers status_code 0, so the TV asks for a new one.
     */
    private void pollQr(Req r) throws InterruptedException {
        Store.Qr q = st.qrCodes.get(r.p(0));
        if (q == null || q.used) throw new Req.Fail(404, "Unknown login code.");
        String key = r.param("key");
        if (key != null && !key.isBlank() && !key.trim().equals(q.key)) throw new Req.Fail(403, "The key does not match the code.");
        long deadline = Math.min(q.expires, System.currentTimeMillis() + lng(st.settings, "qr_wait_seconds", 50) * 1000);
        while (q.confirmedBy == null && System.currentTimeMillis() < deadline) {
            st.wait(Math.max(1, deadline - System.currentTimeMillis()));
        }
        if (q.confirmedBy == null || q.used) {
            if (System.currentTimeMillis() >= q.expires) st.qrCodes.remove(q.code);
            r.json(408, obj("status_code", 0, "message", q.used ? "Code already used." : "The code was not confirmed in time."));
            return;
        }
        q.used = true;
        st.qrCodes.remove(q.code);
        token(r, st.users.get(q.confirmedBy));
    }

    /**
     * The second device confirms a code: body (JSON, form or plain text) holds "code", and either
     * the request carries that device's Bearer token or the body holds login/phone/email + password.
     */
    private void confirmQr(Req r) {
        String code = r.param("code");
        if (code == null && !r.text().startsWith("{")) code = r.text();
        Store.Qr q = code == null ? null : st.qrCodes.get(code.trim());
        if (q == null || q.used || q.expires < System.currentTimeMillis()) throw Req.Fail.field(404, "code", "Unknown or expired code.");
        Store.User u = st.user(r, false);
        if (u == null) {
            String login = r.param("login") != null ? r.param("login") : r.param("phone") != null ? r.param("phone") : r.param("email");
            u = st.byLogin(login);
            if (u == null || u.password == null || !u.password.equals(r.param("password"))) {
                throw new Req.Fail(401, "Sign in (Bearer token or login + password) to confirm the code.");
            }
        }
        q.confirmedBy = u.id;
        st.notifyAll();
        System.out.println("[QR] code " + q.code + " confirmed by user " + u.id);
        r.json(200, obj("message", "confirmed", "code", q.code, "user_id", String.valueOf(u.id)));
    }

    /** For tests: confirms a pending QR code for the user with this login; false if none. */
    boolean confirm(String code, String login) {
        Store.Qr q = st.qrCodes.get(code);
        Store.User u = st.byLogin(login);
        if (q == null || u == null) return false;
        q.confirmedBy = u.id;
        st.notifyAll();
        return true;
    }
}

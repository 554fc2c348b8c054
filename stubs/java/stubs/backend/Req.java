/*
 * Stand-in for the app's backend (not the real server): one HTTP request as the routes see it,
 * with lenient readers for the app's bodies and the helpers that write its envelopes and errors.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.zip.GZIPInputStream;

final class Req {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** An error answered in the app's error shape: {"status_code","code","message","errors"}. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonObject body;

        Fail(int status, String message) {
            this(status, message, null);
        }

        Fail(int status, String message, JsonObject errors) {
            super(message);
            this.status = status;
            this.body = obj("status_code", status, "code", status, "result", "error", "message", message);
            if (errors != null) body.add("errors", errors);
        }

        /** A validation error on one field, e.g. errors.phone = ["..."]. */
        static Fail field(int status, String field, String message) {
            JsonArray list = new JsonArray();
            list.add(message);
            JsonObject errors = new JsonObject();
            errors.add(field, list);
            return new Fail(status, message, errors);
        }
    }

    final HttpExchange ex;
    final String method;
    /** "api", "lormelor", "vod", "media" or "" for the root. */
    final String prefix;
    /** Path after the prefix, without leading or trailing slash, e.g. "user/devices/abc". */
    final String path;
    final String[] seg;
    final Map<String, String> query = new HashMap<>();
    final List<String> params = new ArrayList<>();
    private byte[] body;
    private JsonElement json;
    private Map<String, String> form;
    boolean answered;

    Req(HttpExchange ex, String prefix, String path) {
        this.ex = ex;
        this.method = ex.getRequestMethod().toUpperCase();
        this.prefix = prefix;
        this.path = path;
        this.seg = path.isEmpty() ? new String[0] : path.split("/", -1);
        for (int i = 0; i < seg.length; i++) seg[i] = decode(seg[i]);
        parseForm(ex.getRequestURI().getRawQuery(), query);
    }

    // ---- matching -------------------------------------------------------------------------

    /** True when method and path match; "*" segments are captured in params (p(0), p(1)...). */
    boolean is(String m, String pattern) {
        if (!method.equals(m)) return false;
        String[] pat = pattern.split("/");
        if (pat.length != seg.length) return false;
        List<String> captured = new ArrayList<>();
        for (int i = 0; i < pat.length; i++) {
            if (pat[i].equals("*")) captured.add(seg[i].trim());
            else if (!pat[i].equals(seg[i])) return false;
        }
        params.clear();
        params.addAll(captured);
        return true;
    }

    String p(int i) {
        return params.get(i);
    }

    int pInt(int i) {
        return toInt(p(i), "path");
    }

    long pLong(int i) {
        try {
            return Long.parseLong(p(i));
        } catch (NumberFormatException e) {
            throw new Fail(404, "Not found");
        }
    }

    static int toInt(String s, String what) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            throw new Fail(422, "Bad " + what + " value: " + s);
        }
    }

    // ---- reading --------------------------------------------------------------------------

    String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    /** The token of "Authorization: Bearer x" (a bare token is accepted too), or null. */
    String bearer() {
        String h = header("Authorization");
        if (h == null || h.isBlank()) return null;
        h = h.trim();
        if (h.regionMatches(true, 0, "Bearer ", 0, 7)) h = h.substring(7).trim();
        return h.isEmpty() || h.equals("null") ? null : h;
    }

    /** http://host:port/ as the client reached this server, for URLs the server hands out. */
    String base() {
        String host = header("Host");
        if (host == null || host.isBlank()) host = BackendServer.HOST + ":" + ex.getLocalAddress().getPort();
        return "http://" + host + "/";
    }

    /** This server's address plus the prefix the request came in on, e.g. http://127.0.0.1:8080/api/. */
    String self() {
        return base() + (prefix.isEmpty() ? "" : prefix + "/");
    }

    /** Who is asking, for state kept per viewer: the user if signed in, else the device. */
    static String viewer(Store.User u, Req r) {
        if (u != null) return "u" + u.id;
        String d = r.header("Device-Uuid");
        return d != null ? "d" + d : "ip" + r.ex.getRemoteAddress().getAddress().getHostAddress();
    }

    byte[] body() {
        if (body == null) {
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
                if (body.length > 2 && (body[0] & 0xff) == 0x1f && (body[1] & 0xff) == 0x8b) {
                    body = new GZIPInputStream(new ByteArrayInputStream(body)).readAllBytes();
                }
            } catch (IOException e) {
                body = new byte[0];
            }
        }
        return body;
    }

    /**
     * The body as text. A Retrofit @Body String goes through Gson and arrives as a JSON string
     * literal ("..."), so a quoted body is unquoted and unescaped.
     */
    String text() {
        String s = new String(body(), StandardCharsets.UTF_8).trim();
        if (s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"")) {
            try {
                return JsonParser.parseString(s).getAsString();
            } catch (RuntimeException ignored) {
                return s.substring(1, s.length() - 1);
            }
        }
        return s;
    }

    /** The body as JSON, or JsonNull when it is not JSON. */
    JsonElement json() {
        if (json == null) {
            try {
                json = JsonParser.parseString(new String(body(), StandardCharsets.UTF_8));
                if (json == null) json = JsonNull.INSTANCE;
            } catch (RuntimeException e) {
                json = JsonNull.INSTANCE;
            }
        }
        return json;
    }

    /** A list of ints from a JSON array body ([1,2,3]); empty when the body holds none. */
    List<Integer> intList() {
        List<Integer> out = new ArrayList<>();
        JsonElement j = json();
        if (j.isJsonArray()) {
            for (JsonElement e : j.getAsJsonArray()) {
                try {
                    out.add(e.getAsInt());
                } catch (RuntimeException ignored) {
                    // non-numbers are skipped
                }
            }
        }
        return out;
    }

    /** Decodes a base64 body (a JSON string literal holding base64 JSON) into an object. */
    JsonObject base64Json() {
        try {
            String decoded = new String(Base64.getMimeDecoder().decode(text()), StandardCharsets.UTF_8);
            return JsonParser.parseString(decoded).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail(400, "Body is not base64 JSON");
        }
    }

    /**
     * A named value from wherever the app put it: JSON object body, form or multipart body, or
     * the query. Returns null when absent.
     */
    String param(String name) {
        JsonElement j = json();
        if (j.isJsonObject() && j.getAsJsonObject().has(name)) {
            JsonElement v = j.getAsJsonObject().get(name);
            return v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString();
        }
        String v = form().get(name);
        if (v != null) return v;
        return query.get(name);
    }

    /** A required body value; missing or empty gives 422 with errors.{name}. */
    String need(String name) {
        String v = param(name);
        if (v == null || v.isBlank()) throw Fail.field(422, name, "The " + name + " field is required.");
        return v.trim();
    }

    String q(String name) {
        String v = query.get(name);
        return v == null || v.isEmpty() || v.equals("null") ? null : v;
    }

    int qInt(String name, int def) {
        String v = q(name);
        if (v == null) return def;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    long qLong(String name, long def) {
        String v = q(name);
        if (v == null) return def;
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private Map<String, String> form() {
        if (form != null) return form;
        form = new HashMap<>();
        String type = header("Content-Type");
        if (type == null) return form;
        String lower = type.toLowerCase();
        if (lower.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body(), StandardCharsets.UTF_8), form);
        } else if (lower.startsWith("multipart/")) {
            int b = type.indexOf("boundary=");
            if (b >= 0) parseMultipart(type.substring(b + 9).replace("\"", "").trim());
        }
        return form;
    }

    /** Each part "Content-Disposition: form-data; name="x"" becomes form value x. */
    private void parseMultipart(String boundary) {
        String all = new String(body(), StandardCharsets.UTF_8);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            int n = head.indexOf("name=\"");
            if (n < 0) continue;
            String name = head.substring(n + 6, head.indexOf('"', n + 6));
            String value = part.substring(headEnd + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            form.put(name, value);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.putIfAbsent(k, v);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    // ---- writing --------------------------------------------------------------------------

    void json(int status, JsonElement value) {
        send(status, "application/json; charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    /** {"data": value, "ttl": date} — the Api host's DataResponse. */
    void data(Object value) {
        json(200, obj("data", value, "ttl", iso(System.currentTimeMillis() + 300_000)));
    }

    /** The union of VodResponse and DataResponse: {"code":200,"result":"ok","data":…,"ttl":…}. */
    void vod(Object value) {
        json(200, obj("code", 200, "result", "ok", "message", null, "data", value,
                "ttl", iso(System.currentTimeMillis() + 300_000)));
    }

    /** An empty JSON object, for calls declared Void/Unit or with an optional body. */
    void ok() {
        json(200, new JsonObject());
    }

    void send(int status, String contentType, byte[] bytes) {
        if (answered) return;
        answered = true;
        try {
            ex.getResponseHeaders().set("Content-Type", contentType);
            ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        } catch (IOException e) {
            // the client went away; nothing to do
        }
    }

    // ---- JSON building --------------------------------------------------------------------

    /** obj("k1", v1, "k2", v2, ...): values may be JsonElements, strings, numbers, lists, null. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        return GSON.toJsonTree(v);
    }

    static JsonArray arr(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object o : items) a.add(tree(o));
        return a;
    }

    /** ISO-8601 UTC, which Gson's default Date adapter reads. */
    static String iso(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String str(JsonObject o, String key, String def) {
        String s = str(o, key);
        return s == null ? def : s;
    }

    static int num(JsonObject o, String key, int def) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsInt();
    }

    static long lng(JsonObject o, String key, long def) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsLong();
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static JsonArray list(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || !e.isJsonArray() ? new JsonArray() : e.getAsJsonArray();
    }

    static List<JsonObject> objects(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(o, key)) out.add(e.getAsJsonObject());
        return out;
    }

    static List<Integer> ints(JsonObject o, String key) {
        List<Integer> out = new ArrayList<>();
        for (JsonElement e : list(o, key)) out.add(e.getAsInt());
        return out;
    }
}

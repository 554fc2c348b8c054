/*
 * Stand-in for the app's backend (not the real server): start settings, colour schemes, geo,
 * channels, playlist, favourites, top channels, banners, the programme guide, CAS play URLs and
 * ticks, playback dumps, and startup popups with their view/close state.
 */
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubs.backend.Req.bool;
import static stubs.backend.Req.iso;
import static stubs.backend.Req.list;
import static stubs.backend.Req.num;
import static stubs.backend.Req.obj;
import static stubs.backend.Req.objects;
import static stubs.backend.Req.str;
import static stubs.backend.Store.img;

final class TvRoutes {

    private final Store st;
    /** Channels a viewer got through the ISP playlist it posted. */
    private final Map<String, Set<Integer>> ispAccess = new HashMap<>();

    TvRoutes(Store st) {
        this.st = st;
    }

    boolean handle(Req r) {
        if (r.is("GET", "start")) start(r);
        else if (r.is("GET", "device/schemes")) schemes(r);
        else if (r.is("PUT", "device/schemes/*")) {
            int id = r.pInt(0);
            if (scheme(id) == null) throw new Req.Fail(404, "Scheme " + id + " not found");
            st.schemeChoice.put(Req.viewer(st.user(r, false), r), id);
            r.ok();
        } else if (r.is("GET", "user/info/geo")) {
            JsonObject g = st.settings.getAsJsonObject("geo");
            r.data(obj("id", num(g, "id", 1), "country", str(g, "country"), "city", str(g, "city")));
        } else if (r.is("GET", "channels")) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : objects(st.data, "channels")) out.add(remote(r, c));
            r.data(out);
        } else if (r.is("GET", "categories")) categories(r);
        else if (r.is("GET", "playlist/collections")) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : objects(st.data, "playlist_collections")) {
                out.add(obj("id", num(c, "id", 0), "title", str(c, "title"), "slug", str(c, "slug"), "channels", list(c, "channels")));
            }
            r.data(out);
        } else if (r.is("POST", "playlist")) playlist(r);
        else if (r.is("POST", "playlist/top")) topChannels(r);
        else if (r.is("GET", "user/favorites")) {
            Store.User u = st.need(r);
            List<JsonObject> out = new ArrayList<>();
            u.favourites.entrySet().stream().sorted(Map.Entry.comparingByValue())
                    .forEach(e -> out.add(obj("id", e.getKey(), "order", e.getValue())));
            r.data(out);
        } else if (r.is("PUT", "user/favorites/*") || r.is("PUT", "favorite/*")) {
            Store.User u = st.need(r);
            int ch = channelId(r);
            if (!u.favourites.containsKey(ch)) u.favourites.put(ch, u.favourites.values().stream().mapToInt(i -> i).max().orElse(0) + 1);
            r.ok();
        } else if (r.is("DELETE", "user/favorites/*") || r.is("DELETE", "favorite/*")) {
            st.need(r).favourites.remove(channelId(r));
            r.ok();
        } else if (r.is("DELETE", "user/favorites")) {
            st.need(r).favourites.clear();
            r.ok();
        } else if (r.is("POST", "user/favorites/order") || r.is("POST", "favorites/order")) {
            Store.User u = st.need(r);
            int order = 1;
            for (int id : r.intList()) if (u.favourites.containsKey(id)) u.favourites.put(id, order++);
            r.ok();
        } else if (r.is("GET", "banners/top")) banners(r, null);
        else if (r.is("GET", "banners/vod/*")) banners(r, r.pInt(0));
        else if (r.is("POST", "program/lite") || r.is("GET", "program/lite")) lite(r);
        else if (r.is("GET", "program/full/big/*") || r.is("GET", "program/full/*")) full(r);
        else if (r.is("GET", "program/full/*/*/additional")) additional(r);
        else if (r.is("GET", "channels/*/info")) info(r);
        else if (r.is("GET", "channels/*/play") || r.is("GET", "channels/*/play/*/timeshift/utc")
                || r.is("GET", "channels/*/play/*/*")) play(r);
        else if (r.is("GET", "cas/tick/*")) {
            JsonObject s = st.casSessions.get(r.p(0));
            if (s == null) throw new Req.Fail(404, "Unknown playback session");
            s.addProperty("ticks", num(s, "ticks", 0) + 1);
            s.addProperty("last_tick", iso(System.currentTimeMillis()));
            r.ok();
        } else if (r.is("POST", "channels/*/dump")) {
            int ch = channelId(r);
            List<String> lines = st.dumps.computeIfAbsent(ch, k -> new ArrayList<>());
            for (String line : r.text().split("\n")) if (!line.isBlank()) lines.add(line);
            while (lines.size() > 200) lines.remove(0);
            r.ok();
        } else if (r.is("GET", "popups")) r.data(popups(r, null));
        else if (r.is("GET", "popups/chains")) chains(r);
        else if (r.is("PUT", "popups/*/view")) {
            String key = Req.viewer(st.user(r, false), r) + "/" + popup(r.pInt(0)).get("id");
            st.popupViews.merge(key, 1, Integer::sum);
            r.ok();
        } else if (r.is("PUT", "popups/*/close")) {
            JsonObject p = popup(r.pInt(0));
            if (p.has("is_closable") && !bool(p, "is_closable")) throw new Req.Fail(403, "This popup cannot be closed");
            st.popupViews.put(Req.viewer(st.user(r, false), r) + "/" + p.get("id") + "/closed", 1);
            r.ok();
        } else return false;
        return true;
    }

    private int channelId(Req r) {
        int id = r.pInt(0);
        if (st.channel(id) == null) throw new Req.Fail(404, "Channel " + id + " not found");
        return id;
    }

    // ---- settings --------------------------------------------------------------------------

    private void start(Req r) {
        if (bool(st.settings, "blocked")) throw new Req.Fail(516, "The service is not available in your region.");
        Store.User u = st.user(r, false);
        JsonObject ui = st.settings.getAsJsonObject("ui");
        JsonObject support = st.settings.getAsJsonObject("support");
        r.data(obj(
                "isp", obj("playlist", r.base() + "media/isp/playlist.m3u"),
                "ui", obj("logo", img(r, str(ui, "logo")), "primaryColor", str(ui, "primaryColor"),
                        "secondaryColor", str(ui, "secondaryColor"), "splashPattern", img(r, str(ui, "splashPattern")),
                        "showPoweredBy", bool(ui, "showPoweredBy"), "posters", obj("tv_online", img(r, str(ui, "poster_tv_online"))),
                        "colorScheme", schemeJson(r, chosenScheme(r, u))),
                "support", support,
                "notifications", obj("unread", 0)));
    }

    private JsonObject scheme(int id) {
        for (JsonObject s : objects(st.data, "schemes")) if (num(s, "id", 0) == id) return s;
        return null;
    }

    private JsonObject chosenScheme(Req r, Store.User u) {
        Integer id = st.schemeChoice.get(Req.viewer(u, r));
        JsonObject s = id == null ? null : scheme(id);
        return s != null ? s : objects(st.data, "schemes").get(0);
    }

    private void schemes(Req r) {
        JsonObject chosen = chosenScheme(r, st.user(r, false));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : objects(st.data, "schemes")) {
            JsonObject o = schemeJson(r, s);
            o.addProperty("default", s == chosen);
            out.add(o);
        }
        r.data(out);
    }

    private JsonObject schemeJson(Req r, JsonObject s) {
        JsonObject o = s.deepCopy();
        for (String k : new String[]{"preview", "clip", "logo", "splash", "pattern"}) {
            if (str(s, k) != null) o.addProperty(k, img(r, str(s, k)));
        }
        return o;
    }

    // ---- channels --------------------------------------------------------------------------

    private JsonObject remote(Req r, JsonObject c) {
        int id = num(c, "id", 0);
        return obj("id", id, "name", str(c, "name"), "number", num(c, "number", id), "slug", str(c, "slug"),
                "image", img(r, "ch" + id + ".png"), "image_square", img(r, "ch" + id + "-square.png"),
                "banner", img(r, "ch" + id + "-banner.jpg"), "splash", img(r, "ch" + id + "-splash.jpg"),
                "adult", bool(c, "adult"), "search_help", str(c, "search_help", ""), "categories", list(c, "categories"),
                "archive_duration", num(c, "archive_days", 0) * Store.DAY, "is_live", true,
                "adaptech_banners_enabled", bool(c, "adaptech_banners_enabled"));
    }

    private void categories(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject cat : objects(st.data, "categories")) {
            List<Integer> channels = new ArrayList<>();
            for (JsonObject c : objects(st.data, "channels")) {
                if (Req.ints(c, "categories").contains(num(cat, "id", 0))) channels.add(num(c, "id", 0));
            }
            JsonObject o = cat.deepCopy();
            o.add("channels", Req.arr(channels));
            out.add(o);
        }
        r.data(out);
    }

    /**
     * The body is the base64 ISP playlist (or ""); channels it lists by tvg-id are granted to this
     * viewer. Each element carries both the PlaylistChannel keys (Api) and the Channel keys
     * (LormeLorApi); no ttl, since LormeLorApi reads the reply as a map of lists.
     */
    private void playlist(Req r) {
        Store.User u = st.user(r, false);
        Set<Integer> isp = new HashSet<>();
        String body = r.text();
        if (!body.isEmpty()) {
            try {
                String m3u = new String(Base64.getMimeDecoder().decode(body), StandardCharsets.UTF_8);
                Matcher m = Pattern.compile("tvg-id=\"(\\d+)\"").matcher(m3u);
                while (m.find()) isp.add(Integer.parseInt(m.group(1)));
            } catch (IllegalArgumentException ignored) {
                // a body that is not base64 grants nothing
            }
        }
        ispAccess.put(Req.viewer(u, r), isp);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : objects(st.data, "channels")) {
            int id = num(c, "id", 0);
            boolean access = st.channelAccess(u, c, isp.contains(id));
            boolean archive = num(c, "archive_days", 0) > 0;
            String message = access ? null : "Available with a subscription";
            List<JsonObject> cats = new ArrayList<>();
            for (JsonObject cat : objects(st.data, "categories")) {
                if (Req.ints(c, "categories").contains(num(cat, "id", 0))) {
                    cats.add(obj("id", num(cat, "id", 0), "order", num(cat, "order", 0), "title", str(cat, "uk")));
                }
            }
            String play = r.self() + "channels/" + id + "/play";
            Integer fav = u == null ? null : u.favourites.get(id);
            out.add(obj("id", id, "has_epg", true, "has_archive", archive, "has_access", access, "message", message,
                    "starts_at", str(c, "starts_at"), "stops_at", str(c, "stops_at"),
                    "name", str(c, "name"), "image", img(r, "ch" + id + ".png"), "imageSquare", img(r, "ch" + id + "-square.png"),
                    "splash", img(r, "ch" + id + "-splash.jpg"), "banner", img(r, "ch" + id + "-banner.jpg"),
                    "searchHelp", str(c, "search_help", ""), "url", str(c, "slug"), "startsAt", str(c, "starts_at"),
                    "stopsAt", str(c, "stops_at"), "adult", bool(c, "adult"), "hasEpg", true, "hasArchive", archive,
                    "hasAccess", access, "source", obj("name", "lormelor", "free", bool(c, "free"), "stream", obj("url", play)),
                    "number", num(c, "number", id), "favoriteOrder", fav == null ? 0 : fav, "favorite", fav != null,
                    "isLive", true, "isFree", bool(c, "free"),
                    "images", obj("light", img(r, "ch" + id + ".png"), "dark", img(r, "ch" + id + "-dark.png"), "square", img(r, "ch" + id + "-square.png")),
                    "userAvailable", access, "adaptechBannersEnabled", bool(c, "adaptech_banners_enabled"), "categories", cats));
        }
        r.json(200, obj("data", out));
    }

    /** The most watched channels (CAS plays count) among the ids sent, or among all. */
    private void topChannels(Req r) {
        List<Integer> ids = r.intList();
        if (ids.isEmpty()) ids = new ArrayList<>(st.channelViews.keySet());
        List<Integer> top = new ArrayList<>();
        for (int id : ids) if (st.channelViews.containsKey(id) && !top.contains(id)) top.add(id);
        top.sort(Comparator.comparing((Integer id) -> st.channelViews.get(id)).reversed());
        r.data(top.subList(0, Math.min(10, top.size())));
    }

    private void banners(Req r, Integer module) {
        List<JsonObject> list = objects(st.data, "banners");
        list.sort(Comparator.comparingInt(b -> num(b, "priority", 0)));
        List<JsonObject> out = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (JsonObject b : list) {
            JsonElement m = b.get("module");
            boolean vod = m != null && !m.isJsonNull();
            if (module == null ? vod : !vod || m.getAsInt() != module) continue;
            int ch = num(b, "channel", 0);
            Store.Prog p = st.channel(ch) == null ? null : st.current(st.channel(ch));
            out.add(obj("title", str(b, "title"), "description", str(b, "description"), "image", img(r, str(b, "image")),
                    "banner", img(r, str(b, "image")), "channelId", ch, "hasArchive", false,
                    "start", iso(p != null ? p.start * 1000 : now), "stop", iso(p != null ? p.stop * 1000 : now + 3_600_000),
                    "action", str(b, "action"), "button", str(b, "button"), "adult", bool(b, "adult"),
                    "ageRestriction", num(b, "age_restriction", 0), "priority", num(b, "priority", 0), "type", num(b, "type", 1)));
        }
        r.data(out);
    }

    // ---- programme guide -------------------------------------------------------------------

    JsonObject prog(Req r, Store.Prog p) {
        JsonObject ch = st.channel(p.channelId);
        return obj("id", p.id, "title", str(p.tpl, "title"), "description", str(p.tpl, "description", ""),
                "image", img(r, str(p.tpl, "image", "prog-" + p.channelId + ".jpg")), "start", iso(p.start * 1000),
                "stop", iso(p.stop * 1000), "channelId", p.channelId, "hasArchive", st.inArchive(ch, p.start));
    }

    /** For each channel asked (all when none), the previous, current and next few programmes. */
    private void lite(Req r) {
        List<Integer> ids = r.intList();
        long now = Instant.now().getEpochSecond();
        Map<String, List<JsonObject>> out = new LinkedHashMap<>();
        for (JsonObject c : objects(st.data, "channels")) {
            int id = num(c, "id", 0);
            if (!ids.isEmpty() && !ids.contains(id)) continue;
            List<JsonObject> progs = new ArrayList<>();
            for (Store.Prog p : st.programmes(c, now - 3 * 3600, now + 6 * 3600)) progs.add(prog(r, p));
            out.put(String.valueOf(id), progs);
        }
        r.data(out);
    }

    /** The channel's guide from the start of its archive (at least a day back) to a day ahead. */
    private void full(Req r) {
        JsonObject c = st.channel(channelId(r));
        long now = Instant.now().getEpochSecond();
        long from = now - Math.max(1, num(c, "archive_days", 0)) * Store.DAY;
        List<JsonObject> out = new ArrayList<>();
        for (Store.Prog p : st.programmes(c, from, now + Store.DAY)) out.add(prog(r, p));
        r.data(out);
    }

    private void additional(Req r) {
        Store.Prog p = st.programme(r.pLong(1));
        if (p == null || p.channelId != r.pInt(0)) throw new Req.Fail(404, "Programme not found");
        JsonObject t = p.tpl;
        r.data(obj("year", str(t, "year"), "country", str(t, "country"), "poster", img(r, str(t, "image", "prog-" + p.channelId + ".jpg")),
                "backdrop", img(r, "prog-" + p.channelId + "-backdrop.jpg"), "vote_average", t.has("vote") ? t.get("vote").getAsFloat() : null,
                "vote_count", t.has("vote") ? 100 + p.channelId : null));
    }

    private void info(Req r) {
        JsonObject c = st.channel(channelId(r));
        Store.Prog p = st.current(c);
        r.json(200, obj("data", obj("title", p != null ? str(p.tpl, "title") : str(c, "name"), "provider", "backend stand-in",
                "program_id", p != null ? p.id : null, "stream_id", num(c, "id", 0), "tracks", List.of(
                        obj("codec", "h264", "track_id", "v1", "content", "video", "bitrate", 3_000_000, "width", 1280, "height", 720,
                                "fps", 25, "avg_fps", 25.0, "profile", "High", "level", "4.0", "is_progressive", true),
                        obj("codec", "aac", "track_id", "a1", "content", "audio", "bitrate", 128_000, "channels", 2,
                                "language", "ukr", "sample_rate", 48_000),
                        obj("codec", "aac", "track_id", "a2", "content", "audio", "bitrate", 128_000, "channels", 2,
                                "language", "eng", "sample_rate", 48_000)))));
    }

    // ---- CAS -------------------------------------------------------------------------------

    private static JsonObject casError(String type, String title, String message) {
        return obj("t", type, "h", title, "m", message);
    }

    /**
     * CAS play: checks the token, the device limit, access and the archive window, then answers
     * p (the HLS URL on this server), c.l/c.i (tick URL and period) and il (live or not).
     */
    private void play(Req r) {
        int id = channelId(r);
        JsonObject c = st.channel(id);
        Store.User u = st.user(r, false);
        if (r.bearer() != null && u == null) {
            r.json(401, obj("status_code", 401, "message", "Session expired",
                    "e", casError("TOKEN_EXPIRED", "Session expired", "Please sign in again.")));
            return;
        }
        if (u != null && st.overDeviceLimit(u, st.session(r).device)) {
            r.json(432, obj("status_code", 432, "message", "Too many devices",
                    "e", casError("TOO_MANY_DEVICES", "Too many devices", "The limit is " + num(st.settings, "device_limit", 10) + " devices.")));
            return;
        }
        Set<Integer> isp = ispAccess.getOrDefault(Req.viewer(u, r), Set.of());
        if (!st.channelAccess(u, c, isp.contains(id))) {
            r.json(200, obj("e", u == null ? casError("3", "Sign in", "Sign in and subscribe to watch " + str(c, "name") + ".")
                    : casError("4", "Subscription needed", str(c, "name") + " is not in your plan.")));
            return;
        }
        Long utc = r.seg.length > 3 ? r.pLong(1) : null;
        if (utc != null && !st.inArchive(c, utc)) {
            r.json(200, obj("e", casError("5", "Not available", "This part of the programme is not in the archive.")));
            return;
        }
        String sid = st.hex(8);
        st.casSessions.put(sid, obj("channel", id, "user", u == null ? null : u.id, "started", iso(System.currentTimeMillis()), "ticks", 0));
        st.channelViews.merge(id, 1, Integer::sum);
        String stream = utc == null ? r.base() + "media/live/" + id + ".m3u8" : r.base() + "media/archive/" + id + "/" + utc + ".m3u8";
        r.json(200, obj("p", stream, "c", obj("l", r.self() + "cas/tick/" + sid, "i", num(st.settings, "channel_tick_seconds", 60)),
                "il", utc == null));
    }

    // ---- popups ----------------------------------------------------------------------------

    private JsonObject popup(int id) {
        for (JsonObject p : objects(st.data, "popups")) if (num(p, "id", 0) == id) return p;
        throw new Req.Fail(404, "Popup " + id + " not found");
    }

    /** Popups this viewer has not closed and has not seen max_views times (0 = no limit). */
    private List<JsonObject> popups(Req r, String section) {
        String viewer = Req.viewer(st.user(r, false), r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : objects(st.data, "popups")) {
            String key = viewer + "/" + p.get("id");
            int max = num(p, "max_views", 0);
            if (st.popupViews.containsKey(key + "/closed") || (max > 0 && st.popupViews.getOrDefault(key, 0) >= max)) continue;
            if (section != null && !section.equals(str(p, "section"))) continue;
            JsonObject o = p.deepCopy();
            o.remove("max_views");
            o.addProperty("image", img(r, str(p, "image")));
            out.add(o);
        }
        return out;
    }

    private void chains(Req r) {
        List<String> sections = new ArrayList<>();
        for (JsonObject p : objects(st.data, "popups")) if (!sections.contains(str(p, "section"))) sections.add(str(p, "section"));
        List<JsonObject> out = new ArrayList<>();
        for (String s : sections) {
            List<JsonObject> list = popups(r, s);
            if (!list.isEmpty()) out.add(obj("section", s, "popups", list));
        }
        r.data(out);
    }
}

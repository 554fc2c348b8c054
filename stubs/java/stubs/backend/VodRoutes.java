/*
 * Stand-in for the app's backend (not the real server): the VOD host — configuration, main,
 * modules, digest, collections, categories with filters and sorting, search, video details,
 * series seasons, persons, streams and trailers, favourites, likes, watch history, purchases
 * and catch-up programmes. Every reply uses the union envelope {"code":200,"result":"ok","data",…}.
 */
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import static stubs.backend.Req.bool;
import static stubs.backend.Req.iso;
import static stubs.backend.Req.list;
import static stubs.backend.Req.lng;
import static stubs.backend.Req.num;
import static stubs.backend.Req.obj;
import static stubs.backend.Req.objects;
import static stubs.backend.Req.str;
import static stubs.backend.Store.img;

final class VodRoutes {

    private final Store st;

    VodRoutes(Store st) {
        this.st = st;
    }

    boolean handle(Req r) {
        Store.User u = st.user(r, false);
        if (r.is("GET", "configuration")) configuration(r, u);
        else if (r.is("GET", "consent")) r.vod(new JsonObject());
        else if (r.is("GET", "main")) {
            List<JsonObject> out = new ArrayList<>();
            for (int id : Req.ints(st.vodData, "main")) out.add(collectionJson(r, u, collection(id), 0, 20));
            r.vod(obj("collections", out));
        } else if (r.is("GET", "module")) r.vod(moduleJson(r, u, module(r.qInt("id", 0)), true));
        else if (r.is("GET", "digest")) {
            JsonObject m = module(r.qInt("id", 0));
            List<JsonObject> vids = new ArrayList<>();
            for (JsonObject v : objects(st.vodData, "videos")) if (Req.ints(v, "modules").contains(num(m, "id", 0))) vids.add(v);
            vids.sort(Comparator.comparingInt((JsonObject v) -> num(v, "year", 0)).reversed());
            r.vod(obj("moduleId", num(m, "id", 0), "video", page(r, u, vids, 0, 10)));
        } else if (r.is("GET", "collection")) {
            JsonObject c = r.q("slug") != null ? collectionBySlug(r.q("slug")) : collection(r.qInt("id", 0));
            r.vod(collectionJson(r, u, c, r.qInt("offset", 0), r.qInt("limit", 20)));
        } else if (r.is("GET", "category")) category(r, u);
        else if (r.is("GET", "filter")) filters(r);
        else if (r.is("GET", "favorites")) {
            Store.User me = st.need(r);
            List<JsonObject> vids = new ArrayList<>();
            for (long id : me.vodFavourites) vids.add(st.video(id));
            r.vod(page(r, me, vids, r.qInt("offset", 0), r.qInt("limit", 100)));
        } else if (r.is("PUT", "favorites")) {
            Store.User me = st.need(r);
            long id = lng(st.video(r.qLong("id", 0)), "id", 0);
            if (!me.vodFavourites.contains(id)) me.vodFavourites.add(0, id);
            r.vod(null);
        } else if (r.is("DELETE", "favorites")) {
            st.need(r).vodFavourites.remove(Long.valueOf(r.qLong("id", 0)));
            r.vod(null);
        } else if (r.is("PUT", "rating") || r.is("DELETE", "rating")) {
            Store.User me = st.need(r);
            st.video(r.qLong("id", 0));
            me.votes.put(r.qLong("id", 0), r.method.equals("PUT") ? 1 : -1);
            r.vod(null);
        } else if (r.is("GET", "history")) history(r);
        else if (r.is("DELETE", "history")) {
            Store.User me = st.need(r);
            if (r.q("id") == null) me.history.clear();
            else me.history.remove(r.qLong("id", 0));
            r.vod(new JsonObject());
        } else if (r.is("GET", "stats")) {
            Store.User me = st.need(r);
            long id = r.qLong("id", 0);
            if (!"true".equals(r.q("catchup"))) {
                me.history.remove(id);
                me.history.put(id, (int) r.qLong("duration", 0));
            }
            r.vod(null);
        } else if (r.is("GET", "purchased")) {
            Store.User me = st.need(r);
            List<JsonObject> vids = new ArrayList<>();
            for (Map.Entry<Long, Long> e : me.rentals.entrySet()) {
                if (e.getValue() > System.currentTimeMillis()) vids.add(st.video(e.getKey()));
            }
            r.vod(page(r, me, vids, r.qInt("offset", 0), r.qInt("limit", 100)));
        } else if (r.is("GET", "search")) search(r, u);
        else if (r.is("GET", "video")) r.vod(videoJson(r, u, st.video(r.qLong("id", 0)), true));
        else if (r.is("GET", "program")) {
            Store.Prog p = st.programme(r.qLong("id", 0));
            if (p == null) throw new Req.Fail(404, "Programme not found");
            r.vod(catchupJson(r, u, p));
        } else if (r.is("GET", "episodes")) {
            for (JsonObject v : objects(st.vodData, "videos")) {
                for (JsonObject s : objects(v, "seasons")) if (lng(s, "id", 0) == r.qLong("id", 0)) {
                    r.vod(seasonJson(r, u, s));
                    return true;
                }
            }
            throw new Req.Fail(404, "Season not found");
        } else if (r.is("GET", "people")) person(r, u);
        else if (r.is("GET", "stream")) stream(r, u, "true".equals(r.q("trailer")));
        else if (r.is("GET", "trailer")) stream(r, u, true);
        else return false;
        return true;
    }

    // ---- lookups ---------------------------------------------------------------------------

    private JsonObject find(String listKey, String key, String value) {
        for (JsonObject o : objects(st.vodData, listKey)) if (value.equals(str(o, key))) return o;
        throw new Req.Fail(404, "Not found: " + listKey + " " + value);
    }

    private JsonObject collection(int id) {
        return find("collections", "id", String.valueOf(id));
    }

    private JsonObject collectionBySlug(String slug) {
        return find("collections", "slug", slug);
    }

    private JsonObject module(int id) {
        return find("modules", "id", String.valueOf(id));
    }

    private JsonObject categoryData(int id) {
        return find("categories", "id", String.valueOf(id));
    }

    private List<JsonObject> videos(List<Integer> ids) {
        List<JsonObject> out = new ArrayList<>();
        for (int id : ids) out.add(st.video(id));
        return out;
    }

    private static JsonObject image(Req r, String key) {
        return obj("big", img(r, key + "-big.jpg"), "fullscreen", img(r, key + "-full.jpg"), "original", img(r, key + "-orig.jpg"),
                "small", img(r, key + "-small.jpg"), "wide", img(r, key + "-wide.jpg"));
    }

    private static String key(String title) {
        return title.toLowerCase().replaceAll("[^\\p{L}\\p{N}]+", "-");
    }

    // ---- JSON ------------------------------------------------------------------------------

    private JsonObject page(Req r, Store.User u, List<JsonObject> vids, int offset, int limit) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = Math.max(0, offset); i < vids.size() && list.size() < limit; i++) list.add(videoJson(r, u, vids.get(i), false));
        return obj("limit", limit, "list", list, "total", vids.size());
    }

    private int watched(Store.User u, long id) {
        return u == null ? 0 : u.history.getOrDefault(id, 0);
    }

    /** In progress: past 5 % and before 90 % of the duration. */
    private static boolean inProgress(int watched, int duration) {
        return duration > 0 && watched > duration * 0.05 && watched < duration * 0.9;
    }

    JsonObject videoJson(Req r, Store.User u, JsonObject v, boolean full) {
        long id = lng(v, "id", 0);
        String access = str(v, "access", "free");
        boolean available = st.videoAvailable(u, v);
        int votes = 0, likes = 0, dislikes = 0;
        for (Store.User x : st.users.values()) {
            int vote = x.votes.getOrDefault(id, 0);
            if (vote > 0) likes++;
            if (vote < 0) dislikes++;
        }
        if (u != null) votes = u.votes.getOrDefault(id, 0);
        int duration = num(v, "duration", 0);
        List<String> genres = new ArrayList<>();
        for (JsonElement g : list(v, "genres")) genres.add(g.getAsString());
        List<String> countries = new ArrayList<>();
        for (JsonElement c : list(v, "countries")) countries.add(c.getAsString());
        List<Integer> cats = Req.ints(v, "categories");
        String age = str(v, "age", "0+");
        List<JsonObject> prices = new ArrayList<>();
        for (JsonObject p : objects(v, "prices")) {
            prices.add(obj("type", "tvod", "title", str(p, "title"), "descr", str(p, "title"), "period", num(p, "hours", 48),
                    "price", str(p, "price"), "special", null, "currency", str(st.settings, "currency", "UAH"),
                    "quality", str(p, "quality", "HD"), "bitrate", num(p, "bitrate", 4000), "google_id", str(p, "google_id"),
                    "order", obj("movie_id", id, "price_id", num(p, "id", 0)), "can_buy", true));
        }
        Long until = u == null ? null : u.rentals.get(id);
        JsonObject o = obj("id", id, "title", str(v, "title"), "original", str(v, "original"), "image", image(r, "v" + id),
                "poster", img(r, "v" + id + "-poster.jpg"), "slug", str(v, "slug"),
                "category", cats.isEmpty() ? null : str(categoryData(cats.get(0)), "title"),
                "genre", String.join(", ", genres), "country", String.join(", ", countries), "year", str(v, "year", ""),
                "age", age, "adult", age.startsWith("18"), "serial", bool(v, "serial"), "delivery", access,
                "is_buy", "tvod".equals(access) && available, "show_badge", !"free".equals(access), "duration", duration,
                "audio", list(v, "audios").isEmpty() ? null : list(v, "audios").get(0).getAsString(), "audios", list(v, "audios"),
                "vote", votes, "like", lng(v, "likes", 0) + likes, "dislike", lng(v, "dislikes", 0) + dislikes,
                "imdb_rating", str(v, "imdb", ""), "kinopoisk_rating", str(v, "kinopoisk", ""), "quality", str(v, "quality"),
                "story", str(v, "story"), "vod", "tvod".equals(access) ? "tvod" : "vod", "available", available,
                "favorite", u != null && u.vodFavourites.contains(id), "trailer", bool(v, "trailer"),
                "source", str(v, "source", "megogo"),
                "copyright", obj("image", obj("src", "", "show", false), "text", obj("str", "", "show", false),
                        "url", obj("link", null, "show", false)),
                "screenshots", List.of(img(r, "v" + id + "-shot1.jpg")),
                "badges", obj("available", available, "label", str(v, "quality") == null ? List.of() : List.of(str(v, "quality")),
                        "delivery", obj("text", access, "prefix", "", "suffix", "", "show", !available),
                        "price", prices.isEmpty() ? null : str(objects(v, "prices").get(0), "price"),
                        "period", until == null ? null : iso(until),
                        "require", switch (access) {
                            case "subscription" -> "basic";
                            case "tvod" -> "purchase";
                            default -> "none";
                        }),
                "watched", watched(u, id), "continue", inProgress(watched(u, id), duration), "show_icon", !"free".equals(access));
        if (full) {
            List<JsonObject> people = new ArrayList<>();
            for (int pid : Req.ints(v, "people")) people.add(personJson(r, find("people", "id", String.valueOf(pid)), null, false));
            o.add("people", Req.arr(people));
            List<JsonObject> recommended = new ArrayList<>();
            for (JsonObject other : objects(st.vodData, "videos")) {
                if (lng(other, "id", 0) != id && !java.util.Collections.disjoint(Req.ints(other, "categories"), cats)) {
                    recommended.add(videoJson(r, u, other, false));
                }
            }
            o.add("recommended", Req.arr(recommended));
            if (!prices.isEmpty()) {
                List<JsonObject> google = new ArrayList<>();
                for (JsonObject p : prices) if (str(p, "google_id") != null) google.add(p);
                o.add("purchase", obj("card", obj("title", "Card", "prices", prices),
                        "google_play", google.isEmpty() ? null : obj("title", "Google Play", "prices", google)));
            }
            if (bool(v, "serial")) {
                List<JsonObject> seasons = new ArrayList<>();
                for (JsonObject s : objects(v, "seasons")) seasons.add(seasonJson(r, u, s));
                o.add("episodes", Req.arr(seasons));
            }
        }
        return o;
    }

    private JsonObject seasonJson(Req r, Store.User u, JsonObject s) {
        List<JsonObject> eps = new ArrayList<>();
        for (JsonObject e : objects(s, "episodes")) {
            long id = lng(e, "id", 0);
            int duration = num(e, "duration", 0);
            eps.add(obj("id", id, "title", str(e, "title"), "image", image(r, "e" + id), "duration", duration,
                    "watched", watched(u, id), "continue", inProgress(watched(u, id), duration)));
        }
        return obj("id", lng(s, "id", 0), "title", str(s, "title"), "video", obj("list", eps, "total", eps.size()));
    }

    /** A catch-up programme as a Video: channel, utc (start) and duration build its play URL. */
    private JsonObject catchupJson(Req r, Store.User u, Store.Prog p) {
        JsonObject ch = st.channel(p.channelId);
        return obj("id", p.id, "channel", p.channelId, "utc", p.start, "title", str(p.tpl, "title"),
                "image", image(r, "prog-" + p.channelId), "poster", img(r, "prog-" + p.channelId + ".jpg"), "slug", "catchup-" + p.id,
                "year", str(p.tpl, "year", ""), "age", bool(ch, "adult") ? "18+" : "0+", "adult", bool(ch, "adult"), "serial", false,
                "delivery", "catchup", "duration", (int) (p.stop - p.start), "imdb_rating", "", "kinopoisk_rating", "",
                "story", str(p.tpl, "description"), "available", st.inArchive(ch, p.start) && st.channelAccess(u, ch, false),
                "source", "catchup", "copyright", obj("image", obj("src", "", "show", false), "text", obj("str", "", "show", false),
                        "url", obj("link", null, "show", false)), "watched", 0, "continue", false);
    }

    private JsonObject personJson(Req r, JsonObject p, Store.User u, boolean full) {
        long id = lng(p, "id", 0);
        List<JsonObject> films = new ArrayList<>();
        if (full) {
            for (JsonObject v : objects(st.vodData, "videos")) if (Req.ints(v, "people").contains((int) id)) films.add(videoJson(r, u, v, false));
        }
        return obj("id", id, "name", str(p, "name"), "original", str(p, "original", str(p, "name")),
                "photo", obj("big", img(r, "p" + id + "-big.jpg"), "original", img(r, "p" + id + "-orig.jpg"), "small", img(r, "p" + id + "-small.jpg")),
                "slug", key(str(p, "name")), "type", str(p, "type"), "story", str(p, "story"), "filmography", films, "career", str(p, "career"));
    }

    private JsonObject posterJson(Req r, String key) {
        return obj("horizontal", image(r, key + "-h"), "vertical", image(r, key + "-v"), "src", null, "show_title", true,
                "wide", img(r, key + "-wide.jpg"));
    }

    /** A collection of videos (type "vod", its videos' content type, which the app stamps on them; filtered and paged) or of collections (type "collection"). */
    private JsonObject collectionJson(Req r, Store.User u, JsonObject c, int offset, int limit) {
        int id = num(c, "id", 0);
        String type = str(c, "type", "vod");
        JsonObject o = obj("id", id, "slug", str(c, "slug"), "title", str(c, "title"), "type", type, "ttl", 3600,
                "poster", posterJson(r, "col" + id), "backdrop", img(r, "col" + id + "-backdrop.jpg"));
        if (type.equals("collection")) {
            List<JsonObject> subs = new ArrayList<>();
            for (int sub : Req.ints(c, "collections")) {
                JsonObject s = collection(sub);
                subs.add(obj("id", sub, "title", str(s, "title"), "slug", str(s, "slug"), "poster", posterJson(r, "col" + sub),
                        "backdrop", img(r, "col" + sub + "-backdrop.jpg"), "type", str(s, "type", "vod"),
                        "count", String.valueOf(list(s, "videos").size()), "ttl", 3600));
            }
            o.add("collections", Req.arr(subs));
        } else {
            o.add("video", page(r, u, filter(r, videos(Req.ints(c, "videos"))), offset, limit));
        }
        return o;
    }

    private JsonObject moduleJson(Req r, Store.User u, JsonObject m, boolean full) {
        int id = num(m, "id", 0);
        List<JsonObject> cats = new ArrayList<>();
        for (int c : Req.ints(m, "categories")) {
            JsonObject cat = categoryData(c);
            cats.add(obj("id", c, "slug", str(cat, "slug"), "title", str(cat, "title"), "type", "category",
                    "poster", posterJson(r, "cat" + c)));
        }
        List<JsonObject> cols = new ArrayList<>();
        for (int c : Req.ints(m, "collections")) {
            cols.add(full ? collectionJson(r, u, collection(c), 0, 20)
                    : obj("id", c, "slug", str(collection(c), "slug"), "title", str(collection(c), "title"), "type", str(collection(c), "type", "vod")));
        }
        return obj("id", id, "slug", str(m, "slug"), "title", str(m, "title"), "categories", cats, "collections", cols,
                "poster", img(r, str(m, "poster")), "images", obj("x2", img(r, "module-" + id + "@2x.jpg")));
    }

    // ---- endpoints -------------------------------------------------------------------------

    private void configuration(Req r, Store.User u) {
        List<JsonObject> cats = new ArrayList<>();
        for (JsonObject c : objects(st.vodData, "categories")) {
            int count = 0;
            for (JsonObject v : objects(st.vodData, "videos")) if (Req.ints(v, "categories").contains(num(c, "id", 0))) count++;
            cats.add(obj("id", num(c, "id", 0), "slug", str(c, "slug"), "title", str(c, "title"),
                    "video", obj("limit", 0, "list", List.of(), "total", count), "poster", obj("wide", img(r, "cat" + c.get("id") + "-wide.jpg"))));
        }
        List<JsonObject> modules = new ArrayList<>();
        for (JsonObject m : objects(st.vodData, "modules")) modules.add(moduleJson(r, u, m, false));
        JsonObject user = null;
        if (u != null) {
            long until = System.currentTimeMillis();
            for (Store.Sub s : st.activeSubs(u)) if (bool(st.plan(s.planId), "vod")) until = Math.max(until, s.expires);
            user = obj("id", u.id, "uid", u.id, "operator", "lormelor", "paid", obj("status", st.vodSubscription(u), "expires", iso(until)),
                    "register", iso(u.trialStartedAt), "login", iso(System.currentTimeMillis()));
        }
        r.vod(obj("categories", cats, "modules", modules, "user", user, "cache", 3600, "ttl", 3600,
                "peoples", list(st.vodData, "person_types"), "stats", 60, "ages", list(st.vodData, "ages"),
                "consents", List.of(obj("is_main", true, "is_module", false, "module_id", 0, "show_consent", false, "age_restriction", 18))));
    }

    /** Keeps videos matching the genre/country/year/audio filters (comma lists), then sorts. */
    private List<JsonObject> filter(Req r, List<JsonObject> vids) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : vids) {
            if (matches(r.q("genre"), list(v, "genres")) && matches(r.q("country"), list(v, "countries"))
                    && matches(r.q("audio"), list(v, "audios"))
                    && (r.q("year") == null || Arrays.asList(r.q("year").split(",")).contains(str(v, "year", "")))) {
                out.add(v);
            }
        }
        String sort = r.q("sort");
        Comparator<JsonObject> cmp = null;
        if ("year".equals(sort)) cmp = Comparator.comparingInt(v -> num(v, "year", 0));
        else if ("title".equals(sort)) cmp = Comparator.comparing(v -> str(v, "title"));
        else if ("like".equals(sort)) cmp = Comparator.comparingLong(v -> lng(v, "likes", 0));
        else if ("imdb".equals(sort)) cmp = Comparator.comparingDouble(v -> Double.parseDouble(str(v, "imdb", "0")));
        if (cmp != null) out.sort("asc".equals(r.q("order")) ? cmp : cmp.reversed());
        return out;
    }

    private static boolean matches(String wanted, Iterable<JsonElement> values) {
        if (wanted == null) return true;
        for (JsonElement e : values) if (Arrays.asList(wanted.split(",")).contains(key(e.getAsString()))) return true;
        return false;
    }

    /** A category's videos; a collection's id (the app opens a collection on its category screen) gives the collection's. */
    private void category(Req r, Store.User u) {
        JsonObject c;
        List<JsonObject> vids = new ArrayList<>();
        try {
            c = categoryData(r.qInt("id", 0));
            for (JsonObject v : objects(st.vodData, "videos")) if (Req.ints(v, "categories").contains(num(c, "id", 0))) vids.add(v);
        } catch (Req.Fail notACategory) {
            c = collection(r.qInt("id", 0));
            vids.addAll(videos(Req.ints(c, "videos")));
        }
        r.vod(obj("id", num(c, "id", 0), "slug", str(c, "slug"), "title", str(c, "title"),
                "video", page(r, u, filter(r, vids), r.qInt("offset", 0), r.qInt("limit", 20)),
                "poster", obj("wide", img(r, "cat" + c.get("id") + "-wide.jpg"))));
    }

    /** Filter values each category and collection really has, from its videos. */
    private void filters(Req r) {
        List<JsonObject> cats = new ArrayList<>();
        for (JsonObject c : objects(st.vodData, "categories")) {
            List<JsonObject> vids = new ArrayList<>();
            for (JsonObject v : objects(st.vodData, "videos")) if (Req.ints(v, "categories").contains(num(c, "id", 0))) vids.add(v);
            cats.add(obj("id", num(c, "id", 0), "available", available(vids)));
        }
        List<JsonObject> cols = new ArrayList<>();
        for (JsonObject c : objects(st.vodData, "collections")) {
            if (!"collection".equals(str(c, "type"))) cols.add(obj("id", num(c, "id", 0), "available", available(videos(Req.ints(c, "videos")))));
        }
        r.vod(obj("categories", cats, "collections", cols, "ttl", 3600));
    }

    private JsonObject available(List<JsonObject> vids) {
        Map<String, TreeSet<String>> values = new LinkedHashMap<>();
        TreeSet<Integer> years = new TreeSet<>(Comparator.reverseOrder());
        boolean adult = false;
        for (JsonObject v : vids) {
            for (String k : new String[]{"genres", "countries", "audios"}) {
                for (JsonElement e : list(v, k)) values.computeIfAbsent(k, x -> new TreeSet<>()).add(e.getAsString());
            }
            years.add(num(v, "year", 0));
            adult |= str(v, "age", "").startsWith("18");
        }
        return obj("genre", values(values.get("genres")), "country", values(values.get("countries")), "year", years,
                "audio", values(values.get("audios")), "subtitle", List.of(),
                "typhlo", obj("available", false, "title", "Audio description"), "sign", obj("available", false, "title", "Sign language"),
                "adult", obj("available", adult, "title", "18+"),
                "sorting", obj("sort", List.of(obj("key", "date", "title", "By date"), obj("key", "year", "title", "By year"),
                                obj("key", "like", "title", "By likes"), obj("key", "title", "By title"), obj("key", "imdb", "title", "By IMDb")),
                        "order", List.of(obj("key", "desc", "title", "Descending"), obj("key", "asc", "title", "Ascending"))));
    }

    private static List<JsonObject> values(TreeSet<String> set) {
        List<JsonObject> out = new ArrayList<>();
        if (set != null) for (String s : set) out.add(obj("key", key(s), "title", s));
        return out;
    }

    /** history?list=continue keeps videos in progress; any other list gives all, latest first. */
    private void history(Req r) {
        Store.User u = st.need(r);
        List<Long> ids = new ArrayList<>(u.history.keySet());
        java.util.Collections.reverse(ids);
        List<JsonObject> vids = new ArrayList<>();
        for (long id : ids) {
            JsonObject[] ep = st.episode(id);
            JsonObject v = ep != null ? ep[0] : st.video(id);
            int duration = ep != null ? num(ep[2], "duration", 0) : num(v, "duration", 0);
            if (vids.contains(v)) continue;
            if ("continue".equals(r.q("list")) && !inProgress(u.history.get(id), duration)) continue;
            if (r.q("module") != null && !Req.ints(v, "modules").contains(r.qInt("module", 0))) continue;
            vids.add(v);
        }
        r.vod(page(r, u, vids, r.qInt("offset", 0), r.qInt("limit", 20)));
    }

    private void search(Req r, Store.User u) {
        String q = r.q("query") == null ? "" : r.q("query").toLowerCase();
        int offset = r.qInt("offset", 0), limit = r.qInt("limit", 30);
        List<JsonObject> vids = new ArrayList<>();
        for (JsonObject v : objects(st.vodData, "videos")) {
            if (!q.isEmpty() && (str(v, "title").toLowerCase().contains(q) || str(v, "original", "").toLowerCase().contains(q))) vids.add(v);
        }
        List<JsonObject> people = new ArrayList<>();
        for (JsonObject p : objects(st.vodData, "people")) {
            if (!q.isEmpty() && str(p, "name").toLowerCase().contains(q)) people.add(personJson(r, p, u, false));
        }
        List<JsonObject> catchup = new ArrayList<>();
        long now = Instant.now().getEpochSecond();
        for (JsonObject ch : objects(st.data, "channels")) {
            for (Store.Prog p : st.programmes(ch, now - num(ch, "archive_days", 0) * Store.DAY, now)) {
                if (!q.isEmpty() && st.inArchive(ch, p.start) && str(p.tpl, "title").toLowerCase().contains(q) && catchup.size() < limit) {
                    catchup.add(catchupJson(r, u, p));
                }
            }
        }
        r.vod(obj("video", page(r, u, vids, offset, limit), "catchup", obj("limit", limit, "list", catchup, "total", catchup.size()),
                "people", obj("limit", limit, "list", people, "total", people.size()), "ttl", 600));
    }

    private void person(Req r, Store.User u) {
        r.vod(personJson(r, find("people", "id", String.valueOf(r.qLong("id", 0))), u, true));
    }

    /**
     * A video's or an episode's HLS stream on this server. Trailers are open to all; otherwise
     * anonymous viewers get 401 and viewers without access 403. Starting a stream enters history.
     */
    private void stream(Req r, Store.User u, boolean trailer) {
        long id = r.qLong("id", 0);
        JsonObject[] ep = st.episode(id);
        JsonObject v = ep != null ? ep[0] : st.video(id);
        int duration = ep != null ? num(ep[2], "duration", 0) : num(v, "duration", 0);
        if (trailer) {
            if (!bool(v, "trailer")) throw new Req.Fail(404, "This video has no trailer");
            duration = 120;
        } else if (!st.videoAvailable(u, v)) {
            if (u == null) throw new Req.Fail(401, "Sign in to watch this video.");
            throw new Req.Fail(403, "tvod".equals(str(v, "access")) ? "Buy or rent this video to watch it." : "Your plan does not include this video.");
        }
        int start = 0;
        if (!trailer && u != null) {
            start = u.history.getOrDefault(id, 0);
            u.history.remove(id);
            u.history.put(id, start);
            if (!inProgress(start, duration)) start = 0;
        }
        String url = r.base() + "media/vod/" + id + (trailer ? "-trailer" : "") + ".m3u8?duration=" + duration;
        List<JsonObject> audio = new ArrayList<>();
        for (JsonElement a : list(v, "audios")) {
            audio.add(obj("lang_code", a.getAsString(), "name_original", a.getAsString(), "name_display", a.getAsString().toUpperCase(),
                    "require_subtitles", false, "is_active", audio.isEmpty()));
        }
        r.vod(obj("id", id, "stream", url, "license", null, "type", "hls", "duration", duration, "start", start,
                "bitrates", List.of(obj("bitrate", 1500, "stream", url + "&q=sd"), obj("bitrate", 4000, "stream", url + "&q=hd")),
                "audio", audio, "subtitle", List.of()));
    }
}

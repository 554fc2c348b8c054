/*
 * Stand-in for the app's backend (not the real server). It serves, from memory seeded by
 * stubs/backend-data.json, the endpoints the app's code calls, on 127.0.0.1 only.
 *
 * Paths on the one server (point the app's base URLs at them):
 *   /api/…       Api (ua.lormelor.common.remote.Api)          — base URL http://127.0.0.1:PORT/api/
 *   /lormelor/…  LormeLorApi (ua.lormelor.common.network)     — base URL http://127.0.0.1:PORT/lormelor/
 *   /vod/…       VodApi (ua.lormelor.common.network.VodApi)  — base URL http://127.0.0.1:PORT/vod/
 *   /auth/code/new                LormeLorApi.getCode, whose path is root-relative
 *   /channels/{id}/play…, /channels/{id}/dump   CAS play URLs and dumps also work at the root
 *   /pay/{orderId}                web pay page: visiting it pays the order
 *   /order/tvod/{movieId}/pay/{orderId}         TVOD pay page (QR/browser): visiting it pays
 *   /media/…      HLS playlists and TS segments, images (PNG), the ISP playlist
 *   /             connectivity probe ("OK")
 * /api/ and /lormelor/ serve the same routes (their paths do not clash); anything outside the
 * prefixes goes to those routes too.
 * The app, run with -Dlormelor.backend=http://127.0.0.1:PORT, sends what it addresses to one of its
 * fixed hosts as /HOST/…: each host is served as the prefix of its interface (HOSTS).
 */
package stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static stubs.backend.Req.obj;
import static stubs.backend.Req.str;

public final class BackendServer {

    static final String HOST = "127.0.0.1";
    private static final Map<String, String> HOSTS = Map.of("api.streaming.example", "api",
            "vod.streaming.example", "vod", "api.tvapp.example", "lormelor", "api.tv-portal.example", "",
            "static.streaming.example", "");
    private static final int SEGMENT_SECONDS = 6;

    private final HttpServer server;
    private final ExecutorService pool;
    private final Store store;
    private final AuthRoutes auth;
    private final TvRoutes tv;
    private final ShopRoutes shop;
    private final VodRoutes vod;
    private final byte[] segment;
    private volatile boolean verbose = Boolean.getBoolean("stubs.log");

    private BackendServer(int port, Path data) throws IOException {
        try {
            store = new Store(data);
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("Cannot read backend data " + data.toAbsolutePath() + ": " + e.getMessage(), e);
        }
        auth = new AuthRoutes(store);
        tv = new TvRoutes(store);
        shop = new ShopRoutes(store);
        vod = new VodRoutes(store);
        segment = videoTs();
        server = HttpServer.create(new InetSocketAddress(HOST, port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free port), data from -Dstubs.data or stubs/backend-data.json. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port, Path.of(System.getProperty("stubs.data", "stubs/backend-data.json")));
    }

    /** e.g. http://127.0.0.1:8080/ — the app's base URLs are this plus api/, vod/, lormelor/. */
    public String baseUrl() {
        return "http://" + HOST + ":" + port() + "/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** For tests: the last SMS code sent to this phone (any purpose), or null. */
    public String smsCode(String phone) {
        synchronized (store) {
            Store.Sms last = null;
            for (var e : store.sms.entrySet()) {
                if (e.getKey().startsWith(Store.digits(phone) + "/") && (last == null || e.getValue().sent >= last.sent)) last = e.getValue();
            }
            return last == null ? null : last.code;
        }
    }

    /** For tests: confirms a QR login code as the user with this phone or e-mail (what the confirm call does). */
    public boolean confirmQr(String code, String login) {
        synchronized (store) {
            return auth.confirm(code, login);
        }
    }

    /** For tests: the playback dump lines the server holds for this channel (the last 200). */
    public List<String> dumps(int channelId) {
        synchronized (store) {
            return new ArrayList<>(store.dumps.getOrDefault(channelId, List.of()));
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer s = start(port);
        s.verbose = true;
        System.out.println("Backend stand-in listening on " + s.baseUrl()
                + " (Api: " + s.baseUrl() + "api/, VodApi: " + s.baseUrl() + "vod/, LormeLorApi: " + s.baseUrl() + "lormelor/)");
    }

    // ---- dispatch --------------------------------------------------------------------------

    private void handle(HttpExchange ex) {
        String raw = ex.getRequestURI().getRawPath();
        String path = raw.replaceAll("^/+", "").replaceAll("/+$", "");
        String host = path.contains("/") ? path.substring(0, path.indexOf('/')) : path;
        if (HOSTS.containsKey(host)) {
            String rest = path.substring(host.length()).replaceAll("^/+", "");
            path = HOSTS.get(host).isEmpty() ? rest : HOSTS.get(host) + "/" + rest;
        }
        String first = path.contains("/") ? path.substring(0, path.indexOf('/')) : path;
        String prefix = "";
        if (Arrays.asList("api", "lormelor", "vod", "media").contains(first)) {
            prefix = first;
            path = path.substring(first.length()).replaceAll("^/+", "");
        }
        Req r = new Req(ex, prefix, path);
        int status = 200;
        try {
            synchronized (store) {
                boolean done = switch (prefix) {
                    case "vod" -> vod.handle(r);
                    case "media" -> media(r);
                    default -> root(r) || auth.handle(r) || tv.handle(r) || shop.handle(r);
                };
                if (!done) throw new Req.Fail(404, "Not found: " + r.method + " " + raw);
            }
        } catch (Req.Fail f) {
            status = f.status;
            r.json(f.status, f.body);
        } catch (Exception e) {
            status = 500;
            if (!(e instanceof InterruptedException)) e.printStackTrace();
            r.json(500, obj("status_code", 500, "code", 500, "message", "Server error: " + e));
        } finally {
            ex.close();
            if (verbose) System.out.println("[backend] " + r.method + " " + ex.getRequestURI() + " -> " + status);
        }
    }

    private boolean root(Req r) {
        if (!r.prefix.isEmpty()) return false;
        if (r.path.isEmpty()) {
            r.send(200, "text/plain; charset=utf-8", "OK\n".getBytes(StandardCharsets.UTF_8));
            return true;
        }
        if (r.is("GET", "invite/*")) {
            String html = "<!DOCTYPE html>\n<!-- Invite page of the backend stand-in (not the real site). -->\n"
                    + "<html><body><h1>Join with code " + r.p(0).replaceAll("[^A-Za-z0-9]", "") + "</h1></body></html>";
            r.send(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            return true;
        }
        return false;
    }

    // ---- media -----------------------------------------------------------------------------

    private boolean media(Req r) {
        if (r.seg.length >= 2 && r.seg[0].equals("img") && r.method.equals("GET")) {
            r.send(200, "image/png", placeholderPng(r.seg[r.seg.length - 1]));
        } else if (r.is("GET", "seg/*")) {
            r.send(200, "video/mp2t", segment);
        } else if (r.is("GET", "live/*")) {
            int ch = Req.toInt(r.p(0).replace(".m3u8", ""), "channel");
            if (store.channel(ch) == null) throw new Req.Fail(404, "Channel not found");
            long seq = Instant.now().getEpochSecond() / SEGMENT_SECONDS;
            hls(r, "live-" + ch, seq, 3, false);
        } else if (r.is("GET", "archive/*/*")) {
            int ch = Req.toInt(r.p(0), "channel");
            long utc = Long.parseLong(r.p(1).replace(".m3u8", ""));
            if (store.channel(ch) == null) throw new Req.Fail(404, "Channel not found");
            long now = Instant.now().getEpochSecond();
            hls(r, "archive-" + ch, utc / SEGMENT_SECONDS, (int) Math.min(600, Math.max(1, (now - utc) / SEGMENT_SECONDS)), false);
        } else if (r.is("GET", "vod/*")) {
            String name = r.p(0).replace(".m3u8", "");
            long duration = r.qLong("duration", 600);
            hls(r, "vod-" + name, 0, (int) Math.max(1, (duration + SEGMENT_SECONDS - 1) / SEGMENT_SECONDS), true);
        } else if (r.is("GET", "isp/playlist.m3u")) {
            StringBuilder m3u = new StringBuilder("#EXTM3U\n");
            for (int id : Req.ints(store.settings, "isp_channels")) {
                m3u.append("#EXTINF:-1 tvg-id=\"").append(id).append("\",").append(str(store.channel(id), "name")).append('\n')
                        .append(r.base()).append("media/live/").append(id).append(".m3u8\n");
            }
            r.send(200, "audio/x-mpegurl; charset=utf-8", m3u.toString().getBytes(StandardCharsets.UTF_8));
        } else return false;
        return true;
    }

    /** A small HLS media playlist of `count` segments from sequence `first`; VOD ones end. */
    private void hls(Req r, String name, long first, int count, boolean ended) {
        StringBuilder m = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT_SECONDS
                + "\n#EXT-X-MEDIA-SEQUENCE:" + first + "\n");
        if (ended) m.append("#EXT-X-PLAYLIST-TYPE:VOD\n");
        for (long i = first; i < first + count; i++) {
            m.append("#EXTINF:").append(SEGMENT_SECONDS).append(".0,\n").append(r.base()).append("media/seg/").append(name)
                    .append('-').append(i).append(".ts\n");
        }
        if (ended) m.append("#EXT-X-ENDLIST\n");
        r.send(200, "application/vnd.apple.mpegurl", m.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A transport stream segment with one H.264 video stream (320x240) that carries only its parameter sets:
     * players learn the stream's track from it (no frame to decode). PAT, PMT, one PES, then null packets.
     */
    private static byte[] videoTs() {
        byte[] ts = nullTsPackets(7);
        byte[] pat = {0x00, (byte) 0xB0, 0x0D, 0x00, 0x01, (byte) 0xC1, 0x00, 0x00, 0x00, 0x01, (byte) 0xF0, 0x00};
        byte[] pmt = {0x02, (byte) 0xB0, 0x12, 0x00, 0x01, (byte) 0xC1, 0x00, 0x00, (byte) 0xE1, 0x00, (byte) 0xF0, 0x00,
                0x1B, (byte) 0xE1, 0x00, (byte) 0xF0, 0x00};
        section(ts, 0, 0x0000, pat);
        section(ts, 1, 0x1000, pmt);
        byte[] es = {0, 0, 0, 1, 0x67, 0x42, (byte) 0xC0, 0x1E, (byte) 0xF4, 0x0A, 0x0F, (byte) 0xC8, // SPS
                0, 0, 0, 1, 0x68, (byte) 0xCE, 0x38, (byte) 0x80,                                    // PPS
                0, 0, 0, 1, 0x09, (byte) 0xF0, 0, 0, 0, 1, 0x09, (byte) 0xF0};                      // AUDs
        byte[] pes = new byte[14 + es.length];
        System.arraycopy(new byte[]{0, 0, 1, (byte) 0xE0, 0, 0, (byte) 0x80, (byte) 0x80, 0x05, 0x21, 0x00, 0x01, 0x00, 0x01}, 0, pes, 0, 14);
        System.arraycopy(es, 0, pes, 14, es.length);
        packet(ts, 2, 0x0100, pes);
        return ts;
    }

    /** A PSI section (with its pointer field and MPEG-2 CRC) in packet [index]. */
    private static void section(byte[] ts, int index, int pid, byte[] table) {
        byte[] body = new byte[1 + table.length + 4];
        System.arraycopy(table, 0, body, 1, table.length);
        int crc = 0xFFFFFFFF;
        for (byte b : table) {
            crc ^= (b & 0xFF) << 24;
            for (int i = 0; i < 8; i++) crc = crc < 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
        }
        for (int i = 0; i < 4; i++) body[1 + table.length + i] = (byte) (crc >>> (24 - 8 * i));
        packet(ts, index, pid, body);
    }

    /** Packet [index]: a unit start on [pid], [payload] at its end behind adaptation-field stuffing. */
    private static void packet(byte[] ts, int index, int pid, byte[] payload) {
        int at = index * 188, stuffing = 184 - payload.length;
        ts[at + 1] = (byte) (0x40 | pid >> 8);
        ts[at + 2] = (byte) pid;
        ts[at + 3] = 0x30;
        ts[at + 4] = (byte) (stuffing - 1);
        if (stuffing > 1) ts[at + 5] = 0x00;
        System.arraycopy(payload, 0, ts, at + 4 + stuffing, payload.length);
    }

    /** MPEG-TS null packets (PID 0x1FFF): a valid, empty transport stream segment. */
    private static byte[] nullTsPackets(int count) {
        byte[] b = new byte[188 * count];
        Arrays.fill(b, (byte) 0xFF);
        for (int i = 0; i < count; i++) {
            b[i * 188] = 0x47;
            b[i * 188 + 1] = 0x1F;
            b[i * 188 + 2] = (byte) 0xFF;
            b[i * 188 + 3] = 0x10;
        }
        return b;
    }

    /**
     * A 16x9 PNG in one plain colour: a backdrop (a video's fullscreen image, a backdrop, a banner, a splash or pattern, a
     * module's poster) in dark slate; any other image (posters, channel logos, people) in a mid colour taken from
     * its name, so cards stand out on the backdrop and differ from one another, with white text readable on them.
     */
    private static byte[] placeholderPng(String name) {
        int rgb = name.matches(".*(-full\\.|backdrop|banner|splash|pattern|module-).*") ? 0x1C2530
                : java.awt.Color.HSBtoRGB(((name.hashCode() * 0x9E3779B9) >>> 16) / 65536f, 0.6f, 0.7f);
        BufferedImage img = new BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 9; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}

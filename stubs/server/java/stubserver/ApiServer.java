// Stand-in for the app's API server (tests and the start command): JDK HttpServer + Gson, data from
// stubs/server/catalogue.json plus in-memory state; media files are synthesized.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class ApiServer {
    /**
     * Used both to write expired_date and created_at and to parse expired_date back in premium, so
     * writing and reading must share this format.
     */
    private static final DateTimeFormatter DF = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /**
     * Paths that must be requested with GET; every other path must not be, as the method check in
     * handle enforces.
     */
    private static final Set<String> GETS = Set.of("banner/get_all", "getSettings", "Content/getAllLanguageList", "getSubscriptionPackage");
    private static ApiServer inst;
    /**
     * HTML escaping is off, so characters such as < and = are written as-is in JSON strings.
     */
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final String base;
    private final JsonObject cat;
    private final Map<String, JsonObject> users = new LinkedHashMap<>(), contents = new LinkedHashMap<>(), orders = new HashMap<>(), subs = new HashMap<>();
    private final Map<Integer, String> genres = new LinkedHashMap<>();
    private final Set<String> channels = new HashSet<>();
    /**
     * Each user's set is a LinkedHashSet created on first use, so items come back in the order
     * they were added.
     */
    private final Map<String, Set<String>> watch = new HashMap<>();
    /**
     * Keys are a kind plus an id, e.g. View12, Share12 or TV5; only View keys are seeded from the
     * catalogue.
     */
    private final Map<String, Integer> counts = new HashMap<>();
    private final Path uploads;
    /**
     * seq is shared by order numbers and uploaded file names, so neither sequence is gapless.
     */
    private int userSeq, seq;

    private ApiServer(HttpServer h) throws IOException {
        // The port is read back from the bound server, so after start(0) the base URL still names
        // the real port.
        base = "http://127.0.0.1:" + h.getAddress().getPort() + "/";
        // Every {BASE} placeholder is replaced before parsing, so catalogue URLs point at this
        // server's actual address.
        cat = gson.fromJson(Files.readString(catalogue()).replace("{BASE}", base), JsonObject.class);
        for (JsonObject u : list(cat, "users")) {
            users.put(s(u, "user_id"), u);
            // Seeds userSeq with the highest catalogue id; a non-numeric user_id makes parseInt
            // throw and the server fails to start.
            userSeq = Math.max(userSeq, Integer.parseInt(s(u, "user_id")));
        }
        for (JsonObject g : list(cat, "genres")) genres.put(g.get("genre_id").getAsInt(), s(g, "genre_name"));
        for (JsonObject c : list(cat, "contents")) {
            contents.put(s(c, "content_id"), c);
            // Seeds each View counter from total_view, or 0, so detail replies and
            // increaseContentView share one count.
            counts.put("View" + s(c, "content_id"), c.has("total_view") ? c.get("total_view").getAsInt() : 0);
        }
        // Collects every channel id of every category so increaseTVChannelView can reject unknown
        // ids.
        for (JsonObject k : list(cat, "categories")) for (JsonObject ch : list(k, "tv_channel")) channels.add(s(ch, "channel_id"));
        // Uploaded profile images go to a fresh temporary directory and do not outlive the
        // process.
        uploads = Files.createTempDirectory("stubserver-uploads");
        h.createContext("/", this::handle);
        // Handler threads are daemons so the server alone never keeps the JVM running.
        h.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        }));
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port); returns the running one if started, null if the port is taken. */
    public static synchronized ApiServer start(int port) {
        // A later call returns the running instance even when it asks for another port.
        if (inst != null) return inst;
        try {
            HttpServer h = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            ApiServer s = new ApiServer(h);
            Thread t = new Thread(h::start); // a daemon starter makes the dispatcher a daemon too
            t.setDaemon(true);
            t.start();
            // Waits until the server has started, so callers can send requests as soon as this
            // returns.
            t.join();
            return inst = s;
        } catch (BindException e) {
            return null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized ApiServer instance() {
        return inst;
    }

    public static void main(String[] a) throws InterruptedException {
        // Port from the first argument, else a system property, else 18089; 0 picks any free port.
        ApiServer s = start(a.length > 0 ? Integer.parseInt(a[0]) : Integer.getInteger("obdevio.api.port", 18089));
        if (s == null) throw new IllegalStateException("port in use");
        System.out.println("API stand-in at " + s.base);
        // Blocks forever, keeping the JVM alive for the daemon server threads.
        Thread.currentThread().join();
    }

    public int port() {
        return Integer.parseInt(base.replaceAll(".*:(\\d+)/", "$1"));
    }

    public String base() {
        return base;
    }

    /** Test hook: marks a tripay order PAID and subscribes its user; false if the ref is unknown. */
    public synchronized boolean markPaid(String ref) {
        JsonObject d = orders.get(ref);
        if (d == null) return false;
        // A repeat call on a paid order changes nothing and does not subscribe again, but still
        // returns true.
        if (!"PAID".equals(s(d, "status"))) {
            d.addProperty("status", "PAID");
            d.addProperty("paid_at", System.currentTimeMillis() / 1000);
            // Subscribes from now for the package's days, replacing any subscription the user had.
            subscribe(s(d, "user_id"), pkg(d.get("package_id").getAsInt()));
        }
        return true;
    }

    private static Path catalogue() {
        String p = System.getProperty("obdevio.catalogue");
        if (p != null) return Path.of(p);
        // Searches upward from the working directory, then from the class or jar location, testing
        // each parent for the catalogue.
        List<Path> from = new ArrayList<>(List.of(Path.of("").toAbsolutePath()));
        try {
            from.add(Path.of(ApiServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (Exception ignored) {
        }
        for (Path d : from)
            for (; d != null; d = d.getParent()) {
                Path c = d.resolve("stubs/server/catalogue.json");
                if (Files.isRegularFile(c)) return c;
            }
        throw new IllegalStateException("stubs/server/catalogue.json not found (set -Dobdevio.catalogue)");
    }

    private void handle(HttpExchange x) throws IOException {
        try {
            // Drops the leading slash, so /media/a.png becomes media/a.png; the query string is
            // not part of getPath.
            String p = x.getRequestURI().getPath().substring(1), m = x.getRequestMethod();
            int i = p.indexOf('/');
            // Splits at the first slash: media/a.png gives dir media and name a.png; with no slash
            // i is -1 and both are the whole path.
            String dir = i < 0 ? p : p.substring(0, i), name = p.substring(i + 1);
            if (dir.equals("media") || dir.equals("uploads")) {
                // normalize plus the startsWith check keep reads inside the uploads directory; a
                // name such as ../x falls through to media.
                Path up = uploads.resolve(name).normalize();
                // A missing upload also falls back to synthesized media by name; the media
                // directory never reads uploads.
                byte[] b = dir.equals("uploads") && up.startsWith(uploads) && Files.isRegularFile(up) ? Files.readAllBytes(up) : media(name);
                if (b == null) send(x, 404, "text/plain", "Not found".getBytes(UTF_8));
                else send(x, 200, type(name), b);
                return;
            }
            String html = html(p);
            // An unknown checkout order still gets an HTML page, with status 404, instead of
            // reaching the JSON API.
            if (html != null || p.startsWith("tripay/checkout/")) {
                send(x, html == null ? 404 : 200, "text/html; charset=utf-8", (html == null ? page("Order not found", "") : html).getBytes(UTF_8));
                return;
            }
            Map<String, String> f = new HashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            byte[] body = x.getRequestBody().readAllBytes();
            String ct = Objects.toString(x.getRequestHeaders().getFirst("Content-Type"), "");
            // Query fields are read before body fields, so a field sent in both takes the body
            // value.
            form(x.getRequestURI().getRawQuery(), f);
            // Extracts the boundary without quotes, e.g. multipart/form-data; boundary="abc" gives
            // abc.
            if (ct.startsWith("multipart/")) multipart(body, ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), f, files);
            else form(new String(body, UTF_8), f);
            JsonObject r = null;
            String json = null;
            // A GETS path requested by any other method, or any other path requested with GET,
            // gets 405 even if unknown; HEAD thus gets 405 on every JSON path.
            if (GETS.contains(p) != m.equals("GET")) r = env(405, "Method " + m + " not allowed for " + p, null);
            else synchronized (this) {
                // Dispatch and serialization both run under the monitor, so the reply shows the
                // state right after this request.
                if ((r = api(p, f, files)) != null) json = gson.toJson(r);
            }
            if (r == null) r = env(404, "Unknown endpoint " + p, null);
            // A known endpoint always answers HTTP 200, whatever status its envelope carries; only
            // unknown paths and method errors use the envelope status as HTTP code.
            send(x, json == null ? r.get("status").getAsInt() : 200, "application/json; charset=utf-8", (json == null ? gson.toJson(r) : json).getBytes(UTF_8));
        } catch (Exception e) {
            // Any exception, such as a bad JSON cast, becomes a 500 envelope whose message is the
            // exception text.
            send(x, 500, "application/json; charset=utf-8", gson.toJson(env(500, String.valueOf(e), null)).getBytes(UTF_8));
        }
    }

    private JsonObject api(String p, Map<String, String> f, Map<String, byte[]> files) throws IOException {
        // Missing ids become empty strings, which match no entry, so u and c are then null.
        String uid = f.getOrDefault("user_id", ""), cid = f.getOrDefault("content_id", "");
        JsonObject u = users.get(uid), c = contents.get(cid), r;
        // start defaults to 0 and limit to 10; non-numeric values fall back to these too.
        int start = num(f, "start", 0), limit = num(f, "limit", 10);
        switch (p) {
            case "getSettings":
                r = env(200, "Settings", cat.get("settings"));
                // Ads go at the envelope's top level, beside data rather than inside it.
                r.add("ads", cat.get("ads"));
                return r;
            case "banner/get_all":
                return env(200, "Banners", cat.get("banners"));
            case "getSubscriptionPackage":
                r = env(200, "Subscription packages", null);
                // Each packages entry becomes its own top-level key; this reply has no data key.
                for (String k : cat.getAsJsonObject("packages").keySet()) r.add(k, cat.getAsJsonObject("packages").get(k));
                return r;
            case "Content/getAllLanguageList":
                return env(200, "Languages", cat.get("languages"));
            case "Content/getAllGenreList":
                return env(200, "Genres", page(list(cat, "genres"), start, limit));
            case "Content/GetHomeContentList":
                JsonArray featured = new JsonArray(), rows = new JsonArray();
                for (JsonObject x : contents.values())
                    if (x.has("featured")) {
                        JsonObject o = pick(x, "content_id", "content_title", "content_type", "verticle_poster", "ratings", "release_year");
                        o.addProperty("genre_name", String.join(", ", genreNames(x)));
                        featured.add(o);
                    }
                // One row per genre in catalogue order, skipping empty genres; limit 0 makes page
                // return a row's items in full.
                for (int g : genres.keySet()) {
                    List<JsonObject> l = filter(g, 0);
                    if (!l.isEmpty()) rows.add(o("genre_id", g, "genre_name", genres.get(g), "content", page(l, 0, 0)));
                }
                r = env(200, "Home", rows);
                r.add("featured", featured);
                // An unknown or empty user id just gives an empty watchlist.
                r.add("watchlist", page(watchItems(uid), 0, 0));
                return r;
            case "Content/getContentListByGenreID":
            case "Content/searchContent":
                // A genre_id or language_id of 0 or missing means no filter; searchContent takes
                // this same route.
                int g = num(f, "genre_id", 0), l = num(f, "language_id", 0);
                if (g != 0 && !genres.containsKey(g) || l != 0 && list(cat, "languages").stream().noneMatch(x -> x.get("language_id").getAsInt() == l))
                    return env(404, "Unknown genre or language", null);
                return env(200, "Content list", page(filter(g, l), start, limit));
            case "Content/getContentDetailsByID":
                if (c == null) return env(404, "Content not found", null);
                // Works on a deep copy, so removing keys and the access rewrite leave the
                // catalogue entry intact.
                JsonObject d = c.deepCopy();
                for (String k : new String[]{"genres", "language_id", "featured"}) d.remove(k);
                // List fields the entry lacks are sent as empty arrays rather than left out.
                for (String k : new String[]{"source", "season", "cast", "subtitles"}) if (!d.has(k)) d.add(k, new JsonArray());
                d.add("genre_name", gson.toJsonTree(genreNames(c)));
                d.addProperty("total_view", counts.get("View" + cid));
                d.addProperty("is_added_to_watchlist", watch.getOrDefault(uid, Set.of()).contains(cid) ? 1 : 0);
                // All other contents sharing at least one genre id with this one, in catalogue
                // order.
                d.add("more_like_this", page(contents.values().stream()
                        .filter(x -> x != c && !Collections.disjoint(ints(x, "genres"), ints(c, "genres"))).map(this::item).collect(Collectors.toList()), 0, 0));
                // Premium sources get access_type 2 unless this user has an unexpired
                // subscription.
                access(d, premium(uid));
                return env(200, "Content detail", d);
            case "Content/addToWatchList":
            case "Content/removeFromWatchList":
                // Both must exist; when both are missing the message names the user.
                if (u == null || c == null) return env(404, u == null ? "User not found" : "Content not found", null);
                // The remove path also creates an empty set for a user who had none.
                Set<String> w = watch.computeIfAbsent(uid, k -> new LinkedHashSet<>());
                // Adding a duplicate or removing an absent item still answers 200, with another
                // message.
                if (p.endsWith("addToWatchList")) return env(200, w.add(cid) ? "Added to watchlist" : "Already in watchlist", null);
                return env(200, w.remove(cid) ? "Removed from watchlist" : "Not in watchlist", null);
            case "Content/getWatchlist":
                return u == null ? env(404, "User not found", null) : env(200, "Watchlist", page(watchItems(uid), start, limit));
            case "Content/increaseContentView":
            case "Content/increaseContentDownload":
            case "Content/increaseContentShare":
                if (c == null) return env(404, "Content not found", null);
                // Cuts the 23-character prefix Content/increaseContent, leaving View, Download or
                // Share; e.g. a share of content 12 adds 1 to Share12, which starts at 1 if
                // absent.
                counts.merge(p.substring(23) + cid, 1, Integer::sum);
                return env(200, p.substring(23) + " count increased", null);
            case "TV/getAllTvChannelList":
                // Copied because access removes the premium markers from what it rewrites.
                JsonArray cats = cat.getAsJsonArray("categories").deepCopy();
                access(cats, premium(uid));
                // An empty category list answers 401, with the empty array as data.
                return cats.size() == 0 ? env(401, "No channels", cats) : env(200, "Live TV", cats);
            case "TV/getTvChannelListByCategoryID":
                for (JsonObject k : list(cat, "categories"))
                    if (k.get("category_id").getAsInt() == num(f, "category_id", 0)) {
                        // page deep-copies the channels, so access can rewrite them without
                        // touching the catalogue.
                        JsonArray ch = page(list(k, "tv_channel"), start, limit);
                        access(ch, premium(uid));
                        return env(200, "Channels", ch);
                    }
                return env(404, "Category not found", null);
            case "TV/increaseTVChannelView":
                String ch = f.getOrDefault("channel_id", "");
                if (!channels.contains(ch)) return env(404, "Channel not found", null);
                counts.merge("TV" + ch, 1, Integer::sum);
                return env(200, "View count increased", null);
            case "User/registration":
                String id = f.getOrDefault("identity", ""), em = f.getOrDefault("email", "");
                if (id.isEmpty() && em.isEmpty()) return env(400, "identity or email required", null);
                // A user matched by exact identity or case-insensitive email is returned as
                // stored; the request's other fields are not applied.
                for (JsonObject x : users.values())
                    if (!id.isEmpty() && id.equals(s(x, "identity")) || !em.isEmpty() && em.equalsIgnoreCase(s(x, "email")))
                        return env(200, "Welcome back", x);
                // New ids continue after the highest seen, e.g. catalogue ids 1 to 3 give 4 to the
                // first registration.
                u = o("user_id", String.valueOf(++userSeq));
                for (String k : new String[]{"fullname", "email", "profile_image", "identity", "device_token", "device_type"})
                    u.addProperty(k, f.getOrDefault(k, ""));
                u.addProperty("login_type", num(f, "login_type", 1));
                users.put(s(u, "user_id"), u);
                return env(200, "Registered", u);
            case "User/updateProfile":
                if (u == null) return env(404, "User not found", null);
                // Blank or missing fields keep the old value; others are stored trimmed.
                for (String k : new String[]{"fullname", "email"}) if (!f.getOrDefault(k, "").isBlank()) u.addProperty(k, f.get(k).trim());
                byte[] img = files.get("profile_image");
                if (img != null && img.length > 0) {
                    // Names the file user<id>_<seq> plus the upload's extension of one to five
                    // letters or digits, e.g. user 3, seq becoming 5 and me.png give user3_5.png;
                    // a name without such an extension gets none.
                    String name = "user" + uid + "_" + ++seq + f.get("profile_image.filename").replaceAll("^.*?(\\.[A-Za-z0-9]{1,5})?$", "$1");
                    Files.write(uploads.resolve(name), img);
                    // Stores just the file name, which handle serves under uploads/.
                    u.addProperty("profile_image", name);
                }
                return env(200, "Profile updated", u);
            case "User/Logout":
                // Changes no state; answers in the ResponseCode form, 1 for a known user and 0
                // otherwise.
                return rc(u == null ? 0 : 1, u == null ? "User not found" : "Logged out");
            case "User/getSubscriptionList":
                r = rc(u == null ? 404 : 200, u == null ? "User not found" : subs.containsKey(uid) ? "Subscription" : "No subscription");
                // data is an empty object when the user is unknown or has no subscription.
                r.add("data", u == null ? new JsonObject() : subs.getOrDefault(uid, new JsonObject()));
                return r;
            case "User/makeUserSubscribe":
                JsonObject pk = pkg(num(f, "package_id", 0));
                if (u == null || pk == null) return rc(404, u == null ? "User not found" : "Package not found");
                // Replaces any current subscription and counts from now, so remaining days are not
                // carried over.
                subscribe(uid, pk);
                return rc(200, "Subscribed until " + s(subs.get(uid), "expired_date"));
            case "tripay/store":
                pk = pkg(num(f, "package_id", 0));
                if (u == null || pk == null) {
                    String msg = u == null ? "User not found" : "Package not found";
                    return env(404, msg, o("success", false, "message", msg));
                }
                // The payment method defaults to QRISC when no method field is sent.
                String ref = "OBD-" + uid + "-" + ++seq, method = f.getOrDefault("payment_type_tripay", "QRISC"), now = LocalDateTime.now().format(DF);
                int amount = pk.get("price").getAsInt();
                long t = System.currentTimeMillis() / 1000;
                // With user 2 and seq becoming 7: merchant_ref OBD-2-7, reference DEV-T100007,
                // pay_code 8808 then 10000000 + 7 * 7919 = 10055433, and expired_time 86400
                // seconds after now; all totals equal the package price since fees are 0.
                d = o("id", seq, "reference", "DEV-T" + (100000 + seq), "merchant_ref", ref, "user_id", uid, "package_id", pk.get("package_id").getAsInt(),
                        "payment_type", num(f, "payment_type", 1), "payment_selection_type", "static", "payment_method", method, "payment_method_code", method,
                        "payment_name", method, "customer_name", s(u, "fullname"), "customer_email", s(u, "email"), "customer_phone", f.getOrDefault("phone_number", ""),
                        "callback_url", "", "return_url", base, "amount", amount, "fee_merchant", 0, "fee_customer", 0, "total_fee", 0, "amount_received", amount,
                        "total_amount", amount, "pay_code", String.format("8808%08d", 10000000 + seq * 7919), "pay_url", "", "checkout_url", base + "tripay/checkout/" + ref,
                        "status", "UNPAID", "is_closed_payment", 1, "paid_at", 0, "expired_time", t + 86400, "created_at", now, "updated_at", now, "note", "",
                        "qr_string", "", "qr_url", "", "instructions", List.of(o("title", "Pay at " + method, "steps", List.of("Enter the pay code", "Confirm the amount"))),
                        "order_items", List.of(o("sku", s(pk, "android_product_id"), "name", s(pk, "package_name"), "price", amount, "quantity", 1, "subtotal", amount)));
                // Kept by merchant ref, which check_status, the checkout page and markPaid look
                // up.
                orders.put(ref, d);
                // The order sits two levels down: envelope data holds success, message and the
                // order as data.
                return env(200, "Order created", o("success", true, "message", "Transaction created", "data", d));
            case "tripay/check_status":
                ref = f.getOrDefault("merchant_ref", "");
                // Returns the stored order itself, so its status reads PAID once markPaid has run.
                return orders.containsKey(ref) ? env(200, "Order status", orders.get(ref))
                        : env(404, "Order not found", o("success", false, "status", "NOT_FOUND", "merchant_ref", ref));
            default:
                // Null tells handle the path is unknown, which it turns into a 404 envelope.
                return null;
        }
    }

    private synchronized String html(String p) {
        if (p.equals("privacy") || p.equals("terms"))
            return page(p.equals("privacy") ? "Privacy Policy" : "Terms of Use", "<p>This is the test server's " + p + " page. No personal data leaves this machine.</p>");
        // Strips the 16-character checkout prefix to get the merchant ref; other paths give null,
        // so handle moves on to the JSON API.
        JsonObject d = p.startsWith("tripay/checkout/") ? orders.get(p.substring(16)) : null;
        if (d == null) return null;
        // Reads the live order, so reloading after markPaid shows status PAID.
        return page("Checkout " + s(d, "merchant_ref"), "<p>" + s(d.getAsJsonArray("order_items").get(0).getAsJsonObject(), "name") + " - Rp " + s(d, "amount")
                + "</p><p>Pay with " + s(d, "payment_name") + ", pay code <b>" + s(d, "pay_code") + "</b></p><p>Status: " + s(d, "status") + "</p>");
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
    }

    private static byte[] media(String n) throws IOException {
        switch (n) {
            case "stream.m3u8":
                // A one-segment HLS playlist whose only entry, seg0.ts, is served by the next
                // case.
                return "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:4.0,\nseg0.ts\n#EXT-X-ENDLIST\n".getBytes(UTF_8);
            case "seg0.ts":
                // 40 packets of 188 bytes filled with 0xFF, with the same three header bytes set
                // at each packet start; the third byte stays 0xFF.
                byte[] t = new byte[188 * 40];
                Arrays.fill(t, (byte) 0xFF);
                for (int i = 0; i < t.length; i += 188) {
                    t[i] = 0x47;
                    t[i + 1] = 0x1F;
                    t[i + 3] = 0x10;
                }
                return t;
            case "sample.srt":
                return "1\n00:00:00,000 --> 00:00:02,000\nHello from the test server\n\n2\n00:00:02,000 --> 00:00:04,000\nSecond line\n".getBytes(UTF_8);
        }
        // Every video name of word characters, dots and dashes gets the same bytes, whatever its
        // extension.
        if (n.matches("[\\w.-]+\\.(mp4|mov|mkv|webm)")) {
            ByteBuffer b = ByteBuffer.allocate(16384);
            // A 24-byte box tagged ftyp, then a box tagged mdat sized 16384 - 24 = 16360 that
            // covers the zero-filled rest.
            b.putInt(24).put("ftypisom".getBytes(UTF_8)).putInt(512).put("isommp41".getBytes(UTF_8)).putInt(16384 - 24).put("mdat".getBytes(UTF_8));
            return b.array();
        }
        // Names matching no rule give null, which handle sends as 404.
        if (!n.matches("[\\w.-]+\\.(png|jpe?g)")) return null;
        BufferedImage im = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Graphics g = im.getGraphics();
        // The mask keeps each RGB channel at 127 or below, and the color depends only on the name,
        // so a URL always yields the same image.
        g.setColor(new Color(n.hashCode() & 0x7F7F7F));
        g.fillRect(0, 0, 320, 180);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        // Always PNG, even for .jpg names, which is why type answers image/png for those.
        ImageIO.write(im, "png", o);
        return o.toByteArray();
    }

    private static String type(String n) {
        // Uses the text after the last dot; a name without a dot is taken whole and falls to the
        // default.
        switch (n.substring(n.lastIndexOf('.') + 1)) {
            case "m3u8": return "application/vnd.apple.mpegurl";
            case "ts": return "video/mp2t";
            case "srt": return "application/x-subrip";
            case "mp4": return "video/mp4";
            case "mov": return "video/quicktime";
            case "mkv": return "video/x-matroska";
            case "webm": return "video/webm";
            case "png": case "jpg": case "jpeg": return "image/png";
            default: return "application/octet-stream";
        }
    }

    private static void send(HttpExchange x, int code, String type, byte[] b) throws IOException {
        boolean head = x.getRequestMethod().equals("HEAD");
        x.getResponseHeaders().set("Content-Type", type);
        // For HEAD or an empty body, -1 sends no body; otherwise the exact length is announced.
        x.sendResponseHeaders(code, head || b.length == 0 ? -1 : b.length);
        try (OutputStream o = x.getResponseBody()) {
            if (!head) o.write(b);
        }
    }

    private static void form(String s, Map<String, String> f) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            // Decodes as UTF-8, so + becomes a space; a pair without = gets an empty value, and a
            // repeated key keeps its last value.
            f.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    private static void multipart(byte[] body, String boundary, Map<String, String> f, Map<String, byte[]> files) {
        // The name pattern needs ; or a space before name=, so it never matches inside filename=.
        Pattern name = Pattern.compile("[; ]name=\"([^\"]*)\""), file = Pattern.compile("filename=\"([^\"]*)\"");
        // ISO-8859-1 maps each byte to one char, so file bytes round-trip unchanged through
        // getBytes; text values are re-decoded as UTF-8.
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            // Skips pieces with no header block, such as the preamble and the closing -- piece.
            if (h < 0) continue;
            String head = part.substring(0, h), v = part.substring(h + 4);
            // Drops the CRLF that precedes the next boundary line.
            if (v.endsWith("\r\n")) v = v.substring(0, v.length() - 2);
            Matcher n = name.matcher(head), fn = file.matcher(head);
            if (!n.find()) continue;
            if (fn.find()) {
                // The client's file name is kept as <field>.filename among the text fields.
                files.put(n.group(1), v.getBytes(ISO_8859_1));
                f.put(n.group(1) + ".filename", fn.group(1));
            } else f.put(n.group(1), new String(v.getBytes(ISO_8859_1), UTF_8));
        }
    }

    private JsonObject o(Object... kv) {
        JsonObject r = new JsonObject();
        // Alternating keys and values, each value converted by Gson, so lists, numbers and
        // JsonObjects all work; an odd count throws.
        for (int i = 0; i < kv.length; i += 2) r.add((String) kv[i], gson.toJsonTree(kv[i + 1]));
        return r;
    }

    private JsonObject env(int status, String message, Object data) {
        // With null data the data key is omitted, not sent as null.
        JsonObject r = o("status", status, "message", message);
        if (data != null) r.add("data", gson.toJsonTree(data));
        return r;
    }

    private JsonObject rc(int code, String message) {
        // The second reply shape, keyed ResponseCode instead of status, used by logout and the
        // subscription endpoints.
        return o("ResponseCode", code, "message", message);
    }

    private static String s(JsonObject o, String k) {
        // A missing key or JSON null gives an empty string; a number comes back as its text.
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static int num(Map<String, String> f, String k, int def) {
        try {
            // A missing key makes trim throw on null; that and any parse failure return def.
            return Integer.parseInt(f.get(k).trim());
        } catch (Exception e) {
            return def;
        }
    }

    private static List<JsonObject> list(JsonObject o, String k) {
        List<JsonObject> l = new ArrayList<>();
        // The key must hold an array of objects; a missing key throws.
        for (JsonElement e : o.getAsJsonArray(k)) l.add(e.getAsJsonObject());
        return l;
    }

    private static List<Integer> ints(JsonObject o, String k) {
        List<Integer> l = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray(k)) l.add(e.getAsInt());
        return l;
    }

    /** Items start..start+limit (limit <= 0: all from start), copied; an empty array past the end. */
    private static JsonArray page(List<JsonObject> l, int start, int limit) {
        JsonArray a = new JsonArray();
        // E.g. five items, start 3, limit 10 give items 3 and 4; start 7 gives an empty array; a
        // negative start counts from 0.
        int from = Math.max(0, start);
        for (int i = from; i < l.size() && (limit <= 0 || i < from + limit); i++) a.add(l.get(i).deepCopy());
        return a;
    }

    private static JsonObject pick(JsonObject c, String... keys) {
        JsonObject o = new JsonObject();
        // Keys the source lacks are skipped, not set to null.
        for (String k : keys) if (c.has(k)) o.add(k, c.get(k).deepCopy());
        return o;
    }

    private JsonObject item(JsonObject c) {
        JsonObject o = pick(c, "content_id", "content_title", "content_type", "horizontal_poster", "verticle_poster");
        // Adds a numeric id beside the string content_id.
        o.addProperty("id", Integer.parseInt(s(c, "content_id")));
        return o;
    }

    private List<JsonObject> filter(int genre, int language) {
        // A 0 disables that criterion; results are summary items in catalogue order.
        return contents.values().stream().filter(c -> (genre == 0 || ints(c, "genres").contains(genre))
                && (language == 0 || c.get("language_id").getAsInt() == language)).map(this::item).collect(Collectors.toList());
    }

    private List<String> genreNames(JsonObject c) {
        // A genre id absent from the genre map gives a null name.
        return ints(c, "genres").stream().map(genres::get).collect(Collectors.toList());
    }

    private List<JsonObject> watchItems(String uid) {
        return watch.getOrDefault(uid, Set.of()).stream().map(id -> item(contents.get(id))).collect(Collectors.toList());
    }

    private JsonObject pkg(int id) {
        // Matches on package_id among the values; the keys of the packages object play no part,
        // and no match gives null.
        for (Map.Entry<String, JsonElement> e : cat.getAsJsonObject("packages").entrySet())
            if (e.getValue().getAsJsonObject().get("package_id").getAsInt() == id) return e.getValue().getAsJsonObject();
        return null;
    }

    private void subscribe(String uid, JsonObject pk) {
        // Stores only the expiry, now plus the package's days, and the package id, overwriting any
        // earlier entry.
        subs.put(uid, o("expired_date", LocalDateTime.now().plusDays(pk.get("days").getAsInt()).format(DF), "package_id", pk.get("package_id").getAsInt()));
    }

    private boolean premium(String uid) {
        JsonObject s = subs.get(uid);
        // True only while the stored expiry lies in the future; no subscription gives false.
        return s != null && LocalDateTime.parse(s(s, "expired_date"), DF).isAfter(LocalDateTime.now());
    }

    /** Sets access_type on every source/channel below e: 2 for catalogue "premium" ones unless the user is subscribed, else 1. */
    private static void access(JsonElement e, boolean subscribed) {
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) access(x, subscribed);
        if (!e.isJsonObject()) return;
        JsonObject o = e.getAsJsonObject();
        // The premium key is removed, and its presence, not its value, marks the item; callers
        // pass copies because of this removal.
        if (o.has("source_type")) o.addProperty("access_type", o.remove("premium") == null || subscribed ? 1 : 2);
        // Recurses into every value, so sources nested at any depth are reached.
        for (Map.Entry<String, JsonElement> x : o.entrySet()) access(x.getValue(), subscribed);
    }
}

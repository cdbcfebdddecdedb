/*
 * A small working replacement for the admin-panel REST API (vk.vimal.browser.rest.ApiInterface), used by
 * the tests and the local start in place of the real server, which can't be had. It listens on 127.0.0.1
 * only and computes every answer from the request and one data file, adminpanel/data.json on the class
 * path. View counts raised by updateViewCountCategory are kept in memory while the server object lives.
 * Anything under /upload/ is answered with one plain placeholder PNG; unknown paths get 404.
 */
package adminpanel;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Each request is answered from the in-memory JSON tree held in data. The HttpServer dispatcher
 * calls handle, which holds no lock itself; answer, useData, viewCount, start and stop synchronize
 * on this object, so a request never sees a half-replaced data set.
 */
public class AdminPanelServer {

    /** A 48x48 grey PNG. */
    private static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAADAAAAAwCAIAAADYYG7QAAAARklEQVR4nO3OIQEAIBAAse8fgqz4N5Mgbgk25zPzOrAVkkJSSApJISkkhaSQFJJCUkgKSSEpJIWkkBSSQlJICkkhKSSF5AJR3KrxGm6IxAAAAABJRU5ErkJggg==");

    /**
     * Null while stopped; start() and stop() use it as the running flag.
     */
    private HttpServer server;
    /**
     * Starts at 0, so the first start() binds any free port. After that it keeps the bound port,
     * so a later start() listens on the same one again.
     */
    private int port;
    /**
     * The chapter objects inside this tree are changed in place by updateViewCountCategory, so
     * counts last until useData replaces the tree.
     */
    private JsonObject data;

    /** Starts a new server with the bundled data on a free loopback port. */
    public static AdminPanelServer startOnFreePort() {
        AdminPanelServer api = new AdminPanelServer();
        // The data is loaded before start(), so no request can reach answer() with data still
        // null.
        api.useData(null);
        api.start();
        return api;
    }

    /** Listens again (after stop) on the same port; does nothing while running. */
    public synchronized void start() {
        if (server != null) return;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // The real port is read back because binding to port 0 lets the system choose it.
        port = server.getAddress().getPort();
        server.createContext("/", this::handle);
        server.start();
    }

    /** Closes the port and open connections: requests are refused until start(). */
    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        server = null;
    }

    /** Base URL, ending with "/". */
    public String url() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** Replaces the data set (same shape as data.json); null restores the bundled one. */
    public synchronized void useData(String json) {
        if (json == null) {
            // The name is relative, so it resolves beside this class in the adminpanel package.
            try (InputStream in = AdminPanelServer.class.getResourceAsStream("data.json")) {
                json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        data = JsonParser.parseString(json).getAsJsonObject();
    }

    /** Current view count of a chapter, -1 when there is no such chapter. */
    public synchronized int viewCount(int channelId) {
        // This is the live object from data, not a copy, so it shows increments made by earlier
        // requests.
        JsonObject chapter = chapter(channelId);
        return chapter == null ? -1 : chapter.get("view_count").getAsInt();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = null;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("/upload/")) {
            body = PNG;
            type = "image/png";
        } else {
            // Trailing slashes are stripped before the route lookup, so "/api/getQuiz//" is
            // answered like "/api/getQuiz"; the raw query is decoded separately by query().
            JsonObject answer = answer(path.replaceAll("/+$", ""), query(exchange.getRequestURI().getRawQuery()));
            if (answer != null) body = answer.toString().getBytes(StandardCharsets.UTF_8);
        }
        if (body == null) {
            // A length of -1 sends the 404 with no body at all.
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private synchronized JsonObject answer(String path, Map<String, String> q) {
        switch (path) {
            case "/api/getAllCategories": {
                JsonArray categories = new JsonArray();
                for (JsonObject category : list("categories")) {
                    // The counts are added to a copy, so the stored category never gains
                    // channel_count or item_count. item_count is the same number as a string.
                    JsonObject c = category.deepCopy();
                    int count = chaptersOf(c.get("cid").getAsInt()).size();
                    c.addProperty("channel_count", count);
                    c.addProperty("item_count", String.valueOf(count));
                    categories.add(c);
                }
                return ok("categories", categories);
            }
            case "/api/getCategoryDetailsByPage":
                // Missing or non-numeric id, page or count become 0, and page() turns a page or
                // count of 0 into an empty list.
                return ok("posts", chapters(page(chaptersOf(num(q, "id")), num(q, "page"), num(q, "count"))));
            case "/api/getSearchByChannel": {
                // With no search term the empty string matches every chapter. Results always start
                // at page 1, limited to count.
                String search = q.getOrDefault("search", "").toLowerCase(Locale.ROOT);
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject chapter : list("chapters")) {
                    if (chapter.get("channel_name").getAsString().toLowerCase(Locale.ROOT).contains(search)) found.add(chapter);
                }
                return ok("posts", chapters(page(found, 1, num(q, "count"))));
            }
            case "/api/getArticleDetailsByPage":
                return ok("data", array(page(list("tips"), num(q, "page"), num(q, "count"))));
            case "/api/getAppNotification":
                return ok("data", array(list("notifications")));
            case "/api/updateViewCountCategory": {
                JsonObject chapter = chapter(num(q, "channel_id"));
                JsonObject answer = new JsonObject();
                // Status "0" means the chapter was found and counted. "1" means no chapter has
                // that channel_id, and then nothing changes.
                answer.addProperty("status", chapter == null ? "1" : "0");
                if (chapter != null) chapter.addProperty("view_count", chapter.get("view_count").getAsInt() + 1);
                return answer;
            }
            case "/api/getQuiz": {
                String category = q.getOrDefault("category", "");
                List<JsonObject> questions = new ArrayList<>();
                for (JsonObject question : list("quiz")) {
                    // "random" takes every question and shuffles it. Any other value, including
                    // the "" used when the parameter is absent, keeps only questions whose
                    // category equals it, ignoring case.
                    if (category.equals("random") || question.get("category").getAsString().equalsIgnoreCase(category)) questions.add(question);
                }
                if (category.equals("random")) Collections.shuffle(questions);
                // Without an amount parameter the limit is 0, so the results array is empty.
                return ok("results", array(page(questions, 1, num(q, "amount"))));
            }
            default:
                return null;
        }
    }

    private static JsonObject ok(String name, JsonArray items) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "0");
        answer.add(name, items);
        return answer;
    }

    /** Items of page (from 1) with count per page; empty when out of range. */
    private static List<JsonObject> page(List<JsonObject> items, int page, int count) {
        // The product is taken as a long so a huge page times count cannot wrap around. Example:
        // page 3 with count 10 gives from 20; with 25 items this returns subList(20, 25), the last
        // five.
        long from = (long) (page - 1) * count;
        if (page < 1 || count < 1 || from >= items.size()) return Collections.emptyList();
        // The result is a view of items, not a new list.
        return items.subList((int) from, (int) Math.min(items.size(), from + count));
    }

    private List<JsonObject> list(String name) {
        List<JsonObject> items = new ArrayList<>();
        // Gson hands back the stored elements themselves, so callers share the objects in data.
        for (JsonElement e : data.getAsJsonArray(name)) items.add(e.getAsJsonObject());
        return items;
    }

    private List<JsonObject> chaptersOf(int categoryId) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject chapter : list("chapters")) {
            if (chapter.get("category_id").getAsInt() == categoryId) items.add(chapter);
        }
        return items;
    }

    private JsonObject chapter(int channelId) {
        for (JsonObject chapter : list("chapters")) {
            if (chapter.get("channel_id").getAsInt() == channelId) return chapter;
        }
        return null;
    }

    /** Chapters with their category's name and chapter count added. */
    private JsonArray chapters(List<JsonObject> items) {
        JsonArray out = new JsonArray();
        for (JsonObject chapter : items) {
            // Copied so the added fields stay out of the stored chapter.
            JsonObject c = chapter.deepCopy();
            int categoryId = c.get("category_id").getAsInt();
            for (JsonObject category : list("categories")) {
                // When several categories share the cid, the last one's name wins; with none,
                // category_name is left out.
                if (category.get("cid").getAsInt() == categoryId) c.add("category_name", category.get("category_name"));
            }
            c.addProperty("category_count", chaptersOf(categoryId).size());
            out.add(c);
        }
        return out;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return out;
    }

    /**
     * A missing parameter passes null to parseInt, which throws NumberFormatException just like
     * non-numeric text, so both give 0.
     */
    private static int num(Map<String, String> q, String name) {
        try {
            return Integer.parseInt(q.get(name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Pairs without '=' or with an empty name (eq == 0) are dropped, and a repeated name keeps its
     * last value. URLDecoder also turns '+' into a space.
     */
    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }
}

/*
 * StoryBackend: a small working replacement for the story web service (the *.php endpoints that
 * com.lanrelix.shortstories.Interfaces.ServiceApi names). The real server cannot be had here, so
 * this project's start and its tests run this one on 127.0.0.1 and point ApiConfig.baseUrl at
 * baseUrl(). It reads its categories and stories from stubs/storybackend/stories.json, computes
 * every answer from that data (counts, search, paging, view counts kept in memory), and serves the
 * placeholder images in stubs/storybackend/images/. Not part of the app itself.
 */
package storybackend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

/**
 * Serves POST /webservices/&lt;name&gt;.php (form-encoded bodies, JSON answers) and
 * GET /images/&lt;file&gt;. Start with {@link #start()}, point Retrofit at {@link #baseUrl()},
 * end with {@link #stop()}. All threads are daemon threads, so a forgotten server never keeps a
 * JVM alive.
 */
public final class StoryBackend {

    /** The data folder, relative to the working directory (the Maven project root). */
    public static final Path DEFAULT_DIR = Paths.get("stubs", "storybackend");
    /** Stories per page of story_list.php. */
    public static final int PAGE_SIZE = 5;
    /** How many stories favourite_story.php answers with. */
    public static final int FAVOURITES = 10;

    // Shapes of stories.json; Gson fills these.
    static final class Data { List<Category> categories = new ArrayList<>(); List<Story> stories = new ArrayList<>(); }
    /**
     * Field names match the keys in stories.json, so renaming one silently leaves it at its
     * default.
     */
    static final class Category { int id; String name; String image; }
    /**
     * views changes only in memory, through story.php; stories.json is never written.
     */
    static final class Story {
        int id; int category_id; String title; String description; String image; int views;
        boolean of_the_day;
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Path dir;
    private final Data data;
    private final HttpServer server;
    private final ExecutorService executor;

    private StoryBackend(Path dir, Data data) throws IOException {
        this.dir = dir;
        this.data = data;
        // Port 0 lets the system pick a free port, which port() reads back; binding to loopback
        // keeps the server off other interfaces. Backlog 0 means the system default.
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The cached pool grows with concurrent requests; daemon threads let the JVM exit without
        // stop().
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "story-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        // A context matches every path that begins with its prefix, so one handler serves all
        // service names.
        server.createContext("/webservices/", this::handleService);
        server.createContext("/images/", this::handleImage);
    }

    /** Starts a server on the data in stubs/storybackend/ under the working directory. */
    public static StoryBackend start() {
        return start(DEFAULT_DIR);
    }

    /** Starts a server on the stories.json and images/ in {@code dir}. */
    public static StoryBackend start(Path dir) {
        try {
            Data data;
            try (Reader in = Files.newBufferedReader(dir.resolve("stories.json"), StandardCharsets.UTF_8)) {
                // Gson builds Data with its no-argument constructor, so a key absent from
                // stories.json leaves its list empty.
                data = GSON.fromJson(in, Data.class);
            }
            // The checks run before the socket is bound, so bad data fails start() and not a later
            // request.
            check(dir, data);
            StoryBackend backend = new StoryBackend(dir, data);
            // The server's dispatcher thread takes its daemon flag from the thread that starts it.
            Thread starter = new Thread(backend.server::start, "story-backend-start");
            starter.setDaemon(true);
            starter.start();
            // Waiting here means the server is already accepting requests when start returns.
            starter.join();
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException("story backend: cannot start from " + dir.toAbsolutePath(), e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("story backend: interrupted while starting", e);
        }
    }

    /**
     * Every story must name a listed category, and every category and story image must exist under
     * images/. A repeated category id keeps the later entry in byId, but both are still served.
     */
    private static void check(Path dir, Data data) {
        Map<Integer, Category> byId = new HashMap<>();
        for (Category c : data.categories) {
            byId.put(c.id, c);
            requireImage(dir, c.image);
        }
        for (Story s : data.stories) {
            if (!byId.containsKey(s.category_id)) {
                throw new IllegalStateException("story " + s.id + ": unknown category " + s.category_id);
            }
            requireImage(dir, s.image);
        }
    }

    private static void requireImage(Path dir, String name) {
        // Only existence is checked here; handleImage also requires the name to match its pattern
        // before serving it.
        if (name == null || !Files.isRegularFile(dir.resolve("images").resolve(name))) {
            throw new IllegalStateException("story backend: missing image " + name);
        }
    }

    /** {@code http://127.0.0.1:<port>/webservices/}, with the trailing slash Retrofit needs. */
    public String baseUrl() {
        return root() + "webservices/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private String root() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        // server.stop does not shut down the executor it was given, hence shutdownNow, which also
        // interrupts running handlers.
        server.stop(0);
        executor.shutdownNow();
    }

    // ---- /webservices/ ----

    private void handleService(HttpExchange ex) throws IOException {
        try {
            if (!"POST".equals(ex.getRequestMethod())) {
                sendText(ex, 405, "POST only");
                return;
            }
            // Everything after the prefix is the name, so "a/story.php" is unknown and gets 404.
            String name = ex.getRequestURI().getPath().substring("/webservices/".length());
            Map<String, String> form = parseForm(ex.getRequestBody());
            Map<String, Object> answer;
            // One lock covers every service: story.php increments views while favourite_story.php
            // sorts by them, and handlers run on several pool threads.
            synchronized (this) {
                switch (name) {
                    case "category_list.php": answer = categories(c -> true); break;
                    case "search_category.php": answer = search(form.getOrDefault("category_title", "")); break;
                    case "story_list.php": answer = storyList(form.get("cate_id"), form.get("page")); break;
                    case "story_of_the_day.php": answer = stories(filter(s -> s.of_the_day), null); break;
                    case "favourite_story.php": answer = favourites(); break;
                    case "story.php": answer = addView(form.get("story_id")); break;
                    default: sendText(ex, 404, "no such service: " + name); return;
                }
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            sendText(ex, 500, String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    /**
     * "cate_id=3&page=2" gives {cate_id=3, page=2}. A pair without '=' maps to "", a repeated key
     * keeps its last value, and '+' decodes to a space.
     */
    private static Map<String, String> parseForm(InputStream body) throws IOException {
        String text = new String(body.readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = new HashMap<>();
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    private Map<String, Object> search(String title) {
        // This is a case-insensitive substring match; an empty or absent category_title matches
        // every category.
        String needle = title.toLowerCase(Locale.ROOT);
        Map<String, Object> answer = categories(c -> c.name.toLowerCase(Locale.ROOT).contains(needle));
        answer.put("status", "1"); // no match is an empty posts list, which the callers show
        return answer;
    }

    private Map<String, Object> categories(Predicate<Category> keep) {
        List<Object> rows = new ArrayList<>();
        for (Category c : data.categories) {
            if (!keep.test(c)) continue;
            Map<String, String> row = new LinkedHashMap<>();
            row.put("category_id", String.valueOf(c.id));
            row.put("category_name", c.name);
            row.put("category_image", root() + "images/" + c.image);
            row.put("total_story", String.valueOf(countIn(c.id)));
            rows.add(row);
        }
        return answer(rows);
    }

    private Map<String, Object> storyList(String cateId, String page) {
        // Ids are compared as text, so "03" or " 3" match nothing, and a missing cate_id gives an
        // empty list with total "0".
        List<Story> inCategory = filter(s -> String.valueOf(s.category_id).equals(cateId));
        int pageNo;
        try {
            // An absent page means 1. A page that is not a number means 0, which, like any page
            // below 1, gives no rows but still the total.
            pageNo = page == null ? 1 : Integer.parseInt(page.trim());
        } catch (NumberFormatException e) {
            pageNo = 0;
        }
        List<Story> rows = new ArrayList<>();
        if (pageNo >= 1) {
            // With PAGE_SIZE 5, page 2 takes indices 5 to 9; a page past the end gives an empty
            // list and status "0".
            int from = (pageNo - 1) * PAGE_SIZE;
            rows = inCategory.subList(Math.min(from, inCategory.size()), Math.min(from + PAGE_SIZE, inCategory.size()));
        }
        // total counts the whole category, not this page.
        return stories(rows, String.valueOf(inCategory.size()));
    }

    private Map<String, Object> favourites() {
        // Sorting a copy leaves data.stories in file order for the other services.
        List<Story> all = new ArrayList<>(data.stories);
        // Most viewed comes first; equal view counts go by ascending id.
        all.sort(Comparator.comparingInt((Story s) -> s.views).reversed().thenComparingInt(s -> s.id));
        return stories(all.subList(0, Math.min(FAVOURITES, all.size())), null);
    }

    private Map<String, Object> addView(String storyId) {
        // Every story with this id is counted; an unknown or absent id changes nothing and answers
        // status "0".
        List<Story> read = filter(s -> String.valueOf(s.id).equals(storyId));
        read.forEach(s -> s.views++);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", read.isEmpty() ? "0" : "1");
        return answer;
    }

    /** A story answer; {@code total} non-null adds {@code pagination.total}. */
    private Map<String, Object> stories(List<Story> list, String total) {
        List<Object> rows = new ArrayList<>();
        for (Story s : list) {
            Map<String, String> row = new LinkedHashMap<>();
            row.put("story_id", String.valueOf(s.id));
            row.put("category_id", String.valueOf(s.category_id));
            row.put("story_title", s.title);
            row.put("story_image", root() + "images/" + s.image);
            row.put("short_description", s.description);
            row.put("view_count", String.valueOf(s.views));
            rows.add(row);
        }
        Map<String, Object> answer = answer(rows);
        if (total != null) {
            Map<String, String> pagination = new LinkedHashMap<>();
            pagination.put("total", total);
            answer.put("pagination", pagination);
        }
        return answer;
    }

    private static Map<String, Object> answer(List<Object> rows) {
        Map<String, Object> answer = new LinkedHashMap<>();
        // An empty list gives status "0"; search overrides this with "1".
        answer.put("status", rows.isEmpty() ? "0" : "1");
        answer.put("posts", rows);
        return answer;
    }

    private List<Story> filter(Predicate<Story> keep) {
        List<Story> out = new ArrayList<>();
        for (Story s : data.stories) {
            if (keep.test(s)) out.add(s);
        }
        return out;
    }

    private int countIn(int categoryId) {
        return filter(s -> s.category_id == categoryId).size();
    }

    // ---- /images/ ----

    private void handleImage(HttpExchange ex) throws IOException {
        try {
            String name = ex.getRequestURI().getPath().substring("/images/".length());
            Path file = dir.resolve("images").resolve(name);
            if (!"GET".equals(ex.getRequestMethod())) {
                sendText(ex, 405, "GET only");
            } else if (!name.matches("[A-Za-z0-9_-]+\\.png") || !Files.isRegularFile(file)) {
                sendText(ex, 404, "no such image: " + name);
            } else {
                send(ex, 200, "image/png", Files.readAllBytes(file));
            }
        } finally {
            ex.close();
        }
    }

    private static void sendText(HttpExchange ex, int code, String text) throws IOException {
        send(ex, code, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // To HttpServer a length of 0 means a chunked body; an empty body still ends when out is
        // closed below.
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}

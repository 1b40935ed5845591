package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend, which cannot be had here. A small HTTP server on 127.0.0.1
 * answers each endpoint the app calls from state kept in memory, seeded from seed.json. The app's
 * fixed hosts reach it through the JVM's proxy settings (http.proxyHost/http.proxyPort), so every
 * request arrives with its absolute URI and is routed by host and path. JSON field names are the
 * app's bean field names.
 */
public class StubServer {

    /** Api.BASE, the host and path that RetrofitUtils calls. */
    public static final String API = "host-a.example/api/";

    /** One endpoint: the query parameters (and those of a form body) in, the object to send as JSON out. */
    public interface Route {
        Object answer(Map<String, String> query);
    }

    private static StubServer running;

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private static final Gson gson = new Gson();
    /** The state: each table of seed.json, changed by the requests. */
    JsonObject data;
    /** The last verification code sent to each mobile number. */
    final Map<String, String> codes = new HashMap<>();
    /** The URI of each request, as a server's access log keeps it. */
    private final List<String> requests = new ArrayList<>();

    /** Starts the server once (later calls reuse it) and gives it the seeded state again. */
    public static synchronized StubServer start() throws IOException {
        if (running == null) {
            running = new StubServer();
        }
        running.reset();
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stub-server");
            thread.setDaemon(true);
            return thread;
        }));
        Accounts.register(this);
        Shop.register(this);
        Me.register(this);
        Calls.register(this);
        Fuel.register(this);
        FreeTake.register(this);
        WeChat.register(this);
        http.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(http.getAddress().getPort()));
    }

    public synchronized void reset() throws IOException {
        try (Reader reader = new InputStreamReader(StubServer.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        codes.clear();
        requests.clear();
    }

    void route(String hostAndPath, Route route) {
        routes.put(hostAndPath, route);
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
        Route route = routes.get(host + uri.getPath());
        synchronized (this) {
            requests.add(uri.toString());
        }
        int status = 404;
        byte[] body = new byte[0];
        if (route != null) {
            Object answer;
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (this) {
                answer = route.answer(query(uri.getRawQuery(), form));
            }
            status = 200;
            body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String... raws) {
        Map<String, String> query = new HashMap<>();
        for (String raw : raws) {
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int equals = pair.indexOf('=');
                    if (equals > 0) {
                        query.put(decode(pair.substring(0, equals)), decode(pair.substring(equals + 1)));
                    }
                }
            }
        }
        return query;
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    /** The rows of a table. */
    JsonArray table(String name) {
        return data.getAsJsonArray(name);
    }

    /** All rows of a table. */
    List<JsonObject> rows(String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : table(table)) {
            rows.add(row.getAsJsonObject());
        }
        return rows;
    }

    /** The rows of a table whose field has the given value (compared as text). */
    public List<JsonObject> rows(String table, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : rows(table)) {
            JsonElement cell = row.get(field);
            if (cell != null && !cell.isJsonNull() && cell.getAsString().equals(value)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The first row of a table whose field has the given value, or null. */
    JsonObject row(String table, String field, String value) {
        List<JsonObject> rows = rows(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** One more than the largest value of the field in the table. */
    int nextId(String table, String field) {
        int max = 0;
        for (JsonElement row : table(table)) {
            max = Math.max(max, row.getAsJsonObject().get(field).getAsInt());
        }
        return max + 1;
    }

    /** The user named by the request's user_id, or null. */
    JsonObject user(Map<String, String> query) {
        return row("users", "user_id", query.get("user_id"));
    }

    /** A field of a row as text. */
    static String text(JsonObject row, String field) {
        return row.get(field).getAsString();
    }

    /** A query parameter as a number, 0 when it is missing. */
    static int number(Map<String, String> query, String name) {
        return Integer.parseInt(query.getOrDefault(name, "0"));
    }

    /** The given page (counted from 0) of a list. */
    static <T> List<T> page(List<T> rows, int page, int size) {
        int from = Math.max(0, page) * size;
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + size));
    }

    /** The rows in reverse order, the newest first (tables keep the order they were added in). */
    static List<JsonObject> newestFirst(List<JsonObject> rows) {
        Collections.reverse(rows);
        return rows;
    }

    /** The row of the table whose field has the value of the query parameter, if it is the user's; else null. */
    static JsonObject own(StubServer server, Map<String, String> query, String table, String field, String parameter) {
        JsonObject row = server.row(table, field, query.get(parameter));
        return row != null && text(row, "user_id").equals(query.get("user_id")) ? row : null;
    }

    /** A new object with the given fields of a row. */
    static JsonObject pick(JsonObject row, String... fields) {
        JsonObject copy = new JsonObject();
        for (String field : fields) {
            copy.add(field, row.get(field));
        }
        return copy;
    }

    /** A mobile number as others see it, e.g. 138****8000. */
    static String masked(String mobile) {
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /** An object from field, value pairs. */
    static JsonObject json(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            object.add((String) pairs[i], gson.toJsonTree(pairs[i + 1]));
        }
        return object;
    }

    /** The URIs of the requests so far (an image's too, which the stub does not serve). */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** The verification code last sent to the number, as a user reads it from the message. */
    public String sentCode(String mobile) {
        return codes.get(mobile);
    }
}

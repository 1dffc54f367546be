// Replacement backend for the app's server (not served anywhere): a small HTTP server on 127.0.0.1 that
// answers the app's "xxx!yyy.action" posts in the BaseBean envelope, working on in-memory tables loaded
// from seed.json (the pictures that the seed names are in files/). Start it alone with: java -cp <classes+gson> server.Backend [port]
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Backend {

    /** One endpoint: returns the payload (a String, or anything Gson writes as JSON). */
    public interface Action {
        Object run(Req q) throws Refusal;
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private final HttpServer http;
    private final Map<String, Action> actions = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    private long ids = 1000;

    private Backend(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/app/", this::serve);
        reload();
        AccountActions.register(this);
        PersonActions.register(this);
        InfoActions.register(this);
        StockActions.register(this);
        RecordActions.register(this);
    }

    public static Backend start(int port) {
        try {
            Backend b = new Backend(port);
            b.http.start();
            return b;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend on " + b.url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/app/";
    }

    /** Puts every table back as seed.json has it and forgets uploaded files. */
    public synchronized void reload() {
        try (InputStream in = Backend.class.getResourceAsStream("seed.json")) {
            tables = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<LinkedHashMap<String, List<Map<String, Object>>>>() {}.getType());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        files.clear();
    }

    public void on(String action, Action a) {
        actions.put(action, a);
    }

    /** A table of the state (created empty when absent); its rows are mutable. */
    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized String nextId(String table) {
        long max = ids;
        for (Map<String, Object> row : table(table)) {
            try {
                max = Math.max(max, Long.parseLong(String.valueOf(row.get("id"))));
            } catch (NumberFormatException ignored) {
            }
        }
        ids = max + 1;
        return String.valueOf(ids);
    }

    /** The first row whose key reads as value, or null. */
    public static Map<String, Object> find(List<Map<String, Object>> table, String key, String value) {
        for (Map<String, Object> row : table) {
            if (s(row, key).equals(value)) return row;
        }
        return null;
    }

    /** A row's value as text, "" when absent. */
    public static String s(Map<String, Object> row, String key) {
        Object value = row.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    /** Keeps an uploaded file and returns the address it is served back at. */
    public String keep(Req.Upload upload) {
        String name = upload.filename == null ? "" : upload.filename;
        int dot = name.lastIndexOf('.');
        return keep(upload.bytes, dot >= 0 ? name.substring(dot + 1) : "bin");
    }

    public synchronized String keep(byte[] bytes, String ext) {
        String name = "f" + (files.size() + 1) + "." + ext;
        files.put(name, bytes);
        return url() + "files/" + name;
    }

    /** The rows of page pageIndex (1-based) of pageSize rows (10 when not sent). */
    public static <T> List<T> page(List<T> rows, Req q) {
        int size = parse(q.get("pageSize"), 10), index = Math.max(1, parse(q.get("pageIndex"), 1));
        int from = Math.min(rows.size(), (index - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    private static int parse(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** Runs an endpoint in-process, as a post with these form fields would. */
    public synchronized Object call(String action, Map<String, String> fields) throws Refusal {
        return actions.get(action).run(new Req(fields, Collections.emptyMap()));
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/app/".length());
        byte[] body = readAll(ex.getRequestBody());
        if (path.startsWith("files/")) {
            byte[] file;
            synchronized (this) {
                file = files.get(path.substring("files/".length()));
            }
            if (file == null) {
                try (InputStream in = Backend.class.getResourceAsStream(path)) {
                    file = in == null ? null : readAll(in);
                }
            }
            reply(ex, file == null ? 404 : 200, file == null ? new byte[0] : file, "application/octet-stream");
            return;
        }
        String name = path.endsWith(".action") ? path.substring(0, path.length() - ".action".length()) : path;
        Action action = actions.get(name);
        if (action == null) {
            reply(ex, 404, new byte[0], "text/plain");
            return;
        }
        JsonObject out = new JsonObject();
        try {
            Req q = Req.parse(ex.getRequestHeaders().getFirst("Content-Type"), body, ex.getRequestURI().getRawQuery());
            Object payload;
            synchronized (this) {
                payload = action.run(q);
            }
            out.addProperty("result", 1);
            out.addProperty("error", "");
            out.add("data", GSON.toJsonTree(payload));
        } catch (Refusal r) {
            JsonObject error = new JsonObject();
            error.addProperty("errorInfo", r.getMessage());
            out.addProperty("result", 0);
            out.addProperty("error", error.toString());
        }
        reply(ex, 200, out.toString().getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
    }

    private static void reply(HttpExchange ex, int code, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}

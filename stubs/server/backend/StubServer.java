/*
 * Stand-in for the app's backend (ApiUrls.baseUrl), which can't be had: a small HTTP server on a
 * loopback port that answers the paths the app posts to, keeping its data in memory. Tests and the
 * host harness (stubs/host) start it in-process and set ApiUrls.baseUrl to baseUrl().
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    /** One path of the backend: what it was sent in, the envelope it answers with. */
    interface Handler {
        JsonObject handle(Request request);
    }

    /** A JSON body (object or array), or a multipart form as an object of its text parts plus its file. */
    static final class Request {
        final Store store;
        final JsonElement body;
        final byte[] file;

        Request(Store store, JsonElement body, byte[] file) {
            this.store = store;
            this.body = body;
            this.file = file;
        }

        JsonObject obj() {
            if (!body.isJsonObject()) throw new Store.Fail("参数错误");
            return body.getAsJsonObject();
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Pattern PART_NAME = Pattern.compile("; name=\"([^\"]*)\"");

    private final HttpServer http;
    private final Store store = new Store();
    private final Map<String, Handler> paths = new HashMap<>();

    private StubServer(HttpServer http) {
        this.http = http;
        UserPaths.register(paths);
        ClientPaths.register(paths);
        RemindPaths.register(paths);
        VisitPaths.register(paths);
        AimsPaths.register(paths);
        TeamPaths.register(paths);
        store.baseUrl = baseUrl();
        http.createContext("/", this::serve);
    }

    /** Starts on 127.0.0.1:{@code port}; 0 takes a free port. */
    public static StubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        StubServer server = new StubServer(http);
        http.start();
        return server;
    }

    /** e.g. "http://127.0.0.1:40123/": the app's ApiUrls paths are appended to it. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The SMS code last made for {@code phone} and not used yet, or null. */
    public String lastCode(String phone) {
        synchronized (store) {
            return store.codes.get(phone);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("logo/")) {
                byte[] image;
                synchronized (store) {
                    image = store.logos.get(path.substring("logo/".length()));
                }
                send(exchange, image == null ? 404 : 200, "image/jpeg", image == null ? new byte[0] : image);
                return;
            }
            Handler handler = paths.get(path);
            if (handler == null || !"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 404, "text/plain", new byte[0]);
                return;
            }
            byte[] raw = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            JsonObject answer;
            try {
                Request request = type != null && type.startsWith("multipart/form-data")
                        ? multipart(type, raw)
                        : new Request(store, new JsonParser().parse(new String(raw, StandardCharsets.UTF_8)), null);
                synchronized (store) {
                    answer = handler.handle(request);
                }
            } catch (Store.Fail fail) {
                answer = Store.envelope("000001", fail.getMessage());
            } catch (JsonParseException e) {
                answer = Store.envelope("000001", "参数错误");
            } catch (RuntimeException e) {
                e.printStackTrace();
                answer = Store.envelope("000001", "请求有误");
            }
            send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** The form okhttp's MultipartBody sends: parts split by "--boundary", headers, a blank line, content. */
    private Request multipart(String type, byte[] raw) {
        String boundary = type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        JsonObject form = new JsonObject();
        byte[] file = null;
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = PART_NAME.matcher(split < 0 ? "" : part.substring(0, split));
            if (!name.find()) continue;
            // the content ends with the CRLF that comes before the next boundary
            byte[] content = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, split).contains("filename=")) file = content;
            else form.addProperty(name.group(1), new String(content, StandardCharsets.UTF_8));
        }
        return new Request(store, form, file);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

// Replacement of the app's backend (the Xiao, NewXiao, Ketang/Gf, Insight and Xhmall services) for runs and tests on this machine.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A plain HTTP server on 127.0.0.1 that answers the app's API interfaces with its in-memory
 * state. Each service may be reached at the server's root or under a first path segment of its
 * own (e.g. {@code /xiao/}, {@code /gf/}): a path that matches no route as given is tried again
 * without its first segment.
 * <p>
 * Start it with {@code new BackendServer().start(0)} and point the app's root URLs at
 * {@link #url()}; {@code main} starts it on the port given as first argument.
 */
public final class BackendServer {

    /** The default data file, relative to the project's folder; the system property backend.data overrides it. */
    public static final String DEFAULT_DATA_FILE = "stubs/server/backend-data.json";

    /** How a service wraps its answers. */
    enum Envelope {
        /** The bean itself; a refusal is an HTTP error whose body holds errorCode and msg (BaseSubscriber). */
        BARE,
        /** {errorCode, msg, data} (ApiGsonBean / BaseNewSubscriber); an expired token is HTTP 401. */
        WRAPPED,
        /** {code, msg, data} with code 0 on success (ApiGfGsonBean / BaseGfSubscriber). */
        GF,
        /** {code, msg, data} with code 200 on success (the mall's and Insight's raw bodies that the callers parse). */
        MALL,
        /** A text/event-stream: each element of the handler's array sent as one "data:" event (StreamApiClient). */
        EVENTS,
        /** An HTML page: the handler's string. */
        PAGE
    }

    /** Which token a route needs. */
    enum Auth {
        NONE,
        /** The app token in the x-token header. */
        APP,
        /** The Gf token as "Authorization: Bearer …" (HTTP 424 when stale, so the app refreshes it). */
        GF,
        /** GF, and the app token in the appToken header (the needAppToken routes). */
        GF_APP
    }

    interface Handler {
        JsonElement handle(Call call);
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Envelope envelope;
        final Auth auth;
        final Handler handler;

        Route(String method, String path, Envelope envelope, Auth auth, Handler handler) {
            this.method = method;
            this.parts = path.split("/");
            this.envelope = envelope;
            this.auth = auth;
            this.handler = handler;
        }

        boolean matches(String method, String[] path, Call call) {
            if (!this.method.equals(method) || path.length != parts.length) {
                return false;
            }
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{") && parts[i].endsWith("}")) {
                    if (call != null) {
                        call.vars.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                    }
                } else if (!parts[i].equals(path[i])) {
                    return false;
                }
            }
            return true;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** Success code of ApiGfGsonBean. */
    static final int GF_OK = 0;
    /** Success code that the callers of the mall's and Insight's raw bodies check. */
    static final int MALL_OK = 200;

    final BackendState state;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    /** The documents served besides the uploads (FileRoutes) and the AI replies' audio (AiOralRoutes), by path. */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private HttpServer http;
    private ExecutorService executor;

    /** A server over the default data file. */
    public BackendServer() throws IOException {
        this(Paths.get(System.getProperty("backend.data", DEFAULT_DATA_FILE)));
    }

    public BackendServer(Path dataFile) throws IOException {
        this.state = new BackendState(dataFile);
        AccountRoutes.register(this);
        GfRoutes.register(this);
        MeRoutes.register(this);
        ClassroomRoutes.register(this);
        EnglishLibraryRoutes.register(this);
        EnglishRoutes.register(this);
        LessonRoutes.register(this);
        LiveRoutes.register(this);
        MistakeRoutes.register(this);
        QuestionRoutes.register(this);
        OnlineCourseRoutes.register(this);
        LaboratoryRoutes.register(this);
        AiOralRoutes.register(this);
        FileRoutes.register(this);
        SpeechRoutes.register(this);
        VideoRoutes.register(this);
    }

    void route(String method, String path, Envelope envelope, Auth auth, Handler handler) {
        routes.add(new Route(method, path, envelope, auth, handler));
    }

    /** Binds 127.0.0.1 on the given port (0 = any free port) and starts answering. */
    public synchronized BackendServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend-stub");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
        log("listening on " + url());
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The server's address, e.g. http://127.0.0.1:40123/ */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The live login code last sent to a phone (the one sendCaptcha logged), or null. */
    public String issuedCaptcha(String phone) {
        synchronized (state) {
            BackendState.Captcha captcha = state.captchas.get(phone);
            return captcha == null ? null : captcha.code;
        }
    }

    static void log(String message) {
        System.out.println("[backend] " + message);
    }

    /** This moment as the services write times ("yyyy-MM-dd HH:mm:ss"). */
    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("/+", "/").replaceAll("^/|/$", "");
            String method = exchange.getRequestMethod();
            String[] parts = path.split("/");
            Route route = find(method, parts);
            if (route == null && parts.length > 1) {
                // Served under a service prefix: try again without it.
                String[] rest = new String[parts.length - 1];
                System.arraycopy(parts, 1, rest, 0, rest.length);
                route = find(method, rest);
                if (route != null) {
                    parts = rest;
                    path = String.join("/", rest);
                }
            }
            if (route == null && storeObject(exchange, method, path)) {
                return;
            }
            if (route == null) {
                log("no endpoint for " + method + " /" + path);
                JsonObject body = new JsonObject();
                body.addProperty("errorCode", 404);
                body.addProperty("code", 404);
                body.addProperty("msg", "接口不存在");
                send(exchange, 404, body);
                return;
            }
            Call call = new Call(exchange, path);
            route.matches(method, parts, call);
            answer(exchange, route, call);
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject body = new JsonObject();
            body.addProperty("errorCode", 500);
            body.addProperty("code", 500);
            body.addProperty("msg", "服务器错误");
            send(exchange, 500, body);
        } finally {
            exchange.close();
        }
    }

    /**
     * The object storage that uploads go to (the setting synolor.oss.endpoint names this server):
     * a PUT of "bucket/key" keeps the bytes, a GET of a kept object (or of a served document) answers them.
     */
    private boolean storeObject(HttpExchange exchange, String method, String path) throws IOException {
        if (method.equals("PUT") && path.contains("/")) {
            byte[] bytes = exchange.getRequestBody().readAllBytes();
            objects.put(path, bytes);
            exchange.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(bytes)) + "\"");
            exchange.sendResponseHeaders(200, -1);
            return true;
        }
        byte[] bytes = method.equals("GET") ? objects.getOrDefault(path, files.get(path)) : null;
        if (bytes == null) {
            return false;
        }
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        return true;
    }

    /** The names ("bucket/key") of the objects uploaded so far. */
    public Set<String> storedObjects() {
        return objects.keySet();
    }

    private Route find(String method, String[] parts) {
        for (Route route : routes) {
            if (route.matches(method, parts, null)) {
                return route;
            }
        }
        return null;
    }

    private void answer(HttpExchange exchange, Route route, Call call) throws IOException {
        JsonElement result;
        try {
            synchronized (state) {
                authorize(route.auth, call);
                result = route.handler.handle(call);
            }
        } catch (ApiError error) {
            log(call.method + " /" + call.path + " -> " + error.status + " " + error.code + " " + error.getMessage());
            JsonObject body = error.extra.deepCopy();
            if (route.envelope == Envelope.GF || route.envelope == Envelope.MALL) {
                body.addProperty("code", error.code);
            } else {
                body.addProperty("errorCode", error.code);
            }
            body.addProperty("msg", error.getMessage());
            int status = error.status;
            if (route.envelope != Envelope.BARE && status == 400) {
                // Wrapped services answer a business refusal inside the envelope, with HTTP 200.
                body.add("data", JsonNull.INSTANCE);
                status = 200;
            }
            send(exchange, status, body);
            return;
        }
        if (result == null) {
            result = JsonNull.INSTANCE;
        }
        switch (route.envelope) {
            case WRAPPED: {
                JsonObject body = new JsonObject();
                body.addProperty("errorCode", 0);
                body.addProperty("msg", "success");
                body.add("data", result);
                send(exchange, 200, body);
                break;
            }
            case GF:
            case MALL: {
                JsonObject body = new JsonObject();
                body.addProperty("code", route.envelope == Envelope.GF ? GF_OK : MALL_OK);
                body.addProperty("msg", "success");
                body.add("data", result);
                send(exchange, 200, body);
                break;
            }
            case EVENTS: {
                StringBuilder events = new StringBuilder();
                for (JsonElement event : result.getAsJsonArray()) {
                    events.append("data: ").append(GSON.toJson(event)).append("\n\n");
                }
                send(exchange, 200, "text/event-stream;charset=UTF-8", events.toString().getBytes(StandardCharsets.UTF_8));
                break;
            }
            case PAGE:
                send(exchange, 200, "text/html;charset=UTF-8", result.getAsString().getBytes(StandardCharsets.UTF_8));
                break;
            default:
                send(exchange, 200, result.isJsonNull() ? new JsonObject() : result);
        }
    }

    private void authorize(Auth auth, Call call) {
        switch (auth) {
            case APP: {
                call.session = state.session(call.header("x-token"), BackendState.Kind.APP);
                if (call.session == null) {
                    throw ApiError.expired();
                }
                break;
            }
            case GF:
            case GF_APP: {
                String bearer = call.header("Authorization");
                if (bearer != null && bearer.startsWith("Bearer ")) {
                    bearer = bearer.substring("Bearer ".length());
                }
                call.session = state.session(bearer, BackendState.Kind.GF);
                if (call.session == null) {
                    throw new ApiError(424, 424, "token已失效");
                }
                if (auth == Auth.GF_APP) {
                    call.session = state.session(call.header("appToken"), BackendState.Kind.APP);
                    if (call.session == null) {
                        throw ApiError.expired();
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    private static void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        send(exchange, status, "application/json;charset=UTF-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Starts the server on the port given as first argument (default 8080), over the data file given as second. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer server = args.length > 1 ? new BackendServer(Paths.get(args[1])) : new BackendServer();
        server.start(port);
    }
}

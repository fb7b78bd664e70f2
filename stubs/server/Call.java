// Replacement of the app's backend (stubs/server): one request as the route handlers read it.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The method, path, query, headers and body of one request, with the path's {name} parts and
 * the session that the route's token check found.
 */
final class Call {
    final String method;
    final String path;
    final Map<String, String> vars = new HashMap<>();
    private final Map<String, String> query;
    private final HttpExchange exchange;
    private final String rawBody;
    private Map<String, String> form;
    private JsonElement json;
    /** Set by the token check of the route's service. */
    BackendState.Session session;

    Call(HttpExchange exchange, String path) throws IOException {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod();
        this.path = path;
        this.query = parsePairs(exchange.getRequestURI().getRawQuery());
        this.rawBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    String header(String name) {
        List<String> values = exchange.getRequestHeaders().get(name);
        return values == null || values.isEmpty() ? null : values.get(values.size() - 1);
    }

    /** The JSON body as an object; an empty or non-object body reads as an empty object. */
    JsonObject body() {
        if (json == null) {
            try {
                json = rawBody.isBlank() ? new JsonObject() : JsonParser.parseString(rawBody);
            } catch (RuntimeException e) {
                json = new JsonObject();
            }
        }
        return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    /**
     * A named value from the query, a form body or a JSON body, in that order; null when the
     * request has none.
     */
    String param(String name) {
        String value = query.get(name);
        if (value != null) {
            return value;
        }
        String type = header("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            if (form == null) {
                form = parsePairs(rawBody);
            }
            return form.get(name);
        }
        return Json.str(body(), name);
    }

    String var(String name) {
        return vars.get(name);
    }

    private static Map<String, String> parsePairs(String raw) {
        Map<String, String> pairs = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return pairs;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            pairs.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return pairs;
    }

    /** The signed-in student the call's token stands for. */
    static String studentOf(Call c) {
        if (c.session.studentId == null) {
            throw ApiError.of(1001, "未选择学生");
        }
        return c.session.studentId;
    }

    /** A parameter the call must carry. */
    static String required(Call c, String name) {
        String value = c.param(name);
        if (value == null || value.isEmpty()) {
            throw ApiError.of(1001, "参数不正确: " + name);
        }
        return value;
    }
}

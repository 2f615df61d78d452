// Stand-in servers: one request as the handlers see it (see StubServer).
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Request {
    private final HttpExchange exchange;
    private final String body;
    private final Map<String, String> params = new HashMap<>();
    private final Map<String, String> fields = new HashMap<>();
    int status = 200;

    Request(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) parse(body, fields);
        params.putAll(fields);
        parse(exchange.getRequestURI().getRawQuery(), params);
    }

    private static void parse(String query, Map<String, String> params) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    public String method() { return exchange.getRequestMethod(); }

    public String path() { return exchange.getRequestURI().getPath(); }

    /** A query parameter, else a form field; null when neither is there. */
    public String param(String name) { return params.get(name); }

    /** A form field of the body; null when it is not there. */
    public String field(String name) { return fields.get(name); }

    public String body() { return body; }

    /** The body as a JSON object, or null when it is not one. */
    public JsonObject json() {
        try {
            return new JsonParser().parse(body).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    public String header(String name) { return exchange.getRequestHeaders().getFirst(name); }

    public void status(int code) { status = code; }
}

// Local stand-in server for the app's *.example backends (not the app's code): one HTTP request as a handler sees it.
package server;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Request {
    public final String method;
    /** Host without port, lower case, e.g. "cms.example". */
    public final String host;
    /** Path without the query, e.g. "/graphql". */
    public final String path;
    /** Raw query string after '?', or "". */
    public final String query;
    /** Header names in lower case. */
    public final Map<String, String> headers;
    public final byte[] body;

    Request(String method, String host, String path, String query, Map<String, String> headers, byte[] body) {
        this.method = method;
        this.host = host;
        this.path = path;
        this.query = query;
        this.headers = Collections.unmodifiableMap(headers);
        this.body = body;
    }

    public String header(String name) { return headers.get(name.toLowerCase()); }

    /** One decoded query parameter, or null. */
    public String param(String name) { return params().get(name); }

    /** The decoded query parameters. */
    public Map<String, String> params() { return decodeForm(query); }

    /** The body as UTF-8 text. */
    public String text() { return new String(body, StandardCharsets.UTF_8); }

    /** The body parsed as JSON (Map, List, ...); null for an empty body. */
    public Object json() { return body.length == 0 ? null : Json.parse(text()); }

    /** The body as a JSON object, or an empty map. */
    public Map<String, Object> jsonObject() {
        Map<String, Object> m = body.length == 0 ? null : Json.asObject(json());
        return m != null ? m : new LinkedHashMap<>();
    }

    /** The body decoded as application/x-www-form-urlencoded. */
    public Map<String, String> form() { return decodeForm(text()); }

    /** The Bearer token of the Authorization header, or null. */
    public String bearer() {
        String a = header("authorization");
        return a != null && a.regionMatches(true, 0, "Bearer ", 0, 7) ? a.substring(7).trim() : null;
    }

    static Map<String, String> decodeForm(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    @Override
    public String toString() { return method + " //" + host + path + (query.isEmpty() ? "" : "?" + query); }
}

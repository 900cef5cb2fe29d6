// Local stand-in server for the app's *.example backends (not the app's code): one HTTP answer built by a handler.
package server;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Response {
    public final int status;
    public final Map<String, String> headers = new LinkedHashMap<>();
    public final byte[] body;

    public Response(int status, String contentType, byte[] body) {
        this.status = status;
        this.body = body;
        if (contentType != null) headers.put("Content-Type", contentType);
    }

    /** A JSON answer: the value written with Json.write. */
    public static Response json(int status, Object value) {
        return new Response(status, "application/json; charset=utf-8", Json.write(value).getBytes(StandardCharsets.UTF_8));
    }

    public static Response text(int status, String contentType, String text) {
        return new Response(status, contentType, text.getBytes(StandardCharsets.UTF_8));
    }

    public static Response empty(int status) { return new Response(status, null, new byte[0]); }

    /** A JSON error answer {"error": code, "message": message}. */
    public static Response error(int status, String code, String message) {
        return json(status, Json.obj("error", code, "message", message));
    }

    public Response header(String name, String value) {
        headers.put(name, value);
        return this;
    }
}

// Local stand-in server for the app's *.example backends (not the app's code): the e-mail verification service at
// https://login.example/email-verification/v1/ (the customer identity platform, beside the phone verification). Which
// accounts' addresses wait for their verification is data.json's "emailVerification" section.
package server;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;

/**
 * For the signed-in user (Bearer access token of a sign-in at AuthHandler; 401 without one):
 * <ul>
 * <li>GET /email-verification/v1/status: {"email", "verified"}: an address data.json's "unverified" list names is not
 *     verified until its link was followed.</li>
 * <li>POST /email-verification/v1/emails: sends the verification e-mail again: a new link (a random token) is kept for
 *     the address in State ("email.sent"; an earlier link stops working); {"sent": true, "email"}. An address that is
 *     verified already is refused (409), and so is a resend within "resendIntervalSeconds" of the last one (429).</li>
 * <li>GET /email-verification/v1/confirm?token=...: the e-mail's link: the address is verified (State
 *     "email.verified"); an unknown or used token gives 404.</li>
 * <li>Test hook (the app never calls it; the tests read what the e-mail would have said):
 *     GET /test/email-verification?email=... gives {"email", "sent", "link", "verified"}.</li>
 * </ul>
 */
final class EmailVerificationHandler implements Handler {
    private static final SecureRandom RANDOM = new SecureRandom();
    static final String BASE = "/email-verification/v1/";

    @Override
    public Response handle(Request request, State state) {
        if (request.path.equals("/test/email-verification")) return testHook(request, state);
        if (!request.path.startsWith(BASE)) return null;
        String action = request.path.substring(BASE.length());
        if (action.equals("confirm")) return confirm(request, state);
        Map<String, Object> session = AuthHandler.session(state, request.bearer());
        if (session == null) return Response.error(401, "invalid_token", "The access token is unknown or expired");
        String email = ((String) session.get("email")).toLowerCase();
        switch (action) {
            case "status":
                return "GET".equals(request.method)
                        ? Response.json(200, Json.obj("email", email, "verified", verified(state, email))) : null;
            case "emails":
                return "POST".equals(request.method) ? resend(state, email) : null;
            default:
                return null;
        }
    }

    private static Response resend(State state, String email) {
        if (verified(state, email)) return message(409, "Your email address is already verified");
        Map<String, Object> settings = settings(state);
        long interval = ((Number) settings.getOrDefault("resendIntervalSeconds", 0)).longValue() * 1000;
        Map<String, Object> last = Json.asObject(state.table("email.sent").get(email));
        long now = System.currentTimeMillis();
        if (last != null && now - ((Number) last.get("at")).longValue() < interval) {
            return message(429, "We have just sent you an email. Please wait a minute before asking again");
        }
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        if (last != null) state.table("email.links").remove(last.get("token"));
        state.table("email.links").put(token.toString(), email);
        int count = last == null ? 1 : ((Number) last.get("count")).intValue() + 1;
        state.table("email.sent").put(email, Json.obj("token", token.toString(), "at", now, "count", count));
        return Response.json(200, Json.obj("sent", true, "email", email));
    }

    private static Response confirm(Request request, State state) {
        Object email = state.table("email.links").remove(request.param("token") == null ? "" : request.param("token"));
        if (email == null) return message(404, "This link is not valid any more");
        state.table("email.verified").put((String) email, true);
        return Response.json(200, Json.obj("email", email, "verified", true));
    }

    private static Response testHook(Request request, State state) {
        String email = request.param("email") == null ? "" : request.param("email").toLowerCase();
        Map<String, Object> sent = Json.asObject(state.table("email.sent").get(email));
        return Response.json(200, Json.obj("email", email,
                "sent", sent == null ? 0 : sent.get("count"),
                "link", sent == null ? null : "https://login.example" + BASE + "confirm?token=" + sent.get("token"),
                "verified", verified(state, email)));
    }

    static boolean verified(State state, String email) {
        if (state.table("email.verified").containsKey(email)) return true;
        List<Object> unverified = Json.asList(settings(state).get("unverified"));
        if (unverified == null) return true;
        for (Object address : unverified) {
            if (email.equalsIgnoreCase(String.valueOf(address))) return false;
        }
        return true;
    }

    private static Map<String, Object> settings(State state) {
        Map<String, Object> settings = Json.asObject(state.data("emailVerification"));
        return settings == null ? Json.obj() : settings;
    }

    private static Response message(int status, String text) {
        return Response.json(status, Json.obj("message", text));
    }
}

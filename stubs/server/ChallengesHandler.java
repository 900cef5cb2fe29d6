// Local stand-in server for the app's *.example backends (not the app's code): the loyalty service's challenges and
// their promo codes. Data: data.json's "challenges" section: "challenges" (promoCode, title, promoGroup,
// promoCurrency, promoDesc, promoDetails, eligibilityLimiters) and "acknowledged" (account e-mail -> the promo codes it
// started before this run).
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * POST promoacknowledgement on any host's /loyalty/xapi/v1/ (JSON; the sign-in's Bearer token, none live: 401):
 * {PromoAcknowledgementRequest: {sfId, promoCode}} starts the challenge of that promo code for the account and answers
 * {PromoAcknowledgementResponse: {status: "ACKNOWLEDGED" (or "ALREADY_ACKNOWLEDGED"), promoCode}}. An empty code:
 * 400 promo_code_missing; a code that names no challenge: 404 unknown_promo_code.
 * GET challenges (the challenge carousel): {challenges: [the data's challenges, each with alreadyAcknowledged for the
 * account]}.
 */
final class ChallengesHandler implements Handler {
    static final String PATH = "/loyalty/xapi/v1/promoacknowledgement";
    static final String LIST_PATH = "/loyalty/xapi/v1/challenges";

    @Override
    public Response handle(Request request, State state) throws Exception {
        boolean list = "GET".equals(request.method) && request.path.equals(LIST_PATH);
        if (!list && (!"POST".equals(request.method) || !request.path.equals(PATH))) return null;
        Map<String, Object> session = AuthHandler.session(state, request.bearer());
        if (session == null) return Response.error(401, "invalid_token", "The access token is unknown or expired");
        String email = ((String) session.get("email")).toLowerCase(Locale.ROOT);
        if (list) return list(state, email);
        Map<String, Object> body = request.jsonObject();
        Map<String, Object> ack = body == null ? null : Json.asObject(body.get("PromoAcknowledgementRequest"));
        Object code = ack == null ? null : ack.get("promoCode");
        if (!(code instanceof String) || ((String) code).trim().isEmpty()) {
            return Response.error(400, "promo_code_missing", "A promo code is required");
        }
        String promoCode = ((String) code).trim();
        Map<String, Object> data = Json.asObject(state.data("challenges"));
        boolean known = false;
        for (Object c : Json.asList(data.get("challenges"))) {
            if (promoCode.equalsIgnoreCase((String) Json.asObject(c).get("promoCode"))) known = true;
        }
        if (!known) return Response.error(404, "unknown_promo_code", "No challenge has this promo code");
        List<Object> started = started(state, email);
        String status = started.contains(promoCode) ? "ALREADY_ACKNOWLEDGED" : "ACKNOWLEDGED";
        if (!started.contains(promoCode)) started.add(promoCode);
        return Response.json(200, Json.obj("PromoAcknowledgementResponse",
                Json.obj("status", status, "promoCode", promoCode)));
    }

    /** The promo codes the account has started: this run's, else the data's (kept for the run). */
    private static List<Object> started(State state, String email) {
        List<Object> started = Json.asList(state.table("challenges.acknowledged").get(email));
        if (started == null) {
            Map<String, Object> before = Json.asObject(Json.asObject(state.data("challenges")).get("acknowledged"));
            List<Object> earlier = before == null ? null : Json.asList(before.get(email));
            started = earlier == null ? new ArrayList<>() : new ArrayList<>(earlier);
            state.table("challenges.acknowledged").put(email, started);
        }
        return started;
    }

    private static Response list(State state, String email) {
        List<Object> started = started(state, email);
        List<Object> challenges = new ArrayList<>();
        for (Object c : Json.asList(Json.asObject(state.data("challenges")).get("challenges"))) {
            Map<String, Object> challenge = new java.util.LinkedHashMap<>(Json.asObject(c));
            challenge.put("alreadyAcknowledged", started.contains(challenge.get("promoCode")));
            challenges.add(challenge);
        }
        return Response.json(200, Json.obj("challenges", challenges));
    }
}

// Local stand-in server for the app's *.example backends (not the app's code): the rewards service's Qantas Points
// (https://au-api.example/loyalty/v1/qantas/, under the rewards base the app's loyalty calls name): the member's points
// and their redemption for dollars off, and the Qantas account's link. Data: data.json's "qantasPoints" section.
package server;

import java.util.Locale;
import java.util.Map;

/**
 * Every call needs a signed-in user (Bearer access token of a sign-in at AuthHandler; 401 invalid_token otherwise). A
 * member's points start at qantasPoints.members[e-mail] (none: 0) and are kept for the run in State "qantas.points";
 * what they redeemed this run in "qantas.redeemed".
 * <ul>
 * <li>GET /loyalty/v1/qantas/points: {"points", "pointsPerDollar", "maxPerTransaction", "maxPerDay", "redeemedToday"}.</li>
 * <li>POST /loyalty/v1/qantas/redemptions {"amount": dollars}: takes amount x pointsPerDollar points:
 *     {"amount", "pointsRedeemed", "points" (left)}. A missing or non-positive amount, or one over maxPerTransaction or
 *     the day's maxPerDay, gives 400; more than the points are worth gives 409 insufficient_points.</li>
 * </ul>
 */
final class QantasPointsHandler implements Handler {
    static final String BASE = "/loyalty/v1/qantas/";

    @Override
    public Response handle(Request request, State state) {
        if (!request.path.startsWith(BASE)) return null;
        Map<String, Object> session = AuthHandler.session(state, request.bearer());
        if (session == null) return Response.error(401, "invalid_token", "The access token is unknown or expired");
        String email = ((String) session.get("email")).toLowerCase(Locale.ROOT);
        Map<String, Object> data = Json.asObject(state.data("qantasPoints"));
        int perDollar = number(data, "pointsPerDollar", 100);
        int maxPerTransaction = number(data, "maxPerTransaction", 100);
        int maxPerDay = number(data, "maxPerDay", 300);
        Map<String, Object> members = data == null ? null : Json.asObject(data.get("members"));
        Object kept = state.table("qantas.points").get(email);
        long points = kept != null ? ((Number) kept).longValue()
                : members != null && members.get(email) instanceof Number ? ((Number) members.get(email)).longValue() : 0L;
        Object redeemedSoFar = state.table("qantas.redeemed").get(email);
        int redeemed = redeemedSoFar == null ? 0 : ((Number) redeemedSoFar).intValue();
        switch (request.path) {
            case BASE + "points":
                if (!"GET".equals(request.method)) return Response.error(405, "method_not_allowed", request.method);
                return Response.json(200, Json.obj("points", points, "pointsPerDollar", perDollar,
                        "maxPerTransaction", maxPerTransaction, "maxPerDay", maxPerDay, "redeemedToday", redeemed));
            case BASE + "redemptions": {
                if (!"POST".equals(request.method)) return Response.error(405, "method_not_allowed", request.method);
                Map<String, Object> body = request.jsonObject();
                Object amountValue = body == null ? null : body.get("amount");
                int amount = amountValue instanceof Number ? ((Number) amountValue).intValue() : 0;
                if (amount <= 0) return Response.error(400, "invalid_amount", "amount must be a positive number of dollars");
                if (amount > maxPerTransaction || redeemed + amount > maxPerDay)
                    return Response.error(400, "limit_exceeded", "at most $" + maxPerTransaction + " a transaction and $" + maxPerDay + " a day");
                long needed = (long) amount * perDollar;
                if (needed > points) return Response.error(409, "insufficient_points", "The points are worth less than $" + amount);
                state.table("qantas.points").put(email, points - needed);
                state.table("qantas.redeemed").put(email, redeemed + amount);
                return Response.json(200, Json.obj("amount", amount, "pointsRedeemed", needed, "points", points - needed));
            }
            case BASE + "link": {
                // The Qantas account link (o/QantasAccountLink.kt): a Frequent Flyer number of qantasPoints.frequentFlyers
                // with its member's last name is linked to the account (kept in State "rewards.qantasMembership", the
                // member's qantasMembership from then on): st 0; a number
                // not known with that name: st 1; a number another account linked: st 2.
                if (!"POST".equals(request.method)) return Response.error(405, "method_not_allowed", request.method);
                Map<String, Object> body = request.jsonObject();
                String qff = String.valueOf(body.getOrDefault("qffNumber", "")).trim();
                String lastName = String.valueOf(body.getOrDefault("lastName", "")).trim();
                Map<String, Object> flyers = data == null ? null : Json.asObject(data.get("frequentFlyers"));
                Object known = flyers == null ? null : flyers.get(qff);
                if (known == null || !lastName.equalsIgnoreCase(String.valueOf(known))) return Response.json(200, Json.obj("st", 1));
                Map<String, Object> links = state.table("rewards.qantasMembership");
                for (Map.Entry<String, Object> e : links.entrySet()) {
                    if (qff.equals(e.getValue()) && !e.getKey().equals(email)) return Response.json(200, Json.obj("st", 2));
                }
                links.put(email, qff);
                return Response.json(200, Json.obj("st", 0));
            }
            default:
                return null;
        }
    }

    private static int number(Map<String, Object> data, String key, int fallback) {
        Object v = data == null ? null : data.get(key);
        return v instanceof Number ? ((Number) v).intValue() : fallback;
    }
}

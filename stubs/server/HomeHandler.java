// Local stand-in server for the app's *.example backends (not the app's code): what the classic home screen asks for
// the signed-in user: the rewards account (https://au-api.example/loyalty/v1/) and the wallet's payment methods,
// receipts and nearby stores (https://wallet-api.example/cep-wallet/proxy/v1/). The device key goes to the payments
// server (PaymentsHandler: POST https://mbass.example/v1/biometrics).
// Data: data.json's "home" section ("stores", and "members" by account e-mail).
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Every call needs a signed-in user (Bearer access token of a sign-in at AuthHandler; 401 invalid_token otherwise). The
 * member is data.json's home.members entry for the account's e-mail (none: a user with nothing yet).
 * <ul>
 * <li>GET /loyalty/v1/rewards: {"enrolled", "cardNumber", "points", "pointsValue", "rewards"}; a member with a card is
 *     enrolled; pointsValue is what the points are worth ("$9.20": 200 points a dollar).</li>
 * <li>GET /cep-wallet/proxy/v1/payment-instruments: the member's payment methods.</li>
 * <li>GET /cep-wallet/proxy/v1/receipts?limit&offset: {"receipts": [...]}, newest first; each receipt's
 *     otherTransactionTypeDescription carries its POS transaction number as JSON ({"POS_TRANS_NUMBER": "..."}).</li>
 * <li>GET /cep-wallet/proxy/v1/site-check-in?longitude&latitude&radius (km): the stores within the radius, nearest
 *     first, each with its distance in km; missing or unreadable coordinates give 400.</li>
 * </ul>
 */
final class HomeHandler implements Handler {

    @Override
    public Response handle(Request request, State state) throws Exception {
        String path = request.path;
        String action;
        if (path.startsWith("/loyalty/v1/")) action = path.substring("/loyalty/v1/".length());
        else if (path.startsWith("/cep-wallet/proxy/v1/")) action = path.substring("/cep-wallet/proxy/v1/".length());
        else return null;
        Map<String, Object> session = AuthHandler.session(state, request.bearer());
        if (session == null) return Response.error(401, "invalid_token", "The access token is unknown or expired");
        String email = ((String) session.get("email")).toLowerCase(Locale.ROOT);
        Map<String, Object> member = member(state, email);
        boolean get = "GET".equals(request.method);
        switch (action) {
            case "rewards":
                return get ? rewards(member) : null;
            case "payment-instruments":
                return get ? Response.json(200, list(member.get("paymentMethods"))) : null;
            case "receipts":
                return get ? receipts(request, member) : null;
            case "site-check-in":
                // Test hook (the app never sets it): with "site-check-in" in the state's "home.unavailable" table, the
                // next lookup is answered 503 and the entry is taken out.
                if (get && state.table("home.unavailable").remove("site-check-in") != null) {
                    return Response.error(503, "unavailable", "The store service is unavailable.");
                }
                return get ? stores(request, state) : null;
            default:
                return null;
        }
    }

    private static Map<String, Object> member(State state, String email) {
        Map<String, Object> home = Json.asObject(state.data("home"));
        Map<String, Object> members = home == null ? null : Json.asObject(home.get("members"));
        Map<String, Object> member = members == null ? null : Json.asObject(members.get(email));
        return member == null ? Json.obj() : member;
    }

    private static List<Object> list(Object v) {
        List<Object> l = Json.asList(v);
        return l == null ? new ArrayList<>() : l;
    }

    private static Response rewards(Map<String, Object> member) {
        String card = (String) member.get("cardNumber");
        if (card == null) return Response.json(200, Json.obj("enrolled", false, "points", 0, "rewards", new ArrayList<>()));
        int points = ((Number) member.getOrDefault("points", 0)).intValue();
        String value = String.format(Locale.ROOT, "$%d.%02d", points / 200, (points % 200) / 2);
        return Response.json(200, Json.obj("enrolled", true, "cardNumber", card, "points", points,
                "pointsValue", value, "rewards", list(member.get("rewards"))));
    }

    private static Response receipts(Request request, Map<String, Object> member) {
        int limit = intParam(request, "limit", 20);
        int offset = intParam(request, "offset", 0);
        List<Map<String, Object>> all = new ArrayList<>();
        for (Object o : list(member.get("receipts"))) {
            Map<String, Object> r = new java.util.LinkedHashMap<>(Json.asObject(o));
            Object pos = r.remove("posTransactionNumber");
            if (pos != null) r.put("otherTransactionTypeDescription", Json.write(Json.obj("POS_TRANS_NUMBER", pos)));
            all.add(r);
        }
        all.sort((a, b) -> String.valueOf(b.get("transactionTime")).compareTo(String.valueOf(a.get("transactionTime"))));
        List<Object> page = new ArrayList<>();
        for (int i = Math.max(offset, 0); i < all.size() && page.size() < limit; i++) page.add(all.get(i));
        return Response.json(200, Json.obj("receipts", page));
    }

    private static Response stores(Request request, State state) {
        double lat;
        double lon;
        double radius;
        try {
            lat = Double.parseDouble(request.param("latitude"));
            lon = Double.parseDouble(request.param("longitude"));
            radius = request.param("radius") == null ? 5 : Double.parseDouble(request.param("radius"));
        } catch (RuntimeException e) {
            return Response.error(400, "invalid_request", "latitude and longitude are required");
        }
        Map<String, Object> home = Json.asObject(state.data("home"));
        List<Map<String, Object>> near = new ArrayList<>();
        for (Object o : list(home == null ? null : home.get("stores"))) {
            Map<String, Object> s = Json.asObject(o);
            double km = distanceKm(lat, lon, ((Number) s.get("latitude")).doubleValue(), ((Number) s.get("longitude")).doubleValue());
            if (km > radius) continue;
            Map<String, Object> store = Json.obj("externalId", s.get("externalId"), "name", s.get("name"),
                    "address", s.get("address"), "distance", String.format(Locale.ROOT, "%.1f", km),
                    "isSiteOnline", s.getOrDefault("online", true), "mobileEnabled", s.getOrDefault("mobileEnabled", false),
                    "loyaltySupported", s.getOrDefault("loyaltySupported", false));
            store.put("km", km);
            near.add(store);
        }
        near.sort((a, b) -> Double.compare((Double) a.get("km"), (Double) b.get("km")));
        near.forEach(s -> s.remove("km"));
        return Response.json(200, near);
    }

    private static int intParam(Request request, String name, int fallback) {
        try {
            return request.param(name) == null ? fallback : Integer.parseInt(request.param(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Haversine distance in km. */
    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}

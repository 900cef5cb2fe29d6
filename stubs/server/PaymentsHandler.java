// Local stand-in server for the app's *.example backends (not the app's code): the payments backend (mbass) at
// https://mbass.example/v1/ that o/PaymentServices.kt calls: sites and their pumps and fuel grades, the signed-in
// account's payment methods (Wallet) and its fuel transactions (FuelTransactions).
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Data: data.json "payments": "currencyCode", "sites" (siteId, name, latitude, longitude, address, online,
 * mobileEnabled, loyaltySupported, fuelGrades [{code, name, pricePerLitre}], pumps [{pumpNumber, nozzle (the grade the
 * driver lifts), inUse}], siteResources), "wallets" (by e-mail: the account's payment instruments at the start of a
 * run). State: "payments.wallets" (by e-mail: the account's instruments this run, the data's plus what it adds).
 * <ul>
 * <li>GET /v1/site-discovery-info/{siteId}: {"acceptanceLocation": {"uri", "externalId", "name", "currencyCode"},
 *     "fuelPumps": [{"available", "pumpNumber", "fuelGrade"}], "fuelGrades": [...], "siteResources": [...]}; an
 *     unknown site 404 SITE_NOT_FOUND, an offline site 409 SITE_OFFLINE. A pump in use (data, or a transaction of
 *     this run still running on it) is not available.</li>
 * <li>GET /v1/site-check-in?longitude=&latitude=&radius= (km): the sites within radius, nearest first, as
 *     StoreResponse: {"externalId", "name", "address", "distance", "isSiteOnline", "mobileEnabled",
 *     "loyaltySupported"}.</li>
 * <li>GET /v1/payment-instruments (signed in): the account's instruments [{"accountUri", "paymentAccountTypeUri",
 *     "paymentNetworkTypeUri", "additionalData": [{"key", "value"}]}].</li>
 * <li>GET /v1/supported-tender-types: data's "tenderTypes" (SupportedTenderTypesResponse).</li>
 * <li>The wallet (Wallet): payment-instruments/credit-cards, /fuel-cards, /paypal, /unverified-cards,
 *     /unverified-loyalty (POST), payment-instruments/{credit-cards|fuel-cards}/{accountUri} (PATCH),
 *     payment-instruments/{accountUri} (DELETE: removes it; 404 CARD_NOT_FOUND),
 *     payment-account-enrollments/continue, /resume (POST), payment-account-enrollments/{id}/phone-verification
 *     (DELETE), payment-account-balance, payment-account/delete, biometrics, braintree/client-token, 3ds/token,
 *     3ds/pre-authorize, 3ds/validate-token.</li>
 * <li>Fuel transactions (FuelTransactions): mobile-fuel-transactions (POST), mobile-fuel-transactions/{id}/events,
 *     receipts.</li>
 * </ul>
 * Refusals are {"errors": [{"code", "title", "source"}]} (the app's ErrorResponse); calls that need a sign-in answer
 * 401 without one.
 */
final class PaymentsHandler implements Handler {
    static final String BASE = "/v1/";

    @Override
    public Response handle(Request request, State state) throws Exception {
        if (!request.path.startsWith(BASE)) return null;
        String[] p = request.path.substring(BASE.length()).split("/");
        String method = request.method;
        if (p.length == 2 && p[0].equals("site-discovery-info") && method.equals("GET")) return siteDetails(state, p[1]);
        if (p.length == 1 && p[0].equals("site-check-in") && method.equals("GET")) return siteCheckIn(request, state);
        if (p.length == 1 && p[0].equals("supported-tender-types") && method.equals("GET")) {
            return Response.json(200, list(payments(state).get("tenderTypes")));
        }
        String path = String.join("/", p);
        boolean known = path.startsWith("payment-instruments") || path.startsWith("payment-account")
                || path.startsWith("3ds/") || path.startsWith("braintree/") || path.startsWith("mobile-fuel-transactions")
                || path.equals("receipts") || path.equals("biometrics");
        if (!known) return null;
        String email = email(request, state);
        if (email == null) return unauthorized();
        switch (method + " " + path) {
            case "GET payment-instruments": return Response.json(200, wallet(state, email));
            case "POST payment-instruments/credit-cards": return Wallet.addCard(request, state, email, "CREDIT_CARD");
            case "POST payment-instruments/fuel-cards": return FuelCards.add(request, state, email);
            case "POST payment-instruments/paypal": return Wallet.addPayPal(request, state, email);
            case "POST payment-instruments/unverified-cards": return Wallet.addUnverified(request, state, email, false);
            case "POST payment-instruments/unverified-loyalty": return Wallet.addUnverified(request, state, email, true);
            case "POST payment-account-enrollments/continue": return Wallet.continueEnrollment(request, state, email, false);
            case "POST payment-account-enrollments/resume": return Wallet.continueEnrollment(request, state, email, true);
            case "GET payment-account-balance": return Wallet.balance(request, state, email);
            case "POST payment-account/delete": return Wallet.deleteAccount(request, state, email);
            case "POST biometrics": return Wallet.registerBiometrics(request, state, email);
            case "POST braintree/client-token": return Wallet.braintreeToken(state, email);
            case "POST 3ds/token": return Wallet.threeDsToken(request, state, email);
            case "POST 3ds/pre-authorize": return Wallet.preAuthorize(request, state, email);
            case "POST 3ds/validate-token": return Wallet.validateToken(request, state, email);
            case "POST mobile-fuel-transactions": return FuelTransactions.create(request, state, email);
            case "GET receipts": return FuelTransactions.receipts(request, state, email);
            default: break;
        }
        if (p.length == 2 && p[0].equals("payment-instruments") && method.equals("DELETE")) {
            return Wallet.remove(state, email, decode(p[1]));
        }
        if (p.length == 3 && p[0].equals("payment-instruments") && method.equals("PATCH")) {
            if (p[1].equals("fuel-cards")) return FuelCards.update(request, state, email, decode(p[2]));
            return Wallet.updateCard(request, state, email, decode(p[2]), false);
        }
        if (p.length == 3 && p[0].equals("payment-account-enrollments") && p[2].equals("phone-verification")
                && method.equals("DELETE")) {
            return Wallet.cancelEnrollment(state, email, decode(p[1]));
        }
        if (p.length == 3 && p[0].equals("mobile-fuel-transactions") && p[2].equals("events") && method.equals("GET")) {
            return FuelTransactions.events(state, email, decode(p[1]));
        }
        return null;
    }

    static String decode(String segment) { return java.net.URLDecoder.decode(segment, java.nio.charset.StandardCharsets.UTF_8); }

    // region Sites

    static Map<String, Object> payments(State state) {
        Map<String, Object> m = Json.asObject(state.data("payments"));
        return m != null ? m : new LinkedHashMap<>();
    }

    static Map<String, Object> site(State state, String siteId) {
        for (Object o : list(payments(state).get("sites"))) {
            Map<String, Object> s = Json.asObject(o);
            if (s != null && String.valueOf(s.get("siteId")).equalsIgnoreCase(siteId)) return s;
        }
        return null;
    }

    static Map<String, Object> pump(Map<String, Object> site, String pumpNumber) {
        for (Object o : list(site.get("pumps"))) {
            Map<String, Object> p = Json.asObject(o);
            if (p != null && String.valueOf(p.get("pumpNumber")).equals(pumpNumber)) return p;
        }
        return null;
    }

    static Map<String, Object> grade(Map<String, Object> site, String code) {
        for (Object o : list(site.get("fuelGrades"))) {
            Map<String, Object> g = Json.asObject(o);
            if (g != null && String.valueOf(g.get("code")).equals(code)) return g;
        }
        return null;
    }

    /** A pump is in use when the data says so or a transaction of this run still runs on it. */
    static boolean pumpInUse(State state, Map<String, Object> site, Map<String, Object> pump) {
        if (Boolean.TRUE.equals(pump.get("inUse"))) return true;
        for (Object o : state.table("payments.transactions").values()) {
            Map<String, Object> t = Json.asObject(o);
            if (t != null && site.get("siteId").equals(t.get("siteId")) && pump.get("pumpNumber").equals(t.get("pumpNumber"))
                    && !"COMPLETED".equals(t.get("status")) && !"CANCELLED".equals(t.get("status"))) return true;
        }
        return false;
    }

    static String siteUri(Map<String, Object> site) { return "/acceptance-locations/" + site.get("siteId"); }

    private static Response siteDetails(State state, String siteId) {
        Map<String, Object> site = site(state, siteId);
        if (site == null) return refused(404, "SITE_NOT_FOUND", "No site " + siteId, "siteId");
        if (!Boolean.TRUE.equals(site.get("online"))) return refused(409, "SITE_OFFLINE", "The site is offline", "siteId");
        List<Object> pumps = new ArrayList<>();
        for (Object o : list(site.get("pumps"))) {
            Map<String, Object> p = Json.asObject(o);
            pumps.add(Json.obj("available", !pumpInUse(state, site, p), "pumpNumber", p.get("pumpNumber"),
                    "fuelGrade", p.get("nozzle")));
        }
        return Response.json(200, Json.obj(
                "acceptanceLocation", Json.obj("uri", siteUri(site), "externalId", site.get("siteId"),
                        "name", site.get("name"), "currencyCode", payments(state).getOrDefault("currencyCode", "AUD")),
                "fuelPumps", pumps, "fuelGrades", list(site.get("fuelGrades")),
                "siteResources", list(site.get("siteResources"))));
    }

    private static Response siteCheckIn(Request request, State state) {
        double lat;
        double lon;
        double radius;
        try {
            lat = Double.parseDouble(request.param("latitude"));
            lon = Double.parseDouble(request.param("longitude"));
            radius = request.param("radius") == null ? 5 : Double.parseDouble(request.param("radius"));
        } catch (RuntimeException e) {
            return refused(400, "INVALID_ARGUMENTS", "latitude and longitude are required", "latitude");
        }
        List<Map<String, Object>> near = new ArrayList<>();
        for (Object o : list(payments(state).get("sites"))) {
            Map<String, Object> s = Json.asObject(o);
            double km = distanceKm(lat, lon, ((Number) s.get("latitude")).doubleValue(), ((Number) s.get("longitude")).doubleValue());
            if (km > radius) continue;
            Map<String, Object> store = Json.obj("externalId", s.get("siteId"), "name", s.get("name"),
                    "address", s.get("address"), "distance", String.format(Locale.ROOT, "%.1f", km),
                    "isSiteOnline", Boolean.TRUE.equals(s.get("online")),
                    "mobileEnabled", Boolean.TRUE.equals(s.get("mobileEnabled")),
                    "loyaltySupported", Boolean.TRUE.equals(s.get("loyaltySupported")));
            store.put("km", km);
            near.add(store);
        }
        near.sort((a, b) -> Double.compare((Double) a.get("km"), (Double) b.get("km")));
        near.forEach(s -> s.remove("km"));
        return Response.json(200, near);
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // endregion

    // region Wallet

    /** The account's instruments this run: the data's at first, then what it adds, updates and removes. */
    @SuppressWarnings("unchecked")
    static List<Object> wallet(State state, String email) {
        return (List<Object>) state.table("payments.wallets").computeIfAbsent(email, e -> {
            Map<String, Object> wallets = Json.asObject(payments(state).get("wallets"));
            List<Object> copy = new java.util.concurrent.CopyOnWriteArrayList<>();
            for (Object o : list(wallets == null ? null : wallets.get(e))) copy.add(Json.parse(Json.write(o)));
            return copy;
        });
    }

    // endregion

    static String email(Request request, State state) {
        Map<String, Object> session = AuthHandler.session(state, request.bearer());
        return session == null ? null : ((String) session.get("email")).toLowerCase(Locale.ROOT);
    }

    static Response unauthorized() {
        return refused(401, "INVALID_TOKEN", "The access token is unknown or expired", "Authorization");
    }

    static Response refused(int status, String code, String title, String source) {
        return Response.json(status, Json.obj("errors", List.of(Json.obj("code", code, "title", title, "source", source))));
    }

    static List<Object> list(Object v) {
        List<Object> l = Json.asList(v);
        return l == null ? new ArrayList<>() : l;
    }
}

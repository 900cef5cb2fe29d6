// Local stand-in server for the app's *.example backends (not the app's code): the promo engine behind
// https://api.example/promoengine/proxy/v1/ (registrationlibrary/retrofit/promoCode/PromoCodeService.kt). Its codes are
// data.json's "registration" section ("promoCodes": code, message, expires).
package server;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

/**
 * Answers are the app's PromoCodeResponse: {"message"} when taken, {"error": {"errorCode", "message"}} otherwise.
 * <ul>
 * <li>POST promoCode/validate {"code"}: a code of the data file (any case) that has not expired is valid (200); an
 *     unknown or expired code is refused (400 INVALID_PROMO_CODE).</li>
 * <li>POST promoCode/registration {"userId", "email", "code"}: the code as above, for an account of the server (data.json
 *     "accounts" or one registered in this run, by e-mail) whose user id it names; it is kept for the account
 *     (State "promo.redemptions", by e-mail). One code per account: a second gives 409 PROMO_CODE_ALREADY_APPLIED; an
 *     unknown account 404 UNKNOWN_USER.</li>
 * </ul>
 */
final class PromoHandler implements Handler {
    static final String BASE = "/promoengine/proxy/v1/";

    @Override
    public Response handle(Request request, State state) {
        if (!"POST".equals(request.method)) return null;
        Map<String, Object> body = request.jsonObject();
        if (body == null) return refused(400, "BAD_REQUEST", "The request has no body");
        switch (request.path) {
            case BASE + "promoCode/validate": {
                Map<String, Object> promo = promo(state, body.get("code"));
                return promo == null ? invalid() : Response.json(200, Json.obj("message", promo.get("message")));
            }
            case BASE + "promoCode/registration": {
                Map<String, Object> promo = promo(state, body.get("code"));
                if (promo == null) return invalid();
                String email = body.get("email") == null ? "" : body.get("email").toString().trim().toLowerCase();
                Map<String, Object> account = AuthHandler.account(state, email);
                if (account == null || !String.valueOf(account.get("salesforceId")).equals(String.valueOf(body.get("userId")))) {
                    return refused(404, "UNKNOWN_USER", "We could not find your account");
                }
                Object earlier = state.table("promo.redemptions").putIfAbsent(email,
                        Json.obj("code", promo.get("code"), "userId", body.get("userId")));
                if (earlier != null) return refused(409, "PROMO_CODE_ALREADY_APPLIED", "A promo code was already applied to your account");
                return Response.json(200, Json.obj("message", promo.get("message")));
            }
            default:
                return null;
        }
    }

    /** The data file's promo code [code] (any case) while it has not expired, or null. */
    private static Map<String, Object> promo(State state, Object code) {
        Map<String, Object> section = Json.asObject(state.data("registration"));
        List<Object> codes = section == null ? null : Json.asList(section.get("promoCodes"));
        if (codes == null || code == null) return null;
        for (Object o : codes) {
            Map<String, Object> promo = Json.asObject(o);
            if (promo == null || !code.toString().trim().equalsIgnoreCase(String.valueOf(promo.get("code")))) continue;
            Object expires = promo.get("expires");
            if (expires != null && LocalDate.parse(expires.toString()).isBefore(LocalDate.now())) return null;
            return promo;
        }
        return null;
    }

    private static Response invalid() {
        return refused(400, "INVALID_PROMO_CODE", "This promo code is not valid");
    }

    private static Response refused(int status, String code, String message) {
        return Response.json(status, Json.obj("error", Json.obj("errorCode", code, "message", message)));
    }
}

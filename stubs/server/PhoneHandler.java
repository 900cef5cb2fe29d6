// Local stand-in server for the app's *.example backends (not the app's code): the phone verification service at
// https://login.example/ (it sends a code by SMS to a mobile number, then checks the code typed for that number).
// Its settings are data.json's "phoneVerification" section; the accounts' numbers are data.json's "accounts".
package server;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;

/**
 * Requests carry {"reqData": {"countryCode", "phoneNumber", "code", "sid"}} (the app's PhoneVerificationRequest); answers
 * are {"success", "message"} (VerifyCodeResponse).
 * <ul>
 * <li>POST /phone-verification/v1/codes: a new random code (codeLength digits) is issued for the number and "sent" (kept
 *     in State, "phone.codes"; an earlier code of the number stops working). An unknown sid gives 404; a number that is
 *     not a mobile number of the service's country gives success false; a number an account already holds (data.json
 *     "accounts", their "phone") gives 409.</li>
 * <li>POST /phone-verification/v1/checks: success true when the code is the one last sent to the number; the number is
 *     then verified (kept in State, "phone.verified") and the code used up. A wrong code is refused (success false);
 *     after maxAttempts wrong codes the code stops working and a new one must be asked for.</li>
 * <li>Test hook (the app never calls it; the tests read what the SMS would have told the user):
 *     GET /test/phone-verification?number=+61412345678 gives {"number", "lastCode", "verified"}.</li>
 * </ul>
 */
final class PhoneHandler implements Handler {
    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public Response handle(Request request, State state) {
        Map<String, Object> settings = Json.asObject(state.data("phoneVerification"));
        if (settings == null) settings = Json.obj();
        switch (request.path) {
            case "/phone-verification/v1/codes":
                return "POST".equals(request.method) ? sendCode(request, state, settings) : notAllowed(request);
            case "/phone-verification/v1/checks":
                return "POST".equals(request.method) ? checkCode(request, state, settings) : notAllowed(request);
            case "/test/phone-verification":
                return testHook(request, state);
            case IdpHandler.BASE + "/Auth":
                return idpAuth(request, state, settings);
            default:
                return null;
        }
    }

    private static Response sendCode(Request request, State state, Map<String, Object> settings) {
        Map<String, Object> data = requestData(request);
        if (data == null) return answer(400, false, "The request has no reqData");
        if (!knownService(data, settings)) return answer(404, false, "Unknown verification service");
        String number = number(data, settings);
        if (number == null) return answer(200, false, "This is not a mobile number we can send a code to");
        if (heldByAccount(state, number)) return answer(409, false, "This mobile number belongs to another account");
        int length = ((Number) settings.getOrDefault("codeLength", 4)).intValue();
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) code.append(RANDOM.nextInt(10));
        state.table("phone.codes").put(number, Json.obj("code", code.toString(), "attempts", 0));
        state.table("phone.sent").put(number, code.toString());
        return answer(200, true, "A verification code was sent to " + number);
    }

    private static Response checkCode(Request request, State state, Map<String, Object> settings) {
        Map<String, Object> data = requestData(request);
        if (data == null) return answer(400, false, "The request has no reqData");
        if (!knownService(data, settings)) return answer(404, false, "Unknown verification service");
        String number = number(data, settings);
        Map<String, Object> codes = state.table("phone.codes");
        Map<String, Object> issued = number == null ? null : Json.asObject(codes.get(number));
        if (issued == null) return answer(200, false, "No code waits for this number: ask for a new code");
        synchronized (issued) {
            if (issued.get("code").equals(data.get("code"))) {
                codes.remove(number);
                state.table("phone.verified").put(number, Json.obj("verifiedAt", System.currentTimeMillis()));
                return answer(200, true, "The mobile number is verified");
            }
            int attempts = ((Number) issued.get("attempts")).intValue() + 1;
            issued.put("attempts", attempts);
            if (attempts >= ((Number) settings.getOrDefault("maxAttempts", 3)).intValue()) {
                codes.remove(number);
                return answer(200, false, "Too many incorrect codes: ask for a new code");
            }
        }
        return answer(200, false, "The verification code is incorrect");
    }

    /**
     * The identity service's phone step of a registration (https://id.example/services/apexrest/IdPUser/Auth): PUT
     * {"reqData": {"method", "phoneCountryCode", "phoneNumber"}} sends a code to the number as /codes does; POST
     * {"reqData": {"method", "code"}} checks it against the codes waiting: the number it was sent to is verified (a
     * registration may then name it). A wrong code is refused (400), a number an account holds too (409).
     */
    private static Response idpAuth(Request request, State state, Map<String, Object> settings) {
        Map<String, Object> data = requestData(request);
        if (data == null) return answer(400, false, "The request has no reqData");
        if ("PUT".equals(request.method)) {
            String number = number(Json.obj("countryCode", data.get("phoneCountryCode"), "phoneNumber", data.get("phoneNumber")), settings);
            if (number == null) return answer(400, false, "This is not a mobile number we can send a code to");
            if (heldByAccount(state, number) || IdpHandler.registered(state, number) != null) {
                return answer(409, false, "This mobile number belongs to another account");
            }
            issueCode(state, settings, number);
            return answer(200, true, "A verification code was sent to " + number);
        }
        if (!"POST".equals(request.method)) return notAllowed(request);
        Object code = data.get("code");
        for (Map.Entry<String, Object> waiting : state.table("phone.codes").entrySet()) {
            Map<String, Object> issued = Json.asObject(waiting.getValue());
            if (issued != null && issued.get("code").equals(code) && state.table("phone.codes").remove(waiting.getKey(), issued)) {
                state.table("phone.verified").put(waiting.getKey(), Json.obj("verifiedAt", System.currentTimeMillis()));
                return answer(200, true, "The mobile number is verified");
            }
        }
        return answer(400, false, "The verification code is incorrect");
    }

    private static void issueCode(State state, Map<String, Object> settings, String number) {
        int length = ((Number) settings.getOrDefault("codeLength", 4)).intValue();
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) code.append(RANDOM.nextInt(10));
        state.table("phone.codes").put(number, Json.obj("code", code.toString(), "attempts", 0));
        state.table("phone.sent").put(number, code.toString());
    }

    private static Response testHook(Request request, State state) {
        String number = request.param("number");
        if (number == null) return Response.error(400, "invalid_request", "number is required");
        return Response.json(200, Json.obj("number", number, "lastCode", state.table("phone.sent").get(number),
                "verified", state.table("phone.verified").containsKey(number)));
    }

    private static Map<String, Object> requestData(Request request) {
        try {
            Map<String, Object> body = request.jsonObject();
            return body == null ? null : Json.asObject(body.get("reqData"));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static boolean knownService(Map<String, Object> data, Map<String, Object> settings) {
        return data.get("sid") != null && data.get("sid").equals(settings.get("serviceId"));
    }

    /** "+61" and "412345678" give "+61412345678"; null when it is not a mobile number of the service's country. */
    private static String number(Map<String, Object> data, Map<String, Object> settings) {
        Object countryCode = data.get("countryCode");
        Object national = data.get("phoneNumber");
        if (countryCode == null || !countryCode.equals(settings.getOrDefault("countryCode", "+61"))) return null;
        if (!(national instanceof String) || !((String) national).matches((String) settings.getOrDefault("mobilePattern", "4\\d{8}"))) {
            return null;
        }
        return countryCode + (String) national;
    }

    private static boolean heldByAccount(State state, String number) {
        List<Object> accounts = Json.asList(state.data("accounts"));
        if (accounts == null) return false;
        for (Object a : accounts) {
            Map<String, Object> account = Json.asObject(a);
            if (account != null && number.equals(account.get("phone"))) return true;
        }
        return false;
    }

    private static Response answer(int status, boolean success, String message) {
        return Response.json(status, Json.obj("success", success, "message", message));
    }

    private static Response notAllowed(Request request) {
        return Response.error(405, "method_not_allowed", request.method).header("Allow", "POST");
    }
}

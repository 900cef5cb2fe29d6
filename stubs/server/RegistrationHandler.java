// Local stand-in server for the app's *.example backends (not the app's code): the identity service's registration
// (https://id.example/services/apexrest/IdPUser, PUT; IdpHandler hands it here). The accounts it creates join the
// server's accounts for the run (AuthHandler finds them), so the new user can sign in.
package server;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * PUT /services/apexrest/IdPUser {"reqData": {"email", "firstname", "lastname", "country", "language", "returnApp",
 * "mobileRegistration", "passwordlessRegistration", "phoneCountryCode", "phoneNumber"}} (the app's RegisterRequest):
 * <ul>
 * <li>names must be letters (with spaces, hyphens, apostrophes), the e-mail an address: else 400 with the reason;</li>
 * <li>an e-mail that an account already has (data.json "accounts" or one registered in this run) gives 409;</li>
 * <li>a mobile registration needs the number verified first (IdPUser/Auth, PhoneHandler): else 400; a number an
 *     account holds gives 409;</li>
 * <li>the consents must accept the "Terms and Conditions" and the "Privacy Policy" (their versions become the account's
 *     terms and privacy versions): else 400; every consent sent becomes one of the user's consent records
 *     (IdpHandler's IdPUser/Consents);</li>
 * <li>the account is created (State "idp.registered", by e-mail) with a new user id, and with passwordlessRegistration
 *     a sign-in link is e-mailed to it (IdpHandler's outbox), which signs the new user in.</li>
 * </ul>
 * Answers {"success", "message", "userId"} (RegisterResponse).
 */
@SuppressWarnings("unchecked")
final class RegistrationHandler {
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final Pattern NAME = Pattern.compile("^[\\p{L}][\\p{L} '\\-]*$");

    private RegistrationHandler() {
    }

    static Response register(Request request, State state) {
        Map<String, Object> body = request.jsonObject();
        Map<String, Object> data = body == null ? null : Json.asObject(body.get("reqData"));
        if (data == null) return answer(400, "The request has no reqData", null);
        String first = text(data.get("firstname"));
        String last = text(data.get("lastname"));
        String email = text(data.get("email")).toLowerCase();
        if (!NAME.matcher(first).matches() || !NAME.matcher(last).matches()) {
            return answer(400, "Please enter your first and last name", null);
        }
        if (!EMAIL.matcher(email).matches()) return answer(400, "Please enter a valid email address", null);
        if (AuthHandler.account(state, email) != null) {
            return answer(409, "An account with this email address already exists", null);
        }
        String phone = "";
        if (Boolean.TRUE.equals(data.get("mobileRegistration"))) {
            phone = text(data.get("phoneCountryCode")) + text(data.get("phoneNumber"));
            if (!state.table("phone.verified").containsKey(phone)) {
                return answer(400, "Please verify your mobile number first", null);
            }
            if (byPhone(state, phone) != null || heldByDataAccount(state, phone)) {
                return answer(409, "This mobile number belongs to another account", null);
            }
        }
        List<Object> consents = Json.asList(data.get("consents"));
        String termsVersion = accepted(consents, "Terms and Conditions");
        String privacyVersion = accepted(consents, "Privacy Policy");
        if (termsVersion == null || privacyVersion == null) {
            return answer(400, "Please accept the Terms and Conditions and the Privacy Policy", null);
        }
        String userId = state.nextId("0035gReg");
        Map<String, Object> account = Json.obj("email", email, "firstName", first, "lastName", last, "phone", phone,
                "phoneVerified", !phone.isEmpty(), "salesforceId", userId, "mobileWallet", false,
                "country", text(data.get("country")), "language", text(data.get("language")),
                "termsVersion", termsVersion, "privacyVersion", privacyVersion, "termsAccepted", true, "privacyAccepted", true);
        if (state.table("idp.registered").putIfAbsent(email, account) != null) {
            return answer(409, "An account with this email address already exists", null);
        }
        List<Object> records = IdpHandler.records(state, email);
        synchronized (records) {
            for (Object o : consents) {
                Map<String, Object> c = Json.asObject(o);
                boolean accepted = Boolean.TRUE.equals(c.get("accepted"));
                Object channels = c.get("channel");
                records.add(Json.obj("Id", state.nextId("consent"), "Type__c", c.get("consentType"),
                        "Accepted__c", accepted, "Version__C", c.get("version"),
                        "Channel__c", channels instanceof List ? String.join(";", strings((List<Object>) channels)) : null,
                        "Accepted_Time__c", accepted ? java.time.Instant.now().toString() : null,
                        "Application_Short_Name__c", c.get("appName")));
            }
        }
        String returnApp = text(data.get("returnApp"));
        if (Boolean.TRUE.equals(data.get("passwordlessRegistration")) && !returnApp.isEmpty()) {
            IdpHandler.sendSignInLink(state, email, returnApp);
            return answer(200, "We've sent a sign-in link to " + email, userId);
        }
        return answer(200, "Your account is ready", userId);
    }

    /** The account registered in this run under [email], or null. */
    static Map<String, Object> account(State state, String email) {
        return Json.asObject(state.table("idp.registered").get(email.trim().toLowerCase()));
    }

    /** The account registered in this run that holds [phone], or null. */
    static Map<String, Object> byPhone(State state, String phone) {
        for (Object a : state.table("idp.registered").values()) {
            Map<String, Object> account = Json.asObject(a);
            if (account != null && phone.equals(account.get("phone"))) return account;
        }
        return null;
    }

    /** The version of the accepted consent of [type] among [consents], or null when it is not accepted. */
    private static String accepted(List<Object> consents, String type) {
        if (consents == null) return null;
        for (Object o : consents) {
            Map<String, Object> c = Json.asObject(o);
            if (c != null && type.equals(c.get("consentType")) && Boolean.TRUE.equals(c.get("accepted")) && c.get("version") != null) {
                return c.get("version").toString();
            }
        }
        return null;
    }

    private static List<String> strings(List<Object> values) {
        List<String> out = new java.util.ArrayList<>();
        for (Object v : values) out.add(String.valueOf(v));
        return out;
    }

    private static boolean heldByDataAccount(State state, String phone) {
        List<Object> accounts = Json.asList(state.data("accounts"));
        if (accounts == null) return false;
        for (Object a : accounts) {
            Map<String, Object> account = Json.asObject(a);
            if (account != null && phone.equals(account.get("phone"))) return true;
        }
        return false;
    }

    private static String text(Object value) {
        return value == null ? "" : value.toString().trim();
    }

    private static Response answer(int status, String message, String userId) {
        return Response.json(status, Json.obj("success", status == 200, "message", message, "userId", userId));
    }
}

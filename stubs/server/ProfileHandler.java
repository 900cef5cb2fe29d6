// Local stand-in server for the app's *.example backends (not the app's code): the identity service's record of the
// signed-in user's profile at https://id.example/services/apexrest/IdPUser/Profile (Salesforce field names). Each
// account's record starts from data.json's "accounts" (names, e-mail, phone, id) and "profiles" (address, birth date,
// title; by e-mail) sections; what the app changes is kept for the run.
package server;

import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * <ul>
 * <li>GET .../Profile[?userId=] (Bearer access token of a sign-in): the user's record {Id, FirstName, LastName, Email,
 *     Phone, title, Birthdate__c, Street, Address_Line_2__c, City, PostalCode, REIDP_New_Email__c,
 *     REIDP_New_Email_TimeStamp__c, REIDP_Unverified_Email__c, REIDP_Loyalty_Card__c, REIDP_Mobile_Wallet__c}.</li>
 * <li>PATCH .../Profile[?userId=] with some of those fields: they are checked, then kept; answers {"success": true,
 *     "message"}. A name must be letters (with spaces, hyphens, apostrophes), at most 40 of them; a postcode four
 *     digits; an e-mail an address. A refused field gives 400 {"success": false, "message"} and nothing is kept. A new
 *     Email is not changed at once: it waits as REIDP_New_Email__c (with its time) until the user confirms it.</li>
 * <li>Without a live sign-in 401; a userId that is not the signed-in user's 403.</li>
 * </ul>
 * The sign-in service's userinfo and ID tokens name the user by the kept record ({@link #withEdits}), and a password
 * changed on the change password page ({@link #changePassword}) signs the user in.
 */
final class ProfileHandler implements Handler {
    static final String PATH = IdpHandler.BASE + "/Profile";
    private static final Pattern NAME = Pattern.compile("^[\\p{L}][\\p{L} '\\-]{0,39}$");
    private static final Pattern POSTCODE = Pattern.compile("^\\d{4}$");
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final String[] FIELDS = {"FirstName", "LastName", "Email", "Phone", "title", "Birthdate__c", "Street",
        "Address_Line_2__c", "City", "PostalCode", "REIDP_Unverified_Email__c", "REIDP_Loyalty_Card__c",
        "REIDP_Mobile_Wallet__c"};

    @Override
    public Response handle(Request request, State state) {
        if (request.path.startsWith("/secur/")) return changePassword(request, state);
        if (!request.path.equals(PATH)) return null;
        String email = IdpHandler.signedIn(request, state);
        if (email == null) return answer(401, false, "No signed-in user");
        Map<String, Object> record = record(state, email);
        if (record == null) return answer(404, false, "No profile for this user");
        String userId = request.param("userId");
        if (userId != null && !userId.isEmpty() && !userId.equals(record.get("Id"))) {
            return answer(403, false, "This is not the signed-in user's profile");
        }
        switch (request.method) {
            case "GET":
                synchronized (record) {
                    Map<String, Object> answer = new LinkedHashMap<>(record);
                    answer.remove("password");
                    return Response.json(200, answer);
                }
            case "PATCH":
                return update(request, record);
            default:
                return answer(405, false, request.method + " is not allowed");
        }
    }

    private static Response update(Request request, Map<String, Object> record) {
        Map<String, Object> changes;
        try {
            changes = request.jsonObject();
        } catch (IllegalArgumentException e) {
            changes = null;
        }
        if (changes == null) return answer(400, false, "The request has no profile fields");
        Map<String, Object> accepted = new LinkedHashMap<>();
        for (String field : FIELDS) {
            if (!changes.containsKey(field)) continue;
            Object value = changes.get(field);
            String text = value == null ? null : String.valueOf(value).trim();
            String refused = check(field, text);
            if (refused != null) return answer(400, false, refused);
            accepted.put(field, value instanceof String ? text : value);
        }
        synchronized (record) {
            Object newEmail = accepted.remove("Email");
            if (newEmail != null && !String.valueOf(newEmail).equalsIgnoreCase(String.valueOf(record.get("Email")))) {
                record.put("REIDP_New_Email__c", newEmail);
                record.put("REIDP_New_Email_TimeStamp__c", Instant.now().toString());
            }
            record.putAll(accepted);
        }
        return answer(200, true, "Your details are saved");
    }

    /**
     * The change password page (https://id.company.example/secur/frontdoor.jsp?sid=...: the app opens it with the
     * signed-in user's access token at the start of sid) and its form's post (/secur/change-password: sid, current,
     * password). The new password (at least 8 characters, with a letter and a digit) signs the user in from then on.
     */
    private static Response changePassword(Request request, State state) {
        Map<String, String> p = request.params();
        p.putAll(request.form());
        String sid = p.getOrDefault("sid", "");
        String email = null;
        for (String token : state.table("auth.tokens").keySet()) {
            Map<String, Object> session = AuthHandler.session(state, token);
            if (session != null && sid.startsWith(token)) email = (String) session.get("email");
        }
        if (email == null) return Response.text(401, "text/html; charset=utf-8", page("Your session has ended", null, ""));
        Map<String, Object> record = record(state, email);
        if (request.path.equals("/secur/frontdoor.jsp")) return Response.text(200, "text/html; charset=utf-8", page(null, null, sid));
        if (!request.path.equals("/secur/change-password") || !"POST".equals(request.method)) return null;
        Map<String, Object> account = AuthHandler.account(state, email);
        String refused = !String.valueOf(account.get("password")).equals(p.get("current")) ? "Your current password is not right"
                : !String.valueOf(p.get("password")).matches("^(?=.*[A-Za-z])(?=.*\\d).{8,}$")
                ? "Use at least 8 characters, with a letter and a number" : null;
        if (refused != null) return Response.text(400, "text/html; charset=utf-8", page(null, refused, sid));
        synchronized (record) {
            record.put("password", p.get("password"));
        }
        return Response.text(200, "text/html; charset=utf-8", page("Your password is changed", null, ""));
    }

    private static String page(String done, String error, String sid) {
        String body = done != null ? "<p>" + done + "</p>"
                : (error == null ? "" : "<p class=\"error\">" + error + "</p>")
                + "<form method=\"post\" action=\"/secur/change-password\"><input type=\"hidden\" name=\"sid\" value=\""
                + sid.replace("\"", "&quot;") + "\"><label>Current password <input name=\"current\" type=\"password\"></label>"
                + "<label>New password <input name=\"password\" type=\"password\"></label>"
                + "<button type=\"submit\">Change password</button></form>";
        return "<!DOCTYPE html><html><head><title>Change password</title></head><body><h1>Change password</h1>" + body
                + "</body></html>";
    }

    /** Why [text] cannot be [field]'s value, or null when it can. */
    private static String check(String field, String text) {
        switch (field) {
            case "FirstName":
            case "LastName":
                return text != null && NAME.matcher(text).matches() ? null
                        : "Please enter a valid " + ("FirstName".equals(field) ? "first" : "last") + " name";
            case "PostalCode":
                return text == null || text.isEmpty() || POSTCODE.matcher(text).matches() ? null
                        : "Please enter a valid postcode";
            case "Email":
                return text != null && EMAIL.matcher(text).matches() ? null : "Please enter a valid email address";
            default:
                return null;
        }
    }

    /** The user's record for this run: data.json's account and profile, then what the app changed. */
    static Map<String, Object> record(State state, String email) {
        String key = email.trim().toLowerCase();
        Object kept = state.table("profile.records").get(key);
        if (kept != null) return Json.asObject(kept);
        Map<String, Object> account = AuthHandler.account(state, key);
        if (account == null) return null;
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("Id", account.get("salesforceId"));
        record.put("FirstName", account.get("firstName"));
        record.put("LastName", account.get("lastName"));
        record.put("Email", account.get("email"));
        record.put("Phone", account.get("phone"));
        record.put("REIDP_Mobile_Wallet__c", account.getOrDefault("mobileWallet", true));
        Map<String, Object> profiles = Json.asObject(state.data("profiles"));
        Map<String, Object> profile = profiles == null ? null : Json.asObject(profiles.get(key));
        if (profile != null) record.putAll(profile);
        Object raced = state.table("profile.records").putIfAbsent(key, record);
        return raced == null ? record : Json.asObject(raced);
    }

    /** [account] (data.json) with the names and phone of its kept record, for the sign-in service's claims. */
    static Map<String, Object> withEdits(State state, Map<String, Object> account) {
        if (account == null) return null;
        Object kept = state.table("profile.records").get(String.valueOf(account.get("email")).toLowerCase());
        Map<String, Object> record = Json.asObject(kept);
        if (record == null) return account;
        Map<String, Object> copy = new LinkedHashMap<>(account);
        synchronized (record) {
            copy.put("firstName", record.get("FirstName"));
            copy.put("lastName", record.get("LastName"));
            copy.put("phone", record.get("Phone"));
            if (record.get("password") != null) copy.put("password", record.get("password"));
        }
        return copy;
    }

    private static Response answer(int status, boolean success, String message) {
        return Response.json(status, Json.obj("success", success, "message", message));
    }
}

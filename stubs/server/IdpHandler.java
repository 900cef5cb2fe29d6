// Local stand-in server for the app's *.example backends (not the app's code): the identity service's user records at
// https://id.example/services/apexrest/IdPUser (Salesforce apexrest): the passwordless e-mail and its link, and the
// user's consent records (the terms and privacy versions the user accepted). Consents start from data.json's
// "consents" section (by e-mail); what the app sends is kept for the run.
package server;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * <ul>
 * <li>POST /services/apexrest/IdPUser {"reqData": {regIdentifier, returnApp, apps, ...}}: the passwordless e-mail.
 *     regIdentifier must be an e-mail address (else 400 {"success": false, "message"}); the e-mail with its one-time
 *     link goes to the run's outbox (State "idp.outbox", by address: {link, returnApp}); answers
 *     {"success": true, "message", "userId"}.</li>
 * <li>GET /services/apexrest/IdPUser/Passwordless?code=...: the e-mail's link, as the user's browser opens it. A
 *     live code is used up: the sign-in service gets an authorization code for the address (State "auth.codes", as
 *     the sign-in's token endpoint takes them) and the answer is 302 to returnApp?code=...&state=passwordless. A
 *     used or unknown code gives 410.</li>
 * <li>GET /services/apexrest/IdPUser/Consents?userId= (Bearer access token of a sign-in): the user's consent records
 *     {"success": true, "userConsents": [{Id, Type__c, Accepted__c, Version__C, Accepted_Time__c, Channel__c,
 *     Application_Short_Name__c}]}.</li>
 * <li>POST .../Consents {"reqData": [{consentType, accepted, version, channel, appName}]}: new records;
 *     PATCH .../Consents {"reqData": [{consentId, consentType, accepted, version, channel}]}: changes records the
 *     user has (an unknown consentId: 404). A record needs its consentType (else 400). Both answer the records.</li>
 * <li>Without a live sign-in (the access token the sign-in service issued, State "auth.tokens") the consents answer
 *     401.</li>
 * </ul>
 * Other IdPUser requests (registration, phone verification) are not answered here (null).
 */
final class IdpHandler implements Handler {
    static final String BASE = "/services/apexrest/IdPUser";
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

    @Override
    public Response handle(Request request, State state) throws Exception {
        String path = request.path;
        if (path.equals(BASE) && "POST".equals(request.method)) return passwordlessEmail(request, state);
        if (path.equals(BASE) && "PUT".equals(request.method)) return RegistrationHandler.register(request, state);
        if (path.equals(BASE + "/Passwordless") && "GET".equals(request.method)) return passwordlessLink(request, state);
        if (path.equals(BASE + "/Consents")) return consents(request, state);
        return null;
    }

    private static Response passwordlessEmail(Request request, State state) {
        Map<String, Object> data = Json.asObject(request.jsonObject().get("reqData"));
        String email = data == null ? null : (String) data.get("regIdentifier");
        if (email == null || !EMAIL.matcher(email.trim()).matches()) {
            return Response.json(400, Json.obj("success", false, "message", "Please enter a valid email address"));
        }
        email = email.trim().toLowerCase();
        String returnApp = data.get("returnApp") == null ? "" : String.valueOf(data.get("returnApp"));
        if (returnApp.isEmpty()) {
            return Response.json(400, Json.obj("success", false, "message", "The request names no app to return to"));
        }
        String code = AuthCodes.random();
        state.table("idp.passwordless").put(code, Json.obj("email", email, "returnApp", returnApp));
        String link = "https://id.example" + BASE + "/Passwordless?code=" + code;
        state.table("idp.outbox").put(email, Json.obj("link", link, "returnApp", returnApp, "sent", Instant.now().toString()));
        return Response.json(200, Json.obj("success", true, "message", "We've sent a sign-in link to " + email,
                "userId", email));
    }

    /** The account registered in this run that holds [number] (RegistrationHandler), or null. */
    static Map<String, Object> registered(State state, String number) {
        return RegistrationHandler.byPhone(state, number);
    }

    /** E-mails [email] a passwordless sign-in link that returns to [returnApp] (kept in the run's outbox). */
    static void sendSignInLink(State state, String email, String returnApp) {
        String code = AuthCodes.random();
        state.table("idp.passwordless").put(code, Json.obj("email", email, "returnApp", returnApp));
        String link = "https://id.example" + BASE + "/Passwordless?code=" + code;
        state.table("idp.outbox").put(email, Json.obj("link", link, "returnApp", returnApp, "sent", Instant.now().toString()));
    }

    private static Response passwordlessLink(Request request, State state) {
        Map<String, Object> pending = Json.asObject(state.table("idp.passwordless").remove(String.valueOf(request.param("code"))));
        if (pending == null) {
            return Response.text(410, "text/html; charset=utf-8",
                    "<!DOCTYPE html><html><body><p>This sign-in link has expired.</p></body></html>");
        }
        String returnApp = (String) pending.get("returnApp");
        String authCode = AuthCodes.random();
        state.table("auth.codes").put(authCode, Json.obj("email", pending.get("email"), "redirect_uri", returnApp));
        return Response.empty(302).header("Location", returnApp + (returnApp.contains("?") ? "&" : "?") + "code="
                + URLEncoder.encode(authCode, StandardCharsets.UTF_8) + "&state=passwordless");
    }

    private static Response consents(Request request, State state) {
        String email = signedIn(request, state);
        if (email == null) return Response.json(401, Json.obj("success", false, "message", "No signed-in user"));
        List<Object> records = records(state, email);
        switch (request.method) {
            case "GET":
                return Response.json(200, Json.obj("success", true, "message", "", "userConsents", records));
            case "POST": {
                List<Object> created = new ArrayList<>();
                for (Object o : list(request)) {
                    Map<String, Object> c = Json.asObject(o);
                    if (c == null || c.get("consentType") == null) return badConsent();
                    Map<String, Object> record = Json.obj("Id", state.nextId("consent"), "Type__c", c.get("consentType"));
                    apply(record, c);
                    record.put("Application_Short_Name__c", c.get("appName"));
                    created.add(record);
                }
                synchronized (records) {
                    records.addAll(created);
                }
                return Response.json(200, Json.obj("success", true, "message", "", "userConsents", created));
            }
            case "PATCH":
            case "PUT": {
                List<Object> changed = new ArrayList<>();
                for (Object o : list(request)) {
                    Map<String, Object> c = Json.asObject(o);
                    if (c == null || c.get("consentType") == null) return badConsent();
                    Map<String, Object> record = find(records, String.valueOf(c.get("consentId")));
                    if (record == null) {
                        return Response.json(404, Json.obj("success", false, "message", "Unknown consent " + c.get("consentId")));
                    }
                    record.put("Type__c", c.get("consentType"));
                    apply(record, c);
                    changed.add(record);
                }
                return Response.json(200, Json.obj("success", true, "message", "", "userConsents", changed));
            }
            default:
                return Response.json(405, Json.obj("success", false, "message", request.method + " is not allowed"));
        }
    }

    /** The address of the sign-in whose access token the request carries (the sign-in service's records), or null. */
    static String signedIn(Request request, State state) {
        String token = request.bearer();
        Map<String, Object> session = token == null ? null : Json.asObject(state.table("auth.tokens").get(token));
        if (session == null || !"access".equals(session.get("kind"))) return null;
        Object expires = session.get("expires");
        if (expires instanceof Number && ((Number) expires).longValue() < System.currentTimeMillis()) return null;
        Object email = session.get("email");
        return email == null ? null : email.toString().toLowerCase();
    }

    /** The user's consent records for this run: data.json's "consents" for the address, then what the app sent. */
    @SuppressWarnings("unchecked")
    static List<Object> records(State state, String email) {
        return (List<Object>) state.table("idp.consents").computeIfAbsent(email, e -> {
            List<Object> copy = new ArrayList<>();
            Map<String, Object> section = Json.asObject(state.data("consents"));
            List<Object> initial = section == null ? null : Json.asList(section.get(e));
            if (initial != null) {
                for (Object o : initial) {
                    Map<String, Object> record = Json.asObject(o);
                    if (record != null) copy.add(new java.util.LinkedHashMap<>(record));
                }
            }
            return new java.util.concurrent.CopyOnWriteArrayList<>(copy);
        });
    }

    private static void apply(Map<String, Object> record, Map<String, Object> change) {
        boolean accepted = Boolean.TRUE.equals(change.get("accepted"));
        record.put("Accepted__c", accepted);
        record.put("Version__C", change.get("version"));
        Object channels = change.get("channel");
        record.put("Channel__c", channels instanceof List ? String.join(";", toStrings((List<Object>) channels)) : null);
        record.put("Accepted_Time__c", accepted ? Instant.now().toString() : null);
    }

    private static List<String> toStrings(List<Object> values) {
        List<String> out = new ArrayList<>();
        for (Object v : values) out.add(String.valueOf(v));
        return out;
    }

    private static Map<String, Object> find(List<Object> records, String id) {
        for (Object o : records) {
            Map<String, Object> record = Json.asObject(o);
            if (record != null && id.equals(record.get("Id"))) return record;
        }
        return null;
    }

    private static List<Object> list(Request request) {
        Object reqData = Json.asObject(request.json()) == null ? null : Json.asObject(request.json()).get("reqData");
        List<Object> l = Json.asList(reqData);
        return l == null ? new ArrayList<>() : l;
    }

    private static Response badConsent() {
        return Response.json(400, Json.obj("success", false, "message", "A consent needs its consentType"));
    }

    /** One-time codes, as the sign-in service makes them. */
    static final class AuthCodes {
        private static final java.security.SecureRandom RANDOM = new java.security.SecureRandom();

        static String random() {
            byte[] b = new byte[24];
            RANDOM.nextBytes(b);
            return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(b);
        }
    }
}

// Local stand-in server for the app's *.example backends (not the app's code): the sign-in service at
// https://auth.example/am (the sign-in SDK's OAuth 2 endpoints and its hosted login page) and the backends' token proxy
// /imc-oauth/proxy/v1/ (api.example, auth-api.example). Accounts come from data.json's "accounts" section.
package server;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Sign-in, as the app's code names it (realm path /am/oauth2/realms/root/realms/{realm}/...):
 * <ul>
 * <li>GET .../authorize?client_id&redirect_uri&state&prompt=login: the hosted login page (an HTML form).</li>
 * <li>POST .../authorize (the page's form: username, password, redirect_uri, state): the account's password is checked;
 *     a good one is answered 302 to redirect_uri?code=...&state=... (a one-time code kept in State); an unknown account or
 *     a wrong password 302 to redirect_uri?error=access_denied&error_description=...&state=... (no code).</li>
 * <li>POST .../access_token: grant_type=authorization_code (code, redirect_uri: the code is used up) or refresh_token;
 *     answers {access_token, refresh_token, id_token, token_type, expires_in, scope}; an unknown code or refresh token
 *     gives 400 invalid_grant. Tokens are random and kept in State ("auth.tokens"), each naming its account.</li>
 * <li>GET .../userinfo (Bearer access token): the account's claims, with email_verified (as the e-mail verification
 *     service tells it, EmailVerificationHandler); 401 invalid_token otherwise.</li>
 * <li>POST .../token/revoke (token=...): the token (and its refresh token) stop working.</li>
 * <li>GET /imc-oauth/proxy/v1/ (Bearer access token of a sign-in): a backends' token pair for that account
 *     {access_token, refresh_token, token_type, expires_in}; 401 without a live sign-in.</li>
 * </ul>
 * The ID token is a JWT (HS256, the server's own key) whose claims carry what the app reads: sub, given_name,
 * family_name, email, phone_number, phone_number_verified (the account's "phoneVerified"), iat, exp and
 * custom_attributes (salesforce-id, mobile-wallet, phone, the terms and privacy versions bpmeau-tc-latest-version /
 * bpmeau-pp-latest-version and their acceptance bpmeau-tc / bpmeau-pp).
 */
final class AuthHandler implements Handler {
    static final long EXPIRES_IN = 3599;
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final byte[] KEY = random().getBytes(StandardCharsets.US_ASCII);

    @Override
    public Response handle(Request request, State state) throws Exception {
        String path = request.path;
        if (path.startsWith("/imc-oauth/proxy/v1/")) return proxyToken(request, state);
        if (!path.startsWith("/am/oauth2/")) return null;
        if (path.endsWith("/authorize")) {
            return "POST".equals(request.method) ? login(request, state) : loginPage(request.params(), null);
        }
        if (path.endsWith("/access_token") && "POST".equals(request.method)) return token(request.form(), state);
        if (path.endsWith("/userinfo")) {
            Map<String, Object> session = session(state, request.bearer());
            if (session == null) return Response.error(401, "invalid_token", "The access token is unknown or expired");
            Map<String, Object> claims = claims(account(state, (String) session.get("email")), false);
            claims.put("email_verified", EmailVerificationHandler.verified(state, ((String) session.get("email")).toLowerCase()));
            return Response.json(200, claims);
        }
        if (path.endsWith("/token/revoke") && "POST".equals(request.method)) {
            Map<String, Object> tokens = state.table("auth.tokens");
            Map<String, Object> session = Json.asObject(tokens.remove(request.form().getOrDefault("token", "")));
            if (session != null) tokens.remove(session.get("pair"));
            return Response.json(200, Json.obj());
        }
        return null;
    }

    /** The accounts in data.json, by e-mail (lower case). */
    static Map<String, Object> account(State state, String email) {
        if (email != null && RegistrationHandler.account(state, email) != null) return RegistrationHandler.account(state, email);
        List<Object> accounts = Json.asList(state.data("accounts"));
        if (accounts == null || email == null) return null;
        for (Object a : accounts) {
            Map<String, Object> account = Json.asObject(a);
            if (account != null && email.trim().equalsIgnoreCase((String) account.get("email"))) return ProfileHandler.withEdits(state, account);
        }
        return null;
    }

    /** The live sign-in of an access token, or null. */
    static Map<String, Object> session(State state, String accessToken) {
        if (accessToken == null) return null;
        Map<String, Object> session = Json.asObject(state.table("auth.tokens").get(accessToken));
        if (session == null || !"access".equals(session.get("kind"))) return null;
        return ((Number) session.get("expires")).longValue() > System.currentTimeMillis() ? session : null;
    }

    private static Response loginPage(Map<String, String> p, String error) {
        StringBuilder hidden = new StringBuilder();
        for (String k : new String[] {"client_id", "redirect_uri", "state", "scope", "response_type"}) {
            if (p.get(k) != null) hidden.append("<input type=\"hidden\" name=\"").append(k).append("\" value=\"")
                    .append(html(p.get(k))).append("\">");
        }
        String page = "<!DOCTYPE html><html><head><title>Sign in</title></head><body><h1>Sign in</h1>"
                + (error == null ? "" : "<p class=\"error\">" + html(error) + "</p>")
                + "<form method=\"post\">" + hidden
                + "<label>Email <input name=\"username\" type=\"email\"></label>"
                + "<label>Password <input name=\"password\" type=\"password\"></label>"
                + "<button type=\"submit\">Sign in</button></form>"
                + "<a href=\"https://id.company.example/s/login/SelfRegister\">Create an account</a></body></html>";
        return Response.text(200, "text/html; charset=utf-8", page);
    }

    private static Response login(Request request, State state) {
        Map<String, String> form = request.form();
        Map<String, String> p = request.params();
        p.putAll(form);
        String redirect = p.get("redirect_uri");
        if (redirect == null || redirect.isEmpty()) return loginPage(p, "The sign-in request has no redirect_uri");
        String st = p.get("state") == null ? "" : "&state=" + enc(p.get("state"));
        Map<String, Object> account = account(state, form.get("username"));
        if (account == null || !String.valueOf(account.get("password")).equals(form.get("password"))) {
            return redirect(redirect + (redirect.contains("?") ? "&" : "?") + "error=access_denied"
                    + "&error_description=" + enc("Authentication Failed") + st);
        }
        String code = random();
        state.table("auth.codes").put(code, Json.obj("email", account.get("email"), "redirect_uri", redirect));
        return redirect(redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code + st);
    }

    private static Response token(Map<String, String> form, State state) throws Exception {
        String grant = form.getOrDefault("grant_type", "");
        String email;
        if ("authorization_code".equals(grant)) {
            Map<String, Object> code = Json.asObject(state.table("auth.codes").remove(form.getOrDefault("code", "")));
            if (code == null || (form.get("redirect_uri") != null && !form.get("redirect_uri").equals(code.get("redirect_uri")))) {
                return invalidGrant();
            }
            email = (String) code.get("email");
        } else if ("refresh_token".equals(grant)) {
            Map<String, Object> tokens = state.table("auth.tokens");
            Map<String, Object> refresh = Json.asObject(tokens.remove(form.getOrDefault("refresh_token", "")));
            if (refresh == null || !"refresh".equals(refresh.get("kind"))) return invalidGrant();
            tokens.remove(refresh.get("pair"));
            email = (String) refresh.get("email");
        } else {
            return Response.json(400, Json.obj("error", "unsupported_grant_type", "error_description", grant));
        }
        Map<String, Object> account = account(state, email);
        if (account == null) return invalidGrant();
        Map<String, Object> pair = issue(state, email, "sign-in");
        pair.put("id_token", idToken(account));
        pair.put("scope", "openid profile email phone");
        return Response.json(200, pair);
    }

    /** A random access token and refresh token for the account, kept in State. */
    private static Map<String, Object> issue(State state, String email, String audience) {
        String access = random();
        String refresh = random();
        Map<String, Object> tokens = state.table("auth.tokens");
        tokens.put(access, Json.obj("kind", "access", "email", email, "audience", audience, "pair", refresh,
                "expires", System.currentTimeMillis() + EXPIRES_IN * 1000));
        tokens.put(refresh, Json.obj("kind", "refresh", "email", email, "audience", audience, "pair", access));
        return Json.obj("access_token", access, "refresh_token", refresh, "token_type", "Bearer", "expires_in", EXPIRES_IN);
    }

    private static Response proxyToken(Request request, State state) {
        Map<String, Object> session = session(state, request.bearer());
        if (session == null) return Response.error(401, "invalid_token", "No signed-in user");
        return Response.json(200, issue(state, (String) session.get("email"), "imc"));
    }

    /** The account's claims (userinfo), or the ID token's payload (with iat/exp). */
    static Map<String, Object> claims(Map<String, Object> account, boolean forIdToken) {
        Map<String, Object> custom = Json.obj(
                "salesforce-id", account.get("salesforceId"),
                "mobile-wallet", String.valueOf(account.getOrDefault("mobileWallet", true)),
                "phone", account.get("phone"),
                "bpmeau-tc-latest-version", account.get("termsVersion"),
                "bpmeau-pp-latest-version", account.get("privacyVersion"),
                "bpmeau-tc", account.getOrDefault("termsAccepted", true),
                "bpmeau-pp", account.getOrDefault("privacyAccepted", true));
        Map<String, Object> c = Json.obj("sub", account.get("salesforceId"), "email", account.get("email"),
                "given_name", account.get("firstName"), "family_name", account.get("lastName"),
                "name", account.get("firstName") + " " + account.get("lastName"),
                "phone_number", account.get("phone"), "phone_number_verified", Boolean.TRUE.equals(account.get("phoneVerified")),
                "custom_attributes", custom);
        if (forIdToken) {
            long now = System.currentTimeMillis() / 1000;
            c.put("iss", "https://auth.example/am/oauth2/realms/root/realms/bravo");
            c.put("iat", now);
            c.put("exp", now + EXPIRES_IN);
        }
        return c;
    }

    private static String idToken(Map<String, Object> account) throws Exception {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String head = b64.encodeToString(Json.write(Json.obj("alg", "HS256", "typ", "JWT")).getBytes(StandardCharsets.UTF_8));
        String body = b64.encodeToString(Json.write(claims(account, true)).getBytes(StandardCharsets.UTF_8));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(KEY, "HmacSHA256"));
        String signed = head + "." + body;
        return signed + "." + b64.encodeToString(mac.doFinal(signed.getBytes(StandardCharsets.US_ASCII)));
    }

    private static Response invalidGrant() {
        return Response.json(400, Json.obj("error", "invalid_grant",
                "error_description", "The provided access grant is invalid, expired, or revoked."));
    }

    private static Response redirect(String location) {
        return Response.empty(302).header("Location", location);
    }

    static String random() {
        byte[] b = new byte[24];
        RANDOM.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }
}

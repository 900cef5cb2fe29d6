// Local stand-in server for the app's *.example backends (not the app's code): the payments backend's user service at
// https://mbass.example/ (the app's mbasslibrary calls; the tree names no host for them), its right to forget.
package server;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * POST /v1/user/right-to-forget (Bearer access token of a sign-in, no body): the signed-in account is deleted. It leaves
 * the server's accounts (data.json's "accounts", as loaded for this run), so a later sign-in with it is refused, and
 * every token issued to it stops working; the deletion is kept in State ("accounts.deleted", by e-mail). The answer is
 * {"rightToForgetResponse": {"customerCare": {"emailSent": true, "email": ...}}}: customer care is told by e-mail.
 * Without a live sign-in the answer is 401 invalid_token and nothing is deleted.
 */
final class AccountDeletionHandler implements Handler {

    @Override
    public Response handle(Request request, State state) {
        if (!"/v1/user/right-to-forget".equals(request.path)) return null;
        if (!"POST".equals(request.method)) return Response.error(405, "method_not_allowed", request.method);
        Map<String, Object> session = AuthHandler.session(state, request.bearer());
        if (session == null) return Response.error(401, "invalid_token", "The access token is unknown or expired");
        String email = (String) session.get("email");
        List<Object> accounts = Json.asList(state.data("accounts"));
        Map<String, Object> account = AuthHandler.account(state, email);
        if (account == null || accounts == null) return Response.error(404, "not_found", "The account is already deleted");
        accounts.remove(account);
        for (Iterator<Object> it = state.table("auth.tokens").values().iterator(); it.hasNext(); ) {
            Map<String, Object> token = Json.asObject(it.next());
            if (token != null && email.equals(token.get("email"))) it.remove();
        }
        state.table("accounts.deleted").put(email.toLowerCase(), Json.obj("salesforceId", account.get("salesforceId"),
                "deletedAt", System.currentTimeMillis()));
        return Response.json(200, Json.obj("rightToForgetResponse",
                Json.obj("customerCare", Json.obj("emailSent", true, "email", email))));
    }
}

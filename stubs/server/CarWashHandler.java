// Local stand-in server for the app's *.example backends (not the app's code): the wallet service's car washes
// (https://wallet-api.example/cep-wallet/proxy/v1/, the host the app's wallet calls name): the car wash products a site
// sells with the fuel and the codes of the washes the signed-in user bought. Data: data.json's "carWash" section.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Every call needs a signed-in user (Bearer access token of a sign-in at AuthHandler; 401 invalid_token otherwise).
 * <ul>
 * <li>GET /cep-wallet/proxy/v1/car-wash-products?siteId: the products of the site (carWash.products[siteId]; a site
 *     without its own list sells carWash.products.default), each {"id", "title", "amount", "type"}; no siteId gives
 *     400.</li>
 * <li>GET /cep-wallet/proxy/v1/car-washes: the codes of the washes the account bought (carWash.codes by e-mail, and
 *     those added this run in State "carWash.codes"), each {"carWashCode", "carWashDescription", "carWashExpirationDate"
 *     (Date.toString's form), "carWashLocation", "salesforceUserId" (the account's)}; expired ones are answered too:
 *     the app drops them.</li>
 * </ul>
 */
final class CarWashHandler implements Handler {
    static final String BASE = "/cep-wallet/proxy/v1/car-wash";

    @Override
    public Response handle(Request request, State state) {
        if (!request.path.startsWith(BASE)) return null;
        if (!"GET".equals(request.method)) return Response.error(405, "method_not_allowed", request.method);
        Map<String, Object> session = AuthHandler.session(state, request.bearer());
        if (session == null) return Response.error(401, "invalid_token", "The access token is unknown or expired");
        Map<String, Object> section = Json.asObject(state.data("carWash"));
        if (section == null) section = new LinkedHashMap<>();
        switch (request.path) {
            case BASE + "-products": {
                String siteId = request.param("siteId");
                if (siteId == null || siteId.isEmpty()) return Response.error(400, "invalid_request", "siteId is required");
                Map<String, Object> products = Json.asObject(section.get("products"));
                Object list = products == null ? null : products.containsKey(siteId) ? products.get(siteId) : products.get("default");
                return Response.json(200, list == null ? new ArrayList<>() : list);
            }
            case BASE + "es": {
                String email = ((String) session.get("email")).toLowerCase(Locale.ROOT);
                Map<String, Object> account = AuthHandler.account(state, email);
                List<Object> codes = new ArrayList<>();
                Map<String, Object> byAccount = Json.asObject(section.get("codes"));
                List<Object> known = byAccount == null ? null : Json.asList(byAccount.get(email));
                if (known != null) codes.addAll(known);
                List<Object> added = Json.asList(state.table("carWash.codes").get(email));
                if (added != null) codes.addAll(added);
                List<Object> answer = new ArrayList<>();
                for (Object code : codes) {
                    Map<String, Object> c = new LinkedHashMap<>(Json.asObject(code));
                    c.put("salesforceUserId", account == null ? null : account.get("salesforceId"));
                    answer.add(c);
                }
                return Response.json(200, answer);
            }
            default:
                return null;
        }
    }
}

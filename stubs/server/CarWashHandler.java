// Local stand-in server for the app's *.example backends (not the app's code): the wallet service's car washes
// (https://wallet-api.example/cep-wallet/proxy/v1/, the host the app's wallet calls name): the car wash products a site
// sells with the fuel (the payments section's sites) and the codes of the washes the signed-in user bought. Data:
// data.json's "carWash" section (codes by account) and "payments" (sites).
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Every call needs a signed-in user (Bearer access token of a sign-in at AuthHandler; 401 invalid_token otherwise).
 * <ul>
 * <li>GET /cep-wallet/proxy/v1/car-wash-products?siteId: the car washes the site sells: the available resources of
 *     the payments section's site (data.json payments.sites[].siteResources), each {"id", "title" (its name), "amount"
 *     (its PRICE), "type" (its description)}; no siteId gives 400, an unknown site 404.</li>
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
                Map<String, Object> payments = Json.asObject(state.data("payments"));
                List<Object> sites = payments == null ? null : Json.asList(payments.get("sites"));
                if (sites != null) {
                    for (Object s : sites) {
                        Map<String, Object> site = Json.asObject(s);
                        if (siteId.equals(site.get("siteId"))) return Response.json(200, products(site));
                    }
                }
                return Response.error(404, "site_not_found", "No site " + siteId);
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

    /** The site's available resources (payments.sites[].siteResources) as car wash products, priced by their PRICE. */
    private static List<Object> products(Map<String, Object> site) {
        List<Object> products = new ArrayList<>();
        List<Object> resources = Json.asList(site.get("siteResources"));
        if (resources == null) return products;
        for (Object r : resources) {
            Map<String, Object> resource = Json.asObject(r);
            if (!Boolean.TRUE.equals(resource.get("available"))) continue;
            Object price = null;
            List<Object> data = Json.asList(resource.get("additionalData"));
            if (data != null) {
                for (Object d : data) {
                    if ("PRICE".equals(Json.asObject(d).get("key"))) price = Double.valueOf(String.valueOf(Json.asObject(d).get("value")));
                }
            }
            products.add(Json.obj("id", resource.get("id"), "title", resource.get("name"), "amount", price,
                    "type", resource.get("description")));
        }
        return products;
    }
}

// Local stand-in server for the app's *.example backends (not the app's code): the pre-order web shop
// (https://preorder.example/) that the pre-order screen opens, from data.json's "preorder" section.
package server;

import java.util.List;
import java.util.Map;

/** GET preorder.example/: the shop's page for the tenant asked for (?tenant=AU): its sites and their menu. */
final class PreorderHandler implements Handler {
    @Override
    public Response handle(Request request, State state) throws Exception {
        if (!"GET".equals(request.method) || !"/".equals(request.path)) return null;
        Map<String, Object> shop = Json.asObject(Json.asObject(state.data("preorder")).get(request.param("tenant")));
        if (shop == null) return Response.text(404, "text/plain", "no pre-order shop for tenant " + request.param("tenant"));
        StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>")
                .append(shop.get("title")).append("</title></head>\n<body><h1>").append(shop.get("title")).append("</h1>\n");
        for (Object site : Json.asList(shop.get("sites"))) html.append("<h2>").append(site).append("</h2>\n");
        html.append("<ul>\n");
        for (Object entry : Json.asList(shop.get("menu"))) {
            Map<String, Object> item = Json.asObject(entry);
            html.append("<li>").append(item.get("name")).append(" $").append(item.get("price")).append("</li>\n");
        }
        return Response.text(200, "text/html; charset=utf-8", html.append("</ul></body></html>\n").toString());
    }
}

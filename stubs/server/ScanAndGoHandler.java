// Local stand-in server for the app's *.example backends (not the app's code): the Scan & Go web app
// (https://webapp.example/?tenant=AU&lat=..&long=..) that the Scan & Go screen opens, from data.json's "scanAndGo" section.
package server;

import java.util.Map;

/**
 * GET webapp.example/: the in-store web shop page for the tenant. It talks to the app through the app's bridge
 * (window.scanandgoMessageHandler.postMessage(JSON with "action" and "payload")) and takes the app's answers as calls of
 * scanandgo.publish.* (responseJwt, responsePaymentMethod, responseLocation, alertButtonTapped, responseBarcode,
 * webview.becomeActive).
 */
final class ScanAndGoHandler implements Handler {
    @Override
    public Response handle(Request request, State state) throws Exception {
        if (!"GET".equals(request.method) || !"/".equals(request.path)) return null;
        Map<String, Object> shop = Json.asObject(Json.asObject(state.data("scanAndGo")).get(request.param("tenant")));
        if (shop == null) return Response.text(404, "text/plain", "no Scan & Go shop for tenant " + request.param("tenant"));
        String html = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + shop.get("title") + "</title></head>\n"
                + "<body><h1>" + shop.get("title") + "</h1>\n<p id=\"store\">" + shop.get("store") + "</p>\n"
                + "<p id=\"signedIn\"></p><p id=\"payment\"></p><p id=\"alert\"></p>\n"
                + "<button onclick=\"send('scanandgo.showScanner', {itemsTotalCount: 0})\">Scan</button>\n"
                + "<script>\n"
                + "function send(action, payload) {\n"
                + "  window.scanandgoMessageHandler.postMessage(JSON.stringify({action: action, payload: payload}));\n"
                + "}\n"
                + "function show(id, text) { document.getElementById(id).textContent = text; }\n"
                + "var scanandgo = {publish: {\n"
                + "  responseJwt: function (jwt) { show('signedIn', jwt ? 'Signed in' : 'Not signed in'); },\n"
                + "  responsePaymentMethod: function (answer) { show('payment', answer.hasPaymentMethod ? 'Payment method ready' : 'Add a payment method'); },\n"
                + "  responseLocation: function (location) { show('store', location.latitude + ',' + location.longitude); },\n"
                + "  alertButtonTapped: function (button) { show('alert', button.title); },\n"
                + "  responseBarcode: function (scan) { show('store', 'Scanned ' + scan.barcode); },\n"
                + "  webview: {becomeActive: function () { send('scanandgo.jwt.request'); }}\n"
                + "}};\n"
                + "send('scanandgo.navigation', {backButton: false, closeButton: true});\n"
                + "send('scanandgo.jwt.request');\n"
                + "send('scanandgo.payment.default.request');\n"
                + "</script></body></html>\n";
        return Response.text(200, "text/html; charset=utf-8", html);
    }
}

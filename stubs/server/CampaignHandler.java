// Local stand-in server for the app's *.example backends (not the app's code): the push campaign service that the
// app registers its device with (campaigns.example) and tells of opened pushes (tracking.example).
package server;

import java.util.Map;

/**
 * POST /nms/mobile/1/registerAndroid.jssp (form: registrationToken, mobileAppUuid, userKey, device fields): keeps the
 * device under its token and answers "Success"; a form without token or app id answers "Error=N" as the client reads.
 * GET /r/?id=h{messageId},{deliveryId},{1 received | 2 opened}: keeps the event; a malformed id is a 400.
 */
final class CampaignHandler implements Handler {
    @Override
    public Response handle(Request request, State state) throws Exception {
        if (request.path.endsWith("/registerAndroid.jssp") && "POST".equals(request.method)) {
            Map<String, String> form = request.form();
            String token = form.get("registrationToken");
            if (token == null || token.isEmpty()) return Response.text(200, "text/plain", "Error=" + 21);
            if (form.get("mobileAppUuid") == null || form.get("mobileAppUuid").isEmpty()) {
                return Response.text(200, "text/plain", "Error=" + 20);
            }
            state.table("pushDevices").put(token, form);
            return Response.text(200, "text/plain", "Success");
        }
        if (request.path.startsWith("/r/") && "GET".equals(request.method)) {
            String id = request.param("id");
            String[] parts = id == null ? new String[0] : id.split(",");
            if (parts.length != 3 || !parts[0].startsWith("h")) return Response.error(400, "bad_id", "id must be h<message>,<delivery>,<event>");
            state.table("pushEvents").put(state.nextId("event"), Json.obj("message", parts[0].substring(1), "delivery", parts[1], "event", parts[2]));
            return Response.empty(200);
        }
        return null;
    }
}

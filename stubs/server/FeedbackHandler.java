// Local stand-in server for the app's *.example backends (not the app's code): the feedback service behind
// https://api.example/imc/proxy/v1/ (the feedback library's base URL, app/FeedbackRetrieval.java). It keeps the
// feedback each signed-in account sends (State "feedback", by account e-mail) and reads it back.
// Data: data.json's "feedback" section ("ratingField": the custom field that carries the rating).
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Every call needs a signed-in user (Bearer access token of a sign-in at AuthHandler, e.g. the imc token of
 * /imc-oauth/proxy/v1/; 401 invalid_token otherwise).
 * <ul>
 * <li>POST /imc/proxy/v1/feedback {"email", "customFields": [{"name", "value"}, ...]} (the feedback library's
 *     FeedbackRequest): kept for the account, 200 {"success": true, "recipientId", "count"}. A form without a rating
 *     of 1 to 5 in the rating field is refused: 400 empty_feedback.</li>
 * <li>POST /imc/proxy/v1/... with an XML Envelope (the retrieval's RequestEnvelope): the account's latest feedback as
 *     {@code <Envelope><Body><RESULT>} with SUCCESS, EMAIL, RecipientId and COLUMNS (one NAME/VALUE per field);
 *     SUCCESS false when the account sent none.</li>
 * </ul>
 */
final class FeedbackHandler implements Handler {
    static final String BASE = "/imc/proxy/v1/";

    @Override
    public Response handle(Request request, State state) throws Exception {
        if (!request.path.startsWith(BASE) || !"POST".equals(request.method)) return null;
        Map<String, Object> session = AuthHandler.session(state, request.bearer());
        if (session == null) return Response.error(401, "invalid_token", "The access token is unknown or expired");
        String email = ((String) session.get("email")).toLowerCase(Locale.ROOT);
        @SuppressWarnings("unchecked")
        List<Object> sent = (List<Object>) state.table("feedback").computeIfAbsent(email, k -> new ArrayList<>());
        String body = request.text().trim();
        if (body.startsWith("<")) return retrieve(email, sent);
        if (!request.path.equals(BASE + "feedback")) return null;
        Map<String, Object> form = request.jsonObject();
        Map<String, Object> fields = new LinkedHashMap<>();
        List<Object> custom = form == null ? null : Json.asList(form.get("customFields"));
        if (custom != null) {
            for (Object o : custom) {
                Map<String, Object> f = Json.asObject(o);
                if (f != null && f.get("name") != null) fields.put(String.valueOf(f.get("name")), f.get("value"));
            }
        }
        Map<String, Object> data = Json.asObject(state.data("feedback"));
        String ratingField = data == null ? "Rating" : String.valueOf(data.getOrDefault("ratingField", "Rating"));
        int rating;
        try {
            rating = Integer.parseInt(String.valueOf(fields.get(ratingField)));
        } catch (NumberFormatException e) {
            rating = 0;
        }
        if (rating < 1 || rating > 5) return Response.error(400, "empty_feedback", "A rating of 1 to 5 is needed");
        String recipientId = state.nextId("recipient");
        synchronized (sent) {
            sent.add(Json.obj("email", form.get("email"), "recipientId", recipientId, "fields", fields,
                    "received", System.currentTimeMillis()));
        }
        return Response.json(200, Json.obj("success", true, "recipientId", recipientId, "count", sent.size()));
    }

    private static Response retrieve(String email, List<Object> sent) {
        StringBuilder xml = new StringBuilder("<Envelope><Body><RESULT>");
        Map<String, Object> last = sent.isEmpty() ? null : Json.asObject(sent.get(sent.size() - 1));
        xml.append("<SUCCESS>").append(last != null).append("</SUCCESS>");
        if (last != null) {
            xml.append("<EMAIL>").append(esc(email)).append("</EMAIL><RecipientId>")
                    .append(esc(String.valueOf(last.get("recipientId")))).append("</RecipientId><COLUMNS>");
            for (Map.Entry<String, Object> e : Json.asObject(last.get("fields")).entrySet()) {
                xml.append("<COLUMN><NAME>").append(esc(e.getKey())).append("</NAME><VALUE>")
                        .append(esc(String.valueOf(e.getValue()))).append("</VALUE></COLUMN>");
            }
            xml.append("</COLUMNS>");
        }
        return Response.text(200, "text/xml", xml.append("</RESULT></Body></Envelope>").toString());
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}

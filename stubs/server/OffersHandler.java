// Local stand-in server for the app's *.example backends (not the app's code): the loyalty service's marketing offers.
// Data: data.json's "offers" section: "catalogue" (the offers: id, title, description, validFor, endDate
// yyyyMMdd, terms as HTML, image) and "members" (account e-mail -> the ids of the offers it holds); the rewards'
// values (POST offers) from the member's rewards in the "home" section.
package server;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The XML call {@code <mol>} {tkn, cn} (reached through RewardsHandler's XML calls): tkn a loyalty token of this run or
 * a live sign-in's access token, else the request's Bearer token (none of them live: 401); cn that account's card
 * (else 404 card_not_found). Answer {@code <mol><st>0</st><ml><mo>...</mo>...</ml></mol>}, one {@code <mo>} {id, ti,
 * de, vf, ed, tc, im} per offer the account holds, in the catalogue's order; an account without offers gets an empty
 * {@code <ml/>}.
 * <p>POST offers on any host's /loyalty/xapi/v1/ (JSON; the sign-in's Bearer token, none live: 401):
 * {GetOffersRequest: {loyaltyId, sfId}}, loyaltyId the account's card: {GetOffersResponse: {responseStatus: true,
 * rewards: [{category: the reward's title, value: its points at 200 a dollar, currency: "AUD"}]}}; another card:
 * {responseStatus: false, errorCode: "card_not_found"}.
 */
final class OffersHandler implements Handler {
    static final String REWARDS_PATH = "/loyalty/xapi/v1/offers";

    @Override
    public Response handle(Request request, State state) throws Exception {
        if (!"POST".equals(request.method) || !request.path.equals(REWARDS_PATH)) return null;
        Map<String, Object> session = AuthHandler.session(state, request.bearer());
        if (session == null) return Response.error(401, "invalid_token", "The access token is unknown or expired");
        Map<String, Object> member = RewardsHandler.member(state, ((String) session.get("email")).toLowerCase(Locale.ROOT));
        Map<String, Object> body = request.jsonObject();
        Map<String, Object> asked = body == null ? null : Json.asObject(body.get("GetOffersRequest"));
        Object card = member.get("cardNumber");
        if (card == null || asked == null || !card.equals(asked.get("loyaltyId"))) {
            return Response.json(200, Json.obj("GetOffersResponse", Json.obj("responseStatus", false,
                    "errorCode", "card_not_found", "errorDescription", "The card is not this member's")));
        }
        List<Object> rewards = new java.util.ArrayList<>();
        List<Object> held = Json.asList(member.get("rewards"));
        for (Object o : held == null ? List.of() : held) {
            Map<String, Object> reward = Json.asObject(o);
            rewards.add(Json.obj("category", reward.get("title"),
                    "value", ((Number) reward.getOrDefault("points", 0)).doubleValue() / 200, "currency", "AUD"));
        }
        return Response.json(200, Json.obj("GetOffersResponse", Json.obj("responseStatus", true, "rewards", rewards)));
    }

    static Response marketingOffers(Request request, Element root, State state) {
        String email = account(state, child(root, "tkn"));
        if (email == null) email = account(state, request.bearer());
        if (email == null) return Response.error(401, "invalid_token", "The loyalty token is unknown");
        String card = (String) RewardsHandler.member(state, email).get("cardNumber");
        if (card == null || !card.equals(child(root, "cn"))) {
            return Response.error(404, "card_not_found", "The card is not this member's");
        }
        Map<String, Object> data = Json.asObject(state.data("offers"));
        Map<String, Object> members = data == null ? null : Json.asObject(data.get("members"));
        List<Object> held = members == null ? null : Json.asList(members.get(email));
        List<Object> catalogue = data == null ? null : Json.asList(data.get("catalogue"));
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><mol><st>0</st><ml>");
        if (held != null && catalogue != null) {
            for (Object o : catalogue) {
                Map<String, Object> offer = Json.asObject(o);
                if (offer == null || !held.contains(offer.get("id"))) continue;
                b.append("<mo>");
                String[][] fields = {{"id", "id"}, {"ti", "title"}, {"de", "description"}, {"vf", "validFor"},
                        {"ed", "endDate"}, {"tc", "terms"}, {"im", "image"}};
                for (String[] f : fields) {
                    Object v = offer.get(f[1]);
                    if (v != null) b.append('<').append(f[0]).append('>').append(escape(String.valueOf(v)))
                            .append("</").append(f[0]).append('>');
                }
                b.append("</mo>");
            }
        }
        return Response.text(200, "application/xml; charset=utf-8", b.append("</ml></mol>").toString());
    }

    private static String account(State state, String token) {
        if (token == null || token.isEmpty()) return null;
        Object email = state.table("rewards.tokens").get(token);
        if (email != null) return (String) email;
        Map<String, Object> session = AuthHandler.session(state, token);
        return session == null ? null : ((String) session.get("email")).toLowerCase(Locale.ROOT);
    }

    private static String child(Element parent, String name) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && name.equals(((Element) n).getTagName())) return n.getTextContent().trim();
        }
        return null;
    }

    private static String escape(String v) {
        return v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}

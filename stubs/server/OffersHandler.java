// Local stand-in server for the app's *.example backends (not the app's code): the loyalty service's marketing offers
// (J52). Data: data.json's "offers" section: "catalogue" (the offers: id, title, description, validFor, endDate
// yyyyMMdd, terms as HTML, image) and "members" (account e-mail -> the ids of the offers it holds).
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
 */
final class OffersHandler {
    private OffersHandler() {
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

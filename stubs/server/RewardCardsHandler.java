// Local stand-in server for the app's *.example backends (not the app's code): the rewards service's card link, JSON
// on https://au-api.example/loyalty/v1/cards/. Data: data.json's "rewardCards" section (the rewards cards sold in
// stores, by number: their CVV).
package server;

import java.util.Locale;
import java.util.Map;

/**
 * POST /loyalty/v1/cards/link {cardNumber, cvv} (o/RewardsCardLink.kt's CardLinkService, signed in: else 401): a
 * card that the data file does not hold answers {st 1} (incorrect card number), a wrong CVV {st 17}, a card another
 * account linked this run {st 12} (could not link); else the card is the account's own (State "rewards.linkedCard",
 * e-mail -> card; RewardsHandler's member shows it as "rewardCard") and the answer is {st 0, cardNumber}.
 * POST /loyalty/v1/cards/remove {loyaltyCardRemovalRequest: {sfId, loyaltyId}} (the rewards cards screen's and the
 * unlink screen's removal, signed in): the account's linked card is forgotten ({loyaltyCardRemovalResponse:
 * {responseStatus true}}), as is the member's own (digital) card (State "rewards.disabledCard": the member holds no
 * card then); another card answers responseStatus false, errorCode "card_not_linked".
 */
final class RewardCardsHandler implements Handler {
    static final String BASE = "/loyalty/v1/cards/";

    @Override
    public Response handle(Request request, State state) throws Exception {
        if ("POST".equals(request.method) && request.path.equals(BASE + "remove")) return remove(request, state);
        if (!"POST".equals(request.method) || !request.path.equals(BASE + "link")) return null;
        Map<String, Object> session = AuthHandler.session(state, request.bearer());
        if (session == null) return Response.error(401, "invalid_token", "The access token is unknown or expired");
        String email = ((String) session.get("email")).toLowerCase(Locale.ROOT);
        Map<String, Object> body = request.jsonObject();
        String card = body == null ? null : (String) body.get("cardNumber");
        String cvv = body == null ? null : (String) body.get("cvv");
        Map<String, Object> data = Json.asObject(state.data("rewardCards"));
        Map<String, Object> cards = data == null ? null : Json.asObject(data.get("cards"));
        Map<String, Object> known = card == null || cards == null ? null : Json.asObject(cards.get(card));
        if (known == null) return Response.json(200, Json.obj("st", 1));
        if (!String.valueOf(known.get("cvv")).equals(cvv)) return Response.json(200, Json.obj("st", 17));
        Map<String, Object> linked = state.table("rewards.linkedCard");
        for (Map.Entry<String, Object> entry : linked.entrySet()) {
            if (card.equals(entry.getValue()) && !entry.getKey().equals(email)) {
                return Response.json(200, Json.obj("st", 12));
            }
        }
        linked.put(email, card);
        return Response.json(200, Json.obj("st", 0, "cardNumber", card));
    }

    private static Response remove(Request request, State state) throws Exception {
        Map<String, Object> session = AuthHandler.session(state, request.bearer());
        if (session == null) return Response.error(401, "invalid_token", "The access token is unknown or expired");
        String email = ((String) session.get("email")).toLowerCase(Locale.ROOT);
        Map<String, Object> body = request.jsonObject();
        Map<String, Object> details = body == null ? null : Json.asObject(body.get("loyaltyCardRemovalRequest"));
        String card = details == null ? null : (String) details.get("loyaltyId");
        if (card != null && card.equals(RewardsHandler.member(state, email).get("cardNumber"))) {
            state.table("rewards.disabledCard").put(email, card);
            return Response.json(200, Json.obj("loyaltyCardRemovalResponse", Json.obj("responseStatus", true)));
        }
        Map<String, Object> linked = state.table("rewards.linkedCard");
        if (card == null || !card.equals(linked.get(email))) {
            return Response.json(200, Json.obj("loyaltyCardRemovalResponse",
                    Json.obj("responseStatus", false, "errorCode", "card_not_linked")));
        }
        linked.remove(email);
        return Response.json(200, Json.obj("loyaltyCardRemovalResponse", Json.obj("responseStatus", true)));
    }
}

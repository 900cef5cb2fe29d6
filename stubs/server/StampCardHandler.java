// Local stand-in server for the app's *.example backends (not the app's code): the loyalty service's coffee stamp
// card. Data: data.json's "stampCard" section: cupsPerFreeDrink, coffeeItems (the item names that earn a cup),
// purchases (account e-mail -> [{receipt: an id of the account's "receipts", items: [{name, quantity}]}]) and
// redeemed (account e-mail -> free drinks redeemed before this run).
package server;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * On https://au-api.example/loyalty/v1/ with the sign-in's Bearer token (none live: 401):
 * <ul>
 * <li>GET coffee/stamp-card: {coffeeStamps, redeemedFreeDrinks, redeemNextFreeDrink}. The stamps are the coffee cups
 *     of the account's purchases (only those whose receipt is one of the account's transactions) less
 *     cupsPerFreeDrink for each free drink redeemed (the data file's and this run's).</li>
 * <li>PUT coffee/stamp-card/redeem-next {enabled}: turning it on redeems one free drink of a full card (its stamps
 *     drop by cupsPerFreeDrink, the redeemed count grows by one; fewer stamps: 409 not_enough_stamps); off keeps the
 *     counts. Answers the card as GET does.</li>
 * </ul>
 */
final class StampCardHandler implements Handler {
    static final String BASE = "/loyalty/v1/coffee/";

    @Override
    public Response handle(Request request, State state) throws Exception {
        String path = request.path.substring(BASE.length());
        boolean card = path.equals("stamp-card");
        boolean redeem = path.equals("stamp-card/redeem-next");
        if (!(card && "GET".equals(request.method)) && !(redeem && "PUT".equals(request.method))) return null;
        Map<String, Object> session = AuthHandler.session(state, request.bearer());
        if (session == null) return Response.error(401, "invalid_token", "The access token is unknown or expired");
        String email = ((String) session.get("email")).toLowerCase(Locale.ROOT);
        Map<String, Object> data = Json.asObject(state.data("stampCard"));
        int perDrink = ((Number) data.get("cupsPerFreeDrink")).intValue();
        int redeemed = redeemed(state, data, email);
        int stamps = cups(state, data, email) - perDrink * redeemed;
        Map<String, Object> toggles = state.table("stampCard.redeemNext");
        if (redeem) {
            Map<String, Object> body = request.jsonObject();
            boolean enabled = Boolean.TRUE.equals(body == null ? null : body.get("enabled"));
            if (enabled) {
                if (stamps < perDrink) {
                    return Response.error(409, "not_enough_stamps", "A free drink needs " + perDrink + " stamps");
                }
                state.table("stampCard.redeemed").put(email, redeemed + 1 - base(data, email));
                redeemed++;
                stamps -= perDrink;
            }
            toggles.put(email, enabled);
        }
        return Response.json(200, Json.obj("coffeeStamps", stamps, "redeemedFreeDrinks", redeemed,
                "redeemNextFreeDrink", Boolean.TRUE.equals(toggles.get(email))));
    }

    /** The coffee cups of the account's purchases whose receipt is one of its transactions. */
    private static int cups(State state, Map<String, Object> data, String email) {
        List<Object> coffee = Json.asList(data.get("coffeeItems"));
        Map<String, Object> purchases = Json.asObject(data.get("purchases"));
        List<Object> own = purchases == null ? null : Json.asList(purchases.get(email));
        Map<String, Object> receipts = Json.asObject(state.data("receipts"));
        List<Object> transactions = receipts == null ? null : Json.asList(receipts.get(email));
        int cups = 0;
        if (own == null || transactions == null) return 0;
        for (Object p : own) {
            Map<String, Object> purchase = Json.asObject(p);
            boolean known = false;
            for (Object t : transactions) {
                if (purchase.get("receipt").equals(Json.asObject(t).get("id"))) known = true;
            }
            if (!known) continue;
            for (Object i : Json.asList(purchase.get("items"))) {
                Map<String, Object> item = Json.asObject(i);
                if (coffee.contains(item.get("name"))) cups += ((Number) item.get("quantity")).intValue();
            }
        }
        return cups;
    }

    private static int base(Map<String, Object> data, String email) {
        Map<String, Object> redeemed = Json.asObject(data.get("redeemed"));
        Object n = redeemed == null ? null : redeemed.get(email);
        return n == null ? 0 : ((Number) n).intValue();
    }

    private static int redeemed(State state, Map<String, Object> data, String email) {
        Object run = state.table("stampCard.redeemed").get(email);
        return base(data, email) + (run == null ? 0 : ((Number) run).intValue());
    }
}

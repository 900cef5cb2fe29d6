// Local stand-in for the digital pass service (not the app's code; plain JDK): the rewards card as a Google Wallet pass.
package server;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;

/**
 * GET https://api.example/digitalpass/v1/digitalpass/google/loyaltycard/{region}?loyaltyCardNumber=..&displayName=..
 * (o/GooglePassApi.kt, signed in): the signed-in member's own card gives {link, jwtExpiration}, the link being the
 * wallet's save page with a pass token (header.payload, base64url) made from the region, card and name and an
 * expiry an hour on; no sign-in 401, a card that is not the member's 404, a missing card number 400.
 */
final class GooglePassHandler implements Handler {
    static final String BASE = "/digitalpass/v1/digitalpass/google/loyaltycard/";
    static final String SAVE_PAGE = "https://pay.google.example/gp/v/save/";

    @Override
    public Response handle(Request request, State state) throws Exception {
        if (!"GET".equals(request.method)) return null;
        String region = request.path.substring(BASE.length());
        if (region.isEmpty() || region.contains("/")) return null;
        Map<String, Object> session = AuthHandler.session(state, request.bearer());
        if (session == null) return Response.error(401, "invalid_token", "The access token is unknown or expired");
        String card = request.param("loyaltyCardNumber");
        if (card == null || card.isEmpty()) return Response.error(400, "card_missing", "loyaltyCardNumber is required");
        String email = ((String) session.get("email")).toLowerCase(Locale.ROOT);
        if (!card.equals(RewardsHandler.member(state, email).get("cardNumber"))) {
            return Response.error(404, "card_not_found", "The card is not this member's");
        }
        long expires = System.currentTimeMillis() / 1000 + 3600;
        String name = request.param("displayName");
        String payload = Json.write(Json.obj("region", region.toUpperCase(Locale.ROOT), "loyaltyCardNumber", card,
                "displayName", name == null ? "" : name, "exp", expires));
        String token = b64("{\"alg\":\"none\",\"typ\":\"savetowallet\"}") + "." + b64(payload);
        return Response.json(200, Json.obj("link", SAVE_PAGE + token, "jwtExpiration", expires));
    }

    private static String b64(String s) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }
}

// Local stand-in server for the app's *.example backends (not the app's code): the payments backend's fuel cards
// (BP Plus fleet cards), which PaymentsHandler routes here: adding one to the account's wallet and updating it.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Data: data.json "fuelCards": "numberPattern" (a fleet card number), "tpinPattern" (its activation code, TPIN),
 * "stoppedNumbers" (cards the fleet stopped: refused), "activationCodes" (by account URI: the TPIN the fleet issued
 * for a card of data's wallets). State: "payments.fuelCardTpins" (by account URI: the TPIN of each fuel card this run),
 * the instruments themselves in the account's wallet (PaymentsHandler.wallet). The app sends EXPIRY_DATE as MM-YYYY
 * (o/FuelCardModelImpl.java, o/FuelCardRepositoryImpl.java); the wallet keeps MM/YY as its other cards do. A TPIN is
 * kept, never answered.
 */
final class FuelCards {
    private FuelCards() {}

    /**
     * POST payment-instruments/fuel-cards: {"account": [NICK_NAME, CARD_NUMBER, EXPIRY_DATE, TPIN, ...]}. Refused: a
     * number not of the fleet's pattern 400 INVALID_CARD_NUMBER, a stopped card 422 CARD_STOPPED, a past or malformed
     * expiry 400 INVALID_EXPIRY_DATE, an activation code (where the card has one) not of its pattern 400 INVALID_TPIN, a card the wallet holds
     * 409 DUPLICATE_CARD. Added: the enrollment answer (COMPLETE) with the new instrument, as for other cards.
     */
    static Response add(Request request, State state, String email) {
        Map<String, String> fields = Wallet.keyValues(request.jsonObject().get("account"));
        String number = fields.getOrDefault("CARD_NUMBER", "").replace(" ", "");
        if (!number.matches(setting(state, "numberPattern"))) {
            return PaymentsHandler.refused(400, "INVALID_CARD_NUMBER", "This is not a fleet card number", "CARD_NUMBER");
        }
        if (PaymentsHandler.list(data(state).get("stoppedNumbers")).contains(number)) {
            return PaymentsHandler.refused(422, "CARD_STOPPED", "The fleet has stopped this card", "CARD_NUMBER");
        }
        String expiry = expiry(fields.get("EXPIRY_DATE"));
        if (expiry == null) {
            return PaymentsHandler.refused(400, "INVALID_EXPIRY_DATE", "The card has expired or its date is not MM-YYYY", "EXPIRY_DATE");
        }
        String tpin = fields.getOrDefault("TPIN", "");
        if (!tpin.isEmpty() && !tpin.matches(setting(state, "tpinPattern"))) {
            return PaymentsHandler.refused(400, "INVALID_TPIN", "The activation code is not valid", "TPIN");
        }
        String last4 = number.substring(number.length() - 4);
        for (Object o : PaymentsHandler.wallet(state, email)) {
            if (isFuelCard(o) && last4.equals(Wallet.additional(o, "LAST_FOUR"))) {
                return PaymentsHandler.refused(409, "DUPLICATE_CARD", "This card is already in the wallet", "CARD_NUMBER");
            }
        }
        String nickname = fields.getOrDefault("NICK_NAME", "");
        Map<String, Object> instrument = Wallet.instrument(state, "FUEL_CARD", "Fuel_BPPlus", List.of(
                Wallet.kv("NICK_NAME", nickname.isEmpty() ? last4 : nickname), Wallet.kv("LAST_FOUR", last4),
                Wallet.kv("EXPIRY_DATE", expiry), Wallet.kv("DEFAULT", "false")));
        state.table("payments.fuelCardTpins").put((String) instrument.get("accountUri"), tpin);
        return Wallet.enrollment(state, email, instrument, false);
    }

    /**
     * PATCH payment-instruments/fuel-cards/{accountUri}: {"cardDetails": [NICK_NAME, EXPIRY_DATE, TPIN?]}. Refused: no
     * such fuel card in the wallet 404 CARD_NOT_FOUND, a past or malformed expiry 400 INVALID_EXPIRY_DATE, an activation
     * code other than the card's (the one it was added with, or the one the fleet issued) 400 INVALID_TPIN. Updated:
     * {"updateCustomerCardResponse": {"status": {"statusDetails": [{"statusCode": "OLS-201"}]}}}.
     */
    @SuppressWarnings("unchecked")
    static Response update(Request request, State state, String email, String id) {
        Map<String, Object> instrument = Wallet.find(state, email, id);
        if (instrument == null || !isFuelCard(instrument)) {
            return PaymentsHandler.refused(404, "CARD_NOT_FOUND", "No such fuel card in the wallet", "id");
        }
        Map<String, String> fields = Wallet.keyValues(request.jsonObject().get("cardDetails"));
        if (fields.isEmpty()) return PaymentsHandler.refused(400, "INVALID_ARGUMENTS", "Nothing to update", "cardDetails");
        String expiry = fields.containsKey("EXPIRY_DATE") ? expiry(fields.get("EXPIRY_DATE")) : Wallet.additional(instrument, "EXPIRY_DATE");
        if (expiry == null) {
            return PaymentsHandler.refused(400, "INVALID_EXPIRY_DATE", "The card has expired or its date is not MM-YYYY", "EXPIRY_DATE");
        }
        String tpin = fields.get("TPIN");
        if (tpin != null && !tpin.equals(activationCode(state, id))) {
            return PaymentsHandler.refused(400, "INVALID_TPIN", "This is not the card's activation code", "TPIN");
        }
        List<Object> data = (List<Object>) instrument.computeIfAbsent("additionalData", k -> new ArrayList<>());
        if (fields.containsKey("NICK_NAME") && !fields.get("NICK_NAME").isEmpty()) put(data, "NICK_NAME", fields.get("NICK_NAME"));
        put(data, "EXPIRY_DATE", expiry);
        if (tpin != null) put(data, "ACTIVATED", "true");
        return Response.json(200, Json.obj("updateCustomerCardResponse", Json.obj("status", Wallet.status("OLS-201"))));
    }

    /** MM-YYYY (as the app sends it) or MM/YY, not past: MM/YY; else null. */
    static String expiry(String value) {
        if (value == null) return null;
        String mmyy = value.matches("(0[1-9]|1[0-2])-20\\d{2}") ? value.substring(0, 2) + "/" + value.substring(5) : value;
        return Wallet.expiryValid(mmyy) ? mmyy : null;
    }

    private static String activationCode(State state, String accountUri) {
        Object kept = state.table("payments.fuelCardTpins").get(accountUri);
        if (kept != null) return (String) kept;
        Object issued = Json.asObject(data(state).get("activationCodes")).get(accountUri);
        return issued == null ? null : String.valueOf(issued);
    }

    private static boolean isFuelCard(Object instrument) {
        return String.valueOf(Json.asObject(instrument).get("paymentAccountTypeUri")).endsWith("/FUEL_CARD");
    }

    private static void put(List<Object> data, String key, String value) {
        data.removeIf(o -> key.equals(Json.asObject(o).get("key")));
        data.add(Wallet.kv(key, value));
    }

    private static Map<String, Object> data(State state) {
        return Json.asObject(state.data("fuelCards"));
    }

    private static String setting(State state, String key) {
        return String.valueOf(data(state).get(key));
    }
}

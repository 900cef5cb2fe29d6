// Local stand-in server for the app's *.example backends (not the app's code): Braintree's client API as the
// Braintree SDK (com.braintreepayments.api, from the registry) reaches it with the client token that the payments
// server gives (Wallet.braintreeToken): the merchant's configuration, card tokenization (a card for a nonce) and PayPal's
// vault flow (a billing agreement, PayPal's approval page, the approved agreement for a nonce).
package server;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * http://payments-gateway.example/merchants/bp-au/client_api/ (plain HTTP: the SDK pins Braintree's own certificates
 * for HTTPS). Every call names the client token's authorizationFingerprint (the query's, or the JSON body's); an
 * unknown one answers 401. State: "payments.braintree" (by e-mail: the fingerprint Wallet issued), "braintree.nonces"
 * (by nonce: the e-mail, the card's number and its expiry MM/YY; the payments server takes each nonce once).
 * <ul>
 * <li>GET v1/configuration: the merchant's configuration (clientApiUrl, environment, merchantId, card types).</li>
 * <li>POST v1/payment_methods/credit_cards ({"creditCard": {"number", "expirationMonth", "expirationYear",
 *     "cvv"}}): a Luhn-valid number whose month has not passed gets a nonce: {"creditCards": [{"nonce", "type",
 *     "description", "details": {"cardType", "lastTwo", "lastFour", "expirationMonth", "expirationYear"}}]};
 *     else 422 {"error": {"message"}, "fieldErrors": [...]}.</li>
 * <li>POST v1/paypal_hermes/setup_billing_agreement ({"return_url", "cancel_url", ...}): a billing agreement
 *     ("braintree.agreements" by token: the e-mail and the two URLs): {"agreementSetup": {"approvalUrl"}}, PayPal's page
 *     at /checkout/billing-agreement?ba_token=.</li>
 * <li>GET /checkout/billing-agreement?ba_token=: PayPal's approval page as the browser opens it: the account's PayPal
 *     payer (data.json "paypal" "payers", by the app's e-mail) approves and it redirects (302) to the return URL with
 *     ba_token; an account without a PayPal payer is sent to the cancel URL.</li>
 * <li>POST v1/payment_methods/paypal_accounts ({"paypalAccount": {"response": {"webURL"}}}): the approved agreement
 *     named by webURL's ba_token (used once) gets a nonce: {"paypalAccounts": [{"nonce", "type": "PayPalAccount",
 *     "details": {"email", "payerInfo": {"email", "firstName", "lastName", "billingAddress": {"postalCode"}}}}]};
 *     else 422.</li>
 * </ul>
 */
final class BraintreeGateway implements Handler {
    static final String HOST = "payments-gateway.example";
    static final String BASE = "/merchants/bp-au/client_api/";
    static final String CHECKOUT = "/checkout/";

    /** The client token for [fingerprint]: the base64 JSON the SDK reads (version 2, configUrl). */
    static String clientToken(String fingerprint) {
        String json = Json.write(Json.obj("version", 2, "authorizationFingerprint", fingerprint,
                "configUrl", "http://" + HOST + BASE + "v1/configuration"));
        return Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public Response handle(Request request, State state) {
        if (request.path.startsWith(CHECKOUT)) return checkout(request, state);
        if (!request.path.startsWith(BASE)) return null;
        String path = request.path.substring(BASE.length());
        Map<String, Object> body = request.method.equals("POST") ? request.jsonObject() : Map.of();
        String fingerprint = request.param("authorizationFingerprint");
        if (fingerprint == null && body != null) fingerprint = Wallet.str(body.get("authorizationFingerprint"), null);
        String email = null;
        for (Map.Entry<String, Object> e : state.table("payments.braintree").entrySet()) {
            if (e.getValue().equals(fingerprint)) email = e.getKey();
        }
        if (email == null) return Response.json(401, Json.obj("error", Json.obj("message", "Unknown authorization fingerprint")));
        if (request.method.equals("GET") && path.equals("v1/configuration")) {
            return Response.json(200, Json.obj("clientApiUrl", "http://" + HOST + BASE.substring(0, BASE.length() - 1),
                    "environment", "development", "merchantId", "bp-au", "merchantAccountId", "bp-au-aud", "assetsUrl", "",
                    "challenges", List.of("cvv"), "paypalEnabled", true,
                    "paypal", Json.obj("displayName", "BP", "clientId", "bp-au-paypal", "environment", "offline",
                            "currencyIsoCode", "AUD", "privacyUrl", "", "userAgreementUrl", "", "touchDisabled", true), "threeDSecureEnabled", false,
                    "creditCards", Json.obj("supportedCardTypes", List.of("Visa", "MasterCard", "American Express"))));
        }
        if (request.method.equals("POST") && path.equals("v1/payment_methods/credit_cards")) return tokenize(state, email, body);
        if (request.method.equals("POST") && path.equals("v1/paypal_hermes/setup_billing_agreement")) return agreement(state, email, body);
        if (request.method.equals("POST") && path.equals("v1/payment_methods/paypal_accounts")) return payPalAccount(state, email, body);
        return null;
    }

    private static Response tokenize(State state, String email, Map<String, Object> body) {
        Map<String, Object> card = Json.asObject(body == null ? null : body.get("creditCard"));
        String number = card == null ? "" : Wallet.str(card.get("number"), "");
        String month = card == null ? "" : Wallet.str(card.get("expirationMonth"), "");
        String year = card == null ? "" : Wallet.str(card.get("expirationYear"), "");
        if (year.length() == 4) year = year.substring(2);
        String expiry = (month.length() == 1 ? "0" + month : month) + "/" + year;
        if (!Wallet.luhn(number)) return invalid("number", "Credit card number is invalid");
        if (!Wallet.expiryValid(expiry)) return invalid("expirationDate", "Expiration date is invalid");
        String nonce = UUID.randomUUID().toString();
        state.table("braintree.nonces").put(nonce, Json.obj("email", email, "number", number, "expiry", expiry));
        String last4 = number.substring(number.length() - 4);
        return Response.json(201, Json.obj("creditCards", List.of(Json.obj("nonce", nonce, "type", "CreditCard",
                "description", "ending in " + last4.substring(2), "consumed", false, "details", Json.obj(
                        "cardType", number.startsWith("4") ? "Visa" : number.startsWith("3") ? "American Express" : "MasterCard",
                        "lastTwo", last4.substring(2), "lastFour", last4, "expirationMonth", expiry.substring(0, 2),
                        "expirationYear", "20" + expiry.substring(3))))));
    }

    private static Response invalid(String field, String message) {
        return Response.json(422, Json.obj("error", Json.obj("message", message),
                "fieldErrors", List.of(Json.obj("field", "creditCard", "fieldErrors", List.of(Json.obj("field", field, "message", message))))));
    }

    /** The card behind [nonce] if it is [email]'s and unused; it is used up. Null otherwise. */
    static Map<String, Object> redeem(State state, String email, String nonce) {
        Map<String, Object> card = Json.asObject(state.table("braintree.nonces").get(nonce));
        if (card == null || !email.equals(card.get("email"))) return null;
        state.table("braintree.nonces").remove(nonce);
        return card;
    }

    private static Response agreement(State state, String email, Map<String, Object> body) {
        String returnUrl = body == null ? null : Wallet.str(body.get("return_url"), null);
        String cancelUrl = body == null ? null : Wallet.str(body.get("cancel_url"), null);
        if (returnUrl == null || cancelUrl == null) {
            return Response.json(422, Json.obj("error", Json.obj("message", "return_url and cancel_url are required")));
        }
        String token = "BA-" + Long.toHexString(UUID.randomUUID().getMostSignificantBits()).toUpperCase();
        state.table("braintree.agreements").put(token, Json.obj("email", email, "returnUrl", returnUrl, "cancelUrl", cancelUrl, "approved", false));
        return Response.json(201, Json.obj("agreementSetup", Json.obj(
                "approvalUrl", "http://" + HOST + CHECKOUT + "billing-agreement?ba_token=" + token)));
    }

    /** PayPal's approval page: the account's PayPal payer approves the agreement, or there is none to sign in with. */
    private static Response checkout(Request request, State state) {
        String token = request.param("ba_token");
        Map<String, Object> agreement = token == null ? null : Json.asObject(state.table("braintree.agreements").get(token));
        if (agreement == null) return Response.text(404, "text/plain", "No such billing agreement");
        Map<String, Object> payer = payer(state, (String) agreement.get("email"));
        if (payer == null) return Response.empty(302).header("Location", (String) agreement.get("cancelUrl"));
        agreement.put("approved", true);
        String back = (String) agreement.get("returnUrl");
        return Response.empty(302).header("Location", back + (back.contains("?") ? "&" : "?") + "ba_token=" + token + "&token=" + token);
    }

    private static Response payPalAccount(State state, String email, Map<String, Object> body) {
        Map<String, Object> account = Json.asObject(body == null ? null : body.get("paypalAccount"));
        Map<String, Object> response = Json.asObject(account == null ? null : account.get("response"));
        String url = response == null ? "" : Wallet.str(response.get("webURL"), "");
        String token = null;
        for (String part : url.substring(url.indexOf('?') + 1).split("&")) {
            if (part.startsWith("ba_token=")) token = part.substring("ba_token=".length());
        }
        Map<String, Object> agreement = token == null ? null : Json.asObject(state.table("braintree.agreements").get(token));
        if (agreement == null || !email.equals(agreement.get("email")) || !Boolean.TRUE.equals(agreement.get("approved"))) {
            return Response.json(422, Json.obj("error", Json.obj("message", "The billing agreement was not approved")));
        }
        state.table("braintree.agreements").remove(token);
        Map<String, Object> payer = payer(state, email);
        String nonce = UUID.randomUUID().toString();
        state.table("braintree.nonces").put(nonce, Json.obj("email", email, "paypal", payer.get("email"), "postalCode", payer.get("postalCode")));
        return Response.json(201, Json.obj("paypalAccounts", List.of(Json.obj("nonce", nonce, "type", "PayPalAccount",
                "description", "PayPal", "consumed", false, "details", Json.obj("email", payer.get("email"), "payerInfo", Json.obj(
                        "email", payer.get("email"), "firstName", payer.get("firstName"), "lastName", payer.get("lastName"),
                        "billingAddress", Json.obj("postalCode", payer.get("postalCode"))))))));
    }

    /** The PayPal account [email] signs in to PayPal with (data.json "paypal" "payers"), or null. */
    private static Map<String, Object> payer(State state, String email) {
        Map<String, Object> paypal = Json.asObject(state.data("paypal"));
        for (Object o : PaymentsHandler.list(paypal == null ? null : paypal.get("payers"))) {
            Map<String, Object> payer = Json.asObject(o);
            if (payer != null && email.equals(payer.get("account"))) return payer;
        }
        return null;
    }
}

// Local stand-in server for the app's *.example backends (not the app's code): the payments backend's wallet calls
// (PaymentsHandler routes them): cards, PayPal, loyalty, enrollments and their phone verification, balances,
// biometrics, closing the payments account, Braintree's client token and 3-D Secure.
package server;

import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Each call is the signed-in account's (PaymentsHandler checks the Bearer). State: "payments.wallets" (by e-mail, the
 * account's instruments), "payments.enrollments" (by paydiantCorrelationId: email, state, code, the instrument it adds),
 * "payments.declined" (account URIs the issuer declines, beside data's "declinedAccounts"), "payments.deviceKeys",
 * "payments.closed" (by e-mail), "payments.braintree" (client tokens), "payments.3ds" (by uniqueContext: the session).
 * Answers follow the app's models (com.bp.mobile.bpme.mbasslibrary.model.*); refusals are {"errors": [...]}.
 */
final class Wallet {
    private static final SecureRandom RANDOM = new SecureRandom();

    private Wallet() {}

    // region Instruments

    /**
     * POST payment-instruments/credit-cards and /fuel-cards: {"networkType", "account": [{"key", "value"}]} with
     * CARD_NUMBER, or a card's PAYMENT_METHOD_NONCE from Braintree (BraintreeGateway: its number and expiry) (Luhn-valid; a fuel card also a 4-digit TPIN), EXPIRY_DATE (MM/YY, not past), NICK_NAME. A network
     * in data's "phoneVerifiedNetworks" starts an enrollment that waits for the code sent to the account's phone
     * (enrollmentState PENDING_PHONE_VERIFICATION); any other is added at once (COMPLETE). Answer:
     * {"startPaymentAccountEnrollmentResponse": {"status", "paymentAccount": {"uri"}, "enrollmentInformation"}}.
     */
    static Response addCard(Request request, State state, String email, String type) {
        Map<String, Object> body = request.jsonObject();
        Map<String, String> fields = keyValues(body.get("account"));
        if (!fields.containsKey("CARD_NUMBER") && fields.containsKey("PAYMENT_METHOD_NONCE")) {
            // A card tokenized at Braintree (BraintreeGateway): its number and expiry come with the nonce.
            Map<String, Object> card = BraintreeGateway.redeem(state, email, fields.get("PAYMENT_METHOD_NONCE"));
            if (card == null) return PaymentsHandler.refused(400, "INVALID_NONCE", "The payment method nonce is unknown or used", "PAYMENT_METHOD_NONCE");
            fields.put("CARD_NUMBER", Wallet.str(card.get("number"), ""));
            fields.putIfAbsent("EXPIRY_DATE", (String) card.get("expiry"));
        }
        String number = fields.getOrDefault("CARD_NUMBER", "").replace(" ", "");
        if (!luhn(number)) return PaymentsHandler.refused(400, "INVALID_CARD_NUMBER", "The card number is not valid", "CARD_NUMBER");
        if (!expiryValid(fields.get("EXPIRY_DATE"))) {
            return PaymentsHandler.refused(400, "INVALID_EXPIRY_DATE", "The card has expired or its date is not MM/YY", "EXPIRY_DATE");
        }
        if (type.equals("FUEL_CARD") && !fields.getOrDefault("TPIN", "").matches("\\d{4}")) {
            return PaymentsHandler.refused(400, "INVALID_TPIN", "The TPIN is 4 digits", "TPIN");
        }
        String network = str(body.get("networkType"), type.equals("FUEL_CARD") ? "Fuel_BPPlus" : "Visa");
        String last4 = number.substring(number.length() - 4);
        for (Object o : PaymentsHandler.wallet(state, email)) {
            if (last4.equals(additional(o, "LAST_FOUR")) && network.equals(networkOf(o))) {
                return PaymentsHandler.refused(409, "DUPLICATE_CARD", "This card is already in the wallet", "CARD_NUMBER");
            }
        }
        Map<String, Object> instrument = instrument(state, type, network, List.of(
                kv("NICK_NAME", fields.getOrDefault("NICK_NAME", network + " " + last4)), kv("LAST_FOUR", last4),
                kv("EXPIRY_DATE", str(fields.get("EXPIRY_DATE"), "")), kv("DEFAULT", "false")));
        if (PaymentsHandler.list(PaymentsHandler.payments(state).get("declinedCardNumbers")).contains(number)) {
            state.table("payments.declined").put((String) instrument.get("accountUri"), true);
        }
        if (PaymentsHandler.list(PaymentsHandler.payments(state).get("threeDsVersion1CardNumbers")).contains(number)) {
            state.table("payments.threeDs1").put((String) instrument.get("accountUri"), true);
        }
        boolean verify = PaymentsHandler.list(PaymentsHandler.payments(state).get("phoneVerifiedNetworks")).contains(network);
        return enrollment(state, email, instrument, verify);
    }

    /** POST payment-instruments/paypal: {"account": [PAYMENT_METHOD_NONCE (from a client token), EMAIL_ADDRESS, ...]}. */
    static Response addPayPal(Request request, State state, String email) {
        Map<String, Object> body = request.jsonObject();
        Map<String, String> fields = keyValues(body.get("account"));
        String nonce = fields.get("PAYMENT_METHOD_NONCE");
        if (nonce == null || nonce.isEmpty()) {
            return PaymentsHandler.refused(400, "INVALID_NONCE", "PayPal gave no payment method nonce", "PAYMENT_METHOD_NONCE");
        }
        if (!state.table("payments.braintree").containsKey(email)) {
            return PaymentsHandler.refused(400, "NO_CLIENT_TOKEN", "Ask for a Braintree client token first", "PAYMENT_METHOD_NONCE");
        }
        Map<String, Object> payPal = BraintreeGateway.redeem(state, email, nonce);
        if (payPal == null || payPal.get("paypal") == null) {
            return PaymentsHandler.refused(422, "INVALID_NONCE", "The nonce is not a PayPal account of this user", "PAYMENT_METHOD_NONCE");
        }
        String payer = str(payPal.get("paypal"), email);
        Map<String, Object> instrument = instrument(state, "PAYPAL", str(body.get("networkType"), "PayPal"),
                List.of(kv("NICK_NAME", fields.getOrDefault("NICK_NAME", "PayPal")), kv("EMAIL_ADDRESS", payer), kv("DEFAULT", "false")));
        return enrollment(state, email, instrument, false);
    }

    /**
     * POST payment-instruments/unverified-cards ({"networkType", "account": [CARD_NUMBER or LOYALTY_CARD_NUMBER,
     * NICK_NAME]}: 201, no body) and /unverified-loyalty ({"networkType", "account": [...]}: an enrollment answer).
     */
    static Response addUnverified(Request request, State state, String email, boolean loyalty) {
        Map<String, Object> body = request.jsonObject();
        Map<String, String> fields = keyValues(body.get("account"));
        String number = fields.getOrDefault("CARD_NUMBER", fields.getOrDefault("LOYALTY_CARD_NUMBER", fields.getOrDefault("LOYALTY_NUMBER", "")));
        if (!loyalty && !number.matches("\\d{8,19}")) {
            return PaymentsHandler.refused(400, "INVALID_CARD_NUMBER", "The card number is not valid", "CARD_NUMBER");
        }
        List<Object> data = new ArrayList<>();
        fields.forEach((k, v) -> { if (!k.equals("CARD_NUMBER")) data.add(kv(k, v)); });
        if (!number.isEmpty()) data.add(kv("LAST_FOUR", number.substring(Math.max(0, number.length() - 4))));
        data.add(kv("VERIFIED", "false"));
        Map<String, Object> instrument = instrument(state, loyalty ? "LOYALTY" : "UNVERIFIED_CARD",
                str(body.get("networkType"), loyalty ? "US_Loyalty" : "Reward"), data);
        if (!loyalty) {
            PaymentsHandler.wallet(state, email).add(instrument);
            return Response.empty(201);
        }
        return enrollment(state, email, instrument, false);
    }

    /**
     * PATCH payment-instruments/credit-cards/{accountUri} ({"cardDetails": [{"key", "value"}]}: NICK_NAME,
     * EXPIRY_DATE, ...; status 100) and /fuel-cards/{accountUri} (status OLS-201): the instrument's data is updated.
     * Answer {"updateCustomerCardResponse": {"status": {"statusDetails": [{"statusCode"}]}}}.
     */
    @SuppressWarnings("unchecked")
    static Response updateCard(Request request, State state, String email, String id, boolean fuelCard) {
        Map<String, Object> instrument = find(state, email, id);
        if (instrument == null) return PaymentsHandler.refused(404, "CARD_NOT_FOUND", "No such card in the wallet", "id");
        Map<String, String> fields = keyValues(request.jsonObject().get("cardDetails"));
        if (fields.isEmpty()) return PaymentsHandler.refused(400, "INVALID_ARGUMENTS", "Nothing to update", "cardDetails");
        if (fields.containsKey("EXPIRY_DATE") && !expiryValid(fields.get("EXPIRY_DATE"))) {
            return PaymentsHandler.refused(400, "INVALID_EXPIRY_DATE", "The card has expired or its date is not MM/YY", "EXPIRY_DATE");
        }
        List<Object> data = (List<Object>) instrument.computeIfAbsent("additionalData", k -> new ArrayList<>());
        fields.forEach((k, v) -> {
            data.removeIf(o -> k.equals(Json.asObject(o).get("key")));
            if (!k.equals("TPIN")) data.add(kv(k, v));
        });
        return Response.json(200, Json.obj("updateCustomerCardResponse", Json.obj("status", status(fuelCard ? "OLS-201" : "100"))));
    }

    /**
     * GET payment-account-balance?paymentAccountUri=: a fuel card's balance (its data "BALANCE" less what this run's
     * transactions paid with it). Answer {"refreshCustomerCardBalancesResponse": {"messageHeader", "status",
     * "configurationDetails", "accountBalances": [{"cardUri", "availableBalance", "availableCredit",
     * "balanceAsOfDate", "balanceErrorCode", "balanceErrorMessage"}]}}.
     */
    static Response balance(Request request, State state, String email) {
        String uri = request.param("paymentAccountUri");
        Map<String, Object> instrument = uri == null ? null : find(state, email, uri);
        if (instrument == null) return PaymentsHandler.refused(404, "CARD_NOT_FOUND", "No such card in the wallet", "paymentAccountUri");
        String start = additional(instrument, "BALANCE");
        if (start == null) return PaymentsHandler.refused(400, "NO_BALANCE", "This payment method has no balance", "paymentAccountUri");
        double left = Double.parseDouble(start) - FuelTransactions.paidWith(state, (String) instrument.get("accountUri"));
        String amount = String.format(Locale.ROOT, "%.2f", left);
        return Response.json(200, Json.obj("refreshCustomerCardBalancesResponse", Json.obj(
                "messageHeader", header(), "status", Json.obj("statusCode", "100", "statusDescription", "SUCCESS", "error", null),
                "configurationDetails", new ArrayList<>(),
                "accountBalances", List.of(Json.obj("cardUri", instrument.get("accountUri"), "availableBalance", amount,
                        "availableCredit", amount, "balanceAsOfDate", java.time.Instant.now().toString(),
                        "balanceErrorCode", "0", "balanceErrorMessage", "SUCCESS")))));
    }

    // endregion

    // region Enrollments

    /** Records the enrollment; a verified one adds the instrument now, one that needs the phone waits for the code. */
    static Response enrollment(State state, String email, Map<String, Object> instrument, boolean verifyPhone) {
        String correlation = state.nextId("enrollment");
        Map<String, Object> e = Json.obj("email", email, "instrument", instrument,
                "state", verifyPhone ? "PENDING_PHONE_VERIFICATION" : "COMPLETE");
        if (verifyPhone) {
            e.put("code", String.format(Locale.ROOT, "%04d", RANDOM.nextInt(10000)));
            e.put("attempts", 0);
        } else {
            PaymentsHandler.wallet(state, email).add(instrument);
        }
        state.table("payments.enrollments").put(correlation, e);
        return Response.json(200, Json.obj("startPaymentAccountEnrollmentResponse", enrollmentAnswer(state, correlation, e)));
    }

    private static Map<String, Object> enrollmentAnswer(State state, String correlation, Map<String, Object> e) {
        String st = (String) e.get("state");
        Map<String, Object> instrument = Json.asObject(e.get("instrument"));
        List<Object> extra = new ArrayList<>();
        if (st.startsWith("PENDING")) {
            Map<String, Object> account = AuthHandler.account(state, (String) e.get("email"));
            String phone = account == null ? "" : str(account.get("phone"), "");
            extra.add(kv("PHONE_NUMBER_MASKED", "*".repeat(Math.max(0, phone.length() - 3)) + phone.substring(Math.max(0, phone.length() - 3))));
        }
        return Json.obj("status", status(st.equals("COMPLETE") ? "100" : "101"),
                "paymentAccount", st.equals("COMPLETE") ? Json.obj("uri", instrument.get("accountUri")) : null,
                "enrollmentInformation", Json.obj("enrollmentState", st, "paydiantCorrelationId", correlation,
                        "additionalEnrollmentData", extra));
    }

    /**
     * POST payment-account-enrollments/continue ({"paydiantCorrelationId", "additionalEnrollmentData": [{"key":
     * "VERIFICATION_CODE", "value"}]}): the right code completes the enrollment and adds the instrument; a wrong one
     * 400 INVALID_VERIFICATION_CODE, the third 429 and the enrollment ends. /resume sends a new code. Answer
     * {"continuePaymentAccountEnrollmentResponse": {...as the start's}}.
     */
    static Response continueEnrollment(Request request, State state, String email, boolean resume) {
        Map<String, Object> body = request.jsonObject();
        String correlation = str(body.get("paydiantCorrelationId"), "");
        Map<String, Object> e = Json.asObject(state.table("payments.enrollments").get(correlation));
        if (e == null || !email.equals(e.get("email"))) {
            return PaymentsHandler.refused(404, "ENROLLMENT_NOT_FOUND", "No such enrollment", "paydiantCorrelationId");
        }
        if (!"PENDING_PHONE_VERIFICATION".equals(e.get("state"))) {
            return PaymentsHandler.refused(409, "ENROLLMENT_NOT_PENDING", "The enrollment waits for no code", "paydiantCorrelationId");
        }
        if (resume) {
            e.put("code", String.format(Locale.ROOT, "%04d", RANDOM.nextInt(10000)));
            e.put("attempts", 0);
        } else {
            String code = keyValues(body.get("additionalEnrollmentData")).get("VERIFICATION_CODE");
            if (!String.valueOf(e.get("code")).equals(code)) {
                int attempts = ((Number) e.get("attempts")).intValue() + 1;
                e.put("attempts", attempts);
                if (attempts >= 3) {
                    state.table("payments.enrollments").remove(correlation);
                    return PaymentsHandler.refused(429, "TOO_MANY_ATTEMPTS", "The enrollment ended after 3 wrong codes", "VERIFICATION_CODE");
                }
                return PaymentsHandler.refused(400, "INVALID_VERIFICATION_CODE", "The code is not the one sent", "VERIFICATION_CODE");
            }
            e.put("state", "COMPLETE");
            PaymentsHandler.wallet(state, email).add(e.get("instrument"));
        }
        return Response.json(200, Json.obj("continuePaymentAccountEnrollmentResponse", enrollmentAnswer(state, correlation, e)));
    }

    /** DELETE payment-account-enrollments/{id}/phone-verification: a pending enrollment ends; status 100. */
    static Response cancelEnrollment(State state, String email, String correlation) {
        Map<String, Object> e = Json.asObject(state.table("payments.enrollments").get(correlation));
        if (e == null || !email.equals(e.get("email")) || !"PENDING_PHONE_VERIFICATION".equals(e.get("state"))) {
            return PaymentsHandler.refused(404, "ENROLLMENT_NOT_FOUND", "No pending enrollment", "paydiantCorrelationId");
        }
        state.table("payments.enrollments").remove(correlation);
        return Response.json(200, Json.obj("cancelPaymentAccountEnrollmentResponse", Json.obj("status", status("100"))));
    }

    // endregion

    // region Account

    /** POST biometrics ({"deviceModel", "osVersion", "publicKey": base64 X.509 EC key}): 200 {}; another key 400. */
    static Response registerBiometrics(Request request, State state, String email) {
        Map<String, Object> body = request.jsonObject();
        String key = str(body.get("publicKey"), "");
        try {
            KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(key)));
        } catch (Exception e) {
            return PaymentsHandler.refused(400, "INVALID_KEY", "The public key is not an EC key", "publicKey");
        }
        state.table("payments.deviceKeys").put(email, Json.obj("deviceModel", body.get("deviceModel"),
                "osVersion", body.get("osVersion"), "publicKey", key));
        return Response.json(200, Json.obj());
    }

    /** POST payment-account/delete (form password=): the account's password closes the payments account (204). */
    static Response deleteAccount(Request request, State state, String email) {
        Map<String, Object> account = AuthHandler.account(state, email);
        String password = request.form().get("password");
        if (account == null || password == null || !password.equals(account.get("password"))) {
            return PaymentsHandler.refused(403, "INVALID_PASSWORD", "The password is not the account's", "password");
        }
        state.table("payments.wallets").put(email, new java.util.concurrent.CopyOnWriteArrayList<>());
        state.table("payments.closed").put(email, System.currentTimeMillis());
        return Response.empty(204);
    }

    /** POST braintree/client-token: {"access_token", "token_type": "Bearer"} for the Braintree SDK. */
    static Response braintreeToken(State state, String email) {
        String fingerprint = "bt-" + Long.toHexString(RANDOM.nextLong());
        state.table("payments.braintree").put(email, fingerprint);
        return Response.json(200, Json.obj("access_token", BraintreeGateway.clientToken(fingerprint), "token_type", "Bearer"));
    }

    // endregion

    // region 3-D Secure (X-Unique-Context: the payment account URI being paid with)

    /**
     * POST 3ds/token ({"order": {"orderDetails": {"amount", "currencyCode", "orderNumber"}}}): a Cardinal session for
     * the card; {"access_token": a JWT (claims jti, iat, exp, ConsumerSessionId, Payload{OrderDetails}),
     * "token_type"}.
     */
    static Response threeDsToken(Request request, State state, String email) {
        String context = request.header("x-unique-context");
        if (context == null || find(state, email, context) == null) {
            return PaymentsHandler.refused(404, "CARD_NOT_FOUND", "No such card in the wallet", "X-Unique-Context");
        }
        Map<String, Object> order = Json.asObject(Json.asObject(request.jsonObject().get("order")) == null ? null
                : Json.asObject(request.jsonObject().get("order")).get("orderDetails"));
        if (order == null) return PaymentsHandler.refused(400, "INVALID_ARGUMENTS", "No order", "order");
        String session = "cs-" + Long.toHexString(RANDOM.nextLong());
        long now = System.currentTimeMillis() / 1000;
        String jwt = jwt(Json.obj("jti", state.nextId("jwt"), "iat", String.valueOf(now), "exp", String.valueOf(now + 600),
                "iss", "mbass.example", "ConsumerSessionId", session, "Payload", Json.obj("OrderDetails", order)));
        state.table("payments.3ds").put(context, Json.obj("email", email, "session", session, "order", order));
        return Response.json(200, Json.obj("access_token", jwt, "token_type", "Bearer"));
    }

    /**
     * POST 3ds/pre-authorize ({"additionalProcessInfo": [{"key", "value"}]}: AMOUNT, CURRENCY_CODE, ...): a card the
     * issuer declines 402 PAYMENT_DECLINED; else {"invokeAdditionalProcessResponse": {"messageHeader", "status",
     * "tenant", "additionalProcessInfo": {"partnerUri", "acceptancePartnerUri", "additionalInformation": [TRANSACTION_ID,
     * PAYLOAD, THREE_DS_VERSION 2.2.0 (1.0.2 for a card data.json's threeDsVersion1CardNumbers names), ACS_URL, ENROLLED Y, PARES_STATUS C (a challenge follows), ...]}}}.
     */
    static Response preAuthorize(Request request, State state, String email) {
        String context = request.header("x-unique-context");
        Map<String, Object> s = context == null ? null : Json.asObject(state.table("payments.3ds").get(context));
        if (s == null || !email.equals(s.get("email"))) {
            return PaymentsHandler.refused(400, "NO_3DS_SESSION", "Ask for a 3-D Secure token first", "X-Unique-Context");
        }
        Map<String, String> info = keyValues(request.jsonObject().get("additionalProcessInfo"));
        double amount;
        try {
            amount = Double.parseDouble(info.get("AMOUNT"));
        } catch (RuntimeException e) {
            return PaymentsHandler.refused(400, "INVALID_AMOUNT", "AMOUNT is required", "AMOUNT");
        }
        if (amount <= 0) return PaymentsHandler.refused(400, "INVALID_AMOUNT", "AMOUNT must be above 0", "AMOUNT");
        if (declined(state, context)) return PaymentsHandler.refused(402, "PAYMENT_DECLINED", "The card issuer declined the payment", "paymentAccountUri");
        String transaction = state.nextId("3ds");
        s.put("transactionId", transaction);
        s.put("amount", amount);
        List<Object> out = new ArrayList<>();
        // This answer is the same for every card and amount apart from the version and currency:
        // ENROLLED Y, PARES_STATUS C and ECI 05 always ask for a challenge. Under 3-D Secure, an
        // issuer can also authenticate a payment without a challenge, or refuse it at this step.
        for (String[] kv : new String[][] {{"TRANSACTION_ID", transaction}, {"PAYLOAD", "challenge-" + transaction},
                {"THREE_DS_VERSION", state.table("payments.threeDs1").containsKey(context) ? "1.0.2" : "2.2.0"}, {"ACS_URL", "https://acs.example/challenge/" + transaction},
                {"ENROLLED", "Y"}, {"PARES_STATUS", "C"}, {"SIGNATURE_VERIFICATION", "Y"}, {"ECI_FLAG", "05"},
                {"STATUS_REASON", ""}, {"THREE_DS_SERVER_TRANSACTION_ID", transaction}, {"CURRENCY_CODE", str(info.get("CURRENCY_CODE"), "AUD")}}) {
            out.add(kv(kv[0], kv[1]));
        }
        return Response.json(200, Json.obj("invokeAdditionalProcessResponse", Json.obj("messageHeader", header(),
                "status", status("100"), "tenant", Json.obj("partnerUri", "/partners/bp", "tenantUri", "/tenants/bp-au"),
                "additionalProcessInfo", Json.obj("partnerUri", "/partners/bp", "acceptancePartnerUri", "/acceptance-partners/bp",
                        "additionalInformation", out))));
    }

    /**
     * POST 3ds/validate-token ({"validationJwt"}): the challenge's JWT, whose claims name this session
     * (ConsumerSessionId) and Payload.ActionCode SUCCESS, validates the card for this payment (200 {}); another 400
     * INVALID_JWT, a failed challenge 402 AUTHENTICATION_FAILED.
     */
    static Response validateToken(Request request, State state, String email) {
        String context = request.header("x-unique-context");
        Map<String, Object> s = context == null ? null : Json.asObject(state.table("payments.3ds").get(context));
        if (s == null || !email.equals(s.get("email"))) {
            return PaymentsHandler.refused(400, "NO_3DS_SESSION", "Ask for a 3-D Secure token first", "X-Unique-Context");
        }
        Map<String, Object> claims;
        try {
            // The claims come straight from the token's middle part, and the token's signature and
            // its exp claim are never checked. Any JWT whose ConsumerSessionId matches passes this
            // check, unlike a 3-D Secure service that verifies how its tokens are signed.
            String[] parts = str(request.jsonObject().get("validationJwt"), "").split("\\.");
            claims = Json.asObject(Json.parse(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)));
        } catch (RuntimeException e) {
            claims = null;
        }
        if (claims == null || !s.get("session").equals(claims.get("ConsumerSessionId"))) {
            return PaymentsHandler.refused(400, "INVALID_JWT", "The JWT is not this payment's", "validationJwt");
        }
        Map<String, Object> payload = Json.asObject(claims.get("Payload"));
        if (payload == null || !"SUCCESS".equals(payload.get("ActionCode"))) {
            return PaymentsHandler.refused(402, "AUTHENTICATION_FAILED", "The 3-D Secure challenge failed", "validationJwt");
        }
        s.put("validated", true);
        return Response.json(200, Json.obj());
    }

    // endregion

    static boolean declined(State state, String accountUri) {
        return state.table("payments.declined").containsKey(accountUri)
                || PaymentsHandler.list(PaymentsHandler.payments(state).get("declinedAccounts")).contains(accountUri);
    }

    /** The account's instrument whose accountUri is id or ends with "/" + id. */
    /** DELETE payment-instruments/{accountUri}: the instrument leaves the account's wallet; 204, or 404 CARD_NOT_FOUND. */
    static Response remove(State state, String email, String id) {
        Map<String, Object> instrument = find(state, email, id);
        if (instrument == null) return PaymentsHandler.refused(404, "CARD_NOT_FOUND", "No such card in the wallet", "id");
        PaymentsHandler.wallet(state, email).remove(instrument);
        return Response.empty(204);
    }

    static Map<String, Object> find(State state, String email, String id) {
        for (Object o : PaymentsHandler.wallet(state, email)) {
            String uri = String.valueOf(Json.asObject(o).get("accountUri"));
            if (uri.equals(id) || uri.endsWith("/" + id)) return Json.asObject(o);
        }
        return null;
    }

    static String additional(Object instrument, String key) {
        for (Object o : PaymentsHandler.list(Json.asObject(instrument).get("additionalData"))) {
            Map<String, Object> kv = Json.asObject(o);
            if (key.equals(kv.get("key"))) return (String) kv.get("value");
        }
        return null;
    }

    private static String networkOf(Object instrument) {
        String uri = String.valueOf(Json.asObject(instrument).get("paymentNetworkTypeUri"));
        return uri.substring(uri.lastIndexOf('/') + 1);
    }

    static Map<String, Object> instrument(State state, String type, String network, List<Object> data) {
        return Json.obj("accountUri", "/payment-accounts/" + state.nextId("pa"), "paymentAccountTypeUri",
                "/payment-account-types/" + type, "paymentNetworkTypeUri", "/payment-network-types/" + network,
                "additionalData", new ArrayList<>(data));
    }

    static Map<String, Object> status(String code) {
        return Json.obj("statusDetails", List.of(Json.obj("statusCode", code)));
    }

    static Map<String, Object> header() {
        return Json.obj("partnerId", "bp-au", "messageId", Long.toHexString(RANDOM.nextLong()), "versionId", "1.0", "environmentId", "local");
    }

    static Map<String, Object> kv(String key, String value) { return Json.obj("key", key, "value", value); }

    static Map<String, String> keyValues(Object list) {
        Map<String, String> m = new LinkedHashMap<>();
        for (Object o : PaymentsHandler.list(list)) {
            Map<String, Object> kv = Json.asObject(o);
            if (kv != null && kv.get("key") != null) m.put(String.valueOf(kv.get("key")), kv.get("value") == null ? null : String.valueOf(kv.get("value")));
        }
        return m;
    }

    static String str(Object v, String fallback) { return v == null ? fallback : String.valueOf(v); }

    static boolean luhn(String number) {
        if (!number.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    static boolean expiryValid(String mmyy) {
        if (mmyy == null || !mmyy.matches("(0[1-9]|1[0-2])/\\d{2}")) return false;
        java.time.YearMonth expiry = java.time.YearMonth.of(2000 + Integer.parseInt(mmyy.substring(3)), Integer.parseInt(mmyy.substring(0, 2)));
        return !expiry.isBefore(java.time.YearMonth.now());
    }

    /**
     * The tokens made here have alg "none" and an empty third part, so they carry no signature,
     * whereas the challenge tokens of a 3-D Secure service are signed.
     */
    static String jwt(Map<String, Object> claims) {
        Base64.Encoder b = Base64.getUrlEncoder().withoutPadding();
        return b.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b.encodeToString(Json.write(claims).getBytes(StandardCharsets.UTF_8)) + ".";
    }
}

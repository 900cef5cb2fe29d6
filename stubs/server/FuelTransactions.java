// Local stand-in server for the app's *.example backends (not the app's code): the payments backend's mobile fuel
// transactions (PaymentsHandler routes them): unlocking a pump, the fuelling's events and the receipts.
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * State "payments.transactions": by paydiantReferenceId, {id, email, siteId, pumpNumber, grade, gradeName,
 * pricePerLitre, preAuthAmount, paymentAccountUri, carWash, polls, status (UNLOCKED, FUELLING, COMPLETED), litres,
 * fuelAmount, amount, createdAt, completedAt}. Litres and amounts come from the grade's price at the pump's nozzle
 * and the pre-authorised amount: a full tank (data "fullTankLitres") unless the pre-auth (less a car wash) buys less.
 */
final class FuelTransactions {
    private FuelTransactions() {}

    /**
     * POST mobile-fuel-transactions ({"selectedPaymentInstruments": [{"paymentAccountUri", ...}], "executingFlowRule",
     * "fuelAccessDetail": {"fixedAmount", "pumpNumber", "acceptanceLocationExternalId", "acceptanceLocationUri",
     * "selectedSiteResources": [{"id"}]}}). Refused: unknown site or pump 404 SITE_NOT_FOUND / PUMP_NOT_FOUND, offline
     * site 409 SITE_OFFLINE, pump in use 409 PUMP_IN_USE, amount not in (0, data maxPreAuthAmount] 400 INVALID_AMOUNT,
     * payment method not the account's 400 PAYMENT_METHOD_NOT_FOUND, declined by the issuer 402 PAYMENT_DECLINED.
     * Answer 200 {"paydiantReferenceId", "transactionStatus": "OPEN", "status": {"statusDetails": [{"statusCode":
     * "100"}]}, "pumpNumber", "acceptanceLocationExternalId", "preAuthAmount", "currencyCode"}.
     */
    static Response create(Request request, State state, String email) {
        Map<String, Object> body = request.jsonObject();
        Map<String, Object> access = Json.asObject(body.get("fuelAccessDetail"));
        if (access == null) return PaymentsHandler.refused(400, "INVALID_ARGUMENTS", "fuelAccessDetail is required", "fuelAccessDetail");
        String siteId = Wallet.str(access.get("acceptanceLocationExternalId"), "");
        if (siteId.isEmpty()) {
            String uri = Wallet.str(access.get("acceptanceLocationUri"), "");
            siteId = uri.substring(uri.lastIndexOf('/') + 1);
        }
        Map<String, Object> site = PaymentsHandler.site(state, siteId);
        if (site == null) return PaymentsHandler.refused(404, "SITE_NOT_FOUND", "No site " + siteId, "acceptanceLocationExternalId");
        if (!Boolean.TRUE.equals(site.get("online"))) return PaymentsHandler.refused(409, "SITE_OFFLINE", "The site is offline", "acceptanceLocationExternalId");
        String pumpNumber = Wallet.str(access.get("pumpNumber"), "");
        Map<String, Object> pump = PaymentsHandler.pump(site, pumpNumber);
        if (pump == null) return PaymentsHandler.refused(404, "PUMP_NOT_FOUND", "No pump " + pumpNumber + " at this site", "pumpNumber");
        if (PaymentsHandler.pumpInUse(state, site, pump)) return PaymentsHandler.refused(409, "PUMP_IN_USE", "Pump " + pumpNumber + " is in use", "pumpNumber");
        Map<String, Object> payments = PaymentsHandler.payments(state);
        double max = ((Number) payments.getOrDefault("maxPreAuthAmount", 200)).doubleValue();
        double preAuth = access.get("fixedAmount") instanceof Number ? ((Number) access.get("fixedAmount")).doubleValue() : 0;
        if (preAuth <= 0 || preAuth > max) {
            return PaymentsHandler.refused(400, "INVALID_AMOUNT", String.format(Locale.ROOT, "The amount must be above 0 and at most %.2f", max), "fixedAmount");
        }
        List<Object> selected = PaymentsHandler.list(body.get("selectedPaymentInstruments"));
        String accountUri = selected.isEmpty() ? "" : Wallet.str(Json.asObject(selected.get(0)).get("paymentAccountUri"), "");
        Map<String, Object> instrument = Wallet.find(state, email, accountUri);
        if (accountUri.isEmpty() || instrument == null) {
            return PaymentsHandler.refused(400, "PAYMENT_METHOD_NOT_FOUND", "The payment method is not in the wallet", "paymentAccountUri");
        }
        if (Wallet.declined(state, (String) instrument.get("accountUri"))) {
            return PaymentsHandler.refused(402, "PAYMENT_DECLINED", "The card issuer declined the payment", "paymentAccountUri");
        }
        Map<String, Object> grade = PaymentsHandler.grade(site, String.valueOf(pump.get("nozzle")));
        Map<String, Object> wash = null;
        for (Object o : PaymentsHandler.list(access.get("selectedSiteResources"))) {
            String id = Wallet.str(Json.asObject(o).get("id"), "");
            for (Object r : PaymentsHandler.list(site.get("siteResources"))) {
                if (id.equals(Json.asObject(r).get("id")) && Boolean.TRUE.equals(Json.asObject(r).get("available"))) wash = Json.asObject(r);
            }
        }
        String id = state.nextId("txn");
        Map<String, Object> t = Json.obj("id", id, "email", email, "siteId", site.get("siteId"), "pumpNumber", pumpNumber,
                "grade", grade.get("code"), "gradeName", grade.get("name"), "pricePerLitre", ((Number) grade.get("pricePerLitre")).doubleValue(),
                "preAuthAmount", preAuth, "paymentAccountUri", instrument.get("accountUri"), "carWash", wash,
                "accountTypeUri", instrument.get("paymentAccountTypeUri"), "networkTypeUri", instrument.get("paymentNetworkTypeUri"),
                "polls", 0, "status", "UNLOCKED", "createdAt", System.currentTimeMillis());
        state.table("payments.transactions").put(id, t);
        return Response.json(200, Json.obj("paydiantReferenceId", id, "transactionStatus", "OPEN", "status", Wallet.status("100"),
                "pumpNumber", pumpNumber, "acceptanceLocationExternalId", site.get("siteId"), "preAuthAmount", preAuth,
                "currencyCode", payments.getOrDefault("currencyCode", "AUD")));
    }

    /**
     * GET mobile-fuel-transactions/{id}/events: each poll moves the transaction on: the 1st answers FUEL_PUMP_ACTIVATED
     * (unlocked), the 2nd adds FUEL_START (fuelling), the 3rd ends it: FUEL_END (FUEL_GRADE_DESCRIPTION,
     * FUEL_UNIT_PRICE, FUEL_UNITS_PUMPED, FUEL_AMOUNT, and CAR_WASH_AMOUNT / WASH_CODE / WASH_CODE_EXPIRATION_DATE with a
     * wash) and FUEL_RECEIPT_RECEIVED, transactionStatus CLOSED; later polls repeat the end. Answer
     * {"RetrieveMobileTransactionMetadataRequest": {"metaData", "transactionMetaData", "transactionStatus",
     * "transactionDetail": {"transactionAmountSummary": {"totalAmountPaid"}, "ticket": {"subTotal", "fuelTicketDetail":
     * {"pumpNumber"}}, "currentPaymentResult", ...}, "paydiantReferenceId", "externalEvents": [{"externalEventType",
     * "additionalData"}]}}; the closed payment's paymentStatusCode is 402 when the issuer declines the card by then.
     * Another account's or an unknown id 404.
     */
    static Response events(State state, String email, String id) {
        Map<String, Object> t = Json.asObject(state.table("payments.transactions").get(id));
        if (t == null || !email.equals(t.get("email"))) return PaymentsHandler.refused(404, "TRANSACTION_NOT_FOUND", "No transaction " + id, "paydiantReferenceId");
        synchronized (t) {
            int polls = ((Number) t.get("polls")).intValue() + 1;
            t.put("polls", polls);
            if (polls == 2 && "UNLOCKED".equals(t.get("status"))) t.put("status", "FUELLING");
            if (polls >= 3 && !"COMPLETED".equals(t.get("status"))) complete(state, t);
            return Response.json(200, Json.obj("RetrieveMobileTransactionMetadataRequest", rtmd(state, t)));
        }
    }

    private static void complete(State state, Map<String, Object> t) {
        double price = (Double) t.get("pricePerLitre");
        double preAuth = (Double) t.get("preAuthAmount");
        Map<String, Object> wash = Json.asObject(t.get("carWash"));
        double washAmount = wash == null ? 0 : Double.parseDouble(Wallet.str(Wallet.additional(wash, "PRICE"), "0"));
        double fullTank = ((Number) PaymentsHandler.payments(state).getOrDefault("fullTankLitres", 50)).doubleValue();
        double budget = Math.max(0, preAuth - washAmount);
        BigDecimal litres = BigDecimal.valueOf(Math.min(fullTank, budget / price)).setScale(3, RoundingMode.DOWN);
        BigDecimal fuel = litres.multiply(BigDecimal.valueOf(price)).setScale(2, RoundingMode.HALF_UP);
        t.put("litres", litres.doubleValue());
        t.put("fuelAmount", fuel.doubleValue());
        t.put("amount", fuel.add(BigDecimal.valueOf(washAmount)).setScale(2, RoundingMode.HALF_UP).doubleValue());
        if (wash != null) {
            t.put("washCode", String.format(Locale.ROOT, "%06d", Math.abs(t.get("id").hashCode()) % 1000000));
            t.put("washAmount", washAmount);
        }
        t.put("status", "COMPLETED");
        t.put("completedAt", System.currentTimeMillis());
    }

    private static Map<String, Object> rtmd(State state, Map<String, Object> t) {
        Map<String, Object> site = PaymentsHandler.site(state, (String) t.get("siteId"));
        String currency = String.valueOf(PaymentsHandler.payments(state).getOrDefault("currencyCode", "AUD"));
        boolean done = "COMPLETED".equals(t.get("status"));
        List<Object> events = new ArrayList<>();
        events.add(Json.obj("externalEventType", "FUEL_PUMP_ACTIVATED", "additionalData", List.of(Wallet.kv("PUMP_NUMBER", (String) t.get("pumpNumber")))));
        if (!"UNLOCKED".equals(t.get("status"))) events.add(Json.obj("externalEventType", "FUEL_START", "additionalData", new ArrayList<>()));
        double amount = done ? (Double) t.get("amount") : 0;
        if (done) {
            List<Object> data = new ArrayList<>(List.of(Wallet.kv("FUEL_GRADE_DESCRIPTION", (String) t.get("gradeName")),
                    Wallet.kv("FUEL_UNIT_PRICE", String.valueOf(t.get("pricePerLitre"))),
                    Wallet.kv("FUEL_UNITS_PUMPED", BigDecimal.valueOf((Double) t.get("litres")).setScale(3, RoundingMode.DOWN).toPlainString()),
                    Wallet.kv("FUEL_AMOUNT", money((Double) t.get("fuelAmount")))));
            if (t.get("washCode") != null) {
                data.add(Wallet.kv("CAR_WASH_AMOUNT", money((Double) t.get("washAmount"))));
                data.add(Wallet.kv("WASH_CODE", (String) t.get("washCode")));
                data.add(Wallet.kv("WASH_CODE_EXPIRATION_DATE", new java.util.Date((Long) t.get("completedAt") + 30L * 24 * 3600 * 1000).toString()));
                data.add(Wallet.kv("WASH_SITE_DESCRIPTION", Wallet.str(Json.asObject(t.get("carWash")).get("description"), "")));
            }
            events.add(Json.obj("externalEventType", "FUEL_END", "additionalData", data));
            events.add(Json.obj("externalEventType", "FUEL_RECEIPT_RECEIVED", "additionalData", List.of(Wallet.kv("FUEL_AMOUNT", money((Double) t.get("fuelAmount"))))));
        }
        Map<String, Object> address = Json.asObject(site.get("address"));
        String network = String.valueOf(t.get("networkTypeUri"));
        Map<String, Object> tender = Json.obj("accountTypeUri", t.get("accountTypeUri"),
                "networkTypeName", network.substring(network.lastIndexOf('/') + 1), "networkTypeUri", network);
        Map<String, Object> payment = Json.obj("paymentInstrument", Json.obj("tenderType", tender), "currencyCode", currency,
                "paidOrRefundAmount", done ? amount : (Double) t.get("preAuthAmount"), "paidOrRefundTime", System.currentTimeMillis(),
                "paydiantReferenceId", t.get("id"), "externalPaymentStatusCode", done ? "APPROVED" : "AUTHORIZED",
                "paymentStatusCode", done ? (Wallet.declined(state, (String) t.get("paymentAccountUri")) ? 402 : 200) : 101, "mobileReceivedPaymentProcessedMetaData", new ArrayList<>());
        return Json.obj(
                "metaData", Json.obj("customerUri", "/customers/" + t.get("email")),
                "transactionMetaData", Json.obj("acceptanceLocation", Json.obj("address1", address.get("address_line_1"),
                        "city", address.get("admin_area_1"), "name", site.get("name"), "storeCode", site.get("siteId"),
                        "zipCode", address.get("postal_code")), "supportedPaymentTenders", List.of(Json.obj("tenderType", tender))),
                "transactionStatus", done ? "CLOSED" : "OPEN",
                "transactionDetail", Json.obj("transactionAmountSummary", Json.obj("totalAmountPaid", amount),
                        "ticket", Json.obj("subTotal", amount, "fuelTicketDetail", Json.obj("pumpNumber", t.get("pumpNumber"))),
                        "currentPaymentResult", payment, "previousPaymentResults", new ArrayList<>(),
                        "processedPreAuthPaymentResults", List.of(Json.obj("currencyCode", currency))),
                "paydiantReferenceId", t.get("id"),
                "externalEvents", events);
    }

    /**
     * GET receipts?limit=&offset=: the account's completed fuel transactions (this run's and data.json "receipts"), newest first, as ReceiptDetailsResponse:
     * {"acceptancePartner": {"acceptanceLocation": {...}}, "items": [{"amount", "categoryDisplayName", "description",
     * "itemCount"}], "paymentResults": [...], "receiptType": "FUEL", "paydiantReferenceId", "subTotal", "terminalId",
     * "totalAmount", "fuelReceiptProperties": {"additionalData", "fuelUnitsPumped"}, "transactionTime", "cashierId"}.
     */
    static Response receipts(Request request, State state, String email) {
        int limit = intParam(request, "limit", 20);
        int offset = intParam(request, "offset", 0);
        List<Map<String, Object>> done = new ArrayList<>();
        for (Object o : state.table("payments.transactions").values()) {
            Map<String, Object> t = Json.asObject(o);
            if (email.equals(t.get("email")) && "COMPLETED".equals(t.get("status"))) done.add(t);
        }
        // and the account's earlier ones from the data file's "receipts" section (by e-mail)
        Map<String, Object> earlier = Json.asObject(state.data("receipts"));
        List<Object> past = earlier == null ? null : Json.asList(earlier.get(email));
        for (Object o : past == null ? List.of() : past) {
            Map<String, Object> t = new java.util.LinkedHashMap<>(Json.asObject(o));
            t.put("email", email);
            t.put("completedAt", java.time.Instant.parse((String) t.get("time")).toEpochMilli());
            done.add(t);
        }
        done.sort((a, b) -> Long.compare((Long) b.get("completedAt"), (Long) a.get("completedAt")));
        List<Object> page = new ArrayList<>();
        for (int i = Math.max(offset, 0); i < done.size() && page.size() < limit; i++) page.add(receipt(state, done.get(i)));
        return Response.json(200, page);
    }

    private static Map<String, Object> receipt(State state, Map<String, Object> t) {
        Map<String, Object> site = PaymentsHandler.site(state, (String) t.get("siteId"));
        Map<String, Object> address = Json.asObject(site.get("address"));
        String currency = String.valueOf(PaymentsHandler.payments(state).getOrDefault("currencyCode", "AUD"));
        List<Object> items = new ArrayList<>();
        items.add(Json.obj("amount", t.get("fuelAmount"), "categoryDisplayName", t.get("gradeName"), "description",
                "Pump " + t.get("pumpNumber"), "itemCount", String.valueOf(t.get("litres")), "otherTransactionTypeDescription", "{}"));
        if (t.get("washCode") != null) items.add(Json.obj("amount", t.get("washAmount"), "categoryDisplayName", "Car wash", "itemCount", "1",
                "otherTransactionTypeDescription", "{}"));
        Map<String, Object> instrument = Wallet.find(state, (String) t.get("email"), (String) t.get("paymentAccountUri"));
        String last4 = instrument == null ? null : Wallet.additional(instrument, "LAST_FOUR");
        return Json.obj(
                "acceptancePartner", Json.obj("acceptanceLocation", Json.obj("address1", address.get("address_line_1"),
                        "city", address.get("admin_area_1"), "name", site.get("name"), "storeCode", site.get("siteId"), "zipCode", address.get("postal_code"))),
                "items", items,
                "paymentResults", List.of(Json.obj("paymentInstrument", Json.obj("maskedCardNumber", last4 == null ? "" : "**** " + last4,
                        "paymentTender", Json.obj("paymentAccountType", Json.obj("paymentAccountTypeUri", instrument == null ? "" : instrument.get("paymentAccountTypeUri")),
                                "paymentAccountNetworkType", Json.obj("paymentAccountNetworkTypeUri", instrument == null ? "" : instrument.get("paymentNetworkTypeUri"),
                                        "paymentAccountNetworkTypeName", null))),
                        "currencyCode", currency, "paidOrRefundAmount", t.get("amount"), "externalPaymentStatusCode", "APPROVED",
                        "mobileReceivedPaymentProcessedMetaData", new ArrayList<>())),
                "receiptType", "FUEL", "paydiantReferenceId", t.get("id"), "subTotal", t.get("amount"),
                "terminalId", t.get("pumpNumber"), "totalAmount", t.get("amount"), "otherTransactionTypeDescription", null, "receiptText", null,
                "fuelReceiptProperties", Json.obj("additionalData", List.of(Json.obj("key", "FUEL_GRADE_DESCRIPTION", "value", t.get("gradeName")),
                        Json.obj("key", "FUEL_UNIT_PRICE", "value", String.valueOf(t.get("pricePerLitre")))), "fuelUnitsPumped", t.get("litres")),
                "transactionTime", java.time.Instant.ofEpochMilli((Long) t.get("completedAt")).toString(), "cashierId", "MOBILE");
    }

    /** What this run's completed transactions paid with one payment account. */
    static double paidWith(State state, String accountUri) {
        double sum = 0;
        for (Object o : state.table("payments.transactions").values()) {
            Map<String, Object> t = Json.asObject(o);
            if (accountUri.equals(t.get("paymentAccountUri")) && t.get("amount") != null) sum += (Double) t.get("amount");
        }
        return sum;
    }

    private static String money(double v) { return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    private static int intParam(Request request, String name, int fallback) {
        try {
            return Integer.parseInt(request.param(name));
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}

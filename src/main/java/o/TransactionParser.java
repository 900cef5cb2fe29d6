/*
 * Turns a JSON response into a TransactionResult. It reads the "transaction" object, or uses an
 * empty one when that is missing. When a "payment_method" object is present, it builds a
 * PaymentMethod from it. Errors are taken from the top-level "errors" array. Missing strings come
 * back empty from optString and missing booleans as false, except the payment method's test flag,
 * which defaults to the data's testMode.
 */
package o;

import org.json.JSONObject;

public final class TransactionParser implements ResponseParser {
    private GetSiteDetailsMockData data;

    public TransactionParser(GetSiteDetailsMockData data) {
        this.data = data;
    }

    @Override
    public final Object parse(Object object) {
        GetSiteDetailsMockData data = this.data;
        // The cast throws ClassCastException when the input is not a JSONObject.
        JSONObject response = (JSONObject) object;
        JSONObject transaction = response.optJSONObject("transaction");
        PaymentMethod paymentMethod = null;
        if (transaction == null) {
            // With an empty object, the later lookups return defaults instead of failing, so a
            // response without "transaction" still gives a result, with a null payment method.
            transaction = new JSONObject();
        }
        JSONObject paymentMethodJson = transaction.optJSONObject("payment_method");
        if (paymentMethodJson != null) {
            // The payment method's created_at and updated_at are read from the transaction, not
            // from the payment_method object.
            paymentMethod = new PaymentMethod(paymentMethodJson.optString("token"), paymentMethodJson.optString("storage_state"), paymentMethodJson.optBoolean("test", data.testMode), paymentMethodJson.optString("payment_method_type"), GetSiteDetailsMockData.read(paymentMethodJson.optJSONArray("errors")), GetSiteDetailsMockData.parseDate(transaction.optString("created_at")), GetSiteDetailsMockData.parseDate(transaction.optString("updated_at")), paymentMethodJson.optString("email"), paymentMethodJson.optString("last_four_digits"), paymentMethodJson.optString("first_six_digits"), paymentMethodJson.optString("verification_value"), paymentMethodJson.optString("card_type"), paymentMethodJson.optString("number"), paymentMethodJson.optString("month"), paymentMethodJson.optString("year"));
        }
        // Errors for the result come from the top-level response, while the payment method's
        // errors come from its own "errors" array.
        return new TransactionResult<>(transaction.optString("token"), GetSiteDetailsMockData.parseDate(transaction.optString("created_at")), GetSiteDetailsMockData.parseDate(transaction.optString("updated_at")), transaction.optBoolean("succeeded", false), transaction.optString("transaction_type"), transaction.optBoolean("retained", false), transaction.optString("state"), transaction.optString("messageKey"), transaction.optString("message"), GetSiteDetailsMockData.read(response.optJSONArray("errors")), paymentMethod);
    }
}

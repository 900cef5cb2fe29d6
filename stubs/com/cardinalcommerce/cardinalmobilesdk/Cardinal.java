// Stand-in for Cardinal Commerce's mobile 3-D Secure SDK (com.cardinalcommerce, not served; README "Cardinal 3-D
// Secure"). It reaches no Cardinal server. Set-up (init) takes the merchant's JWT that the app's server issued
// (generate 3DS token), checks that it is a JWT that has not expired, and opens a session: its ConsumerSessionId claim
// (else ReferenceId, else jti) is the consumer session id. The challenge (cca_continue) takes the ACS payload that the app's server
// returned from pre-authorisation: base64 of the ACS's challenge response (CRes JSON: threeDSServerTransID,
// acsTransID, acsCounterAtoS, sdkTransID, messageVersion, challengeCompletionInd, transStatus, and optionally
// authenticationValue and eci); any other payload is the ACS's own, whose challenge the cardholder completes (the
// ACS answers transStatus Y). The CRes is checked by the SDK's own threeds/ChallengeResponseValidator. transStatus Y is
// SUCCESS, N or R is FAILURE; an incomplete CRes is ERROR. The answer's JWT (unsigned, alg none) carries Cardinal's
// Payload claim (Validated, ActionCode, ErrorNumber, ErrorDescription, Payment with its ExtendedData).
package com.cardinalcommerce.cardinalmobilesdk;

import android.app.Activity;
import android.util.Base64;

import com.cardinalcommerce.cardinalmobilesdk.models.CardinalActionCode;
import com.cardinalcommerce.cardinalmobilesdk.models.ValidateResponse;
import com.cardinalcommerce.cardinalmobilesdk.services.CardinalInitService;
import com.cardinalcommerce.cardinalmobilesdk.services.CardinalValidateReceiver;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import threeds.ChallengeResults;

public final class Cardinal {
    private static Cardinal instance;

    private String consumerSessionId;
    private String issuer;

    private Cardinal() {
    }

    public static synchronized Cardinal getInstance() {
        if (instance == null) {
            instance = new Cardinal();
        }
        return instance;
    }

    public void init(String jwt, CardinalInitService service) {
        JSONObject claims = claims(jwt);
        if (claims == null) {
            consumerSessionId = null;
            service.onValidated(new ValidateResponse(CardinalActionCode.ERROR, 1010, "Invalid JWT"), null);
            return;
        }
        long exp = claims.optLong("exp", Long.MAX_VALUE);
        if (exp < System.currentTimeMillis() / 1000) {
            consumerSessionId = null;
            service.onValidated(new ValidateResponse(CardinalActionCode.ERROR, 1011, "JWT expired"), null);
            return;
        }
        issuer = claims.optString("iss", "");
        consumerSessionId = claims.optString("ConsumerSessionId", claims.optString("ReferenceId", claims.optString("jti", "")));
        if (consumerSessionId.isEmpty()) {
            consumerSessionId = UUID.randomUUID().toString();
        }
        service.onSetupCompleted(consumerSessionId);
    }

    public void cca_continue(String transactionId, String payload, Activity activity, CardinalValidateReceiver receiver) {
        if (consumerSessionId == null) {
            receiver.onValidated(activity, new ValidateResponse(CardinalActionCode.ERROR, 1020, "Cardinal not set up"), null);
            return;
        }
        if (payload == null || payload.isEmpty()) {
            receiver.onValidated(activity, new ValidateResponse(CardinalActionCode.ERROR, 1021, "Invalid payload"), null);
            return;
        }
        JSONObject cres;
        try {
            cres = new JSONObject(new String(Base64.decode(payload, Base64.DEFAULT), StandardCharsets.UTF_8));
        } catch (JSONException | IllegalArgumentException e) {
            cres = acsChallenge(transactionId, payload);
        }
        List<String> invalid = ChallengeResults.invalidFields(cres);
        if (!invalid.isEmpty()) {
            receiver.onValidated(activity, new ValidateResponse(CardinalActionCode.ERROR, 1022, "Invalid CRes: " + invalid), null);
            return;
        }
        String status = cres.optString("transStatus");
        CardinalActionCode code = "Y".equals(status) ? CardinalActionCode.SUCCESS
                : ("N".equals(status) || "R".equals(status)) ? CardinalActionCode.FAILURE : CardinalActionCode.ERROR;
        String description = code == CardinalActionCode.SUCCESS ? "Success" : "Authentication " + status;
        try {
            JSONObject extended = new JSONObject()
                    .put("ThreeDSVersion", cres.optString("messageVersion"))
                    .put("CAVV", cres.optString("authenticationValue"))
                    .put("ECIFlag", cres.optString("eci"))
                    .put("XID", "")
                    .put("UCAFIndicator", "")
                    .put("PAResStatus", status)
                    .put("SignatureVerification", "Y");
            JSONObject payment = new JSONObject()
                    .put("Type", "CCA")
                    .put("ProcessorTransactionId", transactionId)
                    .put("ExtendedData", extended);
            JSONObject result = new JSONObject()
                    .put("Validated", code == CardinalActionCode.SUCCESS)
                    .put("ActionCode", code.name())
                    .put("ErrorNumber", 0)
                    .put("ErrorDescription", description)
                    .put("Payment", payment);
            long now = System.currentTimeMillis() / 1000;
            JSONObject body = new JSONObject()
                    .put("iss", issuer)
                    .put("iat", now)
                    .put("exp", now + 7200)
                    .put("jti", UUID.randomUUID().toString())
                    .put("ConsumerSessionId", consumerSessionId)
                    .put("Payload", result);
            String serverJwt = segment("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + segment(body.toString()) + ".";
            receiver.onValidated(activity, new ValidateResponse(code, code == CardinalActionCode.SUCCESS ? 0 : 1030, description), serverJwt);
        } catch (JSONException e) {
            receiver.onValidated(activity, new ValidateResponse(CardinalActionCode.ERROR, 1023, e.getMessage()), null);
        }
    }

    /**
     * The issuer's ACS for a payload that carries no CRes of its own: the cardholder completes its challenge, and the
     * ACS answers that the cardholder is authenticated.
     */
    private JSONObject acsChallenge(String transactionId, String payload) {
        try {
            return new JSONObject()
                    .put("threeDSServerTransID", transactionId)
                    .put("acsTransID", payload)
                    .put("acsCounterAtoS", "001")
                    .put("sdkTransID", consumerSessionId)
                    .put("messageVersion", "2.2.0")
                    .put("challengeCompletionInd", "Y")
                    .put("transStatus", "Y");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject claims(String jwt) {
        String[] parts = jwt == null ? new String[0] : jwt.split("\\.");
        if (parts.length < 2) {
            return null;
        }
        for (int flags : new int[] {Base64.URL_SAFE, Base64.DEFAULT}) {
            try {
                return new JSONObject(new String(Base64.decode(parts[1], flags), StandardCharsets.UTF_8));
            } catch (JSONException | IllegalArgumentException e) {
                // the other alphabet, then none
            }
        }
        return null;
    }

    /** A JWT segment: base64url without padding. */
    private static String segment(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}

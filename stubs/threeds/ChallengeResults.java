// Stand-in for the 3-D Secure SDK's challenge-response reader (Cardinal Commerce's SDK, not served): reads the
// ACS's challenge response (CRes, JSON with the EMV 3-D Secure field names) and checks it with the SDK's own
// threeds/ChallengeResponseValidator.
package threeds;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ChallengeResults {
    private ChallengeResults() {
    }

    /** The names of the fields the CRes lacks; empty when it is complete. */
    public static List<String> invalidFields(JSONObject cres) {
        ChallengeResponse response = new ChallengeResponse();
        response.threeDSServerTransID = cres.optString("threeDSServerTransID", null);
        response.acsCounterAtoS = cres.optString("acsCounterAtoS", null);
        response.acsTransID = cres.optString("acsTransID", null);
        response.acsUiType = cres.optString("acsUiType", null);
        response.acsHtml = cres.optString("acsHTML", null);
        response.challengeCompletionInd = cres.optString("challengeCompletionInd", null);
        response.challengeInfoText = cres.optString("challengeInfoText", null);
        List<Object> selectInfo = new ArrayList<>();
        JSONArray select = cres.optJSONArray("challengeSelectInfo");
        for (int i = 0; select != null && i < select.length(); i++) {
            selectInfo.add(select.opt(i));
        }
        response.challengeSelectInfo = selectInfo;
        response.messageVersion = cres.optString("messageVersion", null);
        response.oobContinueLabel = cres.optString("oobContinueLabel", null);
        response.sdkTransID = cres.optString("sdkTransID", null);
        response.submitAuthenticationLabel = cres.optString("submitAuthenticationLabel", null);
        response.transStatus = cres.optString("transStatus", null);
        ValidationResult result = ChallengeResponseValidator.validate(response);
        return result.isValid() ? new ArrayList<>() : result.invalidFields;
    }
}

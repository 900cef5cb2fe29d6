// Stand-in for the 3-D Secure SDK's challenge response (CRes) message (Cardinal Commerce's SDK, not served):
// the fields threeds/ChallengeResponseValidator reads, named after the EMV 3-D Secure CRes fields.
package threeds;

import java.util.List;

final class ChallengeResponse {
    String threeDSServerTransID;
    String acsCounterAtoS;
    String acsTransID;
    String acsUiType;
    String acsHtml;
    String challengeCompletionInd;
    String challengeInfoText;
    List<?> challengeSelectInfo;
    String messageVersion;
    String oobContinueLabel;
    String sdkTransID;
    String submitAuthenticationLabel;
    String transStatus;
}

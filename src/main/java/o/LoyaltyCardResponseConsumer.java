/*
 * Success callback for loyalty card provisioning that turns the response into the reporter's
 * provision state. After ProfileDataPolicy.evaluate() runs, a response counts as enrolled only
 * when its status is true and its enrolled partner is non-null and non-empty. The state then
 * becomes Enrolled with that partner. Every other response becomes Failed, including one with
 * status true and an empty partner.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.api.model.LoyaltyCardProvisionedResponse;

public final class LoyaltyCardResponseConsumer implements DeleteAccountResponse {
    private CrashReporter crashReporter;

    @Override // o.DeleteAccountResponse
    public final void accept(Object obj) {
        CrashReporter crashReporter = this.crashReporter;
        LoyaltyCardProvisionedResponse loyaltyCardProvisionedResponse = (LoyaltyCardProvisionedResponse) obj;
        ProfileDataPolicy.evaluate();
        // The three checks short-circuit from left to right, so isEmpty is never called on a null
        // partner.
        if (loyaltyCardProvisionedResponse.getLoyaltyCardProvisionedResponse().getResponseStatus() && loyaltyCardProvisionedResponse.getLoyaltyCardProvisionedResponse().getEnrolledPartner() != null && !loyaltyCardProvisionedResponse.getLoyaltyCardProvisionedResponse().getEnrolledPartner().isEmpty()) {
            crashReporter.provisionState.update(new ProvisionState.Enrolled(loyaltyCardProvisionedResponse.getLoyaltyCardProvisionedResponse().getEnrolledPartner()));
            return;
        }
        loyaltyCardProvisionedResponse.getLoyaltyCardProvisionedResponse().getResponseStatus();
        loyaltyCardProvisionedResponse.getLoyaltyCardProvisionedResponse().getErrorCode();
        loyaltyCardProvisionedResponse.getLoyaltyCardProvisionedResponse().getErrorDescription();
        crashReporter.provisionState.update(ProvisionState.Failed.INSTANCE);
    }

    public LoyaltyCardResponseConsumer(CrashReporter crashReporter) {
        this.crashReporter = crashReporter;
    }
}

/*
 * Declares a single-method callback that is handed an ApprovalResult.
 */
package app;

public interface PrivacyPolicyApprovalListener {
    void accept(ApprovalResult result);
}

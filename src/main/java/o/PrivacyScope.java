/*
 * Exposes the sets of accepted privacy policies and approved policy versions.
 */
package o;

import java.util.Set;

public interface PrivacyScope {
    Set<PrivacyPolicyAccepted> getAcceptedPolicies();

    Set<PrivacyPolicyApprovedVersion> getApprovedVersions();
}

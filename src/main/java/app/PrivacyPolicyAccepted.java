/*
 * Declares a service that formats a TextSource into a string.
 */
package app;

import o.TextSource;

public interface PrivacyPolicyAccepted extends BaseService {
    String format(TextSource source);
}

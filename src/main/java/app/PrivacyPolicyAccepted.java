package app;

/**
 * Service that turns a TextSource into a formatted string.
 */
public interface PrivacyPolicyAccepted extends BaseService {
    String format(TextSource source);
}

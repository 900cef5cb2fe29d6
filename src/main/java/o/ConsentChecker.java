package o;

/**
 * Answers whether each marketing consent is currently accepted.
 */
public interface ConsentChecker {
    boolean hasGeneralMarketingConsent();

    boolean hasPersonalMarketingConsent();
}

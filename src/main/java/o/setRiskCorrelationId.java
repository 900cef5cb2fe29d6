/*
 * Declares three constants in order FLEXIBLE_LOWER, FLEXIBLE_UPPER, INFLEXIBLE, so their ordinals
 * are 0, 1 and 2.
 */
package o;

public enum setRiskCorrelationId {
    FLEXIBLE_LOWER,
    FLEXIBLE_UPPER,
    INFLEXIBLE;
}

package o;

/**
 * Base of {@link RatingDialogRules}; it adds no member.
 */
public interface BaseRatingDialogRules {
}

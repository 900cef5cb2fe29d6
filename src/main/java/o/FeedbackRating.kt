/*
 * Three feedback ratings, each pairing a drawable resource with a string key for that rating.
 */
package o

import com.bp.mobile.bpme.aus.R

enum class FeedbackRating(val drawableRes: Int, val ratingKey: String) {

    NEGATIVE(R.drawable.rating_feedback_negative, "bpme_negative_rating"),
    NEUTRAL(R.drawable.rating_feedback_neutral, "bpme_neutral_rating"),
    POSITIVE(R.drawable.rating_feedback_positive, "bpme_positive_rating")
}

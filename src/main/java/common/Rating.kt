package common

import com.bp.mobile.bpme.aus.R

/** The three faces of the rating bar (commonlibrary/ui/widget/RatingBarView.kt), in the order it shows them. */
enum class Rating(val iconRes: Int) {
    NEGATIVE(R.drawable.ic_rating_negative),
    NEUTRAL(R.drawable.ic_rating_neutral),
    POSITIVE(R.drawable.ic_rating_positive)
}

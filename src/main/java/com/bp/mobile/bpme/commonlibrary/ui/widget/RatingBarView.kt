/*
 * A row of tappable icons, one per Rating value, where tapping an icon records an analytics click
 * and selects that rating. Each constructor inflates rating_bar_view and then builds the icons
 * into its rating_bar_container. selectedRating drives the selected state of every icon by
 * matching each view's tag against the rating's name.
 */
package com.bp.mobile.bpme.commonlibrary.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.bp.mobile.bpme.aus.R

import common.AppCenterUtil
import common.Rating

class RatingBarView : ConstraintLayout {

    /**
     * Holds the icons in Rating declaration order so the selectedRating setter can update them
     * all.
     */
    private val ratingViews: MutableList<ImageView> = ArrayList()

    var selectedRating: Rating? = null
        set(value) {
            // Assigning the current rating again clears it, so a second tap on the same icon
            // deselects it. For example, NEUTRAL then NEUTRAL leaves null and no icon selected.
            field = if (value == field) null else value

            ratingViews.forEach { view ->
                view.isSelected = view.tag == field?.name
            }
        }

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.rating_bar_view, this)
        addRatingViews()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        inflate(context, R.layout.rating_bar_view, this)
        addRatingViews()
    }

    constructor(context: Context, attributeSet: AttributeSet, style: Int) : super(
        context,
        attributeSet,
        style
    ) {
        inflate(context, R.layout.rating_bar_view, this)
        addRatingViews()
    }

    private fun addRatingViews() {
        Rating.values().forEach { rating ->
            val ratingView = ImageView(context).apply {
                setImageResource(rating.iconRes)
                // Weight 1 on every icon makes them share the container's space equally along its
                // orientation.
                layoutParams = LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT,
                    1f
                )
                val padding =
                    this.context.resources.getDimensionPixelSize(R.dimen.spacing_8)
                setPadding(padding, padding, padding, padding)

                // The tag is the key the selectedRating setter compares against.
                tag = rating.name
                setOnClickListener {
                    // Only the three named ratings send a tracking event; any other value just
                    // changes the selection.
                    when (rating) {
                        Rating.NEGATIVE -> {
                            AppCenterUtil.trackButtonClick(
                                "negative_rating_button",
                                context
                            )
                        }
                        Rating.NEUTRAL -> {
                            AppCenterUtil.trackButtonClick(
                                "neutral_rating_button",
                                context
                            )
                        }
                        Rating.POSITIVE -> {
                            AppCenterUtil.trackButtonClick(
                                "positive_rating_button",
                                context
                            )
                        }
                        else -> {
                        }
                    }
                    selectedRating = rating
                }
            }

            ratingViews.add(ratingView)
            findViewById<LinearLayout>(R.id.rating_bar_container).addView(ratingView)
        }
    }
}

/*
 * A labelled progress bar that reads its left and right label text, colour and text appearance
 * from XML attributes when constructed. Every constructor goes through initAttributes, which
 * inflates rewards_progressbar_view before any findViewById so the child views exist.
 * progressPercentage is the only property that updates the view after construction. leftText,
 * rightText and the colours are applied once in initAttributes, so assigning them later changes
 * only the fields.
 */
package com.bp.mobile.bpme.commonlibrary.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bp.mobile.bpme.aus.R

import common.WidgetResources.Styleable

class RewardsProgressbarView : ConstraintLayout {

    var leftText: String = ""
    var rightText: String = ""
    /**
     * A value of 0 shows progress_indicator, and any other value hides it. Both paths pass the
     * value to the progress bar, which clamps it to its own range.
     */
    var progressPercentage: Int = 0
        set(value) {
            field = value
            if (value == 0) {
                findViewById<View>(R.id.progress_indicator).visibility = View.VISIBLE
                findViewById<ProgressBar>(R.id.progressbar_view).progress = field
            } else {
                findViewById<View>(R.id.progress_indicator).visibility = View.GONE
                findViewById<ProgressBar>(R.id.progressbar_view).progress = field
            }
        }
    var leftColor: Int = Color.BLACK
    var rightColor: Int = Color.BLACK
    private var leftTextAppearance: Int = 0
    private var rightTextAppearance: Int = 0

    constructor(context: Context) : super(context) {
        initAttributes(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttributes(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttributes(attrs, defStyleAttr)
    }

    private fun initAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        inflate(context, R.layout.rewards_progressbar_view, this)

        val a = context.obtainStyledAttributes(
            attrs,
            Styleable.RewardsProgressbarView,
            defStyleAttr,
            0
        )
        // hasValue guards the non-null assertion, so a missing attribute yields an empty label
        // instead of a null read.
        leftText = if (a.hasValue(Styleable.RewardsProgressbarView_leftText))
            a.getString(Styleable.RewardsProgressbarView_leftText)!!
        else ""

        rightText =
            if (a.hasValue(Styleable.RewardsProgressbarView_rightText))
                a.getString(Styleable.RewardsProgressbarView_rightText)!!
            else ""

        // Both colours are read from the single textColor attribute, defaulting to black.
        leftColor =
            a.getColor(Styleable.RewardsProgressbarView_textColor, Color.BLACK)

        rightColor =
            a.getColor(Styleable.RewardsProgressbarView_textColor, Color.BLACK)

        // An appearance that is not set falls back to Body_Medium_Primary.
        rightTextAppearance = a.getResourceId(
            Styleable.RewardsProgressbarView_rightTextAppearance,
            R.style.Body_Medium_Primary
        )

        leftTextAppearance = a.getResourceId(
            Styleable.RewardsProgressbarView_leftTextAppearance,
            R.style.Body_Medium_Primary
        )

        findViewById<TextView>(R.id.left_text).text = leftText

        findViewById<TextView>(R.id.left_text).setTextColor(leftColor)

        findViewById<TextView>(R.id.right_text).text = rightText

        findViewById<TextView>(R.id.right_text).setTextColor(rightColor)

        // The text appearance is applied after setTextColor, so a colour defined in the appearance
        // style takes the place of the textColor value.
        findViewById<TextView>(R.id.right_text).setTextAppearance(rightTextAppearance)
        findViewById<TextView>(R.id.left_text).setTextAppearance(leftTextAppearance)

        // Returns the TypedArray for reuse; it must not be read after this call.
        a.recycle()
    }

    companion object
}

package common

import com.bp.mobile.bpme.aus.R

/** Button click tracking goes to the app's analytics tracker. */
typealias AppCenterUtil = app.AnalyticsTracker

/** The app's widget attribute sets. */
object WidgetResources {
    object Styleable {
        @JvmField
        val AppCenterEventMaterialButton: IntArray = R.styleable.AppCenterEventMaterialButton

        @JvmField
        val AppCenterEventMaterialButton_buttonName: Int = R.styleable.AppCenterEventMaterialButton_buttonName

        /** RewardsProgressbarView: the texts at either end, their colour and their appearances. */
        @JvmField
        val RewardsProgressbarView: IntArray = R.styleable.RewardsProgressbarView

        @JvmField
        val RewardsProgressbarView_leftText: Int = R.styleable.RewardsProgressbarView_leftText

        @JvmField
        val RewardsProgressbarView_rightText: Int = R.styleable.RewardsProgressbarView_rightText

        @JvmField
        val RewardsProgressbarView_textColor: Int = R.styleable.RewardsProgressbarView_android_textColor

        @JvmField
        val RewardsProgressbarView_leftTextAppearance: Int = R.styleable.RewardsProgressbarView_leftTextAppearance

        @JvmField
        val RewardsProgressbarView_rightTextAppearance: Int = R.styleable.RewardsProgressbarView_rightTextAppearance
    }
}

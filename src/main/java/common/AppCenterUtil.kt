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
    }
}

/*
 * A constraint layout that inflates title_subtitle_widget_layout into itself and exposes
 * setAttributes to fill its title and subtitle text views.
 */
package com.bp.mobile.bpme.commonlibrary.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.appsflyer.R

class TitleSubtitleView : ConstraintLayout {

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context)
            .inflate(com.bp.mobile.bpme.aus.R.layout.title_subtitle_widget_layout, this, true)
    }

    /**
     * Both arguments default to null, so omitting one sets that view's text to null, which clears
     * it.
     */
    fun setAttributes(title: String? = null, subtitle: String? = null) {
        findViewById<TextView>(R.id.title).text = title
        findViewById<TextView>(com.bp.mobile.bpme.aus.R.id.subtitle).text = subtitle
    }
}

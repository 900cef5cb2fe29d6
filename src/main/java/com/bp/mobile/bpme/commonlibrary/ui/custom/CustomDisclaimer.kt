/*
 * Shows an icon beside a line of text, both taken from XML attributes when the view is built. Each
 * constructor calls initView, which inflates the layout into this view, reads the icon, text and
 * text appearance, and applies them to the inflated children. The fields are written only there.
 */
package com.bp.mobile.bpme.commonlibrary.ui.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ResourceIds
import com.bp.mobile.bpme.aus.R

class CustomDisclaimer : ConstraintLayout {
    private var icon: Drawable? = null
    private var text: String = ""
    private var textAppearance: Int = 0
    private val viewCache = mutableMapOf<Int, View?>()

    constructor(context: Context) : super(context) {
        initView(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(attrs, defStyleAttr)
    }

    private fun initView(attrs: AttributeSet?, defStyleAttr: Int) {
        inflate(context, R.layout.custom_disclaimer, this)
        // defStyleAttr is passed through with no default style resource, and the TypedArray is
        // recycled after the values are applied.
        context.obtainStyledAttributes(attrs, ResourceIds.StyleableIds.disclaimer, defStyleAttr, 0).apply {
            // hasValue is checked first, so a missing icon leaves the image empty and missing text
            // shows an empty string.
            icon = if (hasValue(ResourceIds.StyleableIds.disclaimerIcon)) {
                getDrawable(ResourceIds.StyleableIds.disclaimerIcon)!!
            } else null

            text = if (hasValue(ResourceIds.StyleableIds.disclaimerText)) {
                getString(ResourceIds.StyleableIds.disclaimerText)!!
            } else ""

            // Without the attribute the Caption style is used.
            textAppearance = getResourceId(ResourceIds.StyleableIds.disclaimerTextAppearance, R.style.Caption)
            (getCachedView(R.id.custom_disclaimer_image) as ImageView).setImageDrawable(icon)
            (getCachedView(R.id.custom_disclaimer_textView) as TextView).text = text
            (getCachedView(R.id.custom_disclaimer_textView) as TextView).setTextAppearance(textAppearance)
            recycle()
        }
    }

    /**
     * A null result is not kept, since getOrPut looks the id up again on the next call.
     */
    private fun getCachedView(id: Int): View? {
        return viewCache.getOrPut(id) { findViewById(id) }
    }

    companion object
}

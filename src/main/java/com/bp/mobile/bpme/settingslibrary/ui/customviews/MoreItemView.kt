/*
 * A settings menu row that inflates view_menu_item into itself, fills its two text views with one
 * label and icons from XML attributes, and registers a MoreItemClickListener on the item
 * container. handleClick runs the onMenuItemClick callback when one is set. The text,
 * separatorVisible and middleDrawableVisible setters write each new value straight into the
 * inflated children, so they work only after init has inflated the layout.
 */
package com.bp.mobile.bpme.settingslibrary.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bp.mobile.bpme.aus.R
import o.MoreItemClickListener

class MoreItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Both text views always get the same label; middleDrawableVisible toggles only
     * middle_drawable_text_view, and text_view stays as it is.
     */
    var text: String = ""
        set(value) {
            field = value
            findViewById<AppCompatTextView>(R.id.text_view).text = value
            findViewById<AppCompatTextView>(R.id.middle_drawable_text_view).text = value
        }
    var separatorVisible: Boolean = true
        set(value) {
            field = value
            // GONE rather than INVISIBLE, so a hidden separator also gives up its space in the
            // layout.
            findViewById<View>(R.id.separator).visibility = if(value) VISIBLE else GONE
        }
    var middleDrawableVisible: Boolean = true
        set(value) {
            field = value
            findViewById<AppCompatTextView>(R.id.middle_drawable_text_view).visibility = if(value) VISIBLE else GONE
        }

    /**
     * When this is null, handleClick does nothing and a tap has no effect.
     */
    var onMenuItemClick: (() -> Unit)? = null

    init {
        // The layout's children are attached with this view as root, which every findViewById here
        // and in the setters depends on.
        View.inflate(context, R.layout.view_menu_item, this)

        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(
                    attrs,
                    R.styleable.MoreItemView,
                    0,
                    0
                )

            // getResourceId returns the default when the attribute is missing or is not a resource
            // reference, so a literal string in XML also falls back to settings_menu_hint.
            val text = resources.getText(typedArray.getResourceId(R.styleable.MoreItemView_text, R.string.settings_menu_hint)).toString()
            val separatorVisible = typedArray.getBoolean(R.styleable.MoreItemView_separatorVisible, true)
            val arrowIcon = typedArray.getResourceId(R.styleable.MoreItemView_arrowIcon, R.drawable.ic_arrow_right)
            // -1 marks an absent icon, and the drawable calls below then pass null for that slot.
            // For example, with a startIcon but no endIcon, the middle view shows only the start
            // icon.
            val startIcon = typedArray.getResourceId(R.styleable.MoreItemView_startIcon, -1)
            val endIcon = typedArray.getResourceId(R.styleable.MoreItemView_endIcon, -1)

            findViewById<AppCompatTextView>(R.id.text_view).text = text
            findViewById<AppCompatTextView>(R.id.middle_drawable_text_view).text = text
            // text_view always carries an end arrow, ic_arrow_right unless arrowIcon names another
            // drawable.
            findViewById<AppCompatTextView>(R.id.text_view).setCompoundDrawablesWithIntrinsicBounds(
                if(startIcon != -1) ContextCompat.getDrawable(context, startIcon) else null,
                null,
                ContextCompat.getDrawable(context, arrowIcon),
                null
            )

            findViewById<AppCompatTextView>(R.id.middle_drawable_text_view).setCompoundDrawablesWithIntrinsicBounds(
                if(startIcon != -1) ContextCompat.getDrawable(context, startIcon) else null,
                null,
                if(endIcon != -1) ContextCompat.getDrawable(context, endIcon) else null,
                null
            )
            findViewById<View>(R.id.separator).visibility = if(separatorVisible) VISIBLE else GONE
            // Returns the TypedArray to the system, so no attribute may be read from it after this
            // line.
            typedArray.recycle()
        }

        findViewById<ConstraintLayout>(R.id.item).setOnClickListener(MoreItemClickListener(this))
    }

    companion object {
        /** The item's click (o/MoreItemClickListener.java). */
        @JvmStatic
        fun handleClick(view: MoreItemView) {
            view.onMenuItemClick?.invoke()
        }
    }
}

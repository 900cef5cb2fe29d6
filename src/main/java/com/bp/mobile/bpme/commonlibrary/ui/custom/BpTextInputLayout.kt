/*
 * Extends the Material text input layout so that showing an error or helper message also restyles
 * each EditText in its first child group. The field's own background is saved and swapped for a
 * full-width separator drawable, with an optional foreground, and both are put back when the
 * message is cleared. setError and setHelperText both go through setInfoMessageView, so they share
 * the one saved background in initialBackground. XML attributes read at construction decide
 * whether the foreground changes and which extra layout, if any, is added below the field while
 * helper text is shown.
 */
package com.bp.mobile.bpme.commonlibrary.ui.custom

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.ResourceIds
import com.google.android.material.R
import com.google.android.material.textfield.TextInputLayout
import androidx.core.content.ContextCompat

open class BpTextInputLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    :
        TextInputLayout(context, attrs, defStyleAttr) {

    /**
     * Start padding for the error text, returned by getErrorPaddingStart; nothing here changes it
     * from 0.
     */
    private var paddingStartOffset = 0
    /**
     * Holds the EditText background from before the first message; non-null means a swapped
     * background is waiting to be restored.
     */
    var initialBackground: Drawable? = null
    /**
     * Views found by id for getCachedView; a stored null is looked up again on the next call,
     * because getOrPut treats a null value as missing.
     */
    private val viewCache = mutableMapOf<Int, View?>()
    var shouldChangeBackground = true
    var additionalView: View? = null

    init {
        // The TypedArray must be recycled once read, so the block ends with recycle. A layout id
        // of 0 means the attribute is absent and no extra view is made.
        context.obtainStyledAttributes(attrs, ResourceIds.StyleableIds.textInputLayout).run {
            val layout = getResourceId(ResourceIds.StyleableIds.textInputLayoutLayout, 0)
            shouldChangeBackground = getBoolean(ResourceIds.StyleableIds.textInputLayoutBoolean, true)
            if (layout != 0) {
                // Inflated without a parent, so the root element's layout attributes are not
                // applied and addView later gives it default params.
                additionalView = LayoutInflater.from(context).inflate(layout, null)
            }
            recycle()
        }
    }

    override fun setError(error: CharSequence?) {
        // Setting the same error again returns here, skipping the padding and background work; the
        // check uses CharSequence equals, so different text types with the same characters may not
        // match.
        if (getError() == error) {
            return
        }
        super.setError(error)

        val textError = error != null
        val editTexts = (getChildAt(0) as? ViewGroup)
        // Padding uses the system density: at density 2.0 this is 8 px above and 16 px below the
        // message, with start padding from getErrorPaddingStart.
        findViewById<TextView>(R.id.textinput_error)?.setPadding(
                getErrorPaddingStart(),
                (4 * Resources.getSystem().displayMetrics.density).toInt(),
                0,
                (8 * Resources.getSystem().displayMetrics.density).toInt())
        // Only direct EditText children of the first child group are restyled, and the error icon
        // is set once per EditText found, so with none the icon is left as it was.
        if (editTexts != null) {
            val n = editTexts.childCount
            for (i in 0 until n) {
                (editTexts.getChildAt(i) as? EditText)?.let { editText ->
                    editText.isActivated = textError
                    setInfoMessageView(textError, editText)
                    setErrorIconDrawable(if (textError) ContextCompat.getDrawable(editText.context, com.bp.mobile.bpme.aus.R.drawable.ic_textfield_error) else null)
                }
            }
        }
    }

    override fun setHelperText(helperText: CharSequence?) {
        if (getHelperText() == helperText) {
            return
        }
        super.setHelperText(helperText)

        val textError = helperText != null
        val editTexts = (getChildAt(0) as? ViewGroup)
        findViewById<TextView>(R.id.textinput_helper_text)?.setPadding(
                0,
                (4 * Resources.getSystem().displayMetrics.density).toInt(),
                0,
                (8 * Resources.getSystem().displayMetrics.density).toInt())
        if (editTexts != null) {
            val n = editTexts.childCount
            for (i in 0 until n) {
                (editTexts.getChildAt(i) as? EditText)?.let { editText ->
                    setInfoMessageView(textError, editText)
                }
            }
            if (textError) {
                // Set the additional view after the EditText
                removeView(additionalView)
                additionalView?.let { addView(it) }
            } else {
                removeView(additionalView)
            }
        }
    }

    protected open fun getErrorPaddingStart() = paddingStartOffset

    /**
     * The first message saves the background and installs the separator; later messages find
     * initialBackground set and change nothing, so the saved drawable stays the original one.
     * Clearing restores it and resets the field, and does nothing if nothing was saved.
     */
    open fun setInfoMessageView(textError: Boolean, editText: EditText?) {
        if (editText != null) {
            if (textError && initialBackground == null) {
                initialBackground = editText.background
                editText.background = ContextCompat.getDrawable(
                        editText.context,
                        com.bp.mobile.bpme.aus.R.drawable.row_with_separator_full_width)
                if (shouldChangeBackground) {
                    foreground = ContextCompat.getDrawable(
                            editText.context,
                            com.bp.mobile.bpme.aus.R.drawable.row_with_separator_full_transparent)
                }
            } else if (!textError) {
                initialBackground?.let { background ->
                    editText.background = background
                    if (shouldChangeBackground) {
                        foreground = null
                    }
                    initialBackground = null
                }

            }
        }
    }

    open fun getCachedView(id: Int): View? {
        return viewCache.getOrPut(id) { findViewById(id) }
    }
}

/*
 * Extends BpTextInputLayout with a phone prefix placed before the number input. The init block
 * inflates the prefix layout into the input frame, then reads styled attributes for the number and
 * prefix length limits, the prefix and phone hints, and whether the prefix is editable. The prefix
 * shows either as a fixed label with a divider or, when editable, as its own edit text. Child
 * views are found through an id cache that also backs getEditText, so the phone hint and length
 * filter land on the number input.
 */
package com.bp.mobile.bpme.commonlibrary.ui.custom

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.bp.mobile.bpme.aus.R
import com.google.android.material.textfield.TextInputEditText
import o.StyleableResources

/*
 * Drop in replacement for BpTextInputLayout
 * with extra fields:
 *  length
 *  prefixLength
 *  prefixHint
 *  phoneHint
 *  prefixEditable: whether the prefix field is editable or not
 *      setting this to true will make the prefix edit text visible.
 */

class BpPhoneNumberField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BpTextInputLayout(context, attrs, defStyle) {

    private val viewCache = mutableMapOf<Int, View>()

    private var phoneLength: Int = 0
    private var prefixHint: String = ""
    private var phoneHint: String = ""
    private var prefixEditable: Boolean = false
    private var prefixLength: Int = 0
    lateinit var editTextPrefix: EditText

    // phone number field width dimension
    val inputWidth: Int = context.resources.getDimension(R.dimen.phone_number_input_width).toInt()

    override fun getEditText(): EditText? =
        findCachedView(R.id.edit_text_phone_number) as TextInputNoSelection?

    init {
        // prefix view layout, placed first inside the input frame
        val prefixView = LayoutInflater.from(context).inflate(R.layout.phone_number_prefix, this, false)
        // Only the first FrameLayout child receives the prefix, at index 0 so it sits before the
        // existing input. If there is no such child, the prefix is not attached and the lookup
        // below cannot find its edit text.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is FrameLayout) {
                child.addView(prefixView, 0)
                break
            }
        }
        // This is assigned before the attributes are read, because setPrefixLength and
        // setPrefixEditable use it.
        editTextPrefix = findCachedView(R.id.edit_text_prefix) as TextInputEditText
        context.theme.obtainStyledAttributes(
            attrs,
            StyleableResources.PhoneFieldAttrs.phoneNumberFieldAttrs, 0, 0
        ).apply {
            try {
                // Inside this scope, one-argument getInteger and getString resolve to Resources
                // and take the ids read from the TypedArray. Each of these attributes must name a
                // resource, since the default id 0 has nothing to load.
                with(context.resources) {
                    val attrPhoneLength = getResourceId(StyleableResources.PhoneFieldAttrs.phoneLength, 0)
                    val attrPrefixHint = getResourceId(StyleableResources.PhoneFieldAttrs.prefixHint, 0)
                    val attrPhoneHint = getResourceId(StyleableResources.PhoneFieldAttrs.phoneHint, 0)
                    val attrPrefixLength = getResourceId(StyleableResources.PhoneFieldAttrs.prefixLength, 0)
                    val attrPrefixEditable = getBoolean(StyleableResources.PhoneFieldAttrs.prefixEditable, false)

                    setLength(getInteger(attrPhoneLength))
                    // prefix text
                    prefixHint = getString(attrPrefixHint)
                    (findCachedView(R.id.text_view_prefix) as TextView?)?.text = prefixHint
                    editTextPrefix.hint = prefixHint
                    editTextPrefix.setText(prefixHint)

                    // An empty prefix hint hides both the label and the divider.
                    // setPrefixEditable(true) below overrides this by showing the divider and the
                    // prefix edit text.
                    val visibility = if (prefixHint.isEmpty()) View.GONE else View.VISIBLE
                    (findCachedView(R.id.text_view_prefix) as TextView?)?.visibility = visibility
                    findCachedView(R.id.view_divider)?.visibility = visibility

                    phoneHint = getString(attrPhoneHint)
                    editText?.hint = phoneHint
                    // attributes for edit text prefix
                    setPrefixLength(getInteger(attrPrefixLength))
                    setPrefixEditable(attrPrefixEditable)
                }
            } finally {
                recycle()
            }
        }
    }

    fun setPrefixEditable(editable: Boolean) {
        prefixEditable = editable
        // Only true changes views; passing false records the flag and leaves visibility as it was.
        if (prefixEditable) {
            editTextPrefix.visibility = View.VISIBLE
            findCachedView(R.id.view_divider)?.visibility = View.VISIBLE
            (findCachedView(R.id.text_view_prefix) as TextView?)?.visibility = View.GONE
        }
    }

    fun setLength(value: Int) {
        // Setting filters replaces the whole array, so setLength(10) leaves the number input with
        // just a 10-character limit.
        phoneLength = value
        (findCachedView(R.id.edit_text_phone_number) as TextInputNoSelection?)?.filters = arrayOf(InputFilter.LengthFilter(value))
    }

    fun setPrefixLength(value: Int) {
        prefixLength = value
        editTextPrefix.filters = arrayOf(InputFilter.LengthFilter(value))
    }

    fun findCachedView(id: Int): View? =
        viewCache.getOrElse(id) {
            findViewById<View>(id)?.also { view ->
                viewCache[id] = view
            } ?: return null
        }

    companion object {
        /** Runs the callback that app/FunctionClickListener.kt hands over on a click. */
        @JvmStatic
        fun invokeCallback(function: Function0<*>) {
            function.invoke()
        }
    }
}

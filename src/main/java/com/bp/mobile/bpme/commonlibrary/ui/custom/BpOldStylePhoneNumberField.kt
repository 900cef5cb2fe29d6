/*
 * Builds a phone input from two Material text fields, a prefix and a number, inside an outer
 * TextInputLayout, with one shared text view below them for messages. The init block inflates the
 * layout into this view and finds the children through a small id cache. It then reads four
 * required attributes: two length limits, applied as input filters, and two error strings. Callers
 * later pass one of those strings to setError, which matches the text to pick the field to mark;
 * any other text clears both.
 */
package com.bp.mobile.bpme.commonlibrary.ui.custom

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.bp.mobile.bpme.aus.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import o.StyleableResources

class BpOldStylePhoneNumberField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : TextInputLayout(context, attrs, defStyle) {

    /**
     * This must be initialised before the init block, which already reads it through
     * findCachedView. Kotlin runs property initialisers and init blocks in declaration order.
     */
    private val viewCache = mutableMapOf<Int, View>()

    private lateinit var phonePrefixLayout: TextInputLayout
    lateinit var phonePrefixEditText: TextInputEditText
    private lateinit var phoneNumberLayout: TextInputLayout
    lateinit var phoneNumberEditText: TextInputEditText
    private lateinit var errorView: AppCompatTextView

    private var prefixMaxLength: Int = 0
    private var phoneMaxLength: Int = 0

    private lateinit var prefixError: String
    private lateinit var phoneError: String

    init {
        // old style phone number field layout
        LayoutInflater.from(this.context).inflate(R.layout.phone_old_style_number_field, this, true)
        phonePrefixLayout = findCachedView(R.id.phone_field_prefix_text_layout) as TextInputLayout
        phonePrefixEditText =
            findCachedView(R.id.phone_field_prefix_edit_text) as TextInputEditText
        phoneNumberLayout = findCachedView(R.id.phone_field_number_text_layout) as TextInputLayout
        phoneNumberEditText =
            findCachedView(R.id.phone_field_number_edit_text) as TextInputEditText
        errorView = findCachedView(R.id.phone_field_error) as AppCompatTextView

        // Without XML attributes this block is skipped, so no length filter is installed and both
        // error strings stay uninitialised.
        attrs?.let { attributeSet ->
            val attributes = context.obtainStyledAttributes(
                attributeSet, StyleableResources.PhoneFieldAttrs.oldStylePhoneNumberFieldAttrs, 0, 0
            )

            try {
                // Each of the four attributes is required and must hold a resource reference,
                // resolved by id (an integer for the limits, a string for the errors). A missing
                // one aborts construction with a RuntimeException, and finally still recycles the
                // array.
                if (attributes.hasValueOrEmpty(StyleableResources.PhoneFieldAttrs.prefixMaxLength)) {
                    prefixMaxLength =
                        attributes.resources.getInteger(attributes.getResourceId(StyleableResources.PhoneFieldAttrs.prefixMaxLength, 0))
                    // This replaces any existing filters, so a longer prefix is cut to the limit
                    // whether typed or pasted; with a limit of 3, pasting "+614" keeps "+61".
                    phonePrefixEditText.filters = arrayOf(InputFilter.LengthFilter(prefixMaxLength))
                } else {
                    throw RuntimeException("Missing <prefixMaxLength> tag in BpOldStylePhoneNumberField")
                }

                if (attributes.hasValueOrEmpty(StyleableResources.PhoneFieldAttrs.phoneMaxLength)) {
                    phoneMaxLength =
                        attributes.resources.getInteger(attributes.getResourceId(StyleableResources.PhoneFieldAttrs.phoneMaxLength, 0))
                    phoneNumberEditText.filters = arrayOf(InputFilter.LengthFilter(phoneMaxLength))
                } else {
                    throw RuntimeException("Missing <phoneMaxLength> tag in BpOldStylePhoneNumberField")
                }

                if (attributes.hasValueOrEmpty(StyleableResources.PhoneFieldAttrs.prefixError)) {
                    prefixError =
                        attributes.resources.getString(attributes.getResourceId(StyleableResources.PhoneFieldAttrs.prefixError, 0))
                } else {
                    throw RuntimeException("Missing <prefixError> tag in BpOldStylePhoneNumberField")
                }

                if (attributes.hasValueOrEmpty(StyleableResources.PhoneFieldAttrs.phoneError)) {
                    phoneError =
                        attributes.resources.getString(attributes.getResourceId(StyleableResources.PhoneFieldAttrs.phoneError, 0))
                } else {
                    throw RuntimeException("Missing <phoneError> tag in BpOldStylePhoneNumberField")
                }
            } finally {
                attributes.recycle()
            }
        }
    }

    fun setPhoneNumber(prefix: String, number: String) {
        phonePrefixEditText.setText(prefix)
        phoneNumberEditText.setText(number)
    }

    /**
     * Matching is by exact string equality against the configured messages. A null argument
     * becomes the text "null", so setError(null) falls to the else branch and clears both fields,
     * as does any unrelated message.
     */
    override fun setError(errorText: CharSequence?) = when (errorText.toString()) {
        prefixError -> showPrefixError(prefixError)
        phoneError -> showPhoneError(phoneError)
        else -> {
            showPrefixError(null)
            showPhoneError(null)
        }
    }

    /**
     * Calls that toggle the outer layout's error area have no effect; messages appear only through
     * the inner layouts and errorView.
     */
    override fun setErrorEnabled(enabled: Boolean) = Unit

    private fun showPrefixError(message: String?) {
        phoneNumberLayout.error = null
        // A single space puts the inner layout into its error state for styling, while the
        // readable message goes to the shared errorView. The other layout was cleared just above,
        // so at most one field is marked at a time.
        phonePrefixLayout.error = message?.let { " " }

        if (message != null) {
            errorView.text = message
            errorView.visibility = View.VISIBLE
        } else {
            errorView.text = ""
            errorView.visibility = View.GONE
        }
    }

    private fun showPhoneError(message: String?) {
        phonePrefixLayout.error = null
        phoneNumberLayout.error = message?.let { " " }

        if (message != null) {
            errorView.text = message
            errorView.visibility = View.VISIBLE
        } else {
            errorView.text = ""
            errorView.visibility = View.GONE
        }
    }

    private fun findCachedView(id: Int): View? =
        viewCache.getOrElse(id) {
            findViewById<View>(id)?.also {
                viewCache[id] = it
            } ?: return null
        }
}

/*
 * Edit text that keeps the cursor at the end of its content: any selection other than a caret
 * after the last character is replaced by one there.
 */
package com.bp.mobile.bpme.commonlibrary.ui.custom

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

class TextInputNoSelection : TextInputEditText {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        // Null text is allowed through. For "abc", a selection of (3,3) goes to super, while (1,3)
        // is reset with setSelection(3,3).
        if (text?.let { selStart == it.length && selEnd == it.length } != false) {
            super.onSelectionChanged(selStart, selEnd)
        } else {
            setSelection(text?.length ?: 0, text?.length ?: 0)
        }
    }
}

/*
 * Radio button that shows a masked phone number: setting phoneNumber stores the raw value and
 * displays PhoneNumberMasker.mask of it as the text.
 */
package com.bp.mobile.bpme.commonlibrary.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioButton
import util.PhoneNumberMasker

class MaskedPhoneNumberRadioButton : RadioButton {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The setter does not run for the initial empty value, so the text is left unchanged until the
     * first assignment.
     */
    var phoneNumber: CharSequence = ""
        set(value) {
            field = value
            text = PhoneNumberMasker.mask(value)
            invalidate()
        }
}

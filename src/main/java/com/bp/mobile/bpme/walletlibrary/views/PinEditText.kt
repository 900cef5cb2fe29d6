package com.bp.mobile.bpme.walletlibrary.views

import android.content.Context
import android.util.AttributeSet

/**
 * The wallet library's code field, as the enrolment's code step (o/CardCodeFragment.kt) uses it: the registration
 * library's field, whose listener is told once the whole code is typed.
 */
open class PinEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.bp.mobile.bpme.registrationlibrary.view.PinEditText(context, attrs) {

    interface OnPinEnteredListener {
        fun onPinEntered()
    }

    fun setOnPinEnteredListener(listener: OnPinEnteredListener?) {
        setOnPinEnteredListener(object : com.bp.mobile.bpme.registrationlibrary.view.PinEditText.PinEnteredListener {
            override fun onPinCleared() {}

            override fun onPinEntered(pin: CharSequence) {
                listener?.onPinEntered()
            }
        })
    }
}

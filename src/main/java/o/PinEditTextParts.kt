package o

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import com.bp.mobile.bpme.registrationlibrary.view.PinEditText

// The registration's PIN field (registrationlibrary/view/PinEditText.java): the helpers it names in this package.

/** A long press on the PIN field does nothing (no copy and paste): it is taken. */
class ExtensionError(private val pinEditText: PinEditText) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        pinEditText.setSelection(pinEditText.text?.length ?: 0)
        return true
    }
}

/** The entry animation of the last digit: the text size grows to the field's size and the field redraws. */
class ExtensionUnexpectedError(private val pinEditText: PinEditText) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        pinEditText.textPaint.textSize = animation.animatedValue as Float
        pinEditText.invalidate()
    }
}

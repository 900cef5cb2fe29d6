package o

import android.view.View
import com.bp.mobile.bpme.registrationlibrary.view.PinEditText

class FloatingButtonView(private val pinEditText: PinEditText): View.OnClickListener {

    /**
     * The caret moves to the end of the text before the click is forwarded, so the listener sees
     * it there.
     */
    override fun onClick(view: View?) {
        with(pinEditText) {
            // Move cursor to last position
            setSelection(text?.length ?: 0)
            // Notify the click listener
            clickListener?.onClick(view)
        }
    }
}

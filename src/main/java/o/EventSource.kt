/*
 * Phone verification screen that builds an EventUtils presenter, then shows the +61 prefix and the
 * stored number split into groups of three digits.
 */
package o

import android.widget.TextView
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import o.PhoneEntryView as Extension

class EventSource : PhoneNumberEntryFragment<PhoneEntryPresenter>(),Extension{

    /**
     * Builds a new presenter on each call, passing this fragment as its view.
     */
    override fun getPresenter(): PhoneEntryPresenter {
        return EventUtils(

            requireContext(),
            this,
            EventQueueWorker.EventChunker(),
            SchedulerProvider.getInstance()
        )
    }

    override fun setupViews() {
        super.setupViews()
        val textView = requireView().findViewById<TextView>(R.id.email_info_text_view)
        // Fails fast when the fragment is no longer attached
        requireContext()
        // Splits phone at indices 3 and 6, so "412345678" becomes "412 345 678". Characters after
        // the ninth are dropped, and a shorter phone throws an index exception.
        textView.text = String.format(
            "Enter the 4 digit verification code sent to your mobile number: %1\$s %2\$s",
            "+61",
            "${phone.substring(0, 3)} ${phone.substring(3, 6)} ${phone.subSequence(
                6,
                9
            )}"
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/*
 * Shows a bottom sheet explaining how something works, with a close image that dismisses it. A
 * boolean argument switches the subtitle and first message to rewards wording. The flag is read in
 * onCreateView, before onViewCreated uses it to pick the text.
 */
package o

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.bp.mobile.bpme.aus.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class HowItWorksBottomSheet : BottomSheetDialogFragment() {

    companion object

    private var isFnboRewards: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Missing arguments or a missing key leave the flag false, so the layout's own text is
        // shown.
        if (arguments != null) isFnboRewards = arguments!!.getBoolean("IS_FNBO_REWARDS")
        return inflater.inflate(
            R.layout.bottom_sheet_how_it_works,
            container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the rewards case changes text; otherwise both views keep the strings from the
        // layout.
        if (isFnboRewards) {
            requireView().findViewById<AppCompatTextView>(R.id.tv_how_it_works_subtitle).text =
                getString(R.string.txt_how_it_works_subtitle_rewards)
            requireView().findViewById<AppCompatTextView>(R.id.tv_how_it_works_message_1).text =
                getString(R.string.txt_how_it_works_message_1_rewards)
        }
        val closeBtn = requireView().findViewById<AppCompatImageView>(R.id.img_close)

        closeBtn.setOnClickListener{ dismiss() }
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}

package o

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.cmslibrary.ui.tutorial.TutorialLayout

/**
 * The tutorial dialog that the `tutorial_dialog` link opens (Message.showTutorialIfNeeded sends it for a
 * screen's displayed tutorial): the tutorial pages of the link's `deepLinkSub1`, from the CMS. A tutorial
 * without pages closes the dialog.
 */
class TutorialDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.tutorial_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.tutorial_dialog_close).setOnClickListener { dismiss() }
        view.findViewById<TutorialLayout>(R.id.tutorial_dialog_layout).apply {
            fragmentManager = childFragmentManager
            onLoadingTutorialError = { dismissAllowingStateLoss() }
            screenName = requireArguments().getString(KEY_TUTORIAL).orEmpty()
        }
    }

    companion object {
        const val TAG = "tutorial_dialog"
        private const val KEY_TUTORIAL = "key-tutorial"

        @JvmStatic
        fun newInstance(tutorial: String): TutorialDialogFragment =
            TutorialDialogFragment().apply { arguments = Bundle().apply { putString(KEY_TUTORIAL, tutorial) } }
    }
}

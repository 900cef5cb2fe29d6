/*
 * Shows a full-screen dialog whose title, message, image and button label come from resource ids
 * in the fragment arguments. onCreate copies those ids into fields, and onViewCreated runs later
 * and binds them to the inflated layout. The confirm button defers to an optional listener, and
 * the close button dismisses. Cancelling the dialog also pops the parent fragment manager's back
 * stack.
 */
package o

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.bp.mobile.bpme.aus.R

class RemoteDownloader : BaseDialogFragment() {

    /**
     * Each field holds a resource id and keeps -1 only when no arguments bundle was supplied.
     */
    private var titleRes: Int = -1
    private var messageRes: Int = -1
    private var imageRes: Int = -1
    private var buttonNameRes: Int = -1
    private var confirmListener: View.OnClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.FullScreenDialogStyle).apply {
            window?.run {
                // A transparent window background leaves only the inflated layout to draw the
                // visible dialog.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Passing the same value as flag and mask turns on only the outside-touch flag and
                // leaves the window's other flags as they were.
                setFlags(
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_service_unavalivable, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val remoteConfigArgs = arguments

        if (remoteConfigArgs != null) {
            // Bundle.getInt yields 0 for a missing key, so an absent entry stores 0 here rather
            // than the -1 default.
            titleRes = remoteConfigArgs.getInt("ARG_TITLE")
            messageRes = remoteConfigArgs.getInt("ARG_MESSAGE")
            imageRes = remoteConfigArgs.getInt("ARG_IMAGE")
            buttonNameRes = remoteConfigArgs.getInt("ARG_BUTTON_NAME")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val titleText = view.findViewById<AppCompatTextView>(R.id.title_text_view)
        titleText.text = getString(titleRes)

        val messageText = view.findViewById<AppCompatTextView>(R.id.message_text_view)
        messageText.text = getString(messageRes)

        val imageView = view.findViewById<AppCompatImageView>(R.id.image_view)
        imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), imageRes))

        val buttonConfirm = view.findViewById<AppCompatButton>(R.id.button_confirm)
        buttonConfirm.setText(buttonNameRes)
        // Without a listener the confirm button just closes the dialog
        buttonConfirm.setOnClickListener {
            // onClick returns Unit, which is non-null, so the elvis branch runs only when
            // confirmListener is null, and a set listener must close the dialog itself.
            confirmListener?.onClick(it) ?: dismiss()
        }

        val closeButton = view.findViewById<AppCompatImageButton>(R.id.close_button)
        closeButton.setOnClickListener { dismiss() }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Only cancelling pops the back stack; the buttons' dismiss() calls do not reach this
        // path.
        parentFragmentManager.popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

    }

}

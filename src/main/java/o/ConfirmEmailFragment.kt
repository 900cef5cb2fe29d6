/*
 * Shows a screen from fragment_confirm_receipt_email whose description carries the email address
 * passed in its arguments. A confirm button pops the back stack, and a resend link shows a toast
 * and dispatches a task. onViewCreated connects the presenter and both click handlers, then shows
 * a banner through the shared AppComponents. Navigation is hidden in onResume and shown again in
 * onDestroyView.
 */
package o

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.custom.CustomLoadingButton
import app.setScreenName

class ConfirmEmailFragment : BaseFragment<BasePresenter>(),
    ConfirmEmailView, View.OnClickListener {

    companion object

    /**
     * Argument key read in onResume; if the value is missing, an empty string goes into the
     * description.
     */
    private val emailKey = "user_marketing_email"

    override fun getPresenter(): BasePresenter = ConfirmEmailPresenterImpl()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_confirm_receipt_email, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (getBasePresenter() as ConfirmEmailPresenter).initView(this)
        // Both clicks are handled by this fragment's onClick, which switches on the view id.
        view.findViewById<CustomLoadingButton>(R.id.confirm_email_btn).setOnClickListener(this)
        view.findViewById<AppCompatTextView>(R.id.resend_email).setOnClickListener(this)

        // AppComponents is created on demand here and again in onClick, so either path works
        // whichever runs first.
        if (AppComponents.instance == null) {
            AppComponents.instance = AppComponents()
        }
        AppComponents.instance.banner.show(
            getString(R.string.check_receipt_template),
            R.drawable.gradient_background
        )
    }

    override fun onResume() {
        super.onResume()
        setNavigationVisible(false)

        // view!! throws if this runs while the fragment has no view.
        val descriptionView =
            view!!.findViewById<AppCompatTextView>(R.id.check_email_description)
        val userEmail = arguments?.getString(emailKey) ?: ""
        descriptionView.text = getString(R.string.confirmation_email, userEmail)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setScreenName("confirm_receipt_email")
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.confirm_email_btn -> {
                // Pops the back stack up to and including this fragment's entry
                parentFragmentManager.popBackStackTo(javaClass.name, -1, 1)
            }
            R.id.resend_email ->  {
                // The toast is shown before the dispatch and does not depend on its outcome.
                ToastUtils.showToast(getString(R.string.resend_email_confirmation), requireContext())
                if (AppComponents.instance == null) {
                    AppComponents.instance = AppComponents()
                }
                AppComponents.instance.task.dispatch(false, true, true)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Restores the navigation hidden in onResume; pausing alone does not restore it.
        setNavigationVisible(true)
    }
}

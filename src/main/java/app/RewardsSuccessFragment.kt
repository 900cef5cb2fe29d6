/*
 * Shows the enrollment success screen and hands control back to the hosting activity. onAttach
 * casts the context to RewardsEnrollmentHost, so the fragment can only be attached to a host that
 * implements it. That listener is set before onViewCreated uses it to show the header image.
 * Pressing OK calls the host's onCreate.
 */
package app

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView

class RewardsSuccessFragment : BaseFragment<BasePresenter>(), RewardsSuccessView,
    View.OnClickListener {

    override fun getPresenter(): BasePresenter
        = RewardsSuccessPresenter()

    /** The OK button (the layout's view, looked up: Kotlin's synthetic views are gone). */
    private val btn_bpru_ok: View
        get() = requireView().findViewById(R.id.btn_bpru_ok)

    private lateinit var listener: RewardsEnrollmentHost

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        basePresenter.initView(this as BaseView)
        btn_bpru_ok.setOnClickListener(this)
        listener.showImage("Welcome", R.drawable.gradient_background)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_bpru_success, container, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as RewardsEnrollmentHost
        setScreenName("au_bpru_successful_enrollment_screen")
    }

    override fun onClick(view: View?) {
        when (view) {
            // The getter looks the button up on every access, but findViewById returns the same
            // view object, so this comparison matches the clicked button.
            btn_bpru_ok -> listener.onCreate()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): RewardsSuccessFragment {
            return RewardsSuccessFragment()
        }
    }

}

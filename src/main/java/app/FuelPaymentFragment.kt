/*
 * Handles the view side of the fuel payment screen. The presenter getter builds a
 * FuelPaymentPresenter, and onViewCreated binds it to this fragment. The presenter then drives the
 * error, info and retry UI through the View callbacks. The retry dialog's button asks the
 * presenter to run nfcEnabled and then closes the dialog. Tapping the tutorial card shows a dialog
 * that the Router's factory creates for the key "pay_for_fuel".
 */
package app

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider

class FuelPaymentFragment : BaseFragment(), BaseContract.View {

    var tutorialCardView: View? = null

    /**
     * A new presenter is built on every read of this property, and the cast requires the result to
     * be a BasePresenterImpl.
     */
    override val presenter: BasePresenter
        get() = FuelPaymentPresenter(
            requireContext(),
            presenterUtils,
            SchedulerProvider.getInstance() as BaseSchedulerProvider
        ) as BasePresenterImpl as BasePresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base setup runs first, then initView hands this fragment to the presenter so its
        // callbacks reach the methods below.
        super.onViewCreated(view, savedInstanceState)
        (basePresenter as BasePresenterImpl).initView(this)
    }

    override fun showError() {
        // getString needs an attached context, so the whole block is skipped when there is no
        // activity.
        if (activity != null) {
            view?.findViewById<ConstraintLayout>(R.id.layout_error)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.error_text)?.text = getString(2131887441)
            view?.findViewById<TextView>(R.id.error_text)?.visibility = View.VISIBLE
            view?.findViewById<ImageView>(R.id.error_image)?.visibility = View.VISIBLE
        }
    }

    /**
     * There is no attachment check here; each safe call does nothing when the view is null.
     */
    override fun hideError() {
        view?.findViewById<ConstraintLayout>(R.id.layout_error)?.visibility = View.GONE
        view?.findViewById<ImageView>(R.id.error_image)?.visibility = View.GONE
        view?.findViewById<TextView>(R.id.error_text)?.visibility = View.GONE
    }

    override fun showInfoView() {
        super.showInfoView()
        if (isAdded) {
            view!!.findViewById<ImageView>(R.id.info_view).visibility = View.VISIBLE
        }
    }

    override fun hideInfoView() {
        super.hideInfoView()
        // Hiding happens only on tablets, while showInfoView above shows the icon on any device.
        if (isTablet && isAdded) {
            view!!.findViewById<ImageView>(R.id.info_view).visibility = View.GONE
        }
    }

    override fun showRetryDialog() {
        if (isAdded) {
            AlertDialog.Builder(requireActivity())
                .setTitle(2131887453)
                .setMessage(2131887628)
                .setPositiveButton(
                    2131887485,
                    DialogInterface.OnClickListener { dialog, _ ->
                        retry(dialog)
                    }
                )
                .show()
        }
    }

    /**
     * The presenter is told to run nfcEnabled before the dialog closes.
     */
    private fun retry(dialog: DialogInterface) {
        (basePresenter as BasePresenterImpl).nfcEnabled()
        dialog.dismiss()
    }

    override fun initTutorialView() {
        // tutorialView is set up by the base call, so that call must come before the lookup below.
        super.initTutorialView()
        if (isAdded) {
            tutorialCardView = tutorialView.findViewById<View>(R.id.pff_tutorial_card_view)
            tutorialCardView?.setOnClickListener(this)
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.pff_tutorial_card_view -> {
                // The Router is created on the first tap if none exists yet.
                if (Router.instance == null) {
                    Router.instance = Router()
                }
                val tutorialFragment = Router.instance!!.factory.create("pay_for_fuel")
                // The child fragment manager ties the tutorial dialog to this fragment's
                // lifecycle.
                val fm = childFragmentManager
                tutorialFragment.show(fm, "pay_for_fuel")
            }
        }
    }

    /**
     * This is an intentional no-op.
     */
    override fun refreshView() {
        // Not needed on this screen.
    }

    companion object
}

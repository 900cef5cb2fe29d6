/*
 * HideNewCodeTask is a Runnable that hides the new-code notice through the ResendCodeTimer's view.
 * PresenterFragment is the concrete verify-code screen and builds a VerifyCodePresenterImpl with
 * an OtpDataSource and the app scheduler provider.
 */
package o

import android.view.View
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter

class HideNewCodeTask(private val holder: ResendCodeTimer) : Runnable {
    override fun run() {
        holder.view.setNewCodeVisibility(View.GONE)
    }

    class PresenterFragment : CardCodeFragment.VerifyCodeFragment<VerifyCodePresenter?>(), PresenterLambda {
        override fun getPresenter(): BasePresenter {
            return VerifyCodePresenterImpl(
                context!!,
                this,
                OtpDataSource(context!!),
                AppSchedulerProvider.getInstance()
            )
        }
    }
}

package o

import app.ErrorType
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView

/**
 * The launcher screen as StartupPresenter drives it: progress, alerts, errors and where to go next.
 */
interface StartupView : BaseView {

    fun finishActivity()

    fun navigateNext()

    fun navigateHome()

    fun showMaintenance()

    fun showError(errorType: ErrorType)

    fun showForceUpdateAlert(title: String, message: String)

    fun showAlert(title: String, message: String)
}

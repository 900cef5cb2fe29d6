package o

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView

/*
 * The fuel card detail edit's presenter family (o/EditFuelCardPresenter.java, o/EditFuelCardPresenterImpl.java,
 * o/EditFuelCardView.kt: the activation code, e-mail and address of a fuel card checked before saving), written from
 * its calls. Its screen is o/FuelCardDetailsEditFragment.kt (the first commit's second o/EditFuelCardFragment.kt); nothing opens it.
 */

/** A presenter its screen hands itself to (initView) and ends (destroy). */
interface ViewPresenter : BasePresenter

/** What creates a presenter of this family (the screen's form checks). */
interface PresenterHost

/** A presenter over its [host]; its view once the screen handed it over (initView). */
abstract class BaseViewPresenter<V : BaseView>(protected val host: PresenterHost) : BasePresenterImpl<V>()

/** A form's checks as the screen shows them. */
interface FormValidationView : BaseView {
    /** [show]: a field is wrong (the save stays off). */
    fun showValidationError(show: Boolean)

    fun showEmptyEmailError()

    /** The form passed: the screen sends it. */
    fun onSubmit()
}

package o

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter

// The payment settings' fuel amount screens (o/HttpJsonRequestBody.kt) name these.

/** The fuel amount screen's presenter. */
interface FuelAmountPresenter : BasePresenter

/** A screen with its presenter: the app's base fragment. */
typealias PresenterFragment<P> = BaseFragment<P>

package o

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView

/** The car washes screen: the codes of the user's unexpired washes, or the no-car-washes state. */
interface CarWashView : BaseView {
    fun showCarWashes(list: List<CarWashInfo>)
    fun showNoCarWashes()
}

/** Reads the user's unexpired car washes for the car washes screen. */
interface CarWashPresenter : BasePresenter {
    fun loadCarWashes()
}

/** The select-your-car-wash screen of the pay-for-fuel visit. */
interface SelectCarWashView : BaseView {
    fun setCarWashes(items: List<CarWashOption>, selected: Int)
    fun toggleItem(item: CarWashItem)
    fun setSpanCount(count: Int)
    fun setButtonLabels(text: String, credit: String)
    fun showNoSelection()
    fun updateItem(item: CarWashItem)
}

/** Loads the site's car washes and keeps the one the visit adds. */
interface SelectCarWashPresenter : BasePresenter {
    fun start()
    fun loadItems()
    fun refresh()
    fun select(item: CarWashItem)
    fun skip()
}

package o

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl

/**
 * The select-your-car-wash screen: the car wash products of the visit's site (PayForFuelSession's store) in a grid of
 * two; a tapped one is added to the visit (CarWashRegistry), tapped again it is taken off; skip adds none.
 */
class SelectCarWashPresenterImpl(
    private val repository: CarWashRepository,
    private val selectView: SelectCarWashView
) : BasePresenterImpl<SelectCarWashView>(), SelectCarWashPresenter {

    override val view: SelectCarWashView?
        get() = selectView

    override fun start() {
        view?.setSpanCount(2)
    }

    override fun loadItems() {
        subscription.add(
            repository.getCarWashProducts(PayForFuelSession.getInstance().externalId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ products ->
                    val current = CarWashRegistry.current()
                    view?.setCarWashes(products, products.indexOfFirst { it.id == current?.id })
                    refresh()
                }, {
                    view?.setCarWashes(emptyList(), -1)
                    view?.showNoSelection()
                })
        )
    }

    override fun refresh() {
        val current = CarWashRegistry.current()
        if (current == null) {
            view?.showNoSelection()
        } else {
            view?.setButtonLabels(TitleFormatter.format(current.title?.trim() ?: ""),
                CarWashFormatter.format(current.amount, java.math.RoundingMode.HALF_UP))
        }
    }

    override fun select(item: CarWashItem) {
        CarWashRegistry.select(if (item.isSelected) null else item.data)
        view?.toggleItem(item)
        refresh()
    }

    override fun skip() {
        CarWashRegistry.select(null)
    }
}

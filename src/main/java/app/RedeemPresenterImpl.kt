package app

import android.content.Context
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import java.text.DecimalFormat

/**
 * The redeem page: the member's Qantas Points and what they are worth (at most the most a transaction may take); $10
 * is chosen first, $25 is off when the points are worth less; a typed amount must be whole dollars from the minimum up
 * to what the points are worth; confirm redeems it at the rewards service.
 */
class RedeemPresenterImpl(private val context: Context, private val repository: RedeemRepository) :
    BasePresenterImpl<RedeemView>(), RedeemPresenter {

    private val pointsFormat = DecimalFormat("#,###")
    private var pointsPerDollar = 1
    /** The most the points may take off now, in whole dollars. */
    private var maxOff = 0

    override fun onViewReady() {
        subscription.add(repository.points()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ points ->
                pointsPerDollar = points.pointsPerDollar.coerceAtLeast(1)
                val worth = (points.points / pointsPerDollar).toInt()
                maxOff = minOf(worth, points.maxPerTransaction, points.maxPerDay - points.redeemedToday).coerceAtLeast(0)
                view?.setPointsOptions(pointsFormat.format(maxOff.toLong() * pointsPerDollar), maxOff.toString(),
                    pointsFormat.format(10L * pointsPerDollar), pointsFormat.format(25L * pointsPerDollar))
                if (maxOff < 25) view?.disableTwentyFiveOff()
                view?.checkTenOff()
            }, {
                view?.showInvalidAmount(R.string.invalid_redeem_amount)
            }))
    }

    override fun onAmountChanged(amount: String) {
        if (amount.isEmpty()) return
        val dollars = amount.toIntOrNull()
        when {
            dollars == null || dollars <= 0 -> view?.showInvalidAmount(R.string.invalid_redeem_amount)
            dollars < MIN_AMOUNT -> view?.showMinAmountError(R.string.redeem_min_amount)
            dollars > maxOff -> view?.showMinAmountError(R.string.redeem_max_amount)
            else -> view?.hideMinAmountError()
        }
    }

    override fun redeem(amount: String, customAmount: Boolean) {
        val dollars = amount.toIntOrNull()
        if (dollars == null) {
            view?.showInvalidAmount(R.string.invalid_redeem_amount)
            return
        }
        view?.showProgress()
        subscription.add(repository.redeem(dollars)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.hideProgress()
                view?.showConfirmDialog()
            }, { error ->
                view?.hideProgress()
                view?.showMinAmountError(
                    if (error is HttpException && error.code() == 409) R.string.redeem_not_enough_points else R.string.invalid_redeem_amount
                )
            }))
    }

    companion object {
        private const val MIN_AMOUNT = 5
    }
}

/*
 * Reacts to the card registration result. On success it builds the add-card request from the card
 * and the registration value, runs it on the io scheduler, and delivers the result on the main
 * thread. AddFuelCardResultHandler or FuelCardErrorHandler receives that result, and the
 * subscription is added to the holder's subscription. Any result that is not a success runs
 * onEmpty instead.
 */
package o

import android.os.Handler
import android.os.Looper
import app.getSubscription
import com.bp.mobile.bpme.commonlibrary.api.model.FuelCard

class FuelCardSubmitter(private val holder: FuelCardPresenterImpl, private val fuelCard: FuelCard, private val onEmpty: Runnable) : ResultCallback {

    override fun onResult(value1: Any?) {

        val parent = value1 as ApiResult<*>

        if (parent.isSuccess) {
            val request = holder.repository.buildAddFuelCardRequest(fuelCard, (parent.data as CardRegistrationData).value)


            holder.getSubscription().add(holder.repository.addFuelCard(request)
                    .subscribeOn(holder.schedulers.io())
                    .observeOn(holder.schedulers.mainThread())
                    .subscribe(AddFuelCardResultHandler(holder), FuelCardErrorHandler(holder)))

        } else {
            // Posted rather than called, so onEmpty always runs on the main thread, whichever
            // thread delivered the result.
            Handler(Looper.getMainLooper()).post(onEmpty)
        }
    }
}

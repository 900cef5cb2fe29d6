/*
 * Handles errors from the add-fuel-card request. When the failure is an HTTP error, it logs the
 * status code through the repository, along with the device and user ids. In every case it then
 * clears the cancel-helper state and reports the add as finished with null.
 */
package o

import io.reactivex.functions.Consumer
import retrofit2.HttpException

class FuelCardErrorHandler(private val holder: FuelCardPresenterImpl) : Consumer<Any?> {
    override fun accept(o: Any?) {
        val error = o as Throwable

        val context = holder.context
        error.message

        if (error is HttpException) {
            holder.repository.logApiError(context, DeviceInfo.getDeviceId(context), UserSession.getUserId(), error.code().toString())
        }

        EnrollmentCancelHelper.setState(null)

        holder.onAddFuelCardFinished(null)
    }
}

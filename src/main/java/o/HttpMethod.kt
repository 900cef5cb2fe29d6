/*
 * Validates the fields of a form (odometer, driver, vehicle, fleet and order number) and reports
 * the outcome to the attached view. validate checks one field and calls showError with either a
 * message or an empty string, which clears that field's error. validateAll checks every field at
 * once and passes the combined result to setValid. The Context is held only weakly. The messages
 * are fixed literals, so the Context only decides whether a message is produced at all.
 */
package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import java.lang.ref.WeakReference

internal class HttpMethod<T : HttpJsonResponseReader>(context: Context) : BasePresenterImpl<T>(), HttpNetwork {

    /**
     * Held through a WeakReference, so this presenter does not on its own keep the Context
     * reachable.
     */
    @JvmField
    var contextRef: WeakReference<Context> = WeakReference(context)

    override fun validate(value: String, inputHeader: InputField) {
        when (inputHeader) {
            InputField.ODOMETER -> validateField(value, contextRef.get()?.let {
                "Please enter valid odometer reading."
            }.toString(), InputField.ODOMETER)
            InputField.DRIVERID -> {
                validateField(value, contextRef.get()?.let {
                    "Please enter valid driver id."
                }.toString(), InputField.DRIVERID)
            }
            InputField.VEHICLEID -> {
                validateField(value, contextRef.get()?.let {
                    "Please enter valid vehicle id."
                }.toString(), InputField.VEHICLEID)
            }
            InputField.FLEETID -> {
                validateField(value, contextRef.get()?.let {
                    "Please enter valid fleet id."
                }.toString(), InputField.FLEETID)
            }
            InputField.ORDERNUMBER -> {
                validateField(value, contextRef.get()?.let {
                    "Please enter valid order number."
                }.toString(), InputField.ORDERNUMBER)
            }
        }
    }

    /**
     * Odometer accepts only a non-empty run of digits, so "120" passes and "12a" or "" fail. Every
     * other field accepts only a non-empty run of ASCII letters and digits, so "AB12" passes and
     * "AB-12" fails. An empty message is sent on success so the view clears any earlier error.
     */
    private fun validateField(value: String, errorMessage: String, inputHeader: InputField) {
        if (inputHeader ==  InputField.ODOMETER) {
            if (value.isNotEmpty() && value.matches("\\d*".toRegex())) {
                view?.showError(inputHeader, "")
            } else {
                view?.showError(inputHeader, errorMessage)
            }
        } else if(!value.matches("^[a-zA-Z0-9]*$".toRegex()) || value.isEmpty()){
            view?.showError(inputHeader, errorMessage)
        } else {
            view?.showError(inputHeader, "")
        }
    }

    override fun onRetry() {
        view?.showProgress()
    }

    override fun validateAll(
            odometerReading: String,
            vehicleId: String,
            driverId: String,
            fleetId: String,
            orderNumber: String
    ): Boolean {
        // Odometer is only checked for emptiness here, while the other four fields must be
        // non-empty and alphanumeric. With odometer "12a" and valid ids, this returns true even
        // though validate would flag the odometer.
        if (odometerReading.isEmpty() || vehicleId.isEmpty() || !vehicleId.matches("^[a-zA-Z0-9]*\$".toRegex()) || driverId.isEmpty() || !driverId.matches("^[a-zA-Z0-9]*\$".toRegex()) || fleetId.isEmpty() || !fleetId.matches("^[a-zA-Z0-9]*\$".toRegex()) || orderNumber.isEmpty() || !orderNumber.matches("^[a-zA-Z0-9]*\$".toRegex())) {
            view?.setValid(false)
            return false
        }
        view?.setValid(true)
        return true
    }

    companion object
}

/*
 * Fetches a burn token through the shared injector's data manager and stores its expiry as an
 * epoch-milliseconds preference.
 */
package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.api.model.QffVerificationResponse
import io.reactivex.Single
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class BurnTokenRepositoryImpl(private val context: Context) :
    BurnTokenRepository {

    override fun fetchToken(params: Map<String, String>): Single<QffVerificationResponse> {
        // Creates the shared injector on first use so that its data manager can be reached.
        if (AppInjector.instance == null) {
            AppInjector.instance = AppInjector()
        }
        return AppInjector.instance.dataManager.requestBurnToken(params)
    }

    override fun saveExpiry(expiresIn: String) {
        val mCalendar = Calendar.getInstance()
        // Reads expiresIn as milliseconds and truncates it to whole hours, so "5400000" (1.5 h)
        // adds one hour; a non-numeric string makes toLong throw NumberFormatException.
        mCalendar.add(
            Calendar.HOUR_OF_DAY,
            TimeUnit.MILLISECONDS.toHours(expiresIn.toLong()).toInt()
        )
        val time: Date = mCalendar.time
        PreferencesHelper.putLong(context, "qantas_burn_expiry_date", time.time)
    }
}

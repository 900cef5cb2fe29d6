/*
 * Fetches tokens through the shared dependency wrapper and saves a token's expiry as an absolute
 * time via putLong.
 */
package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.api.model.QffVerificationResponse
import io.reactivex.Single
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * QFF API implementation class
 */
class SurveyVerificationApiImpl(private val context: Context) : SurveyVerificationApi {

    override fun requestToken(params: Map<String, String>): Single<QffVerificationResponse> {
        if (AppDependencies.instance == null) {
            AppDependencies.instance = AppDependencies()
        }
        return AppDependencies.instance!!.wrapper.fetchToken(params)
    }

    override fun saveTokenExpiry(expiry: String) {
        val calendar = Calendar.getInstance()
        // The expiry is read as milliseconds and truncated to whole hours: "5400000" (1.5 h) adds
        // 1 hour to now, and a non-numeric string throws NumberFormatException.
        val expiryTimeInHrs = TimeUnit.MILLISECONDS.toHours(expiry.toLong())
        calendar.add(Calendar.HOUR_OF_DAY, expiryTimeInHrs.toInt())

        val expiryDate = calendar.time
        putLong(context, "qantas_burn_expiry_date", expiryDate.time)
    }

}

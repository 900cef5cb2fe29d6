/*
 * Backs the profile screen's presenter with lookups over stored preferences, the app config, the
 * cached user consents and a profile store. It also holds small adapters that forward view clicks,
 * dialog clicks, error display and load failures back into the screen or presenter.
 * ProfileDataSourceImpl implements ProfileDataSource and keeps no state apart from the shared
 * currency field. Most of its answers come from shared singletons and preferences at call time,
 * while the two userInfo checks depend only on their argument.
 */
package o

import android.content.Context
import android.content.DialogInterface
import android.view.View
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo
import com.bp.mobile.bpme.commonlibrary.api.model.UserConsentsCache
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.google.gson.reflect.TypeToken
import io.reactivex.subjects.BehaviorSubject
import java.util.Calendar
import java.util.concurrent.TimeUnit

open class ProfileDataSourceImpl internal constructor(private val context: Context) : ProfileDataSource {

    companion object {
        /**
         * The field is shared by every instance and read by formatAmount on each call, so
         * reassigning it changes formatting everywhere.
         */
        @JvmField
        var currency = "GBP"
    }

    final override fun getConfigSubject(): BehaviorSubject<AppConfig.Snapshot> {
        AppConfig.current()
        return AppConfig.subject()
    }

    final override fun hasStoredValue(key: String): Boolean {
        // Stored flags are keyed by the current user id followed by the given key
        return PreferenceHelper.getBoolean(context, "${PreferenceHelper.getString(context, "user_id")}$key")
    }

    /**
     * Deserialises the object stored under user_info through a Gson TypeToken, and the result may
     * be null.
     */
    final override fun getStoredUserInfo(): BPmeUserInfo? {
        return PreferenceHelper
            .getObject(context, "user_info", object : TypeToken<BPmeUserInfo>() {}.type) as BPmeUserInfo?
    }

    /**
     * Gives false when parseAmount yields null. Otherwise the parsed amount, converted with
     * toLong(), must be at least ProfileUtils.minimumAmount(), so an equal value passes.
     */
    override fun isAboveThreshold(itemSpend: String, spendThreshold: String): Boolean {
        val spend = ProfileUtils.parseAmount(itemSpend, spendThreshold)
        val threshold = ProfileUtils.minimumAmount().toLong()
        return (spend != null && spend.toLong() >= threshold)
    }

    final override fun saveLocation() {
        // A coordinate of exactly 0.0 is treated as not yet known.
        val latitude = AppConfig.current().latitude
        val longitude = AppConfig.current().longitude
        val locationKey = AppConfig.current().locationKey
        // Only queue an update once both coordinates and a key are known
        if (latitude!=0.0 && longitude!=0.0 && locationKey!=null) {
            // Creates the shared BackgroundTasks instance on first use, then hands the job to its
            // executor and returns without waiting for it.
            if (BackgroundTasks.instance == null) {
                BackgroundTasks.instance = BackgroundTasks()
            }
            val executor = BackgroundTasks.instance.executor
            val job =
                LocationUpdateJob(
                    latitude,
                    longitude,
                    locationKey
                )
            executor.submit(job)
        }
    }

    /**
     * Finds the Personal Loyalty consent, parses its acceptance time and returns the whole days
     * elapsed, rounded down, so an acceptance 36 hours ago gives 1.
     */
    final override fun daysSinceConsent(): Int {
        val consentCache = UserConsentsCache.getInstance()
        val consent =
            ConsentUtils.consentFor(
                "Personal Loyalty",
                consentCache.responseGetUserConsents
            )
        val consentCalendar = ProfileUtils.parseDate(consent?.consentAcceptedTime)
        val currentCalendar = Calendar.getInstance()
        val diff = currentCalendar.timeInMillis - consentCalendar.timeInMillis
        val daysAgo = TimeUnit.MILLISECONDS.toDays(diff).toInt()
        return daysAgo
    }

    /**
     * Checks the named consent against the list extracted from the cached consents response.
     */
    final override fun isConsentGiven(consentName: String): Boolean {
        val consentCache = UserConsentsCache.getInstance()
        val consents = ConsentUtils.extract(
            consentCache.responseGetUserConsents
        )
        val hasConsent = ConsentUtils.hasConsent(consentName, consents)
        return hasConsent
    }

    override fun formatAmount(amount: Double): String {
        return CurrencyFormatter.format(amount, currency)
    }

    @Override
    final override fun getProfileStatus(): String? {
        // Creates the shared ProfileManager on first use, then returns whatever status its profile
        // store currently holds, which may be null.
        if (ProfileManager.instance == null) {
            ProfileManager.instance = ProfileManager()
        }
        val profileStatus = ProfileManager.instance.profileStore.currentStatus()
        return profileStatus
    }

    /**
     * Gives true if any one of street, city, postal code or additional details is non-empty, and
     * false for null userInfo.
     */
    final override fun hasAddressDetails(userInfo: BPmeUserInfo?): Boolean {
        if (userInfo == null){
            return false
        }
        if (!userInfo.streetName.isNullOrEmpty() || !userInfo.city.isNullOrEmpty() || !userInfo.postalCode.isNullOrEmpty()) {
            return true
        }
        if (!userInfo.addressAdditionalDetails.isNullOrEmpty()) {
            return true
        }
        return false
    }

    /**
     * Gives false only when title, mobile number and date of birth are all null or empty. A null
     * userInfo makes every safe call null, so it yields false.
     */
    final override fun hasIdentity(userInfo: BPmeUserInfo?): Boolean {
        return !(userInfo?.title.isNullOrEmpty() && userInfo?.mobileNumber.isNullOrEmpty() && userInfo?.dateOfBirth.isNullOrEmpty())
    }
}

/**
 * Any click on the attached view goes to ProfileScreen.onButtonClicked, whichever view it was.
 */
class ProfileViewClickListener(private val screen: ProfileScreen) : View.OnClickListener {
    override fun onClick(v: View) {
        ProfileScreen.onButtonClicked(screen)
    }
}

/**
 * Passes the dialog to ProfileScreen.dismissDialog whichever button was pressed.
 */
class ProfileDialogClickListener(private val screen: ProfileScreen) : DialogInterface.OnClickListener {

    @Override
    override fun onClick(dialog: DialogInterface?, which: Int) {
        ProfileScreen.dismissDialog(screen, dialog)
    }
}

class ShowErrorStateTask(private val target: ErrorStateView) : Runnable {
    /**
     * The text is cleared first, so the error state shows with empty text.
     */
    override fun run() {
        TextHelper.setText(target, "")
        ErrorStateView.showErrorState(target)
    }
}

interface ProfilePresenter : BasePresenter {
    fun onRetryClicked()
    fun onDoneClicked()
    fun onContinueClicked()
    fun onAddressClicked()
    fun onBackPressed()
    fun onCancelClicked()
}

interface ProfileDataSource {
    fun getConfigSubject(): BehaviorSubject<AppConfig.Snapshot>
    fun hasStoredValue(key: String): Boolean
    fun getStoredUserInfo(): BPmeUserInfo?
    fun hasIdentity(bpMeUserInfo: BPmeUserInfo?): Boolean
    fun hasAddressDetails(profile: BPmeUserInfo?): Boolean
    fun isAboveThreshold(itemSpend: String, spendThreshold: String): Boolean
    fun daysSinceConsent(): Int
    fun isConsentGiven(consentName: String): Boolean
    fun formatAmount(amount: Double): String
    fun getProfileStatus(): String?
    fun saveLocation()
}

/**
 * Hides the progress indicator before reporting the failure to the view, and the throwable is not
 * inspected.
 */
class LoadErrorHandler(private val manager: LoadPresenter) : ResultHandler {
    override fun accept(t: Throwable) {
        manager.view.hideProgress()
        manager.view.onLoadFailed()
    }
}

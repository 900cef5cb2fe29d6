/*
 * Wraps session, login and logout actions as function objects that callers can pass around and run
 * later. Each class captures what it needs when it is built, such as a Context, a FragmentManager,
 * flags, a BPmeUserInfo or a callback. Its invoke forwards to one named method that does the work,
 * mostly through UserSessionManager, PreferenceStore, DialogHelper or AdobeUtils. The singletons
 * UserSession.instance and ScheduledTask.instance are created lazily when null before they are
 * read. Wherever logout events are posted, LOGOUT_START goes out before LOGOUT_SUCCESS on
 * UserSessionManager.eventBus.
 */
package o

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo
import com.bp.mobile.bpme.commonlibrary.utils.adobe.AdobeUtils
import com.google.gson.reflect.TypeToken
import java.util.HashMap
import java.util.Optional
import org.forgerock.android.auth.UserInfo

/**
 * Gson type token that keeps the full BPmeUserInfo type for reading it back from stored data.
 */
class BPmeUserInfoToken internal constructor() : TypeToken<BPmeUserInfo>()
class BPmeUserInfoTokenAlt internal constructor() : TypeToken<BPmeUserInfo>()

internal class SetLocale(private val map: HashMap<String, String>) : () -> Unit {
    override fun invoke() = moveToNewCard()
    /**
     * put replaces any earlier "locale" entry, so running this more than once still leaves a
     * single entry.
     */
    fun moveToNewCard() { map.put("locale", "en-au") }
}

internal class UpdateBpMobillyPoints(private val context: Context) : () -> Unit {
    override fun invoke() = showUpdateBalance()
    /**
     * Both preference deletes run before the Adobe ID sync, which is called with false.
     */
    fun showUpdateBalance() {
        PreferenceStore.deleteData(context, "everyday_reward_completion_trigger")
        PreferenceStore.deleteData(context, "active_bp_card_state")
        AdobeUtils().sendAdobeIDSync(context, false)
    }
}

internal class AddBpCard(private val context: Context) : () -> Unit {
    override fun invoke() = logout()
    fun logout() {
        // Creates the singleton on first use so that the !! on the next line finds a value.
        if (ScheduledTask.instance == null) {
            ScheduledTask.instance = ScheduledTask()
        }
        val scheduler = ScheduledTask.instance!!.scheduler
        // The scheduler itself is nullable, so cancel and then stop run only when it is set.
        if (scheduler != null) {
            scheduler.cancel(context)
            scheduler.stop()
        }
        // Clears three stored flags, then reports the logout to Adobe.
        PreferenceStore.deleteData(context, "bp_rewards_unlocked")
        PreferenceStore.deleteData(context, "mobile_enabled")
        PreferenceStore.deleteData(context, "bp_rewards_unlocked_first_time_logged_in")
        AdobeUtils().onLogout(context)
    }
}

internal class LoginPromptConfirm(
    private val fragmentManager: FragmentManager,
    private val isDeepLinkEvent: Boolean,
    private val isPostLogout: Boolean,
    private val showConfigurableAlert: Boolean,
) : () -> Unit {
    override fun invoke() { trackPass() }
    fun trackPass() {
        // The first lambda reopens the login prompt with true as the second argument and false as
        // the fifth. The second lambda only posts the two logout events and clears no session
        // here.
        DialogHelper.showConfirm(
            { UserSessionManager.showLoginPrompt(fragmentManager, true, isDeepLinkEvent, isPostLogout, false, showConfigurableAlert) },
            {
                UserSessionManager.eventBus.post(LogoutEvent.LOGOUT_START)
                UserSessionManager.eventBus.post(LogoutEvent.LOGOUT_SUCCESS)
            },
        )
    }
}

internal class ClearSession(private val onDone: () -> Unit, private val context: Context) : () -> Unit {
    override fun invoke() = clearCacheAndRead()
    /**
     * Example: with a null access token onDone runs at once and the session stays as it is. With a
     * token, sessionData is set to null and onDone goes to UserSessionManager.logout instead of
     * being called here.
     */
    fun clearCacheAndRead() {
        if (UserSession.instance == null) {
            UserSession.instance = UserSession()
        }
        val accessToken = UserSession.instance!!.accessToken
        if (accessToken != null) {
            // This check builds a new instance only if the singleton became null after the first
            // check; otherwise it uses the same object.
            if (UserSession.instance == null) {
                UserSession.instance = UserSession()
            }
            UserSession.instance!!.sessionData = null
            UserSessionManager.logout(context, onDone)
        } else {
            onDone()
        }
    }
}

internal class WriteUserInfo(
    private val context: Context,
    private val host: LoginHost,
    private val firstTimeLogin: Boolean,
    private val userInfo: BPmeUserInfo,
) : () -> Unit {
    override fun invoke() = showMobileDisabled()
    fun showMobileDisabled() {
        val mobileNumber = userInfo.mobileNumber
        // The last argument is true when the mobile number is null or empty. An empty string gives
        // true and any non-empty string gives false.
        UserSessionManager.saveUser(context, host, mobileNumber == null || mobileNumber.length == 0)
    }
}

internal class LoginWithTerms(
    private val context: Context,
    private val host: LoginHost,
    private val completeOracleVisit: Boolean,
) : () -> Unit {
    override fun invoke() = readLocale()
    fun readLocale() {
        val userInfo = PreferenceStore.read(context, "user_info", object : TypeToken<BPmeUserInfo>() {}.type) as BPmeUserInfo?
        val accepted = LibCoreApplication.getTerms("Terms and Conditions") &&
            LibCoreApplication.getTerms("Privacy Policy")
        // completeOracleVisit is passed as the fourth argument, and the last argument is always
        // false.
        UserSessionManager.startLogin(context, host, accepted, completeOracleVisit, false)
    }
}

/**
 * Adapts a callback that returns Void? to a Unit function by throwing away its result.
 */
internal class VoidCallbackInvoker(private val onDone: () -> Void?) : () -> Unit {
    override fun invoke() = signOut()
    fun signOut() { onDone.invoke() }
}

internal class LoginPrompt(
    private val fragmentManager: FragmentManager,
    private val isFromLaunch: Boolean,
    private val isDeepLinkEvent: Boolean,
    private val hasBiometricPermission: Boolean,
    private val showConfigurableAlert: Boolean,
) : () -> Unit {
    override fun invoke() { showProcessing() }
    fun showProcessing() {
        // The fourth argument is fixed at false, while the fifth carries hasBiometricPermission.
        UserSessionManager.showLoginPrompt(fragmentManager, isFromLaunch, isDeepLinkEvent, false, hasBiometricPermission, showConfigurableAlert)
    }
}

internal class ClearPrefs(private val context: Context) : () -> Unit {
    override fun invoke() = clearPrefs()
    /**
     * Removes only the PRODUCT_GROUPS_FAIL entry.
     */
    fun clearPrefs() { PreferenceStore.deleteData(context, PreferenceStore.PRODUCT_GROUPS_FAIL) }
}

internal class ShowMobileCheck(private val userInfo: BPmeUserInfo) : () -> Unit {
    override fun invoke() = setMobileMissing()
    fun setMobileMissing() {
        val mobileNumber = userInfo.mobileNumber
        // Uses the same null-or-empty test as WriteUserInfo, so a blank number counts as missing.
        UserSessionManager.setMobileMissing(mobileNumber == null || mobileNumber.length == 0)
    }
}

internal class CallbackRunner(private val onDone: () -> Unit) : () -> Unit {
    override fun invoke() = clearCacheAndRead()
    fun clearCacheAndRead() { onDone() }
}

internal class VoidCallbackRunner(private val onDone: () -> Void?) : () -> Unit {
    override fun invoke() = signOut()
    fun signOut() { onDone.invoke() }
}

internal class LoginPromptAlt(
    private val fragmentManager: FragmentManager,
    private val isDeepLinkEvent: Boolean,
    private val isPostLogout: Boolean,
    private val showConfigurableAlert: Boolean,
) : () -> Unit {
    override fun invoke() { otpViaUserInput() }
    fun otpViaUserInput() {
        // Makes the same call as the confirm branch of LoginPromptConfirm, but without showing a
        // dialog first.
        UserSessionManager.showLoginPrompt(fragmentManager, true, isDeepLinkEvent, isPostLogout, false, showConfigurableAlert)
    }
}

internal object DoLogout : () -> Unit {
    override fun invoke() = showLogoutDialog()
    fun showLogoutDialog() { UserSessionManager.doLogout() }
}

internal object ClearCache : () -> Unit {
    override fun invoke() = clearCache()
    fun clearCache() { UserSessionManager.clearCache() }
}

internal object PostLogoutEvents : () -> Unit {
    override fun invoke() {
        removeUser()
    }
    fun removeUser() {
        // Start is posted before success, so listeners see the events in that order.
        UserSessionManager.eventBus.post(LogoutEvent.LOGOUT_START)
        UserSessionManager.eventBus.post(LogoutEvent.LOGOUT_SUCCESS)
    }
}

internal object ClearSessionData : () -> Unit {
    override fun invoke() = clearSessionData()
    fun clearSessionData() { UserSessionManager.clearSession() }
}

internal object UserVerifiedObserver : (UserInfo?) -> Unit {
    override fun invoke(userInfo: UserInfo?) = setMobileNumberInput(userInfo)
    /**
     * The ?. call maps a null userInfo and a null member to the same Optional.empty. postValue
     * lets this run off the main thread, and observers get the latest value later.
     */
    fun setMobileNumberInput(userInfo: UserInfo?) {
        if (UserSession.instance == null) {
            UserSession.instance = UserSession()
        }
        val session = UserSession.instance!!
        val verified = userInfo?.RemoteActionCompatParcelizer
        if (verified == null) {
            session.userLiveData.postValue(Optional.empty())
            return
        }
        session.userLiveData.postValue(Optional.of(verified))
    }
}

internal class LogoutThenCallback(private val onDone: () -> Unit) : () -> Unit {
    override fun invoke() = showTerms()
    fun showTerms() {
        // The first action logs out through doLogout; the second only runs onDone.
        DialogHelper.showAlert(
            { UserSessionManager.doLogout() },
            { onDone() },
        )
    }
}

internal class StartLoginWithoutTerms(
    private val context: Context,
    private val host: LoginHost,
) : () -> Unit {
    override fun invoke() = processInput()
    fun processInput() {
        val userInfo = PreferenceStore.read(context, "user_info", object : TypeToken<BPmeUserInfo>() {}.type) as BPmeUserInfo?
        val accepted = LibCoreApplication.getTerms("Terms and Conditions") &&
            LibCoreApplication.getTerms("Privacy Policy")
        // Same as LoginWithTerms except the fourth argument is always true.
        UserSessionManager.startLogin(context, host, accepted, true, false)
    }
}

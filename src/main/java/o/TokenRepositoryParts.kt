package o

import android.content.Context
import app.LoyaltyStatus
import app.RedeemRepository
import com.bp.mobile.bpme.commonlibrary.api.loyaltyapi.model.getuserdata.response.GetUserDataResponse
import com.bp.mobile.bpme.commonlibrary.api.model.QffVerificationResponse
import com.bp.mobile.bpme.commonlibrary.model.RewardsSectionDowntime
import io.reactivex.Single

/** The Qantas burn flow's questions: the member's link and points, the burn token and its refresh (o/QantasBurnTokenRepository.java). */
interface TokenRepository {
    fun isLinked(): Boolean
    fun isQantas(): Boolean
    fun isBalanceEmpty(): Boolean
    fun getFormattedBalance(): String
    fun getBalanceDetails(): String
    fun fetchVerification(map: Map<String, String>): Single<QffVerificationResponse>
    fun getBurnTokenSuffix(): String?
    fun getRefreshTokenParams(): Map<String, String>
    fun getFlag(): String
    fun isReceiverAvailable(): Boolean
    fun isHolderReady(): Boolean
    fun hasCachedValue(): Boolean
    fun getRemainingPoints(): Int
    fun isRegistered(): Boolean
    fun isSessionEmpty(): Boolean
    fun isAvailable(): Boolean
    fun hasEnoughPoints(): Boolean
    fun isBurnTokenExpired(): Boolean
    fun isBurnTokenMissing(): Boolean
    fun isRefreshDue(): Boolean
    fun clearRefreshing()
    fun getRefreshState(): RefreshState
    fun hasDowntime(): Boolean
    fun getDowntimeSection(): RewardsSectionDowntime
}

/** A repository over the device's stored data; its cached value is the signed-in user's stored profile. */
abstract class BaseRepository(private val context: Context) {
    fun getCachedValue(): String? = PreferenceStore.getString(context, SignInSession.USER_INFO_KEY)
}

/** The sign-in's current access token ("" without a signed-in user). */
object TokenHolder {
    @JvmStatic
    fun getToken(): String = (AppInjector.instance ?: AppInjector().also { AppInjector.instance = it }).dataManager.getSessionToken()

    @JvmStatic
    fun hasToken(): Boolean = getToken().isNotEmpty()
}

/** Holds the member's rewards profile (created on first use). */
class ProfileManager {
    @JvmField
    val profile = RewardsProfile()

    companion object {
        @JvmField
        var instance: ProfileManager? = null
    }
}

/**
 * The member's rewards profile as the Qantas burn flow reads it: the loyalty details of the last user-data answer
 * (LoyaltyStatus), the last Qantas Points answer (RedeemRepository), the rewards section's downtime and the token exchange.
 */
class RewardsProfile {
    private fun details() = LoyaltyStatus.instance.details

    fun isQantas(): Boolean = details()?.earnPreference == GetUserDataResponse.QANTAS_FLAG

    /** Linked: the member's Qantas membership is known. */
    fun isLinked(context: Context): Boolean = !details()?.qantasMembership.isNullOrEmpty()

    /** The member's points, "" before the rewards service answered. */
    fun getBalance(): String = RedeemRepository.last?.points?.toString() ?: ""

    fun getBalanceDetails(): String = RedeemRepository.last?.let {
        "${it.points} points, ${it.pointsPerDollar} a dollar, up to $${it.maxPerTransaction} a transaction"
    } ?: ""

    fun fetchVerification(map: Map<String, String>): Single<QffVerificationResponse> =
        (AppInjector.instance ?: AppInjector().also { AppInjector.instance = it }).dataManager.requestBurnToken(map)

    fun getRemainingPoints(): Int = RedeemRepository.last?.points?.toInt() ?: 0

    /** Registered: enrolled in the rewards programme (its loyalty details are known). */
    fun isRegistered(): Boolean = LoyaltyStatus.isEnrolled()

    fun isEmpty(): Boolean = details() == null

    /** Available: the rewards service answered with the member's points. */
    fun isAvailable(): Boolean = RedeemRepository.last != null

    fun getDowntimeSection(): RewardsSectionDowntime = RewardsSettings().currentConfig()
}

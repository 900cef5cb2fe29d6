package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import com.bp.mobile.bpme.rewardsmanagerlibrary.model.challenge.Challenge
import com.bp.mobile.bpme.rewardsmanagerlibrary.model.challenge.PromoAcknowledgementRequest
import com.bp.mobile.bpme.rewardsmanagerlibrary.model.challenge.StartChallengeRequest
import com.google.gson.annotations.SerializedName
import com.launchdarkly.sdk.android.LDClient
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.GET

// The challenge carousel (o/LifecycleConstants.kt) and its presenter (o/LifecycleListenerHubBooted.kt).

/**
 * The carousel as its presenter and adapter see it: the fragment's own calls, and the presenter's (no challenges,
 * interaction, retry, a restored progress) answered by them.
 */
interface LifecycleListenerRequestContent : BaseView, DataStoreKeys, ChallengeSelectionListener {
    fun showChallenges(challenges: List<Challenge>)
    fun hideChallenges()
    fun showNoInternetDialog(retry: () -> Unit)
    fun setStartButtonEnabled(enabled: Boolean)
    fun showSectionDivider()

    /** No challenge for the member: the carousel hides. */
    fun showNoChallenges() = hideChallenges()

    fun setInteractionEnabled(enabled: Boolean) = setStartButtonEnabled(enabled)

    fun showRetry(retry: () -> Unit) = showNoInternetDialog(retry)

    fun restoreProgress() = showProgress()

    override fun onChallengeSelected(challenge: Challenge) = onChallengeClicked(challenge)
}

/** The carousel's rows report the challenge whose start button was tapped (o/ChallengeAdapter.kt). */
interface ChallengeSelectionListener {
    fun onChallengeSelected(challenge: Challenge)
}

/**
 * Whether a part of the app named by its class is on: a feature flag of that name (the LaunchDarkly stand-in's
 * settings file); on where the flag is absent.
 */
object RandomSampling {
    @JvmStatic
    fun isEnabled(name: String): Boolean = try {
        LDClient.get().boolVariation(name, true)
    } catch (e: Exception) {
        true
    }
}

/** The member's challenges at the loyalty service. */
interface ChallengesApi {
    @GET("challenges")
    fun challenges(): Single<ChallengesResponse>
}

data class ChallengesResponse(@SerializedName("challenges") val challenges: List<Challenge>? = null)

/** The member's challenges, read from the loyalty service (JSON, the sign-in's Bearer token). */
object InboundEventQueueWorker {
    const val BASE_URL = "https://au-api.example/loyalty/xapi/v1/"

    @JvmStatic
    fun observeChallenges(): Observable<List<Challenge>> =
        ServiceFactory.create(ChallengesApi::class.java, BASE_URL, true).challenges()
            .map { it.challenges.orEmpty() }
            .toObservable()
}

/** The context the carousel's calls read the member from. */
object ContextUtils {
    @JvmStatic
    fun fromContext(context: Context): Context = context.applicationContext ?: context
}

/**
 * Starts a challenge: its promo code acknowledged for the member at the loyalty service (o/IdentityResponseObject.kt
 * `promoacknowledgement`); true once the service has it started (now or before).
 */
class ChallengeQueueManager {
    fun validatePromoCode(context: Context, promoCode: String): Single<Boolean> =
        ServiceFactory.create(IdentityResponseObject::class.java, InboundEventQueueWorker.BASE_URL, true)
            .obtain(StartChallengeRequest(PromoAcknowledgementRequest(UserInfo.getSalesforceId(context), promoCode)))
            .map { it.startChallengeResponse?.status in setOf("ACKNOWLEDGED", "ALREADY_ACKNOWLEDGED") }
}

/** A started challenge's progress shown (its texts, the ring, spent and target). */
fun com.bp.mobile.bpme.rewardsmanagerlibrary.ui.widget.ChallengeProgressView.showChallenge(challenge: Challenge) = bind(challenge)

package o

import android.os.Looper
import app.MainActivity
import app.ShadowMainActivity
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.rewardsmanagerlibrary.model.challenge.PromoAcknowledgementRequest
import com.bp.mobile.bpme.rewardsmanagerlibrary.model.challenge.StartChallengeRequest
import org.forgerock.android.auth.FRUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException
import session.HostedLogin
import session.ServerState

/**
 * J51: a challenge's promo code acknowledged at the loyalty service (o/IdentityResponseObject.kt `promoacknowledgement`
 * through the rewards transport, ServiceFactory) for Jane signed in by the app's own code exchange; an unknown code
 * is refused. The challenge carousel itself is not in the build (README "Challenges and promotions").
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, ShadowRatingDialogFragment::class], instrumentedPackages = ["app.", "o."])
class ChallengePromoCodeTest {

    @After
    fun reset() {
        stopKoin()
        FRUser.saveToken(null)
        ServerState.table("challenges.acknowledged").clear()
    }

    @Test
    fun aChallengesPromoCodeIsAppliedAndAnUnknownOneRefused() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var waited = 0
        while (activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container) !is app.LandingFragment && waited++ < 1500) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        HostedLogin.exchange(activity, "jane.citizen@mail.example", "Fuel-up-2024")
        val api = ServiceFactory.create(IdentityResponseObject::class.java, "https://au-api.example/loyalty/xapi/v1/", true)
        fun start(code: String) = api.obtain(StartChallengeRequest(PromoAcknowledgementRequest("0035g00000JaneAAA", code)))

        val started = start("FILLUP5").blockingGet().startChallengeResponse!!
        assertEquals("ACKNOWLEDGED", started.status)
        assertEquals(listOf("FILLUP5"), ServerState.table("challenges.acknowledged")["jane.citizen@mail.example"])
        val refused = runCatching { start("NOSUCHCODE").blockingGet() }.exceptionOrNull()
        assertEquals(404, (refused as HttpException).code())
    }
}

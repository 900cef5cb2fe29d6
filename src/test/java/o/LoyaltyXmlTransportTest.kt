package o

import android.os.Looper
import app.MainActivity
import app.ShadowMainActivity
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.rivendelllibrary.retrofit.model.rivcalls.accessToken.RequestNvGeneral
import org.forgerock.android.auth.FRUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException
import session.HostedLogin

/**
 * The loyalty service's XML calls (AnnotationRoutingConverterFactory: simple-xml for RuntimeMarker calls) at the local
 * server, for Jane signed in by the app's own code exchange: the access token for her card, then her user data with it;
 * an unknown sign-in token gets the token-expired status, and a card that is not hers is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, ShadowRatingDialogFragment::class], instrumentedPackages = ["app.", "o."])
class LoyaltyXmlTransportTest {

    @After
    fun reset() = stopKoin()

    @Test
    fun theCardsTokenReadsTheMembersDataAndAnotherCardIsRefused() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var waited = 0
        while (activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container) !is app.LandingFragment && waited++ < 1500) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        HostedLogin.exchange(activity, "jane.citizen@mail.example", "Fuel-up-2024")
        val signIn = FRUser.getCurrentUser()!!.read.write().value
        val base = "https://au-api.example/loyalty/v1/"

        val nv = ServiceFactory.create(NvApi::class.java, base)
            .getNvcip(RequestNvGeneral.Primary("7053000012345678", "0035g00000JaneAAA", signIn)).blockingFirst()
        assertEquals(0, nv.status)
        // A sign-in token the service does not know: the answer holds its status alone.
        val expired = ServiceFactory.create(NvApi::class.java, base)
            .getNvcip(RequestNvGeneral.Primary("7053000012345678", "0035g00000JaneAAA", "unknown")).blockingFirst()
        assertEquals(32, expired.status)
        val data = ServiceFactory.create(UserDataApi::class.java, base).fetch(CardTokenInfo(nv.accessToken, "7053000012345678")).blockingGet()
        assertEquals("JANE24", data.referralCode)
        assertTrue(data.isBPEarnPreference())

        val refused = runCatching {
            ServiceFactory.create(NvApi::class.java, base).getNvo(RequestNvGeneral.Secondary("7053000099999999", "x", signIn)).blockingFirst()
        }.exceptionOrNull()
        assertEquals(404, (refused as HttpException).code())
    }
}

package o

import android.os.Looper
import app.FeedbackClients
import app.MainActivity
import app.ShadowMainActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.HostedLogin
import session.ServerState

/**
 * The feedback service's client (o/AuthorizedApiClient.java) carries the backends' token, and once the
 * service refuses it, takes a new pair from the token proxy with the sign-in's access token and asks again.
 * The home's rewards refresh after the sign-in begins behind its integrity block (ShadowRatingDialogFragment).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, ShadowRatingDialogFragment::class], instrumentedPackages = ["app.", "o."])
class AuthorizedApiClientTest {

    @Before
    @After
    fun reset() {
        FeedbackClients.receiveService = null
        stopKoin()
    }

    private fun signedIn(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        HostedLogin.exchange(activity, "jane.citizen@mail.example", "Fuel-up-2024")
        return activity
    }

    /** The rating stored for a purchase, as the receipt's rating section looks it up. */
    private fun lookUpRating(activity: MainActivity): Int? {
        var rating: Int? = null
        var error: Throwable? = null
        FeedbackFeatures.get().fetchRating(activity, "jane.citizen@mail.example", "past-07").subscribe({ rating = it }, { error = it })
        val end = System.nanoTime() + 60_000_000_000L
        while (rating == null && error == null && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(null, error)
        return rating
    }

    /** The server's record of a token it issued. */
    @Suppress("UNCHECKED_CAST")
    private fun issued(token: String?) = ServerState.table("auth.tokens")[token] as Map<String, Any?>?

    @Test
    fun theFeedbackLookupTakesTheBackendsTokenFromTheTokenProxy() {
        val activity = signedIn()
        assertEquals(null, TokenStore.get(activity, TokenStore.ACCESS_TOKEN_KEY))

        assertEquals(0, lookUpRating(activity))
        val token = TokenStore.get(activity, TokenStore.ACCESS_TOKEN_KEY)
        val record = issued(token)
        assertNotNull(record)
        assertEquals("imc", record!!["audience"])
        assertEquals("jane.citizen@mail.example", record["email"])
        assertEquals(record["pair"], TokenStore.get(activity, "imc_refresh_token"))
    }

    @Test
    fun aBackendsTokenTheServiceRefusesIsRenewed() {
        val activity = signedIn()
        TokenStore.save(activity, TokenStore.ACCESS_TOKEN_KEY, "revoked-token")

        assertEquals(0, lookUpRating(activity))
        val token = TokenStore.get(activity, TokenStore.ACCESS_TOKEN_KEY)
        assertNotEquals("revoked-token", token)
        assertTrue(issued(token)!!["kind"] == "access")
    }

    @Test
    fun aRefusalAtTheTokenProxyEndsTheLookupWithAnError() {
        val activity = signedIn()
        TokenStore.save(activity, TokenStore.ACCESS_TOKEN_KEY, "revoked-token")
        // The sign-in's session has ended at the server, so the token proxy answers 401 too.
        ServerState.table("auth.tokens").remove(AccessTokenReader.read(activity)!!.accessToken)

        var error: Throwable? = null
        FeedbackFeatures.get().fetchRating(activity, "jane.citizen@mail.example", "past-07").subscribe({}, { error = it })
        val end = System.nanoTime() + 60_000_000_000L
        while (error == null && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals("Error trying to retrieve the feedback.", error?.message)
    }
}

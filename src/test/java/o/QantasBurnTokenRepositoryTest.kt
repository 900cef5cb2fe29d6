/*
 * Signs a user in to the home screen, then checks the burn token repository's answers against two
 * stores. One is the last points value fetched by RedeemRepository, held in its static last field.
 * The other is the token and its expiry, kept in preferences. signIn must run first: it clears
 * last and the user's points row, makes IO work synchronous and builds the activity. The expiry
 * tests write the same preference key through BurnTokenRepositoryImpl and
 * SurveyVerificationApiImpl and read it back.
 */
package o

import android.os.Looper
import app.MainActivity
import app.QantasPoints
import app.RedeemRepository
import app.ShadowMainActivity
import com.bp.mobile.bpme.aus.R
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.forgerock.android.auth.FRUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The Qantas burn flow's token repository (QantasBurnTokenRepository) reads the member's points as the rewards
 * service (the local server) last gave them, and the burn token the web login stored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, ShadowRatingDialogFragment::class], instrumentedPackages = ["app.", "o."])
class QantasBurnTokenRepositoryTest {
    private lateinit var activity: MainActivity

    private fun signIn() {
        // The static cache outlives each test, so it is cleared here and in reset; otherwise an
        // earlier balance would decide isBalanceEmpty.
        RedeemRepository.last = null
        ServerState.table("qantas.points").remove("jane.citizen@mail.example")
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        HostedLogin.online(activity)
        HostedLogin.exchange(activity, "jane.citizen@mail.example", "Fuel-up-2024")
        var waited = 0
        while (activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container) !is DefaultHomeScreenFragment &&
            waited++ < 500) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @After
    fun reset() {
        stopKoin()
        RxJavaPlugins.reset()
        FRUser.saveToken(null)
        RedeemRepository.last = null
    }

    @Test
    fun pointsOfTheMemberAtTheRewardsService() {
        signIn()
        // The fetch fills RedeemRepository.last, which the new repository then reads; 5000 points
        // are formatted as 5,000.
        RedeemRepository(activity).points().blockingGet()
        val repository = QantasBurnTokenRepository(activity)
        assertTrue(repository.isAvailable())
        assertEquals("5,000", repository.getFormattedBalance())
        assertEquals(5000, repository.getRemainingPoints())
        assertTrue(repository.hasEnoughPoints())
        // 500 points are enough, 499 are not.
        RedeemRepository.last = QantasPoints(points = 500)
        assertTrue(repository.hasEnoughPoints())
        RedeemRepository.last = QantasPoints(points = 499)
        assertFalse(repository.hasEnoughPoints())
    }

    @Test
    fun burnTokenStoredByTheWebLogin() {
        signIn()
        val repository = QantasBurnTokenRepository(activity)
        // With no fetch since signIn, last is null and no token is stored, so all three checks
        // start out true.
        assertTrue(repository.isBalanceEmpty())
        assertTrue(repository.isBurnTokenMissing())
        assertTrue(repository.isBurnTokenExpired())
        PreferencesHelper.putString(activity, "qantas_burn_token", "refresh-123")
        // The expiry is passed as a string of milliseconds from now; one day keeps the token
        // valid.
        BurnTokenRepositoryImpl(activity).saveExpiry("86400000")
        assertFalse(repository.isBurnTokenMissing())
        assertFalse(repository.isBurnTokenExpired())
        assertEquals("refresh-123", repository.getRefreshTokenParams()["refresh_token"])
        assertEquals("refresh_token", repository.getRefreshTokenParams()["grant_type"])
        // An expiry one second in the past makes the token expired again, so the check compares
        // against the current time.
        PreferencesHelper.putLong(activity, "qantas_burn_expiry_date", System.currentTimeMillis() - 1000)
        assertTrue(repository.isBurnTokenExpired())
    }

    @Test
    fun aBurnTokenGoodForADayExpiresADayLater() {
        signIn()
        // The login's token lifetime is in milliseconds: 86400000 is one day (24 hours), not 24 days.
        val dayLater = System.currentTimeMillis() + 86_400_000L
        BurnTokenRepositoryImpl(activity).saveExpiry("86400000")
        val stored = PreferenceStore.getLong(activity, "qantas_burn_expiry_date", 0L)
        // A one-minute margin on either side covers the time between reading the clock and saving.
        assertTrue("stored $stored, a day later is $dayLater", stored in dayLater - 60_000L..dayLater + 60_000L)
        // The second writer uses the same key and unit, so it must land in the same window.
        SurveyVerificationApiImpl(activity).saveTokenExpiry("86400000")
        val fromTheWebLogin = PreferenceStore.getLong(activity, "qantas_burn_expiry_date", 0L)
        assertTrue("stored $fromTheWebLogin, a day later is $dayLater", fromTheWebLogin in dayLater - 60_000L..dayLater + 60_000L)
    }
}

package app

import android.os.Looper
import o.EmailUpdateDataSourceImpl
import o.ProductionSchedulerProvider
import o.ShadowLDToastsCache
import o.ShadowRatingDialogFragment
import o.ShadowUpdateRequest
import o.UserProfileApi
import o.UserProfileUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.HostedLogin

/**
 * The other version (app/EmailUpdatePresenter.java): it sends the stored profile's e-mail again as the receipt
 * address; the identity service keeps it as the unverified e-mail. Nothing in the app creates this presenter (README),
 * so the test makes it with the app's own repository (o/EmailUpdateDataSourceImpl.kt) and scheduler provider.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, ShadowRatingDialogFragment::class, ShadowLDToastsCache::class,
    ShadowUpdateRequest::class],
    instrumentedPackages = ["app.", "o.", "com.bp.mobile.bpme.commonlibrary.api.model."])
class ReceiptEmailResendTest {

    private class RecordingView : EmailUpdateView {
        val calls = ArrayList<String>()
        override fun close() { calls.add("close") }
        override fun onEmailUpdated() { calls.add("updated") }
        override fun showLoading(loading: Boolean) { calls.add("loading $loading") }
    }

    @After
    fun reset() {
        ProfileSession.instance = null
        stopKoin()
    }

    private fun submit(activity: MainActivity, view: RecordingView) {
        EmailUpdatePresenter(ProductionSchedulerProvider.get(), view, EmailUpdateDataSourceImpl()).submitEmail(activity)
        var waited = 0
        while (view.calls.size < 3 && waited++ < 500) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theStoredEmailIsSentAgainAndKeptAtTheIdentityService() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        HostedLogin.exchange(activity, "jane.citizen@mail.example", "Fuel-up-2024")
        // The profile as the app stores it once loaded (the sign-in alone stores the names).
        UserProfileUseCase(activity).load(activity).blockingGet()
        val view = RecordingView()
        submit(activity, view)
        assertEquals(listOf("loading true", "loading false", "updated"), view.calls)
        assertEquals("jane.citizen@mail.example", UserProfileApi.getUserInfo(activity).blockingGet().marketingEmail)
    }

    @Test
    fun withoutAStoredEmailNothingIsSentAndTheViewCloses() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val view = RecordingView()
        submit(activity, view)
        assertEquals(listOf("loading true", "loading false", "close"), view.calls)
    }
}

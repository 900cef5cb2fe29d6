package o

import android.app.Dialog
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.MainActivity
import app.ShadowMainActivity
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfoUpdateRequest
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.forgerock.android.auth.FRUser
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import session.HostedLogin

/**
 * A signed-in user's account screen, their profile (names), the rewards tab's "about you" step and their address, saved to the identity service
 * (the local server) and read back. The session is the sign-in's own (the server's login form, then SignInSession);
 * the tests begin behind MainActivity's and the address screen's integrity blocks and the update request's
 * (ShadowMainActivity, ShadowAddressScreen, ShadowUpdateRequest), the home's rewards refresh behind its own (ShadowRatingDialogFragment)
 * and the rewards cards screen behind its own (ShadowLoyaltyCardsFragment).
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMainActivity::class, ShadowAddressScreen::class, ShadowUpdateRequest::class, ShadowRatingDialogFragment::class,
        app.ShadowLoyaltyCardsFragment::class],
    instrumentedPackages = ["app.", "o.", "com.bp.mobile.bpme.commonlibrary.api.model."]
)
class AccountProfileTest {

    private lateinit var activity: MainActivity
    private val http = OkHttpClient.Builder().followRedirects(false).build()

    @Before
    fun signIn() {
        RxJavaPlugins.setComputationSchedulerHandler { TestScheduler() }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        HostedLogin.online(activity)
        HostedLogin.exchange(activity, "sam.driver@mail.example", "Road-trip-77")
    }

    @After
    fun reset() {
        stopKoin()
        RxJavaPlugins.reset()
        FRUser.saveToken(null)
        ServiceLocator.instance?.rewardsManager?.clear()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun shown(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)!!

    private fun open(fragment: Fragment): View {
        activity.showFragment(fragment, true, false)
        idle()
        return shown().requireView()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun View.type(id: Int, text: String) {
        findViewById<EditText>(id).setText(text)
        idle()
    }

    private fun dialogMessage(): String {
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        return dialog.findViewById<TextView>(android.R.id.message).text.toString().also { dialog.dismiss() }
    }

    /** The identity service's record of the signed-in user, as the server keeps it. */
    private fun record(): JSONObject {
        val token = AccessTokenReader.read(activity)!!.accessToken
        val request = Request.Builder().url("https://id.example/services/apexrest/IdPUser/Profile")
            .header("Authorization", "Bearer $token").build()
        return http.newCall(request).execute().use { JSONObject(it.body!!.string()) }
    }

    @Test
    fun theAccountLinkShowsTheSignedInUsersAccount() {
        DeeplinkDestination.ACCOUNT.action(activity, DeeplinkDestination.ACCOUNT.url)
        idle()
        val view = shown().requireView()
        assertTrue(shown() is AccountSetupFragment)
        assertEquals("No payment account added", view.text(R.id.card_number_text_view))
        assertEquals("Your account and rewards", view.text(R.id.status_payment_cards))
        assertEquals("bp rewards", view.text(R.id.loyalty_card_text_view))
        // Past purchases opens the transaction history; the help section offers the chat.
        assertTrue(view.findViewById<View>(R.id.past_purchases_container).isEnabled)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.chat_with_us_section).visibility)

        // No rewards card is linked: its row says so.
        view.findViewById<View>(R.id.loyalty_container).performClick()
        idle()
        assertEquals("You have not linked a rewards card yet.", dialogMessage())

        // "Chat with us" opens the chat with the virtual assistant.
        view.findViewById<View>(R.id.chat_with_us_section).performClick()
        idle()
        assertTrue("chat shown, was ${shown()}", shown() is app.ChatbotScreen)
    }

    @Test
    fun aMembersRewardsCardShowsOnTheAccountAndOpensTheRewardsCards() {
        HostedLogin.exchange(activity, "jane.citizen@mail.example", "Fuel-up-2024")
        ServiceLocator.get().rewardsManager.fetchAccount().blockingGet() // as the home reads it
        DeeplinkDestination.ACCOUNT.action(activity, DeeplinkDestination.ACCOUNT.url)
        idle()
        val view = shown().requireView()
        assertEquals("Linked to your account", view.text(R.id.loyalty_info_text_view))
        // Only the card's last four digits show.
        assertEquals("•••• 5678", view.text(R.id.loyalty_card_number_text_view))
        view.findViewById<View>(R.id.loyalty_container).performClick()
        idle()
        assertTrue("rewards cards shown, was ${shown()}", shown() is app.LoyaltyCardsFragment)
    }

    @Test
    fun aNameAndAnAddressAreSavedAndReadBack() {
        var view = open(AccountOverview.createProfileFragment())
        assertEquals("Sam", view.text(R.id.first_name))
        assertEquals("sam.driver@mail.example", view.text(R.id.email))
        view.type(R.id.first_name, "Samuel")
        view.findViewById<View>(R.id.update_account_settings_button).performClick()
        idle()
        assertEquals(activity.getString(R.string.account_details_update_success), dialogMessage())
        assertEquals("Samuel", record().getString("FirstName"))
        // Read back: the profile opened again shows the saved name.
        assertEquals("Samuel", open(AccountOverview.createProfileFragment()).text(R.id.first_name))

        view = open(UserProfileKeyConstants.newInstance())
        view.type(R.id.house_number_edt, "34 Beach Road")
        view.type(R.id.town_edt, "Bondi")
        view.type(R.id.postcode_edt, "2026")
        view.findViewById<View>(R.id.submit).performClick()
        idle()
        assertFalse(shown() is UserProfileKeyConstants)
        assertEquals("34 Beach Road", record().getString("Street"))
        assertEquals("2026", record().getString("PostalCode"))
        view = open(UserProfileKeyConstants.newInstance())
        assertEquals("34 Beach Road", view.text(R.id.house_number_edt))
        assertEquals("Bondi", view.text(R.id.town_edt))
    }

    @Test
    fun aUserWithoutANameGivesItInTheRewardsTabsAboutYouStep() {
        val user = UserInfo.getUserInfo(activity)!!
        user.firstName = null
        PrefsHelper.saveObject(activity, SignInSession.USER_INFO_KEY, user)
        activity.navigationView.findViewById<View>(R.id.navigation_rewards).performClick()
        idle()
        assertTrue("about you shown, was ${shown()}", shown() is AboutYouFragment)
        val view = shown().requireView()
        view.type(R.id.first_name, "Samuel")
        view.type(R.id.last_name, "Driver")
        view.findViewById<View>(R.id.submit).performClick()
        idle()
        assertEquals("Samuel", record().getString("FirstName"))
        assertFalse(shown() is AboutYouFragment)
    }

    @Test
    fun anEmptyNameIsRefusedAndARefusedSaveKeepsTheRecord() {
        val view = open(AccountOverview.createProfileFragment())
        val update = view.findViewById<View>(R.id.update_account_settings_button)
        view.type(R.id.first_name, "")
        assertEquals(activity.getString(R.string.account_details_first_name_error),
            view.findViewById<TextInputLayout>(R.id.change_name_edit_text_layout).error.toString())
        assertFalse(update.isEnabled)

        // A name the identity service refuses: the save fails and nothing changes.
        view.type(R.id.first_name, "S4m")
        assertTrue(update.isEnabled)
        update.performClick()
        idle()
        assertEquals(activity.getString(R.string.updated_terms_error), dialogMessage())
        assertEquals("Sam", record().getString("FirstName"))

        // A postcode it refuses: the address screen shows why and stays.
        val address = open(UserProfileKeyConstants.newInstance())
        address.type(R.id.postcode_edt, "20")
        address.findViewById<View>(R.id.submit).performClick()
        idle()
        assertEquals("Please enter a valid postcode", dialogMessage())
        assertTrue(shown() is UserProfileKeyConstants)
    }
}

/**
 * Test only: the address screen's onResume begins with an integrity block that needs the hidden runtime, which the app
 * does not have. The test begins behind it: what Fragment.onResume does, then the rest of the screen's onResume.
 */
@Implements(value = UserProfileKeyConstants::class, isInAndroidSdk = false)
class ShadowAddressScreen {
    @RealObject
    lateinit var screen: UserProfileKeyConstants

    @Implementation
    fun onResume() {
        ReflectionHelpers.setField(screen, "mCalled", true)
        (screen.basePresenter as AddressSaveTask.Configuration).onScreenResumed()
    }
}

/** Test only: the update request's first name getter begins with an integrity block; the test reads the name behind it. */
@Implements(value = BPmeUserInfoUpdateRequest::class, isInAndroidSdk = false)
class ShadowUpdateRequest {
    @RealObject
    lateinit var request: BPmeUserInfoUpdateRequest

    @Implementation
    fun getFirstName(): String? = ReflectionHelpers.getField(request, "firstNameValue")
}

package o

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.MainActivity
import app.ShadowMainActivity
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.api.model.FuelCard
import com.bp.mobile.bpme.commonlibrary.ui.custom.CustomLoadingButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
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
import org.robolectric.shadows.ShadowDialog
import session.HostedLogin
import session.ServerState

/**
 * Fuel cards, over the signed-in user's payment methods: the add form (o/AddFuelCardFragment.java, opened as the
 * add-payment chooser opens it, TargetFragment.newInstance) adds a BP Plus card to the wallet at the payments server
 * (the local server), which refuses a card its fleet stopped; the edit (o/EditFuelCardFragment.java, opened as the card
 * screen opens it, EditFuelCardFragment.newInstance) takes the card's activation code, and a code the fleet did not
 * issue is refused. The form's finish runs an integrity block: ShadowAddFuelCardFragment stands in for it. A card
 * added while the user's e-mail is unverified asks for the receipt e-mail (its save's request begins with an integrity
 * block: ShadowUpdateRequest reads the name behind it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, ShadowRatingDialogFragment::class, ShadowLDToastsCache::class, ShadowAddFuelCardFragment::class,
    ShadowUpdateRequest::class],
    instrumentedPackages = ["app.", "o.", "com.bp.mobile.bpme.commonlibrary.api.model."])
class FuelCardsTest {
    private lateinit var activity: MainActivity
    private val jane = "jane.citizen@mail.example"

    @After
    fun reset() {
        // Sam's card and receipt e-mail (the unverified e-mail's test) do not stay for the tests after.
        ServerState.table("payments.wallets").remove("sam.driver@mail.example")
        ServerState.table("profile.records").remove("sam.driver@mail.example")
        EmailCache.instance = null
        stopKoin()
        RxJavaPlugins.reset()
        FRUser.saveToken(null)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(done: () -> Boolean) {
        var waited = 0
        while (!done() && waited++ < 500) {
            idle()
            Thread.sleep(10)
        }
    }

    private fun shown(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)!!

    /** Signed in (Jane, or the account given, whose wallet holds [cards] methods), the payment methods listed. */
    private fun openPaymentMethods(email: String = jane, password: String = "Fuel-up-2024", cards: Int = 3) {
        ServerState.table("payments.wallets").clear()
        ServerState.table("payments.fuelCardTpins").clear()
        CrashReporter.getInstance().clear()
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        HostedLogin.online(activity)
        HostedLogin.exchange(activity, email, password)
        waitFor { shown() is DefaultHomeScreenFragment }
        DeeplinkDestination.PAYMENT_METHODS.action(activity, DeeplinkDestination.PAYMENT_METHODS.url)
        waitFor { shown() is CardEntryScreen } // the link opens the card entry over the list
        (shown() as CardEntryScreen).navigateBack()
        waitFor { shown() is PaymentMethodScreen }
        val list = shown().requireView().findViewById<RecyclerView>(R.id.my_recycler_view)
        waitFor { list.adapter!!.itemCount == cards }
    }

    /** The fuel card's editor (activation code: the card has an expiry). */
    private fun openFuelCardEditor() {
        openPaymentMethods()
        val card = CrashReporter.getInstance().paymentMethods.first { it.paymentAccountData.paymentAccountTypeUri!!.endsWith("FUEL_CARD") }
        PaymentMethodFragment.navigateTo(EditFuelCardFragment.newInstance(FuelCard(card)))
        idle()
        assertTrue(shown() is EditFuelCardFragment)
    }

    private fun enterCodeAndSave(code: String) {
        val view = shown().requireView()
        assertFalse(view.findViewById<TextView>(R.id.save_button).isEnabled)
        view.findViewById<TextInputEditText>(R.id.tpin_edit_text).setText(code)
        assertTrue(view.findViewById<TextView>(R.id.save_button).isEnabled)
        view.findViewById<TextView>(R.id.save_button).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
    }

    private fun field(id: Int) = shown().requireView().findViewById<TextView>(id)

    /** The add form filled in (the card's activation code turned on) and finished. */
    private fun addFuelCard(number: String, email: String = jane, password: String = "Fuel-up-2024", cards: Int = 3) {
        openPaymentMethods(email, password, cards)
        PaymentMethodFragment.navigateTo(TargetFragment.newInstance())
        idle()
        field(R.id.card_number_edit_text).text = number
        field(R.id.expiry_date_edit_text).text = "0829"
        shown().requireView().findViewById<android.widget.CompoundButton>(R.id.tpin_toggle).isChecked = true
        field(R.id.tpin_edit_text).text = "135790"
        field(R.id.nickname_edit_text).text = "Fleet ute"
        assertEquals("08/29", field(R.id.expiry_date_edit_text).text.toString())
        assertTrue(field(R.id.finish_button).isEnabled)
        field(R.id.finish_button).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
    }

    private fun serverCard(lastFour: String) = (ServerState.table("payments.wallets")[jane] as List<*>).map { it as Map<*, *> }
        .firstOrNull { (it["additionalData"] as List<*>).any { d -> (d as Map<*, *>)["value"] == lastFour } }

    @Test
    fun aFuelCardAddedIsInTheWalletAtTheServer() {
        addFuelCard("7006 1234 5678 9012 36")
        assertTrue(dialogMessage().startsWith("Your fuel card is now in your wallet."))
        // Jane's e-mail address is verified: no receipt e-mail is asked for.
        idle()
        assertFalse(shown() is EmailUpdateFragment)
        val card = serverCard("1236")!!
        assertEquals("/payment-account-types/FUEL_CARD", card["paymentAccountTypeUri"])
        assertTrue((card["additionalData"] as List<*>).any { (it as Map<*, *>)["value"] == "Fleet ute" })
        assertEquals("135790", ServerState.table("payments.fuelCardTpins")[card["accountUri"]])
    }

    @Test
    fun aCardAddedWithAnUnverifiedEmailAsksForTheReceiptEmailWhichTheIdentityServiceKeeps() {
        // Sam's e-mail address is not verified; his wallet is empty.
        addFuelCard("7006 1234 5678 9012 36", "sam.driver@mail.example", "Road-trip-77", 0)
        // The payment methods take the form's result and open the receipt e-mail screen (the provisioning flow).
        waitFor { shown() is EmailUpdateFragment }
        assertTrue(shown() is EmailUpdateFragment)
        val screen = shown().requireView()
        val email = screen.findViewById<EditText>(R.id.add_email_edit)
        val confirm = screen.findViewById<CustomLoadingButton>(R.id.add_email_confirm_button)
        assertEquals("Enter the e-mail address that your receipts go to.",
            screen.findViewById<TextView>(R.id.add_email_description).text.toString())

        email.setText("sam.receipts@mail")
        idle()
        assertFalse(confirm.isEnabled)

        email.setText("sam.receipts@mail.example")
        waitFor { confirm.isEnabled }
        confirm.performClick()
        // Saved: the screen closes back to the payment methods.
        waitFor { shown() is PaymentMethodScreen }
        assertTrue(shown() is PaymentMethodScreen)
        val saved = UserProfileApi.getUserInfo(activity).blockingGet()
        assertEquals("sam.receipts@mail.example", saved.marketingEmail)
        assertEquals("sam.receipts@mail.example", saved.newEmail)
    }

    @Test
    fun aCardTheFleetStoppedIsRefusedWithItsMessage() {
        addFuelCard("700655554444333321")
        assertEquals("This fuel card has been stopped. Please contact your Fleet Manager.", dialogMessage())
        assertEquals(null, serverCard("3321"))
    }

    private fun dialogMessage() =
        ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString()

    private fun serverFuelCard() = (ServerState.table("payments.wallets")[jane] as List<*>)
        .map { it as Map<*, *> }.first { it["accountUri"] == "/payment-accounts/jane-bpplus-9001" }

    @Test
    fun theFuelCardsActivationCodeIsSavedAtTheServer() {
        openFuelCardEditor()
        // An incomplete code shows no error and keeps save off; six digits that are not a code are refused below.
        shown().requireView().findViewById<TextInputEditText>(R.id.tpin_edit_text).setText("4829")
        assertFalse(shown().requireView().findViewById<TextView>(R.id.save_button).isEnabled)
        enterCodeAndSave("482913")
        assertEquals("Your fuel card details have been updated.", dialogMessage())
        val data = (serverFuelCard()["additionalData"] as List<*>).map { it as Map<*, *> }.associate { it["key"] to it["value"] }
        assertEquals("true", data["ACTIVATED"])
        assertEquals("08/28", data["EXPIRY_DATE"])
    }

    @Test
    fun enterOnTheActivationCodeSavesItAsTheSaveButtonDoes() {
        openFuelCardEditor()
        val code = shown().requireView().findViewById<TextInputEditText>(R.id.tpin_edit_text)
        code.setText("482913")
        code.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER))
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("Your fuel card details have been updated.", dialogMessage())
    }

    @Test
    fun aCodeTheFleetDidNotIssueIsRefusedWithItsMessage() {
        openFuelCardEditor()
        enterCodeAndSave("123456")
        assertEquals("The activation code is not valid. Please check it with your Fleet Manager.", dialogMessage())
        assertFalse((serverFuelCard()["additionalData"] as List<*>).any { (it as Map<*, *>)["key"] == "ACTIVATED" })
        assertTrue(shown() is EditFuelCardFragment)
        assertEquals(null, shown().requireView().findViewById<TextInputLayout>(R.id.tpin_input_layout).error)
    }
}

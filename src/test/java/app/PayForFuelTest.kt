/*
 * Runs pay-for-fuel flows end to end under Robolectric against the local server's tables
 * (ServerState), with a fresh MainActivity built for each test. standAt prepares a flags file,
 * Jane's sign-in, the location permission and a GPS fix, and payForFuelAt then taps the tab.
 * waitFor drives the flow by idling the main looper until the expected screen or dialog appears,
 * and the tests assert on views and on the server's stored transactions. The server tables,
 * PayForFuelSession, TransactionSession and the flags property are shared across tests and are
 * cleared in reset. Any test that reaches the payment or receipt must register the transaction
 * service's binder before the flow binds it.
 */
package app

import android.Manifest
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.api.model.PayForFuelCache
import com.bp.mobile.bpme.payforfuellibrary.ui.home.PayForFuelFragment
import android.content.ComponentName
import androidx.recyclerview.widget.RecyclerView
import o.DefaultPumpUnlockedFragment
import o.PaymentMethodScreen
import o.ShadowLDToastsCache
import o.DefaultSelectPumpFragment
import o.FuelingDoneFragment
import o.PaymentBinderService
import o.ShadowPumpUnlockPresenter
import o.ShadowPaymentProcessingFragment
import o.PaymentProcessingScreenFragment
import com.bp.mobile.bpme.commonlibrary.ui.custom.CustomRowItem
import o.TransactionSession
import o.Message
import o.ShadowRatingDialogFragment
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import session.HostedLogin
import session.ServerState
import java.io.File

/**
 * Pay for fuel from the bottom navigation's tab, behind MainActivity's integrity blocks (ShadowMainActivity)
 * and the amount screen's (ShadowSelectFuelAmountFragment): the site check at the local server's sites, the free
 * pumps, the amount, then the payment, the unlock, the fuelling's events and its end (a whole purchase).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, ShadowRatingDialogFragment::class, ShadowSelectFuelAmountFragment::class,
    ShadowPumpUnlockPresenter::class, ShadowPaymentProcessingFragment::class, ShadowAppsFlyer::class, ShadowLDToastsCache::class],
    instrumentedPackages = ["app.", "o.", "com.bp.mobile.bpme.commonlibrary.api.model."])
class PayForFuelTest {
    /**
     * JUnit 4 makes a new instance of the class for each test method, so each test gets its own
     * activity, created, started and resumed before the test body runs.
     */
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = main.get()

    /**
     * Tests write to these tables and singletons, for example the busy pumps "other-1"/"other-3"
     * and the decline flag. Without this reset those entries would change the pumps and payments a
     * later test sees.
     */
    @After
    fun reset() {
        stopKoin()
        ServerState.table("payments.transactions").clear()
        ServerState.table("payments.declined").clear()
        PayForFuelCache.clearAssistantCache()
        // Clearing the property keeps one test's flags, such as the site-online check, from
        // carrying into the next test.
        System.clearProperty("launchdarkly.flags.file")
        PayForFuelSession.clear()
        TransactionSession.clear()
        o.CrashReporter.getInstance().clear()
    }

    /**
     * Returns null when the container holds no fragment; callers that use !! rely on a screen
     * being present.
     */
    private fun shown(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)

    /**
     * The message is built when the call is made, so "was ${shown()}" names the screen shown
     * before the wait began, not the one present at timeout.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        // This is a wall-clock limit of 20 seconds, because the network calls to the local server
        // run on other threads while this loop runs.
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // Each pass runs the main thread's posted work, then sleeps 10 ms so background
            // threads can progress. The loop ends as soon as done() holds or the deadline passes.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // done() is checked once more, so a condition that became true just at the deadline still
        // passes.
        assertTrue(what, done())
    }

    /** Jane, signed in, stands at [latitude], [longitude] (the app may use the location) and taps the tab. */
    private fun payForFuelAt(latitude: Double, longitude: Double, flags: String = "{}") {
        // Sign-in, permission and location must be in place before the tap, which starts the site
        // lookup.
        standAt(latitude, longitude, flags)
        activity.navigationView.findViewById<View>(R.id.navigation_pay_for_fuel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun standAt(latitude: Double, longitude: Double, flags: String = "{}") {
        // The flags JSON goes to a temporary file whose path is passed in a system property. The
        // default "{}" sets no flags, and deleteOnExit removes the file when the JVM exits.
        System.setProperty("launchdarkly.flags.file", File.createTempFile("flags", ".json").apply { writeText(flags); deleteOnExit() }.path)
        HostedLogin.signIn(activity, "jane.citizen@mail.example", "Fuel-up-2024")
        // Granting fine location at the application level lets the flow read the position without
        // a permission prompt.
        shadowOf(activity.applicationContext as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(activity.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The fix carries the current time, so it reads as a recent position rather than an old
        // one.
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude; this.longitude = longitude; time = System.currentTimeMillis()
        })
    }

    /**
     * Reads the message text on the current screen; it throws if no screen is shown, so callers
     * check the fragment type first.
     */
    private fun message() = shown()!!.requireView().findViewById<TextView>(R.id.pay_for_fuel_message_text_view).text.toString()

    @Test
    fun aWholeFuelPurchaseFromTheTab() {
        // The platform binds the transaction service; Robolectric is handed the service's own binder.
        shadowOf(activity.application).setComponentNameAndServiceForBindService(ComponentName(activity, PaymentBinderService::class.java),
            Robolectric.setupService(PaymentBinderService::class.java).onBind(Intent()))
        // The test expects the server to match this position to bp Southbank, as the station name
        // asserted below shows.
        payForFuelAt(-37.8263, 144.9612)
        waitFor("pump choice, was ${shown()}") { shown() is DefaultSelectPumpFragment }
        val pumps = shown() as DefaultSelectPumpFragment
        val picker = pumps.requireView().findViewById<NumberPicker>(R.id.number_picker)
        // bp Southbank's pump 2 is in use: only 1 and 3 are offered, after the picker's own first entry.
        assertArrayEquals(arrayOf("Pump", "1", "3"), picker.displayedValues)
        val choose = pumps.requireView().findViewById<View>(R.id.choose_payment_button)
        // The payment button stays disabled until a pump is chosen.
        assertFalse(choose.isEnabled)
        // Setting NumberPicker.value from code does not notify its change listener, so the test
        // calls the fragment's onValueChange itself, from 1 to 3.
        picker.value = 3
        pumps.onValueChange(picker, 1, 3)
        choose.performClick()

        waitFor("amount, was ${shown()}") { shown() is FuelAmountFragment }
        val amount = shown()!!.requireView()
        assertEquals("bp Southbank, pump 3", amount.findViewById<TextView>(R.id.fuel_amount_station_text_view).text.toString())
        assertEquals("$40", amount.findViewById<TextView>(R.id.amount_value_text_view).text.toString())
        amount.findViewById<View>(R.id.review_order_button).performClick()
        // The site is kept as the station of this fuelling (StorePresenter), which the chat reads.
        assertEquals("bp Southbank", StoreCacheProvider.getStoreResponseCache(activity).stationName)

        // Payment with Jane's first card (3-D Secure), then the unlock, the fuelling's events and its end.
        waitFor("payment, was ${shown()}") { (shown() as? PaymentDetailsFragmentImpl)?.basePresenter?.getPaymentAccount() != null }
        // On the payment details screen this button confirms the payment, which starts 3-D Secure
        // and creates the transaction.
        shown()!!.requireView().findViewById<View>(R.id.close_btn).performClick()
        // Either screen is accepted because the unlock may already have finished by the time the
        // screen is checked.
        waitFor("unlocking, was ${shown()}") { shown() is DefaultUnlockingPumpFragment || shown() is DefaultPumpUnlockedFragment }
        waitFor("fuelling done, was ${shown()}") { shown() is FuelingDoneFragment }
        assertEquals("You're good to go!", shown()!!.requireView().findViewById<TextView>(R.id.unlock_pump_number_label).text.toString())
        // The server keys its transactions by id, and TransactionSession holds the id of the one
        // this flow created.
        val transaction = ServerState.table("payments.transactions")[TransactionSession.getTransactionId()] as Map<*, *>
        assertEquals("/payment-accounts/jane-visa-4242", transaction["paymentAccountUri"])
        assertEquals("3", transaction["pumpNumber"])
        assertEquals("COMPLETED", transaction["status"])
        // The server's litres at the pump's price, and the amount they come to.
        assertEquals(40.0 / (transaction["pricePerLitre"] as Number).toDouble(), (transaction["litres"] as Number).toDouble(), 0.001)
        // A tolerance of 0.005 allows up to half a cent of difference on the charged amount.
        assertEquals(40.0, (transaction["amount"] as Number).toDouble(), 0.005)

        // OK: the receipt follows the transaction until the server closes it, then shows the server's litres and amount.
        shown()!!.requireView().findViewById<View>(R.id.start_fueling_ok_button).performClick()
        // The receipt's content becomes visible only after the transaction's details have been
        // read back.
        waitFor("receipt, was ${shown()}") {
            (shown() as? PaymentProcessingScreenFragment)?.view?.findViewById<View>(R.id.transaction_content)?.visibility == View.VISIBLE
        }
        val receipt = shown()!!.requireView()
        // setScale(3) pads to three decimals, so 20.0 becomes "20.000", matching the receipt text.
        // It throws ArithmeticException if the value needs more than three decimals.
        val litres = java.math.BigDecimal.valueOf((transaction["litres"] as Number).toDouble()).setScale(3).toPlainString()
        assertEquals("You paid $40.00 at bp Southbank. $litres L of ${transaction["gradeName"]}.",
            receipt.findViewById<TextView>(R.id.processing_payment_text_view).text.toString())
        assertEquals("$40.00", receipt.findViewById<CustomRowItem>(R.id.transaction_total_row)
            .findViewById<TextView>(R.id.row_subtitle).text.toString())
        // The AppsFlyer shadow records logged event names, so the purchase event shows up in its
        // list.
        assertTrue(ShadowAppsFlyer.events.contains("af_purchase"))

        // Its "Transaction details" row opens this purchase's receipt, found among the account's receipts.
        receipt.findViewById<View>(R.id.transaction_details_row).performClick()
        // The details screen is looked up among all fragments, not the container, and the lookup
        // runs again on each call. Its view is null until the fragment has created it.
        fun details() = activity.supportFragmentManager.fragments.filterIsInstance<o.DefaultReceiptDetailsFragment>().firstOrNull()?.view
        waitFor("receipt details, was ${shown()}") { details()?.findViewById<TextView>(R.id.litres_fuelled)?.text?.isNotEmpty() == true }
        // The details screen rounds to two decimals HALF_UP: "20.000" gives "20.00 L", and 12.345
        // would give "12.35 L".
        assertEquals(java.math.BigDecimal(litres).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString() + " L",
            details()!!.findViewById<TextView>(R.id.litres_fuelled).text.toString())
        assertEquals(transaction["gradeName"], details()!!.findViewById<TextView>(R.id.fuel_type).text.toString())
    }

    @Test
    fun aTransactionTheServerDoesNotKnowEndsInTheReceiptsError() {
        // The receipt reads the transaction through this bound service, so the binder must be
        // registered before the fragment is added.
        shadowOf(activity.application).setComponentNameAndServiceForBindService(ComponentName(activity, PaymentBinderService::class.java),
            Robolectric.setupService(PaymentBinderService::class.java).onBind(Intent()))
        // The receipt (PaymentProcessingFragment.newInstance(), as the fuelling-done screen's OK opens it) follows a
        // transaction the server does not have: it refuses each read (404), and after the service's retries the
        // receipt shows the code's error.
        TransactionSession.setTransactionId("txn-unknown")
        // The receipt is built the way the fuelling-done screen's OK builds it, and it reads
        // TransactionSession's id, set just above.
        val receipt = o.PaymentProcessingFragment.newInstance()
        // commitNow adds the fragment over the whole content at once, bypassing the navigation, so
        // it is attached before the wait begins.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, receipt).commitNow()
        waitFor("receipt error, was ${ShadowDialog.getShownDialogs()}") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("We seem to have a problem with your transaction - please contact support.",
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        // After the failed reads the presenter keeps no transaction.
        assertEquals(null, receipt.basePresenter.getCurrentTransaction())
    }

    @Test
    fun aPaymentRefusedWhenTheFuellingEndsKeepsItsErrorOnScreen() {
        shadowOf(activity.application).setComponentNameAndServiceForBindService(ComponentName(activity, PaymentBinderService::class.java),
            Robolectric.setupService(PaymentBinderService::class.java).onBind(Intent()))
        // Sign-in comes first because the seeded transaction belongs to Jane's e-mail.
        HostedLogin.signIn(activity, "jane.citizen@mail.example", "Fuel-up-2024")
        // Jane's card unlocked the pump; by the fuelling's end its issuer declines it, so the server refuses the payment.
        ServerState.table("payments.transactions")["txn-declined"] = mutableMapOf<String, Any?>("id" to "txn-declined",
            "email" to "jane.citizen@mail.example", "siteId" to "AU-3006-SB", "pumpNumber" to "3", "gradeName" to "Unleaded 91",
            "pricePerLitre" to 2.0, "preAuthAmount" to 40.0, "paymentAccountUri" to "/payment-accounts/jane-visa-4242",
            "accountTypeUri" to "/payment-account-types/CREDIT_CARD", "networkTypeUri" to "/payment-network-types/Visa",
            "polls" to 0, "status" to "COMPLETED", "litres" to 20.0, "fuelAmount" to 40.0, "amount" to 40.0)
        // The decline flag is keyed by the payment account URI, so only payments on this card are
        // refused.
        ServerState.table("payments.declined")["/payment-accounts/jane-visa-4242"] = true
        // Points the receipt at the seeded, completed transaction rather than at one this flow
        // created.
        TransactionSession.setTransactionId("txn-declined")
        val receipt = o.PaymentProcessingFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, receipt).commitNow()
        waitFor("refusal, was ${ShadowDialog.getShownDialogs()}") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(activity.getString(R.string.bp_payment_unable_to_process),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        // The result stays on screen with the error, and Jane can close it.
        assertEquals(View.VISIBLE, receipt.requireView().findViewById<View>(R.id.transaction_content).visibility)
        // The close button is asserted enabled, so the user is not left stuck on a screen showing
        // the refusal.
        assertTrue(receipt.requireView().findViewById<View>(R.id.close_btn).isEnabled)
    }

    @Test
    fun thePayWithRowPicksTheCardThePaymentStepTakes() {
        payForFuelAt(-37.8263, 144.9612)
        waitFor("pump choice, was ${shown()}") { shown() is DefaultSelectPumpFragment }
        val pumps = shown() as DefaultSelectPumpFragment
        val picker = pumps.requireView().findViewById<NumberPicker>(R.id.number_picker)
        // As in the whole purchase, the value is set and the listener callback is called by hand.
        picker.value = 3
        pumps.onValueChange(picker, 1, 3)
        pumps.requireView().findViewById<View>(R.id.choose_payment_button).performClick()
        waitFor("amount, was ${shown()}") { shown() is FuelAmountFragment }

        // "Pay with" opens the payment methods in the flow's mode (radio buttons, Confirm); Jane picks her Mastercard.
        shown()!!.requireView().findViewById<View>(R.id.pay_with_container).performClick()
        waitFor("payment methods, was ${shown()}") { shown() is PaymentMethodScreen }
        val methods = shown()!!.requireView()
        assertEquals(View.VISIBLE, methods.findViewById<View>(R.id.confirm_payment_method_layout).visibility)
        val list = methods.findViewById<RecyclerView>(R.id.my_recycler_view)
        // Waits for at least two rows, so position 1 exists before it is clicked.
        waitFor("cards") { list.adapter!!.itemCount > 1 }
        // A RecyclerView creates no child views until it is measured and laid out; without this,
        // findViewHolderForAdapterPosition returns null. The fixed size is only there so rows get
        // laid out.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // The second row is clicked; the account URI asserted at the end (jane-mc-0069) confirms
        // it is the Mastercard.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.list_row_parent).performClick()
        methods.findViewById<View>(R.id.confirm_payment_method_button).performClick()

        // Confirm returns to the amount screen, which now carries the chosen card.
        waitFor("amount again, was ${shown()}") { shown() is FuelAmountFragment }
        shown()!!.requireView().findViewById<View>(R.id.review_order_button).performClick()
        waitFor("payment, was ${shown()}") { (shown() as? PaymentDetailsFragmentImpl)?.basePresenter?.getPaymentAccount() != null }
        assertEquals("/payment-accounts/jane-mc-0069",
            (shown() as PaymentDetailsFragmentImpl).basePresenter.getPaymentAccount()!!.accountUri)
    }

    @Test
    fun theAssistantsPumpIsChosenFirst() {
        // Only prepares the location and sign-in; the tab is not tapped, so the deep link alone
        // must open the pump choice.
        standAt(-37.8263, 144.9612)
        // "Pay for fuel at pump 3": the Assistant's link, then the main screen back in front.
        Message.Attachment.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("bpme://pay_for_fuel?pumpNumber=3")))
        // Pausing and resuming runs the activity's resume, where the link the intent left is acted
        // on.
        main.pause().resume()
        waitFor("pump choice, was ${shown()}") { shown() is DefaultSelectPumpFragment }
        val pumps = shown()!!.requireView()
        // Pump 3 arrives already selected, so the payment button is enabled without touching the
        // picker.
        assertEquals(3, pumps.findViewById<NumberPicker>(R.id.number_picker).value)
        assertTrue(pumps.findViewById<View>(R.id.choose_payment_button).isEnabled)
    }

    @Test
    fun anOfflineSiteSendsTheUserToPayInStore() {
        // bp Richmond is offline; with the site check's flag the app does not offer its pumps.
        payForFuelAt(-37.8183, 145.0019, """{"enable-site-online-validation": true}""")
        // With the flag on and the site offline, the flow shows the downtime screen instead of the
        // pump choice.
        waitFor("pay in store, was ${shown()}") { shown() is StationDowntimeFragment }
        val texts = shown()!!.requireView()
        assertEquals(activity.getString(R.string.downtime_pay_in_store_text),
            texts.findViewById<TextView>(R.id.downtime_pay_in_store_text_view).text.toString())
    }

    @Test
    fun whenEveryPumpIsInUseNoneIsOffered() {
        // Another driver fuels at pump 1 and pump 3 of bp Southbank (pump 2 is in use already).
        for (pump in listOf("1", "3")) {
            ServerState.table("payments.transactions")["other-$pump"] =
                hashMapOf("siteId" to "AU-3006-SB", "pumpNumber" to pump, "status" to "FUELLING")
        }
        payForFuelAt(-37.8263, 144.9612)
        // The && checks the screen type first, so message() is read only once the pay-for-fuel
        // screen is shown.
        waitFor("no free pump, was ${shown()}") {
            shown() is PayForFuelFragment && message() == activity.getString(R.string.pay_for_fuel_no_pumps)
        }
    }
}

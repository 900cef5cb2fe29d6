/*
 * Calls PaymentApiCalls directly, with no screens, after a real sign-in in @Before, and checks the
 * transaction flow that the local payments server simulates. visa picks one card's account URI out
 * of the wallet read, and unlock starts a pre-authorised fuel transaction for a pump and a fixed
 * amount with that card. The tests then either poll the transaction's events until it closes, or
 * expect the server's conflict error. The transactions table is cleared before each sign-in, so
 * the empty check after a refusal sees only what this test wrote.
 */
package o

import android.os.Looper
import app.MainActivity
import app.ShadowMainActivity
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.mbasslibrary.model.Payload
import com.bp.mobile.bpme.mbasslibrary.model.ResponseError
import com.bp.mobile.bpme.mbasslibrary.model.TransactionStatus
import com.bp.mobile.bpme.mbasslibrary.model.transactions.FuelAccessDetail
import com.bp.mobile.bpme.mbasslibrary.model.transactions.MobileFuelTransactionRequest
import com.bp.mobile.bpme.mbasslibrary.model.transactions.SelectedPaymentInstruments
import com.bp.mobile.bpme.mbasslibrary.model.transactions.TenderType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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
 * The payments calls (o/PaymentApiCalls.kt over o/PaymentServices.kt) at the payments backend, the local server, for
 * Jane signed in by the app's own sign-in: a fuel transaction from the unlock to its end, with the litres and amount
 * the server computes from the grade's price, and a pump in use refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, ShadowRatingDialogFragment::class], instrumentedPackages = ["app.", "o."])
class PaymentApiCallsTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Before
    fun signIn() {
        ServerState.table("payments.transactions").clear()
        // Waits up to 1500 rounds of 20 ms for the landing screen; the loop ends either way, and
        // nothing fails here if the screen never appears.
        var waited = 0
        while (activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container) !is app.LandingFragment && waited++ < 1500) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        HostedLogin.signIn(activity, "jane.citizen@mail.example", "Fuel-up-2024")
    }

    @After
    fun reset() {
        stopKoin()
    }

    private fun visa(): String {
        // The cast throws if the read comes back as anything other than the instrument list.
        val wallet = (PaymentApiCalls.readAll().blockingGet() as Payload.PaymentInstruments).response
        // Throws if no instrument has LAST_FOUR 4242, or if an instrument has no additionalData.
        return wallet.first { it.additionalData!!.any { d -> d.key == "LAST_FOUR" && d.value == "4242" } }.accountUri
    }

    /**
     * The result is cast by each test, because success and refusal come back as different types.
     */
    private fun unlock(pump: String, amount: Double) = PaymentApiCalls.mobileFuelTransaction(MobileFuelTransactionRequest(
        listOf(SelectedPaymentInstruments(visa(), TenderType("/payment-account-types/CREDIT_CARD", "/payment-network-types/Visa"),
            listOf(), listOf())),
        "PRE_AUTH",
        FuelAccessDetail(fixedAmount = amount, pumpNumber = pump, acceptanceLocationExternalId = "AU-3006-SB")
    )).blockingGet()

    @Test
    fun aTransactionMovesThroughItsEventsAndEndsWithTheLitresTheAmountBought() {
        val started = unlock("1", 40.0) as Payload.MobileFuelTransaction
        val id = started.response.paydiantReferenceId

        // Three polls of the same transaction, in order, each taking the first value emitted.
        val polls = (1..3).map { (PaymentApiCalls.rtmd(id).blockingFirst() as Payload.GetTransactionEvents).response.retrieveMobileTransactionMetadataRequest!! }

        // The server adds events between polls: 1, then 2, then 4.
        assertEquals(listOf(1, 2, 4), polls.map { it.externalEvents!!.size })
        assertEquals(TransactionStatus.OPEN, polls[1].transactionStatus)
        val end = polls[2]
        assertEquals(TransactionStatus.CLOSED, end.transactionStatus)
        // associate keeps the last value when a key repeats.
        val data = end.externalEvents!!.first { it.externalEventType.name == "FUEL_END" }.additionalData.associate { it.key to it.value }
        val litres = data["FUEL_UNITS_PUMPED"]!!.toDouble()
        val price = data["FUEL_UNIT_PRICE"]!!.toDouble()
        assertEquals(1.899, price, 0.0)
        // For example, 40.0 / 1.899 is about 21.064 litres, checked to within 0.001.
        assertEquals(40.0 / 1.899, litres, 0.001)
        // 21.064 × 1.899 comes back to about 40.0; the 0.005 tolerance absorbs rounding of the
        // stored values.
        assertEquals(litres * price, data["FUEL_AMOUNT"]!!.toDouble(), 0.005)
        assertEquals(data["FUEL_AMOUNT"]!!.toDouble(), end.transactionDetail.transactionAmountSummary.totalAmountPaid, 0.0)
    }

    @Test
    fun aPumpInUseIsRefused() {
        // The cast throws unless the server refused with an HTTP error.
        val refused = unlock("2", 40.0) as ResponseError.HttpError

        assertEquals(409, refused.code)
        assertEquals("PUMP_IN_USE", refused.errorResponse!!.errors!!.single().code)
        // The refusal leaves no transaction recorded at the server.
        assertTrue(ServerState.table("payments.transactions").isEmpty())
    }
}

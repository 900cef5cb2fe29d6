package o

import session.waitFor
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.GridLayout
import android.widget.TextView
import app.MainActivity
import app.ShadowMainActivity
import app.StampCardFragment
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.deeplink.DeepLinkForwardingActivity
import com.google.android.material.switchmaterial.SwitchMaterial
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
import java.io.File

/**
 * The stamp_card link (flag enable-coffee-stampcard) opens the member's coffee stamp card: the cups the local
 * server counts from the account's purchases; a card with a free drink (four stamps or more) "redeem my next free drink"
 * redeems one at the server; a card without one is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, ShadowRatingDialogFragment::class], instrumentedPackages = ["app.", "o."])
class StampCardTest {

    @After
    fun reset() {
        System.clearProperty("launchdarkly.flags.file")
        stopKoin()
        FRUser.saveToken(null)
        RewardsStore.save(null)
        ServerState.table("stampCard.redeemed").clear()
        ServerState.table("stampCard.redeemNext").clear()
        Message.Attachment.Screen.values().forEach { Message.Attachment.clearPending(it) }
    }

    private fun stampCardOf(email: String, password: String): View {
        val flags = File.createTempFile("flags", ".json").apply { writeText("{\"enable-coffee-stampcard\": true}") }
        System.setProperty("launchdarkly.flags.file", flags.path)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = main.get()
        fun shown() = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)
        waitFor("landing") { shown() is app.LandingFragment }
        HostedLogin.exchange(activity, email, password)
        HostedLogin.online(activity)
        Robolectric.buildActivity(DeepLinkForwardingActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("bpme://stamp_card"))).create()
        main.pause().resume()
        waitFor("stamp card, was ${shown()}") { shown() is StampCardFragment }
        val view = shown()!!.requireView()
        waitFor("card shown") { view.findViewById<View>(R.id.layout_digital_stamp_card_screen).visibility == View.VISIBLE }
        return view
    }

    private fun cups(view: View): Int {
        val holder = view.findViewById<GridLayout>(R.id.layout_cup_holder)
        return (0 until holder.childCount).count {
            holder.getChildAt(it).findViewById<View>(R.id.iv_coffee_cup)?.visibility == View.VISIBLE
        }
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun aCardWithAFreeDrinkRedeemsTheNextFreeDrinkAtTheServer() {
        val card = stampCardOf("jane.citizen@mail.example", "Fuel-up-2024")
        // 9 coffees on Jane's own receipts (not the 2 on a receipt that is not hers), one drink redeemed before:
        // 5 stamps, shown as one cup on a new card and a free drink.
        assertEquals(1, cups(card))
        assertEquals("1", text(card, R.id.tv_redeemed_free_drinks))
        assertEquals("1 free drink available!", text(card, R.id.tv_available_free_drink))
        val toggle = card.findViewById<SwitchMaterial>(R.id.btn_toggle_redeem_next_free_drink)
        toggle.performClick()
        waitFor("redeemed") { text(card, R.id.tv_redeemed_free_drinks) == "2" }
        assertEquals(1, cups(card))
        assertTrue(toggle.isChecked)
        assertEquals(1, ServerState.table("stampCard.redeemed")["jane.citizen@mail.example"])
    }

    @Test
    fun aCardThatIsNotFullIsRefused() {
        val card = stampCardOf("sam.driver@mail.example", "Road-trip-77")
        assertEquals(0, cups(card))
        val toggle = card.findViewById<SwitchMaterial>(R.id.btn_toggle_redeem_next_free_drink)
        toggle.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(toggle.isChecked)
        assertTrue(ServerState.table("stampCard.redeemed").isEmpty())
    }
}

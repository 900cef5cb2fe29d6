package app

import android.content.Context
import com.bp.mobile.bpme.aus.R
import core.DeepLinkHandler

/**
 * The deep link the app was opened with (its value as AppsFlyer resolved it, kept by
 * DeepLinkHandler), until a screen that can show it takes it. The main activity registers one
 * handler per destination; the handlers run when the activity resumes while a deep link is
 * pending, and consume it once shown.
 */
object PendingDeepLinks {

    enum class Destination(val deepLinkRes: Int) {
        PRE_ORDER(R.string.deep_link_pre_order),
        STAMP_CARD(R.string.deep_link_stamp_card),
        BPRU_ENROLMENT(R.string.deep_link_bpru_enrolment),
        TRANSACTION_HISTORY(R.string.deep_link_transaction_history)
    }

    class Handler(val destination: Destination, val action: () -> Unit)

    private val handlers = mutableListOf<Handler>()

    /** The destination of the pending deep link, as last resolved by [handlePending]. */
    private var pendingDestination: Destination? = null

    /** Drops the handlers registered so far (those of an activity that is gone). */
    @JvmStatic
    fun clear() {
        handlers.clear()
    }

    @JvmStatic
    fun register(vararg handler: Handler) {
        handlers.addAll(handler)
    }

    /** Clears the pending deep link if it leads to [destination]. */
    @JvmStatic
    fun consume(destination: Destination) {
        if (pendingDestination == destination) {
            pendingDestination = null
            DeepLinkHandler.handle(null, null)
        }
    }

    /** The string resource of the pending deep link, or null when none is pending. */
    @JvmStatic
    fun pending(): Int? = pendingDestination?.deepLinkRes

    /** Runs the handlers registered for the pending deep link's destination. */
    @JvmStatic
    fun handlePending(context: Context) {
        val link = DeepLinkHandler.value
        pendingDestination = Destination.values().firstOrNull { context.getString(it.deepLinkRes) == link }
        val destination = pendingDestination ?: return
        for (handler in handlers.filter { it.destination == destination }) {
            handler.action()
        }
    }
}

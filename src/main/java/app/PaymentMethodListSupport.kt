package app

import android.view.View
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.api.model.UnsupportedPaymentMethod
import com.bp.mobile.bpme.commonlibrary.api.model.UnsupportedPaymentStatus
import o.DismissAction

/**
 * What app/CardListAdapter.java (the payment-methods list's rows, o/PaymentMethodFragment.java; the pay flow's picker
 * when the list is opened from it) calls and the tree does not hold, written from its calls.
 */

/** What a row of the list tells its screen (o/PaymentMethodsListener.java maps these onto the screen's calls). */
interface CardListListener {
    /** A card that can be edited was tapped: its position, whether it is a fuel card, whether it is not the default. */
    fun onCardChanged(position: Int, isFuelCard: Boolean, notDefault: Boolean)

    /** Picking (the list opened from the pay flow): [card] at [position] picked in place of [previousPosition]. */
    fun onSelectionChanged(card: DismissAction?, position: Int, previousPosition: Int)

    /** The row's remove action (behind the swiped row). */
    fun onRemoveRequested(card: DismissAction, isSwipeDelete: Boolean)

    /** A PayPal or iDEAL method that is not the default was tapped: it may be made the default. */
    fun onCardDefaultSet(card: DismissAction, position: Int)
}

/** The remove action behind a row. */
class DeleteClickListener(private val holder: CardListAdapter.CardViewHolder, private val card: DismissAction) : View.OnClickListener {
    override fun onClick(v: View?) = holder.onRemoveClicked(card)
}

/** A row tapped, with what its bind found out about the card. */
class CardClickListener(
    private val holder: CardListAdapter.CardViewHolder,
    private val unavailable: Boolean,
    private val invalid: Boolean,
    private val needsUpdate: Boolean,
    private val position: Int,
    private val canSetDefault: Boolean,
    private val card: DismissAction
) : View.OnClickListener {
    override fun onClick(v: View?) = holder.onCardClicked(unavailable, invalid, needsUpdate, position, canSetDefault, card)
}

/** The lazily created holder the list's rows read (ProfileHolder.instance): the methods' rules and the update setting. */
class ProfileHolder {
    @JvmField
    val messageSerializer = MessageSerializer()

    @JvmField
    val featureFlags = CardUpdateSetting()

    companion object {
        @JvmField
        var instance: ProfileHolder? = null
    }
}

/** Whether a method can pay, and whether a card's details are complete. */
class MessageSerializer {
    /**
     * The method of network [networkType] (the part after '#' of its network URI) against the unsupported methods
     * (flag `unsupported-payment-methods`): one listed as global is unavailable everywhere, one listed for the site
     * [siteId] (the pay flow's site; empty on the wallet's own list) unavailable there.
     */
    fun getUnsupportedStatus(networkType: String, siteId: String, unsupported: List<UnsupportedPaymentMethod>?): UnsupportedPaymentStatus {
        val entry = unsupported.orEmpty().filter { it.unsupportedPaymentMethodType.equals(networkType, ignoreCase = true) }
        return when {
            entry.any { it.global == true } -> UnsupportedPaymentStatus.UNAVAILABLE_GLOBALLY
            siteId.isNotEmpty() && entry.any { siteId in it.siteIDs.orEmpty() } -> UnsupportedPaymentStatus.UNAVAILABLE_LOCALLY
            else -> UnsupportedPaymentStatus.AVAILABLE
        }
    }

    /** A card whose billing postcode the wallet holds (the card billing edit sets it). */
    fun isCardEligible(card: DismissAction): Boolean = !card.postalCode.isNullOrEmpty()
}

/** The setting that marks cards without billing details "Updates required" (off). */
class CardUpdateSetting {
    @JvmField
    var enabled = false

    fun isEnabled() = enabled
}

/** A payment network's card art (the part after the URI's last '/' or '#'). */
object CardImageMapper {
    @JvmStatic
    fun cardImageResource(cardType: String?): Int = when (cardType.orEmpty().substringAfterLast('#').substringAfterLast('/').lowercase()) {
        "visa" -> R.drawable.ic_card_visa
        "mastercard" -> R.drawable.ic_card_mastercard
        "amex", "americanexpress" -> R.drawable.ic_card_amex
        "paypal" -> R.drawable.ic_card_paypal
        else -> R.drawable.ic_credit_card_grey
    }
}

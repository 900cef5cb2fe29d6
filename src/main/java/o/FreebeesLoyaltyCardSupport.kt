package o

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/*
 * The wallet rewards card screen (o/FreebeesLoyaltyCardFragment.java, another version's screen; nothing in the tree
 * opens it), its presenter, interactor, list and listeners, written from its calls.
 */

/** One wallet rewards card: its stored URI (PreferenceStore.LOYALTY_CARD_URI), the linked marker. */
class LoyaltyCard {
    var cardUri: String = ""
}

/** The card list's removal request. */
interface LoyaltyCardListener {
    fun requestCardRemoval(card: LoyaltyCard)
}

interface LoyaltyCardPresenter : BasePresenter {
    fun prepareCard(card: LoyaltyCard)
    fun loadCardDetails(card: LoyaltyCard)
    fun showCards(view: View, cards: List<LoyaltyCard>)
    fun start()
    fun addCard()
    fun removeCard(card: LoyaltyCard)
    fun addToGooglePass()
}

/** The member's rewards card as the wallet card shows it. */
class LoyaltyCardInfo {
    var cardNumber: String = ""
}

/** The wallet card's art (placeholder art of the rewards hub). */
class LoyaltyBranding {
    val cardIconRes: Int get() = R.drawable.ic_bpme_flat_logo
    val cardLogoRes: Int get() = R.drawable.ic_logo_bp_me_rewards_horizontal
}

/** The current activity's app bar and error dialog. */
class LoyaltyScreenHelper {
    fun setUpToolbar(title: String, iconResId: Int, backgroundResId: Int) =
        ScreenRegistry.Toolbar().setTitle(title, iconResId, backgroundResId)

    fun showErrorDialog(title: String, message: String) {
        val activity = NavigationTarget.activity() ?: return
        AlertDialog.Builder(activity).setTitle(title).setMessage(message)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }.show()
    }
}

/** The wallet card's calls: the member's card, its removal, its Google Wallet pass. */
class LoyaltyCardInteractor {
    private val repository = app.LoyaltyCardsRepository()

    fun cardNumber(): Single<String> = repository.rewardCard()

    fun removeCard(context: Context, card: String): Single<Boolean> = repository.removeCard(context, card)

    fun googlePass(context: Context, card: String) = UserInfo.getUserInfo(context).let { user ->
        ServiceFactory.create(GooglePassApi::class.java, DefaultBarcodePresenter.GOOGLE_PASS_BASE, true)
            .loyaltyCard(DefaultBarcodePresenter.GOOGLE_PASS_REGION, card,
                listOfNotNull(user?.firstName, user?.lastName).joinToString(" "))
    }
}

/**
 * The wallet card's presenter: the stored card URI marks a linked card (the single card, else the list); the
 * member's card number is read from the rewards service; removal asks the rewards service to remove it (removed: the
 * URI is forgotten and the card leaves the list, refused: the error dialog).
 */
class LoyaltyCardPresenterImpl(
    private val context: Context,
    private val cardView: LoyaltyCardView,
    private val interactor: LoyaltyCardInteractor,
    private val session: UserSession
) : BasePresenterImpl<LoyaltyCardView>(), LoyaltyCardPresenter {

    private fun services(): AppServices {
        if (AppServices.instance == null) AppServices.instance = AppServices()
        return AppServices.instance!!
    }

    /** The card joins the cache; no stored URI is kept as an empty one (the screen reads it as a string). */
    override fun prepareCard(card: LoyaltyCard) {
        CardCache.getInstance().cards = mutableListOf(card)
        if (PreferenceStore.getString(context, PreferenceStore.LOYALTY_CARD_URI) == null) {
            PreferenceStore.putString(context, PreferenceStore.LOYALTY_CARD_URI, "")
        }
    }

    override fun loadCardDetails(card: LoyaltyCard) {
        if (session.getUserId().isEmpty()) return
        subscription.add(interactor.cardNumber()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ number ->
                services().cardInfo.cardNumber = number
                cardView.refreshCards()
            }, { cardView.showError(context) }))
    }

    override fun showCards(view: View, cards: List<LoyaltyCard>) {
        if (PreferenceStore.getString(context, PreferenceStore.LOYALTY_CARD_URI).isNullOrEmpty()) {
            cardView.setUpCardList(view)
        } else {
            cardView.showLinkedCard(view, cards)
        }
    }

    override fun start() = cardView.setUpToolbar()

    override fun addCard() = cardView.navigateToAddCard()

    override fun removeCard(card: LoyaltyCard) {
        val number = services().cardInfo.cardNumber
        if (number.isEmpty()) {
            cardView.showError(context)
            return
        }
        cardView.showProgress()
        subscription.add(interactor.removeCard(context, number)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ removed ->
                cardView.hideProgress()
                if (removed) {
                    PreferenceStore.putString(context, PreferenceStore.LOYALTY_CARD_URI, "")
                    CardCache.getInstance().cards?.removeAll { it.cardUri == card.cardUri }
                    services().cardInfo.cardNumber = ""
                    cardView.onCardRemoved(card)
                } else {
                    cardView.showError(context)
                }
            }, {
                cardView.hideProgress()
                cardView.showError(context)
            }))
    }

    override fun addToGooglePass() {
        val number = services().cardInfo.cardNumber
        if (number.isEmpty()) {
            cardView.showError(context)
            return
        }
        cardView.showProgress()
        subscription.add(interactor.googlePass(context, number)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ pass ->
                cardView.hideProgress()
                cardView.openGooglePass(pass)
            }, {
                cardView.hideProgress()
                cardView.showError(context)
            }))
    }
}

/** The wallet cards' rows (the rewards cards' row layout): each card's number, a long press asks its removal. */
class LoyaltyCardAdapter(
    private val context: Activity?,
    @JvmField val cards: MutableList<LoyaltyCard>,
    private val listener: LoyaltyCardListener
) : RecyclerView.Adapter<LoyaltyCardAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_loyalty_card, parent, false) as TextView)

    override fun getItemCount() = cards.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val card = cards[position]
        if (AppServices.instance == null) AppServices.instance = AppServices()
        holder.text.text = AppServices.instance!!.cardInfo.cardNumber
        holder.text.setOnLongClickListener { listener.requestCardRemoval(card); true }
    }
}

/** The card list's item animator. */
class CardItemAnimator : DefaultItemAnimator()

/** The linked card's Google Wallet button: the presenter asks for the card's pass. */
class GooglePayClickListener(private val fragment: FreebeesLoyaltyCardFragment) : View.OnClickListener {
    override fun onClick(v: View?) = (fragment.basePresenter as LoyaltyCardPresenter).addToGooglePass()
}

/** The linked card's unlink button (another class than o/UnlinkCardClickListener.java): asks each card's removal. */
class WalletUnlinkClickListener(
    private val fragment: FreebeesLoyaltyCardFragment,
    private val cards: List<LoyaltyCard>
) : View.OnClickListener {
    override fun onClick(v: View?) = cards.toList().forEach { fragment.requestCardRemoval(it) }
}

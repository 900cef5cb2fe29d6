package app

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import o.ActivityHolder
import o.LongVariant
import o.MarketingOffer
import o.MarketingOffersRequest
import o.ServiceFactory
import retrofit2.HttpException

/** One offer of the offers list; [state] 1: activated. */
class Offer(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val description: String,
    @JvmField val validFor: String,
    @JvmField val endDate: String,
    @JvmField val terms: String,
    @JvmField val imageUrl: String,
    @JvmField var state: Int = 0
)

/** An offer as its details screen shows it; [termsUrl] holds the offer's terms (HTML). */
class OfferDetails(
    val id: String,
    val title: String,
    val validFor: String,
    val description: String,
    val termsUrl: String,
    val imageUrl: String,
    val state: Int
) : Serializable {
    fun isActive(): Boolean = state == 1
}

/** What a user does with an offer from the list or its details: open it. */
enum class OfferAction { OPEN }

/** The offers list as its presenter drives it. */
interface OffersView : BaseView {
    fun showOffers(offers: List<Offer>)
    fun openOfferDetails(details: OfferDetails)
    fun showErrorCode(code: String)
    fun onOfferActivated(offerId: String)
    fun addOffer(offer: Offer)
    fun onContentLoaded(content: OffersContent)
    fun onAccountDataLoaded(accountData: AccountData)
    fun onTilesLoaded(tiles: TilesData)
}

/** The list's rows report taps. */
interface OfferActionListener {
    fun onOfferClicked(offer: Offer)
    fun onOfferAction(offerId: String, action: OfferAction)
}

/** An open offer's screen, told when its offer changed. */
interface OfferUpdateListener {
    fun onOfferUpdated()
}

/** The offers list's content: the offers shown and the account's card they were read for. */
class OffersContent(val offers: List<Offer>, val cardNumber: String?)

/** The member's account the offers are read for. */
class AccountData(val cardNumber: String?)

/** The CMS tiles shown above the offers (the tiles layout's screen). */
class TilesData(val screenName: String)

/** Which loyalty-service answers the offers list reports to the user. */
object ErrorCodes {
    /** Every failure but a lost session (401: the sign-in's own flow takes it) shows the list's dialog. */
    @JvmStatic
    fun shouldShowDialog(code: Int): Boolean = code != 401
}

/** The offers list's rows over its fragment's offers. */
abstract class BaseOffersAdapter(protected val fragment: BaseOffersFragment<*, *>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var loaded: OffersContent? = null

    open fun setContent(content: OffersContent) {
        loaded = content
    }

    /** Reads the offers again from the content last set. */
    open fun reload() {
        loaded?.let { fragment.compositions = it.offers.toMutableList() }
    }

    override fun getItemCount(): Int = fragment.compositions.size
}

/** One row a offer: title and validity; a tap opens its details. */
class OffersAdapter(fragment: OffersFragment) : BaseOffersAdapter(fragment) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_offer, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val offer = fragment.compositions[position]
        holder.itemView.findViewById<TextView>(R.id.offer_title).text = offer.title
        holder.itemView.findViewById<TextView>(R.id.offer_valid_for).text = offer.validFor
        holder.itemView.setOnClickListener { (fragment as OfferActionListener).onOfferClicked(offer) }
    }
}

/**
 * The offers list's presenter: the member's marketing offers from the loyalty service (XML `getMarketingOffers`,
 * [LongVariant], with the stored loyalty token and the member's card from the rewards service); a refused answer
 * reports its HTTP code.
 */
open class OffersPresenter(private var view: OffersView?) : BasePresenter {
    private val subscription = CompositeDisposable()
    private var accountData: AccountData? = null
    private var offers: List<Offer> = emptyList()
    private var tiles: TilesData? = null

    override fun initView(view: BaseView) {
        this.view = view as OffersView
    }

    override fun destroy() {
        subscription.clear()
        view = null
    }

    override fun registerAppScreenViewedEvent(context: Context) {
    }

    private fun context(): Context? = ActivityHolder.instance?.activityRef?.get()

    open fun loadOffers() {
        val context = context() ?: return
        if (o.ServiceLocator.instance == null) o.ServiceLocator.instance = o.ServiceLocator()
        val rewards = o.ServiceLocator.instance!!.rewardsManager
        if (o.AppServices.INSTANCE == null) o.AppServices.INSTANCE = o.AppServices()
        val token = o.AppServices.INSTANCE!!.mediaSessionState.getMediaTitle()
        subscription.add(rewards.fetchAccount()
            .flatMap { account ->
                val card = account.cardNumber?.takeIf { it.isNotEmpty() } ?: rewards.cardNumber(context)
                if (card == null) Single.just(OffersContent(emptyList(), null))
                else ServiceFactory.create(LongVariant::class.java, "https://au-api.example/loyalty/v1/", true)
                    .getMarketingOffers(MarketingOffersRequest(token, card))
                    .map { answer -> OffersContent(answer.marketingOfferList.orEmpty().map { it.toOffer() }, card) }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ content ->
                val v = view ?: return@subscribe
                v.onContentLoaded(content)
                v.onAccountDataLoaded(AccountData(content.cardNumber))
                v.showOffers(offers)
            }, { error ->
                view?.showErrorCode(((error as? HttpException)?.code() ?: 0).toString())
            }))
    }

    /** The tiles above the offers: the CMS screen of the rewards hub's offers. */
    open fun loadTiles() {
        view?.onTilesLoaded(TilesData("rewards_offers"))
    }

    open fun hasChanges(content: OffersContent): Boolean = content.offers.map { it.id } != offers.map { it.id }

    open fun setAccountData(accountData: AccountData) {
        this.accountData = accountData
    }

    open fun setOffers(offers: List<Offer>) {
        this.offers = offers
    }

    open fun setTiles(tiles: TilesData) {
        this.tiles = tiles
    }

    open fun selectOffer(offer: Offer) {
        view?.openOfferDetails(OfferDetails(offer.id, offer.title, offer.validFor, offer.description, offer.terms,
            offer.imageUrl, offer.state))
    }

    open fun performOfferAction(offerId: String, action: OfferAction) {
        when (action) {
            OfferAction.OPEN -> offers.firstOrNull { it.id == offerId }?.let { selectOffer(it) }
        }
    }
}

private fun MarketingOffer.toOffer() = Offer(id.orEmpty(), title.orEmpty(), description.orEmpty(), validFor.orEmpty(),
    endDate.orEmpty(), terms.orEmpty(), imageUrl.orEmpty())

/** The main screen's navigation (the current BaseNavigationActivity's), created on first use through [instance]. */
class NavigationManager {
    @JvmField
    val navigator = Navigator()

    /** The fuel card activation check's app bar (app/AddFuelCardFragment.kt) and its way back out of the flow. */
    @JvmField
    val helper = ToolbarMessageHelper()

    @JvmField
    val profileStore = o.FlowNavigator()

    class Navigator {
        private fun host(): BaseNavigationActivity? = ActivityHolder.instance?.activityRef?.get() as? BaseNavigationActivity

        fun showFragment(fragment: Fragment, addToBackStack: Boolean, replace: Boolean, transition: TransitionType) {
            host()?.showFragment(fragment, addToBackStack, replace, transition)
        }

        fun setupToolbar(title: String, navigationIcon: Int, background: Int) {
            host()?.setupToolbar(title, navigationIcon, background)
        }
    }

    companion object {
        @JvmField
        var instance: NavigationManager? = null
    }
}

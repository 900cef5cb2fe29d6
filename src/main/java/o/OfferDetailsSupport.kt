package o

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.text.style.URLSpan
import app.OfferDetailsListener
import app.OfferUpdateListener
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import com.bumptech.glide.Glide

/** An offer's details screen as its presenter drives it. */
interface OfferDetailsView : BaseView {
    fun bind(popUpMessageInfo: OfferDetails?)
    fun showImage(imageUrl: String)
    fun showTermsLink()
    fun hideTerms()

    // The details screen with an activation button (o/BaseOfferDetailsFragment.java) shows an [Offer] through
    // these; the screen above shows [OfferDetails] and has no app bar or button of its own to set.
    fun setupToolbar() {}
    fun showOfferDetails(offer: Offer) {}
    fun showOfferImage(merchantLogoUrl: String) {}
    fun showActivateButton() {}
    fun showActivatedButton() {}
}

/** Shows an offer: its text, its image, and the link to its terms when it has terms. */
class OfferDetailsPresenter(private var view: OfferDetailsView?) : BasePresenter {
    override fun initView(view: BaseView) {
        this.view = view as OfferDetailsView
    }

    override fun destroy() {
        view = null
    }

    override fun registerAppScreenViewedEvent(context: android.content.Context) {
    }

    /** The screen is up: its app bar. */
    fun start() {
        view?.setupToolbar()
    }

    /** Shows [offer] (none: nothing to show), its image, and its button as activated or to activate. */
    fun loadOffer(offer: Offer?) {
        val v = view ?: return
        if (offer == null) return
        v.showOfferDetails(offer)
        if (!offer.imageUrl.isNullOrEmpty()) v.showOfferImage(offer.imageUrl)
        if (offer.optInStatus == 1) v.showActivatedButton() else v.showActivateButton()
    }

    fun show(offer: OfferDetails) {
        val v = view ?: return
        v.bind(offer)
        if (offer.imageUrl.isNotEmpty()) v.showImage(offer.imageUrl)
        if (offer.termsUrl.isNotBlank()) v.showTermsLink() else v.hideTerms()
    }
}

/**
 * The base of an offer's details screen (layout `fragment_offer_details`, R.layout.fragment_offer_details): the offer from its arguments,
 * the list that opened it as [listener].
 */
abstract class BaseOfferFragment : BaseFragment<BasePresenter>(), OfferUpdateListener {
    lateinit var offer: OfferDetails
        private set

    @JvmField
    var listener: OfferDetailsListener? = null

    /** The screen that opened this one (none: nobody to tell). */
    val offerListener: OfferDetailsListener
        get() = listener ?: object : OfferDetailsListener {
            override fun onDetailAction(offerId: String, action: app.OfferAction) {}
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        offer = requireArguments().getSerializable(ARG_OFFER) as OfferDetails
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_offer_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLoading()
        (basePresenter as? OfferDetailsPresenter)?.show(offer)
        view.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
    }

    open fun showLoading() {
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
    }

    /** The offer's image (the [fallback] while it loads or when it cannot). */
    protected fun loadImage(url: String, fallback: Int) {
        Glide.with(this).load(url).placeholder(fallback).error(fallback)
            .into(requireView().findViewById<ImageView>(R.id.offer_image_view))
    }

    override fun onOfferUpdated() {
        if (view != null) (basePresenter as? OfferDetailsPresenter)?.show(offer)
    }

    companion object {
        private const val ARG_OFFER = "offer_no_opt_in"

        @JvmStatic
        fun newInstance(details: OfferDetails): OfferDetailsFragment = OfferDetailsFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_OFFER, details) }
        }
    }
}

/** The terms screen's presenter: the screen shows the terms it was given; there is nothing to fetch. */
class TermsAndConditionsPresenter : BasePresenter {
    override fun initView(view: BaseView) {}
    override fun destroy() {}
    override fun registerAppScreenViewedEvent(context: android.content.Context) {}
}

/** A link of the terms' HTML, kept clickable after Linkify: opens [span]'s address as the link would. */
class UrlClickSpan(private val span: URLSpan) : android.text.style.ClickableSpan() {
    override fun onClick(widget: View) = span.onClick(widget)
}

/** The main screen's navigation, as this package names it. */
typealias AppNavigation = app.NavigationManager

/** An offer as its details screen shows it (app.OfferDetails), as this package names it. */
typealias OfferDetails = app.OfferDetails

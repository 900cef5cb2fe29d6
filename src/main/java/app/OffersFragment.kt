package app

import android.view.View
import android.widget.TextView
import com.bp.mobile.bpme.aus.R

/**
 * The offers list in the rewards hub's content frame (the hub's [deviceType] fragment): the member's marketing
 * offers ([OffersPresenter]); a row opens the offer's details. No offers show the list's empty text.
 */
class OffersFragment : BaseOffersFragment<OffersAdapter, OffersPresenter>() {

    override fun getPresenter(): OffersPresenter = OffersPresenter(this)

    override fun createAdapter(): OffersAdapter = OffersAdapter(this)

    override fun showOffers(offers: List<Offer>) {
        super.showOffers(offers)
        view?.findViewById<TextView>(R.id.offers_empty)?.visibility = if (offers.isEmpty()) View.VISIBLE else View.GONE
    }

    /** Shows [offers] in place of the list's (the hub clears the list with an empty one). */
    fun setOffers(offers: List<Offer>) {
        if (view != null) showOffers(ArrayList(offers)) else compositions = ArrayList(offers)
    }

    companion object {
        /** The offers list the hub shows (one kind on every device). */
        @JvmStatic
        fun deviceType(): OffersFragment = OffersFragment()
    }
}

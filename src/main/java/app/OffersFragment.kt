package app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * The offers list in the rewards hub's content frame (the hub's [deviceType] fragment): one row per offer the hub
 * hands it ([setOffers]); the offers screen of J52 (BaseOffersFragment, its presenter and the offers service) is not in
 * the build yet, so the hub's list starts empty.
 */
class OffersFragment : Fragment() {
    private var offers: List<String> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        show()
    }

    /** The offers' titles, in their order. */
    fun setOffers(offers: List<String>) {
        this.offers = offers
        if (view != null) show()
    }

    private fun show() {
        val list = view as? LinearLayout ?: return
        list.removeAllViews()
        offers.forEach { title -> list.addView(TextView(list.context).apply { text = title }) }
    }

    companion object {
        /** The offers list the hub shows (one kind on every device). */
        @JvmStatic
        fun deviceType(): OffersFragment = OffersFragment()
    }
}

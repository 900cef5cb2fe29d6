/*
 * Shows station downtime messages: it inflates its layout, hands itself to a
 * StationDowntimePresenter, and fills three text views with supplied or default strings. While its
 * view exists, an empty callback is set on the host activity, and onDestroyView clears it. The
 * presenter gets initView before start, and the text methods need a created view because
 * requireView throws otherwise.
 */
package app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter

class StationDowntimeFragment : BaseFragment<BasePresenter>(), StationDowntimeView {

    companion object {

        fun newInstance(): StationDowntimeFragment {
            return StationDowntimeFragment()
        }
    }

    /**
     * Creates a fresh presenter and model on every call.
     */
    override fun getPresenter(): BasePresenter =
        StationDowntimePresenterImpl(StationDowntimeModelImpl())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as CallbackHostActivity?)!!.setCallback { }
        return inflater.inflate(R.layout.fragment_station_downtime, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (basePresenter as StationDowntimePresenter).initView(this)
        (basePresenter as StationDowntimePresenter).start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as CallbackHostActivity?)!!.setCallback(null)
    }

    /**
     * The arguments map in order to the station prompt, downtime info and pay-in-store text views.
     */
    override fun showDowntimeTexts(selectText: String, infoText: String, windowInfoText: String) {
        requireView().findViewById<TextView>(R.id.select_your_station_text_view).text = selectText
        requireView().findViewById<TextView>(R.id.downtime_info_text_view).text = infoText
        requireView().findViewById<TextView>(R.id.downtime_pay_in_store_text_view).text = windowInfoText
    }

    override fun showDefaultDowntimeTexts() {
        requireView().findViewById<TextView>(R.id.select_your_station_text_view).text = getString(R.string.downtime_select_station_text)
        requireView().findViewById<TextView>(R.id.downtime_info_text_view).text = getString(R.string.downtime_info_text)
        requireView().findViewById<TextView>(R.id.downtime_pay_in_store_text_view).text = getString(R.string.downtime_pay_in_store_text)
    }
}

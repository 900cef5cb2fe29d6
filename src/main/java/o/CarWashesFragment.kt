/*
 * Shows the user's car washes in a vertical list, or a message in its place when there are none.
 * getPresenter builds the presenter from a repository over this fragment's context and the
 * production schedulers. onViewCreated attaches the adapter, binds the presenter to this view and
 * asks it to load. The answer comes back through showCarWashes or showNoCarWashes, and each of
 * these swaps which of the two views is visible.
 */
package o

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment

/** The account's car washes: the codes of the user's unexpired washes (CarWashPresenterImpl), or that there are none. */
class CarWashesFragment : BaseFragment<CarWashPresenter>(), CarWashView {

    private val adapter = CarWashInfoAdapter()

    override fun getPresenter(): CarWashPresenter =
        CarWashPresenterImpl(CarWashRepository(requireContext()), ProductionSchedulerProvider.getInstance())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_car_washes, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.car_washes_recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@CarWashesFragment.adapter
        }
        // The presenter is bound to this view first, and only then asked to load, and the result
        // arrives through one of the two show methods below.
        basePresenter.initView(this)
        basePresenter.loadCarWashes()
    }

    override fun onResume() {
        super.onResume()
        // The shared toolbar manager is created on first use here, so the !! on the next line
        // never sees null.
        if (ToolbarManager.instance == null) ToolbarManager.instance = ToolbarManager()
        ToolbarManager.instance!!.toolbar.setup(getString(R.string.car_washes_title), R.drawable.ic_back, R.drawable.gradient_background)
    }

    override fun showCarWashes(list: List<CarWashInfo>) {
        // The adapter gets its own copy of the list, so later changes to the caller's list do not
        // reach it.
        adapter.items = ArrayList(list)
        adapter.notifyDataSetChanged()
        requireView().findViewById<RecyclerView>(R.id.car_washes_recycler_view).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.no_car_washes_text_view).visibility = View.GONE
    }

    override fun showNoCarWashes() {
        // The adapter is emptied too, so rows from an earlier load are not kept behind the hidden
        // list.
        adapter.items = ArrayList()
        adapter.notifyDataSetChanged()
        requireView().findViewById<RecyclerView>(R.id.car_washes_recycler_view).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.no_car_washes_text_view).visibility = View.VISIBLE
    }
}

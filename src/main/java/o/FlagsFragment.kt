/*
 * Fragment that shows feature flags in a RecyclerView and forwards taps to a presenter.
 * getPresenter returns a new FlagsPresenterImpl over a FlagsInteractorImpl with this fragment as
 * its view. onViewCreated initializes the presenter, sets up the toolbar and list, and only then
 * asks for flags to be loaded, so the list is ready to receive them. showFlags, the FlagsView
 * callback, replaces the adapter's contents wholesale.
 */
package o

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter

/**
 * [FlagsFragment] lists the LD feature flags.
 */
class FlagsFragment : BaseFragment<BasePresenter>(), FlagsView, OnFlagClickListener {

    /**
     * Created once with this fragment as click listener, so the same adapter is reattached if the
     * view is recreated.
     */
    private val flagsAdapter = FlagsAdapter(this)

    /*
    * Overridden Methods.
    * */

    override fun getPresenter(): BasePresenter = FlagsPresenterImpl(
        FlagsInteractorImpl(),
        this
    )

    /**
     * Inflated without attaching to the container; the fragment framework adds the returned view
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_flags, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (basePresenter as FlagsPresenter).initView(this)

        // Creates the shared ToolbarManager on first use so the setup call below always has an
        // instance.
        if (null == ToolbarManager.instance) {
            ToolbarManager.instance = ToolbarManager()
        }

        ToolbarManager.instance.toolbar.setup(getString(R.string.debug_flags_title), R.drawable.ic_back, Color.TRANSPARENT)

        // A default LinearLayoutManager gives a vertical single-column list.
        view.findViewById<RecyclerView>(R.id.debug_ld_flag_recyclerview).apply {
            val mLayoutManager = LinearLayoutManager(requireContext())
            layoutManager = mLayoutManager
            adapter = flagsAdapter
        }

        (basePresenter as FlagsPresenter).loadFlags()
    }


    /*
    * FlagsView and OnFlagClickListener implemented functions.
    * */

    override fun showFlags(featureFlags: java.util.ArrayList<FeatureFlag>) {
        // Clearing then adding keeps the adapter's own list instance; notifyDataSetChanged redraws
        // every row since no per-item diff is computed, and an empty input empties the list.
        flagsAdapter.items.clear()
        flagsAdapter.items.addAll(featureFlags)
        flagsAdapter.notifyDataSetChanged()
    }

    /**
     * The position is passed through unchanged so the presenter can refer to the tapped row.
     */
    override fun onFlagClicked(flag: FeatureFlag, position: Int) {
        (basePresenter as FlagsPresenter).onFlagSelected(flag, position)
    }

    override fun onDestroyView() {
        // Detaching the adapter before the view goes away stops the fragment-scoped adapter from
        // keeping the destroyed RecyclerView registered as an observer.
        view?.findViewById<RecyclerView>(R.id.debug_ld_flag_recyclerview)?.adapter = null
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(): FlagsFragment = FlagsFragment()
    }
}

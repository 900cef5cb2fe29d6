/*
 * Shows car wash options in a grid, lets the user pick at most one and leave by skip, confirm or
 * close. The presenter is built from a repository and this fragment, then drives the screen
 * through setCarWashes, setSpanCount, the label methods and the item update methods, while item
 * clicks go back to it through select. The adapter is created in onViewCreated before the
 * presenter is started, because those callbacks touch it.
 */
package o

import android.content.Context
import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter

class SelectCarWashFragment : BaseFragment<BasePresenter>(), SelectCarWashView, CarWashListener, View.OnClickListener {

    private lateinit var adapter: CarWashAdapter

    /**
     * A new presenter is built on every call and requireContext throws unless the fragment is
     * attached.
     */
    override fun getPresenter(): BasePresenter =
        SelectCarWashPresenterImpl(CarWashRepository(requireContext()), this) as BasePresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set in onAttach, so the name is in place before any view or presenter work.
        screenName = "select_your_car_wash_screen"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_select_car_wash, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All three buttons share this fragment as listener and onClick tells them apart by id.
        requireView().findViewById<Button>(R.id.skip).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.left_next_button).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.right_next_button).setOnClickListener(this)

        // Initially disable
        showNoSelection()

        // The adapter is lateinit, so it has to exist before start and loadItems can reach
        // setCarWashes or toggleItem, or the access throws.
        adapter = CarWashAdapter(mutableListOf(), this)

        // Without this call onCreateOptionsMenu is not called and the close action never shows.
        setHasOptionsMenu(true)
        (basePresenter as SelectCarWashPresenter).start()
        (basePresenter as SelectCarWashPresenter).loadItems()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: android.view.MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_close_screen, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.menu_action_close_screen -> {
            // Closing sets a slide from the bottom, sends the logout event title and then closes
            // the screen.
            enterTransition = Slide(Gravity.BOTTOM)
            val title = getString(R.string.event_logout)
            MessageDispatcher.dispatch(title, requireContext())
            ScreenNavigator.closeScreen()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // The toolbar manager is made on first need and the toolbar is set again on every resume,
        // followed by a presenter refresh.
        if (ToolbarManager.instance == null)
            ToolbarManager.instance = ToolbarManager()
        ToolbarManager.instance!!.toolbarHandler.setUpToolbar(getString(R.string.select_car_wash_title), R.drawable.ic_back, R.drawable.gradient_background)
        (basePresenter as SelectCarWashPresenter).refresh()
    }

    override fun setCarWashes(items: List<CarWashOption>, selected: Int) {
        // The selected index is set before the items so the redraw after notifyDataSetChanged
        // already uses it.
        adapter.selectedIndex = selected
        adapter.setItems(items)
        adapter.notifyDataSetChanged()
    }

    override fun toggleItem(item: CarWashItem) {
        // The matched item flips and all others are cleared, so at most one stays selected: with A
        // selected, toggling B gives only B; toggling B again gives none.
        adapter.carWashItems.map {
            it.isSelected = if (it == item) !item.isSelected else false
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * The RecyclerView gets its adapter only here, with count columns; the qualified name is
     * needed because inside apply a plain adapter means the RecyclerView's own.
     */
    override fun setSpanCount(count: Int) {
        requireView().findViewById<RecyclerView>(R.id.car_wash_recycler_view).apply {
            layoutManager = GridLayoutManager(activity, count)
            adapter = this@SelectCarWashFragment.adapter
        }
    }

    override fun onItemClick(item: CarWashItem) {
        (basePresenter as SelectCarWashPresenter).select(item)
    }

    /**
     * Enables the confirm row and puts the text and credit into the two button format strings.
     */
    override fun setButtonLabels(text: String, credit: String) {
        requireView().findViewById<LinearLayout>(R.id.confirm_car_wash_layout).isEnabled = true
        requireView().findViewById<TextView>(R.id.left_next_button).text = String.format(getString(R.string.select_car_wash_add), text)
        requireView().findViewById<TextView>(R.id.right_next_button).text = String.format(getString(R.string.select_car_wash_credit), credit)
    }

    override fun showNoSelection() {
        // Disables the confirm row, shows the none label on the left and a credit of "0" on the
        // right.
        requireView().findViewById<LinearLayout>(R.id.confirm_car_wash_layout).isEnabled = false
        requireView().findViewById<Button>(R.id.left_next_button).text = getString(R.string.select_car_wash_none)
        requireView().findViewById<TextView>(R.id.right_next_button).text = String.format(getString(R.string.select_car_wash_credit), "0")
    }

    override fun updateItem(item: CarWashItem) {
        // Items are matched by id and only the matching one copies isSelected, so other selections
        // stay as they are, unlike toggleItem.
        adapter.carWashItems.map {
            if (it.id == item.id)
                it.isSelected = item.isSelected
        }
        adapter.notifyDataSetChanged()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Skip tells the presenter first and then pops the back stack.
            R.id.skip -> {
                (basePresenter as SelectCarWashPresenter).skip()
                requireActivity().supportFragmentManager.popBackStack()
            }
            // Both next buttons take one path: send the confirm event and pop the back stack,
            // without calling the presenter.
            R.id.left_next_button, R.id.right_next_button -> {
                val title = getString(R.string.select_car_wash_confirm_event)
                MessageDispatcher.dispatch(title, requireContext())
                requireActivity().supportFragmentManager.popBackStack()
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}

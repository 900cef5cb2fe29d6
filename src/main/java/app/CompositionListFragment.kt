/*
 * Shows a list of text items driven by a presenter. On view creation it asks the presenter to load
 * data. It then appends or prepends entries to a local list and refreshes the adapter after each
 * change. Refresh requests go to an optional listener.
 */
package app

import android.os.Bundle
import android.view.View
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter

class CompositionListFragment : BaseCompositionFragment<CompositionContract>(),
    CompositionView {

    companion object

    var progressListener: RefreshListener? = null

    /**
     * The adapter is given this same list in createAdapter, so changes here appear only after
     * notifyDataSetChanged is called.
     */
    private val itemList: MutableList<String> = mutableListOf()

    override val presenter: BasePresenter<*>
        get() = CompositionPresenter(
            this,
            LocalCompositionRepository(requireContext()),
            SchedulerProviders.get())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        basePresenter.loadData()
        basePresenter.onViewReady()
    }

    override fun createAdapter(): CompositionAdapter {
        return CompositionAdapter(requireContext(), this.compositions, itemList, this@CompositionListFragment)
    }

    override fun addText(item: String) {
        itemList.add(item)
        adapter.notifyDataSetChanged()
    }

    override fun onListLoaded(list: List<String>) {
        super.onListLoaded(list)
        // When a pending text is set, once the list has loaded, the composition matching its key
        // is looked up and shown through the presenter.
        if (PendingText.get() != null) {
            val composition = adapter.findComposition(PendingText.key())
            (basePresenter as CompositionItemPresenter).showComposition(composition)
        }
    }

    override fun onRefresh() {
        // Does nothing when no listener has been set.
        progressListener?.onRefresh()
    }

    override fun addEntry(
        attachedFileName: String,
        firstWord: String
    ) {
        // Index 0 puts the newest entry at the top, unlike addText, which appends at the end.
        itemList.add(
            0,
            basePresenter.buildItem(requireContext(), attachedFileName, firstWord)
        )
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

package o

// DebugFlagsAdapter and its FlagsPresenter, from o/BasicAsyncNetwork.kt (which keeps the delete account screen:
// that screen's presenter waits for the payments calls, o/PaymentApiCalls.kt, to join the build).

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.google.android.material.switchmaterial.SwitchMaterial

/**
 * [RecyclerView] adapter that shows each [FlagItem] as a switch.
 *
 * @property [complete] Notified with an updated copy of an item whenever its switch is toggled.
 *
 * @property [items] A [ArrayList] of [FlagItem] items
 */
class DebugFlagsAdapter constructor(private val complete: OnFlagChangeListener) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * The list is not updated when a switch is toggled, so a rebind shows the enabled values from
   * the last assignment.
   */
  internal var items: ArrayList<FlagItem> = arrayListOf()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
    ItemViewHolder(
      LayoutInflater.from(parent.context)
        .inflate(R.layout.item_debuglevel, parent, false)
    )

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, ord: Int) {
    val item = items[ord]
    with(holder as ItemViewHolder) {
      toggle.text = item.name
      toggle.setOnCheckedChangeListener(null)
      toggle.isChecked = item.enabled
      // The lambda captures this binding's item and position. A toggle reports the position from
      // bind time, not the holder's current adapter position.
      toggle.setOnCheckedChangeListener { _, isChecked ->
        this@DebugFlagsAdapter.updateItem(item, ord, isChecked)
      }
    }
  }

  override fun getItemCount(): Int = items.size

  /**
   * Presenter part of MVP
   *
   * @property [source] Provides the flags and receives changes made to them.
   * @property [flagsView] A reference to [FlagsView] that displays the flags on screen.
   */
  class FlagsPresenter constructor(
    private val source: FlagsRepository,
    private val flagsView: FlagsView,
  ) :
    BasePresenterImpl<FlagsView>(), FlagsPresenterContract {

    override fun loadFlags() {
      flagsView.showFlags(source.getFlags())
    }

    override fun updateFlag(item: FlagItem, position: Int) {
      source.updateFlag(item, position)
    }
  }

  inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val toggle: SwitchMaterial = itemView.findViewById(R.id.debug_ld_flag_list)
  }

  companion object {
    /**
     * This sends a new FlagItem with the switch state and leaves the original item and the items
     * list unchanged.
     */
    fun DebugFlagsAdapter.updateItem(item: FlagItem, position: Int, state: Boolean) =
      complete.onFlagChanged(
        FlagItem(
          item.name,
          item.key,
          state
        ), position
      )
  }
}

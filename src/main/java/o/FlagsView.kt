package o

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView

/**
 * User Interface (UI) part of MVP
 *
 * Displays the flags provided by its presenter.
 */
interface FlagsView : BaseView {
  /**
   * Shows the given flags on screen.
   *
   * @param [items] A [ArrayList] of [FlagItem]
   */
  fun showFlags(items: ArrayList<FlagItem>)
}

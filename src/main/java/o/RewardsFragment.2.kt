/*
 * Shows two tabbed pages, Rewards and Coffee card, in a ViewPager linked to a TabLayout.
 * onViewCreated reads an optional redirect destination from the arguments to choose the page that
 * opens first. A nested listener restyles tab titles as bold or regular when the selection
 * changes. onResume marks the shared RewardsSession singleton as viewed, creating it if it is
 * absent.
 */
package o

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.google.android.material.tabs.TabLayout

class RewardsFragment : BaseScreenTracking<RewardsPresenter.View>(),
  RewardsPresenter.View {

  /**
   * Null until onViewCreated finds arguments; then holds the argument value or the default
   * destination.
   */
  private var redirectDestination: String? = null

  override fun getPresenter(): BasePresenter<*> = RewardsPresenter()

  override fun onAttach(context: Context) {
    super.onAttach(context)
    setScreenName("au_main_rewards_screen")
  }

  override fun onDestroyView() {
    super.onDestroyView()
    hideProgress()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = inflater
    .inflate(R.layout.fragment_rewards, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    arguments?.let {
      redirectDestination =
        it.getString("redirect_destination", RewardsRedirects.getInstance().defaultDestination)
    }
    // Fragments and titles are appended in pairs, so each index pairs a page with its title.
    val adapter = TabPagerAdapter(childFragmentManager)
    adapter.fragments.add(RewardsTabFragment())
    adapter.titles.add("Rewards")
    adapter.fragments.add(CoffeeCardFragment())
    adapter.titles.add("Coffee card")
    requireView().findViewById<ViewPager>(R.id.view_pager)
      .adapter = adapter
    // Open the tab that matches the requested redirect destination
    if (redirectDestination == RewardsRedirects.getInstance().alternateDestination) {
      requireView().findViewById<ViewPager>(R.id.view_pager)
        .currentItem = RewardsRedirects.getInstance().alternateTabIndex
    } else {
      requireView().findViewById<ViewPager>(R.id.view_pager)
        .currentItem = RewardsRedirects.getInstance().defaultTabIndex
    }
    // With only two pages, a limit of 2 keeps both alive off screen.
    requireView().findViewById<ViewPager>(R.id.view_pager)
      .offscreenPageLimit = 2
    requireView().findViewById<TabLayout>(R.id.tab_layout)
      .addOnTabSelectedListener(RewardsTabListener(this))
    // Runs after the adapter and current item are set, so the tabs are built from that adapter and
    // the chosen page shows as selected.
    requireView().findViewById<TabLayout>(R.id.tab_layout)
      .setupWithViewPager(requireView().findViewById<ViewPager>(R.id.view_pager))
  }

  override fun onResume() {
    super.onResume()
    if (RewardsSession.instance == null) {
      RewardsSession.instance =
        RewardsSession()
    }
    // Set on every resume, not only the first.
    RewardsSession.instance.rewardsViewed.set(true)
  }

  override fun createPresenter(): SavedStateCreator {
    return RewardsPresenter()
  }

  class RewardsTabListener(
    private val fragment: RewardsFragment
  ) : TabLayout.OnTabSelectedListener {
    /**
     * Wraps the whole title in the bold selected-state appearance span; the !! requires the tab to
     * have text.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
      val context = fragment.requireContext()
      val text = tab.text!!.toString()
      val ssb = SpannableString(text)
      ssb.setSpan(
        TextAppearanceSpan(
          context,
          R.style.Bp_Bold_TabTextAppearance_Selected
        ), 0, text
          .length, 0
      )
      tab.text = ssb
    }

    /**
     * Same rebuild with the regular appearance, so a bold title reverts.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
      val context = fragment.requireContext()
      val text = tab.text!!.toString()
      val ssb = SpannableString(text)
      ssb.setSpan(
        TextAppearanceSpan(
          context,
          R.style.Bp_TabTextAppearance
        ), 0, text
          .length, 0
      )
      tab.text = ssb
    }

    /**
     * Reselecting leaves the styling unchanged.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {}
  }
}

/*
 * Page listener that calls ActivityUtils.update with the fragment's activity on every scroll
 * callback from the pager.
 */
package o;

final class TabbedFragmentPageListener extends PageChangeListenerBase {
   private TabbedFragment fragment;

   TabbedFragmentPageListener(TabbedFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      ActivityUtils.update(this.fragment.getActivity());
   }
}

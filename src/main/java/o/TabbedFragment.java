/*
 * Fragment that shows a tab strip bound to a ViewPager filled by TabsPagerAdapter. onViewCreated
 * finds both views and hides the toolbar shadow. It then sets the adapter, adds page, attach and
 * tab listeners, links the tabs to the pager, and sets up the shared toolbar with a title, close
 * icon, background and CloseActionListener. onDestroyView brings the shadow back and passes null
 * to the toolbar. AppServices.instance is created wherever it is first needed.
 */
package o;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.bp.mobile.bpme.aus.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class TabbedFragment extends com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment {
   private TabsPagerAdapter adapter;
   private TabLayout tabLayout;
   private ViewPager viewPager;

   public static TabbedFragment newInstance() {
      TabbedFragment fragment = new TabbedFragment();
      // An empty arguments bundle is set, so getArguments() is not null.
      fragment.setArguments(new Bundle());
      return fragment;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(2131558532, container, false);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.tabLayout = (TabLayout)view.findViewById(R.id.tab_layout);
      this.viewPager = (ViewPager)view.findViewById(R.id.view_pager);
      this.hideToolbarShadow();
      this.adapter = new TabsPagerAdapter(this.getContext(), this.getChildFragmentManager());
      this.viewPager.setAdapter(this.adapter);
      // the page listener goes straight into the pager's listener list
      ViewPager pager = this.viewPager;
      TabbedFragmentPageListener pageListener = new TabbedFragmentPageListener(this);
      // The listener list starts out null and is created on first use before the page listener is
      // added.
      if (pager.mOnPageChangeListeners == null) {
         pager.mOnPageChangeListeners = new ArrayList<>();
      }
      pager.mOnPageChangeListeners.add(pageListener);
      // The postponed enter transition starts once the pager is attached to a window.
      this.viewPager.addOnAttachStateChangeListener(new TabbedFragmentAttachListener(this));
      this.tabLayout.addOnTabSelectedListener(new TabbedFragmentTabListener(this));
      // Builds the tabs from the adapter's pages, so the adapter must be set on the pager first,
      // as it is above.
      this.tabLayout.setupWithViewPager(this.viewPager);
      if (AppServices.instance == null) {
         AppServices.instance = new AppServices();
      }
      AppServices.instance.toolbar.read(this.getString(2131888224), R.drawable.ic_close, R.drawable.gradient_background, new CloseActionListener(this), 0);
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // Switched off in onAttach, which runs before any view is created.
      this.setTriggerScreenAnalyticsEventOnOpen(false);
   }

   @Override
   public void onStop() {
      super.onStop();
      this.hideKeyboard();
   }

   @Override
   public com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter getPresenter() {
      // Each call returns a new TabbedPresenter.
      return new TabbedPresenter();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.showToolbarShadow();
      if (AppServices.instance == null) {
         AppServices.instance = new AppServices();
      }
      // Paired with the toolbar call in onViewCreated, this time given a null converter as the
      // view goes away.
      AppServices.instance.toolbar.read((MessageCenterInteractionTypeConverter)null);
   }
}

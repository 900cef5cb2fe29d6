/*
 * Restyles tab labels when the selection changes. The selected tab's text is rebuilt as a
 * SpannableString with the bold selected text appearance over its whole length, and a tab that
 * loses selection gets the regular tab appearance. Reselecting a tab changes nothing.
 */
package o;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;

import com.bp.mobile.bpme.aus.R;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

final class TabbedFragmentTabListener implements TabLayout.OnTabSelectedListener {
   private TabbedFragment fragment;

   TabbedFragmentTabListener(TabbedFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onTabUnselected(TabLayout.Tab tab) {
      Context context = this.fragment.requireContext();
      // Turning the text into a String drops any span from an earlier call, so only the new
      // appearance applies.
      CharSequence text = tab.getText();
      // A tab without text makes this throw NullPointerException.
      Objects.requireNonNull(text);
      String label = text.toString();
      SpannableString styled = new SpannableString(label);
      // The span covers every character: a 5-letter label gets a span from 0 to 5.
      styled.setSpan(new TextAppearanceSpan(context, R.style.Bp_TabTextAppearance), 0, label.length(), 0);
      tab.setText(styled);
   }

   @Override
   public final void onTabReselected(TabLayout.Tab tab) {
   }

   @Override
   public final void onTabSelected(TabLayout.Tab tab) {
      Context context = this.fragment.requireContext();
      CharSequence text = tab.getText();
      Objects.requireNonNull(text);
      String label = text.toString();
      SpannableString styled = new SpannableString(label);
      styled.setSpan(new TextAppearanceSpan(context, R.style.Bp_Bold_TabTextAppearance_Selected), 0, label.length(), 0);
      tab.setText(styled);
   }
}

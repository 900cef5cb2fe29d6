/*
 * Toolbar click listener that sends every click to TermsFragment.navigateAway for its fragment.
 */
package o

import android.view.View

class NavigateClickListener(
    private val fragment: TermsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        TermsFragment.navigateAway(fragment)
    }
}

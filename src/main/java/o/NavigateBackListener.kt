/*
 * Click handler on the back icon that pops the activity's fragment back stack.
 */
package o

import android.view.View

class NavigateBackListener(private val fragment: VerifyPhoneBaseFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        VerifyPhoneBaseFragment.navigateBack(fragment)
    }
}

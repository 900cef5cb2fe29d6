package o

import androidx.fragment.app.Fragment

/**
 * The add-payment chooser's third action (o/AccountFragment.2.kt: "add a fuel card", route string 2131886230 beside the
 * fuel card screen's title 2131886229): the add fuel card form, o/AddFuelCardFragment.java.
 */
object TargetFragment {
    @JvmStatic
    fun newInstance(): Fragment = AddFuelCardFragment()
}

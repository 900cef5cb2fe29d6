package o

import androidx.fragment.app.FragmentActivity

/** A screen whose activity o/SecurityManager.java hands to the payment methods holder (o.CrashReporter). */
interface HostFragment {
    fun getActivity(): FragmentActivity?
}

package app

import androidx.fragment.app.Fragment

/**
 * The registration flow's first screen, as the landing page names it (its Register button, the `registration`
 * link): the details step, RegistrationDetailsFragment. The flow then goes on as its screens decide.
 */
object DestinationFragment {

    @JvmStatic
    fun newInstance(): Fragment = RegistrationDetailsFragment()
}

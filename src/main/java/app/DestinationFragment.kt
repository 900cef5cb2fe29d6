package app

import androidx.fragment.app.Fragment

/**
 * The first screen of the registration flow, opened from the landing page. The registration
 * screens (app/RegistrationDetailsFragment and its flow) are not part of the build yet, so it shows
 * nothing for now.
 */
class DestinationFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(): DestinationFragment = DestinationFragment()
    }
}

package o

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.rememberScrollState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

/**
 * The newer home (flag `enable-homescreen-v2`): BaseHomeFragment's screen (o/BusySendingController.kt), its
 * HomeScreen in a ComposeView. Its connectivity listener is kept under the screen's name.
 */
class ComposeHomeFragment : BusySendingController() {

    init {
        externalId = TAG
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { HomeScreen(rememberScrollState()) }
        }

    companion object {
        const val TAG = "home_screen_v2"

        @JvmStatic
        fun newInstance() = ComposeHomeFragment()
    }
}

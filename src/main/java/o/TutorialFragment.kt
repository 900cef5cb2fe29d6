/*
 * Shows tutorial tiles in a TilesLayout and keeps the toolbar title and analytics screen name in
 * step with the layout's title changes. Instances come from newInstance, which stores an optional
 * screen name under key-screen-name. onViewCreated passes that name to the layout, or
 * application_tutorials when it is null, and installs the onTitleChange callback. onDestroy
 * removes the callback again.
 */
package o

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.cmslibrary.ui.tiles.TilesLayout
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter

class TutorialFragment : BaseFragment<BasePresenter>(), TutorialView {

    private var tilesLayout: TilesLayout? = null

    override fun getPresenter(): BasePresenter {
        return Tutorials.Presenter() as TutorialContract
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Screen analytics on open stay off until the view exists; onViewCreated turns them back
        // on.
        triggerScreenAnalyticsEventOnOpen = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tutorial, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar starts with the fixed tutorial title; ProfileServices.instance is created
        // and stored if it is still null.
        val text = getString(R.string.tutorial_screen_title)
        (ProfileServices.instance ?: ProfileServices().also { ProfileServices.instance = it })
            .toolbar.setToolbar(text, R.drawable.ic_back)

        val layout = view.findViewById<TilesLayout>(R.id.tilesLayout)
        triggerScreenAnalyticsEventOnOpen = true
        // A non-empty title, such as "Fuel Cards", sets the toolbar to that title and the screen
        // name to fuel_cards. An empty title leaves the toolbar unchanged and reports the default
        // title in the same lowercased, underscored form.
        layout.onTitleChange = { title ->
            title.takeIf { it.isNotEmpty() }?.run {
                setToolbarTitle(this)
                lowercase().replace(" ", "_", false).run {
                    setScreenName(this)
                    sendAppCenterEvent()
                }
            } ?: getString(R.string.tutorial_screen_title).lowercase().replace(" ", "_", false).run {
                setScreenName(this)
                sendAppCenterEvent()
            }
        }
        // Without a screen name the application tutorials are shown
        layout.setScreenName(arguments?.getString("key-screen-name") ?: "application_tutorials")
        tilesLayout = layout
    }

    override fun onResume() {
        super.onResume()
        // Tracking fires only when a non-empty screen name was passed in.
        arguments?.getString("key-screen-name")?.takeIf { it.isNotEmpty() }?.run {
            Screens.Tracker.onShown(Screens.Tracker.Id.TILES_CONTAINER)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the callback so the layout can no longer call into a destroyed fragment.
        tilesLayout?.onTitleChange = null
    }

    companion object {

        fun newInstance(nodeSlug: String?): TutorialFragment {
            val f = TutorialFragment()
            val bundle = Bundle()
            bundle.putString("key-screen-name", nodeSlug)
            f.arguments = bundle
            return f
        }

        fun newInstance(): TutorialFragment {
            val f = TutorialFragment()
            val bundle = Bundle()
            // An explicit null makes onViewCreated fall back to application_tutorials and makes
            // onResume skip tracking.
            bundle.putString("key-screen-name", null)
            f.arguments = bundle
            return f
        }

        /**
         * Lives in the companion so the title callback can set the shared toolbar without a
         * fragment instance.
         */
        fun setToolbarTitle(title: String) {
            (ProfileServices.instance ?: ProfileServices().also { ProfileServices.instance = it })
                .toolbar.setToolbar(title, R.drawable.ic_back)
        }
    }
}

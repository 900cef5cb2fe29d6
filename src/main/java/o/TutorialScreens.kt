package o

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView

/** The tutorials screen (o/TutorialFragment.kt): its tiles come from the tiles layout itself. */
interface TutorialView : BaseView

interface TutorialContract : BasePresenter

object Tutorials {
    class Presenter : BasePresenterImpl<TutorialView>(), TutorialContract
}

/** The screens' app bar, as the tutorials screen names it (the main screen's navigation). */
class ProfileServices {
    val toolbar: NavigationWrapper
        get() = (AppConfig.instance ?: AppConfig().also { AppConfig.instance = it }).navigationWrapperI

    /** Reads and changes the profile. */
    val wrapper = UserProfileApi

    companion object {
        @JvmField
        var instance: ProfileServices? = null
    }
}

/** The app bar with [title] and [iconResId], on the main screen's own background. */
fun NavigationWrapper.setToolbar(title: String, iconResId: Int) = setToolbar(title, iconResId, 0)

/** Screens reported as shown: the analytics' current screen. */
object Screens {
    object Tracker {
        enum class Id { TILES_CONTAINER }

        @JvmStatic
        fun onShown(id: Id) {
            app.AnalyticsTracker.updateCurrentScreen(id.name.lowercase())
        }
    }
}

/** The tiles view's screen name (TilesLayout.screenName), set the way Java sets it. */
fun com.bp.mobile.bpme.cmslibrary.ui.tiles.TilesLayout.setScreenName(name: String) {
    screenName = name
}

package o

import android.content.Context
import androidx.fragment.app.Fragment
import com.bp.mobile.bpme.aus.R

/** The screens the More tab and the settings open, as their rows create them. */
object SettingsScreens {

    @JvmStatic
    fun createSettingsFragment(): Fragment = HttpStack.newInstance()
}

/** The profile (the personal details). */
object ProfileScreens {

    @JvmStatic
    fun createProfileFragment(): Fragment? = AccountOverview.createProfileFragment()
}

/** The tutorials screen: o/TutorialFragment.kt's application tutorials. */
object TutorialsFragment {

    @JvmStatic
    fun newInstance(): Fragment = TutorialFragment.newInstance()
}

/** Gets the app bar ready for the tutorials screen. */
object TutorialHelper {

    @JvmStatic
    fun prepare(title: String, context: Context) {
        if (AppConfig.instance == null) {
            AppConfig.instance = AppConfig()
        }
        AppConfig.instance!!.navigationWrapperI.setToolbar(title, R.drawable.ic_back, 0)
    }
}

/** The debug menu: the feature flags screen (o/FlagsFragment.kt). */
object Authenticator {

    @JvmStatic
    fun newFlagsFragment(): Fragment = FlagsFragment.newInstance()
}

/** The help centre (o/HelpFragment.kt's DefaultHelpFragment). */
object HelpScreens {

    @JvmStatic
    fun createHelpFragment(): Fragment? = HelpFragment.newInstance()
}

/*
 * Pops the fragment back stack of the activity held in the shared dependencies, but only when
 * SessionManager reports an active session after ensureSession runs.
 */
package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl

/**
 * Pops the back stack of the current activity when the session check passes.
 */
class SurveyNavigationPresenter : BasePresenterImpl<NavigationView>(), NavigationContract {
    override fun navigate(context: Context) {
        SessionManager.ensureSession()
        if(SessionManager.isSessionActive(context)) {
            if (AppDependencies.instance == null) {
                AppDependencies.instance = AppDependencies()
            }
            val activityRef = AppDependencies.instance!!.activityRef
            // A missing or cleared activity reference leaves the back stack untouched.
            val activity : ActivityBase?  = activityRef?.get()
            activity?.supportFragmentManager?.popBackStack()
        }
    }
}

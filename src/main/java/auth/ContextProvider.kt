package auth

import android.content.Context
import core.AppContextHolder
import o.ActivityHolder

/**
 * The context the sign-in SDK's SSO classes work with: the activity shown now (the app's one shared
 * current-activity reference), else the application's context; null before the application started.
 */
object ContextProvider {
    @JvmStatic
    fun getContext(): Any? =
        ActivityHolder.instance?.activityRef?.get() ?: AppContextHolder.instance?.provider?.provideContext() as Context?
}

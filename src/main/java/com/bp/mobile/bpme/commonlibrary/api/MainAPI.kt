package com.bp.mobile.bpme.commonlibrary.api

import android.content.Context
import android.content.Intent
import com.launchdarkly.sdk.android.LDClient

/** What the libraries reach of the main app: its features and its navigator. */
class MainAPI {

    /** A feature of the main app, switched by a remote feature flag. */
    interface Feature {
        val flagKey: String
    }

    /** Opens the main app's screens. */
    class Navigator {
        /** The dashboard is the main screen's home tab: selected there, or the main screen is started. */
        fun openDashboard(context: Context) {
            if (context is app.BaseNavigationActivity) {
                context.navigationView.selectedItemId = com.bp.mobile.bpme.aus.R.id.navigation_home
                return
            }
            context.startActivity(
                Intent().setClassName(context, "app.MainActivity").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    private val navigator = Navigator()

    fun isFeatureEnabled(feature: Feature): Boolean = LDClient.get().boolVariation(feature.flagKey, false)

    fun getNavigator(): Navigator = navigator

    companion object {
        private var instance: MainAPI? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): MainAPI {
            if (instance == null) {
                instance = MainAPI()
            }
            return instance!!
        }
    }
}

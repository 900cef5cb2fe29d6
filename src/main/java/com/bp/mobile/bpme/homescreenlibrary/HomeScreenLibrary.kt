/*
 * Hooks the home screen module into the app's module system: creation registers it with the
 * component registry, its enabled state comes from the main API's check for the home screen
 * feature, and a dashboard menu selection goes through a remote boolean flag that decides whether
 * a dashboard event is dispatched and the dashboard opened.
 */
package com.bp.mobile.bpme.homescreenlibrary

import android.content.Context
import android.view.MenuItem
import com.bp.mobile.bpme.commonlibrary.BaseLibrary
import com.bp.mobile.bpme.commonlibrary.api.MainAPI
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.core.module.MenuActionHandler
import com.bp.mobile.bpme.commonlibrary.core.registry.ComponentRegistry
import com.bp.mobile.bpme.commonlibrary.utils.log.Logger
import com.bp.mobile.bpme.commonlibrary.utils.tracking.events.DashboardEvent
import com.bp.mobile.bpme.commonlibrary.utils.tracking.dispatch.EventDispatcher
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LaunchDarklyException

class HomeScreenLibrary : BaseLibrary(), MenuActionHandler {

    companion object {

        private val TAG = HomeScreenLibrary::class.java.simpleName
    }

    override fun getName(): String { return TAG }

    override fun onCreate(): Boolean {
        // Returns true unconditionally once the instance has been registered.
        ComponentRegistry.getInstance().register(this)
        return true
    }

    override fun onLoad(context: Context) {}

    override fun isEnabled(): Boolean {
        return MainAPI.getInstance().isFeatureEnabled(HomeScreenFeature)
    }

    override fun onMenuItemSelected(context: Context, menuItem: MenuItem): Boolean {
        // Stays false for every other menu item, when the flag is off (the default false is used
        // if it cannot be evaluated), or when reading the flag throws, so only an actual dashboard
        // opening returns true.
        var featureEnabled = false
        if (menuItem.itemId == R.id.dashboard_navigation_menu_item) {
            try {
                // Remote feature flag decides whether the dashboard item opens the new home screen
                featureEnabled = LDClient.get().boolVariation("enable-homescreen-v1", false)
                if (featureEnabled) {
                    EventDispatcher.dispatch(context, DashboardEvent())
                    with(MainAPI.getInstance()) {
                        getNavigator().openDashboard(context)
                    }
                }
            } catch (e: LaunchDarklyException) {
                Logger.debug(TAG, "LD: error trying to get homescreen")
            }
        }
        return featureEnabled
    }
}

package com.bp.mobile.bpme.homescreenlibrary

import com.bp.mobile.bpme.commonlibrary.api.MainAPI

/** The new home screen, switched by the "enable-homescreen-v1" flag. */
object HomeScreenFeature : MainAPI.Feature {
    override val flagKey = "enable-homescreen-v1"
}

package com.bp.mobile.bpme.commonlibrary.ui.base

import android.content.Context

/**
 * What every screen presenter offers its fragment: the view is handed over once it exists, the
 * screen-viewed reporting is started on each view creation and everything is released with the view.
 */
interface BasePresenter {

    fun initView(view: BaseView)

    fun destroy()

    fun registerAppScreenViewedEvent(context: Context)
}

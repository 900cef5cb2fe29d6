/*
 * Keeps the bound view and collects the presenter's Rx subscriptions in one CompositeDisposable.
 * initView binds the view, registerAppScreenViewedEvent adds a subscription, and destroy drops the
 * view and disposes every subscription. CompositeDisposable.clear leaves the container usable, so
 * registering again after destroy works.
 */
package com.bp.mobile.bpme.commonlibrary.ui.base

import android.content.Context
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.AnalyticsTracker
import o.ScreenNameReporter

abstract class BasePresenterImpl<T: BaseView>: BasePresenter {

    /** The view once initView has handed it over; a presenter given its view when created overrides it. */
    open val view: T?
        get() = boundView

    private var boundView: T? = null

    private val TAG = BasePresenterImpl::class.java.name
    val subscription = CompositeDisposable()

    override fun initView(view: BaseView) {
        boundView = view as T
    }

    override fun destroy() {
        boundView = null
        subscription.clear()
    }

    override fun registerAppScreenViewedEvent(context: Context) {

        // Each screen name the subject emits is reported on an io thread, off the main thread. The
        // context stays captured until destroy clears the subscription.
        val disposable = AnalyticsTracker.createSubject().subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.io())
            .subscribe({ screenName: String ->
                onScreenNameAvailable(context, screenName)
            }, {
                // Errors of the screen name stream are ignored
            })
        subscription.add(
            disposable
        )
    }

    private fun onScreenNameAvailable(context: Context, screenName: String) {
        ScreenNameReporter.report(context, screenName)
    }
}

package o

import io.reactivex.Scheduler
import retrofit2.CallAdapter
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/** The sign-in's Bearer token on each call while a user is signed in. */
typealias RequestInterceptor = AccountAccessor

/** The client headers of the app's API clients (ClientHeaderInterceptor), given the app's context. */
typealias ContextInterceptor = ClientHeaderInterceptor

/** Retrofit's RxJava 2 call adapter factory: calls on [scheduler], or synchronously on the subscriber's thread (null). */
fun onPostInitComplete(scheduler: Scheduler?): CallAdapter.Factory =
    if (scheduler == null) RxJava2CallAdapterFactory.create() else RxJava2CallAdapterFactory.createWithScheduler(scheduler)

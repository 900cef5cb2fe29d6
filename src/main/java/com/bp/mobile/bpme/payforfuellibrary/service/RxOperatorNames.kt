package com.bp.mobile.bpme.payforfuellibrary.service

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BooleanSupplier
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import java.util.concurrent.TimeUnit

// RxJava 2's operators under the shrunk names TransactionBackgroundService calls them by.

internal fun <T : Any> Observable<T>.O(handler: Function<in Observable<Any>, out ObservableSource<*>>): Observable<T> = repeatWhen(handler)

internal fun <T : Any> Observable<T>.Q(stop: BooleanSupplier): Observable<T> = retryUntil(stop)

internal fun <T : Any> Observable<T>.b0(last: Predicate<in T>): Observable<T> = takeUntil(last)

internal fun <T : Any> Observable<T>.t(keep: Predicate<in T>): Observable<T> = filter(keep)

internal fun <T : Any> Observable<T>.h(delay: Long, unit: TimeUnit): Observable<T> = delay(delay, unit)

internal fun CompositeDisposable.f() = dispose()

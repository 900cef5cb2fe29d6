package i.a.t

/** RxJava 2's CompositeDisposable under the shrunk name the pay-for-fuel service imports. */
typealias a = io.reactivex.disposables.CompositeDisposable

package app

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.operators.flowable.FlowableCreate
import io.reactivex.internal.operators.flowable.FlowableObserveOn
import io.reactivex.internal.operators.flowable.FlowableOnBackpressureBuffer
import io.reactivex.internal.operators.flowable.FlowableSubscribeOn
import io.reactivex.plugins.RxJavaPlugins

// The app's names for RxJava 2 classes.
typealias ReactiveFlow<T> = Flowable<T>
typealias AssemblyHooks = RxJavaPlugins
typealias RxFunctions = Functions
typealias ArgumentChecks = ObjectHelper
typealias BackpressureBufferOperator<T> = FlowableOnBackpressureBuffer<T>
typealias SubscribeOnOperator<T> = FlowableSubscribeOn<T>
typealias ObserveOnOperator<T> = FlowableObserveOn<T>
typealias EmitterSource = FlowableCreate<*>
typealias MainSchedulers = AndroidSchedulers
typealias CompletionAction = Action

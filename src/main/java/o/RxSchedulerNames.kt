package o

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** RxJava's io scheduler under the name the unlocking screen imports. */
object getEligibilityProgress {
    @JvmStatic
    fun write(): Scheduler = Schedulers.io()
}

/** RxAndroid's main-thread scheduler under the name the unlocking screen imports. */
object getNetworkTypeURI {
    @JvmStatic
    fun read(): Scheduler = AndroidSchedulers.mainThread()
}

package o

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** RxJava's io scheduler under the name the unlocking screen and the feedback section import. */
object getEligibilityProgress {
    @JvmStatic
    fun io(): getExtendedPaymentTenderData = getExtendedPaymentTenderData(Schedulers.io())
}

/** RxAndroid's main-thread scheduler under the name the unlocking screen and the feedback section import. */
object getNetworkTypeURI {
    @JvmStatic
    fun mainThread(): getExtendedPaymentTenderData = getExtendedPaymentTenderData(AndroidSchedulers.mainThread())
}

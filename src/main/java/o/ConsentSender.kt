package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.api.model.UserConsentsCache
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Sends the consent changes a screen hands its host (the settings screen's switches) to the identity
 * service, then reads the user's consents again into the cache the screens show them from.
 */
object ConsentSender {

    @JvmStatic
    fun send(context: Context, request: PollingScheduler): Disposable =
        request.sendConsents(context)
            .andThen(ConsentApiHolder.get().api.getUserConsents(context).firstOrError())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { consents -> UserConsentsCache.getInstance().responseGetUserConsents = consents },
                { error -> android.util.Log.w("ConsentSender", "consents not saved", error) }
            )
}

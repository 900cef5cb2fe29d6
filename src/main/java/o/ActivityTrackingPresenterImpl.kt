package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider

/** Shows the user's activity tracking choice and stores a new one (off is explained to the user). */
class ActivityTrackingPresenterImpl(
    private val context: Context,
    private val repository: TrackingRepository,
    private val schedulers: BaseSchedulerProvider
) : BasePresenterImpl<ActivityTrackingView>(), ActivityTrackingPresenter {

    /** The account's choice, read while the screen opens; a choice the user makes first stands. */
    private var load: io.reactivex.disposables.Disposable? = null

    /** The device's choice at once, then the account's as the identity service keeps it. */
    override fun loadTracking() {
        view?.setTrackingChecked(repository.isTrackingEnabled(context))
        load = repository.loadTracking(context)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({ view?.setTrackingChecked(it) }, { })
        subscription.add(load!!)
    }

    override fun setTracking(enabled: Boolean) {
        if (enabled == repository.isTrackingEnabled(context)) {
            return
        }
        load?.dispose()
        subscription.add(
            repository.setTrackingEnabled(context, enabled)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    if (!enabled) {
                        view?.showTrackingOffDialog()
                    }
                }, {
                    // The choice could not be stored: the switch shows the stored one again.
                    view?.setTrackingChecked(repository.isTrackingEnabled(context))
                })
        )
    }
}

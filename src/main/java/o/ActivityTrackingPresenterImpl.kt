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

    /** The device's choice at once, then the account's as the identity service keeps it. */
    override fun loadTracking() {
        view?.setTrackingChecked(repository.isTrackingEnabled(context))
        subscription.add(
            repository.loadTracking(context)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({ view?.setTrackingChecked(it) }, { })
        )
    }

    override fun setTracking(enabled: Boolean) {
        if (enabled == repository.isTrackingEnabled(context)) {
            return
        }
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

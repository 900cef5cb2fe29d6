/*
 * Loads a status for a car on the io scheduler and publishes it as ViewState.Data on the ui
 * scheduler. The result goes out through state, which exposes the private MutableLiveData
 * read-only. A failed load is not surfaced as an error. It becomes a match or mismatch state
 * instead.
 */
package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bp.mobile.bpme.cmslibrary.ui.tutorial.TutorialState
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class ActivityTrackingViewModel(
    private val schedulers: BaseSchedulerProvider,
    private val messages: StatusRepository
) :
    ViewModel(), StateHolder {

    private val disposables = CompositeDisposable()

    private val mutableState: MutableLiveData<ViewState.Data> = MutableLiveData()
    val state: LiveData<ViewState.Data>
        get() = mutableState

    override fun saveState(): SavedState? {
        return null
    }

    override fun restoreState(request: SavedState) {
        val tutorialState = request as TutorialState
    }

    fun load(carId: String, appActivity: String) {
        // The subscription's Disposable is passed to disposables, which release later acts on.
        disposables.IconCompatParcelizer(
            messages
                .fetchStatus(carId)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(
                    { mutableState.value = it },
                    {
                        // On error the fallback depends only on whether carId equals appActivity.
                        // For example, "X" and "X" gives forMatch, while "X" and "Y" gives
                        // forMismatch.
                        mutableState.value = if (carId == appActivity) {
                            StateFactory.forMatch()
                        } else {
                            StateFactory.forMismatch()
                        }
                    }
                )
        )
    }

    override fun release() {
        disposables.`MediaBrowserCompat$CustomActionResultReceiver`()
    }
}

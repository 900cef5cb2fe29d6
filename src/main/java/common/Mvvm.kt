package common

import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner

/** A custom view's view model state, saved with the view's instance state. */
interface MvvmState : Parcelable

/** The view model of a custom MVVM view. */
interface MvvmViewModel<V : MvvmState> {

    fun saveState(): V?

    fun restoreState(state: V?)

    /** The view left the window: stop work started for it. */
    fun release()
}

/** A custom view bound to a view model, observed while the view is attached. */
interface MvvmView<V : MvvmState, T : MvvmViewModel<V>> {

    val viewModel: T

    fun observeViewModel(owner: LifecycleOwner)
}

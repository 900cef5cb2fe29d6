/*
 * Provides a Lifecycle fixed at RESUMED that keeps no observers, so adding one only replays the
 * startup callbacks once.
 */
package o

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

// A lifecycle that is always resumed; added observers are moved straight to the resumed state.
internal object GlobalLifecycle : Lifecycle() {

    private val owner = LifecycleOwner { this }

    /**
     * Any observer that is not a DefaultLifecycleObserver makes require throw
     * IllegalArgumentException; the others get onCreate, onStart and onResume in that order, with
     * an owner whose lifecycle is this object.
     */
    override fun addObserver(observer: LifecycleObserver) {
        require(observer is DefaultLifecycleObserver) {
            "$observer must implement androidx.lifecycle.DefaultLifecycleObserver."
        }
        observer.onCreate(owner)
        observer.onStart(owner)
        observer.onResume(owner)
    }

    override fun removeObserver(observer: LifecycleObserver) {}

    override fun getCurrentState() = State.RESUMED

    override fun toString() = "coil.request.GlobalLifecycle"
}

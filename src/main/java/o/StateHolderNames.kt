package o

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

/*
 * Compose's observable state under the names the app's files give it (app/HomeViewModel.kt, o/PayloadType.kt):
 * `getAttributionTag<T>` is a MutableState (read() its value, read(v) sets it), and
 * `lambda$callbackSuccessAsync$0$...FontCallback.stateOf(value, policy)` is
 * Compose's mutableStateOf (a null policy: the default, structural equality).
 */
interface getAttributionTag<T> : MutableState<T> {
    /** The state's value. */
    fun read(): T = value

    /** Sets the state's value. */
    fun read(newValue: T) {
        value = newValue
    }
}

/** A snapshot state (mutableStateOf's) under that name. */
private class SnapshotStateHolder<T>(state: MutableState<T>) : getAttributionTag<T>, MutableState<T> by state

object `lambda$callbackSuccessAsync$0$androidx_core_content_res_ResourcesCompat$FontCallback` {
    @JvmStatic
    fun <T> stateOf(value: T, policy: SnapshotMutationPolicy<T>?): getAttributionTag<T> =
        SnapshotStateHolder(mutableStateOf(value, policy ?: structuralEqualityPolicy()))
}

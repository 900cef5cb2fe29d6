/*
 * Runs a two-phase float animation: three Animatable progress values rise to 1 in parallel, then a
 * flag is set, the coroutine suspends until finishSignal is completed elsewhere, and only the main
 * value returns to 0. The progress values and enterFinished can be read as Compose state while
 * animate runs.
 */
package o

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class PhasedAnimation(var owner: Owner, val startValue: Float, val enabled: Boolean) {

    /**
     * The 0.01f visibility threshold lets the animation settle once it is within 0.01 of its
     * target.
     */
    val mainProgress = Animatable(
        0f,
        Float.VectorConverter,
        0.01f
    )
    val secondaryProgress = Animatable(
        0f,
        Float.VectorConverter,
        0.01f
    )
    val tertiaryProgress = Animatable(
        0f,
        Float.VectorConverter,
        0.01f
    )

    /**
     * Awaited between the enter phase and the exit phase.
     */
    val finishSignal = CompletableDeferred<Unit>()


    val enterFinished = mutableStateOf(false)
    val auxiliaryFlag = mutableStateOf(false)
    var storedOwner : Owner? = null



    suspend fun animate() {
        // coroutineScope returns only when all three children finish, so the enter phase lasts 225
        // ms, the longest tween.
        coroutineScope {
            // Enter phase: all three progress values run to 1 in parallel
            launch {
                mainProgress.animateTo(
                    1f,
                    tween(75, easing = Easings.primary)
                )
            }
            launch {
                secondaryProgress.animateTo(
                    1f,
                    tween(225, easing = Easings.secondary)
                )
            }
            launch {
                tertiaryProgress.animateTo(1f, tween(225, easing = Easings.primary))
            }
        }

        // Set before the await, so observers see the enter phase end while the exit is still
        // pending.
        enterFinished.value = true
        // If nothing completes finishSignal, animate never returns.
        finishSignal.await()
        // Exit phase: only the main progress runs back to 0
        coroutineScope {
            launch {
                mainProgress.animateTo(0f, tween(150, easing = Easings.primary))
            }
        }
    }
    var firstStoredValue : Float? = null
    var secondStoredValue : Float? = null
}

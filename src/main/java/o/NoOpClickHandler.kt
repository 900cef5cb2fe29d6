/*
 * Click callback that does nothing; showRewardsError uses it as the banner's close action.
 */
package o

import kotlin.jvm.functions.Function0

internal object NoOpClickHandler : Function0<Unit> {
    override fun invoke() {
        // NO OP
    }
}

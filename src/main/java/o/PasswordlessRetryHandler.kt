/*
 * Retry callback for passwordless that reopens the passwordless screen through MoreFragment.
 */
package o

import kotlin.jvm.functions.Function0

internal class PasswordlessRetryHandler(private val stream: MoreFragment<*>) : Function0<Unit> {
    override fun invoke() {
        MoreFragment.openPasswordlessScreen()
    }
}

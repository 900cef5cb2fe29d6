/*
 * Error callback for passwordless: whatever the error, it reopens the passwordless screen through
 * MoreFragment.
 */
package o

import kotlin.jvm.functions.Function1

internal class PasswordlessErrorHandler(private val stream: MoreFragment<*>) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        MoreFragment.openPasswordlessScreen()
    }
}

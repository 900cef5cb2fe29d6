/*
 * Submit callback for passwordless: it passes the received string to
 * MoreFragment.openPasswordlessToken, which opens the account fragment built from it.
 */
package o

import kotlin.jvm.functions.Function2

internal class PasswordlessSubmitHandler(private val stream: MoreFragment<*>) : Function2<String, Boolean, Unit> {
    override fun invoke(item: String, isVisibleToUser: Boolean) {
        MoreFragment.openPasswordlessToken(item)
    }
}

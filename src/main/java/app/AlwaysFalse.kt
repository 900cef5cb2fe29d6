/*
 * A shared no-argument function object that returns false on every call.
 */
package app

import kotlin.jvm.internal.Lambda

object AlwaysFalse : Lambda<Boolean>(0), Function0<Boolean> {

    override fun invoke(): Boolean = false
}

/*
 * Runnable that invokes whichever function the shared reference holds when it runs.
 */
package o

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

class PayloadSQLiteHelper(private val ref: Ref.ObjectRef<Function0<Unit>>) : Runnable {
    override fun run() {
        ref.element.invoke()
    }

}

/*
 * Sealed serializable action; every concrete subclass must return a following action from next().
 */
package o

import java.io.Serializable

sealed class BaseAction : Serializable {

    abstract fun next(): BaseAction
}

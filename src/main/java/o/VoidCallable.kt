/*
 * Caller with no member, no parameters and a void return type.
 */
package o

import java.lang.reflect.Member
import java.lang.reflect.Type

object VoidCallable : Caller {
    override val member: Member?
        get() = null

    override val parameters: List<Type>
        get() = emptyList()

    override val returnType: Type
        get() = Void.TYPE

    /**
     * Throws UnsupportedOperationException on every call, whatever the arguments.
     */
    override fun call(vararg args: Any?): Any? {
        throw UnsupportedOperationException("call/callBy are not supported for this declaration.")
    }
}

/*
 * Carries mutable range fields and items in a coroutine context. The companion Key lets code fetch
 * it as context[RangeElement].
 */
package app

import kotlin.coroutines.CoroutineContext

public class RangeElement(
    @JvmField public var start: Long,
    @JvmField public var end: Long,
    @JvmField public var count: Int,
    @JvmField public var items: MutableList<RangeItem>,
) : CoroutineContext.Element {

    public override val key: CoroutineContext.Key<*>
        get() = Key

    public companion object Key : CoroutineContext.Key<RangeElement>
}

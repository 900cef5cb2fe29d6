/*
 * Property reference whose getter wrapper is created once and cached, with both compute and invoke
 * routed through that getter's call. The wrapper points back to its owner, so invoking the getter
 * delegates to the owner's compute.
 */
package o

import java.lang.reflect.Member

internal open class LazyTransformResult<T, out V> : ReflectedProperty<V>, TransformFunction<T, V> {
    private val lazyGetter = LazyValues.LazyValue { Wrapper(this) }
    /**
     * PUBLICATION mode lets racing threads each compute the member but keeps only the first stored
     * result.
     */
    private val lazyMember: Lazy<Member> = lazy(LazyThreadSafetyMode.PUBLICATION) { computeMember() }

    constructor(container: PropertyContainer, name: String, signature: String, boundReceiver: Any?) :
            super(container, name, signature, boundReceiver)

    constructor(container: PropertyContainer, event: PropertyDescriptor) : super(container, event)

    override val getter: Wrapper<T, V>
        get() = lazyGetter()

    /**
     * Final, so subclasses cannot bypass the cached getter.
     */
    final override fun compute(receiver: T): V = lazyGetter().call(receiver)
    override fun invoke(receiver: T): V = compute(receiver)

    class Wrapper<T, out V>(
        private val owner: LazyTransformResult<T, V>
    ) : ReflectedProperty.Getter<V>(), TransformFunction.Getter<T, V> {
        override val property: ReflectedProperty<V>
            get() = owner
        override fun invoke(receiver: T): V = owner.compute(receiver)
    }
}

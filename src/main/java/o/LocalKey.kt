/*
 * A sealed key whose default-producing function is kept in sharedCallback; subclasses implement
 * provide.
 */
package o

sealed class LocalKey<T>(function: () -> T) {

    internal val sharedCallback = LazyHolder(function)

    abstract fun provide(value: T, scroll: Session): ValueState<T>
}

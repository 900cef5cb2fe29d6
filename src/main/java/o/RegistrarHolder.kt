/*
 * Holds the key string and three BinderWrapper instances. Each wrapper is created with false and
 * handed to one registrar through apply.
 */
package o

object RegistrarHolder {
    val key: String = "homeScreenDisposable"
    val first = BinderWrapper(false).let { it.apply(ConnectionRegistrar.INSTANCE) }
    val second = BinderWrapper(false).let { it.apply(PayloadRegistrar.INSTANCE) }
    val third = BinderWrapper(false).let { it.apply(TelemetryRegistrar.instance) }
}

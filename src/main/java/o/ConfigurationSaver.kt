/*
 * Abstract element that carries an optional holder, which
 * `MediaBrowserCompat$CustomActionResultReceiver` returns unchanged. The companion's create picks
 * the concrete subclass from the runtime type of a value.
 */
package o

abstract class ConfigurationSaver private constructor(
    private val holder: `PreferredPaymentMethodsClient$fetchPreferredPaymentMethods$1$1`?
) : createPayPalError {

    /**
     * The Byte is ignored. Because the primary constructor is private, this is the only
     * constructor that subclasses can call.
     */
    constructor(holder: `PreferredPaymentMethodsClient$fetchPreferredPaymentMethods$1$1`?, marker: Byte) : this(holder)

    override fun `MediaBrowserCompat$CustomActionResultReceiver`(): `PreferredPaymentMethodsClient$fetchPreferredPaymentMethods$1$1`? = holder

    companion object {
        /** Creates an element for an annotation value  */
        fun create(
            value: Any,
            holder: `PreferredPaymentMethodsClient$fetchPreferredPaymentMethods$1$1`?
        ): ConfigurationSaver {
            // The checks run in order and the first match wins. The Enum cast expects this test to
            // pass only for enums. An IntArray is not Array<*>, so it falls through to
            // getPackageInfo, as strings and numbers do.
            if (loadConfiguration.`MediaBrowserCompat$ItemReceiver`(value.javaClass)) {
                return `CrashReporter$Companion`(holder, value as Enum<*>)
            } else if (value is Annotation) {
                return getCachedConfiguration(holder, value)
            } else if (value is Array<*>) {
                return CrashReporter(holder, value)
            } else if (value is Class<*>) {
                return determineExceptionCause(holder, value)
            } else {
                return getPackageInfo(holder, value)
            }
        }
    }
}

/*
 * Looks up a Throwable converter for each exception class through a ClassValue cache; computing a
 * missing entry throws AbstractMethodError.
 */
package o

internal object ThrowableConverter : ConverterCache() {
    private val cache = object : ClassValue<(Throwable) -> Throwable>() {
        override fun computeValue(type: Class<*>?): ((Throwable) -> Throwable) {
            throw AbstractMethodError()
        }
    }

    override fun converterFor(klass: Class<out Throwable>?): (Throwable) -> Throwable {
        return cache.get(klass)
    }
}

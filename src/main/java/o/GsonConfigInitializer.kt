package o


/**
 * Serves as the lazy initializer for gsonHolder, so it runs at most once per factory.
 */
internal class GsonConfigInitializer : Function0<getPayForFuelMessage> {

    override fun invoke(): getPayForFuelMessage {
        // Builder with both of its option flags switched on
        val builder = getPayForFuelMessage()
        builder.serializeNulls = true
        builder.lenient = true
        return builder
    }
}

package o

import android.content.Context

/**
 * Create module to provide Context object.
 *
 * @param context(Context) App context
 */
class ContextModuleLoader(private val context: Context) : getAllEvents(1), (BinderWrapper) -> Unit {
    /**
     * Register into Koin
     *
     * @param binder(BinderWrapper) Binder
     */
    override fun invoke(binder: BinderWrapper) {
        load(binder)
    }

    /**
     * Register into Koin
     *
     * @param binder(BinderWrapper) Binder
     */
    fun load(binder: BinderWrapper) {
        // Singleton with the default qualifier, whose primary type is the decoded class rather
        // than Context.
        val definition = ContextProvider(context)
        val qualifier = getViewForPopups.CustomActionResultReceiver.RemoteActionCompatParcelizer()
        val kind = onConnectedLocked.Singleton
        val secondaryTypes = getDacCoffeeRedemption.RemoteActionCompatParcelizer

        // Decode the bound class name
        val encoded = ENCODED_CLASS_NAME
        // Same decoding as ModuleRegistrar: byte 0 is 97, then 22 steps reading indices 4 to 25.
        val decoded = ByteArray(23)
        var index = 4
        var value = 97
        var position = 0
        decoded[position] = value.toByte()
        while (position != 22) {
            position++
            value = value + encoded[index] - 8
            index++
            decoded[position] = value.toByte()
        }

        // ISO_8859_1 maps each byte to exactly one char, giving a 23-char name; Class.forName
        // throws if it does not resolve.
        val primaryType = tokenizeREST.IconCompatParcelizer(Class.forName(String(decoded, Charsets.ISO_8859_1)))
        val beanDefinition = getLocalStartServiceAction(qualifier, primaryType, null, definition, kind, secondaryTypes)
        val factory = `BaseGmsClient$BaseConnectionCallbacks`(beanDefinition)
        binder.`MediaBrowserCompat$CustomActionResultReceiver`(factory)
        // With this flag set, the factory is also kept in this list.
        if (binder.IconCompatParcelizer) {
            binder.RemoteActionCompatParcelizer.add(factory)
        }
        hasConnectionInfo(binder, factory)
    }

    companion object {
        private val ENCODED_CLASS_NAME = byteArrayOf(
            90, 22, -44, -125, 21, -2, 22, 5, 2, 3, -46, 61, 20, 7, 14, -7, 17, 14, -62, 29, 52,
            7, 14, -7, 27, 4
        )

        @JvmField
        val KEY = 135
    }
}

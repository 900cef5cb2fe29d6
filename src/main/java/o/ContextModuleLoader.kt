/*
 * Registers the held Context in a Koin Module as a singleton under the "_root_" qualifier, with
 * ContextProvider as its factory and invoke delegating to load. The primary type is not written as
 * a class literal. It is rebuilt from ENCODED_CLASS_NAME and loaded with Class.forName, so the
 * registered type depends entirely on that table.
 */
@file:OptIn(KoinInternalApi::class)
@file:Suppress("INVISIBLE_REFERENCE")

package o

import android.content.Context
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.qualifier.named
import org.koin.core.module.Module
import kotlin.jvm.internal.Lambda

/**
 * Create module to provide Context object.
 *
 * @param context(Context) App context
 */
class ContextModuleLoader(private val context: Context) : Lambda<Unit>(1), (Module) -> Unit {
    /**
     * Register into Koin
     *
     * @param binder(Module) Binder
     */
    override fun invoke(binder: Module) {
        load(binder)
    }

    /**
     * Register into Koin
     *
     * @param binder(Module) Binder
     */
    fun load(binder: Module) {
        val definition = ContextProvider(context)
        val qualifier = named("_root_")
        val kind = Kind.Singleton
        val secondaryTypes = emptyList<kotlin.reflect.KClass<*>>()

        // Decode the bound class name
        val encoded = ENCODED_CLASS_NAME
        // Byte 0 is fixed at 97, and each later byte adds encoded[index] - 8 to a running Int,
        // reading indices 4 through 25. toByte keeps the low eight bits, so a running total of 100
        // and an entry of 3 give 95.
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

        // Throws ClassNotFoundException when no class matches the name, before anything is added
        // to the module.
        val primaryType = Class.forName(String(decoded, Charsets.ISO_8859_1)).kotlin
        val beanDefinition = BeanDefinition(qualifier, primaryType, null, definition, kind, secondaryTypes)
        val factory = SingleInstanceFactory(beanDefinition)
        binder.indexPrimaryType(factory)
        // Eager modules also queue the factory so it is created at start.
        if (binder._createdAtStart) {
            binder.eagerInstances.add(factory)
        }
        KoinDefinition(binder, factory)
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

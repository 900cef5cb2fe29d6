/*
 * Registers the held Context as an Application singleton under the "_root_" qualifier in a Koin
 * Module, with ApplicationLookup as its factory and invoke delegating to register. It then binds
 * the definition to Application and to a class loaded by name.
 */
@file:OptIn(KoinInternalApi::class)
@file:Suppress("INVISIBLE_REFERENCE")

package o

import android.app.Application
import android.content.Context
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.qualifier.named
import org.koin.core.module.Module
import org.koin.dsl.binds
import kotlin.jvm.internal.Lambda

class ModuleRegistrar
/**
 * @param context(Context) App context
 */
    (private val context: Context) : Lambda<Unit>(1), (Module) -> Unit {
    /**
     * Register into Koin
     *
     * @param binder(Module) Binder
     */
    override fun invoke(binder: Module) {
        register(binder)
    }

    /**
     * Register into Koin
     *
     * @param binder(Module) Binder
     */
    fun register(binder: Module) {
        val definition = ApplicationLookup(context)
        val qualifier = named("_root_")
        val kind = Kind.Singleton
        val secondaryTypes = emptyList<kotlin.reflect.KClass<*>>()
        val primaryType = Application::class
        val beanDefinition = BeanDefinition(qualifier, primaryType, null, definition, kind, secondaryTypes)
        val factory = SingleInstanceFactory(beanDefinition)
        binder.indexPrimaryType(factory)
        if (binder._createdAtStart) {
            binder.eagerInstances.add(factory)
        }
        // Indexing and the eager queue run before binds, so Application stays the primary type.
        val koinDefinition = KoinDefinition(binder, factory)

        // Decode the bound class name
        val encoded = ENCODED_CLASS_NAME
        // Uses the same decoding as ContextModuleLoader.load. The first four entries here differ,
        // but they are never read, so both resolve the same class name.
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

        // Class.forName runs after indexing, so a ClassNotFoundException leaves the Application
        // definition in the module without these extra bindings.
        koinDefinition.binds(
            arrayOf(
                Class.forName(String(decoded, Charsets.ISO_8859_1)).kotlin,
                Application::class
            )
        )
    }

    companion object {
        private val ENCODED_CLASS_NAME = byteArrayOf(
            93, 47, 99, -109, 21, -2, 22, 5, 2, 3, -46, 61, 20, 7, 14, -7, 17, 14, -62, 29, 52,
            7, 14, -7, 27, 4
        )

        @JvmField
        val KEY = 210
    }
}

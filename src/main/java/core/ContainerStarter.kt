@file:OptIn(KoinInternalApi::class)

package core

import android.util.Log
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.koin.core.logger.Logger
import org.koin.core.module.Module

/** Declares the Application (bound to Context too) / a plain Context in a module: o.ModuleRegistrar, o.ContextModuleLoader. */
typealias ApplicationModuleDeclaration = o.ModuleRegistrar
typealias ContextModuleDeclaration = o.ContextModuleLoader

/** Starts the global Koin container and hands its setup to the declaration. */
object ContainerStarter {
    fun start(declaration: (ContainerSetup) -> Unit): KoinApplication = startKoin {
        declaration(ContainerSetup(this))
    }
}

class ContainerSetup(val application: KoinApplication) {
    val container = Container(application.koin)
}

/** The started Koin: its logger, its definitions (instance registry) and its scopes (scope registry). */
class Container(val koin: Koin) {
    var logger: Logger
        get() = koin.logger
        set(value) = koin.setupLogger(value)

    val definitions = Definitions()
    val scopes = Scopes()

    inner class Definitions {
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        fun register(modules: Set<Module>, allowOverride: Boolean) =
            koin.instanceRegistry.loadModules(modules, allowOverride)
    }

    inner class Scopes {
        fun register(modules: Set<Module>) = koin.scopeRegistry.loadScopes(modules)
    }
}

/** Writes the container's messages to logcat. */
class LogcatContainerLogger(level: Level) : Logger(level) {
    override fun display(level: Level, msg: String) {
        when (level) {
            Level.DEBUG -> Log.d("[Koin]", msg)
            Level.INFO -> Log.i("[Koin]", msg)
            Level.WARNING -> Log.w("[Koin]", msg)
            Level.ERROR -> Log.e("[Koin]", msg)
            Level.NONE -> Unit
        }
    }
}

object Modules {
    /** The given modules with all the modules they include, added to the ones already collected. */
    fun flatten(modules: List<Module>, collected: Set<Module>): Set<Module> =
        collected + org.koin.core.module.flatten(modules)
}

package core

/** Something to keep for the application's start. */
interface StartupHook

/** The hook the application registers at start. */
object DefaultStartupHook : StartupHook

/** The hooks registered while the application starts. */
object StartupHooks {
    @JvmStatic
    val hooks = mutableListOf<StartupHook>()

    @JvmStatic
    fun register(hook: StartupHook) {
        hooks.add(hook)
    }
}

package session

/**
 * Test only: the run's records of the local stand-in server (stubs/server State), read through the class loader that
 * started it (the Robolectric sandbox loads its own copies of classes).
 */
object ServerState {
    @Suppress("UNCHECKED_CAST")
    fun table(kind: String): MutableMap<String, Any?> {
        val serverClass = ClassLoader.getSystemClassLoader().loadClass("server.LocalServer")
        val server = serverClass.getMethod("startForThisJvm").invoke(null)
        val state = serverClass.getMethod("state").invoke(server)
        return state.javaClass.getMethod("table", String::class.java).invoke(state, kind) as MutableMap<String, Any?>
    }
}

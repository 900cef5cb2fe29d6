package session

/**
 * Test only: the run's records of the local stand-in server (stubs/server State), read through the class loader that
 * started it (the Robolectric sandbox loads its own copies of classes).
 */
object ServerState {
    @Suppress("UNCHECKED_CAST")
    fun table(kind: String): MutableMap<String, Any?> =
        state().let { it.javaClass.getMethod("table", String::class.java).invoke(it, kind) as MutableMap<String, Any?> }

    /** A section of the server's data (stubs/server/data.json as loaded), e.g. "stations" or "home". */
    fun data(section: String): Any? = state().let { it.javaClass.getMethod("data", String::class.java).invoke(it, section) }

    private fun state(): Any {
        val serverClass = ClassLoader.getSystemClassLoader().loadClass("server.LocalServer")
        val server = serverClass.getMethod("startForThisJvm").invoke(null)
        return serverClass.getMethod("state").invoke(server)
    }
}

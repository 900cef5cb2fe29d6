/*
 * Holds a fixed set of client keys built from six client names, plus a default key, and checks
 * whether a client source yields the marker client.
 */
package o

object AnalyticsClients {
    @JvmStatic
    val clients: Set<ClientKey>
    @JvmStatic
    val defaultClient: ClientKey = ClientKey.of(ClientNames.DEFAULT)

    init {
        val mutableSetOf = mutableSetOf<ClientKey>()
        mutableSetOf.addAll(
            listOf(
                ClientNames.FIRST, ClientNames.SECOND, ClientNames.THIRD,
                ClientNames.FOURTH, ClientNames.FIFTH, ClientNames.SIXTH
            ).map { ClientKey.of(it) }
        )
        // Duplicate keys collapse in the set, so it can hold fewer than six entries.
        clients = mutableSetOf
    }

    // Walks the clients of the given source and reports whether one equals the marker client.
    @JvmStatic
    fun containsDefaultClient(clientsOpKind: ClientSource): Boolean {
        // Becomes true only if select saw a matching client before read returned.
        var found = false
        clientsOpKind.read(
            object : ClientSource.Callback {
            override fun select(
                client: ClientKey,
                clientsOp: SourceElementProvider
            ): ClientSource.Result? {
                // The comparison uses ClientMarkers.defaultClient(), not this object's
                // defaultClient property.
                if (client == ClientMarkers.defaultClient()) {
                    found = true
                }
                // Every call returns null, so the callback only records matches and hands the
                // source no result.
                return null
            }

            override fun onComplete() {
            }
        })
        return found
    }
}

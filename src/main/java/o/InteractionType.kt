/*
 * Owns a scopes object backed by its own single-thread executor and closes it at most once.
 */
package o

import java.io.Closeable
import java.util.concurrent.Executors

class InteractionType : Closeable {
    public val scopes: Scopes = ScopesImpl(Executors.newSingleThreadExecutor())

    private var closed = false

    override fun close() {
        if (!closed) {
            scopes.close()
            closed = true
        }
    }
}

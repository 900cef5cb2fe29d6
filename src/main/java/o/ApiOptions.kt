/*
 * Routes each read through a ContextGuard tied to the calling coroutine's context before the
 * subclass logic runs.
 */
package o

import kotlin.coroutines.coroutineContext

public abstract class ApiOptions<T> : GoogleApi.Settings<T> {
    
    final override suspend fun read(builder: GoogleApi.Settings.Builder<in T>) {
        val contextGuard = ContextGuard(builder, coroutineContext)

        try {
            doRead(contextGuard)
        } finally {
            // Releasing in finally runs the release even when doRead throws.
            contextGuard.release()
        }
    }


    abstract suspend fun doRead(builder: GoogleApi.Settings.Builder<in T>)
}

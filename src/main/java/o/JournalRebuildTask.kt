/*
 * Runnable that does cache maintenance while holding the cache's lock: it trims the cache to size,
 * then rebuilds the journal when required.
 */
package o

import java.io.IOException

internal class JournalRebuildTask(private val cache: JournalCache) :
        Runnable {
    override fun run() {
        synchronized(cache) {
            // Continues only when isClosed reports true and isStopped reports false.
            if (!JournalCache.isClosed(cache) || JournalCache.isStopped(cache)) {
                return // Nothing to do.
            }
            try {
                JournalCache.trimToSize(cache)
            } catch (e: IOException) {
                // A trim failure closes the cache on error, but the rebuild step still runs.
                JournalCache.closeOnError(cache)
            }
            try {
                if (JournalCache.journalRebuildRequired(cache)) {
                    JournalCache.rebuildJournal(cache)
                }
            } catch (e: IOException) {
                JournalCache.failRebuild(cache)
                // After a failed rebuild, journal writes go to a discarding sink.
                JournalCache.setJournalWriter(cache, BufferingSink(DiscardingSink()))
            }
        }
    }
}

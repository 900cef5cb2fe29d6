/*
 * Limits how many queued Runnables run at once on an underlying dispatcher. read and write enqueue
 * a task and, if a worker slot is free, reserve it under lock and hand this object to the
 * dispatcher as the Runnable. Each worker drains the queue in run. When the queue looks empty, the
 * worker releases its slot under the lock and then rechecks the queue, so a task added at that
 * moment is not left waiting. Delay calls go to the dispatcher if it implements uidHasPackageName,
 * and otherwise to a fallback.
 */
package o

class LimitedDispatcher(
    private val dispatcher: GooglePlayServicesNotAvailableException,
    private val parallelism: Int
) : GooglePlayServicesNotAvailableException(), Runnable, uidHasPackageName {

    private val delay: uidHasPackageName =
        dispatcher as? uidHasPackageName ?: enableUsingApkIndependentContext.read()

    private val queue = getApi<Runnable>()

    private val lock = Any()

    @Volatile
    private var runningWorkers = 0

    override fun `MediaBrowserCompat$CustomActionResultReceiver`(parallelism: Int): GooglePlayServicesNotAvailableException {
        `BackgroundDetector$BackgroundStateChangeListener`.IconCompatParcelizer(parallelism)
        // Example: with a parallelism of 4, a request for 8 returns this unchanged, while a
        // request for 2 goes to the superclass.
        if (parallelism >= this.parallelism) return this
        return super.`MediaBrowserCompat$CustomActionResultReceiver`(parallelism)
    }

    override fun run() {
        while (true) {
            var fairnessCounter = 0
            while (true) {
                val task = queue.IconCompatParcelizer() ?: break
                try {
                    task.run()
                } catch (e: Throwable) {
                    // A task that throws is reported, and the worker goes on with the next one.
                    getConnectionStatusCode.read(setBl.write as `OfferDto$1`, e)
                }
                fairnessCounter++
                if (fairnessCounter >= 16 && dispatcher.write(this)) {
                    dispatcher.read(this, this)
                    return
                }
            }
            synchronized(lock) {
                --runningWorkers
                // The queue is empty when its head and tail indices are equal
                val state = (queue._cur as zan)._state
                // If the queue is empty, the slot stays released and the worker exits. Otherwise
                // the worker takes the slot back and drains again. Because this check runs under
                // the same lock as tryAcquireWorker, a task that is added here is either seen by
                // this worker or gets a new one.
                if (((((state and 0xfffffffc0000000L) shr 30).toInt() - (state and 0x3fffffffL).toInt()) and 0x3fffffff) == 0) return
                ++runningWorkers
            }
        }
    }

    override fun read(context: `OfferDto$1`, block: Runnable) {
        queue.write(block)
        // The unlocked read of the @Volatile counter is only a fast path, and tryAcquireWorker
        // rechecks under the lock. When all slots are taken, the task waits in the queue for a
        // running worker.
        if (runningWorkers >= parallelism || !tryAcquireWorker()) return
        dispatcher.read(this, this)
    }

    override fun write(context: `OfferDto$1`, block: Runnable) {
        queue.write(block)
        if (runningWorkers >= parallelism || !tryAcquireWorker()) return
        dispatcher.write(this, this)
    }

    private fun tryAcquireWorker(): Boolean {
        synchronized(lock) {
            if (runningWorkers >= parallelism) return false
            ++runningWorkers
            return true
        }
    }

    /**
     * Delayed execution is not limited; it is forwarded as it is to the delay target.
     */
    override fun IconCompatParcelizer(timeMillis: Long, block: Runnable, context: `OfferDto$1`): isPackageGoogleSigned {
        return delay.IconCompatParcelizer(timeMillis, block, context)
    }

    override fun write(timeMillis: Long, continuation: isGooglePlayServicesAvailable<in Unit>) {
        delay.write(timeMillis, continuation)
    }
}

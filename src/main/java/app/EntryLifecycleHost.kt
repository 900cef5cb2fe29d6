/*
 * Keeps a host lifecycle state and a queue of entries, and its static handler pushes each host
 * lifecycle event down to those entries. workers is read only when database is set, so it must be
 * initialised by then.
 */
package app

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

open class EntryLifecycleHost {
    private var database: EntryDatabase? = null
    lateinit var workers: EntryQueue<LifecycleEntry>
    lateinit var hostState: Lifecycle.State

    companion object {
        // Moves every entry to the host's new state, capped by the entry's own maximum state.
        @JvmStatic
        fun onHostLifecycleEvent(host: EntryLifecycleHost, owner: LifecycleOwner, event: Lifecycle.Event) {
            host.hostState = event.targetState
            // Without a database, only the host's own state is stored.
            if (host.database != null) {
                for (worker in host.workers) {
                    worker.hostState = event.targetState
                    // The attached flag makes attach, state install and restore run once per
                    // entry, with restore always after attach.
                    if (!worker.attached) {
                        worker.stateController.attach()
                        worker.attached = true
                        if (worker.provider != null) {
                            StateSupport.install(worker as StateOwner)
                        }
                        worker.stateController.restore(worker.savedState)
                    }
                    // Ordinals follow Lifecycle.State order. With max STARTED, host RESUMED gives
                    // STARTED and host CREATED gives CREATED.
                    if (worker.hostState.ordinal < worker.maxState.ordinal) {
                        worker.registry.currentState = worker.hostState
                    } else {
                        worker.registry.currentState = worker.maxState
                    }
                }
            }
        }
    }
}

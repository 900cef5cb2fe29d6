/*
 * Keeps engagement events in memory: track appends a name with its properties to records, but only
 * after initialize has stored an application; earlier calls are dropped.
 */
package o

import android.app.Application
import android.content.Context

/** Records engagement events (name and properties) once initialised with the application. */
object EngagementRecords {
    private var application: Application? = null

    @JvmField
    val records = ArrayList<Pair<String, Map<String, String>>>()

    @JvmStatic
    fun initialize(application: Application, context: Context) {
        this.application = application
    }

    @JvmStatic
    fun track(name: String, properties: Map<String, String>) {
        if (application != null) {
            records.add(name to properties)
        }
    }
}

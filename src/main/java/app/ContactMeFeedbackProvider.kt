/*
 * Resolves feedback backends by name and keeps one instance per name. On the first lookup,
 * BackendLookup reads meta-data from the TransportBackendDiscovery service entry and maps each
 * listed name to a factory class. It then creates that class by reflection. The provider builds
 * the backend from a FeedbackSourceImpl carrying the builder's context, both address lines and the
 * key. Lookups hold the provider's lock, so the cache and the lazily built name map are filled
 * under one lock.
 */
package app

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import java.lang.reflect.InvocationTargetException

@SharedInstance
internal class ContactMeFeedbackProvider private constructor(
        private val lookup: BackendLookup,
        private val builder: FeedbackBuilder
) : FeedbackRegistry {
    /**
     * Only found backends are stored: a key with no factory returns null without caching, so it is
     * looked up again on the next call.
     */
    private val cache: MutableMap<String, FeedbackBackend> = HashMap()

    @Injectable
    constructor(context: Context, builder: FeedbackBuilder) : this(BackendLookup(context), builder)

    override fun provide(key: String): FeedbackBackend? {
        synchronized(this) {
            if (!cache.containsKey(key)) {
                val factory = lookup.find(key) ?: return null
                val feedback = factory.create(
                    FeedbackSourceImpl(
                        builder.context,
                        builder.firstLine,
                        builder.secondLine,
                        key
                    )
                )
                cache[key] = feedback
            }
            return cache[key]
        }
    }

    private class BackendLookup(private val context: Context) {
        /**
         * Null until the first find reads the meta-data; built once and reused after that.
         */
        private var backends: MutableMap<String, String>? = null
        fun find(backendName: String): FeedbackBackendFactory? {
            if (backends == null) {
                val metadata = readMetadata(context)
                // Each "backend:<class name>" meta-data entry lists the backend names served by that class.
                backends = if (metadata == null) emptyMap<String, String>().toMutableMap() else {
                    val roughMap = HashMap<String, String>()
                    for (key in metadata.keySet()) {
                        val value = metadata[key]

                        if (value is String && key.startsWith("backend:")) {
                            // For a value of "a, b," the split gives "a", " b" and "", the
                            // trailing empty part is dropped, and trimming leaves the names a and
                            // b.
                            val names = value.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            for (name in names) {
                                val trimmed = name.trim { it <= ' ' }
                                if (trimmed.isNotEmpty()) {
                                    // If two entries list the same name, whichever entry is read
                                    // last wins.
                                    roughMap[trimmed] = key.substring("backend:".length)
                                }
                            }
                        }
                    }
                    roughMap
                }
            }
            val className = backends!![backendName] ?: return null
            // The factory class needs a no-argument constructor, and a failure to load or
            // construct it yields null instead of an exception.
            try {
                return Class.forName(className).asSubclass(FeedbackBackendFactory::class.java)
                        .getDeclaredConstructor().newInstance()
            } catch (ignored: ClassNotFoundException) {
            } catch (ignored: InstantiationException) {
            } catch (ignored: IllegalAccessException) {
            } catch (ignored: NoSuchMethodException) {
            } catch (ignored: InvocationTargetException) {
            }
            return null
        }

        private fun readMetadata(context: Context): Bundle? {
            try {
                // Returns null when there is no package manager, no service entry or no meta-data,
                // or when the component is not declared.
                val pm = context.packageManager ?: return null
                val info = pm.getServiceInfo(
                    ComponentName(context, TransportBackendDiscovery::class.java),
                    PackageManager.GET_META_DATA
                ) ?: return null
                return info.metaData
            } catch (e: PackageManager.NameNotFoundException) {
                return null
            }
        }

    }
}

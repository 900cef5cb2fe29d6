/*
 * Singleton adapter that exposes getBlob.write as an untyped three-argument AnalyticsClient call.
 * The superclass receives the arity 3, the owner class, the method name and its JVM signature.
 */
package o

import android.view.LayoutInflater
import android.view.ViewGroup

internal class BlobInflater : `access$900`(
    3,
    getBlob::class.java,
    "write",
    "write(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lo/getBlob;",
    0
), AnalyticsClient {

    /**
     * The arguments are cast before forwarding, so a wrong type, or a null first or third
     * argument, throws here instead of reaching getBlob.write.
     */
    override fun RemoteActionCompatParcelizer(p1: Any?, p2: Any?, p3: Any?): Any? {
        return write(p1 as LayoutInflater, p2 as ViewGroup?, p3 as Boolean)
    }

    fun write(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, z: Boolean): getBlob {
        return getBlob.write(layoutInflater, viewGroup, z)
    }

    companion object {
        @JvmField
        val INSTANCE = BlobInflater()
    }
}

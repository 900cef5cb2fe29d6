package app

import com.google.android.gms.internal.maps.zzi
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import java.lang.reflect.Proxy

/**
 * Test only: a Google map whose drawing the test reads. Under Robolectric the Maps SDK's renderer (a Play services
 * module) is absent and the map view stays blank; this map's delegate records the calls (markers added, listeners
 * set) in place of it, and the SDK's camera and icon factories are given the same kind of delegate.
 */
class RecordingMap {
    val calls = mutableListOf<Pair<String, Array<Any?>>>()

    val map: GoogleMap = GoogleMap(recorder(IGoogleMapDelegate::class.java))

    init {
        CameraUpdateFactory.zza(recorder(ICameraUpdateFactoryDelegate::class.java))
        BitmapDescriptorFactory.zza(recorder(zzi::class.java))
    }

    /** The markers' titles since the map was last cleared, in the order they were added. */
    fun markerTitles(): List<String?> {
        val sinceClear = calls.drop(calls.indexOfLast { it.first == "clear" } + 1)
        return sinceClear.filter { it.first == "addMarker" }.map { (it.second[0] as MarkerOptions).title }
    }

    /** Taps the marker at [position]: the listener the screen set is called with such a marker. */
    fun tapMarker(position: LatLng) {
        val listener = calls.last { it.first == "setOnMarkerClickListener" }.second[0]!!
        val markerDelegateType = Class.forName("com.google.android.gms.internal.maps.zzx")
        val marker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(markerDelegateType)) { _, method, _ ->
            when {
                method.name == "getPosition" || method.returnType == LatLng::class.java -> position
                method.returnType == Boolean::class.javaPrimitiveType -> false
                method.returnType == Int::class.javaPrimitiveType -> 0
                method.returnType == Float::class.javaPrimitiveType -> 0f
                method.returnType == String::class.java -> ""
                else -> null
            }
        }
        val call = listener.javaClass.methods.first { m -> m.parameterTypes.singleOrNull() == markerDelegateType }
        call.isAccessible = true
        call.invoke(listener, marker)
    }

    private fun <T> recorder(type: Class<T>): T = type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, method, args ->
        calls += method.name to (args ?: emptyArray())
        val returns = method.returnType
        when {
            returns == Boolean::class.javaPrimitiveType -> false
            returns == Int::class.javaPrimitiveType -> 0
            returns == Float::class.javaPrimitiveType -> 0f
            returns == Void.TYPE -> null
            returns.isInterface -> recorder(returns)
            else -> null
        }
    })
}

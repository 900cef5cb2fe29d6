/*
 * Reads battery information for a context. At construction it takes the latest battery-changed
 * broadcast and, on Lollipop and later, the BatteryManager service. capacity() reaches
 * PowerProfile by reflection, building the name of its constructor's parameter type from a byte
 * table at run time, and asks it for the battery capacity. On any failure it returns 0.0.
 */
package o

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build

open class BatteryProfile(var context: Context) {
    var batteryIntent: Intent
    private val powerProfileClass = "com.android.internal.os.PowerProfile"
    var batteryManager: BatteryManager? = null
    init {
        val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // A null receiver returns the sticky battery broadcast without registering anything; the
        // !! makes construction throw if the system has none.
        batteryIntent = context.registerReceiver(null, ifilter)!!
        // Below Lollipop batteryManager stays null, so readers must handle that case.
        batteryManager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        } else null
    }

    fun capacity(): Double {
        try {
            val powerProfile = Class.forName(powerProfileClass)
            // Rebuild the constructor's parameter type name from the encoded bytes
            val encoded = encodedName
            val decoded = ByteArray(23)
            var value = 97
            var index = 3
            var position = 0
            // Writes 23 bytes: the first is the seed 97, and each later one is the previous value
            // minus the next table entry minus 8. Because index is bumped before each read,
            // entries 4 through 25 are used. toByte keeps only the low eight bits.
            while (true) {
                val next = position + 1
                index++
                decoded[position] = value.toByte()
                if (next == 23) {
                    break
                }
                val step = encoded[index]
                position = next
                value = value - step - 8
            }
            // ISO-8859-1 maps each byte to exactly one character, so the 23 bytes become a
            // 23-character class name.
            val constructor = powerProfile.getConstructor(Class.forName(String(decoded, Charsets.ISO_8859_1)))
            val instance = constructor.newInstance(context)
            return Class.forName(powerProfileClass).getMethod("getAveragePower", String::class.java).invoke(instance, "battery.capacity") as Double
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0.0
    }

    companion object {

        private var encodedName = byteArrayOf(93, 12, 72, -128, -21, 2, -22, -5, -2, -3, 46, -61, -20, -7, -14, 7, -17, -14, 62, -29, -52, -7, -14, 7, -27, -4)

        const val CHECK_CODE = 103
    }

}

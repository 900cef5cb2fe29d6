/*
 * Supplies the car-wash screen's grid sizing, icons and value formatting, and keeps its event data
 * in CarWashSession.
 */
package o

import android.content.Context
import java.math.RoundingMode

class CountingOutputStream(private val context: Context) : CarWashHelper {
    companion object {

    }


    override fun setEventData(value: EventData) {
        return CarWashSession.setEventData(value)
    }

    override fun eventData(): EventData {
        return CarWashSession.eventData()
    }

    override fun spanCount(): Int {
        val callbacks = CarWashSession.callbacks()
        // Two columns for one to four entries, three otherwise
        return when (callbacks != null && callbacks.isNotEmpty() && callbacks.size <= 4) {
            true -> {
                2
            }

            else -> {
                3
            }
        }
    }

    override fun formatValue(value: String): String {
        return value.roundAmount(RoundingMode.HALF_UP)
    }

    override fun carWashIcon(index: Int): Int {
        // The drawable name is built from the index, for example 3 gives ic_car_wash_3; Android
        // returns 0 when no such drawable exists.
        return context.resources.getIdentifier("ic_car_wash_$index", "drawable", context.packageName)
    }

    override fun emptyItemCount(index: Int, count: Int): Int {
        // Index 0 gets one empty slot; otherwise counts under six are padded up to six, so count 4
        // gives 2, and six or more give 1.
        return when (index == 0) {
            true -> 1
            else -> when (count < 6) {
                true -> 6 - count
                else -> 1
            }
        }
    }
}

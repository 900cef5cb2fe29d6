/*
 * Derives user-facing details for a station: a display name from its brand code, today's opening
 * status from weekly hours, and a map marker drawable from its name and facilities. All methods
 * are static and keep no state, with the private brand and facility checks shared by the public
 * methods. The opening status reads the device clock, so the same data can give a different result
 * at another time or on another weekday.
 */
package o

import android.content.Context
import com.bp.mobile.bpme.aus.R
import java.util.Calendar
import java.util.Date

public open class StationUtils {
    companion object {
        /**
         * Returns a display name for the given station.
         *
         * @param station The station object.
         * @param context The context.
         * @return String.
         */
        @JvmStatic
        public fun getDisplayName(station: Station, context: Context): String {
            // The "AM" check runs before the "BP" check, and both ignore case, so "am" gives
            // "Amoco", "Bp" gives "BP", and any other name is returned unchanged.
            return if (isAm(station)) "Amoco" else if (isBp(station)) "BP" else station.getName();
        }

        /**
         * Returns today's opening status text for a station's opening hours.
         *
         * @param days The list of Day objects from the station object.
         * @return String.
         */
        @JvmStatic
        public fun getOpeningStatus(days: List<DayHours>?): String? {
            // A null or empty list gives no status.
            if (days == null || days.isEmpty()) {
                return null;
            }
            // Monday-based index into the list of days
            var position: Int = 0
            // Calendar numbers days from Sunday, so the when below remaps them so that Monday is 0
            // and Sunday is 6.
            val today: Int = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
            when (today) {
                Calendar.MONDAY -> position = 0
                Calendar.TUESDAY -> position = 1
                Calendar.WEDNESDAY -> position = 2
                Calendar.THURSDAY -> position = 3
                Calendar.FRIDAY -> position = 4
                Calendar.SATURDAY -> position = 5
                Calendar.SUNDAY -> position = 6
            }

            var openingTime: String? = null
            var closingTime: String? = null
            // The list must reach today's index. For example, on Sunday (position 6) a list with
            // fewer than seven entries returns null.
            if (position + 1 > days.size) {
                return null
            }

            // Each list entry holds per-weekday getters, so the entry at today's index is read
            // through the getter for the same weekday.
            val day: DayHours = days[position]
            // Only a single time slot per day is supported
            when (position) {
                0 -> {
                    val slots = day.getMon()
                    // Exactly one slot gives times. With no slots or with two or more slots, the
                    // times stay null and the method returns null below.
                    if (slots != null && !slots.isEmpty() && slots.size <= 1) {
                        openingTime = slots[0].getFrom()
                        closingTime = slots[0].getTo()
                    }
                }
                1 -> {
                    val slots = day.getTue()
                    if (slots != null && !slots.isEmpty() && slots.size <= 1) {
                        openingTime = slots[0].getFrom()
                        closingTime = slots[0].getTo()
                    }
                }
                2 -> {
                    val slots = day.getWed()
                    if (slots != null && !slots.isEmpty() && slots.size <= 1) {
                        openingTime = slots[0].getFrom()
                        closingTime = slots[0].getTo()
                    }
                }
                3 -> {
                    val slots = day.getThu()
                    if (slots != null && !slots.isEmpty() && slots.size <= 1) {
                        openingTime = slots[0].getFrom()
                        closingTime = slots[0].getTo()
                    }
                }
                4 -> {
                    val slots = day.getFri()
                    if (slots != null && !slots.isEmpty() && slots.size <= 1) {
                        openingTime = slots[0].getFrom()
                        closingTime = slots[0].getTo()
                    }
                }
                5 -> {
                    val slots = day.getSat()
                    if (slots != null && !slots.isEmpty() && slots.size <= 1) {
                        openingTime = slots[0].getFrom()
                        closingTime = slots[0].getTo()
                    }
                }
                6 -> {
                    val slots = day.getSun()
                    if (slots != null && !slots.isEmpty() && slots.size <= 1) {
                        openingTime = slots[0].getFrom()
                        closingTime = slots[0].getTo()
                    }
                }
            }

            if (openingTime == null || closingTime == null) {
                return null
            }

            // This exact pair of times is reported as round-the-clock opening, before any parsing
            // or clock comparison.
            if (openingTime == "00:00:00" && closingTime == "23:59:00") {
                return "Open 24 hours"
            }

            val openingAsDate: Date? = DateParser.parse(openingTime, "HH:mm")
            val closingAsDate: Date? = DateParser.parse(closingTime, "HH:mm")

            val now: Calendar = Calendar.getInstance()
            val currentTime: String = StringBuilder()
                .append(now.get(Calendar.HOUR_OF_DAY))
                .append(':')
                .append(now.get(Calendar.MINUTE))
                .append(':')
                .append(now.get(Calendar.SECOND))
                .toString()
            val currentTimeAsDate: Date? = DateParser.parse(currentTime, "HH:mm")

            val openTime: Calendar = Calendar.getInstance()
            openTime.setTime(openingAsDate)

            val closeTime: Calendar = Calendar.getInstance()
            closeTime.setTime(closingAsDate)

            val nowTime: Calendar = Calendar.getInstance()
            nowTime.setTime(currentTimeAsDate)

            // Closing earlier than opening means the hours run past midnight. For example, with
            // open 22:00 and close 06:00, closing moves to the next day, and a current time of
            // 02:00 (before opening) moves too. Then 22:00 < 02:00 < 06:00 holds and the station
            // counts as open.
            if (closeTime.before(openTime)) {
                closeTime.add(Calendar.DAY_OF_YEAR, 1)
                if (nowTime.before(openTime)) {
                    nowTime.add(Calendar.DAY_OF_YEAR, 1)
                }
            }

            val hoursString: OpenStatus
            // Both comparisons are strict, so a current time equal to the opening or closing time
            // counts as closed.
            if (nowTime.after(openTime) && nowTime.before(closeTime)) {
                val difference: Long = closeTime.getTimeInMillis() - nowTime.getTimeInMillis()

                if (difference >= 0L) {
                    // Less than one hour left gives CLOSING_SOON. For example, closing at 18:00
                    // with the time now 17:30 leaves 30 minutes. Closing at 18:00 with the time
                    // now 16:00 leaves two hours, which gives OPEN_NOW.
                    if (difference < 60L * 60L * 1000L) {
                        hoursString = OpenStatus.CLOSING_SOON
                    } else {
                        hoursString = OpenStatus.OPEN_NOW
                    }
                } else {
                    hoursString = OpenStatus.CLOSED
                }
            } else {
                hoursString = OpenStatus.CLOSED
            }

            // The caller gets the status label text, not the enum value.
            return hoursString.label
        }

        /**
         * Returns a map marker icon for the given station.
         *
         * @param station The station object.
         * @return int The drawable resouce ID.
         */
        @JvmStatic
        public fun getMarkerIcon(station: Station): Int {
            MarkerIcon();
            val map: Array<MarkerIcon?> = arrayOfNulls<MarkerIcon>(2);
            map[0] =
                MarkerIcon("BP", false, R.drawable.ic_station_all_stations);
            map[1] =
                MarkerIcon("BP", true, R.drawable.ic_station_mobile_enabled);

            // A table entry matches only when its brand equals the station name, ignoring case,
            // and its mobile flag equals the station's. The first match wins.
            for (item in map) {
                if (
                    item!!.getBrand().equals(station.getName(), true) &&
                    item.isMobileEnabled() == hasMobileEnabled(station)
                ) {
                    return item.getIcon();
                }
            }

            // With no match, the icon still depends only on whether the station has the mobile
            // facility.
            return if (hasMobileEnabled(station))
                R.drawable.ic_station_mobile_enabled
            else
                R.drawable.ic_station_all_stations;
        }

        private fun isBp(station: Station): Boolean {
            return station.getName().equals("BP", true);
        }

        private fun isAm(station: Station): Boolean {
            return station.getName().equals("AM", true);
        }

        private fun hasMobileEnabled(station: Station): Boolean {
            // Null facilities count as not mobile enabled. Otherwise the facilities must contain
            // "mobile_enabled".
            return station.getFacilities() != null &&
                    station.getFacilities()!!.contains("mobile_enabled");
        }
    }
}

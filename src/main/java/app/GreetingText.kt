package app

// String resource and the range of minutes of the day it covers.
enum class GreetingText(val stringRes: Int, val startMinute: Int, val endMinute: Int) {
    MORNING_TEXT(2131887027, 0, 719),
    /**
     * Ranges meet without gaps: 1019 is 16:59, so evening starts at 17:00.
     */
    AFTERNOON_TEXT(2131887025, 720, 1019),
    EVENING_TEXT(2131887026, 1020, 1440)
}

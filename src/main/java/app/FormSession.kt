/*
 * Holds one screen's session data (identifiers, timestamps, boolean flags and lists of collected
 * sub-sessions), with value-based equals, hashCode and toString written out by hand. Every field
 * starts as null. Only battery_sessions is exposed, as a public JVM field; the rest are private
 * and read only by the three overrides. Equality and hashing read every field, so two sessions
 * match only when all 23 values, list contents included, match.
 */
package app

 /**
  * Every property is a nullable var, so an instance can be built empty, and compared or hashed
  * with any subset of fields set.
  */
 class FormSession(
    private var form_session_id: String? = null,
    private var submission_type: String? = null,
    private var submission_timestamp: Long? = null,
    private var screen_start_timestamp: Long? = null,
    private var screen_stop_timestamp: Long? = null,
    private var ms_screen_total_time: Int? = null,
    private var screen_name: String? = null,
    private var is_rooted: Boolean? = null,
    private var is_gyroscope: Boolean? = null,
    private var is_device_motion: Boolean? = null,
    private var is_magnetometer: Boolean? = null,
    private var is_accelerometer: Boolean? = null,
    private var touch_location_coordinates: ArrayList<Any>? = null,  // what is the datatype?
    private var login_sessions: ArrayList<Any>? = null,              // what is the datatype?
    private var input_sessions: ArrayList<Any>? = null,              // what is the datatype?
    private var spinner_sessions: ArrayList<Any>? = null,            // what is the datatype?
    private var button_sessions: ArrayList<Any>? = null,             // what is the datatype?
    private var text_sessions: ArrayList<Any>? = null,               // what is the datatype?
    private var image_sessions: ArrayList<Any>? = null,              // what is the datatype?
    private var compound_button_sessions: ArrayList<Any>? = null,    // what is the datatype?
    private var progressbar_sessions: ArrayList<Any>? = null,        // what is the datatype?
    @JvmField var battery_sessions: ArrayList<BatterySession>? = null,
    private var screen_orientation_sessions: ArrayList<Any>? = null  // what is the datatype?
){
    // Fields are compared in declaration order, and the check stops at the first difference.
    override fun equals(other: Any?): Boolean {
        // The same reference skips the field-by-field comparison.
        if (this === other) return true
        // Rejects null and every other type; the class is final, so no subclass with extra state
        // can pass this check.
        if (other !is FormSession) return false
        // != on nullable values compares with equals, and two nulls count as equal.
        if (form_session_id != other.form_session_id) return false
        if (submission_type != other.submission_type) return false
        if (submission_timestamp != other.submission_timestamp) return false
        if (screen_start_timestamp != other.screen_start_timestamp) return false
        if (screen_stop_timestamp != other.screen_stop_timestamp) return false
        if (ms_screen_total_time != other.ms_screen_total_time) return false
        if (screen_name != other.screen_name) return false
        if (is_rooted != other.is_rooted) return false
        if (is_gyroscope != other.is_gyroscope) return false
        if (is_device_motion != other.is_device_motion) return false
        if (is_magnetometer != other.is_magnetometer) return false
        if (is_accelerometer != other.is_accelerometer) return false
        // Lists compare by size and element-wise equals, so the same items in another order
        // differ, and an empty list differs from null.
        if (touch_location_coordinates != other.touch_location_coordinates) return false
        if (login_sessions != other.login_sessions) return false
        if (input_sessions != other.input_sessions) return false
        if (spinner_sessions != other.spinner_sessions) return false
        if (button_sessions != other.button_sessions) return false
        if (text_sessions != other.text_sessions) return false
        if (image_sessions != other.image_sessions) return false
        if (compound_button_sessions != other.compound_button_sessions) return false
        if (progressbar_sessions != other.progressbar_sessions) return false
        // battery_sessions is public and mutable, so outside code can change it and with it this
        // instance's equality.
        if (battery_sessions != other.battery_sessions) return false
        if (screen_orientation_sessions != other.screen_orientation_sessions) return false

        return true
    }

    // Mirrors equals field for field so that equal sessions hash equal; because fields and lists
    // are mutable, a session changed while stored in a hash-based set or map can no longer be
    // found there.
    override fun hashCode(): Int {
        // Null fields contribute 0. With only form_session_id set to a string of hash h, the
        // result is h multiplied by 31 twenty-two times, wrapping on Int overflow.
        var result = form_session_id?.hashCode() ?: 0
        result = 31 * result + (submission_type?.hashCode() ?: 0)
        result = 31 * result + (submission_timestamp?.hashCode() ?: 0)
        result = 31 * result + (screen_start_timestamp?.hashCode() ?: 0)
        result = 31 * result + (screen_stop_timestamp?.hashCode() ?: 0)
        result = 31 * result + (ms_screen_total_time?.hashCode() ?: 0)
        result = 31 * result + (screen_name?.hashCode() ?: 0)
        result = 31 * result + (is_rooted?.hashCode() ?: 0)
        result = 31 * result + (is_gyroscope?.hashCode() ?: 0)
        result = 31 * result + (is_device_motion?.hashCode() ?: 0)
        result = 31 * result + (is_magnetometer?.hashCode() ?: 0)
        result = 31 * result + (is_accelerometer?.hashCode() ?: 0)
        // A list's hash is built from its elements' hashes, so adding or changing an element
        // changes this value.
        result = 31 * result + (touch_location_coordinates?.hashCode() ?: 0)
        result = 31 * result + (login_sessions?.hashCode() ?: 0)
        result = 31 * result + (input_sessions?.hashCode() ?: 0)
        result = 31 * result + (spinner_sessions?.hashCode() ?: 0)
        result = 31 * result + (button_sessions?.hashCode() ?: 0)
        result = 31 * result + (text_sessions?.hashCode() ?: 0)
        result = 31 * result + (image_sessions?.hashCode() ?: 0)
        result = 31 * result + (compound_button_sessions?.hashCode() ?: 0)
        result = 31 * result + (progressbar_sessions?.hashCode() ?: 0)
        // Each step folds one field in: a running result r and a battery list of hash b become
        // 31*r + b.
        result = 31 * result + (battery_sessions?.hashCode() ?: 0)
        result = 31 * result + (screen_orientation_sessions?.hashCode() ?: 0)
        return result
    }

    // Null fields print as "null" and lists print through their own toString, so the output
    // includes every field, private ones too, and grows with the lists.
    override fun toString(): String {
        return "FormSession(form_session_id=$form_session_id, submission_type=$submission_type, submission_timestamp=$submission_timestamp, screen_start_timestamp=$screen_start_timestamp, screen_stop_timestamp=$screen_stop_timestamp, ms_screen_total_time=$ms_screen_total_time, screen_name=$screen_name, is_rooted=$is_rooted, is_gyroscope=$is_gyroscope, is_device_motion=$is_device_motion, is_magnetometer=$is_magnetometer, is_accelerometer=$is_accelerometer, touch_location_coordinates=$touch_location_coordinates, login_sessions=$login_sessions, input_sessions=$input_sessions, spinner_sessions=$spinner_sessions, button_sessions=$button_sessions, text_sessions=$text_sessions, image_sessions=$image_sessions, compound_button_sessions=$compound_button_sessions, progressbar_sessions=$progressbar_sessions, battery_sessions=$battery_sessions, screen_orientation_sessions=$screen_orientation_sessions)"
    }
}

/*
 * Carries an optional list of phone-number strings in a Gson @Expose field tagged "phone_num".
 */
package o

import o.UpdateProfileErrorResponse
import com.google.gson.annotations.Expose

open class PhoneNumberData {
    @field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "phone_num")
    @field:Expose
    private var phoneNum: List<String>? = null
}

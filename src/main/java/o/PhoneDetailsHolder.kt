/*
 * Wraps an optional PhoneNumberData in a private Gson @Expose field tagged "phoneDetails".
 */
package o

import o.UpdateProfileErrorResponse
import com.google.gson.annotations.Expose

open class PhoneDetailsHolder {
    @field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "phoneDetails")
    @field:Expose
    private var phoneDetails: PhoneNumberData? = null
}

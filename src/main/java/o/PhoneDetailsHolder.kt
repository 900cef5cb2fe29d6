package o

import o.UpdateProfileErrorResponse
import o.setStationName

open class PhoneDetailsHolder {
    /**
     * The annotation carries the name phoneDetails; the nested PhoneNumberData is null by default.
     */
    @field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "phoneDetails")
    @field:setStationName
    private var phoneDetails: PhoneNumberData? = null
}

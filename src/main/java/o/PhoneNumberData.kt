package o

import o.UpdateProfileErrorResponse
import o.setStationName

open class PhoneNumberData {
    /**
     * The annotation carries the name phone_num; the list is null until assigned.
     */
    @field:UpdateProfileErrorResponse(`MediaBrowserCompat$CustomActionResultReceiver` = "phone_num")
    @field:setStationName
    private var phoneNum: List<String>? = null
}

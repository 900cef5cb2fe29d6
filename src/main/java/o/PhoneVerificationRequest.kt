package o

import com.bp.mobile.bpme.registrationlibrary.registerservice.verifyphonerequest.PhoneNumberData

/**
 * reqData stays null until a caller assigns it.
 */
class PhoneVerificationRequest {
    /*
    * Params data for the verify phone number api call.*/
    var reqData: PhoneNumberData? = null
}

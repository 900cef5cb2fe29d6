/*
 * Holds one push message's id, title, body, optional deep link and optional data map.
 */
package com.bp.mobile.bpme.commonlibrary.utils.adobe

data class AEPPushMessageDetails (
    var messageId:String,
    var pushTitle:String,
    var pushMessage:String,
    var deepLinkURL:String?,
    var pushData:Map<String, String>?
)

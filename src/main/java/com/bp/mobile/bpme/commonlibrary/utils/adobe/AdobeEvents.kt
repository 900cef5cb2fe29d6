/*
 * A closed set of analytics event shapes: a screen view, a button click named with its screen, and
 * an assistant event with timing and device details.
 */
package com.bp.mobile.bpme.commonlibrary.utils.adobe

sealed class AdobeEvents {
    data class ViewedScreenEvents(
        val viewedScreenName: String,
    ) : AdobeEvents()

    data class ButtonClickedEvents(
        val viewedScreenName: String,
        val buttonClickedName: String
    ) : AdobeEvents()

    /**
     * Only this variant has a nullable field, error_location, and it keeps its start and finish
     * timestamps as strings.
     */
    data class AssistantEvents(
        val shortcut_name: String,
        val startTimeStamp: String,
        val finishTimeStamp: String,
        val deviceID: String,
        val error_location: String?

    ) : AdobeEvents()
}

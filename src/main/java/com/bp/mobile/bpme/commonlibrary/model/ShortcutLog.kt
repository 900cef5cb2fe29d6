/*
 * Records one shortcut run's start and finish times as strings, with optional errorLocation.
 */
package com.bp.mobile.bpme.commonlibrary.model

data class ShortcutLog(
    val shortcutName: String,
    val startTimeStamp: String,
    val finishTimeStamp: String,
    val errorLocation: String? = null,
    val deviceID: String = ""
)

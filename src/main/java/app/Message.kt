/*
 * Holds one chat message as mutable fields that default to empty text, CustomData.NONE, the
 * construction time or null.
 */
package app

import java.util.Date

/**
 * Every parameter has a default, so Message() can be built with no arguments.
 */
data class Message(
    var id: String = "",
    var chatId: String = "",
    var senderId: String = "",
    var recipientId: String = "",
    var body: String = "",
    var type: CustomData = CustomData.NONE,
    var timestamp: Date = Date(),
    var status: String = "",
    var attachmentUrl: String = "",
    var thumbnailUrl: String = "",
    var title: String = "",
    var subtitle: String? = null,
    var note: String? = null
)

/*
 * Error callback that ignores its argument and forwards the stored activity name and AtomicBoolean
 * to ConversationSaveHandler.onSaveError.
 */
package o

import java.util.concurrent.atomic.AtomicBoolean

class ConversationSaver(
    private val activity_name: String,
    private val flag: AtomicBoolean
) : loadConversation {

    override fun read(t: Any?) {
        ConversationSaveHandler.onSaveError(activity_name, flag)
    }
}

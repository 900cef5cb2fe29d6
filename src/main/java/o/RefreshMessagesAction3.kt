/*
 * A no-argument action that lazily creates the shared ProfileHolder and triggers a message refresh
 * through its repository.
 */
package o

import kotlin.jvm.functions.Function0

object RefreshMessagesAction3 : FunctionBase(0), Function0<Unit> {
    override fun invoke() {
        refresh()
    }

    fun refresh() {
        ProfileHolder.instance = ProfileHolder.instance ?: ProfileHolder()
        val repository: MessageRepository = ProfileHolder.instance!!.repository
        repository.refreshMessages()
    }
}

/*
 * Creates the shared ProfileHolder if needed, then asks its message repository to refresh
 * messages, each time it is invoked.
 */
package o

import kotlin.jvm.functions.Function0

object RefreshMessagesAction : FunctionBase(0), Function0<Unit> {
    override fun invoke() {
        refresh()
    }

    fun refresh() {
        ProfileHolder.instance = ProfileHolder.instance ?: ProfileHolder()
        val repository: MessageRepository = ProfileHolder.instance!!.repository
        repository.refreshMessages()
    }
}

/*
 * On each invocation, ensures the shared ProfileHolder exists and tells its message repository to
 * refresh messages.
 */
package o

import kotlin.jvm.functions.Function0

object RefreshMessagesAction2 : FunctionBase(0), Function0<Unit> {
    override fun invoke() {
        refresh()
    }

    fun refresh() {
        ProfileHolder.instance = ProfileHolder.instance ?: ProfileHolder()
        val repository: MessageRepository = ProfileHolder.instance!!.repository
        repository.refreshMessages()
    }
}

/*
 * Error callback that ignores the thrown value and passes its stored SyncTask to SyncTask.handle.
 */
package o

class SyncAcceptor(private val sync: SyncTask) :
    DeleteAccountResponse {

    override fun accept(throwable: Any?) {
        SyncTask.handle(this.sync)
    }
}

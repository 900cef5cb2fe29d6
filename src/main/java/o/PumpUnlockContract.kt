package o

/** What the pump-unlock screen asks of its presenter. */
interface PumpUnlockContract {
    fun onStart()
    fun initialise()
    fun onFailure()
    fun cancel()
    fun unbind()
}

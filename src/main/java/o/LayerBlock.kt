/*
 * Places a measured child at offset 0,0 with no extra settings; invoke forwards to place so the
 * object can be passed as a function.
 */
package o

internal class LayerBlock(private val data: LiveData) : getAllEvents(1), Function1<LiveData.CustomActionResultReceiver, Unit> {
    public override fun invoke(scope: LiveData.CustomActionResultReceiver) {
        place(scope)
    }

    public fun place(scope: LiveData.CustomActionResultReceiver) {
        LiveData.CustomActionResultReceiver.write(scope, this.data, 0, 0, null)
    }
}

package o

internal object ItemViewHandler : (ItemView) -> Unit {
    override fun invoke(view: ItemView) {
        // Forwards the view unchanged; the body is the same as ItemViewReceiver's.
        RecyclerView.RemoteActionCompatParcelizer(view)
    }
}

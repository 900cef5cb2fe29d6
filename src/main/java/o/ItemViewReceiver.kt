package o

internal object ItemViewReceiver : (ItemView) -> Unit {
    override fun invoke(view: ItemView) {
        // Forwards the view unchanged; the body is the same as ItemViewHandler's.
        RecyclerView.RemoteActionCompatParcelizer(view)
    }
}

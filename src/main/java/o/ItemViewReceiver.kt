/*
 * Separate singleton with the same body, forwarding each receiver to
 * RecyclerView.tagsAsResourceIds.
 */
package o

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal object ItemViewReceiver : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(view: SemanticsPropertyReceiver) {
        RecyclerView.tagsAsResourceIds(view)
    }
}

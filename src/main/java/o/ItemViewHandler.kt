/*
 * Stateless semantics lambda that passes each receiver straight to RecyclerView.tagsAsResourceIds.
 */
package o

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal object ItemViewHandler : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(view: SemanticsPropertyReceiver) {
        RecyclerView.tagsAsResourceIds(view)
    }
}

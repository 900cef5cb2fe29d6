package o

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * The semantics setter the app's one-line semantics lambdas (WriteAction, QueueItemAction, ItemViewHandler, ...) run
 * on their receiver: the tags of the node are its resource ids
 * (testTagsAsResourceId), the block the home's texts use ([TagsAsResourceIds]).
 */
object RecyclerView {
    @JvmStatic
    fun tagsAsResourceIds(receiver: SemanticsPropertyReceiver) = TagsAsResourceIds(receiver)

    @JvmStatic
    fun animateView(receiver: SemanticsPropertyReceiver) = TagsAsResourceIds(receiver)

    @JvmStatic
    fun configureSemantics(receiver: SemanticsPropertyReceiver) = TagsAsResourceIds(receiver)
}

package o

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// The app's one-line semantics lambdas (WriteAction, QueueItemAction, ItemViewHandler, ...) name Compose's
// semantics receiver after themselves; these are its names in their Kotlin files.
typealias AnimatedView = SemanticsPropertyReceiver
typealias ItemView = SemanticsPropertyReceiver

/**
 * The semantics setter those lambdas run on their receiver: the tags of the node are its resource ids
 * (testTagsAsResourceId), the block the home's texts use ([TagsAsResourceIds]).
 */
object RecyclerView {
    @JvmStatic
    fun RemoteActionCompatParcelizer(receiver: SemanticsPropertyReceiver) = TagsAsResourceIds(receiver)

    @JvmStatic
    fun animateView(receiver: SemanticsPropertyReceiver) = TagsAsResourceIds(receiver)

    @JvmStatic
    fun configureSemantics(receiver: SemanticsPropertyReceiver) = TagsAsResourceIds(receiver)
}

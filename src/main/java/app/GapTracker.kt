package app

class GapTracker {
// Keeps the opened gaps that have not been closed yet and reports whether any remain.
suspend fun collectGaps(align: GapSource, tag: ValueHolder<Boolean>) {
    val list = mutableListOf<Gaps.Opened>()
    align.gaps().collect(object : StreamCollector<Gap> {
        override suspend fun emit(gap: Gap) {
            when (gap) {
                is Gaps.Opened -> list.add(gap)
                is Gaps.Closed -> list.remove(gap.opened)
            }
            tag.update(list.isNotEmpty())
        }
    })
}
}

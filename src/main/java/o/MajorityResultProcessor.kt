/*
 * Passes TrackerAddAction to the superclass as its item handler and sets up the shared
 * repeatHelper that TrackerAddAction collects items into. Once enough collected items agree, the
 * callback set here runs: it clears the collection and hands the agreed value to onSearch.
 */
package o

open class MajorityResultProcessor constructor(
    onSearch: Function1<String, Unit>,
    onA: Function0<Unit> = TrackerNoOp3,
    onB: Function0<Unit> = TrackerNoOp1,
    startValue: kotlin.Float = 0f,
    endValue: kotlin.Float = 0f,
    durationScale: kotlin.Float = 1f,
    weight: kotlin.Float = 1f,
    count: Int = 5
) : ResultProcessor(
    TrackerAddAction,
    onA,
    onB,
    startValue,
    endValue,
    durationScale,
    weight
) {

    companion object {
        /**
         * Shared by all instances, and each new instance replaces it, so only the latest one's
         * onSearch receives results.
         */
        internal lateinit var repeatHelper: RepeatHelper<String>
    }

    init {
        // Clearing first makes the next vote start from an empty list, so the same items can't
        // confirm a value twice.
        repeatHelper = RepeatHelper(count) { item ->
            repeatHelper.items.clear()
            onSearch(item)
        }
    }
}

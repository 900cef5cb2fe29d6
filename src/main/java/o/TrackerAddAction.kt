package o

import kotlin.math.ceil
import kotlin.math.max

internal object TrackerAddAction : (String) -> Unit {
    /**
     * Fires onResult once one value occurs at least max(ceil(n/2), threshold) times among the n
     * stored items.
     */
    override fun invoke(item: String) {
        val repeatHelper = MajorityResultProcessor.repeatHelper
        var confirmed: String? = null
        repeatHelper.items.add(item)
        // No decision until at least threshold items are stored.
        if (repeatHelper.items.size != 0 && repeatHelper.items.size >= repeatHelper.threshold) {
            // With 7 items and threshold 5, min = max(4, 5) = 5.
            val min = max(
                ceil(repeatHelper.items.size / 2.0).toInt(),
                repeatHelper.threshold
            )
            // Majority vote: the candidate left over after pairing off differing values
            var candidate = repeatHelper.items[0]
            var votes = 0
            for (value in repeatHelper.items) {
                if (votes == 0) {
                    votes = 1
                    candidate = value
                    continue
                }
                if (value == candidate) {
                    votes++
                } else {
                    votes--
                }
            }
            // The vote alone can pick a value without a majority, or miss one filling exactly half,
            // so count the real occurrences of the candidate and then of each stored value.
            for (value in listOf(candidate) + repeatHelper.items) {
                val matches = repeatHelper.items.count { it == value }
                if (matches >= min) {
                    confirmed = value
                    break
                }
            }
        }
        if (confirmed != null) {
            repeatHelper.onResult.invoke(confirmed)
        }
    }
}

package o

class ProgressBarRangeInfo constructor(
    /**
         * Returns the current value for this range.
         */
    val current: Float,
    /**
         * Returns the range value for current range.
         */
    val range: ClosedFloatingPointRange<Float>,
    /**
         * Returns the number of steps for this range, 0 by default.
         */
    val steps: Int = 0
) {
    init {
        // NaN is rejected because a NaN current would never compare equal, even to a copy.
        require(!current.isNaN()) { "current must not be NaN" }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgressBarRangeInfo) return false

        return current == other.current &&
            range == other.range &&
            steps == other.steps
    }

    override fun hashCode(): Int {
        // Hashes the same three fields equals compares, so equal instances hash equally.
        var result: Int = current.hashCode()
        result = 31 * result + range.hashCode()
        result = 31 * result + steps
        return result
    }

    override fun toString(): String {
        return "ProgressBarRangeInfo(current=$current, range=$range, steps=$steps)"
    }

    companion object {
        /**
         * Creates ProgressBarRangeInfo representing no steps and the range between 0f and 0f ,
         * and current value of 0f.
         */
        val Default: ProgressBarRangeInfo = ProgressBarRangeInfo(
            current = 0f,
            range = 0f..0f
        )
    }
}

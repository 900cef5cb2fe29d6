package o

class TweenFloatSpec(
    val durationMillis: Int = 300,
    val delayMillis: Int = 0,
    private val easing: EasingCurve = EasingCurves.standardEasing()
) : FloatSpec {
    override fun valueAtTime(playTimeNanos: Long, start: Float, end: Float, startVelocity: Float): Float {
        // Elapsed millis after the delay, kept within [0, duration]. For example, 450ms play time
        // with a 100ms delay and a 300ms duration gives 300.
        val clampedPlayTime =
            ((playTimeNanos / 1_000_000L) - delayMillis).coerceIn(0L, durationMillis.toLong())
        val rawFraction =
        if (durationMillis == 0) 1f else clampedPlayTime / durationMillis.toFloat()
        val fraction = rawFraction.coerceIn(0f, 1f)
        return MathUtils.lerp(start, end, easing.transform(fraction))
    }

    override fun velocityAtEnd(start: Float, end: Float, startVelocity: Float): Float {
        return velocityAtTime(
        endTimeNanos(start, end, startVelocity),
        start,
        end,
        startVelocity
        )
    }

    /**
     * The velocity is the slope between the values 1ms apart that end at the clamped play time.
     * [playTimeNanos] could go below 0. In that case, it is clamped to 0 to avoid
     * a backwards calculation of velocity.
     */
    override fun velocityAtTime(playTimeNanos: Long, start: Float, end: Float, startVelocity: Float): Float {
        // Clamp time to the range of [0, duration]. And velocity outside of the range is 0.
        val clampedVelocityPlayTime = ((playTimeNanos / 1_000_000L) - delayMillis).coerceIn(
            0L,
            durationMillis.toLong()
        )

        if (clampedVelocityPlayTime < 0) {
            return 0f
        } else if (clampedVelocityPlayTime == 0L) {
            // At time zero the caller's start velocity is returned unchanged.
            return startVelocity
        }

        val prevValue = valueAtTime(
            (clampedVelocityPlayTime - 1 + delayMillis) * 1_000_000L,
            start,
            end,
            startVelocity
        )
        val nextValue =
            valueAtTime((clampedVelocityPlayTime + delayMillis) * 1_000_000L, start, end, startVelocity)
        // The difference across 1ms, scaled to units per second. For example, values 0.40 and 0.41
        // give 10.
        return (nextValue - prevValue) * 1000f
    }

    override fun endTimeNanos(start: Float, end: Float, startVelocity: Float): Long {
        // The end time includes the delay, in nanos. A 300ms duration with a 100ms delay gives
        // 400,000,000.
        return ((durationMillis + delayMillis).toLong() * 1_000_000L)
    }

    override fun createState(constraintLayoutWidget: VectorConverter): VectorizedSpec =
        VectorizedFloatSpec(this)
}

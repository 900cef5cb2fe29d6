/*
 * Animation spec whose value and velocity queries both go to a VectorAnimationSpec, which wraps a
 * ScalarTimedSpec built from timeout, offset and the padding curve.
 */
package o

@Suppress("MemberVisibilityCanBePrivate")
class TimedAnimationSpec<V : AnimationValue>(
    override val timeout: Int = 300,
    override val offset: Int = 0,
    val padding: TimingCurve = TimingCurves.getDefault()
) : DurationAnimationSpec<V> {

    /**
     * Built once when the object is created, so all three timing settings stay fixed for the
     * spec's lifetime.
     */
    private val delegate: VectorAnimationSpec<V> = VectorAnimationSpec(ScalarTimedSpec(timeout, offset, padding))

    override fun valueAt(
        time: Long,
        view: V,
        from: V,
        to: V
    ): V = delegate.valueAt(time, view, from, to)

    override fun velocityAt(
        time: Long,
        view: V,
        from: V,
        to: V
    ): V = delegate.velocityAt(time, view, from, to)
}

/*
 * Holds the state of one animation, an animatable that starts at 0f plus a list of jobs and a
 * current job, and two coroutine bodies that drive that animatable. One body moves it to a given
 * target and the other moves it back to 0f. Each body is a two-state machine. invoke builds a
 * fresh copy through read and starts it with Unit. In state 0 it starts the animation and returns
 * COROUTINE_SUSPENDED if that call suspends, and in state 1, reached on resumption, it just
 * finishes with Unit.
 */
package o

internal class AnimationController(
    val enabled: Boolean,
    val supplier: ParseException<`ConstraintLayout$LayoutParams`>,
) {
    /**
     * Both coroutine bodies below write to this one instance, so starting one of them moves the
     * value the other one left.
     */
    val animatable = `DeferrableSurface$SurfaceClosedException`<Float, setController>(
        0f,
        put.write(`access$getINSTANCE$cp`.INSTANCE),
        0.01f
    )
    val jobs: MutableList<setVerticalGap> = mutableListOf()
    var job: setVerticalGap? = null
}

// Coroutine body that animates the controller's value to the given target.
@Suppress("UNCHECKED_CAST")
internal class AnimateToTarget(
    private val controller: AnimationController,
    private val target: Float,
    private val spec: `CameraUseCaseAdapter$CameraException`<Float>,
    completion: setExtraLinkedCardNumbers<in AnimateToTarget>?,
) : getItemsTotalCount(2, completion as setExtraLinkedCardNumbers<Any?>?), (Any?, Any?) -> Any? {
    /**
     * 0 means the animation call has not been made yet and 1 means it has; any other value makes
     * resumption throw.
     */
    private var label = 0

    public override fun `MediaBrowserCompat$CustomActionResultReceiver`(result: Any?): Any? {
        val suspended = setValues.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                // A failure delivered as the result is rethrown before the animation is started.
                if (result is setPolicy.CustomActionResultReceiver) {
                    throw result.IconCompatParcelizer
                }
                // The label is set before the call, so a resumption after a suspend lands in state
                // 1 and does not start the animation a second time.
                label = 1
                // Passing this as the continuation means that when the animation ends, this method
                // is re-entered with the label set to 1.
                if (`DeferrableSurface$SurfaceClosedException`.write(controller.animatable, target, spec, this) === suspended) {
                    return suspended
                }
            }
            // This state only checks for a failure, because the animation has already finished by
            // the time it is reached.
            1 -> {
                if (result is setPolicy.CustomActionResultReceiver) {
                    throw result.IconCompatParcelizer
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Reached either when the animation call returns without suspending or after resumption in
        // state 1.
        return Unit
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (read(scope as getRemoteResource, completion as setExtraLinkedCardNumbers<*>) as AnimateToTarget)
            .`MediaBrowserCompat$CustomActionResultReceiver`(Unit)
    }

    /**
     * The value argument is ignored. The copy gets the same controller, target and spec with the
     * new completion, so every invoke starts again from label 0.
     */
    override fun read(value: Any?, completion: setExtraLinkedCardNumbers<*>): setExtraLinkedCardNumbers<Unit> {
        return AnimateToTarget(
            controller,
            target,
            spec,
            completion as setExtraLinkedCardNumbers<in AnimateToTarget>
        ) as setExtraLinkedCardNumbers<Unit>
    }
}

// Coroutine body that animates the controller's value back to zero.
@Suppress("UNCHECKED_CAST")
internal class AnimateToZero(
    private val controller: AnimationController,
    private val spec: `CameraUseCaseAdapter$CameraException`<Float>,
    completion: setExtraLinkedCardNumbers<in AnimateToZero>?,
) : getItemsTotalCount(2, completion as setExtraLinkedCardNumbers<Any?>?), (Any?, Any?) -> Any? {
    private var label = 0

    public override fun `MediaBrowserCompat$CustomActionResultReceiver`(result: Any?): Any? {
        val suspended = setValues.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                if (result is setPolicy.CustomActionResultReceiver) {
                    throw result.IconCompatParcelizer
                }
                label = 1
                // This follows the same flow as AnimateToTarget, with the target fixed at 0f.
                if (`DeferrableSurface$SurfaceClosedException`.write(controller.animatable, 0f, spec, this) === suspended) {
                    return suspended
                }
            }
            1 -> {
                if (result is setPolicy.CustomActionResultReceiver) {
                    throw result.IconCompatParcelizer
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (read(scope as getRemoteResource, completion as setExtraLinkedCardNumbers<*>) as AnimateToZero)
            .`MediaBrowserCompat$CustomActionResultReceiver`(Unit)
    }

    override fun read(value: Any?, completion: setExtraLinkedCardNumbers<*>): setExtraLinkedCardNumbers<Unit> {
        return AnimateToZero(
            controller,
            spec,
            completion as setExtraLinkedCardNumbers<in AnimateToZero>
        ) as setExtraLinkedCardNumbers<Unit>
    }
}

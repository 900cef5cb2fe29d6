package integrity

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import o.MismatchReport
import o.MismatchReports

/** The coroutine context, under the names the integrity element gives it. */
typealias ContextElement = CoroutineContext
typealias EmptyContext = EmptyCoroutineContext

/** Hidden-class runtime of the integrity blocks (o/ReflectionCache.kt): nothing loads. */
typealias ClassLookup = o.ReflectionCache

/** The decoders' loop state. */
typealias CipherState = app.DecodeState

/** A mismatch report and the process's list of them (o/MismatchReport.kt). */
typealias ReportEvent = MismatchReport
typealias ReportDispatcher = MismatchReports

fun MismatchReport.packedId() = packedValue()

fun MismatchReports.dispatch(report: MismatchReport) = submit(report)

/**
 * The combining step of CoroutineContext.plus, for an element that overrides plus: the standard
 * library's own (its default plus, which folds [element] into [context]).
 */
object CombineFunction : (CoroutineContext, CoroutineContext.Element) -> CoroutineContext {
    override fun invoke(context: CoroutineContext, element: CoroutineContext.Element): CoroutineContext =
        ContextPlus.plus(context, element)
}

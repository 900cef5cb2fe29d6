/*
 * A singleton function object that returns TextModalInteractionActionEvent.duration() on each
 * invocation.
 */
package o

object DurationProvider : () -> Double {
    override fun invoke(): Double = TextModalInteractionActionEvent.duration()
}

/*
 * Converters form a singly linked chain through next; append walks to the tail, links another
 * chain there and returns the head so calls can be chained.
 */
package o

public abstract class DefaultInteractionDataConverter : InteractionData {
  @JvmField
  var next: DefaultInteractionDataConverter? = null

  /** Attaches [start] after the last converter of this chain and returns this converter. */
  fun append(start: DefaultInteractionDataConverter): DefaultInteractionDataConverter {
    var end = this as DefaultInteractionDataConverter
    var curr = this as DefaultInteractionDataConverter
    while (true) {
      // Stops at the node whose next is null; next must not form a cycle, or this loop never ends.
      curr = curr.next ?: break
      end = curr
    }
    end.next = start
    return this
  }

  abstract fun convert(event: InteractionEvent, clause: LogicalNotClause): Set<String>

  abstract fun convertAll(events: Collection<InteractionEvent>, clause: LogicalNotClause): Set<String>

  companion object
}

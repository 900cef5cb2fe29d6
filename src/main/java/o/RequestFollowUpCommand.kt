/*
 * Message carrying one QueryRequest, separate in type from RequestCommand.
 */
package o

class RequestFollowUpCommand<D>(
    @JvmField val request: QueryRequest<D>
): EnjoymentDialogFragment where D: QueryDefinition.Data

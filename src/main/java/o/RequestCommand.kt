/*
 * Message that carries one QueryRequest and no other state.
 */
package o

class RequestCommand<D>(
    @JvmField val request: QueryRequest<D>
): EnjoymentDialogFragment where D: QueryDefinition.Data

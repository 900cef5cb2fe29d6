/*
 * Contract for handling typed requests: lookups taking RequestOptions and a LogicalNotClause, a
 * UUID-based update and revert returning string key sets, a write of such sets, and a Feed of
 * them.
 */
package o

import java.util.UUID

interface EmptyContextDefault {
    fun <T : Request.Payload> find(request: Request<T>, options: RequestOptions, clause: LogicalNotClause): Any
    fun <T : Request.Payload> findMap(request: Request<T>, data: T, options: RequestOptions): Map<String, Entry>
    suspend fun <T : Request.Payload> find(request: Request<T>, data: T, options: RequestOptions, clause: LogicalNotClause): Set<String>
    suspend fun <T : Request.Payload> update(request: Request<T>, data: T, id: UUID, options: RequestOptions, flag: Boolean): Set<String>
    suspend fun revert(id: UUID): Set<String>
    suspend fun write(keys: Set<String>)
    fun keys(): Feed<Set<String>>
}

/*
 * An immutable bundle of an executor, scopes and an optional connection-failure listener.
 */
package app

class ServiceConfig internal constructor(

    val executor: ServiceExecutor,

    val scopes: ServiceScopes,

    val listener: ConnectionFailedListener? = null
)

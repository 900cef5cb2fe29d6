/*
 * Koin definition lambda that creates a DeleteDatabase through its no-argument constructor,
 * leaving the scope and parameters unused.
 */
package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

internal object DeleteDatabaseFactory : Lambda<DeleteDatabase>(2), Function2<Scope, ParametersHolder, DeleteDatabase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeleteDatabase {
    return DeleteDatabase()
    }
}

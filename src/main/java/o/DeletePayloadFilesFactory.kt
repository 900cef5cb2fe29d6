/*
 * Koin definition that wraps the PersonPayload resolved from the calling scope in a new
 * DeletePayloadAndFiles, so resolution fails unless PersonPayload is registered.
 */
package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

internal object DeletePayloadFilesFactory : Lambda<DeletePayloadAndFiles>(2), Function2<Scope, ParametersHolder, DeletePayloadAndFiles> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeletePayloadAndFiles {
    val personPayload = scope.get<PersonPayload>()
    return DeletePayloadAndFiles(personPayload)
    }
}

/*
 * Koin definition that answers requests for ReadPayload with a DeletePayload. It builds it from
 * the scope's Application and from the CompositeDisposable registered under the string qualifier
 * returned by ServiceNames.name().
 */
package o

import android.app.Application
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

internal object ReadPayloadFactory : Lambda<ReadPayload>(2), Function2<Scope, ParametersHolder, ReadPayload> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReadPayload {
    val application = scope.get<Application>()
    val disposable = scope.get<CompositeDisposable>(StringQualifier(ServiceNames.name()))
    return DeletePayload(application, disposable)
    }
}

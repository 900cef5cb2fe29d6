/*
 * Koin definition that builds the ResolvePath as an Intercept from the scope's Application and a
 * CompositeDisposable.
 */
package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import android.app.Application

import io.reactivex.disposables.CompositeDisposable

internal object EnqueuePayloadFactory : Function2<Scope, ParametersHolder, ResolvePath> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ResolvePath {
        return create(p1, p2)
    }

    fun create(scope: Scope, parameters: ParametersHolder): ResolvePath {
        // The named qualifier from AccessPut.qualifier() selects one specific CompositeDisposable
        // definition rather than an unqualified one.
        return Intercept(scope.get(Application::class, null, null),
            scope.get(CompositeDisposable::class, NamedQualifier(AccessPut.qualifier()), null))
    }
}

/*
 * Koin definition that creates a fresh, empty CompositeDisposable on every call. invoke forwards
 * to provide so the object can serve as the definition function.
 */
package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import io.reactivex.disposables.CompositeDisposable

internal object CompositeDisposableProvider : Function2<Scope, ParametersHolder, CompositeDisposable> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CompositeDisposable {
        return provide(p1, p2)
    }

    fun provide(scope: Scope, parameters: ParametersHolder): CompositeDisposable {
        return CompositeDisposable()
    }
}

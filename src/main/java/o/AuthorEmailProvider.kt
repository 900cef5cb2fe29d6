/*
 * Koin definition for AuthorEmail that ignores the scope and parameters and returns whatever
 * AuthorEmail.getInstance() gives.
 */
package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthorEmailProvider : Function2<Scope, ParametersHolder, AuthorEmail> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AuthorEmail {
        return provide(p1, p2)
    }

    fun provide(scope: Scope, parameters: ParametersHolder): AuthorEmail {
        return AuthorEmail.getInstance()
    }
}

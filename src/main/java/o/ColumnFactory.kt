/*
 * Koin definition that returns a new Column, taking nothing from the scope or the parameters.
 */
package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

internal object ColumnFactory : Lambda<Column>(2), Function2<Scope, ParametersHolder, Column> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Column {
    return Column()
    }
}

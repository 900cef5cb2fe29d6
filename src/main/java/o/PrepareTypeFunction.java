/*
 * Kotlin function reference bound to a Decoder receiver; it lets prepareType pass itself as a
 * Function1 to prepare next affiliations recursively. The overrides report prepareType's owner,
 * name and signature for Kotlin reflection.
 */
package o;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KDeclarationContainer;

final class PrepareTypeFunction extends KFunctionHolder implements Function1 {
    @Override
    public final KDeclarationContainer getOwner() {
        return (KDeclarationContainer) Reflection.kotlinClass(Decoder.class);
    }

    @Override
    public final Object invoke(final Object p1) {
        Request request = (Request) p1;
        Preconditions.checkNotNullParameter(request, "");
        // The receiver given to the constructor must be a Decoder; each invocation runs the full
        // prepareType, including its check.
        return ((Decoder)this.receiver).prepareType(request);
    }

    PrepareTypeFunction(final Object o1) {
        // Arity 1 matches the single Request parameter of prepareType.
        super(1, o1);
    }

    @Override
    public final String getName() {
        return "prepareType";
    }

    @Override
    public final String getSignature() {
        return "prepareType(Lorg/jetbrains/kotlin/types/model/KotlinTypeMarker;)Lorg/jetbrains/kotlin/types/UnwrappedType;";
    }
}

package app;

/**
 * Kotlin's lambda base class ({@link kotlin.jvm.internal.Lambda}) under the second name the Java lambda classes of
 * this package extend (as {@code o.LambdaBase}).
 */
public abstract class ArityLambda<R> extends kotlin.jvm.internal.Lambda<R> {
    public ArityLambda(int arity) {
        super(arity);
    }
}

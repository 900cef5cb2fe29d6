package app;

/**
 * Kotlin's lambda base class ({@link kotlin.jvm.internal.Lambda}) under the name the Java lambda classes of this
 * package extend (as {@code o.LambdaBase}).
 */
public abstract class BaseLambda<R> extends kotlin.jvm.internal.Lambda<R> {
    public BaseLambda(int arity) {
        super(arity);
    }
}

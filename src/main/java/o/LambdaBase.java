package o;

/**
 * Kotlin's lambda base class ({@link kotlin.jvm.internal.Lambda}) under the name the app's Java and Kotlin
 * lambda classes extend; a class rather than a Kotlin typealias so that Java can name it.
 */
public abstract class LambdaBase<R> extends kotlin.jvm.internal.Lambda<R> {
    public LambdaBase(int arity) {
        super(arity);
    }
}

package o;

/**
 * The tree's name for Kotlin's lambda base ({@code kotlin.jvm.internal.Lambda}): a function object of a given arity.
 * Raw, as its Java and Kotlin subclasses name it without a type argument.
 */
@SuppressWarnings("rawtypes")
public abstract class getAllEvents extends kotlin.jvm.internal.Lambda {
    public getAllEvents(int arity) {
        super(arity);
    }
}

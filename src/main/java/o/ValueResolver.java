package o;

/**
 * Resolves a value in a {@link ValueContext}; {@link NamedValue} takes the context's value. (Not {@link ValueProvider}, an animation step.)
 */
public interface ValueResolver {
    boolean isFixed();

    int resolve(ValueContext context);
}

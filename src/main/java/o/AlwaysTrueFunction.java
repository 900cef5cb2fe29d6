/*
 * Stateless singleton function that ignores its Void input and answers Boolean.TRUE on every call.
 */
package o;

public final class AlwaysTrueFunction implements androidx.arch.core.util.Function<Void, Boolean> {
    public static final AlwaysTrueFunction INSTANCE = new AlwaysTrueFunction();

    private AlwaysTrueFunction() {
    }

    @Override
    public final Boolean apply(Void input) {
        return Boolean.TRUE;
    }
}

package o;

/**
 * @param <V> the view type
 */
public interface Combiner<V extends PreviewView> {

    V combine(V previous, V current, V next);

    boolean isEmpty();

    long measure(V previous, V current, V next);

    V create(long choice, V previous, V current, V next);

    V compute(long choice, V previous, V current, V next);

    final class Helper {
        /**
         * Computes the result for the value that {@link Combiner#measure} returns for the given views.
         */
        public static <V extends PreviewView> V process(Combiner<V> combiner, V previous, V current, V next) {
            AnalyticsDatabase_Impl.write(combiner, "");
            AnalyticsDatabase_Impl.write(previous, "");
            AnalyticsDatabase_Impl.write(current, "");
            AnalyticsDatabase_Impl.write(next, "");
            // The value from measure goes straight into compute, so both must agree on what it
            // means; create is never called on this path.
            return combiner.compute(combiner.measure(previous, current, next), previous, current, next);
        }
    }
}

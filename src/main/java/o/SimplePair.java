package o;

/**
 * A pair of head and tail; {@link PairHolder} equals one with its two values crossed.
 */
public class SimplePair {
    public Object head;
    public Object tail;
}

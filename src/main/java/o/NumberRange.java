package o;

/**
 * A minimum and a maximum read from a string array ({@link HttpRequestBody}; {@link HttpRequestRetryPolicy} extends it).
 */
public interface NumberRange {
    int getMin();

    int getMax();

    void parse(String[] values);
}

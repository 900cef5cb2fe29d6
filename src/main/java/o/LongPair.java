/*
 * An immutable pair of longs, with a mutable Builder whose fields both start at zero.
 */
package o;

public final class LongPair {
  public final long first;
  public final long second;

  static {
    // Builds and discards one zero pair when the class loads.
    final Builder b = new LongPair.Builder();
    new LongPair(b.first, b.second);
  }

  public LongPair(final long first, final long second) {
    this.first = first;
    this.second = second;
  }

  public static final class Builder {
    public long first = 0;
    public long second = 0;
  }
}

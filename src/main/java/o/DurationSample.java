/*
 * Mutable holder pairing an int count with a float duration.
 */
package o;

public final class DurationSample {

    public int count;

    public float duration;
}

/*
 * Maps a long value forward or backward through paired conversions.
 */
package o;

public interface LongConverter {
    long forward(long j);

    long backward(long j);
}

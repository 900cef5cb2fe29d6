/*
 * Immutable holder of three integer offsets (end, start, center), each fixed once by the
 * constructor.
 */
package app;

public final class AnchorOffsets {
    final int end;
    private final int start;
    final int center;

    public AnchorOffsets(int end, int start, int center) {
        this.end = end;
        this.start = start;
        this.center = center;
    }
}

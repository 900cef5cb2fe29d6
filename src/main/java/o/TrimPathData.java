/*
 * Immutable holder of the four values built by TrimPathParser, two trim values and two offset
 * values, any of which may be null.
 */
package o;

public final class TrimPathData {
  public final AnimatableTrimValue start;
  public final AnimatableTrimValue end;
  public final AnimatableOffsetValue offset;
  public final AnimatableOffsetValue secondOffset;

  public TrimPathData(AnimatableTrimValue start, AnimatableTrimValue end, AnimatableOffsetValue offset, AnimatableOffsetValue secondOffset) {
    this.start = start;
    this.end = end;
    this.offset = offset;
    this.secondOffset = secondOffset;
  }
}

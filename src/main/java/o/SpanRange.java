/*
 * Holds a span object with an int start and end, and compares by value: two instances are equal
 * when their spans compare equal through AnalyticsDatabase_Impl.areEqual and both offsets match.
 */
package o;

public final class SpanRange {
    public final Object span;
    public final int start;
    public final int end;

    public SpanRange(Object span, int start, int end) {
        AnalyticsDatabase_Impl.write(span, "");
        this.span = span;
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SpanRange)) {
            return false;
        }
        SpanRange spanRange = (SpanRange) other;
        if (!AnalyticsDatabase_Impl.areEqual(this.span, spanRange.span)) {
            return false;
        }
        if (this.start != spanRange.start) {
            return false;
        }
        return this.end == spanRange.end;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier mix; a span hash of 1 with start 2 and end 3 gives
        // (1*31+2)*31+3 = 1026.
        return (((this.span.hashCode() * 31) + Integer.hashCode(this.start)) * 31) + Integer.hashCode(this.end);
    }

    @Override
    public final String toString() {
        return "SpanRange(span=" + this.span + ", start=" + this.start + ", end=" + this.end + ')';
    }
}

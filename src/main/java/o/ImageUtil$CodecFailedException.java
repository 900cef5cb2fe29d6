/*
 * Holds one timed change bound to a view: a resizer, the target view, a key, a start delay, a
 * duration and an onEnd callback. The constructor passes resizer, view and onEnd to
 * AnalyticsDatabase_Impl.write before storing them. It wraps the start value, and Boolean.TRUE as
 * endValue, in state objects from onLayoutChild.createState, both with the same
 * performClickableSpanAction policy.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImageUtil$CodecFailedException<T, V extends PreviewView> {
    long startDelay;
    long endTime;
    public final getAttributionTag startValue;
    public final getAttributionTag endValue;
    public final resize<T, V> resizer;
    public final Function0<Unit> onEnd;
    private final T key;
    final long duration;
    public V view;
    public ImageUtil$CodecFailedException(T startValue, resize<T, V> resizer, V view, long startDelay, T key, long duration, Function0<Unit> onEnd) {
        AnalyticsDatabase_Impl.write(resizer, "");
        AnalyticsDatabase_Impl.write(view, "");
        AnalyticsDatabase_Impl.write(onEnd, "");
        this.resizer = resizer;
        this.key = key;
        this.duration = duration;
        this.onEnd = onEnd;
        AnalyticsDatabase_Impl.checkNotNull(performClickableSpanAction.INSTANCE);
        this.startValue = (getAttributionTag) onLayoutChild.createState(startValue, (lambda$callbackFailAsync$1$androidx_core_content_res_ResourcesCompat$FontCallback) performClickableSpanAction.INSTANCE);
        this.view = setScaleType.copy(view);
        this.startDelay = startDelay;
        // Starts at Long.MIN_VALUE, below any real time value, until an end time is set.
        this.endTime = Long.MIN_VALUE;
        Boolean bool = Boolean.TRUE;
        AnalyticsDatabase_Impl.checkNotNull(performClickableSpanAction.INSTANCE);
        this.endValue = (getAttributionTag) onLayoutChild.createState(bool, (lambda$callbackFailAsync$1$androidx_core_content_res_ResourcesCompat$FontCallback) performClickableSpanAction.INSTANCE);
    }
}

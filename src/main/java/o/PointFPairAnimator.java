/*
 * Combines two float animators into one PointF animator, taking x from one and y from the other.
 * setProgress drives both series to the same progress, stores their raw values in scratch and
 * notifies listeners. compute then builds the result, letting an optional override per axis
 * replace the stored value. The same output PointF is overwritten and returned on every call.
 */
package o;

import android.graphics.PointF;

import java.util.Collections;

public final class PointFPairAnimator extends ComputeFunction<PointF, PointF> {
    /**
     * Latest raw x and y read by setProgress; each axis falls back to it when no override value is
     * produced.
     */
    private final PointF scratch;
    /**
     * Reused result object, so a point kept by a caller changes on the next computation.
     */
    private final PointF output;
    private final ComputeFunction<Float, Float> xSeries;
    private final ComputeFunction<Float, Float> ySeries;
    /**
     * Optional per-axis overrides; while null, that axis comes straight from scratch.
     */
    ValueOverride<Float> xCompanion;
    ValueOverride<Float> yCompanion;

    public PointFPairAnimator(final ComputeFunction<Float, Float> xSeries, final ComputeFunction<Float, Float> ySeries) {
        // No keyframes of its own, since values come from the two child series.
        super(Collections.emptyList());
        this.scratch = new PointF();
        this.output = new PointF();
        this.xSeries = xSeries;
        this.ySeries = ySeries;
        // Pushes the current progress into both series so scratch holds real values before the
        // first getValue.
        this.setProgress(this.getProgress());
    }

    @Override
    public final void setProgress(final float n) {
        this.xSeries.setProgress(n);
        this.ySeries.setProgress(n);
        this.scratch.set((float)this.xSeries.getValue(), (float)this.ySeries.getValue());
        for (int i = 0; i < this.listeners.size(); ++i) {
            this.listeners.get(i).onValueChanged();
        }
    }

    @Override
    final PointF getValue(final DefaultTargetingState<PointF> defaultTargetingState, final float n) {
        return this.compute(n);
    }

    private PointF compute(final float n) {
        Float to;
        if (this.xCompanion != null) {
            final DefaultTargetingState<Float> keyframe = this.xSeries.getCurrentKeyframe();
            // With no current keyframe the override is skipped and x falls back to scratch.
            if (keyframe != null) {
                final float progress = this.xSeries.getKeyframeProgress();
                final Float read = keyframe.endFrame;
                final ValueOverride<Float> xCompanion = this.xCompanion;
                final float n2 = keyframe.startFrame;
                float n3;
                // A keyframe without an end frame is treated as ending at its start frame, so
                // start 10 and a null end give the range 10 to 10.
                if (read == null) {
                    n3 = keyframe.startFrame;
                }
                else {
                    n3 = read;
                }
                to = xCompanion.getValue(xCompanion.frameInfo.set(n2, n3, keyframe.startValue, keyframe.endValue, n, n, progress));
            }
            else {
                to = null;
            }
        }
        else {
            to = null;
        }
        Float to2;
        if (this.yCompanion != null) {
            final DefaultTargetingState<Float> keyframe2 = this.ySeries.getCurrentKeyframe();
            if (keyframe2 != null) {
                final float progress2 = this.ySeries.getKeyframeProgress();
                final ValueOverride<Float> yCompanion = this.yCompanion;
                final Float read2 = keyframe2.endFrame;
                final float n4 = keyframe2.startFrame;
                float n5;
                if (read2 == null) {
                    n5 = keyframe2.startFrame;
                }
                else {
                    n5 = read2;
                }
                // The y override is filled the same way as x, from the y series' own keyframe and
                // local progress.
                to2 = yCompanion.getValue(yCompanion.frameInfo.set(n4, n5, keyframe2.startValue, keyframe2.endValue, n, n, progress2));
            }
            else {
                to2 = null;
            }
        }
        else {
            to2 = null;
        }
        // x is written first with y cleared to 0, then y is set, so each axis is chosen on its
        // own; an x override of 5 with no y override and scratch (2, 3) gives (5, 3).
        if (to == null) {
            this.output.set(this.scratch.x, 0.0f);
        }
        else {
            this.output.set((float)to, 0.0f);
        }
        if (to2 == null) {
            final PointF output = this.output;
            output.set(output.x, this.scratch.y);
        }
        else {
            final PointF output2 = this.output;
            output2.set(output2.x, (float)to2);
        }
        return this.output;
    }

    @Override
    public final PointF getValue() {
        // Passes 0 as the frame value handed to any override.
        return this.compute(0.0f);
    }
}

/*
 * Holds the mutable settings of one animation run: start and target values, velocity, stiffness,
 * damping ratio, mass, threshold, rest delta and start time. copyFrom replaces all of them at once
 * from an AnimationParams.
 */
package o;

final class AnimationState {
    float velocity;
    float initialValue = 1.0f;
    float targetValue = 1.0f;
    float threshold;
    float stiffness;
    float restDelta = 8.0f;
    long startTime;
    float mass;
    float dampingRatio;

    public AnimationState() {
        StartTime.Companion companion = StartTime.COMPANION;
        this.startTime = ((StartTime.Companion) null).getDefault();
    }

    /**
     * Copies all nine fields from the matching getters of params. params goes through
     * Checks.checkParameter before any getter is read, so a rejected argument leaves this state
     * unchanged.
     */
    public final void copyFrom(AnimationParams params) {
        Checks.checkParameter(params, "");
        this.initialValue = params.getInitialValue();
        this.targetValue = params.getTargetValue();
        this.dampingRatio = params.getDampingRatio();
        this.stiffness = params.getStiffness();
        this.mass = params.getMass();
        this.velocity = params.getVelocity();
        this.threshold = params.getThreshold();
        this.restDelta = params.getRestDelta();
        this.startTime = params.getStartTime();
    }
}

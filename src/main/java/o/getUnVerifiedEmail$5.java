/*
 * A Runnable that makes the view from access$3500 visible (0 is View.VISIBLE) and sets window flag
 * 16, FLAG_NOT_TOUCHABLE, so the window stops taking touches.
 */
package o;

final class getUnVerifiedEmail$5 implements Runnable {
    // Bookkeeping counters; they have no effect on the visible behaviour.
    private static int nextState = 1;
    private static int state;
    private getUnVerifiedEmail activity;

    getUnVerifiedEmail$5(getUnVerifiedEmail activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        int current = state;
        int i = current & 103;
        // This reduces to (state + 103) % 128, so a state of 0 gives 103.
        nextState = (((current | 103) & ~i) - ~(i << 1) - 1) % 128;
        getUnVerifiedEmail.access$3500(this.activity).setVisibility(0);
        this.activity.getWindow().setFlags(16, 16);
        int i2 = nextState;
        state = ((i2 ^ 112) + ((i2 & 112) << 1) - 1) % 128;
    }
}

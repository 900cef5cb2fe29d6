/*
 * A Runnable that undoes getUnVerifiedEmail$5: it hides the view (8 is View.GONE) and clears flag
 * 16, so the window takes touches again.
 */
package o;

final class getUnVerifiedEmail$8 implements Runnable {
    private getUnVerifiedEmail activity;

    getUnVerifiedEmail$8(getUnVerifiedEmail activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        getUnVerifiedEmail.access$3500(this.activity).setVisibility(8);
        this.activity.getWindow().clearFlags(16);
    }
}

/*
 * A Runnable that, when run, stops whatever the given activity's web view is currently loading.
 */
package o;

final class getUnVerifiedEmail$1 implements Runnable {
    private getUnVerifiedEmail activity;

    getUnVerifiedEmail$1(getUnVerifiedEmail activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        getUnVerifiedEmail.getWebView(this.activity).stopLoading();
    }
}

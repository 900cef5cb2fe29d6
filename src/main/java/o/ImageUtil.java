/*
 * Runnable that hands each run to the wrapped convertToGroupDate's execute method.
 */
package o;

public final class ImageUtil implements Runnable {
    private convertToGroupDate callback;

    @Override
    public final void run() {
        AnalyticsDatabase_Impl.write(callback, "");
        callback.execute();
    }

    public ImageUtil(convertToGroupDate convertToGroupdate) {
        callback = convertToGroupdate;
    }
}

package o;

/**
 * Observer that logs next, complete and subscribe events; errors are ignored.
 *
 * @param <T> Type of the observed items.
 */
public class LoggingObserver<T> implements getExecutingFlowRule<T> {

    private final String tag;

    public LoggingObserver(String tag) {
        this.tag = tag;
    }

    @Override
    public void RemoteActionCompatParcelizer(T args) {
        // A null item is logged as the text "null" through string concatenation.
        Logger.log("onNext occurred with: " + args);
    }

    @Override
    public void MediaBrowserCompat$CustomActionResultReceiver(Throwable e) {
    }

    /**
     * Complete and subscribe logging are final; only the next and error handlers can be
     * overridden.
     */
    @Override
    public final void I_() {
        Logger.log("onComplete occurred");
    }

    @Override
    public final void read(UnlockingPumpResponse$ProcessedPreAuthPaymentResults d) {
        Logger.log("onSubscribe occurred");
    }
}

/*
 * Implements SelectedPaymentInstruments by sending a fixed message through
 * getMParticleId.RemoteActionCompatParcelizer for each value, with the value appended, and on
 * subscription; the Throwable callback does nothing.
 */
package o;

public class LoggingSubscriber<T> implements SelectedPaymentInstruments<T> {
    private final String tag;

    public LoggingSubscriber(String tag) {
        this.tag = tag;
    }

    @Override
    public void b_(T value) {
        getMParticleId.RemoteActionCompatParcelizer("onNext occurred with: " + value);
    }

    @Override
    public void read(UnlockingPumpResponse$ProcessedPreAuthPaymentResults disposable) {
        getMParticleId.RemoteActionCompatParcelizer("onSubscribe occurred");
    }

    @Override
    public void MediaBrowserCompat$CustomActionResultReceiver(Throwable e) {
    }
}

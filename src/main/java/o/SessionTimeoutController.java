/*
 * Extends a session controller so that, depending on the current code and the selected store,
 * handling external events also schedules two delayed decoder calls: one after two minutes,
 * skipped if the session has finished, and one after three minutes. Both runnables are created
 * once and reused, and dispose removes them from the handler. Results reach the result service
 * only while the session is active; cancel goes to the decoder and retry calls start.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.mbasslibrary.model.ExternalEventType;
import com.bp.mobile.bpme.mbasslibrary.model.store.StoreResponse;

import java.util.List;

public final class SessionTimeoutController extends BaseSessionController implements EventListener {
    private MessageCenterModel handler;
    private Decoder decoder;
    private Runnable refreshRunnable;
    private Runnable timeoutRunnable;
    private Context context;

    public SessionTimeoutController(Context context, Decoder decoder) {
        // Wraps the context in a new PrefsStore and passes the decoder to the base class as its
        // callback.
        super(context, (DecoderCallback)decoder, (SharedPrefConstants)new PrefsStore(context), SessionRegistry.getInstance());
        this.context = context;
        this.decoder = decoder;
        this.handler = new MessageCenterModel();
    }

    @Override
    protected final void onExternalEvents(final String s, final List<? extends ExternalEventType> list) {
        final CharSequence charSequence = (CharSequence)ViewHolderFactory.getCurrentCode();
        // Delays are scheduled when either code check passes, or else when a store is selected and
        // its owned-store check returns false; with no selected store n stays 0 and only the base
        // handling runs.
        if (!AccountPicker.write(charSequence, "bpaun", false)) {
            if (!AccountPicker.write(charSequence, "bpauft", false)) {
                final StoreResponse store = ViewHolderFactory.getSelectedStore();
                int n = 0;
                if (store != null && !store.getIsBpOwnedStore()) {
                    n = 1;
                }
                if (n == 0) {
                    super.onExternalEvents(s, list);
                    return;
                }
            }
        }
        // Each runnable is created on first use and then reused, so dispose can remove the same
        // instances that were posted.
        this.handler.postDelayed((this.timeoutRunnable != null) ? this.timeoutRunnable : (this.timeoutRunnable = new Runnable() {
            @Override
            public final void run() {
                // Skipped when the session has already finished during the 120000 ms delay.
                if (!SessionTimeoutController.this.isFinished()) {
                    SessionTimeoutController.this.decoder.MediaBrowserCompat$MediaItem();
                }
            }
        }), 120000L);
        this.handler.postDelayed((this.refreshRunnable != null) ? this.refreshRunnable : (this.refreshRunnable = new Runnable() {
            @Override
            public final void run() {
                SessionTimeoutController.this.decoder.MediaBrowserCompat$ItemReceiver();
            }
        }), 180000L);
        // In this branch base handling runs after both delays are scheduled; the other path calls
        // it directly.
        super.onExternalEvents(s, list);
    }

    @Override
    public final void dispose() {
        super.dispose();
        // drop both scheduled runnables from the handler and from its pending list
        this.handler.mainHandler.removeCallbacks(this.timeoutRunnable);
        this.handler.pendingRunnables.remove(this.timeoutRunnable);
        this.handler.mainHandler.removeCallbacks(this.refreshRunnable);
        this.handler.pendingRunnables.remove(this.refreshRunnable);
    }

    @Override
    public final void onResult(final String s, final String s2) {
        // Results arriving while inactive, or with no result service set, are dropped.
        if (this.isActive()) {
            final PaymentBinderService resultService = this.resultService;
            if (resultService != null) {
                resultService.deliverResult(s, s2);
            }
        }
    }

    @Override
    public final void cancel() {
        this.decoder.RemoteActionCompatParcelizer();
    }

    @Override
    public final void retry() {
        this.start();
    }

    @Override
    protected final void onPrepared() {
    }
}

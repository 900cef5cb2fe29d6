/*
 * Declares a broad contract, with no code of its own, that an implementation fulfils for stored
 * payment instrument details, a public key and the flow that requests it, a list of dismiss
 * actions that can be stored, removed, observed and flushed, enabled and ready flags, and sending
 * of payloads on a named channel. Several operations return RxJava Single or Observable values, so
 * their results reach a subscriber asynchronously rather than as plain return values. Many take an
 * Android Context, so callers must supply one from a live component. The interface fixes no order
 * of calls, so any sequencing is left to implementations.
 */
package o;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bp.mobile.bpme.commonlibrary.api.model.GooglePassResponse;
import com.bp.mobile.bpme.commonlibrary.api.model.LDUnsupportedPaymentMethodsResponse;
import com.bp.mobile.bpme.commonlibrary.api.model.LdPumpUnlockResponse;
import com.bp.mobile.bpme.commonlibrary.api.model.PaymentInstrumentsDetails;
import com.bp.mobile.bpme.commonlibrary.api.model.UnsupportedPaymentMethod;
import com.bp.mobile.bpme.commonlibrary.api.model.UnsupportedPaymentStatus;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.security.PublicKey;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface MessageSerializer {
    List<PaymentInstrumentsDetails> getPaymentDetails();

    String getKey();

    String getSearchKey(final Context context);

    String getLabel(final Context context);

    PublicKey getPublicKey();

    /**
     * Returns a raw Single built from the two token strings and a session id; the element type is
     * not stated here, so callers must cast what it emits.
     */
    Single fetchToken(String inToken, String refToken, String sessionId);

    DismissAction getDismissAction(final Context context);

    boolean hasExtraBinder();

    LDUnsupportedPaymentMethodsResponse getUnsupportedResponse();

    MessageCenterLauncher getMessageCenterLauncher(final Context context);

    LdPumpUnlockResponse getUnlockResponse();

    boolean isEnabled();

    void setEnabled(final Context context, final boolean enabled);

    boolean isReady();

    boolean hasDismissed(final List<DismissAction> actions);

    boolean handleDismiss(Context context, DismissAction action);

    Single saveState(final Context context);

    Single saveKey(final String key);

    /**
     * The answer arrives as a Single<Boolean> built from the context and a search string, so it is
     * known only once the Single is subscribed.
     */
    Single<Boolean> checkStatus(final Context context,
                                final String search);

    void loadAll(final Context context,
                 final List<DismissAction> dismissLater);

    boolean isAvailable(final Context context);

    Single load(final Context context);

    boolean remove(final DismissAction action);

    List<DismissAction> getDismissActions();

    /**
     * Unlike getDismissActions, which returns one list, this exposes the dismiss actions as an
     * Observable stream of lists.
     */
    Observable<List<DismissAction>> observeDismissActions();

    void commit();

    void store(final Context context, final DismissAction action);

    void clearCache(final Context context);

    void clear();

    boolean isDismissed();

    void notifyChanged();

    void flush();

    void refresh();

    boolean canRate();

    boolean hasRating();

    /**
     * Reduces a key, a second string and a list of unsupported payment methods to one
     * UnsupportedPaymentStatus.
     */
    UnsupportedPaymentStatus computeStatus(final String sKey,
                                           final String terminatorValue,
                                           final List<UnsupportedPaymentMethod> unsupportedPayments);

    void storeDetails(final List<PaymentInstrumentsDetails> details);

    void initKey(final Context context);

    void prepare(final Context context);

    void reset();

    void resetWith(final Context context);

    /**
     * The caller passes both a Fragment and an Activity, and the result reaches it only through
     * onGenerated, which receives the PublicKey.
     */
    void requestKey(final Fragment fragment,
                    final Activity activity,
                    final Function1<PublicKey, Unit> onGenerated);

    boolean isQueuedNow();

    boolean isQueued();

    void register(final FgPoll fgPoll);

    void configure(final boolean enabled, final boolean auth, final boolean toggle);

    /**
     * The outcome comes back through onGranted as a Boolean and a String rather than as a return
     * value.
     */
    void requestPermission(final Fragment fragment,
                           final Activity parent,
                           final String action,
                           final Function2<Boolean, String, Unit> onGranted);

    void launch(final MessageCenterLauncher launcher,
                final Context context);

    void send(final String channel,
              final Object payload,
              final ComposerHint hint,
              final boolean character);

    void handleMessageError(final MessageError error);

    Observable<GooglePassResponse> getGooglePass(String token,
                                                 String cardId);
}

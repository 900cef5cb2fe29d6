/*
 * Card source extended with details, merchant accounts, child and linked sources, listeners,
 * request codes and a card configuration. Listeners are looked up through getters or resolved from
 * a referrer.
 */
package o;

import java.util.Collection;
import java.util.List;

public interface ExtendedCardSource extends DetailsProvider, CardSource {

    @Override
    CardDetails fetchDetails();

    List<MerchantAccount> getMerchantAccounts();

    @Override
    BrowserSwitchClient getBrowserSwitchClient();

    @Override
    List<CardClientExtended> getCardClients();

    @Override
    BrowserSwitchException getBrowserSwitchException();

    /**
     * Children are returned as further extended sources, so callers can walk a tree of them.
     */
    Collection<ExtendedCardSource> getChildren();

    VisibilityListener getListener();

    boolean isQueueItem();

    boolean isResultReceiver();

    ExtendedCardSource getNext();

    VisibilityListener getPlaybackState();

    boolean isToken();

    boolean isTokenValid();

    SharedPreferencesInstance getSharedPreferencesInstance();

    ExtendedCardSource getOriginal();

    VisibilityListener getCustomAction();

    @Override
    SourceUrl getUrl();

    MerchantAccount getCustomActionAccount();

    BraintreeRequestCodes getRatingRequestCode();

    Collection<BraintreeRequestCodes> getRequestCodes();

    boolean isVolumeInfoChecked();

    CardConfiguration<CardDetails> getCardConfiguration();

    VisibilityListener resolve(Referrer referrer);
}

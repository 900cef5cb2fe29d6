/*
 * Marks the fast-link state as in progress and returns the card's id as the mapped value. Only for
 * a card of type Credit_BPmeVisa does it first start a provisioning request, using the card id and
 * the stored string. That request runs with the background and foreground schedulers, and its
 * subscription goes into the reporter's disposables. Success goes to CrashReporter.access$3400 and
 * errors to RequestErrorConsumer. Any other card type, or a null card, skips the request.
 */
package o;

import java.util.Objects;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

public final class CardRefreshStep implements DeleteAccountResponse$UserResponse {
    private CrashReporter crashReporter;
    private DismissAction cardId;
    private String dismissAction;

    @Override // o.DeleteAccountResponse$UserResponse
    public final Object apply(Object obj) throws Exception {
        CrashReporter crashReporter = this.crashReporter;
        DismissAction dismissAction = this.cardId;
        String str = this.dismissAction;
        Boolean bool = (Boolean) obj;
        crashReporter.fastLinkState.update(FastLinkResult.FAST_LINK_IN_PROGRESS);
        String cardIdentifier = crashReporter.getCardId(dismissAction);
        // The null check guards getCardType, so a null card is treated as not matching instead of
        // failing.
        if (dismissAction != null ? dismissAction.getCardType().equals("Credit_BPmeVisa") : false) {
            CompositeDisposable compositeDisposable = crashReporter.disposables;
            if (ServiceProvider.instance == null) {
                ServiceProvider.instance = new ServiceProvider();
            }
            Single provisioningSingle = ServiceProvider.instance.cardService.requestProvisioning(cardIdentifier, str);
            WorkScheduler backgroundScheduler = BackgroundSchedulers.background();
            Objects.requireNonNull(backgroundScheduler, "scheduler is null");
            Single subscribedSingle = SingleHooks.onAssembly(new SubscribeOnSingle(provisioningSingle, backgroundScheduler));
            WorkScheduler foregroundScheduler = ForegroundSchedulers.foreground();
            Objects.requireNonNull(foregroundScheduler, "scheduler is null");
            compositeDisposable.IconCompatParcelizer(SingleHooks.onAssembly(new CIPAccessTokenInterceptor(subscribedSingle, foregroundScheduler)).subscribe(CrashReporter::access$3400, RequestErrorConsumer.INSTANCE));
        }
        // The id is fetched again here, and the value is returned at once without waiting for the
        // provisioning request to finish.
        return crashReporter.getCardId(dismissAction);
    }

    public CardRefreshStep(CrashReporter crashReporter, DismissAction dismissAction, String str) {
        this.crashReporter = crashReporter;
        this.cardId = dismissAction;
        this.dismissAction = str;
    }
}

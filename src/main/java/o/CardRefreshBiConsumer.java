/*
 * Runs with a Boolean and a throwable. A false Boolean clears the published card. Provisioning
 * then starts only if the card service exists, its eligibility flags exist and at least one flag
 * is set. Provisioning sets the reporter's provision state to Pending and builds the request for
 * the card's id. The request is subscribed with the background scheduler and wrapped with the
 * foreground scheduler. LoyaltyCardResponseConsumer receives the response and
 * ReceiptsDecodingConsumer receives any error. The subscription is handed to the reporter's
 * disposables.
 */
package o;

import android.content.Context;

import java.util.Objects;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

public final class CardRefreshBiConsumer implements UnlockingPumpResponse$UpdateMobileTransactionResponse {
    private CrashReporter crashReporter;
    private Context context;
    private DismissAction card;

    @Override // o.UnlockingPumpResponse$UpdateMobileTransactionResponse
    public final void read(Object obj, Object obj2) throws Exception {
        CrashReporter crashReporter = this.crashReporter;
        Context context = this.context;
        DismissAction dismissAction = this.card;
        Boolean bool = (Boolean) obj;
        Throwable th = (Throwable) obj2;
        if (!bool) {
            ResultPublisher.setCard(null);
        }
        // ServiceProvider.instance is checked before each access, and each check creates the
        // singleton if it is still null.
        if (ServiceProvider.instance == null) {
            ServiceProvider.instance = new ServiceProvider();
        }
        // A missing card service or missing flags ends the method here, leaving the provision
        // state unchanged.
        if (ServiceProvider.instance.cardService == null) {
            return;
        }
        if (ServiceProvider.instance == null) {
            ServiceProvider.instance = new ServiceProvider();
        }
        if (ServiceProvider.instance.cardService.getEligibilityFlags() == null) {
            return;
        }
        if (ServiceProvider.instance == null) {
            ServiceProvider.instance = new ServiceProvider();
        }
        EligibilityFlags flags = ServiceProvider.instance.cardService.getEligibilityFlags();
        // Provisioning only starts when at least one flag is set
        if (!flags.first && !flags.second && !flags.third && !flags.fourth && !flags.fifth) {
            return;
        }
        // Pending is published before the request is built, so observers see it for the whole time
        // the request is in flight.
        crashReporter.provisionState.update(ProvisionState.Pending.INSTANCE);
        String cardIdentifier = crashReporter.getCardId(dismissAction);
        CompositeDisposable compositeDisposable = crashReporter.disposables;
        if (ServiceProvider.instance == null) {
            ServiceProvider.instance = new ServiceProvider();
        }
        Single provisioningSingle = ServiceProvider.instance.cardService.provisionLoyaltyCard(context, cardIdentifier);
        WorkScheduler backgroundScheduler = BackgroundSchedulers.background();
        Objects.requireNonNull(backgroundScheduler, "scheduler is null");
        Single subscribedSingle = SingleHooks.onAssembly(new SubscribeOnSingle(provisioningSingle, backgroundScheduler));
        WorkScheduler foregroundScheduler = ForegroundSchedulers.foreground();
        Objects.requireNonNull(foregroundScheduler, "scheduler is null");
        compositeDisposable.IconCompatParcelizer(SingleHooks.onAssembly(new CIPAccessTokenInterceptor(subscribedSingle, foregroundScheduler)).subscribe(new LoyaltyCardResponseConsumer(crashReporter), new ReceiptsDecodingConsumer(crashReporter)));
    }

    public CardRefreshBiConsumer(CrashReporter crashReporter, Context context, DismissAction dismissAction) {
        this.crashReporter = crashReporter;
        this.context = context;
        this.card = dismissAction;
    }
}

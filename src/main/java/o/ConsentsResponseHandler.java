/*
 * Runs when user consents arrive during sync. The consents are cached, and the Personal Loyalty
 * state picks one of three paths. The first writes both loyalty consents, syncs them and then
 * waits for a token refresh. The second binds the service to the current screen when consent is
 * denied. The third sends a token request and hands the Boolean result to BooleanResultConsumer.
 * Every subscription goes into the service's CompositeDisposable, so disposing it cancels the
 * work. Each subscription runs on the IO scheduler and delivers to the main scheduler.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserConsents;
import com.bp.mobile.bpme.commonlibrary.api.model.RivendellEnrolmentEvent;
import com.bp.mobile.bpme.commonlibrary.api.model.UserConsentsCache;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.mixed.CompletableAndThenObservable;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.internal.operators.single.SingleSubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;

import app.WorkScheduler;

import java.lang.ref.Reference;
import java.util.Objects;

public final class ConsentsResponseHandler
  implements Consumer
{
  private SyncService service;

  public ConsentsResponseHandler(SyncService paramSyncService)
  {
    service = paramSyncService;
  }

  @Override
  public final void accept(Object paramObject)
  {
    SyncService localSyncService = service;
    BPmeUserConsents localConsents = (BPmeUserConsents)paramObject;
    // The cache is updated before any branch runs, so later readers of the cache see this response
    // whichever path is taken.
    UserConsentsCache.getInstance().setResponseGetUserConsents(localConsents);
    boolean bool1 = ConsentChecker.hasConsent("Personal Loyalty", localConsents);
    // bool2 is read only when Personal Loyalty is granted. When it is not granted, the first
    // branch runs whatever the offers flag holds.
    boolean bool2 = false;
    if (bool1)
      bool2 = UserConsentsCache.getInstance().isUserConsentSentFromOffers();
    // Writes and syncs both loyalty consents unless personal loyalty is granted and was not sent from offers
    if (!bool1 || bool2)
    {
      // The flag is set to false before the consents are written, so a later response that grants
      // Personal Loyalty reads false from the cache.
      UserConsentsCache.getInstance().setUserConsentSentFromOffers(false);
      localSyncService.consentManager.setConsent("General Loyalty", true, null, null, localConsents);
      localSyncService.consentManager.setConsent("Personal Loyalty", true, null, null, localConsents);
      CompositeDisposable localDisposables = localSyncService.disposables;
      Completable localCompletable = localSyncService.consentManager.syncConsents(localSyncService);
      if (AppContainer.instance == null)
        AppContainer.instance = new AppContainer();
      Observable localObservable1 = AppContainer.instance.authRepository.observeTokenRefresh(localSyncService);
      Objects.requireNonNull(localObservable1, "next is null");
      // With andThen, the token-refresh observable is subscribed only after syncConsents
      // completes. If the sync fails, the refresh is skipped and the error goes to
      // ConsentErrorConsumer.
      Observable localObservable2 = RxJavaPlugins.onAssembly(new CompletableAndThenObservable(localCompletable, localObservable1));
      WorkScheduler localIoScheduler = IoSchedulerProvider.get();
      Objects.requireNonNull(localIoScheduler, "scheduler is null");
      Observable localObservable3 = RxJavaPlugins.onAssembly(new ObservableSubscribeOn(localObservable2, localIoScheduler));
      WorkScheduler localMainScheduler = MainSchedulerProvider.get();
      int i = Observable.bufferSize();
      Objects.requireNonNull(localMainScheduler, "scheduler is null");
      ObjectHelper.verifyPositive(i, "bufferSize");
      // The observeOn uses delayError set to false and the default buffer size, so an error
      // reaches the main thread ahead of any queued items.
      localDisposables.add(RxJavaPlugins.onAssembly(new ObservableObserveOn(localObservable3, localMainScheduler, false, i)).subscribe(new ConsentSuccessConsumer(localSyncService), new ConsentErrorConsumer(localSyncService), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
      return;
    }
    // This is reached only when Personal Loyalty is granted and the offers flag is false.
    if (ConsentChecker.isConsentDenied("Personal Loyalty", localConsents))
    {
      if (AppContainer.instance == null)
        AppContainer.instance = new AppContainer();
      Reference localReference = AppContainer.instance.sessionRef;
      // If no reference is held, or its target has been cleared, bindActivity receives null.
      localSyncService.bindActivity(localReference != null ? (ScreenHandle)localReference.get() : null);
      return;
    }
    if (AppContainer.instance == null)
      AppContainer.instance = new AppContainer();
    // A null token falls through to the token send below; only an empty token ends the sync here.
    // For example, a token of "" posts the loading-off event and stops the service, while a token
    // of "abc" goes on to the send.
    if (AppContainer.instance.authRepository.getToken() != null)
    {
      if (AppContainer.instance == null)
        AppContainer.instance = new AppContainer();
      if (AppContainer.instance.authRepository.getToken().equals(""))
      {
        SyncService.postEvent(RivendellEnrolmentEvent.LOADING_STATUS_OFF_EVENT);
        localSyncService.stopSelf();
        return;
      }
    }
    SyncService.postEvent(RivendellEnrolmentEvent.LOADING_STATUS_OFF_EVENT);
    CompositeDisposable localDisposables = localSyncService.disposables;
    if (AppContainer.instance == null)
      AppContainer.instance = new AppContainer();
    TokenService localTokenService = AppContainer.instance.tokenService;
    if (AppContainer.instance == null)
      AppContainer.instance = new AppContainer();
    // The request is built from the service before sending. A true or false result goes to
    // BooleanResultConsumer, and an error goes to ErrorLoggingConsumer, which stops the service.
    Single localSingle1 = localTokenService.send(localSyncService, AppContainer.instance.tokenService.createRequest(localSyncService));
    WorkScheduler localIoScheduler = IoSchedulerProvider.get();
    Objects.requireNonNull(localIoScheduler, "scheduler is null");
    Single localSingle2 = RxJavaPlugins.onAssembly(new SingleSubscribeOn(localSingle1, localIoScheduler));
    WorkScheduler localMainScheduler = MainSchedulerProvider.get();
    Objects.requireNonNull(localMainScheduler, "scheduler is null");
    localDisposables.add(RxJavaPlugins.onAssembly(new SingleObserveOn(localSingle2, localMainScheduler)).subscribe(new BooleanResultConsumer(localSyncService), new ErrorLoggingConsumer(localSyncService)));
  }
}

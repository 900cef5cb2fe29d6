/*
 * Abstract presenter for an offers screen. It subscribes to the shared OfferEventBus stream,
 * passes events through an io stage and then a ui stage, and hands them to callbacks constructed
 * with this presenter. It converts offer and purchase events with offerHelper and passes the
 * results to the view. submitOffer sends an OfferRequest through a lazily created API client and
 * routes the outcome to OffersResultObserver or NetworkRequest. All subscriptions are added to the
 * CompositeDisposable from getSubscription.
 */
package o;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public abstract class ListenerEdgeIdentityRequestIdentity extends com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl<ListenerEventHubBoot>
        implements ListenerEdgeIdentityUpdateIdentity {
    protected final BaseSchedulerProvider schedulerProvider;
    /**
     * Converts events and offers and performs tracking. OffersResultObserver reads this field
     * directly, as it reads view.
     */
    protected XDMLifecycleCloseTypeEnum offerHelper;
    ListenerEventHubBoot view;
    private static String TAG = "BaseAllOffersPresenterImpl";

    public ListenerEdgeIdentityRequestIdentity(@NonNull ListenerEventHubBoot view, @NonNull XDMLifecycleCloseTypeEnum useCaseHandler,
                                               @NonNull BaseSchedulerProvider schedulerProvider) {
        this.view = view;
        this.offerHelper = useCaseHandler;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public final void subscribeToOfferUpdates() {
        CompositeDisposable subscription = getSubscription();
        if (OfferEventBus.instance == null) {
            OfferEventBus.instance = new OfferEventBus();
        }
        EventStream events = OfferEventBus.instance.events;
        // Keeps only OfferUpdate events, so everything else on the bus is dropped from this
        // stream.
        Condition isOfferUpdate = (Condition<CacheEvent>) offerStatusUpdateEvent -> offerStatusUpdateEvent instanceof OfferUpdate;
        Objects.requireNonNull(isOfferUpdate, "predicate is null");
        Observable offerUpdateObservable = AssemblyHooks.onObservableAssembly(new FilteredEventStream(events, isOfferUpdate));
        TaskScheduler ioScheduler = schedulerProvider.io();
        Objects.requireNonNull(ioScheduler, "scheduler is null");
        // The stages are stacked in order: filter, then the io scheduler, then the ui scheduler
        // with Observable's default buffer size. requireNonNull and requirePositive throw before a
        // stage is built if a scheduler is null or the size is not positive.
        Observable offerListUpdateObservable = AssemblyHooks.onObservableAssembly(new CodeRegisterRequest(offerUpdateObservable, ioScheduler));
        TaskScheduler uiScheduler = schedulerProvider.ui();
        int bufferSize = Observable.bufferSize();
        Objects.requireNonNull(uiScheduler, "scheduler is null");
        ArgumentChecks.requirePositive(bufferSize, "bufferSize");
        // Networking receives each OfferUpdate and NetworkCallback.ON_ERROR handles failures,
        // while the completion and on-subscribe handlers are empty. The returned Disposable is
        // kept in the presenter's CompositeDisposable.
        subscription.add(AssemblyHooks.onObservableAssembly(new UpdateEmailOrMobileNumberDataSealed(offerListUpdateObservable,
                        uiScheduler, false, bufferSize))
                .subscribe(new Networking(this),
                        NetworkCallback.ON_ERROR,
                        EmptyCallbacks.EMPTY_ACTION,
                        EmptyCallbacks.emptyConsumer()));
    }

    @Override
    public final void subscribeToEvents() {
        CompositeDisposable subscription = getSubscription();
        if (OfferEventBus.instance == null) {
            OfferEventBus.instance = new OfferEventBus();
        }
        EventStream events = OfferEventBus.instance.events;
        TaskScheduler ioScheduler = schedulerProvider.io();
        Objects.requireNonNull(ioScheduler, "scheduler is null");
        // This is the same chain as subscribeToOfferUpdates but unfiltered, so FloatingButton
        // receives every event on the bus.
        Observable eventObservable = AssemblyHooks.onObservableAssembly(new CodeRegisterRequest(events, ioScheduler));
        TaskScheduler uiScheduler = schedulerProvider.ui();
        int bufferSize = Observable.bufferSize();
        Objects.requireNonNull(uiScheduler, "scheduler is null");
        ArgumentChecks.requirePositive(bufferSize, "bufferSize");
        subscription.add(AssemblyHooks.onObservableAssembly(new UpdateEmailOrMobileNumberDataSealed(eventObservable,
                        uiScheduler, false, bufferSize))
                .subscribe(new FloatingButton(this), HttpConnecting.ON_ERROR,
                        EmptyCallbacks.EMPTY_ACTION,
                        EmptyCallbacks.emptyConsumer()));
    }

    @Override
    public final void onOfferUpdated(@NonNull OfferUpdate offerStatusUpdateEvent) {
        Offer offerComposition = offerHelper.toOffer(offerStatusUpdateEvent);
        // The caption is derived from the converted offer before the view sees it.
        offerComposition.expiryText = offerHelper.getExpiryText(offerComposition);
        view.updateOffer(offerComposition);
    }

    @Override
    public final void onPurchaseUpdated(@NonNull final PurchaseUpdate offerStatusUpdateEvent) {
        OfferPricing cacheValue = offerHelper.toPricing(offerStatusUpdateEvent);
        view.updatePricing(cacheValue);
    }

    @Override
    public final boolean isPricingValid(@Nullable OfferPricing offerCachedValue) {
        if (offerCachedValue == null)
            return false;
        // A null expiry date leaves the flag false, so the method returns false even when both
        // fees are set.
        String offerExpiryDate = offerCachedValue.expiryDate;
        boolean isExpired = false;
        Date currentDate = Calendar.getInstance().getTime();
        if (null != offerExpiryDate) {
            Date expiryDate = DateHelper.parse(offerExpiryDate, "yyyyMMdd");
            Calendar mCurrentDate = Calendar.getInstance();
            Calendar mExpiryDate = Calendar.getInstance();
            mExpiryDate.setTime(expiryDate);
            // The offer still counts while its expiry day is today or later
            boolean isSameDay = mCurrentDate.get(Calendar.YEAR) == mExpiryDate.get(Calendar.YEAR)
                    && mCurrentDate.get(Calendar.MONTH) == mExpiryDate.get(Calendar.MONTH)
                    && mCurrentDate.get(Calendar.DAY_OF_MONTH) == mExpiryDate.get(Calendar.DAY_OF_MONTH);
            // The parsed expiry falls at midnight of its day, which is before the current time on
            // that same day. The same-day test keeps an offer expiring today counted, so the flag
            // becomes true for today or any later day.
            if (isSameDay || expiryDate.after(currentDate))
                isExpired = true;
        }

        double cachedOfferFee = offerCachedValue.offerFee;
        double cachedRegularFee = offerCachedValue.regularFee;
        // Returns true only when the flag is set and both fees are non-zero. The doubles are
        // compared exactly, so a fee of 0.0 fails.
        return isExpired && (cachedRegularFee != 0 && cachedOfferFee != 0);
    }

    @Override
    public void sortOffers(@NonNull List<Offer> offerList) {
        List<Offer> sortedList = offerHelper.sortOffers(offerList);
        view.showOffers(sortedList);
    }

    @Override
    public final void submitOffer(@NonNull final String currentOffer, @Nullable final LoadingCallback eventDTO) {
        // Loading is shown on the view when no callback is given, otherwise on the callback. The
        // observers of this request end it on the same target.
        if (null == eventDTO)
            view.showProgress();
        else
            eventDTO.onLoadingStarted();
        OfferRequest dto = offerHelper.createOfferRequest(currentOffer);
        CompositeDisposable subscription = getSubscription();
        // The API clients and the offer service are created on first use and reused afterwards.
        // These checks are not synchronized.
        if (ApiClients.defaultClient == null) {
            ApiClients.defaultClient = new DefaultApiClient();
        }
        if (ApiClients.offersClient == null) {
            ApiClients.offersClient = new MatcherLessThan("https://au-api.loyalty.example/rewards-AUS/v1/");
        }
        MatcherLessThan offersClient = ApiClients.offersClient;
        if (offersClient.offerService == null) {
            offersClient.offerService = offersClient.serviceFactory.create(MapVariant.class);
        }
        Single request = offersClient.offerService.submitOffer(dto);
        // The request is wrapped four times, alternating background and main schedulers.
        // IoSchedulers.io and MainSchedulers.mainThread come first, then the provider's io and ui
        // schedulers.
        TaskScheduler backgroundScheduler = IoSchedulers.io();
        Objects.requireNonNull(backgroundScheduler, "scheduler is null");
        Single backgroundRequest = AssemblyHooks.onSingleAssembly(new SubscribeOnSingle(request, backgroundScheduler));
        TaskScheduler mainScheduler = MainSchedulers.mainThread();
        Objects.requireNonNull(mainScheduler, "scheduler is null");
        Single mainRequest = AssemblyHooks.onSingleAssembly(new CIPAccessTokenInterceptor(backgroundRequest, mainScheduler));
        TaskScheduler ioScheduler = schedulerProvider.io();
        Objects.requireNonNull(ioScheduler, "scheduler is null");
        Single providerRequest = AssemblyHooks.onSingleAssembly(new SubscribeOnSingle(mainRequest, ioScheduler));
        TaskScheduler uiScheduler = schedulerProvider.ui();
        Objects.requireNonNull(uiScheduler, "scheduler is null");
        // Success goes to OffersResultObserver and failure to NetworkRequest. Both receive the
        // callback and the offer code, so they can end loading where it started and report for
        // this offer.
        subscription.add(AssemblyHooks.onSingleAssembly(new CIPAccessTokenInterceptor(providerRequest, uiScheduler))
                .subscribe(new OffersResultObserver(this, TAG, eventDTO, currentOffer), new NetworkRequest(this, eventDTO, currentOffer)));
    }

    /**
     * Ends loading on the same target submitOffer started it on. It then reports the fixed
     * NEGATIVE_RESPONSE_11 code to tracking, with the offer code as the second argument, and shows
     * that code on the view.
     */
    public final void onSubmitFailed(@Nullable LoadingCallback eventDTO, @NonNull final String currentOffer) throws Exception {
        if (null == eventDTO)
            view.hideProgress();
        else
            eventDTO.onLoadingFinished();
        offerHelper.trackOfferError(String.valueOf(ResponseCode.NEGATIVE_RESPONSE_11.code), currentOffer);
        this.view.showOfferError(
                String.valueOf(ResponseCode.NEGATIVE_RESPONSE_11.code));
    }

    @Override
    public final void openOffer(final Offer cacheComposition) {
        // toOfferDetails is called even when the offer is null. The null check guards only the
        // tracking call, which uses the offer code.
        view.showOfferDetails(offerHelper.toOfferDetails(cacheComposition));
        if (null != cacheComposition)
            offerHelper.trackOfferOpened(cacheComposition.offerCode);
    }

    static void completeQuietly() throws Exception {
    }

    static void finishQuietly() throws Exception {
    }
}

/*
 * Handles the outcome of a payment-instruments fetch. For a PaymentInstruments result it passes
 * the result to the view model and then may start up to three independent jobs: adding an
 * unverified card, consent handling, and loyalty enrolment. For an HttpError it notifies the
 * consent module if one exists. Each job subscribes on a background scheduler and observes on the
 * main thread. Each job's disposable goes into the view model's disposables, and none is awaited.
 * Every input, including types outside both branches, is returned unchanged as
 * Single.just(result), so the jobs never alter what flows downstream.
 */
package app;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo;
import com.bp.mobile.bpme.commonlibrary.api.model.PaymentInstrumentsDetails;
import com.bp.mobile.bpme.commonlibrary.api.model.UserConsentsCache;
import com.bp.mobile.bpme.mbasslibrary.model.AddUnverifiedCardRequest;
import com.bp.mobile.bpme.mbasslibrary.model.AddUnverifiedLoyaltyRequest;
import com.bp.mobile.bpme.mbasslibrary.model.Payload;
import com.bp.mobile.bpme.mbasslibrary.model.ResponseError;
import com.bp.mobile.bpme.mbasslibrary.model.Result;
import com.bp.mobile.bpme.mbasslibrary.model.UnverifiedCardDetails;
import com.bp.mobile.bpme.mbasslibrary.model.UnverifiedLoyaltyDetails;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import io.reactivex.plugins.RxJavaPlugins;
import o.BackgroundSchedulers;
import o.CrashReporter;
import o.EnrolmentErrorHandler;
import o.EnrolmentResult;
import o.LoyaltyAddedConsumer;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.single.SingleObserveOn;
import o.PaymentApiCalls;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.internal.operators.single.SingleSubscribeOn;
import o.TaskScheduler;
import o.UiSchedulers;
import o.UserInfo;

public final class PaymentInstrumentsMapper implements Function {
    private CrashReporter viewModel;
    private Context context;

    @Override
    public final Object apply(Object obj) {
        CrashReporter viewModel = this.viewModel;
        Context context = this.context;
        Result result = (Result) obj;
        if (result instanceof Payload.PaymentInstruments) {
            // Runs before any of the jobs below are started.
            viewModel.handlePaymentInstruments(context, result);
            if (AppSettings.getInstance().idealEnabled) {
                // PaymentModules.instance is created lazily. The null check is repeated before
                // each access in this method, so every access finds an instance.
                if (PaymentModules.instance == null) {
                    PaymentModules.instance = new PaymentModules();
                }
                // The card job runs only when the idealEnabled setting is on and the session's
                // account key is not registered in the card registry.
                if (!PaymentModules.instance.cardRegistry.isRegistered(CrashReporter.getSessionState().accountKey)) {
                    CompositeDisposable compositeDisposable = viewModel.disposables;
                    if (PaymentModules.instance == null) {
                        PaymentModules.instance = new PaymentModules();
                    }
                    String cardNumber = PaymentModules.instance.partnerModule.getCardNumber(context);
                    // The request carries the network type from the card details companion and two
                    // details: the partner module's card number and a fixed nickname.
                    AddUnverifiedCardRequest addUnverifiedCardRequest = new AddUnverifiedCardRequest();
                    UnverifiedCardDetails.Companion companion = UnverifiedCardDetails.Companion;
                    addUnverifiedCardRequest.networkType = companion.getIdealCardNetworkType();
                    List<UnverifiedCardDetails> arrayList = new ArrayList<>();
                    arrayList.add(CrashReporter.cardDetail("CARD_NUMBER", cardNumber));
                    arrayList.add(CrashReporter.cardDetail("NICK_NAME", "iDEAL"));
                    addUnverifiedCardRequest.account = arrayList;
                    Single single = PaymentApiCalls.addUnverifiedCard(addUnverifiedCardRequest);
                    TaskScheduler subscribeScheduler = BackgroundSchedulers.background();
                    Objects.requireNonNull(subscribeScheduler, "scheduler is null");
                    // The call is subscribed on the background scheduler, and its result is
                    // delivered on the main thread.
                    Single subscribedSingle = RxJavaPlugins.onAssembly(new SingleSubscribeOn(single, subscribeScheduler));
                    TaskScheduler observeScheduler = UiSchedulers.mainThread();
                    Objects.requireNonNull(observeScheduler, "scheduler is null");
                    // Adding the subscription to the view model's disposables ties it to the view
                    // model's other work. Success goes to CardAddedConsumer and failure to
                    // CardAddErrorConsumer.
                    compositeDisposable.add(RxJavaPlugins.onAssembly(new SingleObserveOn(subscribedSingle, observeScheduler))
                            .subscribe(new CardAddedConsumer(viewModel, context), CardAddErrorConsumer.INSTANCE));
                }
            }
            if (PaymentModules.instance == null) {
                PaymentModules.instance = new PaymentModules();
            }
            // When there is no consent module, consent handling is skipped entirely.
            if (PaymentModules.instance.consentModule != null) {
                // When the cached user-consent response has no consents, the partner module's
                // update stream is observed. Otherwise the consent module applies consents at
                // once.
                if (!CrashReporter.hasConsents(UserConsentsCache.getInstance().getResponseGetUserConsents())) {
                    CompositeDisposable compositeDisposable = viewModel.disposables;
                    if (PaymentModules.instance == null) {
                        PaymentModules.instance = new PaymentModules();
                    }
                    Observable observable = PaymentModules.instance.partnerModule.observeUpdates(context);
                    TaskScheduler subscribeScheduler = BackgroundSchedulers.background();
                    Objects.requireNonNull(subscribeScheduler, "scheduler is null");
                    Observable subscribedObservable = RxJavaPlugins.onAssembly(new ObservableSubscribeOn(observable, subscribeScheduler));
                    TaskScheduler observeScheduler = UiSchedulers.mainThread();
                    // observeOn needs a positive buffer size; verifyPositive throws otherwise. The
                    // false argument means errors are not delayed behind queued items.
                    int bufferSize = Observable.bufferSize();
                    Objects.requireNonNull(observeScheduler, "scheduler is null");
                    ObjectHelper.verifyPositive(bufferSize, "bufferSize");
                    // The stream is subscribed with an empty completion action and an empty
                    // onSubscribe consumer, so only items and errors are handled.
                    compositeDisposable.add(RxJavaPlugins.onAssembly(new ObservableObserveOn(subscribedObservable, observeScheduler, false, bufferSize))
                            .subscribe(new ConsentUpdateConsumer(viewModel, context), ConsentErrorConsumer.INSTANCE,
                            Functions.EMPTY_ACTION, Functions.emptyConsumer()));
                } else {
                    if (PaymentModules.instance == null) {
                        PaymentModules.instance = new PaymentModules();
                    }
                    PaymentModules.instance.consentModule.applyConsents(context);
                }
            }
            if (PaymentModules.instance == null) {
                PaymentModules.instance = new PaymentModules();
            }
            if (PaymentModules.instance.loyaltyModule != null) {
                // A null list counts as having no loyalty account, which leads to enrolment.
                List<PaymentInstrumentsDetails> list = viewModel.paymentInstruments;
                // A loyalty account is enrolled only when none is linked yet
                boolean hasLoyaltyAccount = false;
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        PaymentInstrumentsDetails paymentInstrumentsDetails = list.get(i);
                        // An entry counts as loyalty when its account-type URI contains the
                        // loyalty type string. Null entries and null URIs are skipped. Example: a
                        // list whose only entry has a null URI leaves hasLoyaltyAccount false, so
                        // enrolment runs.
                        if (paymentInstrumentsDetails != null && paymentInstrumentsDetails.getPaymentAccountTypeUri() != null && paymentInstrumentsDetails.getPaymentAccountTypeUri().contains("paydiant:payment-account-management.accounttype#Loyalty")) {
                            hasLoyaltyAccount = true;
                            break;
                        }
                    }
                }
                if (!hasLoyaltyAccount) {
                    CompositeDisposable compositeDisposable = viewModel.disposables;
                    AddUnverifiedLoyaltyRequest addUnverifiedLoyaltyRequest = new AddUnverifiedLoyaltyRequest();
                    UnverifiedLoyaltyDetails.Companion companion = UnverifiedLoyaltyDetails.Companion;
                    // The request uses the US loyalty network type. Its details, in order, are
                    // method name, first name, last name, e-mail, profile id and phone number.
                    addUnverifiedLoyaltyRequest.networkType = companion.getUsLoyalty();
                    List<UnverifiedLoyaltyDetails> loyaltyDetails = new ArrayList<>();
                    loyaltyDetails.add(CrashReporter.loyaltyDetail("METHOD_NAME", "SALESFORCE_REGISTRATION"));
                    loyaltyDetails.add(CrashReporter.loyaltyDetail("FIRST_NAME", UserInfo.getFirstName(context)));
                    loyaltyDetails.add(CrashReporter.loyaltyDetail("LAST_NAME", UserInfo.getLastName(context)));
                    // Throws NullPointerException if context is null, before the user info is
                    // read.
                    Intrinsics.checkNotNull(context, "");
                    BPmeUserInfo userInfo = UserInfo.getUserInfo(context);
                    String email;
                    if (userInfo != null && (email = userInfo.getEmail()) != null) {
                        // Identity-provider addresses are replaced by the stored marketing address
                        if (StringsKt.contains(email, "idp.company.example", false)) {
                            // A null marketing address, like a missing user info or e-mail, is
                            // sent as an empty string below.
                            email = PreferenceStore.getString(context, "marketing_unverified_email");
                        }
                    } else {
                        email = null;
                    }
                    // Example: with no stored user info, email is null and CUSTOMER_EMAIL is sent
                    // as "".
                    loyaltyDetails.add(CrashReporter.loyaltyDetail("CUSTOMER_EMAIL", email == null ? "" : email));
                    loyaltyDetails.add(CrashReporter.loyaltyDetail("FIS_PROFILE_ID", UserInfo.getFisProfileId(context)));
                    Intrinsics.checkNotNull(context, "");
                    // The user info is read a second time for the phone number. A missing user
                    // info or number is sent as "".
                    BPmeUserInfo mobileUserInfo = UserInfo.getUserInfo(context);
                    String mobileNumber = null;
                    if (mobileUserInfo != null) {
                        mobileNumber = mobileUserInfo.getMobileNumber();
                    }
                    loyaltyDetails.add(CrashReporter.loyaltyDetail("PHONE_NUMBER", mobileNumber != null ? mobileNumber : ""));
                    addUnverifiedLoyaltyRequest.account = loyaltyDetails;
                    Single single = PaymentApiCalls.addUnverifiedLoyalty(addUnverifiedLoyaltyRequest);
                    TaskScheduler subscribeScheduler = BackgroundSchedulers.background();
                    Objects.requireNonNull(subscribeScheduler, "scheduler is null");
                    Single subscribedSingle = RxJavaPlugins.onAssembly(new SingleSubscribeOn(single, subscribeScheduler));
                    TaskScheduler observeScheduler = UiSchedulers.mainThread();
                    Objects.requireNonNull(observeScheduler, "scheduler is null");
                    // Success goes to LoyaltyAddedConsumer; failures go to EnrolmentErrorHandler,
                    // which is given the view model.
                    compositeDisposable.add(RxJavaPlugins.onAssembly(new SingleObserveOn(subscribedSingle, observeScheduler))
                            .subscribe(new LoyaltyAddedConsumer(viewModel, context), new EnrolmentErrorHandler(viewModel)));
                } else {
                    // When a loyalty account is already linked, success is published at once and
                    // no request is made.
                    viewModel.enrolmentState.publish(EnrolmentResult.ENROLMENT_SUCCESS);
                }
            }
        } else if (result instanceof ResponseError.HttpError) {
            ((ResponseError.HttpError) result).getMessage();
            if (PaymentModules.instance == null) {
                PaymentModules.instance = new PaymentModules();
            }
            // An HttpError is reported to the consent module when one exists, and the error
            // result is still returned below.
            if (PaymentModules.instance.consentModule != null) {
                // The consent module is told about the failure, and the HttpError itself still
                // flows downstream unchanged.
                PaymentModules.instance.consentModule.onPaymentAccountsError();
            }
        }
        return Single.just(result);
    }

    public PaymentInstrumentsMapper(CrashReporter viewModel, Context context) {
        this.viewModel = viewModel;
        this.context = context;
    }
}

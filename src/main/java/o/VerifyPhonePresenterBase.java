/*
 * Drives phone verification for a view that it holds weakly: it shows a stored number, requests a
 * code, checks the code the user types, and on a correct code starts login through the shared
 * session tasks. Each network call follows the same pattern: create the shared API client and
 * service on first use, subscribe on the I/O scheduler, observe on the main thread, and add the
 * subscription to the composite returned by getSubscription. updateMaxLength must run before
 * validateInputLength, because maxCodeLength stays 0 until then. Static accessors let the consumer
 * classes in this package read private fields.
 */
package o;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bp.mobile.bpme.commonlibrary.api.model.BPmeAccessToken;
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl;
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider;
import com.bp.mobile.bpme.registrationlibrary.registerservice.verifyphonerequest.PhoneNumberData;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.internal.operators.single.SingleSubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Objects;

import app.HostActivity;
import app.NavigationHost;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import retrofit2.HttpException;

public abstract class VerifyPhonePresenterBase extends BasePresenterImpl<PresenterView> implements VerifyPhonePresenter {

    /**
     * Used to read the phone number from the source and as the context for the session login.
     */
    final Context context;
    private final PhoneNumberSource phoneNumberProvider;
    private final BaseSchedulerProvider schedulerProvider;
    /**
     * Held weakly so the presenter does not keep the view alive; every read goes through get(),
     * and any read guarded by checkNotNull throws if the view is gone.
     */
    private final WeakReference<PresenterView> viewRef;
    private final String tag;
    /**
     * HTTP status 409, which the error handler in sendVerificationCode treats separately from all
     * other failures.
     */
    private final int errorCode;
    /**
     * Number of trailing characters that formatPhone keeps, 9 here.
     */
    private final int phoneNumberLength;
    /**
     * Code length limits chosen by updateMaxLength: 10 when the number starts with "0", otherwise
     * 9.
     */
    private final int longCodeLength;
    private final int shortCodeLength;
    /**
     * Zero until updateMaxLength first runs; validateInputLength compares the input length against
     * it.
     */
    private int maxCodeLength;

    /**
     * Rejects null arguments before storing them; the three lengths and the status code are fixed
     * here rather than passed in.
     */
    public VerifyPhonePresenterBase(Context context, PresenterView extension, PhoneNumberSource phoneNumberSource, BaseSchedulerProvider baseSchedulerProvider) {
        Intrinsics.checkNotNullParameter(context, "");
        Intrinsics.checkNotNullParameter(extension, "");
        Intrinsics.checkNotNullParameter(phoneNumberSource, "");
        Intrinsics.checkNotNullParameter(baseSchedulerProvider, "");
        this.context = context;
        this.phoneNumberProvider = phoneNumberSource;
        this.schedulerProvider = baseSchedulerProvider;
        this.viewRef = new WeakReference(extension);
        this.tag = "VerifyPhonePresenterImpl";
        this.errorCode = 409;
        this.phoneNumberLength = 9;
        this.longCodeLength = 10;
        this.shortCodeLength = 9;
    }

    /**
     * Static accessors like this one let the consumer classes, which hold the presenter, reach its
     * private state.
     */
    public static final WeakReference getViewRef(VerifyPhonePresenterBase verifyPhonePresenterBase) {
        return verifyPhonePresenterBase.viewRef;
    }

    public static final String getTag(VerifyPhonePresenterBase verifyPhonePresenterBase) {
        return verifyPhonePresenterBase.tag;
    }

    /**
     * Public route to the private goToNextScreen, which UserSessionTask calls on failure.
     */
    public static final void openNextScreen() {
        goToNextScreen();
    }

    public static final int getErrorCode(VerifyPhonePresenterBase verifyPhonePresenterBase) {
        return verifyPhonePresenterBase.errorCode;
    }

    @Override
    public final void loadPhoneNumber() {
        // The number comes from the injected source and is shown as-is; the view must still be
        // reachable here.
        String phoneNumber = phoneNumberProvider.getPhoneNumber(context);
        Object obj = viewRef.get();
        Intrinsics.checkNotNull(obj);
        ((PresenterView) obj).showPhoneNumber(phoneNumber);
    }

    @Override
    public final void sendVerificationCode(String phoneNumber, String countryCode) {
        Intrinsics.checkNotNullParameter(phoneNumber, "");
        Intrinsics.checkNotNullParameter(countryCode, "");
        // Loading is shown only if the view is still alive, so this step tolerates a collected
        // view.
        PresenterView extension = viewRef.get();
        if (extension != null) {
            extension.showLoading(true);
        }
        CompositeDisposable subscription = getSubscription();
        // The shared API client and its Retrofit service are created on first use and then reused,
        // including by verifyCode.
        if (LoginApiClient.instance == null) {
            LoginApiClient.instance = new LoginApiClient("https://login.example/");
        }
        LoginApiClient instance = LoginApiClient.instance;
        if (instance.service == null) {
            instance.service = instance.retrofit.create(PhoneVerificationApi.class);
        }
        // No code is sent in this request, because buildRequest receives null for the code field.
        Single validatePhoneNumber = instance.service.validatePhoneNumber(buildRequest(phoneNumber, countryCode, null));
        Scheduler ioScheduler = Schedulers.io();
        Objects.requireNonNull(ioScheduler, "scheduler is null");
        // The network call runs on the background scheduler. SingleObserveOn then delivers both
        // outcomes on the main thread, where the view is touched.
        Single subscribed = RxJavaPlugins.onAssembly(new SingleSubscribeOn(validatePhoneNumber, ioScheduler));
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        Objects.requireNonNull(mainScheduler, "scheduler is null");
        VerifyPhonePresenterBase presenter = this;
        // Both consumers below run on the main thread, and the resulting disposable joins the
        // presenter's composite.
        subscription.add(RxJavaPlugins.onAssembly(new SingleObserveOn(subscribed, mainScheduler)).subscribe((Consumer) new TaggedConsumer("") {

            @Override
            public final void accept(Object obj) {
                VerifyCodeResponse verifyCodeResponse = (VerifyCodeResponse) obj;
                Intrinsics.checkNotNullParameter(verifyCodeResponse, "");
                super.accept((Object) verifyCodeResponse);
                VerifyPhonePresenterBase.getTag(presenter);
                verifyCodeResponse.getMessage();
                // Loading is cleared first; then the response's success flag selects onCodeSent or
                // onCodeSendFailed.
                PresenterView extension = (PresenterView) VerifyPhonePresenterBase.getViewRef(presenter).get();
                if (extension != null) {
                    extension.showLoading(false);
                }
                if (verifyCodeResponse.isSuccess()) {
                    Object viewObject = VerifyPhonePresenterBase.getViewRef(presenter).get();
                    Intrinsics.checkNotNull(viewObject);
                    ((PresenterView) viewObject).onCodeSent();
                    return;
                }
                obj = VerifyPhonePresenterBase.getViewRef(presenter).get();
                Intrinsics.checkNotNull(obj);
                ((PresenterView) obj).onCodeSendFailed();
            }
        }, (Consumer) new TaggedConsumer("") {

            @Override
            public final void accept(Object obj) {
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(error, "");
                super.accept((Object) error);
                VerifyPhonePresenterBase.getTag(presenter);
                error.getMessage();
                // An HTTP 409 (errorCode) gets the resource-based dialog; any other throwable,
                // including one that is not an HttpException, gets the generic message.
                if (!(error instanceof HttpException) || ((HttpException) error).code() != VerifyPhonePresenterBase.getErrorCode(presenter)) {
                    obj = VerifyPhonePresenterBase.getViewRef(presenter).get();
                    Intrinsics.checkNotNull(obj);
                    PresenterView extension = (PresenterView) obj;
                    extension.showErrorDialog("Error", "Sorry, something went wrong. Please try again.");
                } else {
                    obj = VerifyPhonePresenterBase.getViewRef(presenter).get();
                    Intrinsics.checkNotNull(obj);
                    PresenterView extension = (PresenterView) obj;
                    extension.showResourceErrorDialog(2131887846, 2131887844);
                }
                // Loading is hidden after the dialog in both error cases.
                obj = VerifyPhonePresenterBase.getViewRef(presenter).get();
                Intrinsics.checkNotNull(obj);
                ((PresenterView) obj).showLoading(false);
            }
        }));
    }

    @Override
    public final void verifyCode(String phoneNumber, String countryCode, String code) {
        Intrinsics.checkNotNullParameter(phoneNumber, "");
        Intrinsics.checkNotNullParameter(countryCode, "");
        Intrinsics.checkNotNullParameter(code, "");
        // Unlike sendVerificationCode, this method requires the view to be alive before the
        // request starts.
        Object obj = viewRef.get();
        Intrinsics.checkNotNull(obj);
        ((PresenterView) obj).showLoading(true);
        CompositeDisposable subscription = getSubscription();
        if (LoginApiClient.instance == null) {
            LoginApiClient.instance = new LoginApiClient("https://login.example/");
        }
        LoginApiClient instance = LoginApiClient.instance;
        if (instance.service == null) {
            instance.service = instance.retrofit.create(PhoneVerificationApi.class);
        }
        // Same request shape as sendVerificationCode, but it carries the typed code and goes to
        // the verify endpoint.
        Single verifyPhoneNumber = instance.service.verifyPhoneNumber(buildRequest(phoneNumber, countryCode, code));
        Scheduler ioScheduler = Schedulers.io();
        Objects.requireNonNull(ioScheduler, "scheduler is null");
        Single subscribed = RxJavaPlugins.onAssembly(new SingleSubscribeOn(verifyPhoneNumber, ioScheduler));
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        Objects.requireNonNull(mainScheduler, "scheduler is null");
        VerifyPhonePresenterBase presenter = this;
        subscription.add(RxJavaPlugins.onAssembly(new SingleObserveOn(subscribed, mainScheduler)).subscribe((Consumer) new TaggedConsumer("") {

            @Override
            public final void accept(Object obj) {
                VerifyCodeResponse verifyCodeResponse = (VerifyCodeResponse) obj;
                Intrinsics.checkNotNullParameter(verifyCodeResponse, "");
                super.accept((Object) verifyCodeResponse);
                // On success, saveSuccessfulCode stores the trimmed number and login takes over,
                // and loading is not cleared here; otherwise the incorrect-code dialog appears and
                // loading stops.
                if (VerifyPhonePresenterBase.saveSuccessfulCode(verifyCodeResponse, VerifyPhonePresenterBase.formatPhone(presenter, phoneNumber))) {
                    VerifyPhonePresenterBase.login(presenter);
                    return;
                }
                PresenterView extension = (PresenterView) VerifyPhonePresenterBase.getViewRef(presenter).get();
                if (extension != null) {
                    extension.showErrorDialog("Incorrect verification code", "The verification code entered is incorrect. Please enter the correct code or re-send a verification code.");
                }
                PresenterView view = (PresenterView) VerifyPhonePresenterBase.getViewRef(presenter).get();
                if (view != null) {
                    view.showLoading(false);
                }
            }
        }, (Consumer) new TaggedConsumer("") {

            @Override
            public final void accept(Object obj) {
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(error, "");
                super.accept((Object) error);
                VerifyPhonePresenterBase.getTag(presenter);
                error.getMessage();
                // Any error on this path only hides loading; no dialog is shown.
                Object viewObject = VerifyPhonePresenterBase.getViewRef(presenter).get();
                Intrinsics.checkNotNull(viewObject);
                ((PresenterView) viewObject).showLoading(false);
            }
        }));
    }

    /**
     * Builds the request body for both calls, trimming the number with formatPhone; for example,
     * "0412345678" is sent as "412345678".
     */
    private PhoneVerificationRequest buildRequest(String phoneNumber, String countryCode, String code) {
        PhoneVerificationRequest request = new PhoneVerificationRequest();
        PhoneNumberData phoneNumberData = new PhoneNumberData();
        phoneNumberData.setCountryCode(countryCode);
        phoneNumberData.setPhoneNumber(formatPhone(this, phoneNumber));
        phoneNumberData.setCode(code);
        phoneNumberData.setSid("SERVICE_ID");
        request.setReqData(phoneNumberData);
        return request;
    }

    /**
     * Returns the response's success flag; the number is saved into the shared PhoneNumberHolder
     * only when the response succeeds and the number is non-null and non-empty, and
     * PhoneNumberProvider later reads it back.
     */
    public static boolean saveSuccessfulCode(VerifyCodeResponse verifyCodeResponse, String phoneNumber) {
        Intrinsics.checkNotNullParameter(verifyCodeResponse, "");
        if (verifyCodeResponse.isSuccess()) {
            if (!(phoneNumber == null || phoneNumber.contentEquals(""))) {
                if (PhoneNumberHolder.instance == null) {
                    PhoneNumberHolder.instance = new PhoneNumberHolder();
                }
                PhoneNumberHolder.instance.phoneNumber = phoneNumber;
            }
            return true;
        }
        return false;
    }

    /**
     * Submit is enabled only when the length equals maxCodeLength exactly: after maxCodeLength is
     * set to 10, input of 10 characters completes and enables submit, while 9 or 11 characters
     * disable it. Nothing happens if the view is gone.
     */
    @Override
    public final void validateInputLength(String input) {
        Intrinsics.checkNotNullParameter(input, "");
        PresenterView extension = viewRef.get();
        if (extension != null) {
            if (input.length() == maxCodeLength) {
                extension.onInputComplete();
                extension.enableSubmit();
            } else {
                extension.disableSubmit();
            }
        }
    }

    /**
     * Fetches the access token, then loads user info against the current host activity with
     * UserSessionTask as the callback; a failed token fetch goes straight to the next screen.
     */
    @Override
    public final void requestUserProfile(Context context) {
        Intrinsics.checkNotNullParameter(context, "");
        CompositeDisposable subscription = getSubscription();
        if (SessionManager.instance == null) {
            SessionManager.instance = new SessionManager();
        }
        Single accessTokenSingle = SessionManager.instance.tasks.getAccessToken(context);
        Scheduler ioScheduler = Schedulers.io();
        Objects.requireNonNull(ioScheduler, "scheduler is null");
        Single subscribed = RxJavaPlugins.onAssembly(new SingleSubscribeOn(accessTokenSingle, ioScheduler));
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        Objects.requireNonNull(mainScheduler, "scheduler is null");
        VerifyPhonePresenterBase presenter = this;
        // The emitted token is handed to UserSessionTask so it can be saved after user info loads.
        subscription.add(RxJavaPlugins.onAssembly(new SingleObserveOn(subscribed, mainScheduler)).subscribe(token -> {
            Intrinsics.checkNotNullParameter(presenter, "");
            Intrinsics.checkNotNullParameter(context, "");
            if (SessionManager.instance == null) {
                SessionManager.instance = new SessionManager();
            }
            SessionTasks task = SessionManager.instance.tasks;
            if (SessionManager.instance == null) {
                SessionManager.instance = new SessionManager();
            }
            // The host activity comes from the session manager's activity reference and may be
            // null when it is passed to loadUserInfo.
            Reference reference = SessionManager.instance.getActivityRef();
            task.loadUserInfo((Context) (reference != null ? (HostActivity) reference.get() : null), false,
                    (TaskCallback) new UserSessionTask(presenter, context, (BPmeAccessToken) token), Boolean.FALSE);
        }, error -> {
            Intrinsics.checkNotNullParameter(presenter, "");
            goToNextScreen();
        }));
    }

    /**
     * Resets navigation and shows the session tasks' next fragment with both flags false; does
     * nothing when no host activity can be reached.
     */
    private static void goToNextScreen() {
        if (SessionManager.instance == null) {
            SessionManager.instance = new SessionManager();
        }
        Reference reference = SessionManager.instance.getActivityRef();
        NavigationHost navigator = (NavigationHost) (reference != null ? (HostActivity) reference.get() : null);
        if (navigator != null) {
            navigator.resetNavigation();
        }
        if (navigator != null) {
            if (SessionManager.instance == null) {
                SessionManager.instance = new SessionManager();
            }
            // checkNotNullExpressionValue throws if getNextFragment returns null.
            Fragment nextFragment = SessionManager.instance.tasks.getNextFragment();
            Intrinsics.checkNotNullExpressionValue(nextFragment, "");
            navigator.showFragment(nextFragment, false, false);
        }
    }

    /**
     * For example, "0412" gives 10 and "412" gives 9; the view's max length is also updated if the
     * view is still alive.
     */
    @Override
    public final void updateMaxLength(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "");
        Intrinsics.checkNotNullParameter(phoneNumber, "");
        // A leading zero allows one more digit
        maxCodeLength = StringsKt.startsWith(phoneNumber, "0", false) ? longCodeLength : shortCodeLength;
        PresenterView extension = viewRef.get();
        if (extension != null) {
            extension.setMaxLength(maxCodeLength);
        }
    }

    /**
     * takeLast returns the whole string when it is shorter than 9 characters, so "12345" stays
     * "12345".
     */
    public static final String formatPhone(VerifyPhonePresenterBase verifyPhonePresenterBase, String phoneNumber) {
        return StringsKt.takeLast(phoneNumber, verifyPhonePresenterBase.phoneNumberLength);
    }

    /**
     * Runs the session login on the I/O scheduler; TokenSuccessConsumer reports success to the
     * view, and LoginErrorConsumer shows the generic dialog and hides loading.
     */
    public static final void login(VerifyPhonePresenterBase verifyPhonePresenterBase) {
        CompositeDisposable subscription = verifyPhonePresenterBase.getSubscription();
        if (SessionManager.instance == null) {
            SessionManager.instance = new SessionManager();
        }
        Single loginSingle = SessionManager.instance.tasks.login(verifyPhonePresenterBase.context);
        Scheduler ioScheduler = Schedulers.io();
        Objects.requireNonNull(ioScheduler, "scheduler is null");
        Single subscribed = RxJavaPlugins.onAssembly(new SingleSubscribeOn(loginSingle, ioScheduler));
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        Objects.requireNonNull(mainScheduler, "scheduler is null");
        subscription.add(RxJavaPlugins.onAssembly(new SingleObserveOn(subscribed, mainScheduler)).subscribe((Consumer) new TokenSuccessConsumer(verifyPhonePresenterBase), (Consumer) new LoginErrorConsumer(verifyPhonePresenterBase)));
    }
}

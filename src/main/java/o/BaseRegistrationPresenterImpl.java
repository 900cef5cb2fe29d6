/*
 * Drives a registration form: each validate method stores a pass/fail flag for one field, shows it
 * on the view and then recomputes whether submit is enabled from all the flags plus the callback's
 * completeness check. register puts the view into a loading state and runs the callback's e-mail
 * check, and both of its outcomes call registerUser. registerUser builds the request through the
 * callback, sends it through the shared ApiClient on the io scheduler and handles the answer on
 * the ui scheduler. A successful answer goes to the view; errors go to handleRegisterError, which
 * shows a message and then takes either the retry path or the failure path. Subclasses supply the
 * e-mail pattern.
 */
package o;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider;
import com.bp.mobile.bpme.registrationlibrary.registerservice.registerresponse.RegisterResponse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.internal.operators.observable.ObservableUnsubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.text.StringsKt;

import retrofit2.HttpException;

import shared.ApiClient;

public abstract class BaseRegistrationPresenterImpl<T extends RegistrationFormView> extends com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl<T> implements o.EdgeState {
    /**
     * Per-field flags read together by updateSubmitState; the constructor sets phoneValid and
     * dateValid to true and leaves the rest false, so a phone or date field that is never
     * validated does not block submission.
     */
    private boolean dateValid;
    private boolean emailValid;
    private boolean firstNameValid;
    private boolean hasPendingPrefill;
    private boolean lastNameValid;
    private boolean passwordValid;
    private String pendingValue;
    private final Pattern phonePattern;
    private boolean phoneValid;
    private String prefillValue;
    private boolean termsAccepted;
    private final BaseSchedulerProvider schedulerProvider;
    private final AndroidJsonObject jsonObject;
    private final Context context;
    private final EdgeStateCallback callback;
    private final int minLength = 8;
    private final String tag;

    /**
     * Supplied by subclasses and queried on every validateEmail call; Matcher.matches requires the
     * whole input to fit, not just a prefix.
     */
    protected abstract Pattern emailPattern();

    /**
     * Marks the phone valid without notifying the view or calling updateSubmitState, so the submit
     * button keeps its state until the next recompute.
     */
    protected final void resetPhoneValid() {
        this.phoneValid = true;
    }


    public BaseRegistrationPresenterImpl(Context context, EdgeStateCallback edgeStateCallback, BaseSchedulerProvider baseSchedulerProvider, AndroidJsonObject androidJsonObject) {
        super();
        AnalyticsDatabase_Impl.write(context, "");
        AnalyticsDatabase_Impl.write(edgeStateCallback, "");
        AnalyticsDatabase_Impl.write(baseSchedulerProvider, "");
        AnalyticsDatabase_Impl.write(androidJsonObject, "");
        this.context = context;
        this.callback = edgeStateCallback;
        this.schedulerProvider = baseSchedulerProvider;
        this.jsonObject = androidJsonObject;
        this.tag = "BaseRegistrationPresenterImpl";
        // With matches() the whole input must fit one alternative: "+4412" passes through the
        // first, "0712" through the second, while "", "+" and "07 12" fail.
        Pattern compile = Pattern.compile("^\\+(?:[0-9]+)|^[0-9]+$");
        AnalyticsDatabase_Impl.checkNotNullExpressionValue(compile, "");
        this.phonePattern = compile;
        this.phoneValid = true;
        this.dateValid = true;
        this.prefillValue = "";
        this.pendingValue = "";
    }

    @Override
    public final void prefillField() {
        // Prefills only when the callback enables it and supplies a non-empty value; null and ""
        // are both skipped, and so is a missing view.
        if (this.callback.isPrefillEnabled()) {
            boolean z = true;
            String prefilledValue = this.callback.getPrefilledValue();
            if (prefilledValue == null || prefilledValue.length() <= 0) {
                z = false;
            }
            if (z) {
                RegistrationFormView eventBus = (RegistrationFormView) getView();
                if (eventBus != null) {
                    eventBus.prefill(prefilledValue);
                }
            }
        }
    }

    @Override
    public final void validateFirstName(String str) {
        AnalyticsDatabase_Impl.write(str, "");
        boolean z = false;
        boolean z2 = str.length() > 0;
        // Empty names fail without consulting the callback, and so do names that
        // StringsKt.isBlank flags.
        if (z2 && !StringsKt.isBlank((java.lang.CharSequence) str)) {
            z = this.callback.isValidName(str);
        }
        this.firstNameValid = z;
        RegistrationFormView eventBus = (RegistrationFormView) getView();
        if (eventBus != null) {
            eventBus.showFirstNameValid(this.firstNameValid);
        }
        updateSubmitState();
    }

    @Override
    public final void validateLastName(String str) {
        AnalyticsDatabase_Impl.write(str, "");
        boolean z = false;
        boolean z2 = str.length() > 0;
        if (z2 && !StringsKt.isBlank((java.lang.CharSequence) str)) {
            z = this.callback.isValidName(str);
        }
        this.lastNameValid = z;
        RegistrationFormView eventBus = (RegistrationFormView) getView();
        if (eventBus != null) {
            eventBus.showLastNameValid(this.lastNameValid);
        }
        updateSubmitState();
    }

    @Override
    public final void validatePassword(String str) {
        AnalyticsDatabase_Impl.write(str, "");
        boolean z = false;
        // An empty password fails without consulting PasswordRules; otherwise prepare runs on the
        // companion before every isValid check.
        if (str.length() > 0) {
            PasswordRules.Companion companion = PasswordRules.Companion;
            companion.prepare();
            z = PasswordRules.isValid(str);
        }
        this.passwordValid = z;
        RegistrationFormView eventBus = (RegistrationFormView) getView();
        if (eventBus != null) {
            eventBus.showPasswordValid(this.passwordValid);
        }
        updateSubmitState();
    }

    @Override
    public void validateEmail(String str) {
        AnalyticsDatabase_Impl.write(str, "");
        // There is no empty-input short-circuit here: "" counts as valid only if the subclass
        // pattern accepts it.
        this.emailValid = emailPattern().matcher(str).matches();
        RegistrationFormView eventBus = (RegistrationFormView) getView();
        if (eventBus != null) {
            eventBus.showEmailValid(this.emailValid);
        }
        updateSubmitState();
    }

    @Override
    public void validatePhone(String str) {
        AnalyticsDatabase_Impl.write(str, "");
        // Validating "" turns the initial true into false, since both pattern alternatives need at
        // least one digit.
        this.phoneValid = this.phonePattern.matcher(str).matches();
        RegistrationFormView eventBus = (RegistrationFormView) getView();
        if (eventBus != null) {
            eventBus.showPhoneValid(this.phoneValid);
        }
        updateSubmitState();
    }

    @Override
    public final void validateDate(String str) {
        AnalyticsDatabase_Impl.write(str, "");
        // Date rules live entirely in the callback; its answer replaces the initial true.
        this.dateValid = this.callback.isValidDate(str);
        RegistrationFormView eventBus = (RegistrationFormView) getView();
        if (eventBus != null) {
            eventBus.showDateValid(this.dateValid);
        }
        updateSubmitState();
    }

    @Override
    public final void setTermsAccepted(boolean z) {
        this.termsAccepted = z;
        updateSubmitState();
    }

    @Override
    public final void updateSubmitState() {
        boolean z;
        // All seven flags must hold before isFormComplete is asked, because && stops at the first
        // false; for example, valid fields with the terms unticked give false without calling the
        // callback.
        if (this.firstNameValid && this.lastNameValid && this.passwordValid && this.termsAccepted && this.dateValid && this.emailValid && this.phoneValid && this.callback.isFormComplete()) {
            z = true;
        } else {
            z = false;
        }
        RegistrationFormView eventBus = (RegistrationFormView) getView();
        if (eventBus != null) {
            eventBus.setSubmitEnabled(z);
        }
    }

    @Override
    public final void register(String str, String str2, String str3, String str4, String str5, String str6) {
        AnalyticsDatabase_Impl.write(str, "");
        AnalyticsDatabase_Impl.write(str2, "");
        AnalyticsDatabase_Impl.write(str3, "");
        AnalyticsDatabase_Impl.write(str4, "");
        AnalyticsDatabase_Impl.write(str5, "");
        AnalyticsDatabase_Impl.write(str6, "");
        RegistrationFormView eventBus = (RegistrationFormView) getView();
        if (eventBus != null) {
            // Loading is on and input is off before the asynchronous e-mail check; the success
            // handler re-enables input, and handleRegisterError also clears loading.
            eventBus.onRegistrationStarted();
            eventBus.setLoading(true);
            eventBus.setInputEnabled(false);
        }
        // Registration continues on either outcome of the e-mail check.
        this.callback.checkEmailAvailable(str3, () -> {
            // Both continuations reorder the values: register's third value, the one checked
            // above, becomes registerUser's fifth; register's fifth becomes its fourth, the one
            // passed through encodePhoneNumber; register's sixth and fourth become its third and
            // sixth.
            registerUser(this, str, str2, str6, str5, str3, str4);
            return Unit.INSTANCE;
        }, () -> {
            registerUser(this, str, str2, str6, str5, str3, str4);
            return Unit.INSTANCE;
        });
    }

    @Override
    public final void openFragment(Fragment fragment) {
        AnalyticsDatabase_Impl.write(fragment, "");
        RegistrationFormView eventBus = (RegistrationFormView) getView();
        if (eventBus != null) {
            eventBus.showFragment(fragment, false, true);
        }
    }

    /**
     * Takes the presenter explicitly and works through its scheduler provider, callback and
     * subscription container, plus the shared client.
     */
    public static final void registerUser(BaseRegistrationPresenterImpl baseRegistrationPresenterImpl, String str, String str2, String str3, String str4, String str5, String str6) {
        CompositeDisposable subscription = baseRegistrationPresenterImpl.getSubscription();
        // Creates the shared client and its RegistrationService on first use; later calls reuse
        // both.
        if (ApiClient.instance == null) {
            ApiClient.instance = new ApiClient("https://id.example/");
        }
        ApiClient apiClient = ApiClient.instance;
        if (apiClient.service == null) {
            apiClient.service = apiClient.serviceFactory.create(RegistrationService.class);
        }
        // Only the fourth value passes through InputFormatter.encodePhoneNumber before it goes into the
        // request.
        io.reactivex.Observable registerResponse = apiClient.service.getRegisterResponse(baseRegistrationPresenterImpl.callback.buildRequest(str, str2, str3, InputFormatter.encodePhoneNumber(str4), str5));
        io.reactivex.Scheduler subscribeScheduler = baseRegistrationPresenterImpl.schedulerProvider.io();
        java.util.Objects.requireNonNull(subscribeScheduler, "scheduler is null");
        // subscribeOn with the io scheduler runs the request there rather than on the calling
        // thread.
        io.reactivex.Observable codeRegisterRequest = RxJavaPlugins.onAssembly(new ObservableSubscribeOn(registerResponse, subscribeScheduler));
        io.reactivex.Scheduler observeScheduler = baseRegistrationPresenterImpl.schedulerProvider.ui();
        int bufferSize = io.reactivex.Observable.bufferSize();
        java.util.Objects.requireNonNull(observeScheduler, "scheduler is null");
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // The handlers below touch the view, so results move to the ui scheduler; with delayError
        // false, an error can be delivered ahead of items still queued.
        io.reactivex.Observable updateEmailOrMobileNumberDataSealed = RxJavaPlugins.onAssembly(new ObservableObserveOn(codeRegisterRequest, observeScheduler, false, bufferSize));
        io.reactivex.Scheduler unsubscribeScheduler = baseRegistrationPresenterImpl.schedulerProvider.io();
        java.util.Objects.requireNonNull(unsubscribeScheduler, "scheduler is null");
        // Adding the Disposable to the presenter's CompositeDisposable means that clearing or
        // disposing that container cancels a pending request; disposal itself runs on io.
        subscription.add(RxJavaPlugins.onAssembly(new ObservableUnsubscribeOn<RegisterResponse>(updateEmailOrMobileNumberDataSealed, unsubscribeScheduler)).subscribe(response -> {
            AnalyticsDatabase_Impl.write(baseRegistrationPresenterImpl, "");
            AnalyticsDatabase_Impl.write(str5, "");
            AnalyticsDatabase_Impl.write(str4, "");
            AnalyticsDatabase_Impl.write(str, "");
            AnalyticsDatabase_Impl.write(str2, "");
            AnalyticsDatabase_Impl.write(str6, "");
            RegistrationFormView eventBus = (RegistrationFormView) baseRegistrationPresenterImpl.getView();
            if (eventBus != null) {
                eventBus.setInputEnabled(true);
            }
            if (AndroidJsonArray.instance == null) {
                AndroidJsonArray.instance = new AndroidJsonArray();
            }
            // Stored before the identifier is checked, so the e-mail is recorded even when the
            // handler then reports failure.
            AndroidJsonArray.instance.registeredEmail = str5;
            String regIdentifier = response.getRegIdentifier();
            // Success needs both a non-null identifier and an attached view: onRegistered then
            // ends the handler with loading still on. A null identifier, or no view, falls through
            // to the failure block below.
            if (regIdentifier != null) {
                if (baseRegistrationPresenterImpl.prefillValue.length() > 0) {
                    boolean z = baseRegistrationPresenterImpl.hasPendingPrefill;
                }
                RegistrationFormView eventBus2 = (RegistrationFormView) baseRegistrationPresenterImpl.getView();
                Unit unit;
                if (eventBus2 != null) {
                    // Passes the raw fourth value, not the encoded form that went into the
                    // request.
                    eventBus2.onRegistered(str4, regIdentifier, str, str2, str6, str5);
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                if (unit != null) {
                    return;
                }
            }
            // Failure path: stop loading, allow another submit and report failure; input was
            // already re-enabled above.
            RegistrationFormView eventBus3 = (RegistrationFormView) baseRegistrationPresenterImpl.getView();
            if (eventBus3 != null) {
                eventBus3.setLoading(false);
                eventBus3.setSubmitEnabled(true);
                eventBus3.onRegistrationFailed();
            }
        }, error -> handleRegisterError(baseRegistrationPresenterImpl, (Throwable) error),
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()));
    }

    public static final void handleRegisterError(BaseRegistrationPresenterImpl baseRegistrationPresenterImpl, Throwable th) {
        Throwable th2 = th;
        AnalyticsDatabase_Impl.write(baseRegistrationPresenterImpl, "");
        AnalyticsDatabase_Impl.checkNotNullExpressionValue(th2, "");
        // Loading and input are restored before any branch, so both the retry and failure paths
        // leave the form editable.
        RegistrationFormView eventBus = (RegistrationFormView) baseRegistrationPresenterImpl.getView();
        if (eventBus != null) {
            eventBus.setLoading(false);
            eventBus.setInputEnabled(true);
        }
        String str = baseRegistrationPresenterImpl.tag;
        String message = th.getMessage();
        // HTTP failures show the status code, for example "503"; other errors show the message,
        // and String.valueOf turns a null message into "null".
        if (th2 instanceof HttpException) {
            EdgeStateCallback edgeStateCallback = baseRegistrationPresenterImpl.callback;
            String read = ErrorLabels.getErrorTitle();
            AnalyticsDatabase_Impl.checkNotNullExpressionValue(read, "");
            edgeStateCallback.showError(read, String.valueOf(((HttpException) th2).code()));
        } else {
            EdgeStateCallback edgeStateCallback2 = baseRegistrationPresenterImpl.callback;
            String read2 = ErrorLabels.getErrorTitle();
            AnalyticsDatabase_Impl.checkNotNullExpressionValue(read2, "");
            edgeStateCallback2.showError(read2, String.valueOf(th.getMessage()));
        }
        // Retryable errors pass false to setSubmitEnabled and end here. Non-retryable ones pass true and
        // report failure.
        if (baseRegistrationPresenterImpl.callback.isRetryable(th2)) {
            // Without an attached view, the retry path does nothing further but still returns
            // before the failure branch.
            RegistrationFormView eventBus2 = (RegistrationFormView) baseRegistrationPresenterImpl.getView();
            if (eventBus2 != null) {
                eventBus2.onRetryableError();
                eventBus2.setSubmitEnabled(false);
                return;
            }
            return;
        }
        RegistrationFormView eventBus3 = (RegistrationFormView) baseRegistrationPresenterImpl.getView();
        if (eventBus3 != null) {
            eventBus3.setSubmitEnabled(true);
            eventBus3.onRegistrationFailed();
        }
    }
}

/*
 * Implements the module contract on top of the lazily created ServiceRegistry singleton. Start and
 * input launch Launcher with the stored Context, stop and refresh go to the registry's message
 * polling scheduler, and observeEvents builds an RxJava pipeline over that scheduler's event
 * stream. Every method creates the registry on first use, so callers need no set-up order.
 */
package o;

import android.content.Context;

import com.bp.mobile.bpme.commonlibrary.api.model.RivendellEnrolmentEvent;

import java.util.Objects;

import io.reactivex.Observable;

public final class CampaignClassicListenerRequestContent
implements CampaignClassicModuleDetails {
    private final Context context;

    public CampaignClassicListenerRequestContent(Context context) {
        Checks.checkParameterIsNotNull(context, "");
        this.context = context;
    }

    @Override
    public final void onInput(String string2) {
        Checks.checkParameterIsNotNull(string2, "");
        // The string is only checked for null; the launch is the same as in onStart.
        if (ServiceRegistry.instance == null) {
            ServiceRegistry.instance = new ServiceRegistry();
        }
        FetchListener fetchListener = ServiceRegistry.instance.fetchListener;
        Launcher.launch(this.context);
    }

    @Override
    public final void onStop() {
        if (ServiceRegistry.instance == null) {
            ServiceRegistry.instance = new ServiceRegistry();
        }
        MessagePollingScheduler messagePollingScheduler = ServiceRegistry.instance.messagePollingScheduler;
        // With no scheduler registered, stopping does nothing.
        if (messagePollingScheduler != null) {
            messagePollingScheduler.stop(this.context);
        }
    }

    @Override
    public final void onStart() {
        if (ServiceRegistry.instance == null) {
            ServiceRegistry.instance = new ServiceRegistry();
        }
        FetchListener fetchListener = ServiceRegistry.instance.fetchListener;
        Launcher.launch(this.context);
    }

    @Override
    public final boolean validate(String string2) {
        Checks.checkParameterIsNotNull(string2, "");
        int length = ((CharSequence) string2).length();
        boolean valid = true;
        // An empty string counts as valid without reaching InputValidator; otherwise the result of
        // isValid with 8 decides.
        if (length > 0) {
            InputValidator.Companion companion = InputValidator.Companion;
            ((InputValidator.Companion) null).initialize();
            valid = InputValidator.isValid(string2, 8);
        }
        return valid;
    }

    @Override
    public final Observable<RivendellEnrolmentEvent> observeEvents() {
        if (ServiceRegistry.instance == null) {
            ServiceRegistry.instance = new ServiceRegistry();
        }
        // Stages in order: take events until stopPredicate matches, keep those passing predicate,
        // attach the io scheduler, then the main-thread scheduler with the default buffer size,
        // and finally unsubscribe on io. Each stage passes through AssemblyHooks.onAssembly.
        EventStream events = ServiceRegistry.instance.messagePollingScheduler.events();
        CompletionCallbacksManager stopPredicate = CompletionCallbacksManager.INSTANCE;
        // requireNonNull throws NullPointerException with the given message if a singleton or
        // scheduler is null.
        Objects.requireNonNull(stopPredicate, "stopPredicate is null");
        Observable observable = AssemblyHooks.onAssembly(new TakeUntilObservable(events, stopPredicate));
        CompressedFileService$FileType predicate = CompressedFileService$FileType.INSTANCE;
        Objects.requireNonNull(predicate, "predicate is null");
        Observable filtered = AssemblyHooks.onAssembly(new $r8$lambda$_kV90aABW_x3TPr0ArP5f9Tzrjk(observable,
                predicate));
        TaskScheduler ioScheduler = BackgroundSchedulers.io();
        Objects.requireNonNull(ioScheduler, "scheduler is null");
        Observable subscribed = AssemblyHooks.onAssembly(new CodeRegisterRequest(filtered, ioScheduler));
        TaskScheduler mainScheduler = MainThreadSchedulers.main();
        int bufferSize = Observable.bufferSize();
        Objects.requireNonNull(mainScheduler, "scheduler is null");
        ArgumentChecks.verifyPositive(bufferSize, "bufferSize");
        Observable observed = AssemblyHooks.onAssembly(new UpdateEmailOrMobileNumberDataSealed(subscribed,
                mainScheduler, false, bufferSize));
        TaskScheduler unsubscribeScheduler = BackgroundSchedulers.io();
        Objects.requireNonNull(unsubscribeScheduler, "scheduler is null");
        Observable result = AssemblyHooks.onAssembly(new UnsubscribeOnObservable(observed, unsubscribeScheduler));
        Checks.checkExpressionValueIsNotNull(result, "");
        return result;
    }

    @Override
    public final void refresh() {
        if (ServiceRegistry.instance == null) {
            ServiceRegistry.instance = new ServiceRegistry();
        }
        // Requires a registered message polling scheduler.
        ServiceRegistry.instance.messagePollingScheduler.refresh();
    }
}

/*
 * Hosts a web app in a WebView and relays messages both ways between the page and the native app.
 * The page calls postMessage on the bridge registered under messageHandlerName. postMessage
 * dispatches on the message's "action" to presenter calls, navigation, the scanner, transaction
 * lookups, alerts and token publishing. Replies go back through clickCallback.publish. Shared
 * flags tie the lifecycle together: loadingShown keeps show and hide of the main screen's loading
 * indicator paired, loadInProgress blocks repeat loads until resetWebView clears it, and isVisible
 * gates incoming messages. One instance is cached in sInstance and dropped on close and onDestroy.
 */
package o;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import com.bp.mobile.bpme.aus.R;
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment;
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter;
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.StringReader;
import java.lang.ref.Reference;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class ScanAndGoFragment extends BaseFragment implements ScanAndGoView {
    /**
     * Cached instance handed out by getInstance; cleared by closeAfterDelay and onDestroy so the
     * next request builds a fresh fragment.
     */
    private static ScanAndGoFragment sInstance = null;
    private final String fragmentTag = "ScanandgoFragment";
    private final String messageHandlerName = "scanandgoMessageHandler";
    private final int retryLimit = 100;
    private final int timeoutLimit = 120;

    private View rootView;
    private String currentTitle = "";
    Boolean backButtonEnabled = false;
    Boolean closeButtonEnabled = false;
    /**
     * Set when the page asks to segue to a native screen, and consumed by the next onResume, which
     * then reports the payment-method state to the page.
     */
    private Boolean pendingPaymentCheck = false;
    private final ErrorHandler errorHandler;
    final ClickCallback clickCallback;
    private final Gson gson;
    /**
     * True only between a show and the matching hide, so hide calls are no-ops when this fragment
     * did not raise the indicator.
     */
    private Boolean loadingShown = false;
    private final ScanAndGoWebViewClient webViewClient = new ScanAndGoWebViewClient();
    private final String posTransNumberKey = "POS_TRANS_NUMBER";
    private final String payloadKey = "payload";
    private final String receiptErrorMessage = "Error getting receipt response";
    private final String fuelTag = "FUEL";
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Read by the scanner callback to dismiss the scanner after a result.
     */
    final ScanFinisher finisher = new ScanFinisher(this);
    private ScanAndGoAlertDialog listener;
    WebView webView;
    /**
     * True between onResume and onPause; postMessage drops every message while it is false.
     */
    private boolean isVisible;
    /**
     * Makes the connectivity-gated initial load happen once per fragment instance; later view
     * recreations only re-post the title.
     */
    private boolean hasRequestedInitialLoad = false;

    /**
     * Set only on the direct load branch of loadScanAndGo, which returns early while it is true;
     * resetWebView is the only place that clears it.
     */
    boolean loadInProgress=false;

    /**
     * Reuses the cached fragment unless its view was inflated under a different Context. For
     * example, a first call creates it; a later call from a new activity, after the view exists,
     * replaces it; if rootView is still null, the cached one is returned whatever the context.
     */
    public static ScanAndGoFragment getInstance(Context context){
        if(sInstance==null||(sInstance.rootView!=null&&sInstance.rootView.getContext()!=context)){
            sInstance = new ScanAndGoFragment();
        }
        return sInstance;
    }

    /**
     * Every instance shares the same error handler and web-app messenger, each created the first
     * time any fragment needs it.
     */
    public ScanAndGoFragment() {
        if (ErrorHandler.instance == null) {
            ErrorHandler.instance = new ErrorHandler();
        }
        errorHandler = ErrorHandler.instance;
        if (WebAppMessenger.instance == null) {
            WebAppMessenger.instance = new ClickCallback();
        }
        clickCallback = WebAppMessenger.instance;
        this.gson = new Gson();
    }

    /**
     * Builds a new presenter with its own repository on each call; requireContext throws if the
     * fragment is not attached.
     */
    @Override
    public BasePresenter getPresenter() {
        return new ScanAndGoPresenter(requireContext(), new
                ScanAndGoRepository(requireContext()));
    }

    /**
     * The root view is inflated once and reused across view recreations, so the same WebView and
     * its loaded page survive; onDestroyView empties the parent container so the view can be
     * attached again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (AppComponents.instance == null) {
            AppComponents.instance = new AppComponents();
        }
        AppComponents.instance.mainScreen.resetToolbar();

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_scan_and_go, container, false);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ScanAndGoPresenterContract) basePresenter).initView(this);
        if (AppComponents.instance == null) {
            AppComponents.instance = new AppComponents();
        }
        MainScreenController mainScreen = AppComponents.instance.mainScreen;
        getResources();
        mainScreen.setToolbar("Scan & Go", R.drawable.ic_menu_grey, R.drawable.gradient_background);
        hideToolbarShadow();
        setHasOptionsMenu(false);
        // Because rootView is reused, this finds the same WebView on every recreation.
        webView = view.findViewById(R.id.webview_scanandgo);
        // The first view creation starts a load, and only when there is connectivity; later ones
        // keep the existing page and re-post the last known title to the toolbar.
        if (!hasRequestedInitialLoad) {
            hasRequestedInitialLoad = true;

            doIfHasInternetConnectivity(new InitialLoadRunnable(this));
        } else {
            new Handler(Looper.getMainLooper()).post(new UpdateTitleRunnable(this, currentTitle));
        }

        if (AppComponents.instance == null) {
            AppComponents.instance = new AppComponents();
        }
        // Toolbar clicks go to this fragment until onDestroyView clears the listener.
        AppComponents.instance.mainScreen.setToolbarListener(new ToolbarClickHandler(this));
        ScreenTracker.trackScreen("scan_and_go_screen");
        ScreenTracker.sendScreen(requireContext());
        EventTracker.logEvent("af_scanandgo", requireContext());
    }

    @Override
    public void onDestroyView() {
        // Empties the parent so the cached rootView has no parent when onCreateView hands it back
        // again.
        if (getView() != null && getView().getParent() != null)
            ((ViewGroup) getView().getParent()).removeAllViews();
        super.onDestroyView();
        // The bridge is only registered again by resetWebView, so a recreated view gets no page
        // messages until that runs.
        webView.removeJavascriptInterface(messageHandlerName);
        if (AppComponents.instance == null) {
            AppComponents.instance = new AppComponents();
        }
        AppComponents.instance.mainScreen.setToolbarListener((ToolbarListener) null);
        if (AppComponents.instance == null) {
            AppComponents.instance = new AppComponents();
        }
        AppComponents.instance.mainScreen.setCustomToolbar(false);
        if (AppComponents.instance == null) {
            AppComponents.instance = new AppComponents();
        }
        AppComponents.instance.mainScreen.restoreToolbar();
        // Stops the token refresh timer that the bridge's onResponse starts.
        JwtRefreshScheduler.getInstance().cancel();
        clearLoadingState();
        // Ends any transaction subscription started by a transaction-details message.
        disposables.clear();
        showToolbarShadow();
    }

    /**
     * Destroys the WebView and forgets the cached instance, so getInstance builds a new fragment
     * next time.
     */
    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        sInstance = null;
        super.onDestroy();
    }

    /**
     * Wipes cache, form data and history, then configures JavaScript, DOM storage and viewport
     * settings. It attaches the title-tracking chrome client, the shared web view client and a new
     * bridge. Clearing loadInProgress at the end lets the following loadScanAndGo actually start a
     * load.
     */
    public final void resetWebView() {
        webView.clearCache(true);
        webView.clearFormData();
        webView.clearHistory();

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        ScanAndGoFragment fragment = this;

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public final void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                currentTitle = title;
                new Handler(Looper.getMainLooper()).post(new UpdateTitleRunnable(fragment, currentTitle));
            }
        });

        webView.setWebViewClient(webViewClient);
        webView.addJavascriptInterface(new ScanAndGoBridge(getContext()), messageHandlerName);
        loadInProgress=false;

    }

    @Override
    public final void loadScanAndGo() {
        if(loadInProgress) return;
        boolean needsLocation = ((ScanAndGoPresenterContract) basePresenter).isLocationRequired() && ((ScanAndGoPresenterContract) basePresenter).hasPaymentMethod();
        if (AppComponents.instance == null) {
            AppComponents.instance = new AppComponents();
        }
        MainScreenController mainScreen = AppComponents.instance.mainScreen;
        getResources();
        mainScreen.showLoading("Loading Scan & Go\u2026");
        loadingShown = true;
        if (needsLocation) {
            ((ScanAndGoPresenterContract) basePresenter).requestLocation(new LocationResultHandler(this));
        } else {
            loadInProgress=true;
            ((ScanAndGoPresenterContract) basePresenter).loadWebApp(webView, null);

        }

    }

    /**
     * Hides the indicator only if this fragment raised it, so an indicator shown by other code is
     * left alone.
     */
    private void clearLoadingState() {
        if (loadingShown) {
            if (AppComponents.instance == null) {
                AppComponents.instance = new AppComponents();
            }
            AppComponents.instance.mainScreen.hideLoading();
            loadingShown = false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The account item opens the account screen; every other item falls back to default
        // handling.
        if(item.getItemId() == R.id.account) {
            if (AppComponents.instance == null) {
                AppComponents.instance = new AppComponents();
            }
            AppComponents.instance.navigator
                    .openAccount(getContext(), true);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void navigateToMain() {
        // Posting to the main looper lets this be called from the bridge's non-UI thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AppComponents.instance == null) {
                AppComponents.instance = new AppComponents();
            }
            AppComponents.instance.navigator
                    .openMain(false, false, false);
        });
    }

    @Override
    public final void close() {
        closeAfterDelay(0);
    }

    /**
     * Clears loading and the cached instance first. Any positive delay posts DelayedCloseRunnable
     * with a fixed 100 ms wait; zero or negative runs CloseRunnable on the UI thread right away,
     * so close() and closeAfterDelay(0) both take the immediate path.
     */
    public final void closeAfterDelay(long delay) {
        clearLoadingState();
        sInstance = null;
        if (delay > 0) {
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedCloseRunnable(this), 100);
        } else
            requireActivity().runOnUiThread(new CloseRunnable(this));

    }

    @Override
    public final boolean isAttached() {
        // Initialises LifecycleChecks and reports attached when it does not consider this fragment
        // detached.
        LifecycleChecks.init();
        return !LifecycleChecks.isDetached(this);
    }

    @Override
    public final void showLocationAlert(LocationAlertHandler.Callback shouldHandle) {
        if (AppComponents.instance == null) {
            AppComponents.instance = new AppComponents();
        }
        AppComponents.instance.locationAlertHandler().show(requireContext(), requireActivity(), shouldHandle);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results are passed on to the presenter after the default handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ((ScanAndGoPresenterContract) basePresenter).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        // isVisible is set before anything is published, so messages the page sends in reply are
        // handled. After a segue, the payment-method state is published once, as an object literal
        // with an unquoted key, e.g. {hasPaymentMethod: true}. The page is then told it became
        // active on every resume with a WebView.
        super.onResume();
        isVisible = true;
        ((ScanAndGoPresenterContract) basePresenter).onViewResumed();
        if (webView != null) {

            if (pendingPaymentCheck) {
                pendingPaymentCheck = false;
                Boolean hasPaymentMethod = ((ScanAndGoPresenterContract) basePresenter).hasPaymentMethod();
                clickCallback.publish(webView, "scanandgo.publish.responsePaymentMethod", "{hasPaymentMethod: " + hasPaymentMethod.toString() + "}");
            }
            clickCallback.publish(webView, "scanandgo.publish.webview.becomeActive", null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        isVisible = false;
    }

    /**
     * Static form of clearLoadingState for the inner web view client; it hides only when the
     * fragment's flag says it showed the indicator.
     */
    static void hideLoading(ScanAndGoFragment fragment) {
        if (fragment.loadingShown) {
            if (AppComponents.instance == null) {
                AppComponents.instance = new AppComponents();
            }
            AppComponents.instance.mainScreen.hideLoading();
            fragment.loadingShown = false;
        }
    }
    /**
     * Always shows the indicator and sets the flag; two shows followed by one hide leave the flag
     * false.
     */
    static void showLoading(ScanAndGoFragment fragment) {
        if (AppComponents.instance == null) {
            AppComponents.instance = new AppComponents();
        }
        AppComponents.instance.mainScreen.showLoading();
        fragment.loadingShown = true;
    }

    /**
     * Every page finish, network error or HTTP error ends the loading indicator.
     */
    final class ScanAndGoWebViewClient extends WebViewClient {
        private ScanAndGoWebViewClient() {
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideLoading(ScanAndGoFragment.this);
        }

        @Override
        public final void onReceivedError(final WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            hideLoading(ScanAndGoFragment.this);
            // Only a connection timeout shows a dialog; other errors just hide the loading
            // indicator. The dialog cannot be cancelled, so the user must press its button, which
            // runs RetryClickListener.
            if (error.getDescription().equals("net::ERR_CONNECTION_TIMED_OUT")) {
                new AlertDialog.Builder(getContext())
                        .setCancelable(false)
                        .setTitle(getString(R.string.scan_and_go_error_alert_title))
                        .setMessage(getString(R.string.scan_and_go_error_alert_content))
                        .setPositiveButton(getString(R.string.scan_and_go_error_alert_dismiss), new RetryClickListener(this))
                        .show();
            }
        }

        @Override
        public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            hideLoading(ScanAndGoFragment.this);
        }


    }

    /**
     * Object exposed to the page as the JavaScript interface; it also receives token API callbacks
     * and the alert dialog's button callbacks.
     */
    final class ScanAndGoBridge implements ApiCallback<TokenResponse>, ScanAndGoAlertDialog.ButtonListener {
        private Context context;

        ScanAndGoBridge(Context context) {

            this.context = context;
        }

        @JavascriptInterface
        public final void postMessage(final String message) {
            try {
                if (isVisible) {
                    JSONObject json = new JSONObject(message);
                    String action = json.getString("action");
                    switch (new BridgeAction(action).action) {
                        case "scanandgo.onboardingCompleted":
                            ((ScanAndGoPresenterContract) basePresenter).onOnboardingCompleted();
                            break;
                        case "scanandgo.showScanner":
                            // The payload object is turned back into text and parsed by Gson into
                            // a ShowScannerEvent.
                            JSONObject payload = json.getJSONObject(payloadKey);
                            String payloadJson = payload.toString();
                            TypeToken scannerEventType = TypeToken.get(com.bp.mobile.bpme.scanandgo.model.webAppCommunication.ShowScannerEvent.class);
                            Object scannerEventValue = payloadJson != null ? gson.fromJson(new StringReader(payloadJson), scannerEventType) : null;
                            com.bp.mobile.bpme.scanandgo.model.webAppCommunication.ShowScannerEvent event = (com.bp.mobile.bpme.scanandgo.model.webAppCommunication.ShowScannerEvent) BoxedTypes.wrap(com.bp.mobile.bpme.scanandgo.model.webAppCommunication.ShowScannerEvent.class).cast(scannerEventValue);
                            new Handler(Looper.getMainLooper()).post(new ShowScannerRunnable(ScanAndGoFragment.this, event));
                            break;
                        case "scanandgo.segue":
                            String screen = json.getString(payloadKey);
                            // Flagged before the screen opens so that returning to this fragment
                            // triggers the payment-method report in onResume.
                            pendingPaymentCheck = true;
                            ((ScanAndGoPresenterContract) basePresenter).openScreen(screen);
                            break;
                        case "scanandgo.jwt.request":
                            if (AppComponents.instance == null) {
                                AppComponents.instance = new AppComponents();
                            }
                            String jwt = AppComponents.instance.session.getToken();
                            // The messenger first gets the refresh scheduler's last token
                            // response, then the session token is published on the WebView's
                            // thread.
                            clickCallback.updateToken(webView, JwtRefreshScheduler.getInstance().lastResponse);
                            WebAppMessenger jwtMessenger = clickCallback;
                            WebView jwtView = webView;
                            jwtView.post(new PublishJwtRunnable(jwtMessenger, jwtView, jwt));
                            String jwtTag = jwtMessenger.tag;
                            break;
                        case "scanandgo.payment.default.request":
                            WebAppMessenger paymentMessenger = clickCallback;
                            WebView paymentView = webView;
                            // The default-payment reply is posted to the WebView; the host
                            // activity passed to the navigator is null when no activity reference
                            // is held.
                            paymentView.post(new DefaultPaymentRunnable(paymentMessenger, paymentView));
                            String paymentTag = paymentMessenger.tag;
                            if (AppComponents.instance == null) {
                                AppComponents.instance = new AppComponents();
                            }
                            Navigator navigator = AppComponents.instance.navigator;
                            if (AppComponents.instance == null) {
                                AppComponents.instance = new AppComponents();
                            }
                            Reference activityRef = AppComponents.instance.activityRef;
                            app.HostActivity hostActivity = null;
                            if (activityRef != null) {
                                hostActivity = (app.HostActivity) activityRef.get();
                            }
                            navigator.payments(hostActivity).getCreditCardUri();
                            break;
                        case "scanandgo.transaction.details":
                            // Shows loading, refreshes transactions and subscribes to receipt
                            // updates. Work is subscribed on the io scheduler and results are
                            // delivered on the ui scheduler, where TransactionsConsumer matches
                            // the payload's order id. The subscription is kept in disposables so
                            // onDestroyView can end it.
                            showLoading(ScanAndGoFragment.this);
                            if (AppComponents.instance == null) {
                                AppComponents.instance = new AppComponents();
                            }
                            AppComponents.instance.transactionRepository.refresh();
                            BaseSchedulerProvider schedulerProvider = SchedulerProviders.get();
                            String orderId = json.getString(payloadKey);
                            if (AppComponents.instance == null) {
                                AppComponents.instance = new AppComponents();
                            }
                            Observable transactions = AppComponents.instance.transactionRepository.receiptsUpdates();
                            io.reactivex.Scheduler observeScheduler = schedulerProvider.ui();
                            int bufferSize = Observable.bufferSize();
                            // These checks throw on a null scheduler or a non-positive buffer
                            // size, and the outer catch then drops the message.
                            Objects.requireNonNull(observeScheduler, "scheduler is null");
                            ObjectHelper.verifyPositive(bufferSize, "bufferSize");
                            Observable observedTransactions = RxJavaPlugins.onAssembly(new ObservableObserveOn(transactions,
                                    observeScheduler, false, bufferSize));
                            io.reactivex.Scheduler subscribeScheduler = schedulerProvider.io();
                            Objects.requireNonNull(subscribeScheduler, "scheduler is null");
                            // SubscribeOn wraps the observeOn stage, so the upstream subscription
                            // runs on io while emissions reach the consumers on ui.
                            disposables.add(RxJavaPlugins.onAssembly(new ObservableSubscribeOn(observedTransactions,
                                    subscribeScheduler))
                                    .subscribe(
                                            new TransactionsConsumer(this,orderId),
                                            new TransactionsErrorConsumer(this),
                                            Functions.EMPTY_ACTION,
                                            Functions.emptyConsumer()
                                    ));
                            break;
                        case "scanandgo.apptentive.event":
                            JSONObject eventPayload = json.getJSONObject(payloadKey);
                            String eventPayloadJson = eventPayload.toString();
                            TypeToken apptentiveEventType = TypeToken.get(com.bp.mobile.bpme.scanandgo.model.webAppCommunication.ApptentiveEvent.class);
                            Object apptentiveEventValue = eventPayloadJson != null ? gson.fromJson(new StringReader(eventPayloadJson), apptentiveEventType) : null;
                            com.bp.mobile.bpme.scanandgo.model.webAppCommunication.ApptentiveEvent eventValue = (com.bp.mobile.bpme.scanandgo.model.webAppCommunication.ApptentiveEvent) BoxedTypes.wrap(com.bp.mobile.bpme.scanandgo.model.webAppCommunication.ApptentiveEvent.class).cast(apptentiveEventValue);
                            // The event is recorded, and a home-screen close considered, only when
                            // it has a name; the whole message is sent to analytics either way.
                            if (eventValue.getEvent() != null) {
                                FeedbackEvents.engage(eventValue.getEvent());
                                if (eventValue.getGoToHomeScreen()) {
                                    closeAfterDelay(100);
                                }
                            }
                            ((ScanAndGoPresenterContract) getBasePresenter())
                                    .trackAnalyticsEvent(json);
                            break;
                        case "scanandgo.navigation":
                            JSONObject navigationPayload = json.getJSONObject(payloadKey);
                            // Both flags are required; a missing key throws and the message is
                            // dropped before the title is re-posted.
                            backButtonEnabled = navigationPayload.getBoolean("backButton");
                            closeButtonEnabled = navigationPayload.getBoolean("closeButton");
                            new Handler(Looper.getMainLooper()).post(new UpdateTitleRunnable(ScanAndGoFragment.this, currentTitle));
                            break;
                        case "scanandgo.analytics.event":
                            ((ScanAndGoPresenterContract) getBasePresenter())
                                    .trackAnalyticsEvent(json);
                            break;
                        case "scanandgo.reload":
                            // Runs on the WebView's thread; resetWebView clears loadInProgress, so
                            // the following load goes ahead even if an earlier one was still
                            // flagged.
                            webView.post(() -> {
                                resetWebView();
                                loadScanAndGo();
                            });
                            break;
                        case "scanandgo.alert":
                            TypeToken alertType = TypeToken.get(AlertMessage.class);
                            // Unlike the other typed messages, the whole message, not its payload,
                            // is parsed into AlertMessage.
                            Object alertValue = message != null ? gson.fromJson(new StringReader(message), alertType) : null;
                            AlertMessage alert = (AlertMessage) BoxedTypes.wrap(AlertMessage.class).cast(alertValue);
                            requireActivity().runOnUiThread(new ShowAlertRunnable(this, alert));
                            break;
                        case "scanandgo.vibrate":
                            // Constant 0 is the long-press haptic feedback type.
                            rootView.performHapticFeedback(0);
                            break;
                        case "scanandgo.webview.show.request":
                            String trigger = json.getString(payloadKey);
                            new Handler(Looper.getMainLooper()).post(new ShowWebViewRunnable(this, trigger));
                            break;
                        case "scanandgo.location.request":
                            ((ScanAndGoPresenterContract) basePresenter).requestLocation(new BridgeLocationHandler(this));
                            break;
                        case "scanandgo.braintree.request":
                            // The card type comes from the payload object; values other than the
                            // two handled here do nothing.
                            String cardType = json.getJSONObject(payloadKey).getString("cardType");
                            switch (cardType) {
                                case "card":
                                    if (AppComponents.instance == null) {
                                        AppComponents.instance = new AppComponents();
                                    }
                                    AppComponents.instance.navigator.addCard(new CardResultHandler(this));
                                    break;
                                case "paypal":
                                    if (AppComponents.instance == null) {
                                        AppComponents.instance = new AppComponents();
                                    }
                                    AppComponents.instance.navigator.addPayPal(new PayPalResultHandler(this));
                                    break;
                            }
                            break;
                    }
                }
            } catch (Throwable throwable) {
                throwable.getLocalizedMessage();
            }
        }
        /**
         * Returns the first item whose order id OrderIdMatcher accepts, or null when none matches.
         * Any exception, such as null data, is printed and also gives null.
         */
        final TransactionItem findMatching(ApiResult<List<TransactionItem>> json, String orderId) {
            try {
                return json.data.stream()
                        .filter(new OrderIdMatcher(this, orderId))
                        .findFirst()
                        .orElse(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * The title is escaped with JSONObject.quote, so a button titled OK becomes {"title":"OK"}
         * and embedded quotes stay valid JSON. The publish is posted to the WebView's thread.
         */
        private void sendTitle(String title) {
            WebAppMessenger messenger = clickCallback;
            WebView view = webView;
            String titleJson = "{\"title\":" + JSONObject.quote(title) + "}";
            view.post(new PublishTitleRunnable(messenger, view, titleJson));
            String titleTag = messenger.tag;
        }

        @Override
        public final void onResponse(ApiCall<TokenResponse> jwtCall, Response2 response) {
            JwtRefreshScheduler controller = JwtRefreshScheduler.getInstance();
            // Token lifetime in seconds, kept when the ID token cannot be read.
            int jwtTimeDiffFromResponse = 900;
            try {
                controller.lastResponse = response;
                TokenResponse tokenResponse = (TokenResponse) response.getBody();
                com.bp.mobile.bpme.commonlibrary.api.model.IDTokenPayload tokenPayload = com.bp.mobile.bpme.commonlibrary.api.model.IDToken.from(tokenResponse
                        .getIdToken()).getPayload();
                int exp = tokenPayload.exp;
                int iat = tokenPayload.iat;
                int timeoutTime = controller.timeout;
                // Assigned only after every read above succeeds, so a partial failure keeps the
                // default.
                jwtTimeDiffFromResponse = exp - iat;
            } catch (Exception e) {
            }
            if (jwtTimeDiffFromResponse > 0) {
                CountDownTimer timer = new JwtRefreshTimer(controller, jwtTimeDiffFromResponse * 1000);
                controller.timer = timer;
                timer.start();
            } else {
                controller.cancel();
            }
            ScanAndGoPresenterContract presenter = (ScanAndGoPresenterContract) basePresenter;
            clickCallback.updateToken(webView, response);
        }

        @Override
        public final void onFailure(ApiCall<TokenResponse> jwtCall, final Throwable error) {
            ScanAndGoPresenterContract presenter = (ScanAndGoPresenterContract) basePresenter;
            ((ScanAndGoPresenterContract) getBasePresenter())
                    .trackEvent(new com.bp.mobile.bpme.scanandgo.model.webAppCommunication.AnalyticsEvent("ScanAndGoError", new HashMap<String, String>() {
                        {
                            put("JWTRefreshFailed", error.getMessage());
                        }
                    }));
        }

        @Override
        public final void onPositive(String title, AlertDialog dialog) {
            sendTitle(title);
            dialog.dismiss();
        }

        @Override
        public final void onNegative(String title, AlertDialog dialog) {
            sendTitle(title);
            dialog.dismiss();
        }

        @Override
        public final void onNeutral(String title, AlertDialog dialog) {
            sendTitle(title);
            dialog.dismiss();
        }

    }

}

package o;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import app.ErrorType;

import com.bp.mobile.bpme.commonlibrary.api.model.BPmeAccessToken;
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo;
import com.bp.mobile.bpme.commonlibrary.api.model.EnhancedDowntimeResponse;
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl;
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.launchdarkly.sdk.LDValue;
import com.launchdarkly.sdk.android.LDClient;
import com.launchdarkly.sdk.android.LaunchDarklyException;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

/**
 * StartupPresenter is responsible for any startup logic that happens before interactive UI is enabled.
 * <p/>
 * Contains token renewal and notifications, maintenance, forced update strategy
 */
public class StartupPresenter extends BasePresenterImpl<StartupView> implements StartupContract.Presenter {

    protected final BaseSchedulerProvider schedulerProvider;
    protected final StartupView view;
    protected final AppInfo appInfo;
    protected final Context context;

    private boolean messageShown;

    public StartupPresenter(Context context, StartupView view, AppInfo appInfo, BaseSchedulerProvider schedulerProvider) {
        this.context = context;
        this.view = view;
        this.appInfo = appInfo;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Finishes the view
     */
    @Override
    public final void onBackPressed() {
        view.finishActivity();
    }

    /**
     * On startup, determine whether user is logged in or should be redirected to login
     */
    @Override
    public void onStart() {
        // Only migrate the shared prefs if it does not contain the new key name
        // (already migrated previously)
        if (!context.getSharedPreferences(PrefsHelper.PREFS_NAME, Context.MODE_PRIVATE).contains("611e75838396")) {
            // Migration runs only while the key is absent, so it happens once and later launches
            // skip it.
            PrefsHelper.migratePrefs(context);
        }
        if (AppSession.instance == null) {
            AppSession.instance = new AppSession();
        }
        // With no stored token, the splash waits SPLASH_DELAY_SECONDS * MILLIS_PER_SECOND
        // milliseconds and then moves on; otherwise the saved session is restored.
        if (TextUtils.isEmpty(AppSession.instance.authApi.getStoredToken(context))) {
            getSubscription().add(Completable
                    .timer(SplashTimings.SPLASH_DELAY_SECONDS * SplashTimings.MILLIS_PER_SECOND,
                            TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(this::onDelayFinished));
        } else {
            // App info is initialized before loading the session because onTokenLoaded reads
            // version data through isVersionOutdated.
            appInfo.initialize(context);
            view.showProgressWithBackground();
            loadSession();
        }
    }

    /**
     * Delay that is called every time splash screen is displayed
     */
    public final void onDelayFinished() throws Exception {
        //Navigate to the next screen
        if (LaunchState.instance == null) {
            LaunchState.instance = new LaunchState();
        }

        // The next screen is opened only when LaunchState has not already been marked handled.
        if (!LaunchState.instance.handled) {
            view.navigateNext();
        }
    }

    /**
     * Requests the access token and hands it to {@link #onTokenLoaded(BPmeAccessToken)}.
     */
    protected void loadSession() {
        if (AppSession.instance == null) {
            AppSession.instance = new AppSession();
        }
        // The token is fetched on the io scheduler, and results are delivered on the ui scheduler
        // so the view is touched on the main thread.
        getSubscription().add(AppSession.instance.authApi.fetchAccessToken(context)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(this::onTokenLoaded, this::onSessionError));
    }

    /**
     * Once the access token is loaded, checks the session and stores the user id and the token.
     *
     * @param token the access token of the authorization result
     */
    protected final void onTokenLoaded(BPmeAccessToken token) {

        // The session is only checked while the installed version is still supported
        if (!isVersionOutdated()) {
            // Zip combines only after both sources emit. The second source always emits TRUE, and
            // only once checkSession calls back.
            Single<Boolean> sessionResult = Single.zip(Single.create(new TokenCheckSubscriber(this)),
                    Single.create(emitter -> {
                        if (AppSession.instance == null) {
                            AppSession.instance = new AppSession();
                        }
                        AppSession.instance.authApi.checkSession(context, () -> {
                            emitter.onSuccess(Boolean.TRUE);
                            return null;
                        });
                    }), SchedulerConstants.TIMEOUT_SCHEDULER);

            getSubscription().add(sessionResult.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((result) -> {
                        if (result) {
                            Type userInfoType = new TypeToken<BPmeUserInfo>() {}.getType();
                            // The migrated store is read when the key exists, and the plain prefs
                            // file otherwise. The editor below makes the same choice, so the read
                            // and the write hit the same store.
                            SharedPreferences prefs = context.getSharedPreferences(PrefsHelper.PREFS_NAME,
                                    Context.MODE_PRIVATE).contains("611e75838396")
                                    ? PrefsHelper.getMigratedPrefs(context)
                                    : context.getSharedPreferences(PrefsHelper.PREFS_NAME, Context.MODE_PRIVATE);
                            String userInfoJson = prefs.getString("user_info", null);
                            // A missing "user_info" gives null JSON, which Gson turns into null,
                            // so the user id falls back to an empty string.
                            BPmeUserInfo userInfo = new Gson().fromJson(userInfoJson, userInfoType);
                            String userId = userInfo == null ? "" : userInfo.getSalesforceId();

                            SharedPreferences.Editor editor = (context.getSharedPreferences(PrefsHelper.PREFS_NAME,
                                    Context.MODE_PRIVATE).contains("611e75838396")
                                    ? PrefsHelper.getMigratedPrefs(context)
                                    : context.getSharedPreferences(PrefsHelper.PREFS_NAME, Context.MODE_PRIVATE))
                                    .edit();
                            editor.putString("user_id", userId);
                            editor.apply();
                            // The token is saved only after the session result is true.
                            PrefsHelper.saveObject(context, "login_bp_me_access_token_response", token);

                            view.hideProgress();
                        } else {
                            view.hideProgress();
                            view.showError(ErrorType.GENERIC_ERROR);
                        }
                    }, ErrorHandlers.LOG_ERROR));
        }
    }

    /**
     * Called when there is an error getting the access token. Displays an error message
     */
    protected void onSessionError(Throwable error) {
        view.hideProgress();
        view.showError(ErrorType.GENERIC_ERROR);
    }


    @Override
    public final void checkVersionMessage() {

        //For force update check
        if (isVersionOutdated()) {
            // The force-update alert returns early, so the new-version message never appears on
            // top of it.
            this.view.showForceUpdateAlert("New Version Available",
                    "There is a new version of BPme available to download! Please update the app by visiting the Google Play Store.");
            return;
        }

        // With no new-version JSON, no message is shown and messageShown keeps its value.
        if (appInfo.getNewVersionJson() == null || appInfo.getNewVersionJson().isEmpty())
            return;

        NewVersionMessage message;

        // Malformed JSON is ignored, and the message is shown only when both title and text are
        // present.
        try {
            message = new Gson().fromJson(appInfo.getNewVersionJson(), NewVersionMessage.class);
            //Check if message is empty
            if (message != null && message.getTitle() != null && message.getMessage() != null) {
                view.showAlert(message.getTitle(), message.getMessage());
                messageShown = true;
            }
        } catch (JsonSyntaxException e) {
            //dont show any
        }
    }

    @Override
    public void checkNetworkAndMaintenance() {
        // When offline, a generic error is shown and maintenance is not checked.
        if (NetworkUtils.isNetworkAvailable(context)) {

            // If Maintenance Mode is enabled then show downtime popup.
            Boolean isInMaintenance = StartupPresenter.isInMaintenance();
            if (isInMaintenance) {
                view.showMaintenance();
            } else {
                //We can now navigate to home
                view.navigateHome();
            }
        } else {
            view.showError(ErrorType.GENERIC_ERROR);
        }
    }

    /**
     * Checks the downtime feature flag for maintenance mode
     *
     * @return True if the user is in maintenance mode, false otherwise
     */
    protected static Boolean isInMaintenance() {
        try {
            LDClient client = LDClient.get();
            // The "enhanced-downtime" flag is read as JSON and turned into a string for Gson to
            // parse.
            LDValue downtimeValue = (LDValue) client.jsonValueVariationDetail("enhanced-downtime",
                    LDValue.normalize(LDValue.parse(AppMaintenance.maintenanceMode())))
                    .getValue();
            String parsedValue = downtimeValue.toJsonString();
            EnhancedDowntimeResponse downtimeResponse = parseDowntimeResponse(parsedValue);
            return downtimeResponse.getMaintenanceMode();
        } catch (LaunchDarklyException e) {
            // A LaunchDarkly failure falls through to false, so the app is treated as not in
            // maintenance.
            e.getMessage();
        }
        return false;
    }

    private static EnhancedDowntimeResponse parseDowntimeResponse(String response) {
        try {
            return new Gson().fromJson(response, EnhancedDowntimeResponse.class);
        } catch (JsonParseException e) {
            e.getMessage();
            // Unparseable downtime JSON is read as maintenance off.
            return new EnhancedDowntimeResponse(false,  null, null, null);
        }
    }

    @Override
    public final boolean isMessageShown() {
        return this.messageShown;
    }

    @Override
    public final void setMessageShown(boolean messageShown) {
        this.messageShown = messageShown;
    }

    private boolean isVersionOutdated() {
        String versionString = appInfo.getVersionName();
        String minimumVersionString = appInfo.getMinimumVersion();
        boolean isEnabled = appInfo.isVersionCheckEnabled();

        //If the version string contains a dash, remove that part
        if (versionString != null && versionString.contains("-")) {
            // Anything after the first dash is dropped before comparing, so "3.2.1-beta" is
            // compared as "3.2.1".
            versionString = versionString.substring(0, versionString.indexOf("-"));
        }

        // A version counts as outdated only when version checking is enabled.
        return ((VersionUtils.isOutdated(versionString, minimumVersionString) && isEnabled));
    }

    @Override
    public final Intent getStoreIntent() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appInfo.getPackageName()));
        // Pinning the intent to the Play Store package keeps a browser from handling the link.
        intent.setPackage("com.android.vending");
        return intent;
    }

    @Override
    public final boolean canOpenStore() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appInfo.getPackageName()));
        intent.setPackage("com.android.vending");

        //Use package manager to find what package was handling the "intent".
        //This will let us know whether or not the Play store exists. If not, the activity is null.
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());

        //Return if the component name exists
        return (componentName != null);
    }
}

/*
 * Sets up process-wide services for the Android app. attachBaseContext runs first: it stores the
 * base context, makes this object the context provider in the shared holder and starts the
 * dependency container with the context declared in it. onCreate then starts Firebase, crash
 * reporting, activity callbacks, the notification channel, startup hooks, AppsFlyer deep links,
 * Adobe push and the app initializer. Last, it observes the whole process's lifecycle, so going to
 * foreground or background reaches ForegroundTracker. A companion object holds an active flag
 * shared across the process.
 */
package com.bp.mobile.bpme

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import com.appsflyer.AppsFlyerLib
import com.bp.mobile.bpme.commonlibrary.utils.adobe.AdobeUtils
import com.bp.mobile.bpme.commonlibrary.utils.adobe.CommonAdobeUtils
import com.google.firebase.FirebaseApp
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.crashes.Crashes
import core.AppActivityCallbacks
import core.AppContextHolder
import core.AppContextProvider
import core.AppLifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import o.AppsFlyerConversionHandler
import o.CrashHandler
import core.ApplicationInitializer
import core.ApplicationModuleDeclaration
import core.BaseContextInstaller
import org.koin.core.logger.Logger
import core.ContainerSetup
import core.ContainerStarter
import core.ContextModuleDeclaration
import core.DeepLinkHandler
import core.DefaultStartupHook
import org.koin.core.module.Module
import core.ForegroundTracker
import org.koin.core.logger.Level
import core.LogcatContainerLogger
import core.Modules
import core.StartupHooks

class BPApplication : Application(), AppContextProvider, AppLifecycleObserver {

    /**
     * Exposed to Java as a plain field with no getter or setter; nothing in this class reads or
     * changes it.
     */
    @JvmField
    var counter: Int = 0

    /**
     * Set in attachBaseContext; until then it is null and provideContext throws.
     */
    private var attachedContext: Context? = null

    companion object {

        /**
         * Starts false and changes only through setActive, activate or deactivate, so every caller
         * in the process sees the same value.
         */
        private var active = false

        fun isActive(): Boolean = active

        fun setActive(value: Boolean) {
            active = value
        }

        fun checkActive(): Boolean = isActive()

        fun activate() = setActive(true)

        fun deactivate() = setActive(false)

        fun reset() {
        }

        /**
         * Creates the channel only when none with that id exists, so calling it on every launch
         * leaves an existing channel and its user settings untouched; onCreate calls it only on
         * API 26 and above, where channels exist.
         */
        fun createDefaultChannel(context: Context) {
            val notificationManager = context.getSystemService(
                    Context.NOTIFICATION_SERVICE
            ) as NotificationManager
            if (notificationManager.getNotificationChannel(
                            "default-notification-channel") == null) {
                notificationManager.createNotificationChannel(
                        NotificationChannel(
                                "default-notification-channel",
                                "Pump transactions",
                                NotificationManager.IMPORTANCE_HIGH
                        ).apply {
                            description = "Pump transactions notifications"
                        }
                )
            }
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        attachedContext = base
        BaseContextInstaller.install(this)
        // Creates the holder once; later calls reuse it and only point its provider at this
        // application.
        if (AppContextHolder.instance == null) {
            AppContextHolder.instance = AppContextHolder()
        }
        AppContextHolder.instance!!.provider = this

        // Sets up the dependency container and registers the application context in it
        ContainerStarter.start { setup: ContainerSetup ->
            val logger: Logger = LogcatContainerLogger(Level.NONE)
            setup.container.logger = logger
            val context: Context = this@BPApplication
            // The message is written only when the logger's level is INFO or lower.
            if (setup.container.logger.level <= Level.INFO) {
                val containerLogger = setup.container.logger
                if (containerLogger.level <= Level.INFO) {
                    containerLogger.log(Level.INFO, "[init] declare Android Context")
                }
            }
            // Each branch wraps the chosen declaration in one module, flattens it with an empty
            // set as second argument, then registers its definitions before its scopes.
            if (context is Application) {
                val container = setup.container
                val declaration: (Module) -> Unit = ApplicationModuleDeclaration(context)
                val module = Module(false)
                declaration(module)
                val modules = Modules.flatten(listOf(module), emptySet())
                container.definitions.register(modules, true)
                container.scopes.register(modules)
            } else {
                val container = setup.container
                val declaration: (Module) -> Unit = ContextModuleDeclaration(context)
                val module = Module(false)
                declaration(module)
                val modules = Modules.flatten(listOf(module), emptySet())
                container.definitions.register(modules, true)
                container.scopes.register(modules)
            }
        }
    }

    override fun onCreate() {
        // Firebase is initialised ahead of super.onCreate and every other startup step.
        FirebaseApp.initializeApp(this)
        super.onCreate()
        // App Center keeps crash reports (the tree holds no app secret: a placeholder, like the
        // AppsFlyer key below). Once its crash service runs, the app's handler takes uncaught
        // crashes first: it keeps each one, then hands it on.
        AppCenter.start(this, "YOUR_APP_CENTER_APP_SECRET", Crashes::class.java)
        // The handler is registered in the future's callback, whatever boolean it receives.
        Crashes.isEnabled().thenAccept { CrashHandler().register() }
        registerActivityLifecycleCallbacks(AppActivityCallbacks)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createDefaultChannel(this)
        }
        StartupHooks.register(DefaultStartupHook)
        AppsFlyerLib.getInstance()
                .apply {
                    // A link is passed on only when its deep link value is non-null, together with
                    // its deep_link_sub1 parameter; links without a value are dropped.
                    subscribeForDeepLink { result ->
                        val deepLink = result.deepLink
                        try {
                            if (deepLink.deepLinkValue != null) {
                                DeepLinkHandler.handle(
                                        deepLink.deepLinkValue,
                                        deepLink.getStringValue("deep_link_sub1")
                                )
                            }
                        } catch (exception: Exception) {
                        }
                    }
                    // Sets the key path that AppsFlyer follows in push payloads to find a deep
                    // link.
                    addPushNotificationDeepLinkPath(
                            "adb_deeplink",
                            "adb_uri",
                            "deeplink"
                    )
                    // The deep link subscription and push path are set before init and start, so
                    // they are in place when the SDK begins processing.
                    init(
                            "YOUR_APPSFLYER_DEV_KEY",
                            AppsFlyerConversionHandler(),
                            applicationContext
                    )
                    start(this@BPApplication)
                }

        val adobeUtils: CommonAdobeUtils = AdobeUtils()
        adobeUtils.setupAdobePushNotificationService(this)

        ApplicationInitializer.initialize(this)

        // Turns off remote debugging of WebView content for the whole process.
        WebView.setWebContentsDebuggingEnabled(false)

        // Observing the process lifecycle means onStart and onStop below fire when the app as a
        // whole enters or leaves the foreground, not once per activity.
        ProcessLifecycleOwner.get()
                .lifecycle
                .addObserver(this)
    }

    /**
     * Non-null only after attachBaseContext; a call before that throws NullPointerException.
     */
    override fun provideContext(): Context = attachedContext!!

    /**
     * Runs the interface's default handling first, then marks the app as foregrounded.
     */
    override fun onStart(owner: LifecycleOwner) {
        super<AppLifecycleObserver>.onStart(owner)
        ForegroundTracker.onForeground()
    }

    override fun onStop(owner: LifecycleOwner) {
        super<AppLifecycleObserver>.onStop(owner)
        ForegroundTracker.onBackground()
    }

    override fun onTerminate() {
        super.onTerminate()
        // Undoes the registration made in onCreate.
        unregisterActivityLifecycleCallbacks(AppActivityCallbacks)
    }

    override fun getApplicationContext(): Context = super.getApplicationContext()

    override fun getBaseContext(): Context = super.getBaseContext()

    override fun getResources(): Resources = super.getResources()

    /**
     * A fixed string, not read from the installed package info.
     */
    override fun version(): String = "5.39.11"
}

/*
 * Records analytics events (screen views, button taps, web view loads, HTTP API calls, security
 * authentication results, security threats and shortcut runs) and sends each one as a named string
 * map through EventLogger.logEvent. The object keeps shared mutable state that later events read:
 * the current and previous screen names and the last tapped button name. Calls to trackScreen or
 * updateScreen must therefore come first, because the button, web view, API and screen-view
 * trackers log nothing while currentScreenName is null. Most maps carry a timestamp, a device id
 * from getDeviceId and a user id from LoginRepository, with empty values replaced by "N/A". Each
 * change of screen is also pushed to screenSubject.
 */
package app

import android.content.Context
import android.content.SharedPreferences
import com.bp.mobile.bpme.commonlibrary.model.ShortcutLog
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.UUID

object AnalyticsTracker {
  /**
   * The bounds are inclusive, so error codes 0 to 399 count as success in trackHttpApiCall. For
   * example, "200" adds no error_context, while "404" or "-1" does.
   */
  const val ApiSuccessStatusMiddle: Int = 399
  const val ApiSuccessStatusStart: Int = 0

  /**
   * The screen, button and shortcut trackers loop over this list once for each event they log.
   */
  @JvmField var messageCenters: List<MessageCenter> = ArrayList()
  /**
   * Set by trackButtonClick and cleared by clearButtonName. trackHttpApiCall reports it as
   * button_name, so an API call is credited to the last tap since the screen was created.
   */
  var buttonName: String? = null
  var currentScreenName: String? = null
  var previousScreenName: String? = null
  /**
   * A PublishSubject has no replay, so subscribers only receive screens emitted after they
   * subscribe.
   */
  val screenSubject: PublishSubject<String> = PublishSubject.create()
  /**
   * Holds the threats already logged, which trackThreat uses to drop repeats. Entries are only
   * ever added.
   */
  private val threatEvents: MutableList<SecurityThreat> = ArrayList()
  private val loginRepository = LoginRepository()

  /** The names of the screens viewed from now on. */
  fun createSubject(): Observable<String> = screenSubject

  /** A screen's view was created: the button tapped on the previous screen no longer applies. */
  fun onScreenViewCreated() {
    clearButtonName()
  }

  /** Records [screenName] as the current screen and logs the view if the screen changed. */
  fun trackScreen(screenName: String?, context: Context) {
    updateScreen(screenName, context)
  }

  /**
   * Moves the screen names along like updateScreen does, but logs nothing and emits nothing.
   */
  fun updateCurrentScreen(screenName: String?) {
    AnalyticsTracker.previousScreenName = AnalyticsTracker.currentScreenName
    AnalyticsTracker.currentScreenName = screenName
  }

  /**
   * Returns the stored "device_unique_id". If it is missing or empty, it creates a random UUID and
   * stores it in the same preferences file, so later calls return the same id.
   */
  fun getDeviceId(context: Context): String {
    // pick the preferences that hold the device id
    var uniqueID: String? = if (context != null) {
      // When the main preferences file holds this marker key, the id is kept in PreferenceStore's
      // secondary preferences. The write below picks the file by the same test.
      val preferences = if (context.getSharedPreferences(PreferenceStore.PREFERENCES_NAME, Context.MODE_PRIVATE).contains("611e75838396")) {
        PreferenceStore.getSecondaryPreferences(context)
      } else {
        context.getSharedPreferences(PreferenceStore.PREFERENCES_NAME, Context.MODE_PRIVATE)
      }
      preferences.getString("device_unique_id", "")
    } else {
      ""
    }
    if (uniqueID == null || uniqueID.isEmpty()) {
      uniqueID = UUID.randomUUID().toString()
      val editor: SharedPreferences.Editor = (
        if (context.getSharedPreferences(PreferenceStore.PREFERENCES_NAME, Context.MODE_PRIVATE).contains("611e75838396")) {
          PreferenceStore.getSecondaryPreferences(context)
        } else {
          context.getSharedPreferences(PreferenceStore.PREFERENCES_NAME, Context.MODE_PRIVATE)
        }
        ).edit()
      editor.putString("device_unique_id", uniqueID)
      // apply() writes to disk in the background. The id returned is the in-memory value, not a
      // read-back.
      editor.apply()
    }
    return uniqueID
  }

  /**
   * The previous name has to be saved before current is overwritten, because trackViewedScreen
   * compares the two. For example, A then B logs B with previous A, while B again sets both names
   * to B and logs nothing.
   */
  fun updateScreen(screenName: String?, context: Context) {
    previousScreenName = currentScreenName
    currentScreenName = screenName
    trackViewedScreen(context)
  }

  fun trackViewedScreen(context: Context) {
    // screen has been changed
    if (currentScreenName != previousScreenName) {
      currentScreenName?.also { screen ->
        val screenDictionary = HashMap<String, String?>().apply {
          put("timestamp", TimeConstants.getCurrentTimeStamp())
          put(
            "device_id", getDeviceId(context)
              .takeUnless { it.isNullOrEmpty() } ?: "N/A"
          )
          put(
            "salesforce_user_id",
            loginRepository.getSalesforceUserId(context).takeUnless { it.isNullOrEmpty() } ?: "N/A"
          )
          put("screen_name", screen)
          // This is "N/A" for the first screen, since previousScreenName is still null then.
          put("previous_screen_name", previousScreenName.takeUnless { it.isNullOrEmpty() } ?: "N/A")
        }
        EventLogger.logEvent(
          "ViewedScreen", screenDictionary.toMap()
        )
        // Emitted only after the event is logged, and only for a changed, non-null screen.
        AnalyticsTracker.screenSubject.onNext(screen)
        messageCenters.forEach { _ ->
        }
      }
    }
  }

  /** A user action on the current screen (the held activity's), reported as a button click. */
  @JvmStatic
  fun trackEvent(name: String) {
    o.ActivityHolder.instance?.activityRef?.get()?.let { trackButtonClick(name, it) }
  }

  /** A user action on the screen of [context]. */
  fun trackEvent(name: String, context: Context) = trackButtonClick(name, context)

  /** A button's tap (the payment-methods list's remove action). */
  @JvmStatic
  fun track(name: String, context: Context) = trackButtonClick(name, context)

  /**
   * buttonName is stored even when no screen is set yet, so the tap can still be credited to a
   * later API call. The click itself is logged only with a current screen.
   */
  fun trackButtonClick(name: String, context: Context) {
    buttonName = name
    currentScreenName?.also {
      val buttonDictionary = mapOf<String, String>(
        "timestamp" to TimeConstants.getCurrentTimeStamp(),
        "device_id" to (
          getDeviceId(
            context
          ).takeUnless { it.isNullOrEmpty() }
            ?: "N/A"
          ),
        "salesforce_user_id" to (
          loginRepository.getSalesforceUserId(context).takeUnless { it.isNullOrEmpty() }
            ?: "N/A"
          ),
        "screen_name" to (currentScreenName.takeUnless { it.isNullOrEmpty() } ?: "N/A"),
        "button_name" to (name.takeUnless { it.isNullOrEmpty() } ?: "N/A")
      )
      EventLogger.logEvent("ButtonClicked", buttonDictionary)
      messageCenters.forEach { _ ->
      }
    }
  }

  /**
   * previous_screen_name names the screen that opened the web view. For example, previous "Home"
   * with current "promo_webview" gives "Home", while current "Settings" gives "Settings". loaded
   * is logged as "true" or "false".
   */
  fun trackWebViewLoaded(url: String, loaded: Boolean, context: Context) {
    currentScreenName?.also { screen ->
      val buttonDictionary = mapOf(
        "timestamp" to TimeConstants.getCurrentTimeStamp(),
        "device_id" to (
          getDeviceId(
            context
          ).takeUnless { it.isNullOrEmpty() }
            ?: "N/A"
          ),
        "salesforce_user_id" to (
          loginRepository.getSalesforceUserId(context).takeUnless { it.isNullOrEmpty() }
            ?: "N/A"
          ),
        "previous_screen_name" to ((if (previousScreenName != null && screen.contains("webview")) previousScreenName else screen).takeUnless { it.isNullOrEmpty() } ?: "N/A"),
        "loaded" to (loaded.toString().takeUnless { it.isEmpty() } ?: "N/A"),
        "url" to (url.takeUnless { it.isEmpty() } ?: "N/A")
      )
      EventLogger.logEvent(
        "WebViewLoaded",
        buttonDictionary
      )
    }
  }

  /**
   * Uses the same event name as trackWebViewLoaded, with loaded fixed to "true" and loading_time
   * added as a decimal string of whatever value the caller passes.
   */
  fun trackWebViewLoadingTime(url: String, context: Context, loadingTime: Long) {
    currentScreenName?.also { screen ->
      val buttonDictionary = mapOf(
        "timestamp" to TimeConstants.getCurrentTimeStamp(),
        "device_id" to (
          getDeviceId(context)
            .takeUnless { it.isNullOrEmpty() } ?: "N/A"
          ),
        "salesforce_user_id" to (
          loginRepository.getSalesforceUserId(context).takeUnless { it.isNullOrEmpty() }
            ?: "N/A"
          ),
        "previous_screen_name" to (
          (if (previousScreenName != null && screen.contains("webview")) previousScreenName else screen)
            .takeUnless { it.isNullOrEmpty() } ?: "N/A"
          ),
        "loaded" to "true",
        "url" to (url.takeUnless { it.isEmpty() } ?: "N/A"),
        "loading_time" to loadingTime.toString()
      )
      EventLogger.logEvent("WebViewLoaded", buttonDictionary)
    }
  }

  fun clearButtonName() {
    buttonName = null
  }

  /**
   * Every argument that is null or empty is logged as "N/A". button_name is the last tap recorded
   * by trackButtonClick.
   */
  fun trackHttpApiCall(
    context: Context,
    apiRequest: String?,
    status: String?,
    httpMethod: String?,
    errorCode: String?,
    errorMessage: String?,
    responseTime: String?
  ) {
    currentScreenName?.also {
      // Mutable so that error_context can be added below. An errorCode that is null or not
      // numeric adds no error_context.
      val buttonDictionary = mutableMapOf(
        "timestamp" to TimeConstants.getCurrentTimeStamp(),
        "device_id" to (getDeviceId(context).takeUnless { it.isNullOrEmpty() } ?: "N/A"),
        "salesforce_user_id" to (loginRepository.getSalesforceUserId(context).takeUnless { it.isNullOrEmpty() } ?: "N/A"),
        "screen_name" to (currentScreenName.takeUnless { it.isNullOrEmpty() } ?: "N/A"),
        "button_name" to (buttonName.takeUnless { it.isNullOrEmpty() } ?: "N/A"),
        "api_request" to (apiRequest.takeUnless { it.isNullOrEmpty() } ?: "N/A"),
        "status" to (status.takeUnless { it.isNullOrEmpty() } ?: "N/A"),
        "http_method" to (httpMethod.takeUnless { it.isNullOrEmpty() } ?: "N/A"),
        "error_code" to (errorCode.takeUnless { it.isNullOrEmpty() } ?: "N/A"),
        "error_message" to (errorMessage.takeUnless { it.isNullOrEmpty() } ?: "N/A"),
        "response_time" to (responseTime.takeUnless { it.isNullOrEmpty() } ?: "N/A")
      )
      // ! Add extra message error if error code isn't success status code
      errorCode?.toIntOrNull()?.also { code ->
        // success status code from 0 to 399
        if (code !in ApiSuccessStatusStart..ApiSuccessStatusMiddle) {
          // Error Context IT gets information only when th error happens
          // Truncate error message.
          errorMessage?.takeIf { it.isNotEmpty() }
            ?.also { errorMessage ->
              buttonDictionary["error_context"] = errorMessage
                .let {
                  val length = errorMessage.length
                  // Messages over 1000 characters keep their first 1000: a 1500-character message
                  // is cut to 1000, and a 20-character one is kept whole.
                  if (length > 1000) {
                    it.substring(0, 1000)
                  } else {
                    it.substring(0, length)
                  }
                }
            }
        }
      }
      // Logged whether or not error_context was added.
      EventLogger.logEvent("HttpAPICall", buttonDictionary)
    }
  }

  /**
   * Unlike the screen-based trackers, this logs even without a current screen, in which case
   * screen_name is "N/A".
   */
  fun trackSecurityAuthentication(context: Context, success: Boolean) {
    val buttonDictionary = mapOf(
      "timestamp" to TimeConstants.getCurrentTimeStamp(),
      "device_id" to (getDeviceId(context).takeUnless { it.isNullOrEmpty() } ?: "N/A"),
      "salesforce_user_id" to (loginRepository.getSalesforceUserId(context).takeUnless { it.isNullOrEmpty() } ?: "N/A"),
      "screen_name" to (currentScreenName.takeUnless { it.isNullOrEmpty() } ?: "N/A"),
      // string resources for the success and failure results
      "Result" to context.getString(if (success) 2131886286 else 2131886285)
    )
    EventLogger.logEvent(
      "SecurityAuthentificationTriggered",
      buttonDictionary
    )
  }

  /**
   * Drops the new threat if any earlier logged threat shares any true flag with it. For example,
   * after a rooted-device threat, a threat that is both rooted and emulator is dropped entirely,
   * so its emulator flag is never logged.
   */
  fun trackThreat(threat: SecurityThreat) {
    // filter duplicate events
    if (threatEvents.any {
        (it.isApplicationHooked() && threat.isApplicationHooked()) ||
          (it.isDeviceRooted() && threat.isDeviceRooted()) ||
          (it.isAppDebuggable() && threat.isAppDebuggable()) ||
          (it.isRunningInEmulator() && threat.isRunningInEmulator()) ||
          (it.isDebuggerAttached() && threat.isDebuggerAttached()) ||
          (it.isRunningInVirtualEnvironment() && threat.isRunningInVirtualEnvironment()) ||
          (it.isTampered() && threat.isTampered()) ||
          (it.isApkFileTampered() && threat.isApkFileTampered()) ||
          (it.isFileTampered() && threat.isFileTampered()) ||
          (it.isCertificateTampered() && threat.isCertificateTampered()) ||
          (it.isSignedWithDebugKeys() && threat.isSignedWithDebugKeys()) ||
          (it.isUnclassifiedThreat() && threat.isUnclassifiedThreat()) ||
          (it.isOtherUnclassifiedThreat() && threat.isOtherUnclassifiedThreat())
      }
    ) {
      return
    }
    // Creates the shared SessionController on first use so that its contextProvider can supply a
    // Context.
    if (SessionController.instance == null) {
      SessionController.instance = SessionController()
    }
    val controller = SessionController.instance
    if (controller == null) {
      return
    }

    val currentAccount = controller.contextProvider
    // With no contextProvider the threat is neither logged nor recorded, so the same threat can be
    // logged on a later call.
    if (currentAccount != null) {
      // Get parameters
      val buttonDictionary = mapOf(
        "timestamp" to TimeConstants.getCurrentTimeStamp(),
        "device_id" to (getDeviceId(currentAccount.getContext()).takeUnless { it.isNullOrEmpty() } ?: "N/A"),
        "salesforce_user_id" to (loginRepository.getSalesforceUserId(currentAccount.getContext()).takeUnless { it.isNullOrEmpty() } ?: "N/A"),
        "type" to (when {
          // type names the first true flag in this order. Threats whose only flags are the two
          // unclassified ones fall to else and are logged as "N/A".
          threat.isApplicationHooked() -> "application_hooked"
          threat.isDeviceRooted() -> "device_rooted"
          threat.isAppDebuggable() -> "app_debuggable"
          threat.isRunningInEmulator() -> "running_in_emulator"
          threat.isDebuggerAttached() -> "debugger_attached"
          threat.isRunningInVirtualEnvironment() -> "running_in_virtual_environment"
          threat.isTampered() -> "tampered"
          threat.isApkFileTampered() -> "apk_file_tampered"
          threat.isFileTampered() -> "file_tampered"
          threat.isCertificateTampered() -> "certificate_tampered"
          threat.isSignedWithDebugKeys() -> "signed_with_debug_keys"
          else -> null
        }.takeUnless { it.isNullOrEmpty() } ?: "N/A"),
        "additional_info" to (threat.getAdditionalInfo().toString().takeUnless { it.isNullOrEmpty() } ?: "N/A")
      )
      EventLogger.logEvent(
        "ThreatOccurred",
        buttonDictionary
      )
      // Recorded only after it is logged, which is what the duplicate check above relies on.
      threatEvents.add(threat)
    }
  }

  /**
   * Logs without checking for a current screen and adds no timestamp key. Unlike the other
   * trackers, the user id is passed as returned, with no "N/A" substitute.
   */
  fun trackShortcut(shortcutLog: ShortcutLog, context: Context) {
    val device_id = getDeviceId(context).takeUnless { it.isNullOrEmpty() } ?: "N/A"
    val buttonDictionary = mutableMapOf(
      Pair("shortcut_name", shortcutLog.shortcutName),
      Pair("startTimeStamp", shortcutLog.startTimeStamp),
      Pair("finishTimeStamp", shortcutLog.finishTimeStamp),
      Pair("device_id", device_id),
      Pair("salesforce_user_id", loginRepository.getSalesforceUserId(context))
    )
    // error_location is added only when the log has one.
    shortcutLog.errorLocation?.also { errorLocation : String ->
      buttonDictionary.put("error_location", errorLocation)
    }
    EventLogger.logEvent("ShortcutTriggered", buttonDictionary)
    messageCenters.forEach { listener : MessageCenter ->
      shortcutLog.copy(deviceID = device_id)
    }
  }
}

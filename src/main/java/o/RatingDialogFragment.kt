/*
 * Runs the home screen's presenter. Location fixes trigger a nearest-store lookup that decides
 * which store, site and payment state the attached HomeView shows. It also loads rewards, the
 * rewards card, the last receipt, region, account, passwordless and biometrics state into the same
 * view. Each asynchronous call subscribes on the io scheduler, is observed on the ui scheduler and
 * is added to the inherited subscription container, while destroy stops location updates
 * separately. Shared services come from ServiceLocator.instance, which is created on first use.
 * The schedulerProvider getter, onCardNumberLoaded and updatePreference first run a reflective
 * integrity check: it caches a state array and a clock value in static fields of runtime-loaded
 * classes, and reports through a reflectively obtained reporter when the state's two compared ints
 * differ, using names built by the companion's decode functions.
 */
package o

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.location.Location
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.api.model.PayForFuelCache
import com.bp.mobile.bpme.commonlibrary.api.model.UnsupportedPaymentStatus
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import com.bp.mobile.bpme.mbasslibrary.model.Payload
import com.bp.mobile.bpme.mbasslibrary.model.RegisterBiometricsBody
import com.bp.mobile.bpme.mbasslibrary.model.store.NoStoresFoundException
import com.bp.mobile.bpme.mbasslibrary.model.store.StoreResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.launchdarkly.sdk.android.LaunchDarklyException
import java.io.StringReader
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Abstract, so a subclass supplies the rest of HomePresenter. Every override here except destroy
 * and the three screen hooks is final. contextValue is used for the card number, region,
 * preference and passwordless lookups. interactor supplies location, store, configuration and
 * account flags. schedulers decides the io and ui threads of every stream started here.
 */
abstract class RatingDialogFragment(
    private val contextValue: Context,
    private val interactor: HomeInteractor,
    private val schedulers: BaseSchedulerProvider,
    protected val biometricsRepository: BiometricsRepository
) : BasePresenterImpl<HomeView>(), HomePresenter, LocationUpdateListener {

    /**
     * Set after the first barcode-time event is sent, so later calls to trackBarcodeShown send
     * only the button event; no code here sets it back to false.
     */
    private var barcodeTimeTracked = false
    /**
     * Latitude of the last fix that started a store lookup. startLocationUpdates and a failed
     * lookup reset it and ratingLongitude to 0.0, so the next fix is measured against the point
     * 0,0.
     */
    private var ratingLatitude: Double = 0.0
    private var ratingLongitude: Double = 0.0

    /**
     * Receipt type excluded when picking the last transaction; it is compared ignoring case.
     */
    private val fuelLabel = "FUEL"
    /**
     * Key looked up in the JSON map parsed from a receipt's otherTransactionTypeDescription; its
     * value is the payload loadLastTransaction shows.
     */
    private val posTransactionLabel = "POS_TRANS_NUMBER"
    private val homeScreenLabel = "home_screen"
    private val androidLabel = "Android"
    protected val retryLimit: Int = 3
    /**
     * Threshold for GeoUtils.distance in onLocationChanged: a fix that moved less than this from
     * the saved point starts no lookup and changes no view state.
     */
    private val minimumDistance by lazy { 1.0 }

    /**
     * Every read runs the integrity check before returning the constructor's schedulers, so
     * repeated reads repeat the freshness test. When no Context can be obtained, it returns before
     * any comparison and leaves the stored state and time untouched. Failures in the reflective
     * steps escape the getter, so a caller can get a RuntimeException or the callee's own
     * exception instead of a provider.
     */
    protected val schedulerProvider: BaseSchedulerProvider
        get() {
            // Integrity check: reuses the stored state while it is fresh, otherwise recomputes and stores it.
            val state: Array<Any?>
            // stale is true when no state has ever been stored (time -1) or when the stored time
            // plus 1930 is below the current clock value. Any exception while reading either value
            // is replaced by a bare RuntimeException, which drops the original cause.
            val stale = try {
                val classIndex = TextUtils.lastIndexOf("", '0') + 16
                val classKey = (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                // The static long field read from this loaded class holds the clock value written
                // the last time the state was recomputed.
                val stateClass = EncryptedClasses.load(classIndex, classKey, 604 - zoomControlsTimeout.sign) as Class<*>
                val timeName = arrayOfNulls<Any>(1)
                // Like every decode function here, the result is written into the one-element out
                // array rather than returned; the caller casts element 0 to String and uses it as
                // a field, method or class name.
                decodeMemberName((-memberNameBytes[13]).toByte().toInt(), (memberNameBytes[3] + 1).toByte(), (-memberNameBytes[22]).toByte().toShort(), timeName)
                val checkedAt = stateClass.getField(timeName[0] as String).getLong(null)
                // -1 marks a state that was never computed and forces the recompute branch below.
                if (checkedAt == -1L) {
                    true
                } else {
                    val clockName = arrayOfNulls<Any>(1)
                    decodeReflectionName(byteArrayOf(), null, 127 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), null, clockName)
                    val clockClass = Class.forName(clockName[0] as String)
                    val nowName = arrayOfNulls<Any>(1)
                    decodeReflectionName(byteArrayOf(), null, Color.red(0) + 127, null, nowName)
                    // Both the clock class and its method are found by name and called without
                    // arguments. Example: a stored time of 10000 stays fresh while the clock reads
                    // up to 11930, and a reading of 11931 makes the getter recompute.
                    checkedAt + 1930L < clockClass.getDeclaredMethod(nowName[0] as String).invoke(null) as Long
                }
            } catch (e: Exception) {
                throw RuntimeException()
            }
            // Fresh: the cached array is read back from a static field and nothing is recomputed
            // or written.
            if (!stale) {
                val stateClass = EncryptedClasses.load(ExpandableListView.getPackedPositionType(0L) + 15, KeyEvent.getDeadChar(0, 0).toChar(), TextUtils.lastIndexOf("", '0') + 604) as Class<*>
                val source = memberNameBytes
                val stateName = arrayOfNulls<Any>(1)
                decodeMemberName(source[8].toInt(), 47.toByte(), source[19].toShort(), stateName)
                state = stateClass.getField(stateName[0] as String).get(null) as Array<Any?>
            } else {
                // Stale: a Context is fetched through a static no-argument getter on a class found
                // by name; its application context is used when the returned context is non-null.
                val providerName = arrayOfNulls<Any>(1)
                decodeReflectionName(byteArrayOf(), null, View.combineMeasuredStates(0, 0) + 127, null, providerName)
                val providerClass = Class.forName(providerName[0] as String)
                val getterName = arrayOfNulls<Any>(1)
                decodeReflectionName(byteArrayOf(), null, 126 - ImageFormat.getBitsPerPixel(0), null, getterName)
                var context = providerClass.getMethod(getterName[0] as String).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                // Without a context the whole check is abandoned here, and the getter returns
                // schedulers exactly as in the normal path.
                if (context == null) {
                    return schedulers
                }
                // identity is the int a one-argument static method returns for this presenter
                // instance; it is the second input of the state computation.
                val identity = try {
                    val arguments = arrayOf<Any?>(this)
                    val first = (identifierBytes[5] - 1).toByte()
                    val hashClassName = arrayOfNulls<Any>(1)
                    decodeIdentifier(first, first, first, hashClassName)
                    val hashClass = Class.forName(hashClassName[0] as String)
                    val second = (identifierBytes[5] - 1).toByte()
                    val third = identifierBytes[5]
                    val hashMethodName = arrayOfNulls<Any>(1)
                    decodeIdentifier(second, third, third, hashMethodName)
                    hashClass.getMethod(hashMethodName[0] as String, Any::class.java).invoke(null, *arguments) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps the callee's exception in InvocationTargetException;
                    // rethrowing its cause lets the original error reach the caller. Every
                    // reflective call in this class uses the same pattern.
                    throw e.cause ?: e
                }
                // The state method takes a Context and an int and returns the array. It is looked
                // up once and kept in EncryptedClasses.cache under 1426529776, so later stale runs
                // skip getMethod.
                state = try {
                    val arguments = arrayOfNulls<Any>(2)
                    arguments[1] = identity
                    arguments[0] = context
                    var method = EncryptedClasses.cache.get(1426529776)
                    if (method == null) {
                        val stateClass = EncryptedClasses.load(15 - View.MeasureSpec.getMode(0), (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(), TextUtils.lastIndexOf("", '0') + 604) as Class<*>
                        val methodName = arrayOfNulls<Any>(1)
                        decodeMemberName(memberNameBytes[8].toInt(), 47.toByte(), memberNameBytes[19].toShort(), methodName)
                        method = stateClass.getMethod(methodName[0] as String, Context::class.java, Int::class.javaPrimitiveType)
                        EncryptedClasses.cache.put(1426529776, method)
                    }
                    (method as Method).invoke(null, *arguments) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val classIndex = 15 - ExpandableListView.getPackedPositionGroup(0L)
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val stateClass = EncryptedClasses.load(classIndex, (elapsedRealtime.sign - 1).toChar(), TextUtils.getTrimmedLength("") + 603) as Class<*>
                val source = memberNameBytes
                val stateName = arrayOfNulls<Any>(1)
                decodeMemberName(source[8].toInt(), 47.toByte(), source[19].toShort(), stateName)
                // The new state is written before the clock is read, so an exception while reading
                // the clock leaves the new state paired with the old stored time.
                stateClass.getField(stateName[0] as String).set(null, state)
                val now = try {
                    val clockName = arrayOfNulls<Any>(1)
                    decodeReflectionName(byteArrayOf(), null, 127 - (ViewConfiguration.getScrollBarSize() shr 8), null, clockName)
                    val clockClass = Class.forName(clockName[0] as String)
                    val nowName = arrayOfNulls<Any>(1)
                    decodeReflectionName(byteArrayOf(), null, 127 - TextUtils.indexOf("", ""), null, nowName)
                    clockClass.getDeclaredMethod(nowName[0] as String).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                // Writing the current clock value restarts the freshness window tested at the top
                // of the getter.
                val timeClass = EncryptedClasses.load(15 - (ViewConfiguration.getKeyRepeatDelay() shr 16), (MotionEvent.axisFromString("") + 1).toChar(), 603 - (ViewConfiguration.getTapTimeout() shr 16)) as Class<*>
                val timeSource = memberNameBytes
                val timeName = arrayOfNulls<Any>(1)
                decodeMemberName((-timeSource[13]).toByte().toInt(), (timeSource[3] + 1).toByte(), (-timeSource[22]).toByte().toShort(), timeName)
                timeClass.getField(timeName[0] as String).set(null, now)
            }
            // Element 0 of state[1] is the expected value and element 0 of state[0] the actual
            // one. state[2] and state[3] are nullable strings that only this check copies into the
            // report.
            val expected = (state[1] as IntArray)[0]
            val actual = (state[0] as IntArray)[0]
            if (actual != expected) {
                val details = ArrayList<String?>()
                details.add(state[2] as String?)
                details.add(state[3] as String?)
                // The third argument marks which check made the report: 32 here, 2 in
                // onCardNumberLoaded and 4 in updatePreference. IntegrityReporter.record stores
                // the report before it is sent onward.
                val report = IntegrityReport(actual, expected, 32, details)
                IntegrityReporter.record(report)
                // Keeps the upper 32 bits of report.code() as the low half and adds a prefix that
                // differs per check. Example: report.code() 0x0000001200000000 shifts to 0x12, and
                // OR with 0x300000000 gives 0x300000012.
                val code = ((report.code() shr 32) and 0xffffffffL) or 0x300000000L
                // reporter is the object a no-argument static method returns. The Method is cached
                // under 132409889, the same key the other two checks use, so whichever check
                // reports first fills the cache for all three.
                val reporter = try {
                    var method = EncryptedClasses.cache.get(132409889)
                    if (method == null) {
                        val classIndex = Color.alpha(0) + 17
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        method = (EncryptedClasses.load(classIndex, (1 - zoomControlsTimeout.sign).toChar(), 1239 - View.resolveSize(0, 0)) as Class<*>)
                            .getMethod("IconCompatParcelizer")
                        EncryptedClasses.cache.put(132409889, method)
                    }
                    (method as Method).invoke(null)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val reportDetails = report.details
                // Sends a constant int, the derived code, the detail list and null to a
                // four-parameter instance method of reporter. The Method is cached under
                // 1767713083, which is also shared by the three checks.
                try {
                    val arguments = arrayOfNulls<Any>(4)
                    arguments[3] = null
                    arguments[2] = reportDetails
                    arguments[1] = code
                    arguments[0] = -798983106
                    var method = EncryptedClasses.cache.get(1767713083)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method = (EncryptedClasses.load((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 14, KeyEvent.keyCodeFromString("").toChar(), View.MeasureSpec.makeMeasureSpec(0, 0) + 1225) as Class<*>)
                            .getMethod("MediaBrowserCompat\$CustomActionResultReceiver", Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, List::class.java, String::class.java)
                        EncryptedClasses.cache.put(1767713083, method)
                    }
                    (method as Method).invoke(reporter, *arguments)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Reached after both a fresh reuse and a recompute, whether or not a mismatch was
            // reported.
            return schedulers
        }

    /**
     * Compares the rewards already cached by the rewards manager without fetching;
     * checkEmptyRewards does nothing for null.
     */
    final override fun checkRewards() {
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = ServiceLocator()
        }
        checkEmptyRewards(ServiceLocator.instance!!.rewardsManager.cachedRewards())
    }

    /**
     * Navigates to the home destination through the shared navigator.
     */
    final override fun navigateHome() {
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = ServiceLocator()
        }
        ServiceLocator.instance!!.navigator.navigate(R.id.navigation_home)
    }

    /**
     * Clearing the saved point means the first fix after a restart is compared with 0,0 before any
     * lookup.
     */
    final override fun startLocationUpdates() {
        ratingLatitude = 0.0
        ratingLongitude = 0.0
        interactor.startLocationUpdates(this, LocationUpdateMode.DEFAULT)
    }

    final override fun pauseLocationUpdates() {
        interactor.pauseLocationUpdates()
    }

    final override fun onLocationUnavailable() {
        // With no view attached the call has no effect, like every view?. call in this class.
        val view = view
        view?.showLocationUnavailable()
    }

    /**
     * The parent's destroy runs first, then the interactor stops location updates.
     */
    override fun destroy() {
        super.destroy()
        interactor.stopLocationUpdates()
    }

    /**
     * Each fix that moved far enough shows the loading state, hides store details, saves the new
     * point and asks for the nearest store. Results and errors are handled on the ui scheduler.
     * showPaymentStatus runs after every lookup through doFinally, which fires on success, error,
     * empty completion or disposal.
     */
    final override fun onLocationChanged(location: Location) {
        val latitude = location.latitude
        val longitude = location.longitude
        // GeoUtils.distance is given both latitudes first, then both longitudes. Example: with the
        // saved point at 0,0, a fix at a distance of 3.0 passes the 1.0 threshold, while a later
        // fix only 0.4 away from the new saved point starts nothing.
        if (GeoUtils.distance(latitude, ratingLatitude, longitude, ratingLongitude) >= minimumDistance) {
            view?.showStoreLoading()
            view?.hideStoreDetails()
            // The point is saved before the lookup finishes, so fixes arriving during the lookup
            // are measured against it.
            ratingLatitude = latitude
            ratingLongitude = longitude
            // findNearestStore takes longitude before latitude. The filter drops a result whose
            // externalId equals PayForFuelCache.externalId, so the same store is not handled
            // again, and the stream then completes empty instead of emitting.
            val disposable = interactor.findNearestStore(longitude, latitude)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .filter { store -> store.externalId != PayForFuelCache.externalId }
                .doOnComplete {
                    // No new store: the cached one is kept unless there is none.
                    if (PayForFuelCache.externalId.isNullOrBlank()) {
                        // An empty completion with no cached store at all turns the loading state
                        // into not found. With a cached store, the current display is kept.
                        view?.hideStoreLoading()
                        view?.showStoreNotFound()
                    }
                }
                .doFinally { showPaymentStatus() }
                .subscribe({ store ->
                    store.externalId
                    // With site status on, an offline site hides the pay button and shows
                    // unavailable(true). An online site is handled only if mobile enabled, and is
                    // otherwise shown as unavailable(false) and not found. With site status off,
                    // isSiteOnline is ignored and only mobileEnabled decides.
                    if (interactor.isSiteStatusEnabled()) {
                        if (!store.isSiteOnline) {
                            view?.hidePayButton()
                            view?.showSiteUnavailable(true)
                        } else if (store.mobileEnabled) {
                            handleStore(store.externalId, store)
                        } else {
                            view?.showSiteUnavailable(false)
                            view?.hidePayButton()
                            view?.hidePaymentPanel()
                            view?.showStoreNotFound()
                            view?.hideStoreLoading()
                        }
                    } else if (!store.mobileEnabled) {
                        // These are the same five view changes as the online but not
                        // mobile-enabled case above.
                        view?.showSiteUnavailable(false)
                        view?.hidePayButton()
                        view?.hidePaymentPanel()
                        view?.showStoreNotFound()
                        view?.hideStoreLoading()
                    } else {
                        handleStore(store.externalId, store)
                    }
                }, { error ->
                    error.message
                    // No stores near the fix: location updates stop, so no further lookups run
                    // until startLocationUpdates is called again.
                    if (error is NoStoresFoundException) {
                        interactor.stopLocationUpdates()
                        view?.hideStoreLoading()
                        view?.showStoreNotFound()
                    } else {
                        // Any other error clears the saved point, so the next fix counts as moved
                        // and retries the lookup.
                        ratingLatitude = 0.0
                        ratingLongitude = 0.0
                    }
                })
            // Tracked with the other streams in the inherited subscription container.
            subscription.add(disposable)
        }
    }

    /**
     * Open so a subclass can replace it. With a non-empty externalId the store is saved and
     * loading hidden, then mobile payment is shown as full or limited, or shown as disabled. A
     * null or empty externalId shows not found without saving.
     */
    open fun handleStore(externalId: String?, store: StoreResponse) {
        if (!externalId.isNullOrEmpty()) {
            interactor.saveStore(store)
            view?.hideStoreLoading()
            if (store.mobileEnabled) {
                val globalAppSiteIds = interactor.appConfig().globalAppSiteIds
                if (globalAppSiteIds.isNullOrEmpty()) {
                    view?.showMobilePayment(false)
                } else if (globalAppSiteIds.any { externalId.contains(it, false) }) {
                    view?.showMobilePayment(true)
                } else {
                    view?.showMobilePayment(false)
                }
            } else {
                // onLocationChanged calls handleStore only for mobile-enabled stores, so this
                // branch is reached only through other callers or a subclass.
                view?.showMobilePaymentDisabled()
                view?.showStoreNotFound()
            }
        } else {
            view?.hideStoreLoading()
            view?.showStoreNotFound()
        }
    }

    /**
     * Detects the region for the current user. A detected region is shown from the region
     * service's current value. An error retries while interactor.shouldRetryRegion allows it, and
     * a cancel or a refused retry ends in onRegionUnavailable.
     */
    protected fun detectRegion() {
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = ServiceLocator()
        }
        val regionService = ServiceLocator.instance!!.regionService
        val context = contextValue
        val subscription = subscription
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = ServiceLocator()
        }
        regionService.detect(context, subscription, ServiceLocator.instance!!.accountManager.currentUser(), object : RegionCallback {
            override fun onDetected(result: RegionResult) {
                showRegion()
            }

            override fun onError(code: Int) {
                if (interactor.shouldRetryRegion()) {
                    if (ServiceLocator.instance == null) {
                        ServiceLocator.instance = ServiceLocator()
                    }
                    // The retry callback calls detectRegion again, so each retry is a full new
                    // detection with a new callback object.
                    ServiceLocator.instance!!.regionService.retry(contextValue, this@RatingDialogFragment.subscription) {
                        detectRegion()
                    }
                } else {
                    onRegionUnavailable()
                }
            }

            override fun onCancelled() {
                onRegionUnavailable()
            }
        })
    }

    /**
     * Reads the region service's current region rather than the RegionResult passed to onDetected,
     * then hides the loading indicator before showing region and name.
     */
    protected fun showRegion() {
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = ServiceLocator()
        }
        val localeOrCurrent = ServiceLocator.instance!!.regionService.currentRegion()
        val name = interactor.regionName(localeOrCurrent)

        view?.hideRegionLoading()
        view?.showRegion(localeOrCurrent, name)
    }

    /**
     * If no card number is stored for contextValue, rewards are fetched and the number is read
     * again afterwards; a failed fetch calls nothing further. Otherwise the stored number goes
     * straight to onCardNumberLoaded, which may still receive null or an empty string.
     */
    final override fun loadRewardsCard() {
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = ServiceLocator()
        }
        val analyticsManager = ServiceLocator.instance!!.rewardsManager
        if (analyticsManager.cardNumber(contextValue).isNullOrEmpty()) {
            subscription.add(analyticsManager.fetchRewards()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    onCardNumberLoaded(analyticsManager.cardNumber(contextValue))
                }, {
                    it.message
                }))
        } else {
            onCardNumberLoaded(analyticsManager.cardNumber(contextValue))
        }
    }

    /**
     * A restricted action shows the restriction notice instead of opening the action; a null
     * action is passed on unchanged.
     */
    final override fun onActionSelected(action: String?) {
        if (interactor.isActionRestricted()) {
            view?.showActionRestricted()
        } else {
            view?.openAction(action)
        }
    }

    /**
     * Returns without effect when either argument is null. The stored pump selection is removed,
     * then the shared payment flow is reset and started with the cached station address and the
     * cached loyalty and mobile flags.
     */
    final override fun startFuelPayment(context: Context?, pumpId: String?) {
        if (context == null || pumpId == null) return

        PreferenceStore.remove(context, "selected_pump_number")
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = ServiceLocator()
        }
        ServiceLocator.instance!!.fuelPaymentFlow.let {
            it.reset()
            it.start(context, pumpId, PayForFuelCache.stationFullAddress, PayForFuelCache.loyaltyEnabled, PayForFuelCache.mobileEnabled, subscription)
        }
    }

    /**
     * Formats the interactor's current configuration and shows it together with the external id.
     */
    final override fun loadConfig() {
        val config = interactor.formatConfig(interactor.currentConfig())
        val externalId = interactor.externalId()
        view?.showConfig(config, externalId)
    }

    /**
     * With no cached rewards, fetches them and then asks the interactor; with cached rewards, asks
     * directly. Both paths show the prompt only when shouldShowRewardsPrompt is true, and a failed
     * fetch shows nothing.
     */
    final override fun loadRewardsPrompt() {
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = ServiceLocator()
        }
        val stationHash = ServiceLocator.instance!!.rewardsManager
        val mplusFeatures = stationHash.cachedRewards()
        if (mplusFeatures.isNullOrEmpty()) {
            subscription.add(stationHash.fetchRewards()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    showRewardsPromptIfNeeded()
                }, {
                    it.message
                }))
        } else {
            interactor.shouldShowRewardsPrompt().let {
                if (it) {
                    view?.showRewardsPrompt()
                }
            }
        }
    }

    /**
     * The feature prompt depends only on the loyalty flag.
     */
    final override fun checkFeaturePrompt() {
        if (interactor.isLoyaltyEnabled()) {
            view?.showFeaturePrompt()
        }
    }

    /**
     * Runs only when loyalty and receipts are both enabled. refresh is called on the receipt
     * manager before subscribing to its receipts stream. Callbacks are observed on the ui
     * scheduler, and errors show nothing.
     */
    final override fun loadLastTransaction() {
        if (interactor.isLoyaltyEnabled() && interactor.isReceiptsEnabled()) {
            if (ServiceLocator.instance == null) {
                ServiceLocator.instance = ServiceLocator()
            }
            ServiceLocator.instance!!.receiptManager.refresh()
            val subscription = subscription
            if (ServiceLocator.instance == null) {
                ServiceLocator.instance = ServiceLocator()
            }
            subscription.add(ServiceLocator.instance!!.receiptManager.receipts()
                .observeOn(schedulers.ui())
                .subscribeOn(schedulers.io())
                .subscribe({ receptModel ->
                    val cashNote = receptModel.receipts as List<Receipt>?
                    // First receipt that is neither a fuel receipt nor issued by cashier 102.
                    val toMatch = cashNote?.firstOrNull {
                        // A null type or cashier id counts as an empty string, so a receipt with
                        // neither field is a valid match.
                        val transactionReceiptType = it.receiptType ?: ""
                        val managerId = it.cashierId ?: ""
                        !transactionReceiptType.equals(fuelLabel, true) && !managerId.equals("102", true)
                    }

                    // Nothing is shown when no receipt matched or the match has no items.
                    if (toMatch?.items.isNullOrEmpty().not()) {
                        var itemDescription: String? = null
                        val items = toMatch?.items
                        if (toMatch != null && items != null) {
                            // Joins the items' category names with ", " after removing every '*';
                            // items "Fuel*" and "Snack" give "Fuel, Snack", with no separator
                            // after the last item.
                            itemDescription = items.foldIndexed("") { index, memo, item ->
                                val label = item.categoryDisplayName.replace("*", "")
                                "$memo$label${if (index != items.size - 1) ", " else ""}"
                            }
                        }
                        val otherTransactionTypeDescription = toMatch?.otherTransactionTypeDescription
                        val gson = Gson()
                        @Suppress("UNCHECKED_CAST")
                        val type = TypeToken.get(object : TypeToken<Map<String, String>>() {}.type) as TypeToken<Map<String, String>>
                        // The description is read as a JSON object mapping strings to strings; for
                        // example {"POS_TRANS_NUMBER":"4711"} makes payload "4711". A null
                        // description skips parsing and leaves payload null.
                        val transactionTypes = if (otherTransactionTypeDescription != null) gson.fromJson(StringReader(otherTransactionTypeDescription), type) else null
                        val payload = transactionTypes?.get(posTransactionLabel)

                        // The last transaction is shown only when the map holds that key;
                        // itemDescription can still be null here.
                        if (payload != null) {
                            view?.showLastTransaction(payload, itemDescription)
                        }
                    }
                }) {
                    it.message ?: ""
                })
        }
    }

    /**
     * Fetches only when the cache is empty, and the result then goes through checkEmptyRewards;
     * with cached rewards this method does nothing.
     */
    final override fun loadRewards() {
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = ServiceLocator()
        }
        val analyticsManager = ServiceLocator.instance!!.rewardsManager
        if (analyticsManager.cachedRewards().isNullOrEmpty()) {
            subscription.add(analyticsManager.fetchRewards()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({ rewards ->
                    checkEmptyRewards(rewards)
                }, {
                    it.message
                }))
        }
    }

    /**
     * null shows nothing. Only a list equal to the empty list shows the no-rewards state, and a
     * non-empty list leaves the view unchanged.
     */
    private fun checkEmptyRewards(rewards: List<RewardItem>?) {
        if (rewards == null) {
            return
        }
        if (rewards == emptyList<RewardItem>()) {
            view?.showNoRewards()
        }
    }

    /**
     * Used after a rewards fetch in loadRewardsPrompt, so the prompt decision is made once the
     * cache is filled.
     */
    private fun showRewardsPromptIfNeeded() {
        if (interactor.shouldShowRewardsPrompt()) {
            view?.showRewardsPrompt()
        }
    }

    /**
     * Runs an integrity check before showing the card. A missing context only skips the check, and
     * a mismatch only reports. The card is then shown for a non-empty number unless the check has
     * thrown.
     */
    private fun onCardNumberLoaded(cardNumber: String?) {
        // Integrity check: reuses the stored state while it is fresh, otherwise recomputes and stores it.
        run check@{
            val state: Array<Any?>
            val stale = try {
                // Same staleness test as the schedulerProvider getter, with its own loaded class
                // and a window of 1903 instead of 1930.
                val stateClass = EncryptedClasses.load(28 - (android.os.Process.myPid() shr 22), (59452 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(), 210 - (ViewConfiguration.getKeyRepeatDelay() shr 16)) as Class<*>
                val timeName = arrayOfNulls<Any>(1)
                decodeMemberName((-memberNameBytes[51]).toByte().toInt(), memberNameBytes[19], (-memberNameBytes[31]).toByte().toShort(), timeName)
                val checkedAt = stateClass.getField(timeName[0] as String).getLong(null)
                if (checkedAt == -1L) {
                    true
                } else {
                    val clockName = arrayOfNulls<Any>(1)
                    decodeReflectionName(byteArrayOf(), null, Color.blue(0) + 127, null, clockName)
                    val clockClass = Class.forName(clockName[0] as String)
                    val nowName = arrayOfNulls<Any>(1)
                    decodeReflectionName(byteArrayOf(), null, ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 127, null, nowName)
                    // Example: a stored time of 5000 stays fresh while the clock reads up to 6903.
                    checkedAt + 1903L < clockClass.getDeclaredMethod(nowName[0] as String).invoke(null) as Long
                }
            } catch (e: Exception) {
                throw RuntimeException()
            }
            if (!stale) {
                val classIndex = 28 - KeyEvent.keyCodeFromString("")
                val classKey = ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 59452).toChar()
                val complexToFloat = TypedValue.complexToFloat(0)
                val stateClass = EncryptedClasses.load(classIndex, classKey, (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 210) as Class<*>
                val source = memberNameBytes
                val first = source[19]
                val second = (-source[51]).toByte()
                val stateName = arrayOfNulls<Any>(1)
                // The field name comes from bytes 19 and 51 of the member table, with 0x2c ORed
                // into the start value; the same recipe names the state field in all three places
                // below.
                decodeMemberName(first.toInt(), (first.toInt() or 0x2c).toByte(), second.toShort(), stateName)
                state = stateClass.getField(stateName[0] as String).get(null) as Array<Any?>
            } else {
                val providerName = arrayOfNulls<Any>(1)
                decodeReflectionName(byteArrayOf(), null, 127 - (ViewConfiguration.getJumpTapTimeout() shr 16), null, providerName)
                val providerClass = Class.forName(providerName[0] as String)
                val getterName = arrayOfNulls<Any>(1)
                decodeReflectionName(byteArrayOf(), null, (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 127, null, getterName)
                var context = providerClass.getMethod(getterName[0] as String).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                if (context == null) {
                    // Leaves only the check block, so the card is still shown below for a
                    // non-empty number.
                    return@check
                }
                // The card number's length, 0 for null, is one input to the state computation, so
                // a changed number can lead to a different state.
                val length = cardNumber?.length ?: 0
                // seed is a new instance built by a one-int constructor with a constant argument.
                // The constructor is cached under -1662757040's neighbour key 500838670 and looked
                // up only once.
                val seed = try {
                    val arguments = arrayOf<Any?>(1673225528)
                    var constructor = EncryptedClasses.cache.get(500838670)
                    if (constructor == null) {
                        constructor = (EncryptedClasses.load((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 18, (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(), 192 - View.resolveSizeAndState(0, 0, 0)) as Class<*>)
                            .getDeclaredConstructor(Int::class.javaPrimitiveType)
                        EncryptedClasses.cache.put(500838670, constructor)
                    }
                    (constructor as Constructor<*>).newInstance(*arguments)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // This state method takes a Context, two ints and an instance of another loaded
                // class; the arguments are the context, the card length, 0 and seed. It is cached
                // under -1662757040.
                state = try {
                    val arguments = arrayOfNulls<Any>(4)
                    arguments[3] = seed
                    arguments[2] = 0
                    arguments[1] = length
                    arguments[0] = context
                    var method = EncryptedClasses.cache.get(-1662757040)
                    if (method == null) {
                        val classIndex = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 28
                        val classKey = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 59452).toChar()
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val stateClass = EncryptedClasses.load(classIndex, classKey, 211 - elapsedRealtime.sign) as Class<*>
                        val methodName = arrayOfNulls<Any>(1)
                        decodeMemberName(memberNameBytes[8].toInt(), 47.toByte(), memberNameBytes[19].toShort(), methodName)
                        method = stateClass.getMethod(methodName[0] as String, Context::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            EncryptedClasses.load((ViewConfiguration.getJumpTapTimeout() shr 16) + 49, (47687 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(), TextUtils.getOffsetAfter("", 0) + 385) as Class<*>)
                        EncryptedClasses.cache.put(-1662757040, method)
                    }
                    (method as Method).invoke(null, *arguments) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val stateClass = EncryptedClasses.load(View.MeasureSpec.getMode(0) + 28, ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 59452).toChar(), Color.green(0) + 210) as Class<*>
                val source = memberNameBytes
                val first = source[19]
                val second = (-source[51]).toByte()
                val stateName = arrayOfNulls<Any>(1)
                decodeMemberName(first.toInt(), (first.toInt() or 0x2c).toByte(), second.toShort(), stateName)
                // As in the getter, the state is stored before the clock is read and the time
                // written.
                stateClass.getField(stateName[0] as String).set(null, state)
                val now = try {
                    val clockName = arrayOfNulls<Any>(1)
                    decodeReflectionName(byteArrayOf(), null, 127 - (ViewConfiguration.getFadingEdgeLength() shr 16), null, clockName)
                    val clockClass = Class.forName(clockName[0] as String)
                    val nowName = arrayOfNulls<Any>(1)
                    decodeReflectionName(byteArrayOf(), null, Color.alpha(0) + 127, null, nowName)
                    clockClass.getDeclaredMethod(nowName[0] as String).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val timeClass = EncryptedClasses.load(ExpandableListView.getPackedPositionGroup(0L) + 28, (TextUtils.getTrimmedLength("") + 59452).toChar(), 210 - (ViewConfiguration.getTouchSlop() shr 8)) as Class<*>
                val timeSource = memberNameBytes
                val timeName = arrayOfNulls<Any>(1)
                decodeMemberName((-timeSource[51]).toByte().toInt(), timeSource[19], (-timeSource[31]).toByte().toShort(), timeName)
                timeClass.getField(timeName[0] as String).set(null, now)
            }
            val expected = (state[1] as IntArray)[0]
            val actual = (state[0] as IntArray)[0]
            if (actual != expected) {
                // No detail strings are attached here, unlike the check in schedulerProvider.
                val report = IntegrityReport(actual, expected, 2)
                IntegrityReporter.record(report)
                // Prefix 0x200000000 marks this check; for example an upper half of 0x7 gives
                // 0x200000007.
                val code = ((report.code() shr 32) and 0xffffffffL) or 0x200000000L
                val reporter = try {
                    var method = EncryptedClasses.cache.get(132409889)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        method = (EncryptedClasses.load(18 - elapsedRealtime.sign, (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(), 1239 - Color.green(0)) as Class<*>)
                            .getMethod("IconCompatParcelizer")
                        EncryptedClasses.cache.put(132409889, method)
                    }
                    (method as Method).invoke(null)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val reportDetails = report.details
                try {
                    val arguments = arrayOfNulls<Any>(4)
                    arguments[3] = null
                    arguments[2] = reportDetails
                    arguments[1] = code
                    // The same constant passed to the seed constructor above is sent as the first
                    // report argument.
                    arguments[0] = 1673225528
                    var method = EncryptedClasses.cache.get(1767713083)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        method = (EncryptedClasses.load(14 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1), TextUtils.getOffsetBefore("", 0).toChar(), 1225 - Color.argb(0, 0, 0, 0)) as Class<*>)
                            .getMethod("MediaBrowserCompat\$CustomActionResultReceiver", Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, List::class.java, String::class.java)
                        EncryptedClasses.cache.put(1767713083, method)
                    }
                    (method as Method).invoke(reporter, *arguments)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
        // Shown independently of whether the check ran, reused the state or reported a mismatch.
        if (!cardNumber.isNullOrEmpty()) {
            view?.showRewardsCard()
        }
    }

    /**
     * Signed-in and guest users go on to the passwordless check; anyone else is sent to sign in.
     */
    final override fun onAccountSelected() {
        if (interactor.isSignedIn() || interactor.isGuest()) {
            checkPasswordless()
        } else {
            view?.showSignIn()
        }
    }

    /**
     * Pending setup hides the pay button and shows the store loading state, account setup and
     * account details. Otherwise setup and banner are hidden and showAccountState decides between
     * signed in and signed out.
     */
    final override fun loadAccountState() {
        if (interactor.hasPendingSetup()) {
            view?.let {
                it.hidePayButton()
                it.showStoreLoading()
                it.showAccountSetup()
                it.showAccountDetails()
            }
        } else {
            view?.hideAccountSetup()
            view?.hideAccountBanner()
            showAccountState()
        }
    }

    /**
     * Signed-in users see details and actions with the payment panel hidden; everyone else sees
     * the signed-out state.
     */
    final override fun showAccountState() {
        if (interactor.isSignedIn()) {
            view?.showAccountDetails()
            view?.hidePaymentPanel()
            view?.showAccountActions()
        } else {
            view?.showSignedOut()
        }
    }

    final override fun refreshSession() {
        interactor.refreshSession()
    }

    /**
     * Empty hooks that a subclass can override to react when the screen is shown, hidden or
     * refreshed.
     */
    override fun onScreenShown() {

    }

    override fun onScreenHidden() {

    }

    override fun onScreenRefreshed() {

    }

    /**
     * Prompts only when passwordless sign-in is available and not yet enabled.
     */
    final override fun checkPasswordless() {
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = ServiceLocator()
        }

        ServiceLocator.instance!!.accountManager.let {
            if (it.isPasswordlessAvailable() && !it.isPasswordlessEnabled()) {
                view?.showPasswordlessPrompt()
            }
        }
    }

    /**
     * Runs its own integrity check, with a window of 1961 and tag 4, and a missing context skips
     * only that check. Then, if a view is attached, it shows progress and asks the account manager
     * to store the preference. Success and failure both hide progress, and only success calls
     * onPreferenceUpdated.
     */
    final override fun updatePreference(enabled: Boolean) {
        // Integrity check: reuses the stored state while it is fresh, otherwise recomputes and stores it.
        run check@{
            val state: Array<Any?>
            val stale = try {
                val uptimeMillis = SystemClock.uptimeMillis()
                val stateClass = EncryptedClasses.load(35 - uptimeMillis.sign, (10499 - TextUtils.getTrimmedLength("")).toChar(), (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 119) as Class<*>
                val timeName = arrayOfNulls<Any>(1)
                decodeMemberName((-memberNameBytes[51]).toByte().toInt(), memberNameBytes[19], (-memberNameBytes[31]).toByte().toShort(), timeName)
                val checkedAt = stateClass.getField(timeName[0] as String).getLong(null)
                if (checkedAt == -1L) {
                    true
                } else {
                    val clockName = arrayOfNulls<Any>(1)
                    decodeReflectionName(byteArrayOf(), null, View.getDefaultSize(0, 0) + 127, null, clockName)
                    val clockClass = Class.forName(clockName[0] as String)
                    val nowName = arrayOfNulls<Any>(1)
                    decodeReflectionName(byteArrayOf(), null, View.resolveSizeAndState(0, 0, 0) + 127, null, nowName)
                    // Example: a stored time of 2000 stays fresh while the clock reads up to 3961.
                    checkedAt + 1961L < clockClass.getDeclaredMethod(nowName[0] as String).invoke(null) as Long
                }
            } catch (e: Exception) {
                throw RuntimeException()
            }
            if (!stale) {
                val maxVolume = AudioTrack.getMaxVolume()
                val stateClass = EncryptedClasses.load(35 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1), (View.MeasureSpec.getMode(0) + 10499).toChar(), 118 - TextUtils.indexOf("", '0', 0)) as Class<*>
                val source = memberNameBytes
                val stateName = arrayOfNulls<Any>(1)
                decodeMemberName(source[8].toInt(), 47.toByte(), source[19].toShort(), stateName)
                state = stateClass.getField(stateName[0] as String).get(null) as Array<Any?>
            } else {
                val providerName = arrayOfNulls<Any>(1)
                decodeReflectionName(byteArrayOf(), null, (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 127, null, providerName)
                val providerClass = Class.forName(providerName[0] as String)
                val getterName = arrayOfNulls<Any>(1)
                decodeReflectionName(byteArrayOf(), null, ExpandableListView.getPackedPositionGroup(0L) + 127, null, getterName)
                var context = providerClass.getMethod(getterName[0] as String).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                if (context == null) {
                    return@check
                }
                val identity = try {
                    val arguments = arrayOf<Any?>(this)
                    val first = (identifierBytes[5] - 1).toByte()
                    val hashClassName = arrayOfNulls<Any>(1)
                    decodeIdentifier(first, first, first, hashClassName)
                    val hashClass = Class.forName(hashClassName[0] as String)
                    val second = (identifierBytes[5] - 1).toByte()
                    val third = identifierBytes[5]
                    val hashMethodName = arrayOfNulls<Any>(1)
                    decodeIdentifier(second, third, third, hashMethodName)
                    hashClass.getMethod(hashMethodName[0] as String, Any::class.java).invoke(null, *arguments) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                state = try {
                    val arguments = arrayOfNulls<Any>(2)
                    arguments[1] = identity
                    arguments[0] = context
                    // This state method is cached under -1701167787 and takes the same Context and
                    // identity pair as the getter's, but is named from a different part of the
                    // member table.
                    var method = EncryptedClasses.cache.get(-1701167787)
                    if (method == null) {
                        val classIndex = 34 - View.getDefaultSize(0, 0)
                        val classKey = (10499 - View.combineMeasuredStates(0, 0)).toChar()
                        val maxVolume = AudioTrack.getMaxVolume()
                        val stateClass = EncryptedClasses.load(classIndex, classKey, 120 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)) as Class<*>
                        val first = memberNameBytes[19]
                        val second = (-memberNameBytes[51]).toByte()
                        val methodName = arrayOfNulls<Any>(1)
                        decodeMemberName(first.toInt(), (first.toInt() or 0x2c).toByte(), second.toShort(), methodName)
                        method = stateClass.getMethod(methodName[0] as String, Context::class.java, Int::class.javaPrimitiveType)
                        EncryptedClasses.cache.put(-1701167787, method)
                    }
                    (method as Method).invoke(null, *arguments) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val stateClass = EncryptedClasses.load(ImageFormat.getBitsPerPixel(0) + 35, (View.resolveSizeAndState(0, 0, 0) + 10499).toChar(), 119 - KeyEvent.getDeadChar(0, 0)) as Class<*>
                val source = memberNameBytes
                val stateName = arrayOfNulls<Any>(1)
                decodeMemberName(source[8].toInt(), 47.toByte(), source[19].toShort(), stateName)
                stateClass.getField(stateName[0] as String).set(null, state)
                val now = try {
                    val clockName = arrayOfNulls<Any>(1)
                    decodeReflectionName(byteArrayOf(), null, 126 - TextUtils.lastIndexOf("", '0', 0, 0), null, clockName)
                    val clockClass = Class.forName(clockName[0] as String)
                    val nowName = arrayOfNulls<Any>(1)
                    decodeReflectionName(byteArrayOf(), null, ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 127, null, nowName)
                    clockClass.getDeclaredMethod(nowName[0] as String).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val classIndex = KeyEvent.keyCodeFromString("") + 34
                val classKey = (AndroidCharacter.getMirror('0').code + 10451).toChar()
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val timeClass = EncryptedClasses.load(classIndex, classKey, (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 119) as Class<*>
                val timeSource = memberNameBytes
                val timeName = arrayOfNulls<Any>(1)
                decodeMemberName((-timeSource[51]).toByte().toInt(), timeSource[19], (-timeSource[31]).toByte().toShort(), timeName)
                timeClass.getField(timeName[0] as String).set(null, now)
            }
            val expected = (state[1] as IntArray)[0]
            val actual = (state[0] as IntArray)[0]
            if (actual != expected) {
                val report = IntegrityReport(actual, expected, 4)
                IntegrityReporter.record(report)
                // Prefix 0x500000000 marks this check; for example an upper half of 0x1 gives
                // 0x500000001.
                val code = ((report.code() shr 32) and 0xffffffffL) or 0x500000000L
                val reporter = try {
                    var method = EncryptedClasses.cache.get(132409889)
                    if (method == null) {
                        val classIndex = 17 - View.MeasureSpec.getMode(0)
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        method = (EncryptedClasses.load(classIndex, (1 - elapsedRealtime.sign).toChar(), elapsedRealtimeNanos.sign + 1238) as Class<*>)
                            .getMethod("IconCompatParcelizer")
                        EncryptedClasses.cache.put(132409889, method)
                    }
                    (method as Method).invoke(null)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val reportDetails = report.details
                try {
                    val arguments = arrayOfNulls<Any>(4)
                    arguments[3] = null
                    arguments[2] = reportDetails
                    arguments[1] = code
                    arguments[0] = 2056790890
                    var method = EncryptedClasses.cache.get(1767713083)
                    if (method == null) {
                        method = (EncryptedClasses.load(TextUtils.indexOf("", "", 0) + 14, ExpandableListView.getPackedPositionType(0L).toChar(), 1225 - (ViewConfiguration.getWindowTouchSlop() shr 8)) as Class<*>)
                            .getMethod("MediaBrowserCompat\$CustomActionResultReceiver", Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, List::class.java, String::class.java)
                        EncryptedClasses.cache.put(1767713083, method)
                    }
                    (method as Method).invoke(reporter, *arguments)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
        // The view is read once. Both callbacks use this captured reference rather than reading
        // view again, so they reach the view that was attached when the update started.
        val view = view
        if (view != null) {
            view.showProgressWithBackground()
            val subscription = subscription
            if (ServiceLocator.instance == null) {
                ServiceLocator.instance = ServiceLocator()
            }
            val observable = ServiceLocator.instance!!.accountManager.updatePreference(enabled, contextValue)
            subscription.add(observable
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    view.hideProgress()
                    view.onPreferenceUpdated()
                }, {
                    view.hideProgress()
                }))
        }
    }

    /**
     * Shows the biometrics prompt only when the interactor says it should be offered.
     */
    final override fun checkBiometricsPrompt() {
        if (interactor.shouldOfferBiometrics()) {
            view?.showBiometricsPrompt()
        }
    }

    /**
     * Device details are shown only on success; an error is ignored and leaves the view unchanged.
     */
    final override fun loadBiometricsDetails() {
        subscription.add(biometricsRepository.deviceDetails()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({
                view?.showBiometricsDetails(it)
            }, {
            }))
    }

    /**
     * The view is told true only when the response is Payload.BiometricsRegistered; any other
     * response type or an error reports false.
     */
    final override fun registerBiometrics(body: RegisterBiometricsBody) {
        val single = interactor.registerBiometrics(body)
        val disposable = single
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ response ->
                view?.onBiometricsRegistered(response is Payload.BiometricsRegistered)
            }, {
                view?.onBiometricsRegistered(false)
            })
        subscription.add(disposable)
    }

    /**
     * Called from the doFinally of every store lookup as well as directly. AVAILABLE still reaches
     * showPaymentUnavailable, with the empty string resource.
     */
    final override fun showPaymentStatus() {
        // String resource ids of the payment status messages.
        val messageId = when (interactor.paymentStatus()) {
            UnsupportedPaymentStatus.AVAILABLE -> R.string.empty
            UnsupportedPaymentStatus.UNAVAILABLE_GLOBALLY -> R.string.payment_unavailable_globally
            UnsupportedPaymentStatus.UNAVAILABLE_LOCALLY -> R.string.payment_unavailable_locally
        }
        view?.showPaymentUnavailable(messageId)
    }

    @Throws(LaunchDarklyException::class)
    final override fun trackBarcodeShown(timestamp: Long) {
        // Every call sends the rewardsBarcodeButton event for the tracker's user key; only the
        // first call on this presenter also sends the elapsed time.
        val tracker = ExperimentTracker.getInstance()
        tracker.client.track(tracker.settings.userKey, "rewardsBarcodeButton", null, null)
        if (!barcodeTimeTracked) {
            val startTime = LaunchTimer.startTime()
            val elapsedSeconds = ((timestamp - startTime.toLong()) / 1000L).toDouble()
            tracker.client.track(tracker.settings.userKey, "rewardsBarcodeTime", null, elapsedSeconds)
            barcodeTimeTracked = true
        }
    }

    /**
     * Sets the tag only for a user who is not a passwordless user; a passwordless user changes
     * nothing.
     */
    final override fun tagNonPasswordlessUser() {
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = ServiceLocator()
        }
        val isNtAddedVoucher = ServiceLocator.instance!!.accountManager.isPasswordlessUser(contextValue)
        if (!isNtAddedVoucher) {
            UserTags.set("non_passwordless_user")
        }
    }

    /**
     * Holds the state and byte tables of the decode functions that the three integrity checks use
     * to build class, field and method names.
     */
    companion object {
        /**
         * Set by initDecoder. While it is true, decodeReflectionName reads only its byte argument
         * and returns before the char and code branches.
         */
        private var decodeFromBytes = false
        private var decodeFromChars = false
        private var decodeSeed = 0
        /**
         * Table indexed by decodeReflectionName. Each call maps every char through a loaded method
         * into a fresh copy and indexes that copy, so this array itself is never changed there.
         */
        private var reflectionNameChars: CharArray? = null

        @JvmField
        val methodNameBytes = byteArrayOf()
        const val methodNameSeed = 60

        @JvmField
        val memberNameBytes = byteArrayOf()
        const val memberNameSeed = 163
        private var identifierBytes = byteArrayOf()
        const val identifierSeed = 179

        /**
         * Runs when the companion is initialized, before any check can call a decode function.
         */
        init {
            initDecoder()
        }

        val TAG: String = RatingDialogFragment::class.java.simpleName

        /** A failed in-app review request (Play's review flow, o/InAppReviewManager.java): the home carries on; it is logged. */
        @JvmStatic
        fun handleReviewError() {
            android.util.Log.w(TAG, "in-app review request failed")
        }

        /**
         * Sets the lookup table, the seed passed to the shift method and both branch flags.
         */
        private fun initDecoder() {
            reflectionNameChars = charArrayOf()
            decodeSeed = 1394456097
            decodeFromBytes = true
            decodeFromChars = true
        }

        /**
         * Builds a string in reverse order from bytes, chars or codes. Each input value, combined
         * with offset, indexes the mapped table, and the shift is subtracted from the char found
         * there. The cursor carries the current position and the input length.
         */
        private fun decodeReflectionName(bytes: ByteArray?, chars: CharArray?, offset: Int, codes: IntArray?, out: Array<Any?>) {
            val cursor = DecodeCursor()
            var table = reflectionNameChars
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                for (index in 0 until length) {
                    val character = table[index]
                    // Each table char is mapped through a static one-int method, looked up once
                    // and cached under -1444268828, so the cost of reflection is paid on the first
                    // call only.
                    val mappedCharacter = try {
                        val arguments = arrayOf<Any?>(character.code)
                        var method = EncryptedClasses.cache.get(-1444268828)
                        if (method == null) {
                            val mapperClass = EncryptedClasses.load(View.resolveSizeAndState(0, 0, 0) + 3, (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(), ImageFormat.getBitsPerPixel(0) + 1035) as Class<*>
                            val first: Byte = 0
                            val second = (first + 1).toByte()
                            val methodName = arrayOfNulls<Any>(1)
                            decodeMethodName(first.toShort(), second.toShort(), (second - 1).toByte().toInt(), methodName)
                            method = mapperClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                            EncryptedClasses.cache.put(-1444268828, method)
                        }
                        (method as Method).invoke(null, *arguments) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[index] = mappedCharacter
                }
                table = mapped
            }
            val seed = decodeSeed
            // shift comes from a loaded method applied to decodeSeed. It is computed on every call
            // and subtracted from every output char.
            val shift = try {
                val arguments = arrayOf<Any?>(seed)
                var method = EncryptedClasses.cache.get(-241874277)
                if (method == null) {
                    val shiftClass = EncryptedClasses.load(Color.red(0) + 3, (Color.red(0) + 30489).toChar(), MotionEvent.axisFromString("") + 793) as Class<*>
                    val first: Byte = 0
                    val second = first
                    val methodName = arrayOfNulls<Any>(1)
                    decodeMethodName(first.toShort(), second.toShort(), second.toInt(), methodName)
                    method = shiftClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    EncryptedClasses.cache.put(-241874277, method)
                }
                (method as Method).invoke(null, *arguments) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Reads the input backwards: for three bytes, result[0] uses bytes[2] and result[2]
            // uses bytes[0], each plus offset as an index into the mapped table.
            if (decodeFromBytes) {
                cursor.length = bytes!!.size
                val result = CharArray(cursor.length)
                cursor.position = 0
                while (cursor.position < cursor.length) {
                    result[cursor.position] = (table!![bytes[cursor.length - 1 - cursor.position] + offset].code - shift).toChar()
                    // The cursor is advanced by the loaded helper.
                    try {
                        // The loop never increments the position itself; it relies on this helper,
                        // cached under -2010076127, to move the cursor until it reaches length.
                        val arguments = arrayOfNulls<Any>(2)
                        arguments[1] = cursor
                        arguments[0] = cursor
                        var method = EncryptedClasses.cache.get(-2010076127)
                        if (method == null) {
                            method = (EncryptedClasses.load(47 - Color.alpha(0), (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(), View.MeasureSpec.getSize(0) + 1803) as Class<*>)
                                .getMethod("", Any::class.java, Any::class.java)
                            EncryptedClasses.cache.put(-2010076127, method)
                        }
                        (method as Method).invoke(null, *arguments)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Returns right after filling the string, so only one branch runs per call.
                out[0] = String(result)
                return
            }
            if (decodeFromChars) {
                cursor.length = chars!!.size
                val result = CharArray(cursor.length)
                cursor.position = 0
                while (cursor.position < cursor.length) {
                    // The char branch subtracts offset from each char code instead of adding it as
                    // the byte branch does.
                    result[cursor.position] = (table!![chars[cursor.length - 1 - cursor.position].code - offset].code - shift).toChar()
                    // The cursor is advanced by the loaded helper.
                    try {
                        val arguments = arrayOfNulls<Any>(2)
                        arguments[1] = cursor
                        arguments[0] = cursor
                        var method = EncryptedClasses.cache.get(-2010076127)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            method = (EncryptedClasses.load((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 47, (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(), ExpandableListView.getPackedPositionGroup(0L) + 1803) as Class<*>)
                                .getMethod("", Any::class.java, Any::class.java)
                            EncryptedClasses.cache.put(-2010076127, method)
                        }
                        (method as Method).invoke(null, *arguments)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            // This last branch reads int codes and advances the cursor itself instead of calling
            // the helper.
            cursor.length = codes!!.size
            val result = CharArray(cursor.length)
            cursor.position = 0
            while (cursor.position < cursor.length) {
                result[cursor.position] = (table!![codes[cursor.length - 1 - cursor.position] - offset].code - shift).toChar()
                cursor.position++
            }
            out[0] = String(result)
        }

        /**
         * Produces length + 4 bytes. The first is seed + 73, and each later byte is the previous
         * value minus memberNameBytes[index] minus 15, reading upward from start + 4. Example:
         * length 1 and start 2 give five bytes computed from source indices 6, 7, 8 and 9.
         */
        private fun decodeMemberName(length: Int, start: Byte, seed: Short, out: Array<Any?>) {
            val source = memberNameBytes
            val firstIndex = start + 4
            val size = length + 4
            var value = seed + 73
            val result = ByteArray(size)
            val last = size - 1
            var position: Int
            var index: Int
            if (source == null) {
                index = firstIndex + 1
                position = 0
                value = firstIndex + -last - 15
            } else {
                position = 0
                index = firstIndex
            }
            // The loop writes first and tests for the last position before reading, so a size of n
            // reads only n - 1 source bytes.
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    // Each byte becomes one char in the range 0..255.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                position++
                val step = source[index]
                index++
                value = value + -step - 15
            }
        }

        /**
         * Output size is 1 - 3 * length, so length 0 gives a single char equal to seed + 98
         * without reading methodNameBytes, and length -1 gives four chars. Reads start at index 4
         * - 4 * start and subtract each byte from the running value.
         */
        private fun decodeMethodName(length: Short, seed: Short, start: Int, out: Array<Any?>) {
            var index = 4 - start * 4
            val size = 1 - length * 3
            val source = methodNameBytes
            var value = seed + 98
            val result = ByteArray(size)
            var position: Int
            if (source == null) {
                value = size + -value
                position = 0
                index++
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                // The position is incremented before the size test, so the source is read only
                // between two written chars.
                if (++position == size) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                value += -source[index]
                index++
            }
        }

        /**
         * Output size is 2 * length + 16. The first byte is 106 - seed, and each next byte
         * subtracts the read byte and adds 2. The index starts at 18 - 15 * start and is
         * incremented before use, so length 0 with start 1 gives 16 chars computed from
         * identifierBytes[4] through identifierBytes[18].
         */
        private fun decodeIdentifier(length: Byte, start: Byte, seed: Byte, out: Array<Any?>) {
            var value = 106 - seed
            val source = identifierBytes
            val size = length * 2 + 16
            var index = 18 - start * 15
            val result = ByteArray(size)
            val last = size - 1
            var position: Int
            if (source == null) {
                position = 0
                value = last - value + 2
            } else {
                position = 0
            }
            while (true) {
                index++
                result[position] = value.toByte()
                val next = position + 1
                // The last position returns before another byte is read, so 16 output chars
                // consume 15 source bytes.
                if (position == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val step = source[index]
                position = next
                value = value - step + 2
            }
        }
    }
}

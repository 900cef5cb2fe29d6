/*
 * Builds the More tab screen: it inflates the layout, binds this view to the presenter, and wires
 * each menu row to a click callback, and the presenter then answers through the MoreView methods
 * that show or hide the rewards, passwordless, station and version parts. Before anything else,
 * onResume runs a reflective check on a pair of cached counters, rebuilding the cache when its
 * stored timestamp has expired and sending a report when the two counts differ. After the check it
 * restores the bottom navigation, the app bar and the section impressions. The companion object
 * holds the navigation helpers and the decoders that build class, method and field names at run
 * time. It also holds the key state those decoders share, which initStringKeys sets once when the
 * companion is first loaded.
 */
package o

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.utils.animation.ShimmerFrameLayout
import com.bp.mobile.bpme.settingslibrary.ui.customviews.MoreItemView
import java.lang.ref.Reference
import java.lang.reflect.Method
import kotlin.jvm.functions.Function0
import o.MorePresenter as BasePresenter

/**
 * Abstract base for the More screen, generic over its presenter type; newInstance creates the
 * concrete MoreFragmentImpl.
 */
abstract class MoreFragment<T : BasePresenter> : BaseFragment<T>(), MoreView {
    /**
     * Assigned in onViewCreated, so calling setVersionNumber before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var versionNumberLabel: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_more, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The label is bound before the presenter calls below, so setVersionNumber works if any of
        // them calls back into it.
        versionNumberLabel = view.findViewById(R.id.version_number)
        // initView must come first so that the later presenter calls have a view to report to; a
        // null basePresenter throws a NullPointerException here.
        basePresenter!!.initView(this)
        basePresenter!!.onViewCreated()
        basePresenter!!.componentRoute()
        basePresenter!!.sectionRoute()
        basePresenter!!.componentModal()
        basePresenter!!.pageComponentRoute()
        basePresenter!!.modalRoute()
        // Listeners are attached last; view is already set during onViewCreated, so setListeners
        // finds the rows.
        setListeners()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The analytics screen name is set on attach, before any view exists.
        setScreenName("more_screen")
    }

    /**
     * The labelled check block runs before super.onResume; return@check leaves only the block, so
     * the navigation and analytics steps after it still run.
     */
    override fun onResume() {
        // Integrity check: reads (or refreshes) the cached counters and reports a mismatch
        run check@{
            // Both branches fill this array: element 0 is an IntArray with the actual count and
            // element 1 an IntArray with the expected count.
            val counters: Array<Any?>
            // True when a timestamp is stored and has not expired; for example a timestamp of
            // 10000 gives an expiry of 11956, so a clock of 11000 keeps the cache and a clock of
            // 12000 forces a rebuild.
            val cacheIsValid = try {
                val minVolume = AudioTrack.getMinVolume()
                // Resolves the class whose static fields hold the timestamp and the counters; they
                // are read with a null receiver, so they must be static.
                val cacheClass = ClassResolver.resolve(
                    16 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                    (39491 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                    156 - TextUtils.getOffsetAfter("", 0)
                ) as Class<*>
                val timestampFieldName = arrayOfNulls<Any>(1)
                // The seed triple (13, 19, 13) of fieldNameData names the timestamp field here and
                // at the write further down, while (19, 13, 19) names the counters field.
                decodeFieldName(fieldNameData[13].toInt(), fieldNameData[19], fieldNameData[13], timestampFieldName)
                val timestamp = cacheClass.getField(timestampFieldName[0] as String).getLong(null)
                // -1 means no timestamp has been stored yet, so the cache is treated as invalid
                // and rebuilt.
                if (timestamp == -1L) {
                    false
                } else {
                    // The cache stays valid for 1956 units of whatever clock the reflected method
                    // below returns.
                    val expiry = timestamp + 1956L
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val clockClassName = arrayOfNulls<Any>(1)
                    decodeString(
                        (-48 - Color.blue(0)).toByte(),
                        430349124 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                        (48 - TextUtils.indexOf("", '0', 0, 0)).toShort(),
                        Process.getGidForName("") - 1951485942,
                        KeyEvent.getModifierMetaStateMask().toByte() - 5,
                        clockClassName
                    )
                    // The clock class and method names are decoded, then the method is called
                    // statically with no arguments and its result cast to Long.
                    val clockClass = Class.forName(clockClassName[0] as String)
                    val clockMethodName = arrayOfNulls<Any>(1)
                    decodeString(
                        (Color.alpha(0) + 13).toByte(),
                        430349144 - Color.green(0),
                        (-108 - (KeyEvent.getMaxKeyCode() shr 16)).toShort(),
                        ImageFormat.getBitsPerPixel(0) - 1951485938,
                        -14 - TextUtils.lastIndexOf("", '0'),
                        clockMethodName
                    )
                    // The cache is valid while expiry >= now; exactly at expiry it still counts as
                    // valid.
                    !(expiry < (clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long))
                }
            } catch (e: Exception) {
                // Any reflective or decoding failure becomes a RuntimeException with no cause,
                // which escapes onResume.
                throw RuntimeException()
            }
            // Valid cache: the counters are read back from the static field without calling the
            // counter and invoker methods again.
            if (cacheIsValid) {
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val cacheClass = ClassResolver.resolve(
                    AndroidCharacter.getMirror('0').code - 32,
                    ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 39490).toChar(),
                    156 - Drawable.resolveOpacity(0, 0)
                ) as Class<*>
                val data = fieldNameData
                val countersFieldName = arrayOfNulls<Any>(1)
                decodeFieldName(data[19].toInt(), data[13], data[19], countersFieldName)
                counters = cacheClass.getField(countersFieldName[0] as String).get(null) as Array<Any?>
            } else {
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val contextClassName = arrayOfNulls<Any>(1)
                decodeString(
                    (-110 - ExpandableListView.getPackedPositionGroup(0L)).toByte(),
                    (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 430349158,
                    (KeyEvent.keyCodeFromString("") + 126).toShort(),
                    (ViewConfiguration.getKeyRepeatDelay() shr 16) - 1951485943,
                    -2 - TextUtils.getOffsetBefore("", 0),
                    contextClassName
                )
                val contextClass = Class.forName(contextClassName[0] as String)
                val contextMethodName = arrayOfNulls<Any>(1)
                decodeString(
                    (12 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toByte(),
                    430349183 - (Process.myTid() shr 22),
                    (-80 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toShort(),
                    Gravity.getAbsoluteGravity(0, 0) - 1951485941,
                    (ViewConfiguration.getPressedStateDuration() shr 16) - 10,
                    contextMethodName
                )
                // A Context is fetched through a reflected static no-arg method and replaced by
                // its application context when present.
                var context = contextClass.getMethod(contextMethodName[0] as String).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                if (context == null) {
                    // Without a Context the whole check ends here; the counters stay unset and no
                    // comparison or report happens.
                    return@check
                }
                // The counter comes from a reflected static method that receives this fragment as
                // an Any argument and returns an Int.
                val counter: Int = try {
                    val args = arrayOf<Any?>(this)
                    val classSeed = counterNameData!![7]
                    val indexSeed = counterNameData!![25]
                    val counterClassName = arrayOfNulls<Any>(1)
                    decodeCounterName(classSeed.toInt(), indexSeed.toInt(), indexSeed.toInt(), counterClassName)
                    val counterClass = Class.forName(counterClassName[0] as String)
                    val methodSeed = counterNameData!![7]
                    val methodIndexSeed = counterNameData!![31]
                    val methodValueSeed = counterNameData!![7]
                    val counterMethodName = arrayOfNulls<Any>(1)
                    decodeCounterName(methodSeed.toInt(), methodIndexSeed.toInt(), methodValueSeed.toInt(), counterMethodName)
                    counterClass.getMethod(counterMethodName[0] as String, Any::class.java).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    // Reflection wraps a thrown exception in InvocationTargetException, so its
                    // cause is rethrown to surface the real error; the same unwrap follows each
                    // reflective call below.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The counters come from a static method taking (context, counter, 0); its
                // parameter types are the decoded context type, int and int.
                counters = try {
                    val args = arrayOf<Any?>(context, counter, 0)
                    val seed = methodNameData[31]
                    val seedCopy = seed
                    val invokerClassName = arrayOfNulls<Any>(1)
                    // The class name and the method name both use methodNameData[31] as their
                    // seed, one lowered by 1 for the method name.
                    decodeMethodName(seed, seedCopy.toShort(), (seedCopy - 1).toByte().toInt(), invokerClassName)
                    val invokerClass = Class.forName(invokerClassName[0] as String)
                    val loweredSeed = (methodNameData[31] - 1).toByte()
                    val valueSeed = methodNameData[31]
                    val invokerMethodName = arrayOfNulls<Any>(1)
                    decodeMethodName(loweredSeed, loweredSeed.toShort(), valueSeed.toInt(), invokerMethodName)
                    val typeSeed = counterNameData!![25]
                    val typeValueSeed = counterNameData!![32]
                    val contextTypeName = arrayOfNulls<Any>(1)
                    // The index seed is the type seed with bits 0x25 set, truncated to a byte.
                    decodeCounterName(typeSeed.toInt(), (typeSeed.toInt() or 0x25).toByte().toInt(), typeValueSeed.toInt(), contextTypeName)
                    val parameterTypes = arrayOf<Class<*>?>(
                        Class.forName(contextTypeName[0] as String),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    invokerClass.getMethod(invokerMethodName[0] as String, *parameterTypes).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val cacheClass = ClassResolver.resolve(
                    16 - Color.blue(0),
                    ((ViewConfiguration.getLongPressTimeout() shr 16) + 39491).toChar(),
                    (Process.myPid() shr 22) + 156
                ) as Class<*>
                val data = fieldNameData
                val countersFieldName = arrayOfNulls<Any>(1)
                decodeFieldName(data[19].toInt(), data[13], data[19], countersFieldName)
                // The new counters are written before the timestamp, so the cache is marked fresh
                // only once it holds the data it covers.
                cacheClass.getField(countersFieldName[0] as String).set(null, counters)
                // The current clock value is read the same way as in the validity check above,
                // using the same decoded class and method.
                val now: Long = try {
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    val clockClassName = arrayOfNulls<Any>(1)
                    decodeString(
                        (Color.red(0) - 48).toByte(),
                        KeyEvent.keyCodeFromString("") + 430349123,
                        ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 48).toShort(),
                        -1951485943 - View.MeasureSpec.getMode(0),
                        -6 - (Process.myPid() shr 22),
                        clockClassName
                    )
                    val clockClass = Class.forName(clockClassName[0] as String)
                    val clockMethodName = arrayOfNulls<Any>(1)
                    decodeString(
                        (13 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toByte(),
                        430349144 - (ViewConfiguration.getEdgeSlop() shr 16),
                        (-109 - TextUtils.indexOf("", '0', 0)).toShort(),
                        Color.alpha(0) - 1951485939,
                        -13 - (Process.myTid() shr 22),
                        clockMethodName
                    )
                    clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val length = PointF.length(0.0f, 0.0f)
                val timestampClass = ClassResolver.resolve(
                    (Process.myTid() shr 22) + 16,
                    (KeyEvent.keyCodeFromString("") + 39491).toChar(),
                    (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 156
                ) as Class<*>
                val timestampData = fieldNameData
                val timestampFieldName = arrayOfNulls<Any>(1)
                decodeFieldName(timestampData[13].toInt(), timestampData[19], timestampData[13], timestampFieldName)
                // Stamping the cache with the current value keeps later resumes on the fast branch
                // for the next 1956 clock units.
                timestampClass.getField(timestampFieldName[0] as String).set(null, now)
            }
            // Only the first element of each IntArray is compared.
            val expectedCount = (counters[1] as IntArray)[0]
            val actualCount = (counters[0] as IntArray)[0]
            // On a mismatch two detail values are built from the counters, wrapped in an
            // IntegrityReport with kind 8, and sent through a reporter object.
            if (actualCount != expectedCount) {
                val details = ArrayList<Any?>()
                val firstDetail = try {
                    val args = arrayOf<Any?>(counters)
                    // Each reflected Method is looked up in ClassResolver.methodCache under a
                    // fixed key and resolved only on a miss, so later resumes skip the lookup.
                    var method = ClassResolver.methodCache.get(1538439081)
                    if (method == null) {
                        method = (ClassResolver.resolve(
                            TextUtils.lastIndexOf("", '0', 0, 0) + 18,
                            (59060 - AndroidCharacter.getMirror('0').code).toChar(),
                            Color.blue(0) + 1195
                        ) as Class<*>).getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java)
                        ClassResolver.methodCache.put(1538439081, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                details.add(firstDetail)
                val secondDetail = try {
                    val args = arrayOf<Any?>(counters)
                    var method = ClassResolver.methodCache.get(-1074869579)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        method = (ClassResolver.resolve(
                            18 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                            (59012 - View.getDefaultSize(0, 0)).toChar(),
                            (Process.myPid() shr 22) + 1195
                        ) as Class<*>).getMethod("write", Array<Any>::class.java)
                        ClassResolver.methodCache.put(-1074869579, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                details.add(secondDetail)
                // The report takes the actual count first, then the expected count, the kind 8 and
                // the two details.
                val report = IntegrityReport(actualCount, expectedCount, 8, details)
                // prepare runs before statusBits and messages are read from the report below.
                IntegrityReports.prepare(report)
                // Moves the upper 32 bits of statusBits down and sets bit 34; for example,
                // statusBits 0x0000000500000000 gives 0x400000005.
                val code = ((report.statusBits() shr 32) and 0xffffffffL) or 0x400000000L
                // The reporter comes from a static no-arg method and is the receiver of the send
                // call below.
                val reporter = try {
                    var method = ClassResolver.methodCache.get(132409889)
                    if (method == null) {
                        method = (ClassResolver.resolve(
                            TextUtils.indexOf("", '0') + 18,
                            View.resolveSizeAndState(0, 0, 0).toChar(),
                            1239 - Color.blue(0)
                        ) as Class<*>).getMethod("IconCompatParcelizer")
                        ClassResolver.methodCache.put(132409889, method)
                    }
                    (method as Method).invoke(null)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val messages: List<String> = report.messages
                try {
                    // The send arguments are a fixed id, the computed code, the report messages,
                    // and null for the final String parameter.
                    val args = arrayOf<Any?>(913764797, code, messages, null)
                    var method = ClassResolver.methodCache.get(1767713083)
                    if (method == null) {
                        method = (ClassResolver.resolve(
                            14 - TextUtils.indexOf("", "", 0, 0),
                            (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                            ((Process.getThreadPriority(0) + 20) shr 6) + 1225
                        ) as Class<*>).getMethod(
                            "MediaBrowserCompat\$CustomActionResultReceiver",
                            Int::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            List::class.java,
                            String::class.java
                        )
                        ClassResolver.methodCache.put(1767713083, method)
                    }
                    (method as Method).invoke(reporter, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
        }
        // super.onResume runs only after the check, so a failure thrown by the check also skips
        // it.
        super.onResume()
        // AppConfig is created lazily on first use; the same null check comes before every access
        // in this code.
        if (AppConfig.instance == null) {
            AppConfig.instance = AppConfig()
        }
        val navigationWrapper = AppConfig.instance!!.navigationWrapperI
        // The bottom bar is shown and the More item selected each time the screen resumes.
        navigationWrapper.showBottomNavigation(true)
        navigationWrapper.updateBottomNavigation(R.id.navigation_more)
        if (AppConfig.instance == null) {
            AppConfig.instance = AppConfig()
        }
        AppConfig.instance!!.navigationWrapperI.setAppBar(getString(R.string.more_title), R.drawable.ic_menu_grey, 0)
        // Lets the presenter refresh its state on every resume.
        basePresenter!!.onClickResume()
        // One screen view is logged, then seven section impressions, each paired with the callback
        // to run when that section is clicked.
        PageSectionsAnalyticsTracker.logSectionScreenView(PageSectionsAnalyticsTracker.Section.MORE_SECTION_SCREEN)
        PageSectionsAnalyticsTracker.recordSectionComponentsImpression(
            PageSectionsAnalyticsTracker.SectionComponent(PageSectionsAnalyticsTracker.Section.ADD_CARD, AddCardClickHandler)
        )
        PageSectionsAnalyticsTracker.recordSectionComponentsImpression(
            PageSectionsAnalyticsTracker.SectionComponent(PageSectionsAnalyticsTracker.Section.STATION_FINDER, StationFinderClickHandler)
        )
        PageSectionsAnalyticsTracker.recordSectionComponentsImpression(
            PageSectionsAnalyticsTracker.SectionComponent(PageSectionsAnalyticsTracker.Section.CHATBOT, ChatbotClickHandler)
        )
        PageSectionsAnalyticsTracker.recordSectionComponentsImpression(
            PageSectionsAnalyticsTracker.SectionComponent(PageSectionsAnalyticsTracker.Section.ACCOUNT, AccountClickHandler)
        )
        PageSectionsAnalyticsTracker.recordSectionComponentsImpression(
            PageSectionsAnalyticsTracker.SectionComponent(PageSectionsAnalyticsTracker.Section.PROMO_CODE_AFTER_REGISTER, PromoCodeClickHandler(this))
        )
        PageSectionsAnalyticsTracker.recordSectionComponentsImpression(
            PageSectionsAnalyticsTracker.SectionComponent(PageSectionsAnalyticsTracker.Section.REWARDS_CARDS, RewardsCardsClickHandler)
        )
        PageSectionsAnalyticsTracker.recordSectionComponentsImpression(
            PageSectionsAnalyticsTracker.SectionComponent(PageSectionsAnalyticsTracker.Section.CLOSEST_STATION, ClosestStationClickHandler)
        )
    }

    /**
     * Rows missing from the layout are skipped by the safe calls, and nothing is bound when view
     * is null.
     */
    open fun setListeners() {
        view?.let { v ->
            v.findViewById<MoreItemView>(R.id.bpme_transactions)?.setOnMenuItemClick(PastPurchasesClickHandler)
            v.findViewById<MoreItemView>(R.id.profile)?.setOnMenuItemClick(ProfileClickHandler)
            // The rewards row asks the presenter to load rewards, which answers through
            // showRewardsData, showRewardsError or pageLoadError, then records a rewards_cards
            // event.
            v.findViewById<MoreItemView>(R.id.rewards_card)?.setOnMenuItemClick {
                basePresenter!!.getRewards()
                EventTracker.track("rewards_cards")
            }
            v.findViewById<MoreItemView>(R.id.settings)?.setOnMenuItemClick(SettingsClickHandler)
            v.findViewById<MoreItemView>(R.id.help)?.setOnMenuItemClick(HelpClickHandler)
            v.findViewById<MoreItemView>(R.id.payment_methods)?.setOnMenuItemClick(PaymentMethodsClickHandler)
            // context may be null here if the fragment has been detached.
            v.findViewById<MoreItemView>(R.id.secure_card)?.setOnMenuItemClick {
                if (AppConfig.instance == null) {
                    AppConfig.instance = AppConfig()
                }
                AppConfig.instance!!.baseActivity.showAppSecurityModal(context)
            }
            // The tutorial helper is prepared with the title and context before the tutorials
            // fragment is pushed.
            v.findViewById<MoreItemView>(R.id.tutorials)?.setOnMenuItemClick {
                EventTracker.track("tutorial_button")
                val title = getString(R.string.tutorials_title)
                val context = requireContext()
                TutorialHelper.prepare(title, context)
                if (AppConfig.instance == null) {
                    AppConfig.instance = AppConfig()
                }
                AppConfig.instance!!.navigationWrapperI.navigateTo(
                    TutorialsFragment.newInstance(), true, false, TransitionType.SLIDE_RIGHT
                )
            }
            // The retry and error callbacks both reopen the passwordless screen, while the submit
            // callback opens the token screen with the string it receives.
            v.findViewById<MoreItemView>(R.id.passwordless)?.setOnMenuItemClick {
                basePresenter!!.reRequestPasswordless(
                    PasswordlessRetryHandler(this),
                    PasswordlessSubmitHandler(this),
                    PasswordlessErrorHandler(this)
                )
            }
        }
    }

    /**
     * Hides the loading shimmer, then shows the rewards container.
     */
    final override fun showRewardsData() {
        stopAndHideRewardsLoading()
        view?.findViewById<LinearLayout>(R.id.container_rewards)?.visibility = View.VISIBLE
    }

    /**
     * Shows the inline error text and, when the host activity is still referenced, a banner for
     * 5000 ms in that activity's banner container.
     */
    final override fun showRewardsError() {
        stopAndHideRewardsLoading()
        view?.findViewById<AppCompatTextView>(R.id.rewards_error_tv)?.visibility = View.VISIBLE
        if (AppConfig.instance == null) {
            AppConfig.instance = AppConfig()
        }
        val reference: Reference<*>? = AppConfig.instance!!.activityReference
        var activity: Activity? = null
        if (reference != null) {
            // The referenced object is cast to HostActivity.
            activity = reference.get() as HostActivity?
        }
        if (activity != null) {
            val bannerContainer = activity.findViewById<View>(R.id.banner_container)
            val banner = BannerMessage.make(bannerContainer as ViewGroup, 5000, false, 4)
            val message: CharSequence = getString(R.string.rewards_load_error)
            val messageView = banner.getView().findViewById<View>(R.id.message_tv)
            (messageView as TextView).text = message
            // The close button gets a no-op action, so BannerCloseListener only deals with the
            // banner itself.
            val close: Function0<Unit> = NoOpClickHandler
            banner.getView().findViewById<ImageView>(R.id.close_image)
                .setOnClickListener(BannerCloseListener(close, banner))
            banner.show()
        }
    }

    /**
     * Shared by showRewardsData, showRewardsError and pageLoadError so that every outcome ends the
     * rewards loading state.
     */
    private fun stopAndHideRewardsLoading() {
        view?.findViewById<ShimmerFrameLayout>(R.id.loading_shimmer_rewards)?.apply {
            stopShimmer()
            visibility = View.GONE
        }
    }

    /**
     * The separator under help and the visibility of the tutorials row are toggled together by one
     * flag.
     */
    final override fun setPowerlessViewVisibility(isVisible: Boolean) {
        view?.apply {
            findViewById<MoreItemView>(R.id.help)?.setSeparatorVisible(isVisible)
            findViewById<View>(R.id.tutorials)?.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Despite its name, this shows or hides the whole secure card row.
     */
    final override fun setSeparatorVisible(isVisible: Boolean) {
        view?.findViewById<MoreItemView>(R.id.secure_card)?.visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * The separator goes on the tutorials row when that row is visible, otherwise on the help row;
     * the passwordless row itself is shown only when isCompleted is true.
     */
    final override fun openPasswordless(isCompleted: Boolean) {
        view?.run {
            if (findViewById<MoreItemView>(R.id.tutorials)?.visibility == View.VISIBLE) {
                findViewById<MoreItemView>(R.id.tutorials)
            } else {
                findViewById<MoreItemView>(R.id.help)
            }?.setSeparatorVisible(isCompleted)

            findViewById<View>(R.id.passwordless)?.visibility = if (isCompleted) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * The shimmerStarted flag stops a second call from starting the animator again.
     */
    final override fun showPasswordlessLoading() {
        view?.findViewById<ShimmerFrameLayout>(R.id.loading_shimmer_passwordless)?.apply {
            visibility = View.VISIBLE
            if (!shimmerStarted) {
                getShimmerAnimator().start()
                shimmerStarted = true
            }
        }
    }

    /**
     * Ends the passwordless loading state by hiding its shimmer and stopping it.
     */
    final override fun handleError() {
        view?.findViewById<ShimmerFrameLayout>(R.id.loading_shimmer_passwordless)?.apply {
            visibility = View.GONE
            stopShimmer()
        }
    }

    /**
     * Like showRewardsError but without a banner; the given message replaces the error text, and a
     * null message leaves it empty.
     */
    final override fun pageLoadError(errorMessage: String?) {
        stopAndHideRewardsLoading()
        view?.findViewById<AppCompatTextView>(R.id.rewards_error_tv)?.apply {
            visibility = View.VISIBLE
            text = errorMessage
        }
    }

    /**
     * The header and container follow isVisible, but the station row always gets its click
     * callback and a label.
     */
    final override fun setSeparatorVisibilityOnComponent(isVisible: Boolean) {
        view?.let { v ->
            val stationComponent = v.findViewById<MoreItemView>(R.id.station_finder)
            val findsStationHeader = v.findViewById<TextView>(R.id.header_bp_station)
            findsStationHeader?.let { it.visibility = if (isVisible) View.VISIBLE else View.GONE }
            val findsStationLayout = v.findViewById<LinearLayout>(R.id.container_bp_station)
            findsStationLayout?.let { it.visibility = if (isVisible) View.VISIBLE else View.GONE }
            stationComponent?.let {
                it.setOnMenuItemClick(StationFinderMenuHandler)
                if (AppConfig.instance == null) {
                    AppConfig.instance = AppConfig()
                }
                val stationText =
                    if (AppConfig.instance!!.stationFinderNavigator.isClosestStationEnabled()) {
                        R.string.more_closest_station
                    } else {
                        R.string.more_find_a_station
                    }
                it.setText(getString(stationText))
            }
        }
    }

    final override fun setVersionNumber(versionName: String) {
        // The version name is inserted into the app_version format string.
        versionNumberLabel.text = getString(R.string.app_version, versionName)
    }

    companion object {
        // XOR key of the string decoder (0xf6fc538dc51648e7)
        private const val STRING_KEY = -0x903ac723ae9b719L

        /**
         * Decoder state shared by decodeString; initStringKeys sets it, and stringShorts stays
         * null, so decoding follows the byte path.
         */
        private var stringBytes: ByteArray? = null
        private var stringShorts: ShortArray? = null
        private var stringSeed = 0
        private var lengthKey = 0
        private var offsetKey = 0

        /**
         * Tables read by the name decoders at positions derived from each decoder's seeds.
         */
        @JvmField
        val cipherNameData = byteArrayOf()
        const val cipherNameSeed = 142

        @JvmField
        val methodNameData = byteArrayOf()
        const val methodNameSeed = 39

        @JvmField
        val fieldNameData = byteArrayOf()
        const val fieldNameSeed = 84

        /**
         * A nullable var, unlike the other tables, and read with !! by onResume.
         */
        private var counterNameData: ByteArray? = byteArrayOf()
        const val counterNameSeed = 17

        /**
         * Runs once when the companion is first loaded, so the keys are set before any decoder
         * call.
         */
        init {
            initStringKeys()
        }

        fun newInstance(): MoreFragmentImpl {
            return MoreFragmentImpl()
        }

        @JvmStatic
        fun openPasswordlessScreen() {
            EventTracker.track("passwordless_screen")
            if (AppConfig.instance == null) {
                AppConfig.instance = AppConfig()
            }
            AppConfig.instance!!.authNavigator.openPasswordless(null, null, false)
        }

        @JvmStatic
        fun openPasswordlessToken(item: String) {
            if (AppConfig.instance == null) {
                AppConfig.instance = AppConfig()
            }
            val config = AppConfig.instance!!
            val navigationWrapper = config.navigationWrapperI
            val accountNavigator = config.accountNavigator
            navigationWrapper.navigateTo(
                accountNavigator.buildFragment(item, true, false, ""), true, false, TransitionType.SLIDE_RIGHT
            )
        }

        // Shows the rewards loading state, runs the action and ends the pull-to-refresh
        @JvmStatic
        fun refreshRewards(fragment: MoreFragment<*>, action: Function0<*>) {
            // The view is checked once before the action, and fragment.view is read again
            // afterwards, so the refresh indicator is cleared on whatever view exists then.
            val view = fragment.view
            if (view != null) {
                view.findViewById<ShimmerFrameLayout>(R.id.loading_shimmer_rewards)?.visibility = View.VISIBLE
                val layout = view.findViewById<ShimmerFrameLayout>(R.id.loading_shimmer_rewards)
                // The animator is started only once, tracked by shimmerStarted, as in
                // showPasswordlessLoading.
                if (layout != null && !layout.shimmerStarted) {
                    layout.getShimmerAnimator().start()
                    layout.shimmerStarted = true
                }
                view.findViewById<AppCompatTextView>(R.id.rewards_error_tv)?.visibility = View.GONE
                view.findViewById<LinearLayout>(R.id.container_rewards)?.visibility = View.GONE
            }
            // The action runs synchronously, so pull-to-refresh is turned off as soon as it
            // returns, even if loading continues elsewhere.
            action.invoke()
            fragment.view?.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)?.isRefreshing = false
        }

        // Decodes an obfuscated string into out[0]
        private fun decodeString(
            xorKey: Byte,
            start: Int,
            shift: Short,
            builderSeed: Int,
            lengthSeed: Int,
            out: Array<Any?>
        ) {
            // Gets the length from a reflected cipher call on (lengthSeed, lengthKey); -1 switches
            // to reading the length from the tables. A reflected call then appends the first
            // character, and each later character is the previous one plus ((value + shift) xor
            // xorKey), reading the table backwards; for example 'A' (65) with value 3, shift 2 and
            // xorKey 0 gives 70, 'F'.
            val state = DecoderState()
            val builder = StringBuilder()
            val currentLengthKey = lengthKey
            var length: Int = try {
                val args = arrayOf<Any?>(lengthSeed, currentLengthKey)
                var method = ClassResolver.methodCache.get(-1540464853)
                if (method == null) {
                    val cipherClass = ClassResolver.resolve(
                        2 - ImageFormat.getBitsPerPixel(0),
                        (Process.getGidForName("") + 1).toChar(),
                        140 - AndroidCharacter.getMirror('0').code
                    ) as Class<*>
                    val zero: Byte = 0
                    val zeroCopy: Byte = zero
                    val methodName = arrayOfNulls<Any>(1)
                    decodeCipherName(zero.toShort(), zeroCopy.toInt(), zeroCopy.toInt(), methodName)
                    method = cipherClass.getMethod(
                        methodName[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                    )
                    ClassResolver.methodCache.put(-1540464853, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // Equals 1 when the length comes from the tables, and is also added to the start index
            // below.
            val usesLengthTable = if (length == -1) 1 else 0
            if (usesLengthTable != 0) {
                var bytes = stringBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    // Each byte is passed through a reflected single-int method; the results go
                    // into a local copy, so stringBytes itself is not changed.
                    for (position in 0 until size) {
                        val encodedByte = bytes[position]
                        val decodedByte: Byte = try {
                            val args = arrayOf<Any?>(encodedByte.toInt())
                            var method = ClassResolver.methodCache.get(-1269695437)
                            if (method == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val cipherClass = ClassResolver.resolve(
                                    16 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                    (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                                    Color.blue(0) + 603
                                ) as Class<*>
                                val one: Byte = 1
                                val zero = (one - 1).toByte()
                                val methodName = arrayOfNulls<Any>(1)
                                decodeCipherName(one.toShort(), zero.toInt(), zero.toInt(), methodName)
                                method = cipherClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                                ClassResolver.methodCache.put(-1269695437, method)
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        decoded[position] = decodedByte
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    val encoded = stringBytes
                    val currentOffsetKey = offsetKey
                    // The table index comes from the same cached cipher method, called with
                    // (start, offsetKey).
                    val index: Int = try {
                        val args = arrayOf<Any?>(start, currentOffsetKey)
                        var method = ClassResolver.methodCache.get(-1540464853)
                        if (method == null) {
                            val cipherClass = ClassResolver.resolve(
                                View.combineMeasuredStates(0, 0) + 3,
                                (-1 - MotionEvent.axisFromString("")).toChar(),
                                92 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                            ) as Class<*>
                            val zero: Byte = 0
                            val zeroCopy: Byte = zero
                            val methodName = arrayOfNulls<Any>(1)
                            decodeCipherName(zero.toShort(), zeroCopy.toInt(), zeroCopy.toInt(), methodName)
                            method = cipherClass.getMethod(
                                methodName[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            ClassResolver.methodCache.put(-1540464853, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // The sum is truncated to a byte, so the length is at most 127, and a sum that
                    // wraps negative skips decoding and yields an empty string.
                    length = ((encoded!![index].toLong() xor STRING_KEY).toInt().toByte() +
                        (lengthKey.toLong() xor STRING_KEY).toInt()).toByte().toInt()
                } else {
                    length = ((stringShorts!![start + (offsetKey.toLong() xor STRING_KEY).toInt()].toLong() xor STRING_KEY)
                        .toInt().toShort() + (lengthKey.toLong() xor STRING_KEY).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less leaves the builder empty.
            if (length > 0) {
                // Starts at the last table position of the string, because the loop below reads
                // with index--, going backwards.
                state.index = start + length - 2 + (offsetKey.toLong() xor STRING_KEY).toInt() + usesLengthTable
                val seed = stringSeed
                val firstAppend = try {
                    val args = arrayOf<Any?>(state, builderSeed, seed, builder)
                    var method = ClassResolver.methodCache.get(337893882)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val classLength = 18 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                        val classKey = ((ViewConfiguration.getTapTimeout() shr 16) + 32306).toChar()
                        val complexToFloat = TypedValue.complexToFloat(0)
                        method = (ClassResolver.resolve(
                            classLength,
                            classKey,
                            1760 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                        ) as Class<*>).getMethod(
                            "", Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java
                        )
                        ClassResolver.methodCache.put(337893882, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                (firstAppend as StringBuilder).append(state.current)
                state.previous = state.current
                var bytes = stringBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (position in 0 until size) {
                        decoded[position] = (bytes[position].toLong() xor STRING_KEY).toInt().toByte()
                    }
                    bytes = decoded
                }
                // Chooses the byte table when stringBytes is set, otherwise the short table.
                val usesBytes = if (bytes != null) 1 else 0
                state.count = 1
                while (state.count < length) {
                    if (usesBytes != 0) {
                        val value = (stringBytes!![state.index--].toLong() xor STRING_KEY).toInt().toByte()
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val value = (stringShorts!![state.index--].toLong() xor STRING_KEY).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // out[0] is always written, and is an empty string when the length is not positive.
            out[0] = builder.toString()
        }

        /**
         * Produces 45 - 17*lengthSeed bytes starting at 5*valueSeed + 77; each next byte adds
         * data[++index] - 15, starting from index 47 - 44*offsetSeed, and the bytes become a
         * String as ISO-8859-1, one character each. A lengthSeed of 3 or more gives a negative
         * size and a NegativeArraySizeException.
         */
        private fun decodeFieldName(lengthSeed: Int, offsetSeed: Byte, valueSeed: Byte, out: Array<Any?>) {
            val data: ByteArray? = fieldNameData
            val length = 45 - lengthSeed * 17
            var index = 47 - offsetSeed * 44
            var value = valueSeed * 5 + 77
            val result = ByteArray(length)
            var position = -1
            val last = length - 1
            if (data == null) {
                position = -1
                value = value + last - 15
            }
            while (true) {
                position++
                result[position] = value.toByte()
                if (position == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                index++
                value = value + data!![index] - 15
            }
        }

        /**
         * Produces 41*lengthSeed + 4 bytes starting at 3*valueSeed + 111; each next byte adds
         * data[index] - 9, with the index starting at 3*indexSeed + 4 and moving forward.
         */
        private fun decodeMethodName(indexSeed: Byte, lengthSeed: Short, valueSeed: Int, out: Array<Any?>) {
            var value = valueSeed * 3 + 111
            val length = lengthSeed * 41 + 4
            val data: ByteArray? = methodNameData
            var index = indexSeed * 3 + 4
            val result = ByteArray(length)
            var position: Int
            if (data == null) {
                val next = value + index
                index++
                position = 0
                value = next - 9
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                if (next == length) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val step = data!![index]
                index++
                position = next
                value = value + step - 9
            }
        }

        /**
         * The length is 1 - 3*lengthSeed; the calls shown pass lengthSeed 0, which gives one byte,
         * 7*valueSeed + 104, and the loop returns before reading the table.
         */
        private fun decodeCipherName(valueSeed: Short, indexSeed: Int, lengthSeed: Int, out: Array<Any?>) {
            val data: ByteArray? = cipherNameData
            var index = indexSeed * 3 + 4
            var value = valueSeed * 7 + 104
            val length = 1 - lengthSeed * 3
            val result = ByteArray(length)
            var position: Int
            if (data == null) {
                val previous = index
                index++
                value = previous + -length
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                if (next == length) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val step = data!![index]
                index++
                value += -step
                position = next
            }
        }

        /**
         * Produces 23 - 7*lengthSeed bytes starting at 106 - valueSeed; each next byte adds
         * data[index] - 4, with the index starting at 41 - indexSeed and moving forward.
         */
        private fun decodeCounterName(lengthSeed: Int, indexSeed: Int, valueSeed: Int, out: Array<Any?>) {
            var index = 41 - indexSeed
            var value = 106 - valueSeed
            val data: ByteArray? = counterNameData
            val length = 23 - lengthSeed * 7
            val result = ByteArray(length)
            val last = length - 1
            var position: Int
            if (data == null) {
                position = 0
                index++
                value = last + value - 4
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                position++
                val step = data!![index]
                index++
                value = value + step - 4
            }
        }

        /**
         * Resets the three keys, and stringBytes gets a new empty array on each call.
         */
        internal fun initStringKeys() {
            offsetKey = 592391258
            lengthKey = -988395269
            stringSeed = -1320740673
            stringBytes = byteArrayOf()
        }
    }
}

/*
 * Drives the fuel amount selection screen. It inflates the layout, routes clicks and switch
 * changes to itself, and manages a shared toolbar and a notification banner across the fragment
 * lifecycle. onViewCreated builds the view-scoped state (input layout list, button-enabled map,
 * banner controller), and onResume, onPause and onDestroyView later read or tear it down, so those
 * callbacks assume onViewCreated has already run. onStart and onStop register and unregister a
 * single feature-flag listener as a pair. onResume also runs a runtime integrity check: it
 * resolves classes and members through names built at run time from the companion's byte tables
 * and key chars, caches the reflected methods, and submits a report when two computed values
 * disagree.
 */
package app

import android.content.Context
import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.transition.Slide
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.custom.CustomLoadingButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputLayout
import com.launchdarkly.sdk.android.FeatureFlagChangeListener
import com.launchdarkly.sdk.android.LaunchDarklyException
import io.reactivex.disposables.CompositeDisposable
import java.lang.reflect.Method

/**
 * Abstract base for the fuel amount screen, typed on its presenter. It acts as both the click
 * listener and the checked-change listener for its own views, so onClick and onCheckedChanged
 * dispatch on view id.
 */
abstract class SelectFuelAmountFragment<P : SelectFuelAmountPresenter> : BaseFragment<P>(), SelectFuelAmountView, View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {
    private val fragmentTag = ""
    private val fragmentIndex = 8
    private val fragmentOffset = 24
    private val fragmentLimit = -4

    /**
     * Survives view recreation, because fields live on the fragment and not on the view, so the
     * block it guards in onViewCreated runs once per fragment instance.
     */
    private var isInitialized = false
    /**
     * Readable by subclasses but written only here; onViewCreated assigns it on every view
     * creation.
     */
    protected var iconRes = 0
        private set
    protected var textColor = 0
        private set
    private lateinit var title: String
    /**
     * Keeps the exact listener instance built in onStart, so that onStop can unregister the same
     * object under the same flag key.
     */
    private var mRetryPolicy: FeatureFlagChangeListener? = null
    /**
     * Set only when the hosting activity has a banner_container; onDestroyView uses it to cancel
     * the subscription and dismiss the banner.
     */
    protected var mUpdateListener: NotificationBannerController? = null
    /**
     * Recreated in every onViewCreated. onResume reads it, so reaching onResume before the first
     * onViewCreated would throw UninitializedPropertyAccessException.
     */
    lateinit var inputLayouts: MutableList<TextInputLayout>
    /**
     * Keyed per input, and read in onResume, where the review button is enabled only if every
     * value is true.
     */
    lateinit var buttonEnabledList: HashMap<String, Boolean>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set in onAttach, before any view exists, so the name is in place ahead of the first
        // lifecycle event that could report it.
        setScreenName("select_your_fuel_amount_screen")
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater, viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_select_fuel_amount, viewGroup, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
        if (!this.isInitialized) {
            this.isInitialized = true
            this.basePresenter
        }
        // Fresh collections on each view creation drop any entries collected for a previous view
        // of the same fragment.
        inputLayouts = ArrayList<TextInputLayout>()
        buttonEnabledList = HashMap<String, Boolean>()
        // The toolbar holder is shared through ToolbarManager and created lazily; the `!!` below
        // depends on this branch having filled it.
        when (ToolbarManager.bannerController) {
            null -> ToolbarManager.bannerController = ToolbarManager()
            else -> {
                // skip
            }
        }
        with(ToolbarManager.bannerController!!.toolbar) {

            // First setup uses the close icon. onResume later resets the toolbar and sets it up
            // again with the back icon, so the close icon only shows until the first resume.
            setup(
                getString(R.string.close_action_tool_tip),
                R.drawable.ic_close,
                R.drawable.gradient_background,
                {
                    AnalyticsTracker.trackEvent(getString(R.string.select_your_fuel_amount_screen_name), requireContext())
                    activity?.onBackPressed()
                }, 0
            )
        }

        // The title depends on the screen configuration current at view creation, not at resume.
        title = ScreenTitles.titleFor(ScreenConfig.current())
        requireActivity()
        iconRes = 5
        this.textColor = ResolvedFieldItem.defaultValue

        this.basePresenter

        // The amount label, its value and the wallet icon all lead to the same branch in onClick.
        requireView().findViewById<TextView>(R.id.amount_text_view).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.amount_value_text_view).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.wallet_image_view).setOnClickListener(this)
        requireView().findViewById<CustomLoadingButton>(R.id.review_order_button)
            .setOnClickListener(this)
        requireView().findViewById<SwitchCompat>(R.id.fill_my_tank_switch)
            .setOnCheckedChangeListener(this)
        // A ConstraintLayout Group is not itself a clickable view, so GroupClickHelper attaches
        // this fragment as the listener for the group.
        requireView().findViewById<Group>(R.id.overlay_payment_method_row).run {
            GroupClickHelper.setOnClickListener(this, this@SelectFuelAmountFragment)
        }


        this.basePresenter
        requireActivity() as FragmentActivity
        // If the activity has no banner_container, no banner or controller is created and
        // mUpdateListener keeps its previous value.
        activity?.findViewById<ViewGroup>(R.id.banner_container)?.let { container ->
            val disposables = CompositeDisposable()
            val banner = NotificationBanner.make(container, -2, true)
            // The close image gets a listener built from an empty callback and the banner itself.
            banner.view.findViewById<ImageView>(R.id.close_image).setOnClickListener(BannerCloseListener({}, banner))
            val repository = NotificationRepository.getInstance()
            val controller = NotificationBannerController(disposables, banner, repository, getString(R.string.payment_methods_info_default))
            // Started right after construction; onDestroyView undoes this by cancelling the
            // controller's subscription and dismissing its banner.
            controller.start()
            mUpdateListener = controller
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Safe call, so nothing happens when no banner was created for this view.
        this.mUpdateListener?.run {
            this.subscription.cancel()
            this.banner.dismiss()
        }
    }


    override fun onStart() {
        super.onStart()
        // A new listener is created on each start and stored, so the following onStop unregisters
        // the instance that was actually registered.
        this.mRetryPolicy = FeatureFlagChangeListener {
            this.basePresenter
            requireActivity() as FragmentActivity
        }
        // Flag client failures are printed and swallowed, so the screen keeps working, only
        // without updates for this flag.
        try {
            FlagClient.get().flagListeners.register("unsupported-payment-methods", mRetryPolicy)
        } catch (e: LaunchDarklyException) {
            e.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            // Same key as in onStart; registration and removal stay paired across start/stop
            // cycles.
            FlagClient.get().flagListeners.unregister("unsupported-payment-methods", mRetryPolicy)
        } catch (e: LaunchDarklyException) {
            e.printStackTrace()
        }
    }


    override fun onResume() {
        super.onResume()
        // The snackbar is hidden every time the screen comes to the foreground.
        setSnackbarVisibility(false)
        when (ToolbarManager.bannerController) {
            null -> ToolbarManager.bannerController = ToolbarManager()
            else -> {
                // skip
            }
        }
        with(ToolbarManager.bannerController!!.toolbar) {
            // reset clears the earlier configuration before setup, so the back icon and back-event
            // tracking replace the close icon set in onViewCreated.
            reset()
            setup(
                getString(R.string.close_action_tool_tip),
                R.drawable.ic_back,
                R.drawable.gradient_background,
                {
                    AnalyticsTracker.trackEvent(getString(R.string.select_your_fuel_amount_back_event), requireContext())
                    activity?.onBackPressed()
                }, 0
            )
        }
        // Guarded because the list is empty until inputs are added; indexing [0] on an empty list
        // would throw.
        if (inputLayouts.isNotEmpty()) {
            this.basePresenter
            inputLayouts[0].error
        }

        // Runtime integrity check: reuses the stored result while its timestamp is fresh, otherwise recomputes it
        var useStored = false
        // Class and field names for the stored timestamp are not literals: decodeName builds them
        // from nameBytes, and RuntimeClasses.load receives arguments computed from platform calls
        // combined with constants.
        try {
            val typeOffset = 3 - ExpandableListView.getPackedPositionType(0L)
            val typeChar = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
            val packed = ExpandableListView.getPackedPositionForGroup(0)
            val stampClass = RuntimeClasses.load(typeOffset, typeChar, packed.compareTo(0L) + 172) as Class<*>
            val first = nameBytes[19]
            val second = nameBytes[8]
            val third = nameBytes[19]
            val stampName = arrayOfNulls<Any>(1)
            decodeName(first, second.toInt(), third, stampName)
            val stamp = stampClass.getField(stampName[0] as String).getLong(null)
            // A stamp of -1 counts as no stored result, which always forces the recompute branch.
            if (stamp != -1L) {
                val clockName = arrayOfNulls<Any>(1)
                decryptString(View.MeasureSpec.getSize(0) + 22, charArrayOf(), clockName)
                val clock = Class.forName(clockName[0] as String)
                val maxVolume = AudioTrack.getMaxVolume()
                val nowName = arrayOfNulls<Any>(1)
                decryptString(16 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1), charArrayOf(), nowName)
                // The stored result is reused while stamp + 2009 is at least the clock reading.
                // With stamp 10000, a reading of 11500 reuses it (12009 >= 11500), and a reading
                // of 12500 recomputes.
                if (stamp + 2009L >= (clock.getDeclaredMethod(nowName[0] as String).invoke(null) as Long)) {
                    useStored = true
                }
            }
        } catch (e: Exception) {
            throw RuntimeException()
        }
        val results: Array<Any?>
        // Reuse path: the cached result array is read from a static field whose name is decoded
        // the same way as in the store path below.
        if (useStored) {
            val storeClass = RuntimeClasses.load(
                3 - Color.blue(0),
                (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                172 - View.MeasureSpec.makeMeasureSpec(0, 0)
            ) as Class<*>
            val bytes = nameBytes
            val first = (-bytes[51]).toByte()
            val second = (-bytes[31]).toByte()
            val storeName = arrayOfNulls<Any>(1)
            decodeName(47, first.toInt(), second, storeName)
            @Suppress("UNCHECKED_CAST")
            results = storeClass.getField(storeName[0] as String).get(null) as Array<Any?>
        } else {
            // Recompute path: a reflected static method takes this fragment and returns an int;
            // that int and 0 are passed to a second reflected method, which returns the result
            // array. The array is then stored and timestamped.
            val checkValue: Int
            try {
                val first = (-classNameBytes[5]).toByte()
                val checkerName = arrayOfNulls<Any>(1)
                decodeClassName(first.toShort(), first.toInt(), (first - 1).toByte(), checkerName)
                val checker = Class.forName(checkerName[0] as String)
                val second = (classNameBytes[5] + 1).toByte()
                val checkName = arrayOfNulls<Any>(1)
                decodeClassName(second.toShort(), second.toInt(), second, checkName)
                checkValue = checker.getMethod(checkName[0] as String, Any::class.java).invoke(null, this) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = 0
                args[0] = checkValue
                // Reflected methods are cached in RuntimeClasses.methodCache under fixed int keys,
                // so each lookup runs once and later calls reuse the Method.
                var method = RuntimeClasses.methodCache[-359819679]
                if (method == null) {
                    val typeOffset = 3 - View.resolveSizeAndState(0, 0, 0)
                    val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val sourceClass = RuntimeClasses.load(
                        typeOffset,
                        (1 - zoomTimeout.compareTo(0L)).toChar(),
                        TextUtils.indexOf("", "") + 172
                    ) as Class<*>
                    val first = nameBytes[3]
                    val second = nameBytes[19]
                    val third = (-nameBytes[51]).toByte()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeName(first, second.toInt(), third, methodName)
                    method = sourceClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    RuntimeClasses.methodCache[-359819679] = method
                }
                @Suppress("UNCHECKED_CAST")
                results = (method as Method).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            val typeOffset = KeyEvent.getDeadChar(0, 0) + 3
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val storeClass = RuntimeClasses.load(
                typeOffset,
                (1 - elapsedRealtime.compareTo(0L)).toChar(),
                173 - globalActionKeyTimeout.compareTo(0L)
            ) as Class<*>
            val bytes = nameBytes
            val first = (-bytes[51]).toByte()
            val second = (-bytes[31]).toByte()
            val storeName = arrayOfNulls<Any>(1)
            decodeName(47, first.toInt(), second, storeName)
            // Stores the fresh array in the same static field the reuse path reads.
            storeClass.getField(storeName[0] as String).set(null, results)
            val now: Long
            try {
                val clockName = arrayOfNulls<Any>(1)
                decryptString(22 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), charArrayOf(), clockName)
                val clock = Class.forName(clockName[0] as String)
                val nowName = arrayOfNulls<Any>(1)
                decryptString((Process.myPid() shr 22) + 15, charArrayOf(), nowName)
                // The clock method is resolved and called again so that the stamp records when
                // this result was produced.
                now = clock.getDeclaredMethod(nowName[0] as String).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val elapsedNanos = SystemClock.elapsedRealtimeNanos()
            val elapsedNanosAgain = SystemClock.elapsedRealtimeNanos()
            val stampClass = RuntimeClasses.load(
                elapsedNanos.compareTo(0L) + 2,
                (1 - elapsedNanosAgain.compareTo(0L)).toChar(),
                (KeyEvent.getMaxKeyCode() shr 16) + 172
            ) as Class<*>
            val stampBytes = nameBytes
            val stampFirst = stampBytes[19]
            val stampSecond = stampBytes[8]
            val stampThird = stampBytes[19]
            val stampName = arrayOfNulls<Any>(1)
            decodeName(stampFirst, stampSecond.toInt(), stampThird, stampName)
            // Writing the stamp is the final step, so a failure earlier in this branch leaves the
            // previous stamp in place.
            stampClass.getField(stampName[0] as String).set(null, now)
        }
        // Expected layout of the array: indices 0 and 1 hold IntArrays whose first elements are
        // compared, and indices 2 to 8 hold the strings copied into the report.
        val expected = (results[1] as IntArray)[0]
        val actual = (results[0] as IntArray)[0]
        if (actual != expected) {
            // Report the mismatch
            val details = ArrayList<String>()
            details.add(results[2] as String)
            details.add(results[3] as String)
            details.add(results[4] as String)
            details.add(results[5] as String)
            details.add(results[6] as String)
            details.add(results[7] as String)
            details.add(results[8] as String)
            val report = IntegrityReport(actual, expected, 1, details)
            IntegrityReporter.submit(report)
            // Moves the high 32 bits of the report code into the low 32 bits and then sets bit 32.
            // For code 0x0000000500000000: shr 32 gives 5, the mask keeps 5, and the OR gives
            // 0x100000005. The mask also strips sign bits that shr copies in for a negative code.
            val flags = ((report.code() shr 32) and 0xffffffffL) or 0x100000000L
            val reporter: Any?
            try {
                // Gets a reporter object from a no-argument static method and caches the Method
                // under its own key.
                var method = RuntimeClasses.methodCache[132409889]
                if (method == null) {
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    method = (RuntimeClasses.load(
                        17 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                        KeyEvent.getDeadChar(0, 0).toChar(), Color.alpha(0) + 1239
                    ) as Class<*>)
                        .getMethod("IconCompatParcelizer")
                    RuntimeClasses.methodCache[132409889] = method
                }
                reporter = (method as Method).invoke(null)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            val reportDetails = report.details
            try {
                // Arguments go in positional order: a fixed int, the computed flags, the report
                // details and a null string, to match the four parameter types in the lookup
                // below.
                val args = arrayOfNulls<Any>(4)
                args[3] = null
                args[2] = reportDetails
                args[1] = flags
                args[0] = -450190606
                var method = RuntimeClasses.methodCache[1767713083]
                if (method == null) {
                    val cpuTime = Process.getElapsedCpuTime()
                    method = (RuntimeClasses.load(
                        15 - cpuTime.compareTo(0L),
                        TextUtils.indexOf("", "", 0, 0).toChar(),
                        1225 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                    ) as Class<*>)
                        .getMethod(
                            "MediaBrowserCompat\$CustomActionResultReceiver", Int::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType, List::class.java, String::class.java
                        )
                    RuntimeClasses.methodCache[1767713083] = method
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

        if (inputLayouts.isNotEmpty()) {
            // all returns true on an empty map, so with no recorded entries the button is enabled.
            val allEnabled = buttonEnabledList.values.all { it }
            requireView().findViewById<CustomLoadingButton>(R.id.review_order_button).isEnabled = allEnabled
        }
        this.basePresenter
        // The listener is attached on each resume and removed in onPause, so it is active only
        // while the screen is in the foreground.
        requireView().findViewById<SwitchMaterial>(R.id.switch_set_card_default)
            .setOnCheckedChangeListener { _, _ -> this.basePresenter }
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Adds the shared root menu; the close item is handled in onOptionsItemSelected.
        inflater.inflate(R.menu.root_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.menu_action_close_screen -> {
            // The transition is set before closeFlow so it applies if this fragment is shown
            // again.
            this.enterTransition = Slide(Gravity.BOTTOM)
            val eventName = getString(R.string.select_your_fuel_amount_screen_name)
            AnalyticsTracker.trackEvent(eventName, this.requireContext())
            FlowNavigator.closeFlow()
            // Returning true consumes the event; other ids go to the superclass.
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // The keyboard is hidden whenever the screen leaves the foreground.
        hideKeyboard()
        // The listener is cleared before the switch is unchecked, so the reset does not call it.
        requireView().findViewById<SwitchMaterial>(R.id.switch_set_card_default).setOnCheckedChangeListener(null)
        requireView().findViewById<SwitchMaterial>(R.id.switch_set_card_default).isChecked = false
    }

    override fun onClick(view: View) {
        // Ids not listed here are ignored.
        when (view.id) {
            R.id.amount_value_text_view, R.id.amount_text_view, R.id.wallet_image_view -> {
                this.basePresenter
                requireView().findViewById<TextView>(R.id.amount_value_text_view).text
            }

            R.id.review_order_button -> {
                EventLogger.logEvent("check_details")
                this.basePresenter
            }

            R.id.pay_with_header_text_view, R.id.pay_with_container,
            R.id.payment_method_chevron, R.id.credit_card_image_view -> {
                this.basePresenter
            }
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView.id) {
            // Only the fill-my-tank switch is handled; other buttons reaching this listener are
            // ignored.
            R.id.fill_my_tank_switch -> {
                this.basePresenter
                requireView().findViewById<TextView>(R.id.amount_value_text_view).text
                this.updateTankSwitch()
            }
        }
    }

    /**
     * Acts only when the presenter reports the tank can be filled. The flavor value decides the
     * switch: if it equals AlternateFlavor, the switch is enabled and unchecked; otherwise it is
     * disabled and forced on. When this runs from onCheckedChanged and changes isChecked, the
     * listener fires once more, and that second pass sets the same values, so the recursion stops.
     */
    fun updateTankSwitch() {
        if (this.basePresenter.canFillTank()) {
            val flavor: AppFlavor = DefaultFlavor
            val flag = flavor == AlternateFlavor
            requireView().findViewById<SwitchCompat>(R.id.fill_my_tank_switch).isEnabled = flag
            requireView().findViewById<SwitchCompat>(R.id.fill_my_tank_switch).isChecked = !flag
        }
    }

    /**
     * Always paired with hideProgress: UI blocking and the button spinner go on and off together.
     */
    override fun showProgress() {
        blockUi(true)
        requireView().findViewById<CustomLoadingButton>(R.id.review_order_button).setLoading(true)
    }

    override fun hideProgress() {
        blockUi(false)
        requireView().findViewById<CustomLoadingButton>(R.id.review_order_button).setLoading(false)
    }

    /**
     * Shared, process-wide data for decryptString and the decode helpers: four key chars, byte
     * tables and seeds.
     */
    companion object {
        private var keyPart0 = '\u0000'
        private var keyPart1 = '\u0000'
        private var keyPart2 = '\u0000'
        private var keyPart3 = '\u0000'

        @JvmField
        val methodNameBytes = byteArrayOf()

        @JvmField
        val methodNameOffset = 4

        @JvmField
        val nameBytes = byteArrayOf()

        @JvmField
        val nameSeed = 99

        private var classNameBytes = byteArrayOf()

        @JvmField
        val classNameSeed = 134

        /**
         * Runs initKeys when the companion is initialized, so the key chars are set before any
         * decryptString round reads them.
         */
        init {
            initKeys()
        }

        private val TAG = SelectFuelAmountFragment::class.simpleName

        /**
         * Returns a new FuelAmountFragment each call, with no arguments bundle.
         */
        fun newInstance(): FuelAmountFragment = FuelAmountFragment()

        // Decrypts a string with a 16-round block cipher whose rounds run through reflected helpers
        private fun decryptString(length: Int, chars: CharArray, out: Array<Any?>) {
            // The state object carries the current pair index; the loop depends on the reflected
            // advance call at the end of each pass to move it forward.
            val state = CipherState()
            val result = CharArray(chars.size)
            state.index = 0
            val block = CharArray(2)
            // Input is consumed two chars at a time, so chars must have even length, or
            // chars[index + 1] goes out of bounds.
            while (state.index < chars.size) {
                block[0] = chars[state.index]
                block[1] = chars[state.index + 1]
                // The round constant starts at 58224 and drops by 40503 after each of the 16
                // rounds, in Int arithmetic without 16-bit wrapping.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    // Mixes the left half with the running sum and with a key value derived from
                    // keyPart0 by an XOR with a fixed 64-bit constant, truncated to Int and then
                    // to Char.
                    val mixedLeft = (block[0].code + sum) xor ((block[0].code shl 4) +
                        (keyPart0.code.toLong() xor 0xfe5ade8a366e18a9UL.toLong()).toInt().toChar().code)
                    val shiftedLeft = block[0].code ushr 5
                    val keyLeft = keyPart1
                    val newRight: Char
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = keyLeft.code
                        args[2] = shiftedLeft
                        args[1] = mixedLeft
                        args[0] = right.code
                        // The round method takes four ints (the right half, the two mixed values
                        // and a key char) and returns the new half as a Char.
                        var method = RuntimeClasses.methodCache[1552467300]
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val roundClass = RuntimeClasses.load(
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 3,
                                (zoomTimeout.compareTo(0L) - 1).toChar(),
                                963 - View.resolveSizeAndState(0, 0, 0)
                            ) as Class<*>
                            // Derived from methodNameOffset, so both halves decode the same method
                            // name and share one cache entry.
                            val offset = (methodNameOffset - 4).toByte()
                            val methodName = arrayOfNulls<Any>(1)
                            decodeMethodName(offset.toInt(), offset.toShort(), offset, methodName)
                            method = roundClass.getMethod(
                                methodName[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            RuntimeClasses.methodCache[1552467300] = method
                        }
                        newRight = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // The right half is updated first, and the left half's mix below uses the new
                    // right value, so the two updates must not be reordered.
                    block[1] = newRight
                    val left = block[0]
                    val mixedRight = (block[1].code + sum) xor ((block[1].code shl 4) +
                        (keyPart2.code.toLong() xor 0xfe5ade8a366e18a9UL.toLong()).toInt().toChar().code)
                    val shiftedRight = block[1].code ushr 5
                    val keyRight = keyPart3
                    val newLeft: Char
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = keyRight.code
                        args[2] = shiftedRight
                        args[1] = mixedRight
                        args[0] = left.code
                        var method = RuntimeClasses.methodCache[1552467300]
                        if (method == null) {
                            val roundClass = RuntimeClasses.load(
                                3 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                                TextUtils.indexOf("", "", 0) + 963
                            ) as Class<*>
                            val offset = (methodNameOffset - 4).toByte()
                            val methodName = arrayOfNulls<Any>(1)
                            decodeMethodName(offset.toInt(), offset.toShort(), offset, methodName)
                            method = roundClass.getMethod(
                                methodName[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            RuntimeClasses.methodCache[1552467300] = method
                        }
                        newLeft = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    block[0] = newLeft
                    sum -= 40503
                }
                // Each finished pair is written back at the same index it was read from.
                result[state.index] = block[0]
                result[state.index + 1] = block[1]
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    // The same state object is passed as both arguments of the advance method.
                    args[0] = state
                    var method = RuntimeClasses.methodCache[-892241947]
                    if (method == null) {
                        val typeOffset = KeyEvent.getDeadChar(0, 0) + 18
                        val typeChar = (7109 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                        val elapsedNanos = SystemClock.elapsedRealtimeNanos()
                        method = (RuntimeClasses.load(typeOffset, typeChar, elapsedNanos.compareTo(0L) + 64) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                        RuntimeClasses.methodCache[-892241947] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Only the first length chars are kept; a length larger than chars.size throws.
            out[0] = String(result, 0, length)
        }

        private fun decodeName(first: Byte, lengthOffset: Int, seed: Byte, out: Array<Any?>) {
            // Each output byte after the first is the previous value minus source[index] minus 15,
            // with index incremented before each read. For example, first = 10 starts index at 40,
            // so the first read is nameBytes[41].
            var index = 50 - first
            var value = seed + 73
            // The output holds lengthOffset + 4 bytes and needs at least 1, since result[0] is
            // always written.
            val length = lengthOffset + 4
            val source: ByteArray? = nameBytes
            val result = ByteArray(length)
            var pos: Int
            if (source == null) {
                value = index + -length - 15
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                val next = pos + 1
                result[pos] = value.toByte()
                if (next == length) {
                    // Bytes become chars through ISO-8859-1, a one-to-one mapping, so each stored
                    // byte yields exactly one char.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                index++
                value = value + -source!![index] - 15
                pos = next
            }
        }

        private fun decodeMethodName(seed: Int, offset: Short, count: Byte, out: Array<Any?>) {
            // Reading starts at 4 - offset * 2 in methodNameBytes, and each later byte adds
            // source[index] to the running value.
            var index = 4 - offset * 2
            // Length is 1 - count * 3, so count must be 0 or negative; for example, count = -2
            // gives 7 bytes.
            val length = 1 - count * 3
            var value = seed * 3 + 121
            val source: ByteArray? = methodNameBytes
            val result = ByteArray(length)
            val last = length - 1
            var pos: Int
            if (source == null) {
                value = index + value
                index++
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                result[pos] = value.toByte()
                if (pos == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                pos++
                value += source!![index]
                index++
            }
        }

        /**
         * Assignment order is irrelevant; all four chars only need to be set before decryptString
         * runs.
         */
        private fun initKeys() {
            keyPart3 = '\uc44c'
            keyPart0 = '\uffb7'
            keyPart2 = '\u4cf6'
            keyPart1 = '\uaf84'
        }

        private fun decodeClassName(start: Short, seed: Int, count: Byte, out: Array<Any?>) {
            // Reads classNameBytes starting at start * 15 + 4. The first output byte is seed +
            // 105, and each later byte adds the previously read step plus 2.
            var index = start * 15 + 4
            val first = seed + 105
            val source: ByteArray? = classNameBytes
            // Output length is count * 2 + 16, so count = 2 gives 20 bytes.
            var value = count * 2 + 16
            val result = ByteArray(value)
            run decode@{
                var step: Int
                val length: Int
                var pos: Int
                if (source == null) {
                    step = index
                    length = value
                    pos = 0
                } else {
                    pos = 1
                    result[0] = first.toByte()
                    if (pos == value) {
                        return@decode
                    }
                    step = source[index].toInt()
                    length = value
                    value = first
                }
                while (true) {
                    index++
                    val current = pos
                    // The step used here was read at the previous index, so each byte depends on
                    // the running value and on one source byte.
                    value = value + step + 2
                    pos = current + 1
                    result[current] = value.toByte()
                    if (pos == length) {
                        break
                    }
                    step = source!![index].toInt()
                }
            }
            out[0] = String(result, Charsets.ISO_8859_1)
        }
    }
}

/*
 * Drives a pay-for-fuel payment details screen. On view creation it hands itself to the presenter,
 * clears the rows, wires the pay button and asks the presenter to load the method, receipt and
 * details, which come back through the PaymentDetailsView callbacks. requestSignedPayload sends a
 * JSON summary of account, amount and pump to the shared payForFuel helper, stores the signed
 * result in the session and notifies the presenter. showCardVerification saves four values that a
 * web view reads through the @JavascriptInterface getters, so it must run first. The options menu
 * runs a reflective value check before handling the close item.
 */
package app

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.text.AndroidCharacter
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
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.widget.ExpandableListView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.widget.TitleSubtitleView
import com.bp.mobile.bpme.walletlibrary.model.Secure3DData
import com.google.gson.Gson
import o.CardinalWebFragment
import com.google.gson.JsonObject
import kotlinx.android.synthetic.main.p4f_payment_details_layout.*
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * Payment details screen which displays:
 *      - Location, pump number and fuel amount
 *      - The selected payment method and amount
 *      - Receipt information
 *      - Vehicle information
 *
 * It also exposes card validation callbacks to JavaScript.
 */
@Suppress("TooManyFunctions", "EmptyFunctionBlock")
abstract class PaymentDetailsFragment<P : PaymentDetailsPresenter> : com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment<P>(), PaymentDetailsView,
    View.OnClickListener,
    OnDialogClickListener {

    /**
     * JSON property names used by requestSignedPayload; signedPayloadKey is instead the map key
     * under which the signed result is put into the session payment data.
     */
    private val paymentAccountUriKey = "paymentAccountUri"
    private val fixedAmountKey = "fixedAmount"
    private val pumpNumberKey = "pumpNumber"
    private val signedPayloadKey = "SIGNED_PAYLOAD"

    /**
     * Assigned only in showCardVerification; because they are lateinit, reading any of them
     * through the JavaScript getters before that call throws UninitializedPropertyAccessException.
     */
    private lateinit var cardinalToken: String
    private lateinit var transactionId: String
    private lateinit var payload: String
    private lateinit var accsUrl: String

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.p4f_payment_details_layout, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set on attach, so the screen name is in place before onViewCreated asks the presenter to
        // start loading.
        this.setScreenName("check_your_payforfuel_details_screen")
    }

    /**
     * Order matters: the presenter must hold this view before initViews triggers its load calls,
     * whose results arrive through the show methods. Progress is hidden before onViewInitialized
     * so the presenter can show it again from that callback.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        basePresenter.initView(this)
        initViews()
        setHasOptionsMenu(true)
        hideProgress()
        basePresenter.onViewInitialized()
    }

    override fun onDetach() {
        super.onDetach()
        // ManagerProvider.instance is created on demand when null; the same guard comes before
        // every use of it in this class. Clearing the listener stops the shared dialog manager
        // from calling back into a detached fragment.
        if (ManagerProvider.instance == null) {
            ManagerProvider.instance = ManagerProvider()
        }
        ManagerProvider.instance.dialogManager.setOnDialogClickListener(null)
    }

    open fun initViews() {
        // Only the message lines of the three rows are cleared here; their subtitles are filled
        // later by showFuelDetails.
        location_row.setMessage("")
        pump_number_row.setMessage("")
        fuel_amount_row.setMessage("")
        // The result is discarded; the call only throws IllegalStateException when the fragment is
        // not attached, which stops the load calls below from running.
        requireActivity()
        basePresenter.loadPaymentMethod("Payment method")
        // Although named close_btn, this button's click goes to onClick, which starts the payment
        // path, and showProgress and hideProgress toggle its loading state.
        close_btn.setOnClickListener(this)
        basePresenter.loadReceiptInformation()
        basePresenter.loadPaymentDetails()
    }

    override fun onResume() {
        super.onResume()
        // Keeps the soft keyboard hidden whenever the screen returns to the foreground.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        setSnackbarVisibility(false)
        if (ManagerProvider.instance == null) {
            ManagerProvider.instance = ManagerProvider()
        }
        // The action bar is reset before new content is set, so no earlier screen's title or back
        // action survives.
        ManagerProvider.instance.dialogManager.resetActionBar()
        if (ManagerProvider.instance == null) {
            ManagerProvider.instance = ManagerProvider()
        }
        val actionBarTitle = getString(R.string.p4f_screen_title)

        // The back icon runs exitWithMessage, which shows a message and then triggers the
        // activity's back press; the trailing 0 is passed through as is.
        ManagerProvider.instance.dialogManager.setActionBarContent(
            actionBarTitle,
            R.drawable.ic_back,
            R.drawable.gradient_background,
            { exitWithMessage(this) },
            0
        )
        // Called last, after the window and action bar are configured.
        basePresenter.onScreenResumed()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Adds the cancel menu whose close item is handled in onOptionsItemSelected.
        inflater.inflate(R.menu.cancel_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Periodic integrity check; classes and member names are resolved at runtime
        run integrityCheck@{
            // Filled on both paths through valuesLoaded: either read from a stored field or
            // rebuilt on the refresh path, and then read at the comparison below.
            lateinit var checkValues: Array<Any?>
            run valuesLoaded@{
                // Leaving this block early with return@refreshNeeded sends control to the refresh
                // path; reaching its end loads the stored values and skips the refresh.
                run refreshNeeded@{
                    try {
                        val holderClass = ClassResolver.resolve(
                            KeyEvent.keyCodeFromString("") + 16,
                            (39491 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                            156 - TextUtils.indexOf("", "", 0, 0)
                        ) as Class<*>
                        // One table byte serves as index, length and value key, so the decoded
                        // field name depends on that byte alone; the same byte is used again when
                        // the refreshed reading is stored.
                        val storedFieldKey = fieldNameTable[19]
                        val storedFieldName = arrayOfNulls<Any>(1)
                        decodeFieldName(storedFieldKey.toShort(), storedFieldKey.toInt(), storedFieldKey.toShort(), storedFieldName)
                        val storedValue = holderClass.getField(storedFieldName[0] as String).getLong(null)
                        // A stored value of -1 marks that no reading has been recorded yet, so the
                        // values must be rebuilt.
                        if (storedValue == -1L) {
                            return@refreshNeeded
                        }
                        // The stored reading is fresh while the current one exceeds it by at most
                        // 2010. Example: stored 1000 gives threshold 3010; a current reading of
                        // 3500 forces a refresh, 3000 keeps the stored values.
                        val threshold = storedValue + 2010L
                        val maxVolume = AudioTrack.getMaxVolume()
                        val targetShift = 1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                        val targetSeed = (AndroidCharacter.getMirror('0').code - 48).toChar()
                        val targetClassName = arrayOfNulls<Any>(1)
                        decryptChars(targetShift, charArrayOf(), targetSeed, charArrayOf(), charArrayOf(), targetClassName)
                        val targetClass = Class.forName(targetClassName[0] as String)
                        val methodShift = View.MeasureSpec.getMode(0) - 682245286
                        val packedGroupPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val methodSeed = (3173 - packedGroupPosition.compareTo(0L)).toChar()
                        val targetMethodName = arrayOfNulls<Any>(1)
                        decryptChars(methodShift, charArrayOf(), methodSeed, charArrayOf(), charArrayOf(), targetMethodName)
                        // The current reading comes from a static, no-argument method on the
                        // decoded class, cast to Long.
                        if (threshold < targetClass.getDeclaredMethod(targetMethodName[0] as String).invoke(null) as Long) {
                            return@refreshNeeded
                        }
                    } catch (e: Exception) {
                        // Any failure in the freshness test, including a missing class, field or
                        // method, becomes a RuntimeException without message or cause, so the menu
                        // action fails.
                        throw RuntimeException()
                    }
                    val cachedClass = ClassResolver.resolve(
                        TextUtils.lastIndexOf("", '0') + 17,
                        (39491 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                        Color.argb(0, 0, 0, 0) + 156
                    ) as Class<*>
                    // The field name comes from the negated fieldNameTable[13] byte, the same
                    // derivation used on the refresh path when the new values are written back.
                    val valuesFieldKey = (-fieldNameTable[13]).toByte()
                    val valuesFieldName = arrayOfNulls<Any>(1)
                    decodeFieldName(valuesFieldKey.toShort(), valuesFieldKey.toInt(), valuesFieldKey.toShort(), valuesFieldName)
                    @Suppress("UNCHECKED_CAST")
                    checkValues = cachedClass.getField(valuesFieldName[0] as String).get(null) as Array<Any?>
                    return@valuesLoaded
                }
                // Refresh path: rebuilds the value array from a reflectively obtained Context,
                // then stores it together with a fresh reading.
                val opacity = Drawable.resolveOpacity(0, 0)
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val providerSeed = (22399 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toChar()
                val providerClassName = arrayOfNulls<Any>(1)
                decryptChars(opacity, charArrayOf(), providerSeed, charArrayOf(), charArrayOf(), providerClassName)
                val providerClass = Class.forName(providerClassName[0] as String)
                val trimmedLength = TextUtils.getTrimmedLength("")
                val contextSeed = (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 7767).toChar()
                val contextMethodName = arrayOfNulls<Any>(1)
                decryptChars(trimmedLength, charArrayOf(), contextSeed, charArrayOf(), charArrayOf(), contextMethodName)
                // The Context comes from a static no-argument method on the decoded class and is
                // narrowed to the application context.
                var context = providerClass.getMethod(contextMethodName[0] as String).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                if (context == null) {
                    // Without a Context the whole check is skipped and the menu item is handled
                    // normally.
                    return@integrityCheck
                }
                // An int is derived by passing this fragment to a static method on a decoded
                // class; that int becomes the second argument of the call that builds the values.
                val checkArgument: Int = try {
                    val arguments = arrayOf<Any?>(this)
                    val classValueKey = (-accessTable[32]).toByte()
                    val classLengthKey = accessTable[25]
                    val checkClassName = arrayOfNulls<Any>(1)
                    decodeAccessName(classValueKey, classLengthKey, classLengthKey, checkClassName)
                    val checkClass = Class.forName(checkClassName[0] as String)
                    val methodValueKey = (accessSeed and 0x1e).toByte()
                    val methodLengthKey = accessTable[25]
                    val methodIndexKey = (-accessTable[31]).toByte()
                    val checkMethodName = arrayOfNulls<Any>(1)
                    decodeAccessName(methodValueKey, methodLengthKey, methodIndexKey, checkMethodName)
                    checkClass.getMethod(checkMethodName[0] as String, Any::class.java).invoke(null, *arguments) as Int
                } catch (e: Throwable) {
                    // InvocationTargetException wraps what the invoked method threw, so rethrowing
                    // its cause surfaces that original exception; errors that carry no cause are
                    // rethrown unchanged. The other reflective calls below unwrap failures the
                    // same way.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                try {
                    // The value-building method is static and takes a Context, the derived int and
                    // 0; its parameter types are built alongside, the first resolved from a
                    // decoded class name.
                    val arguments = arrayOfNulls<Any>(3)
                    arguments[2] = 0
                    arguments[1] = checkArgument
                    arguments[0] = context
                    val classLengthKey = (linkTable[31] - 1).toByte()
                    val classValueKey = linkTable[31]
                    val linkClassName = arrayOfNulls<Any>(1)
                    decodeLinkName(classLengthKey.toInt(), classLengthKey, classValueKey.toShort(), linkClassName)
                    val linkClass = Class.forName(linkClassName[0] as String)
                    val methodLengthKey = linkTable[31]
                    val methodIndexKey = methodLengthKey
                    val linkMethodName = arrayOfNulls<Any>(1)
                    decodeLinkName(methodLengthKey.toInt(), methodIndexKey, (methodIndexKey - 1).toByte().toShort(), linkMethodName)
                    val methodName = linkMethodName[0] as String
                    val parameterTypes = arrayOfNulls<Class<*>>(3)
                    val typeValueKey = accessTable[25]
                    val typeLengthKey = accessTable[9]
                    val typeName = arrayOfNulls<Any>(1)
                    decodeAccessName(typeValueKey, typeLengthKey, (typeLengthKey.toInt() or 0x24).toByte(), typeName)
                    parameterTypes[0] = Class.forName(typeName[0] as String)
                    parameterTypes[1] = Int::class.java
                    parameterTypes[2] = Int::class.java
                    @Suppress("UNCHECKED_CAST")
                    checkValues = linkClass.getMethod(methodName, *parameterTypes).invoke(null, *arguments) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Stores the rebuilt array and the current reading so that later calls within the
                // threshold reuse the array instead of rebuilding it.
                val storeShift = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 16
                val packedChildPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                val storeClass = ClassResolver.resolve(
                    storeShift,
                    (39490 - packedChildPosition.compareTo(0L)).toChar(),
                    156 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                ) as Class<*>
                val valuesFieldKey = (-fieldNameTable[13]).toByte()
                val valuesFieldName = arrayOfNulls<Any>(1)
                decodeFieldName(valuesFieldKey.toShort(), valuesFieldKey.toInt(), valuesFieldKey.toShort(), valuesFieldName)
                // Writes to the field name derived from the negated fieldNameTable[13] byte, the
                // same one read on the stored path.
                storeClass.getField(valuesFieldName[0] as String).set(null, checkValues)
                // Any failure while reading the current value becomes a RuntimeException without
                // message or cause.
                val currentValue: Long = try {
                    val targetShift = ViewConfiguration.getMinimumFlingVelocity() shr 16
                    val targetSeed = (android.os.Process.myTid() shr 22).toChar()
                    val targetClassName = arrayOfNulls<Any>(1)
                    decryptChars(targetShift, charArrayOf(), targetSeed, charArrayOf(), charArrayOf(), targetClassName)
                    val targetClass = Class.forName(targetClassName[0] as String)
                    val methodShift = ExpandableListView.getPackedPositionGroup(0L) - 682245286
                    val methodSeed = (KeyEvent.getDeadChar(0, 0) + 3173).toChar()
                    val targetMethodName = arrayOfNulls<Any>(1)
                    decryptChars(methodShift, charArrayOf(), methodSeed, charArrayOf(), charArrayOf(), targetMethodName)
                    targetClass.getDeclaredMethod(targetMethodName[0] as String).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val storeFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val storeFloat = TypedValue.complexToFloat(0)
                val storedValueClass = ClassResolver.resolve(
                    16 - (if (storeFraction > 0.0f) 1 else if (storeFraction == 0.0f) 0 else -1),
                    ((if (storeFloat > 0.0f) 1 else if (storeFloat == 0.0f) 0 else -1) + 39491).toChar(),
                    156 - (ViewConfiguration.getPressedStateDuration() shr 16)
                ) as Class<*>
                val storedFieldKey = fieldNameTable[19]
                val storedFieldName = arrayOfNulls<Any>(1)
                decodeFieldName(storedFieldKey.toShort(), storedFieldKey.toInt(), storedFieldKey.toShort(), storedFieldName)
                // Records the reading under the field name from fieldNameTable[19], the one
                // checked for -1 and compared against the threshold.
                storedValueClass.getField(storedFieldName[0] as String).set(null, currentValue)
            }
            // Both entries must be IntArray; only the first element of each is compared, and equal
            // values end the check with nothing reported.
            val secondValue = (checkValues[1] as IntArray)[0]
            val firstValue = (checkValues[0] as IntArray)[0]
            if (firstValue != secondValue) {
                val results: MutableList<Any?> = ArrayList()
                // Collects two results, each from a static method that takes the whole value
                // array, to attach to the mismatch report.
                val firstResult: Any? = try {
                    val arguments = arrayOf<Any?>(checkValues)
                    // Resolved Method objects are kept in ClassResolver.methodCache under fixed
                    // int keys, so each lookup runs once and later calls reuse the cached Method.
                    var method = ClassResolver.methodCache[1538439081]
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = (ClassResolver.resolve(
                            18 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            (59012 - KeyEvent.getDeadChar(0, 0)).toChar(),
                            1195 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                        ) as Class<*>).getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java)
                        ClassResolver.methodCache[1538439081] = method
                    }
                    (method as Method).invoke(null, *arguments)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                results.add(firstResult)
                val secondResult: Any? = try {
                    val arguments = arrayOf<Any?>(checkValues)
                    var method = ClassResolver.methodCache[-1074869579]
                    if (method == null) {
                        method = (ClassResolver.resolve(
                            TextUtils.indexOf("", '0') + 18,
                            (59011 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                            (ViewConfiguration.getTouchSlop() shr 8) + 1195
                        ) as Class<*>).getMethod("write", Array<Any>::class.java)
                        ClassResolver.methodCache[-1074869579] = method
                    }
                    (method as Method).invoke(null, *arguments)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                results.add(secondResult)
                // The mismatch is handed to MismatchReporter and also forwarded below through a
                // reflectively obtained reporter object.
                val mismatch = ValueMismatch(firstValue, secondValue, 8, results)
                MismatchReporter.report(mismatch)
                // Keeps the upper 32 bits of getCode() and sets bit 34. Example: getCode() of
                // 0x0000000500000000 gives 5, and 5 or 0x400000000 is 0x400000005.
                val code = ((mismatch.getCode() shr 32) and 0xffffffffL) or 0x400000000L
                // The reporter object comes from a static no-argument method on a decoded class
                // and is the receiver of the instance call below.
                val reporter: Any? = try {
                    var method = ClassResolver.methodCache[132409889]
                    if (method == null) {
                        val resolveShift = TextUtils.indexOf("", "", 0) + 17
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        method = (ClassResolver.resolve(
                            resolveShift,
                            (1 - elapsedRealtime.compareTo(0L)).toChar(),
                            1240 - elapsedCpuTime.compareTo(0L)
                        ) as Class<*>).getMethod("IconCompatParcelizer")
                        ClassResolver.methodCache[132409889] = method
                    }
                    (method as Method).invoke(null)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val messages: List<String> = mismatch.messages
                try {
                    // Invoked on the reporter instance with an int, the derived code, the mismatch
                    // messages and a null String, matching the four parameter types looked up.
                    val arguments = arrayOfNulls<Any>(4)
                    arguments[3] = null
                    arguments[2] = messages
                    arguments[1] = code
                    arguments[0] = -1577944645
                    var method = ClassResolver.methodCache[1767713083]
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = (ClassResolver.resolve(
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 13,
                            Color.argb(0, 0, 0, 0).toChar(),
                            1225 - Color.green(0)
                        ) as Class<*>).getMethod(
                            "MediaBrowserCompat\$CustomActionResultReceiver",
                            Int::class.java,
                            Long::class.java,
                            List::class.java,
                            String::class.java
                        )
                        ClassResolver.methodCache[1767713083] = method
                    }
                    (method as Method).invoke(reporter, *arguments)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
        }

        // Slide(80) slides from Gravity.BOTTOM. The close item shows a cancellation message, ends
        // the pay-for-fuel flow and returns true to consume the event; other items go to the
        // superclass.
        if (item.itemId == R.id.menu_action_close_screen) {
            enterTransition = Slide(80)
            val actionString = getString(R.string.p4f_cancelled_action_string)
            MessageHelper.showMessage(actionString, requireContext())
            PayForFuelFlow.finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    final override fun showDialogFragment(fragment: Fragment, cancelable: Boolean, hint: FragmentAnimation) {
        if (ManagerProvider.instance == null) {
            ManagerProvider.instance = ManagerProvider()
        }
        // The dialog manager always receives true and false for its two flags, whatever value of
        // cancelable is passed in.
        ManagerProvider.instance.dialogManager.showDialogFragment(fragment, true, false, hint)
    }

    final override fun showCardVerification(cardinalToken: String, transactionId: String, payload: String, acsUrl: String, card: Secure3DData) {
        // The four values are saved before the verification fragment is shown, since the web view
        // reads them back through the JavaScript getters; this fragment is passed to that
        // fragment's factory.
        this.cardinalToken = cardinalToken
        this.transactionId = transactionId
        this.payload = payload
        this.accsUrl = acsUrl
        basePresenter.showFragment(CardinalWebFragment.newInstance(card, false, this), FragmentAnimation.SLIDE_RIGHT)
    }

    override fun onClick(v: View) {
        // Only the close_btn id is handled; with a network it defers to
        // doIfHasInternetConnectivity before the presenter's pay step, and without one it shows a
        // long connection-error toast.
        when (v.id) {
            R.id.close_btn -> {
                if (ManagerProvider.instance == null) {
                    ManagerProvider.instance = ManagerProvider()
                }
                if (ManagerProvider.instance.isConnectedNetwork.isNetworkAvailable(activity)) {
                    doIfHasInternetConnectivity {
                        basePresenter.onPayClicked()
                    }
                } else {
                    Toast.makeText(activity, getString(R.string.mnb_connection_error), Toast.LENGTH_LONG).show()
                    if (ManagerProvider.instance == null) {
                        ManagerProvider.instance = ManagerProvider()
                    }
                    ManagerProvider.instance.isConnectedNetwork
                }
            }
        }
    }

    final override fun requestSignedPayload() {
        val fuelAmount = PayForFuelSession.getFuelAmount()
        // Throws IllegalStateException when the fragment is detached, so no request is sent from a
        // detached fragment.
        requireContext()
        // "Full tank" maps to the fixed full-tank amount; any other text must parse as an integer,
        // for example "40" gives 40, or parseInt throws NumberFormatException.
        val fixedAmount: Int? = if (fuelAmount == "Full tank") {
            PayForFuelConstants.FULL_TANK_AMOUNT
        } else {
            Integer.parseInt(PayForFuelSession.getFuelAmount())
        }
        val gson = Gson()
        // The JSON carries the payment account URI, the fixed amount and the pump number under the
        // three keys declared above.
        val paymentDetails = JsonObject()
        paymentDetails.addProperty(paymentAccountUriKey, basePresenter.getPaymentAccount()?.paymentAccountURI)
        paymentDetails.addProperty(fixedAmountKey, fixedAmount)
        paymentDetails.addProperty(pumpNumberKey, PayForFuelSession.getPumpNumber())
        val data = gson.toJson(paymentDetails)
        if (ManagerProvider.instance == null) {
            ManagerProvider.instance = ManagerProvider()
        }

        // Three outcomes: success with an empty payload offers a retry, success with a payload
        // stores it under SIGNED_PAYLOAD in the session payment data and tells the presenter, and
        // failure shows the error dialog.
        ManagerProvider.instance.payForFuel.updateReceipt(this, requireActivity(), data) { success, payload ->
            if (success && payload.isEmpty()) {
                showRetryDialog(this)
            } else if (success && payload.isNotEmpty()) {
                PayForFuelSession.getPaymentData().put(signedPayloadKey, payload)
                basePresenter.onPayloadSigned()
            } else {
                showErrorDialog(this)
            }
        }
    }

    final override fun startPayment() {
        // Hands the session's fuel amount and payment option to the presenter, which starts the
        // payment.
        val fuelAmount = PayForFuelSession.getFuelAmount()
        basePresenter.startPayment(fuelAmount, PayForFuelSession.getPaymentOption())
    }

    final override fun showSelectedAmount(amount: String) {
        payment_selected_amount.text = amount
    }

    final override fun showPaymentImage(imageResId: Int) {
        payment_image_view.setImageResource(imageResId)
    }

    final override fun showReceiptInformation() {
        receipt_text_title.text = getString(R.string.p4f_receipt_text)
        caption_email_text.text = getString(R.string.p4f_receipt_caption)
        info_text_view.text = getString(R.string.p4f_info_text)
    }

    final override fun showNextScreen() {
        basePresenter.showFragment(PaymentProcessingFragment.newInstance() as Fragment, FragmentAnimation.SLIDE_RIGHT)
    }

    final override fun showAlert(title: String, message: String, success: Int) {
        // success is a string resource id for the only button; the dialog cannot be dismissed by
        // back or outside touch, so that button is the only way out.
        AlertDialog.Builder(requireActivity())
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(success, AlertPositiveClickListener.INSTANCE)
            .show()
    }

    final override fun closeDialogAndShowNextScreen() {
        // Runs on the UI thread because the caller may be on another thread; with no activity
        // nothing happens. The processing screen is shown only when the dialog manager reports a
        // dialog open, after popping it.
        activity?.runOnUiThread {
            if (ManagerProvider.instance == null) {
                ManagerProvider.instance = ManagerProvider()
            }
            if (ManagerProvider.instance.dialogManager.isDialogOpen()) {
                activity?.supportFragmentManager?.popBackStack()
                basePresenter.showFragment(PaymentProcessingFragment.newInstance() as Fragment, FragmentAnimation.SLIDE_RIGHT)
            }
        }
    }

    final override fun closeDialog() {
        // Pops the back stack only when a dialog is open; with no activity attached the call does
        // nothing.
        activity?.runOnUiThread {
            if (ManagerProvider.instance == null) {
                ManagerProvider.instance = ManagerProvider()
            }
            if (ManagerProvider.instance.dialogManager.isDialogOpen()) {
                activity?.supportFragmentManager?.popBackStack()
            }
        }
    }

    final override fun showNoInternetDialog() {
        super.showNoInternetConnectionDialog()
    }

    final override fun setVehicleInformationVisibility(visibility: Int) {
        vehicle_information_container.visibility = visibility
    }

    final override fun showVehicleInformation(map: LinkedHashMap<String, String>) {
        // Rows are appended in the map's insertion order and existing rows are not removed first,
        // so a second call adds another set. The "Replacement vehicle" key shows its title without
        // a subtitle. Without a context nothing is added.
        context?.let { context ->
            map.forEach {
                val titleSubtitleView = TitleSubtitleView(context)
                titleSubtitleView.setAttributes(it.key, it.value)
                if (it.key == "Replacement vehicle") {
                    titleSubtitleView.findViewById<TextView>(R.id.subtitle).visibility = View.GONE
                }
                vehicle_information_container.addView(titleSubtitleView)
            }
        }
    }

    final override fun showFuelDetails(location: String, pumpNumber: String, amountText: String, amountSuffix: String) {
        location_row.setSubTitle(location)
        pump_number_row.setSubTitle(pumpNumber)
        // The suffix is joined with no separator; amountText "40" and amountSuffix "L" show as
        // "40L".
        fuel_amount_row.setSubTitle("$amountText$amountSuffix")
    }

    override fun showProgress() {
        // Blocks input and shows the button's loading state together; hideProgress reverses both.
        blockUi(true)
        close_btn.setLoading(true)
    }

    override fun hideProgress() {
        blockUi(false)
        close_btn.setLoading(false)
    }

    @JavascriptInterface
    fun getAcsUrl(): String {
        return accsUrl
    }

    @JavascriptInterface
    fun getPayload(): String {
        return payload
    }

    @JavascriptInterface
    fun getTransactionID(): String {
        return transactionId
    }

    @JavascriptInterface
    fun getCardinalToken(): String {
        return cardinalToken
    }

    @JavascriptInterface
    fun cardinalValidation(data: String, jwt: String) {
        basePresenter.onCardinalValidation(jwt)
    }

    @JavascriptInterface
    fun hideProgressFromJs() {
        // JavaScript interface calls arrive off the main thread, so view work is posted to the UI
        // thread; with no activity nothing is hidden.
        activity?.runOnUiThread {
            hideProgress()
            // The progress with text that showProgressFromJs shows is the base one.
            super.hideProgress()
        }
    }

    @JavascriptInterface
    fun showProgressFromJs() {
        // requireActivity throws IllegalStateException if the fragment has been detached when the
        // web view calls this.
        requireActivity().runOnUiThread {
            showProgressWithText("Please wait...\n Checking your card details.")
        }
    }

    private fun showRetryDialog(fragment: PaymentDetailsFragment<*>) {
        // Cancel ends the whole pay-for-fuel flow; the positive button calls requestSignedPayload
        // again, repeating the signing round trip.
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(fragment.getString(R.string.mnb_profile_minimum_fuel_failed_data_length))
            .setMessage(fragment.getString(R.string.p4f_dialog_retry_mobile_wallet_message))
            .setCancelable(false)
            .setNegativeButton(fragment.getString(R.string.mnb_cancel)) { dialog, _ ->
                PayForFuelFlow.finish()
                dialog.dismiss()
            }
            .setPositiveButton(fragment.getString(R.string.mnb_payment_btn)) { _, _ -> fragment.requestSignedPayload() }
            .show()
    }

    private fun showErrorDialog(fragment: PaymentDetailsFragment<*>) {
        // OK closes any open dialog through closeDialog, which pops the back stack, and then
        // dismisses this alert.
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(fragment.getString(R.string.p4f_error_title))
            .setMessage(fragment.getString(R.string.p4f_error_message))
            .setCancelable(false)
            .setPositiveButton(fragment.getString(R.string.ok)) { dialog, _ ->
                fragment.closeDialog()
                dialog.dismiss()
            }
            .show()
    }

    /** Closes the screen*/
    private fun exitWithMessage(fragment: PaymentDetailsFragment<*>) {
        // The message is shown before the back press, while the fragment still has a context.
        MessageHelper.showMessage(
            fragment.getString(R.string.p4f_returning_to_previous_screen),
            fragment.requireContext()
        )
        fragment.activity?.onBackPressed()
    }

    /**
     * The init block assigns the cipher keys when the companion object is first used, before any
     * decoder can run.
     */
    companion object {
        /**
         * Start at zero and take their real values only in initCipherKeys; decryptChars folds them
         * into its output mask.
         */
        private var cipherKeyLong: Long = 0L
        private var cipherKeyChar: Char = '\u0000'
        private var cipherKeyInt: Int = 0

        @JvmField
        val cipherMethodTable: ByteArray = byteArrayOf()

        @JvmField
        val cipherMethodSeed: Int = 197

        @JvmField
        val linkTable: ByteArray = byteArrayOf()

        @JvmField
        val linkSeed: Int = 41

        @JvmField
        val fieldNameTable: ByteArray = byteArrayOf()

        @JvmField
        val fieldNameSeed: Int = 164

        /**
         * Unlike the other tables this one is private and mutable; decodeAccessName reads it.
         */
        private var accessTable: ByteArray = byteArrayOf()

        @JvmField
        val accessSeed: Int = 169

        init {
            initCipherKeys()
        }

        /**
         * Returns the concrete PaymentDetailsFragmentImpl, since this class is abstract.
         */
        fun newInstance(): PaymentDetailsFragmentImpl {
            return PaymentDetailsFragmentImpl()
        }

        @JvmStatic
        fun noOp() {
        }

        internal fun initCipherKeys() {
            // These three values stay fixed after init, so decryptChars applies the same mask to
            // every character.
            cipherKeyLong = -5154246266653321272L
            cipherKeyChar = '\ufc59'
            cipherKeyInt = 792647624
        }

        // Decodes a character array through reflectively resolved mixing steps
        private fun decryptChars(shift: Int, input: CharArray, seed: Char, table: CharArray, key: CharArray, out: Array<Any?>) {
            // The key and table arrays are copied, so the caller's arrays are not changed by the
            // seed, the shift or the in-loop updates; state.index drives the loop.
            val state = CipherState()
            val keyLength = key.size
            val keyCopy = CharArray(keyLength)
            val tableLength = table.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(key, 0, keyCopy, 0, keyLength)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            // The seed alters only the first key character and the shift only the third table
            // character before the loop starts.
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + shift.toChar().code).toChar()
            val inputLength = input.size
            val output = CharArray(inputLength)
            state.index = 0
            while (state.index < inputLength) {
                // Each step asks two cached static methods for a table index and a mixing index,
                // both derived from the shared state object.
                val tableIndex: Int = try {
                    val arguments = arrayOf<Any?>(state)
                    var method = ClassResolver.methodCache[1900226094]
                    if (method == null) {
                        val resolvedClass = ClassResolver.resolve(
                            34 - (ViewConfiguration.getScrollBarSize() shr 8),
                            (24838 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                            507 - TextUtils.indexOf("", '0')
                        ) as Class<*>
                        val nameKey: Byte = 0
                        val methodName = arrayOfNulls<Any>(1)
                        decodeCipherMethodName(nameKey, nameKey.toInt(), nameKey.toShort(), methodName)
                        method = resolvedClass.getMethod(methodName[0] as String, Any::class.java)
                        ClassResolver.methodCache[1900226094] = method
                    }
                    (method as Method).invoke(null, *arguments) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val mixIndex: Int = try {
                    val arguments = arrayOf<Any?>(state)
                    var method = ClassResolver.methodCache[-1199347710]
                    if (method == null) {
                        val resolveShift = View.resolveSize(0, 0) + 21
                        val packedChildPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = (ClassResolver.resolve(
                            resolveShift,
                            (packedChildPosition.compareTo(0L) + 62308).toChar(),
                            Color.argb(0, 0, 0, 0) + 1384
                        ) as Class<*>).getMethod("", Any::class.java)
                        ClassResolver.methodCache[-1199347710] = method
                    }
                    (method as Method).invoke(null, *arguments) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The key slot cycles through four positions by index, so index 5 uses slot 1.
                val product = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[tableIndex]
                // This call updates the state from the product and the table character; its return
                // value is not used, and state.value is read after it.
                try {
                    val arguments = arrayOfNulls<Any>(3)
                    arguments[2] = tableChar.code
                    arguments[1] = product
                    arguments[0] = state
                    var method = ClassResolver.methodCache[-1240317538]
                    if (method == null) {
                        val resolveShift = 26 - Drawable.resolveOpacity(0, 0)
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        method = (ClassResolver.resolve(
                            resolveShift,
                            (1 - zoomControlsTimeout.compareTo(0L)).toChar(),
                            2298 - elapsedRealtimeNanos.compareTo(0L)
                        ) as Class<*>).getMethod("", Any::class.java, Int::class.java, Int::class.java)
                        ClassResolver.methodCache[-1240317538] = method
                    }
                    (method as Method).invoke(null, *arguments)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val mixedProduct = keyCopy[mixIndex].code * 32718
                val mixedChar = tableCopy[tableIndex]
                val resultChar: Char = try {
                    val arguments = arrayOfNulls<Any>(2)
                    arguments[1] = mixedChar.code
                    arguments[0] = mixedProduct
                    var method = ClassResolver.methodCache[249574645]
                    if (method == null) {
                        val resolvedClass = ClassResolver.resolve(
                            TextUtils.indexOf("", "") + 30,
                            (TextUtils.indexOf("", "") + 1063).toChar(),
                            AndroidCharacter.getMirror('0').code + 190
                        ) as Class<*>
                        val lengthKey: Byte = 0
                        val valueKey = (lengthKey + 1).toByte()
                        val methodName = arrayOfNulls<Any>(1)
                        decodeCipherMethodName(lengthKey, valueKey.toInt(), (valueKey - 1).toByte().toShort(), methodName)
                        method = resolvedClass.getMethod(methodName[0] as String, Int::class.java, Int::class.java)
                        ClassResolver.methodCache[249574645] = method
                    }
                    (method as Method).invoke(null, *arguments) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Feeding the result back into the table and state.value into the key makes each
                // character depend on every step before it.
                tableCopy[mixIndex] = resultChar
                keyCopy[mixIndex] = state.value
                // Each output character is the input character xored with the updated key
                // character and the fixed mask from the cipher keys, cut to its low 16 bits by
                // toInt().toChar().
                output[state.index] = ((input[state.index].code xor keyCopy[mixIndex].code).toLong()
                    xor (cipherKeyLong xor -0x47878fabd0c12838L)
                    xor (cipherKeyInt.toLong() xor -0x47878fabd0c12838L).toInt().toLong()
                    xor (cipherKeyChar.code.toLong() xor -0x47878fabd0c12838L).toInt().toChar().code.toLong())
                    .toInt().toChar()
                state.index++
            }
            // out is a one-element holder through which the decoded String is returned.
            out[0] = String(output)
        }

        // Decodes a name from the field name table
        private fun decodeFieldName(indexKey: Short, lengthKey: Int, valueKey: Short, out: Array<Any?>) {
            // Output length is lengthKey * 17 + 28, so a key of 1 gives 45 characters; it must be
            // at least 1 because the first byte is written before the length check, and negative
            // sizes throw NegativeArraySizeException.
            var tableIndex = 48 - indexKey * 44
            var current = 82 - valueKey * 5
            val table = fieldNameTable
            val length = lengthKey * 17 + 28
            val result = ByteArray(length)
            var position = -1
            val lastPosition = length - 1
            if (table == null) {
                tableIndex++
                position = -1
                current = current + -lastPosition - 15
            }
            // The first byte is the start value; each next one subtracts the table byte and 15.
            // java.lang.String(bytes, 0) turns each byte into the character with code byte and
            // 0xff.
            while (true) {
                position++
                result[position] = current.toByte()
                if (position == lastPosition) {
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                val delta = table[tableIndex]
                tableIndex++
                current = current + -delta - 15
            }
        }

        // Decodes a name from the link table
        private fun decodeLinkName(lengthKey: Int, indexKey: Byte, valueKey: Short, out: Array<Any?>) {
            // Length is 45 - lengthKey * 41, so keys 0 and 1 give 45 and 4 characters while 2
            // gives a negative size that throws NegativeArraySizeException.
            var tableIndex = 6 - indexKey * 3
            var current = 114 - valueKey * 3
            val table = linkTable
            val length = 45 - lengthKey * 41
            val result = ByteArray(length)
            var position: Int
            if (table == null) {
                position = 0
                current = current + tableIndex - 9
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                result[position] = current.toByte()
                // The index is advanced before the lookup, so the first table byte read is at 7 -
                // indexKey * 3; each next value adds that byte and subtracts 9.
                tableIndex++
                if (next == length) {
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                val delta = table[tableIndex]
                position = next
                current = current + delta - 9
            }
        }

        // Decodes a name from the cipher method table
        private fun decodeCipherMethodName(lengthKey: Byte, valueKey: Int, indexKey: Short, out: Array<Any?>) {
            // Length is 1 - lengthKey * 3, so a key of 0 yields a one-character name with no table
            // access; each further character subtracts the next table byte.
            val length = 1 - lengthKey * 3
            val table = cipherMethodTable
            var tableIndex = 4 - indexKey * 3
            var current = valueKey * 4 + 109
            val result = ByteArray(length)
            var position: Int
            if (table == null) {
                current = tableIndex + -current
                tableIndex++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                result[position] = current.toByte()
                if (++position == length) {
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                current += -table[tableIndex]
                tableIndex++
            }
        }

        // Decodes a name from the access table
        private fun decodeAccessName(valueKey: Byte, lengthKey: Byte, indexKey: Byte, out: Array<Any?>) {
            val table = accessTable
            // Length is lengthKey * 7 + 16, so keys 0 and 2 give 16 and 30 characters; reading
            // starts at 41 - indexKey and each step subtracts the table byte plus 4.
            var current = valueKey + 97
            var tableIndex = 41 - indexKey
            val length = lengthKey * 7 + 16
            val result = ByteArray(length)
            var position: Int
            if (table == null) {
                current = tableIndex++ - current - 4
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                result[position] = current.toByte()
                if (next == length) {
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                val delta = table[tableIndex]
                tableIndex++
                current = current - delta - 4
                position = next
            }
        }
    }
}

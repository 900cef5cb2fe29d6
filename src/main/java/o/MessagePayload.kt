/*
 * Runs a feedback screen and a location-alert helper. The class passes rating, text, reason and
 * count events from the view to the model and sends results back to the view. It also runs one
 * repository fetch through RxJava, with the work on an io scheduler and the results on the main
 * thread, and shows progress while it runs. Its companion object implements the location-alert
 * handler: it reads two feature flags, navigates to a permission screen and shows a
 * settings-or-cancel dialog. Before the dialog, it loads classes and member names at runtime
 * through byte and char decoders, reuses or refreshes a stored value array guarded by a time
 * stamp, and reports when two entries of that array differ.
 */
package o

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.media.AudioTrack
import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.appcompat.app.AlertDialog
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.api.model.FeedbackData
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.launchdarkly.sdk.LDValue
import guard.DynamicClasses
import com.launchdarkly.sdk.android.LaunchDarklyException
import io.reactivex.Observable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.operators.observable.ObservableObserveOn
import io.reactivex.internal.operators.observable.ObservableSubscribeOn
import io.reactivex.plugins.RxJavaPlugins
import java.lang.reflect.Method
import java.util.Objects
import o.HomeLocationAlerts as LocationAlertHandler

/**
 * Holds two flags fed by view callbacks. The submit button's state follows the last rating, so the
 * order of rating and text events decides what the view shows.
 */
class MessagePayload(private val feedbackView: GiveFeedbackView,
                     private val feedbackModel: GiveFeedbackModel):
    BasePresenterImpl<GiveFeedbackView>(), GiveFeedbackPresenter {


    private var hasText: Boolean = false
    /**
     * True only after a rating above zero. It is the only input that decides whether submit is
     * enabled.
     */
    private var isPositive: Boolean = false

    /**
     * Passed to both LoggingConsumer instances, so success and error logs carry the same label.
     */
    private val tag = "GiveFeedbackPresenterImpl"

    override fun onCloseClicked() {
        feedbackView.close()
    }

    override fun onTextChanged(s: CharSequence?) {
        // Kotlin's toString on a null CharSequence gives the text "null", so hasText becomes true
        // for a null argument. Submit state here depends on isPositive, not on hasText.
        hasText = s.toString().isNotEmpty()
        if (isPositive) feedbackView.enableSubmit()
        else feedbackView.disableSubmit()
    }

    override fun onRatingChanged(rating: Float) {
        // A rating of 0.0 disables submit. Any positive value, even 0.5, enables it.
        isPositive = rating > 0
        if (isPositive) {
            feedbackView.enableSubmit()
        }else {
            feedbackView.disableSubmit()
        }
    }

    override fun getReasons(): Array<String> = feedbackModel.getReasons()

    override fun onReasonSelected(idx: Int) {
        // Reads the model's reasons again on each call. An idx outside that array throws
        // ArrayIndexOutOfBoundsException before the view is touched.
        feedbackView.showSelectedReason(feedbackModel.getReasons()[idx])
    }

    override fun onCountChanged(total: Int) {
        feedbackView.showCount(total)
    }

    override fun submitFeedback(data: FeedbackData) {
        // Progress is shown before the model call, so the view shows it even if submitFeedback
        // throws.
        feedbackView.showProgress()
        feedbackModel.submitFeedback(data)
    }

    override fun formatText(normalizedStr: String?) = feedbackModel.formatText(normalizedStr)

    override fun sendRequest() {
        // Progress is shown first. Each of the two consumers below hides it, so one of them ends
        // it unless the stream only completes.
        feedbackView.showProgress()

        // The disposable goes into the subscription container inherited from the base presenter,
        // not into a field of this class.
        val disposables = subscription
        // Creates the ServiceLocator singleton on first use. The same check appears in
        // openPermissionScreen.
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = ServiceLocator()
        }
        val observable = ServiceLocator.instance.repository.fetch()
        // Results are delivered on the main thread
        val mainScheduler = UiSchedulers.mainThread()
        val bufferSize = Observable.bufferSize()
        // These two checks match the argument checks of Observable.observeOn. A null scheduler or
        // a non-positive buffer size fails here, before any operator is built.
        Objects.requireNonNull(mainScheduler, "scheduler is null")
        ObjectHelper.verifyPositive(bufferSize, "bufferSize")
        // delayError is false, so an error can reach the main thread ahead of items still
        // buffered.
        val observedOn = RxJavaPlugins.onAssembly(ObservableObserveOn(observable, mainScheduler, false, bufferSize))
        SchedulerSetup.run()
        // The request itself runs on the io scheduler
        val ioScheduler = IoSchedulers.io()
        Objects.requireNonNull(ioScheduler, "scheduler is null")
        // subscribeOn wraps the observeOn stage, so subscribing to fetch happens on the io
        // scheduler and delivery happens on the main scheduler. Completion uses an empty action
        // and subscription uses an empty consumer.
        disposables.add(RxJavaPlugins.onAssembly(ObservableSubscribeOn(observedOn, ioScheduler))
            .subscribe(object : LoggingConsumer<RequestResult>(tag) {
                override fun accept(result: RequestResult) {
                    // The base consumer logs first, then the view is updated.
                    super.accept(result)
                    feedbackView.hideProgress()
                    // Only success tells the view the request finished. The error path below just
                    // hides progress.
                    feedbackView.onRequestCompleted()
                }
            }, object : LoggingConsumer<Throwable>(tag) {
                override fun accept(error: Throwable) {
                    super.accept(error)
                    feedbackView.hideProgress()
                }
            }, Functions.EMPTY_ACTION, Functions.emptyConsumer()))
    }


    override fun destroy() {
        super.destroy()
        // Hides progress after the base cleanup, so a request cut short by destroy does not leave
        // the indicator showing.
        feedbackView.hideProgress()

    }

    /**
     * Stateless apart from the decode tables and the key. The init block sets decodeKey before any
     * decoder in this object can read it.
     */
    object Companion : LocationAlertHandler {
        @JvmField
        val decodeTableD: ByteArray = byteArrayOf()

        const val decodeShiftE: Int = 242

        @JvmField
        val decodeTableA: ByteArray = byteArrayOf()

        const val decodeShiftB: Int = 233

        private var decodeTableI: ByteArray = byteArrayOf()

        const val decodeShiftC: Int = 145

        /**
         * XORed, together with a fixed mask, into every long produced in decodeChars.
         */
        private var decodeKey: Long = 0L

        init {
            initDecodeKey()
        }

        override fun openPermissionScreen(context: Context) {
            if (ServiceLocator.instance == null) {
                ServiceLocator.instance = ServiceLocator()
            }
            // Creates the singleton on first use, then asks its navigator to show a new
            // PermissionFragment with no transition.
            ServiceLocator.instance.navigator.navigate(
                PermissionFragment(),
                true,
                true,
                TransitionType.NONE)
        }

        /**
         * Must run after the dialog is shown, because AlertDialog creates its buttons only then.
         * That is why it is called from the show listener.
         */
        private fun tintButtons(dialog: AlertDialog, context: Context) {
            // Access a Cancel Button
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getColor(R.color.utility_color_primary))
            // Access the positive button
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getColor(R.color.utility_color_primary))
        }

        override fun waitUntilReady(context: Context?, activity: Activity?) {
            // Busy-waits without a pause, refreshing SdkStatus until it reports ready. The calling
            // thread is blocked until then.
            do {
                SdkStatus.refresh()
            } while (!SdkStatus.isReady(context))
        }

        override fun handleResult() {
            TODO("Not yet implemented")
        }

        override fun isHomescreenV2Enabled(): Boolean {
            // Falls back to false both through the default LDValue passed to the flag client and
            // through the catch. Only LaunchDarklyException is caught, so other exceptions
            // propagate.
            return try {
                (FlagClient.get()
                    .variationDetail("enable-homescreen-v2", LDValue.of(false), true).value as LDValue)
                    .booleanValue()
            } catch (exception: LaunchDarklyException) {
                false
            }
        }

        override fun isHomescreenV3Enabled(): Boolean {
            // Same lookup as the v2 check but with its own key. The two flags are read
            // independently, so both can be true.
            return try {
                (FlagClient.get()
                    .variationDetail("enable-homescreen-v3", LDValue.of(false), true).value as LDValue)
                    .booleanValue()
            } catch (exception: LaunchDarklyException) {
                false
            }
        }

        private fun openAppSettings(context: Context, listener: LocationAlertHandler.Listener?, settingsContext: Context, activity: Activity?) {

            // Marks the first interaction before notifying or navigating. cancelAlert writes the
            // same key, so either button sets it.
            PreferenceStore.putBoolean(context, "is_first_interaction_with_location_service_alert", true)
            listener?.onAction(LocationAlertHandler.Listener.Action.SETTINGS)

            val intent = Intent()
            intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // Builds a package: URI from the activity's package name, so Settings opens this app's
            // details page.
            val uri = Uri.fromParts("package", activity?.packageName, null)
            intent.data = uri
            settingsContext.startActivity(intent)
        }

        private fun cancelAlert(context: Context, listener: LocationAlertHandler.Listener?, dialog: DialogInterface) {

            // Dismisses first, then records the interaction and tells the listener, in the same
            // order of preference and callback as the settings path.
            dialog.dismiss()
            PreferenceStore.putBoolean(context, "is_first_interaction_with_location_service_alert", true)
            listener?.onAction(LocationAlertHandler.Listener.Action.CANCEL)
        }

        /**
         * Takes a value array, either reused while its time stamp is recent or freshly produced
         * and stored with a new stamp. It compares the first ints of entries 1 and 0, sends a
         * report when they differ, and then always shows the alert dialog.
         */
        override fun showLocationServiceAlert(context: Context?, activity: Activity?, listener: LocationAlertHandler.Listener?) {
            val values: Array<Any?>
            // Both stamp-name decodes use these two codes, so the stamp is read and written
            // through the same field name.
            val stampSeed: Byte = 5
            val stampLength: Byte = 26
            // The stored values are reused while their time stamp is recent enough
            var useStored = false
            try {
                // The arguments mix fixed numbers with platform values shifted right by 8 or 16
                // bits. Similar three-argument loads recur below for the stamp, value, store and
                // reporter classes.
                val clazz = DynamicClasses.load(34 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    ((KeyEvent.getMaxKeyCode() shr 16) + 10499).toChar(),
                    119 - (ViewConfiguration.getScrollBarSize() shr 8)) as Class<*>
                // 233 and 0x30 is 32, so decodeStringC starts reading its table at index 36 - 32 =
                // 4.
                val stampOffset = (decodeShiftB and 0x30).toByte()
                val stampName = arrayOfNulls<Any>(1)
                decodeStringC(stampSeed.toInt(), stampOffset, stampLength, stampName)
                val stamp = clazz.getField(stampName[0] as String).getLong(null)
                // A stamp of -1 means nothing is stored, so useStored stays false and fresh values
                // are produced.
                if (stamp != -1L) {
                    val classSeed = 13037 - View.combineMeasuredStates(0, 0)
                    val className = arrayOfNulls<Any>(1)
                    decodeChars(classSeed, charArrayOf(), className)
                    // Loads a clock class by a decoded name and later calls a decoded no-argument
                    // static method on it that returns a Long.
                    val clockClass = Class.forName(className[0] as String)
                    val methodSeed = TextUtils.indexOf("", '0', 0, 0) + 55988
                    val methodName = arrayOfNulls<Any>(1)
                    decodeChars(methodSeed, charArrayOf(), methodName)
                    // Reuses stored values while the stamp is at most 1888 clock units old. For
                    // example, stamp 10000 and clock 11500 gives 11888 >= 11500, so the values are
                    // reused; clock 12000 forces a refresh.
                    useStored = stamp + 1888L >= (clockClass.getDeclaredMethod(methodName[0] as String).invoke(null) as Long)
                }
            } catch (e: Exception) {
                // Any failure in the stamp check comes out as a RuntimeException with no message
                // and no cause.
                throw RuntimeException()
            }

            if (useStored) {
                val classSeed = 34 - View.resolveSize(0, 0)
                val classKey = (10499 - TextUtils.getTrimmedLength("")).toChar()
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val clazz = DynamicClasses.load(classSeed, classKey,
                    120 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)) as Class<*>
                val table = decodeTableA
                // Entries 17 and 22 of decodeTableA give the field name's offset and length. The
                // same expressions are used again when storing, so reuse and store address one
                // field.
                val offset = (-table[17]).toByte()
                val length = (table[22] + 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeStringC(42, offset, length, name)
                values = clazz.getField(name[0] as String).get(null) as Array<Any?>
            } else {
                // Builds a class and a method name from decodeTableI[0], then calls that static
                // method with this object as its only argument to get an Int token.
                val token = try {
                    val args = arrayOf<Any?>(this)
                    val classIndex = decodeTableI[0]
                    val classValue = classIndex
                    val className = arrayOfNulls<Any>(1)
                    decodeStringI(classIndex, classValue, (classValue - 1).toByte(), className)
                    val clazz = Class.forName(className[0] as String)
                    val methodIndex = (decodeTableI[0] - 1).toByte()
                    val methodValue = methodIndex
                    val methodName = arrayOfNulls<Any>(1)
                    decodeStringI(methodIndex, methodValue, methodValue, methodName)
                    clazz.getMethod(methodName[0] as String, Any::class.java).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    // Rethrows the cause, so the caller sees the exception thrown by the invoked
                    // method rather than the reflection wrapper. The other reflective calls below
                    // follow the same pattern.
                    throw e.cause ?: e
                }
                values = try {
                    val args = arrayOf<Any?>(token)
                    // The method cache is checked first and filled on a miss, so the class load
                    // and name decode run once per key while the cache holds it.
                    var method = DynamicClasses.methodCache.get(332683348)
                    if (method == null) {
                        val clazz = DynamicClasses.load(34 - Color.green(0),
                            (10499 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                            (ViewConfiguration.getTouchSlop() shr 8) + 119) as Class<*>
                        val seed = (decodeTableA[22] + 1).toByte()
                        val offset = seed
                        val name = arrayOfNulls<Any>(1)
                        // The length code ORs the seed with 0x19, which sets its low bits 0, 3 and
                        // 4.
                        decodeStringC(seed.toInt(), offset, (offset.toInt() or 0x19).toByte(), name)
                        method = clazz.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        DynamicClasses.methodCache.put(332683348, method)
                    }
                    (method as Method).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Stores the fresh array in the shared static field, so a call within the time
                // window takes the reuse path.
                val storeSeed = (ViewConfiguration.getTouchSlop() shr 8) + 34
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                val storeClass = DynamicClasses.load(storeSeed,
                    (10500 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar(),
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 119) as Class<*>
                val table = decodeTableA
                val offset = (-table[17]).toByte()
                val length = (table[22] + 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeStringC(42, offset, length, name)
                storeClass.getField(name[0] as String).set(null, values)
                // Reads the clock again, after the values are stored, so the stamp records when
                // the store happened.
                val now = try {
                    val classSeed = ExpandableListView.getPackedPositionChild(0L) + 13038
                    val className = arrayOfNulls<Any>(1)
                    decodeChars(classSeed, charArrayOf(), className)
                    val clockClass = Class.forName(className[0] as String)
                    val methodSeed = View.MeasureSpec.getMode(0) + 55987
                    val methodName = arrayOfNulls<Any>(1)
                    decodeChars(methodSeed, charArrayOf(), methodName)
                    clockClass.getDeclaredMethod(methodName[0] as String).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val stampClassSeed = 34 - Color.alpha(0)
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val stampClass = DynamicClasses.load(stampClassSeed,
                    (10500 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar(),
                    119 - (KeyEvent.getMaxKeyCode() shr 16)) as Class<*>
                val stampOffset = (decodeShiftB and 0x30).toByte()
                val stampName = arrayOfNulls<Any>(1)
                decodeStringC(stampSeed.toInt(), stampOffset, stampLength, stampName)
                // Writes the stamp through the same decoded field name that the check at the top
                // reads.
                stampClass.getField(stampName[0] as String).set(null, now)
            }

            // Entries 0 and 1 of values must be IntArrays and entry 2 a String. Only the first
            // element of each array is compared.
            val expected = (values[1] as IntArray)[0]
            val actual = (values[0] as IntArray)[0]
            if (actual != expected) {
                val list = ArrayList<String>()
                list.add(values[2] as String)
                // The report carries actual, expected, the number 16 and a list holding values[2].
                // prepare runs before packedValue is read.
                val report = IntegrityReport(actual, expected, 16, list)
                IntegrityReports.prepare(report)
                // The shifts and masks apply left to right. For example, a packed value of
                // 0x0000000500000000 shifts to 5, masks to 5, and ORs to 0x600000005.
                val packed = report.packedValue() shr 32 and 0xffffffffL or 0x600000000L
                // Gets the reporter object from a cached no-argument static method. The report
                // call below runs on this instance.
                val reporter = try {
                    var method = DynamicClasses.methodCache.get(132409889)
                    if (method == null) {
                        method = (DynamicClasses.load(17 - TextUtils.getOffsetAfter("", 0),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                            1239 - View.MeasureSpec.makeMeasureSpec(0, 0)) as Class<*>).getMethod("IconCompatParcelizer")
                        DynamicClasses.methodCache.put(132409889, method)
                    }
                    (method as Method).invoke(null)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val details = report.details
                try {
                    // The argument order must match the looked-up signature: int, long, List, then
                    // String, with null given for the String.
                    val args = arrayOfNulls<Any>(4)
                    args[3] = null
                    args[2] = details
                    args[1] = packed
                    args[0] = -1228042902
                    var method = DynamicClasses.methodCache.get(1767713083)
                    if (method == null) {
                        val classSeed = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 14
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = (DynamicClasses.load(classSeed,
                            ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar(),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1225) as Class<*>)
                            .getMethod("MediaBrowserCompat\$CustomActionResultReceiver", Int::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType, List::class.java, String::class.java)
                        DynamicClasses.methodCache.put(1767713083, method)
                    }
                    (method as Method).invoke(reporter, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Runs after the comparison whether or not a report was sent, so a mismatch does not
            // stop the alert.
            showAlertDialog(context, listener, activity)
        }

        private fun showAlertDialog(context: Context?, listener: LocationAlertHandler.Listener?, activity: Activity?) {
            // With a null context nothing is shown and the listener is never called.
            context?.let { ctx ->
                val builder = AlertDialog.Builder(ctx)
                builder
                    .setMessage(ctx.getString(R.string.error_message_user_deny_permission_2))
                    .setPositiveButton("LOCATION SETTINGS") { _, _ ->
                        openAppSettings(ctx, listener, ctx, activity)
                    }
                    .setNegativeButton("CANCEL") { dialog, _ ->
                        cancelAlert(ctx, listener, dialog)
                    }
                // Created before the show listener is set, so the listener can pass this exact
                // dialog to tintButtons.
                val mDialog = builder.create()

                mDialog.setOnShowListener {
                    tintButtons(mDialog, ctx)
                }
                mDialog.show()
            }
        }

        /**
         * Decodes in two passes. The first pass maps each char code through a cached reflected
         * function to a long, then XORs it with the key mask. The second pass turns each long into
         * a char. Both loops advance state.index only through a second reflected call, so each
         * loop ends only if that call moves the index forward. The result goes out through out[0].
         */
        private fun decodeChars(seed: Int, chars: CharArray, out: Array<Any?>) {
            val state = DecodeState()
            state.seed = seed
            val length = chars.size
            val decoded = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val i = state.index
                val c = chars[state.index]
                val longValue = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = state
                    args[1] = state
                    args[0] = c.code
                    var method = DynamicClasses.methodCache.get(1508085522)
                    if (method == null) {
                        method = (DynamicClasses.load((ViewConfiguration.getDoubleTapTimeout() shr 16) + 24,
                            (android.os.Process.myTid() shr 22).toChar(),
                            1280 - (KeyEvent.getMaxKeyCode() shr 16)) as Class<*>)
                            .getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        DynamicClasses.methodCache.put(1508085522, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // XOR is associative, so once decodeKey is set this is one fixed mask applied to
                // every long.
                decoded[i] = longValue xor (decodeKey xor 0x95def1fda989040eUL.toLong())
                // Advances state.index
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var method = DynamicClasses.methodCache.get(15420553)
                    if (method == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val maxVolume = AudioTrack.getMaxVolume()
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val clazz = DynamicClasses.load((if (packedPositionForChild < 0L) -1
                            else if (packedPositionForChild == 0L) 0 else 1) + 57,
                            ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 63039).toChar(),
                            (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 677) as Class<*>
                        val b = (decodeTableD[0] - 1).toByte()
                        val b1 = b
                        val name = arrayOfNulls<Any>(1)
                        // The method name comes from decodeStringF, using decodeTableD[0] - 1 for
                        // all three codes.
                        decodeStringF(b.toShort(), b1.toInt(), b1.toShort(), name)
                        method = clazz.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        DynamicClasses.methodCache.put(15420553, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val charArr = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                // toInt().toChar() keeps only the low 16 bits of each decoded long.
                charArr[state.index] = decoded[state.index].toInt().toChar()
                // Advances state.index
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    // Shares cache key 15420553 with the first pass, so whichever pass builds the
                    // method first lets the other reuse it.
                    var method = DynamicClasses.methodCache.get(15420553)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val clazz = DynamicClasses.load((if (complexToFloat > 0.0f) 1
                            else if (complexToFloat == 0.0f) 0 else -1) + 56,
                            (63040 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                            677 - android.os.Process.getGidForName("")) as Class<*>
                        val b = (decodeTableD[0] - 1).toByte()
                        val b1 = b
                        val name = arrayOfNulls<Any>(1)
                        decodeStringF(b.toShort(), b1.toInt(), b1.toShort(), name)
                        method = clazz.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        DynamicClasses.methodCache.put(15420553, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(charArr)
        }

        /**
         * Produces 30 - lengthCode bytes. The first byte is 119 - seed, and each next byte is the
         * previous one minus table[index] minus 16, with index starting at 36 - offsetCode. For
         * example, seed 100 with table steps 2 and 5 gives 19, 1 and -20. lengthCode must stay
         * below 30.
         */
        private fun decodeStringC(seed: Int, offsetCode: Byte, lengthCode: Byte, out: Array<Any?>) {
            var index = 36 - offsetCode
            val table: ByteArray? = decodeTableA
            val length = 30 - lengthCode
            var value = 119 - seed
            val bytes = ByteArray(length)
            var position: Int
            if (table == null) {
                index++
                value = value + -length - 16
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                // Stops right after writing byte length - 1, so exactly length bytes are filled
                // and the last one reads no table entry.
                if (next == length) {
                    // Each byte becomes one char, as with a zero high byte
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val step = table!![index]
                index++
                value = value + -step - 16
                position = next
            }
        }

        /**
         * Produces 1 - sizeCode * 4 bytes, so sizeCode must be zero or negative; -2 gives 9 bytes.
         * The first byte is seed * 3 + 106. Index starts at 3 - offsetCode * 3 and is moved
         * forward before each read, and each next byte is the previous one minus that table entry.
         */
        private fun decodeStringF(seed: Short, sizeCode: Int, offsetCode: Short, out: Array<Any?>) {
            val table: ByteArray? = decodeTableD
            var value = seed * 3 + 106
            var index = 3 - offsetCode * 3
            val length = 1 - sizeCode * 4
            val bytes = ByteArray(length)
            val last = length - 1
            var position: Int
            if (table == null) {
                value = -value + last
                position = 0
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                position++
                value = -table!![index] + value
            }
        }

        /**
         * Produces lengthCode * 3 + 16 bytes. The first byte is valueCode + 105, and each next
         * byte adds the current table entry plus 2 to the previous one, starting at index
         * indexCode * 15 + 4. For example, valueCode 0 and a first entry of 3 give 105 then 110.
         */
        private fun decodeStringI(indexCode: Byte, valueCode: Byte, lengthCode: Byte, out: Array<Any?>) {
            val length = lengthCode * 3 + 16
            val table: ByteArray? = decodeTableI
            var value = indexCode * 15 + 4
            var step = valueCode + 105
            val bytes = ByteArray(length)
            val last = length - 1
            var position: Int
            var index: Int
            if (table == null) {
                position = 0
                index = value
            } else {
                index = value
                value = step
                bytes[0] = value.toByte()
                position = 1
                // Handles a one-byte result, reached when lengthCode is -5. In that case no table
                // entry is read.
                if (0 == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                step = table[index].toInt()
            }
            while (true) {
                value = value + step + 2
                index++
                val current = position
                bytes[current] = value.toByte()
                position = current + 1
                if (current == last) {
                    break
                }
                step = table!![index].toInt()
            }
            out[0] = String(bytes, Charsets.ISO_8859_1)
        }

        private fun initDecodeKey() {
            // Must run before any decodeChars call, which is why the init block calls it first.
            decodeKey = -3327680796116335035L
        }
    }

}

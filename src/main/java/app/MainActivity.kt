/*
 * MainActivity wires the navigation menu and four deep-link handlers to the shared AppServices
 * singleton, which it creates lazily before each access so the following `!!` holds. Its lifecycle
 * overrides run an integrity step: the companion decoders turn parameters into a class name and a
 * method name, that static method is invoked reflectively, and a result whose value modulo 100000
 * falls outside 99000..99999 triggers a report through a reporter's `write` method. onPause and
 * onResume find an application context, falling back to a reflectively loaded static accessor, and
 * pass it to other reporter methods before calling super. Every reflective Method is stored in
 * ReflectionRegistry.cache under a fixed integer key, so each lookup is resolved once per process
 * and reused afterwards.
 */
package app

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.fragment.app.Fragment
import com.bp.mobile.bpme.aus.R
import java.lang.reflect.Method

@Suppress("DEPRECATION")
class MainActivity : BaseNavigationActivity() {

    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Refreshes the stored loyalty card number before the base class handles the selection. The
     * number comes from the user info that userStore reads with this activity as context. When
     * getUserInfo returns null, no update happens, but super.onMenuItemSelected still runs.
     */
    override fun onMenuItemSelected() {
        // The singleton is created on first use, so the `!!` on the next line does not fail even
        // if nothing else has built AppServices yet.
        if (AppServices.instance == null) {
            AppServices.instance = AppServices()
        }
        val info = AppServices.instance!!.userStore.getUserInfo(this)
        if (info != null) {
            if (AppServices.instance == null) {
                AppServices.instance = AppServices()
            }
            AppServices.instance!!.userStore.updateLoyaltyCardNumber(info.loyaltyCardNumber)
        }
        super.onMenuItemSelected()
    }

    /**
     * Chooses between the two pre-order menu selectors from the pre-order config. isNewPreOrder()
     * true gives the "new" selector; false gives the standard one.
     */
    override fun setupPreOrderMenuItem(widget: MenuItem) {
        if (AppServices.instance == null) {
            AppServices.instance = AppServices()
        }
        widget.setIcon(
            if (AppServices.instance!!.getPreOrderConfig().isNewPreOrder())
                R.drawable.ic_new_pre_order_menu_selector else R.drawable.ic_pre_order_menu_selector
        )
    }

    /**
     * Rebuilds the visible screen through screenRouter with TransitionType.NONE, so a
     * configuration change redraws the screen without a transition animation.
     */
    override fun onConfigurationChanged() {
        if (AppServices.instance == null) {
            AppServices.instance = AppServices()
        }
        AppServices.instance!!.screenRouter.reloadCurrentScreen(this, TransitionType.NONE)
    }

    /**
     * The base handlers are registered first. The four handlers below are then keyed by
     * PendingDeepLinks.Destination. Each handler calls consume only once it has acted, so a
     * pending link it skips stays queued.
     */
    override fun setupDeepLinkHandlers() {
        super.setupDeepLinkHandlers()

        PendingDeepLinks.register(
            PendingDeepLinks.Handler(PendingDeepLinks.Destination.PRE_ORDER) preOrder@{
                // Pre-order handler. If a preOrderManager exists and reports an active order, it
                // opens PreOrderLauncher with the pre-order/station-finder menu item. Otherwise it
                // clears the pending link and runs onMenuItemSelected.
                if (AppServices.instance == null) {
                    AppServices.instance = AppServices()
                }
                if (AppServices.instance!!.preOrderManager != null) {
                    if (AppServices.instance == null) {
                        AppServices.instance = AppServices()
                    }
                    if (AppServices.instance!!.preOrderManager!!.hasActiveOrder()) {
                        if (AppServices.instance == null) {
                            AppServices.instance = AppServices()
                        }
                        // PreOrderLauncher's instance is created on demand before the static
                        // launch call, in the same way as AppServices.
                        if (PreOrderLauncher.instance == null) {
                            PreOrderLauncher.instance = PreOrderLauncher()
                        }
                        PreOrderLauncher.launch(
                            applicationContext, navigationView.menu.findItem(
                                R.id.navigation_pre_order_or_station_finder
                            )
                        )
                        // Leaves only this lambda, so the consume call below is skipped and the
                        // PRE_ORDER link stays pending while an order is active.
                        return@preOrder
                    }
                }
                // This is reached when there is no preOrderManager or no active order. The link is
                // consumed here, before the menu path runs.
                PendingDeepLinks.consume(PendingDeepLinks.Destination.PRE_ORDER)
                onMenuItemSelected()
            },
            PendingDeepLinks.Handler(PendingDeepLinks.Destination.STAMP_CARD) {
                // pending() yields a string resource id or null. A null id gives a null URI, and a
                // null receiver compared by contentEquals with the non-null resource string is
                // false, so nothing is shown.
                val resId = PendingDeepLinks.pending()
                val deepLinkUri = if (resId != null) getString(resId) else null
                // With the "enable-coffee-stampcard" toggle off, the handler does nothing and the
                // STAMP_CARD link is not consumed.
                if (FeatureToggles.instance.isEnabled(
                        applicationContext, "enable-coffee-stampcard"
                    )
                ) {
                    // Acts only when the pending link's text equals the STAMP_CARD deep-link text.
                    // A link for another destination passes through untouched.
                    if ((deepLinkUri as CharSequence?).contentEquals(
                            applicationContext.getString(
                                PendingDeepLinks.Destination.STAMP_CARD.deepLinkRes
                            )
                        )
                    ) {
                        // This guard also smart-casts the URI to non-null for newInstance. The
                        // consume below runs either way once the texts have matched.
                        if (deepLinkUri != null) {
                            val fragment: Fragment = StampCardFragment.newInstance(deepLinkUri)
                            BaseActivity.showFragment(
                                this@MainActivity, fragment, true, false, TransitionType.NONE, null
                            )
                        }
                        PendingDeepLinks.consume(PendingDeepLinks.Destination.STAMP_CARD)
                    }
                }
            },
            PendingDeepLinks.Handler(PendingDeepLinks.Destination.BPRU_ENROLMENT) {
                // Users who are already enrolled skip this handler entirely, and the enrolment
                // link is left pending.
                if (!LoyaltyStatus.isEnrolled()) {
                    val resId = PendingDeepLinks.pending()
                    val deepLinkString = if (resId != null) getString(resId) else null
                    // Uses the same text match as the stamp-card case. Only an exact match of the
                    // BPRU_ENROLMENT deep-link string opens the enrolment screen.
                    if ((deepLinkString as CharSequence?).contentEquals(
                            applicationContext.getString(PendingDeepLinks.Destination.BPRU_ENROLMENT.deepLinkRes)
                        )
                    ) {
                        val fragment: Fragment = RewardsEnrolmentFragment.newInstance()
                        // The enrolment fragment is shown with the boolean flags in the opposite
                        // order to the stamp-card call above.
                        BaseActivity.showFragment(
                            this@MainActivity, fragment, false, true, TransitionType.NONE, null
                        )
                        PendingDeepLinks.consume(PendingDeepLinks.Destination.BPRU_ENROLMENT)
                    }
                }
            },
            PendingDeepLinks.Handler(PendingDeepLinks.Destination.TRANSACTION_HISTORY) {
                // Same resource-to-text lookup as the other handlers. A null pending id never
                // matches, so navigation and consumption happen only for the transaction-history
                // link.
                val resId = PendingDeepLinks.pending()
                val deepLinkString = if (resId != null) getString(resId) else null
                if ((deepLinkString as CharSequence?).contentEquals(applicationContext.getString(PendingDeepLinks.Destination.TRANSACTION_HISTORY.deepLinkRes))) {
                    AppNavigator.getInstance().openTransactionHistory()
                    PendingDeepLinks.consume(
                        PendingDeepLinks.Destination.TRANSACTION_HISTORY
                    )
                }
            })
    }

    /**
     * Shared state and decoders used by the lifecycle checks. The decoders write their result into
     * slot 0 of a caller-supplied array instead of returning it.
     */
    companion object {
        /**
         * Used as the step table in decodeBytesA. Being empty, it is only safe there when no step
         * is read, which is the key 0 case.
         */
        @JvmField
        val EMPTY_BYTES = byteArrayOf()
        const val KEY_SEED = 207
        /**
         * Byte table read by decodeBytesB and indexed directly (slots 8 and 41) to build the
         * arguments that resolve ApplicationInfo.
         */
        private var encodedBytes = byteArrayOf()
        const val QUEUE_ITEM_KEY = 176
        /**
         * Passed as the second argument to the per-character transform in decodeChars. It is
         * shared by every call.
         */
        private var queueItemSeed = -1338005568

        // Decodes a string: shifts each char, maps it through a reflectively loaded
        // transform, then optionally rotates and reverses the result.
        private fun decodeChars(
            encoded: CharArray,
            keyByte: Int,
            shift: Int,
            seed: Int,
            reverse: Boolean,
            output: Array<Any?>,
        ) {
            // The state object carries the loop index, the current input char and the rotation
            // amount. The loop body never increments the index itself; the reflective call after
            // each character does.
            val events = DecodeState()
            // The output holds exactly keyByte chars, so `encoded` must contain at least keyByte
            // chars for the reads in the loop.
            var decodedArray = CharArray(keyByte)
            events.index = 0
            while (events.index < keyByte) {
                events.current = encoded[events.index]
                // Each input char is first offset by seed. For example, seed 264 and an input code
                // of 10 give 274, and that value is then passed to the transform.
                decodedArray[events.index] = (seed + events.current.code).toChar()
                val position = events.index
                val current = decodedArray[position]
                val key = queueItemSeed
                val charValue = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = current.code
                    // The transform method is looked up once and kept in the registry cache. Later
                    // characters and later calls reuse it without reflection lookups.
                    var method = ReflectionRegistry.cache[-1881260370]
                    if (method == null) {
                        method = (ReflectionRegistry.loadClass(
                            19 - TextUtils.indexOf("", '0'),
                            (21273 - TextUtils.indexOf("", "")).toChar(),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1978
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionRegistry.cache[-1881260370] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps the target's exception in InvocationTargetException.
                    // Rethrowing the cause lets callers see the original failure, and the wrapper
                    // itself is rethrown when there is no cause.
                    throw e.cause ?: e
                }
                decodedArray[position] = charValue
                // Advances the loop index held in the state object.
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = events
                    args[0] = events
                    var method = ReflectionRegistry.cache[-1564001540]
                    if (method == null) {
                        val holder = ReflectionRegistry.loadClass(
                            Color.argb(0, 0, 0, 0) + 3,
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                            (android.os.Process.myPid() shr 22) + 966
                        ) as Class<*>
                        // decodeBytesA is called with all-zero arguments to produce the name of
                        // the index-advancing method, which takes two Object parameters.
                        val b: Byte = 0
                        val b1: Byte = b
                        val methodName = arrayOfNulls<Any>(1)
                        decodeBytesA(b, b1, b1.toShort(), methodName)
                        method = holder.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        ReflectionRegistry.cache[-1564001540] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // This is a left rotation by shift. For length 5 and shift 2, "abcde" becomes "cdeab":
            // the first two chars go to the tail and the remaining three move to the front. It
            // needs shift <= keyByte.
            if (shift > 0) {
                events.read = shift
                val temp = CharArray(keyByte)
                System.arraycopy(decodedArray, 0, temp, 0, keyByte)
                System.arraycopy(
                    temp, 0, decodedArray, keyByte - events.read, events.read
                )
                System.arraycopy(
                    temp, events.read, decodedArray, 0, keyByte - events.read
                )
            }
            // Reversal maps slot i to keyByte-1-i, and it runs after the rotation. As in the first
            // loop, the index is advanced only by the reflective method, so that call must keep
            // running for the loop to end.
            if (reverse) {
                val reversedArray = CharArray(keyByte)
                events.index = 0
                while (events.index < keyByte) {
                    reversedArray[events.index] = decodedArray[keyByte - events.index - 1]
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = events
                        args[0] = events
                        var method = ReflectionRegistry.cache[-1564001540]
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val holder = ReflectionRegistry.loadClass(
                                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 2,
                                (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                android.os.Process.getGidForName("") + 967
                            ) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            val methodName = arrayOfNulls<Any>(1)
                            decodeBytesA(b, b1, b1.toShort(), methodName)
                            method = holder.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                            ReflectionRegistry.cache[-1564001540] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The reversed copy replaces the working array, so the string built below reflects
                // rotation then reversal.
                decodedArray = reversedArray
            }
            output[0] = String(decodedArray)
        }

        /**
         * Builds a byte array of key*3+1 entries. The first byte is 107 - keyA*3, and each later
         * byte adds the next table step, starting at table index 4 - shift*2. With key 0 the array
         * has a single slot and the method returns before reading the table.
         */
        private fun decodeBytesA(
            key: Byte,
            shift: Byte,
            keyA: Short,
            output: Array<Any?>,
        ) {
            var target = 107 - keyA * 3
            val array = EMPTY_BYTES
            var keyIndex = 4 - shift * 2
            val decoded = ByteArray(key * 3 + 1)
            // limit is the last valid slot; the loop writes that slot and then stops.
            val limit = decoded.size - 1
            val arrayIndexStart: Int
            if (array == null) {
                val previousKeyIndex = keyIndex
                keyIndex++
                arrayIndexStart = 0
                target = limit + previousKeyIndex
            } else {
                arrayIndexStart = 0
            }
            var arrayIndex = arrayIndexStart
            while (true) {
                decoded[arrayIndex] = target.toByte()
                val index = arrayIndex + 1
                if (arrayIndex == limit) {
                    // The hibyte String constructor turns each byte b into the char (0 << 8) | (b
                    // & 0xff), giving chars 0..255 with no charset involved.
                    output[0] = java.lang.String(decoded, 0).toString()
                    return
                }

                val step = array[keyIndex]
                keyIndex++
                arrayIndex = index
                target += step
            }
        }

        /**
         * Builds seed*5+18 bytes. The first byte is 103 - keyA*6, and each later byte is the
         * previous one plus encodedBytes[keyIndex] - 8. keyIndex starts at 25 - key*22 and is
         * increased before every write, so with key 1 the first step is read from index 4.
         */
        private fun decodeBytesB(
            key: Short,
            seed: Byte,
            keyA: Short,
            output: Array<Any?>,
        ) {
            var target = 103 - keyA * 6
            var keyIndex = 25 - key * 22
            val decoded = ByteArray(seed * 5 + 18)
            val array = encodedBytes
            val limit = decoded.size - 1
            var arrayIndex = 0

            if (array == null) {
                target = limit + keyIndex - 8
            }
            while (true) {
                keyIndex++
                decoded[arrayIndex] = target.toByte()
                // The exit check comes after the write and before the next table read, so no table
                // entry is read past the final byte.
                if (arrayIndex == limit) {
                    output[0] = java.lang.String(decoded, 0).toString()
                    return
                }

                arrayIndex++
                target = target + array[keyIndex] - 8
            }
        }
    }

    /**
     * super runs first so the base context is attached before the check below. The check needs the
     * decoded class to exist, or Class.forName throws out of this method.
     */
    public override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        val className = arrayOfNulls<Any>(1)
        decodeChars(
            charArrayOf(),
            TextUtils.indexOf("", '0', 0, 0) + 19,
            TextUtils.getOffsetBefore("", 0) + 2,
            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 264,
            true,
            className
        )
        val holder = Class.forName(className[0] as String)
        val classLength = (android.os.Process.myPid() shr 22) + 5
        val classShift = -TextUtils.lastIndexOf("", '0')
        val uptimeMillis = SystemClock.uptimeMillis()
        val methodName = arrayOfNulls<Any>(1)
        decodeChars(
            charArrayOf(),
            classLength,
            classShift,
            270 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
            true,
            methodName
        )
        // getDeclaredMethod with no parameter types, invoked with a null receiver, requires a
        // static no-arg method that returns an Int. Kotlin's % keeps the sign, so a negative
        // result always lands below 99000 and counts as a failure. For example, 1299500 gives
        // 99500 and passes, while 1234 fails.
        val check = (holder.getDeclaredMethod(methodName[0] as String).invoke(null) as Int) % 100000
        if (check < 99000 || check > 99999) {
            // No report is sent when the supplied context is null or has no application context.
            val appContext = base?.applicationContext
            if (appContext != null) {
                // Obtains the reporter instance used for the integrity report below.
                val reporter = try {
                    var method = ReflectionRegistry.cache[132409889]
                    if (method == null) {
                        method = (ReflectionRegistry.loadClass(
                            17 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                            TextUtils.indexOf("", "", 0, 0) + 1239
                        ) as Class<*>).getMethod("IconCompatParcelizer")
                        ReflectionRegistry.cache[132409889] = method
                    }
                    (method as Method).invoke(null)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val elapsedRealtime = SystemClock.elapsedRealtime()
                // Each of the five report strings has its own length, rotation and seed, built
                // from framework calls on fixed inputs. The second string is decoded without
                // reversal.
                val firstLength = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 47
                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                val firstShift = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 29
                val firstOutput = arrayOfNulls<Any>(1)
                decodeChars(charArrayOf(), firstLength, firstShift, 237 - Color.blue(0), true, firstOutput)
                val first = firstOutput[0] as String

                val secondLength = 64 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                val secondShift = Color.red(0) + 3
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val secondOutput = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(),
                    secondLength,
                    secondShift,
                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 232,
                    false,
                    secondOutput
                )
                val second = secondOutput[0] as String

                val thirdOutput = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(),
                    TextUtils.indexOf("", '0') + 65,
                    30 - View.combineMeasuredStates(0, 0),
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 237,
                    true,
                    thirdOutput
                )
                val third = thirdOutput[0] as String

                val fourthLength = 58 - View.getDefaultSize(0, 0)
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val fourthShift = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 47
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val fourthOutput = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(),
                    fourthLength,
                    fourthShift,
                    (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 261,
                    true,
                    fourthOutput
                )
                val fourth = fourthOutput[0] as String

                val fifthOutput = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(),
                    4 - MotionEvent.axisFromString(""),
                    4 - TextUtils.indexOf("", "", 0),
                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 216,
                    true,
                    fifthOutput
                )
                val fifth = fifthOutput[0] as String

                // The argument order matches the `write` signature: context, four strings, a
                // boolean, a fifth string and an int. Filling the slots by index keeps that
                // mapping explicit.
                try {
                    val args = arrayOfNulls<Any>(8)
                    args[7] = 1450432926
                    args[6] = fifth
                    args[5] = true
                    args[4] = fourth
                    args[3] = third
                    args[2] = second
                    args[1] = first
                    args[0] = appContext
                    var method = ReflectionRegistry.cache[-1028271574]
                    if (method == null) {
                        method = (ReflectionRegistry.loadClass(
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 14,
                            TextUtils.getCapsMode("", 0, 0).toChar(),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1225
                        ) as Class<*>).getMethod(
                            "write", Context::class.java, String::class.java, String::class.java, String::class.java,
                            String::class.java, Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType
                        )
                        ReflectionRegistry.cache[-1028271574] = method
                    }
                    (method as Method).invoke(reporter, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
    }

    override fun getApplicationContext(): Context {
        return super.getApplicationContext()

    }

    override fun getBaseContext(): Context {
        return super.getBaseContext()

    }

    override fun getResources(): Resources {
        return super.getResources()
    }

    /**
     * Repeats the attachBaseContext check before super.onCreate, so the report, if any, goes out
     * before the base class builds its UI. ApplicationInfo is fetched reflectively through names
     * produced by decodeBytesB from encodedBytes.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        val info: ApplicationInfo = try {
            // The same byte is passed as all three decodeBytesB arguments. Slot 8 gives the holder
            // class name and slot 41 gives the method name.
            val b = (encodedBytes[8] - 1).toByte()
            val b1 = b
            val infoClassName = arrayOfNulls<Any>(1)
            decodeBytesB(b.toShort(), b1, b1.toShort(), infoClassName)
            val infoHolder = Class.forName(infoClassName[0] as String)
            val b2 = encodedBytes[41]
            val b3 = b2
            val infoMethodName = arrayOfNulls<Any>(1)
            decodeBytesB(b2.toShort(), b3, b3.toShort(), infoMethodName)
            // The method is invoked on this activity and cast to ApplicationInfo. A method with a
            // different return type fails at this cast.
            infoHolder.getMethod(infoMethodName[0] as String).invoke(this) as ApplicationInfo
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val className = arrayOfNulls<Any>(1)
        // The decoded class name's length is derived from targetSdkVersion minus 15, so it depends
        // on the target SDK of the installed package.
        decodeChars(
            charArrayOf(),
            info.targetSdkVersion - 15,
            "".codePointAt(2) - 34,
            packageName.codePointAt(13) + 218,
            true,
            className
        )
        val holder = Class.forName(className[0] as String)
        val methodName = arrayOfNulls<Any>(1)
        decodeChars(
            charArrayOf(),
            "".codePointAt(3) - 110,
            "".codePointAt(1) - 48,
            TextUtils.getTrimmedLength("") + 269,
            true,
            methodName
        )
        val check = (holder.getDeclaredMethod(methodName[0] as String).invoke(null) as Int) % 100000
        if (check < 99000 || check > 99999) {
            // getBaseContext may be null at this point in the lifecycle. In that case a static
            // accessor, loaded by decoded class and method names, supplies a context instead.
            var baseContext: Context? = getBaseContext()
            if (baseContext == null) {
                val contextClassName = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(),
                    (ViewConfiguration.getEdgeSlop() shr 16) + 26,
                    "".codePointAt(1) - 43,
                    (KeyEvent.getMaxKeyCode() shr 16) + 264,
                    false,
                    contextClassName
                )
                val contextHolder = Class.forName(contextClassName[0] as String)
                val contextMethodName = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(),
                    18,
                    "".codePointAt(2) - 21,
                    packageName.length + 249,
                    true,
                    contextMethodName
                )
                baseContext = contextHolder.getMethod(contextMethodName[0] as String).invoke(null) as Context?
            }
            if (baseContext != null) {
                // Whichever context was found is narrowed to its application context before
                // reporting; a null result skips the report.
                baseContext = baseContext.applicationContext
            }
            if (baseContext != null) {
                // Obtains the reporter instance used for the integrity report below.
                val reporter = try {
                    var method = ReflectionRegistry.cache[132409889]
                    if (method == null) {
                        method = (ReflectionRegistry.loadClass(
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 17,
                            View.combineMeasuredStates(0, 0).toChar(),
                            Color.green(0) + 1239
                        ) as Class<*>).getMethod("IconCompatParcelizer")
                        ReflectionRegistry.cache[132409889] = method
                    }
                    (method as Method).invoke(null)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val firstOutput = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(),
                    48 - TextUtils.indexOf("", "", 0),
                    29,
                    237 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                    true,
                    firstOutput
                )
                val first = firstOutput[0] as String

                val secondOutput = arrayOfNulls<Any>(1)
                decodeChars(charArrayOf(), (android.os.Process.myPid() shr 22) + 64, 3, 232, false, secondOutput)
                val second = secondOutput[0] as String

                val thirdLength = "".codePointAt(2) + 28
                // ApplicationInfo is resolved again here rather than reused from the start of
                // onCreate. Its targetSdkVersion feeds the seed of the third string.
                val firstInfo: ApplicationInfo = try {
                    val b = (encodedBytes[8] - 1).toByte()
                    val b1 = b
                    val infoClassName = arrayOfNulls<Any>(1)
                    decodeBytesB(b.toShort(), b1, b1.toShort(), infoClassName)
                    val infoHolder = Class.forName(infoClassName[0] as String)
                    val b2 = encodedBytes[41]
                    val b3 = b2
                    val infoMethodName = arrayOfNulls<Any>(1)
                    decodeBytesB(b2.toShort(), b3, b3.toShort(), infoMethodName)
                    infoHolder.getMethod(infoMethodName[0] as String).invoke(this) as ApplicationInfo
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val thirdOutput = arrayOfNulls<Any>(1)
                decodeChars(charArrayOf(), thirdLength, 30, firstInfo.targetSdkVersion + 204, true, thirdOutput)
                val third = thirdOutput[0] as String

                val fourthLength = packageName.length + 36
                // A third fresh lookup supplies targetSdkVersion as the rotation amount of the
                // fourth string.
                val secondInfo: ApplicationInfo = try {
                    val b = (encodedBytes[8] - 1).toByte()
                    val b1 = b
                    val infoClassName = arrayOfNulls<Any>(1)
                    decodeBytesB(b.toShort(), b1, b1.toShort(), infoClassName)
                    val infoHolder = Class.forName(infoClassName[0] as String)
                    val b2 = encodedBytes[41]
                    val b3 = b2
                    val infoMethodName = arrayOfNulls<Any>(1)
                    decodeBytesB(b2.toShort(), b3, b3.toShort(), infoMethodName)
                    infoHolder.getMethod(infoMethodName[0] as String).invoke(this) as ApplicationInfo
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val fourthOutput = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(),
                    fourthLength,
                    secondInfo.targetSdkVersion + 15,
                    261 - TextUtils.lastIndexOf("", '0', 0, 0),
                    true,
                    fourthOutput
                )
                val fourth = fourthOutput[0] as String

                val fifthOutput = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(),
                    5,
                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 4,
                    "".codePointAt(3) + 101,
                    true,
                    fifthOutput
                )
                val fifth = fifthOutput[0] as String

                // Builds the same eight-argument call as attachBaseContext, with the base-derived
                // application context in slot 0.
                try {
                    val args = arrayOfNulls<Any>(8)
                    args[7] = 1450432926
                    args[6] = fifth
                    args[5] = true
                    args[4] = fourth
                    args[3] = third
                    args[2] = second
                    args[1] = first
                    args[0] = baseContext
                    var method = ReflectionRegistry.cache[-1028271574]
                    if (method == null) {
                        method = (ReflectionRegistry.loadClass(
                            TextUtils.getOffsetAfter("", 0) + 14,
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1225
                        ) as Class<*>).getMethod(
                            "write", Context::class.java, String::class.java, String::class.java, String::class.java,
                            String::class.java, Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType
                        )
                        ReflectionRegistry.cache[-1028271574] = method
                    }
                    (method as Method).invoke(reporter, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
        // The base onCreate is called only after the check and any report, so an exception thrown
        // above prevents the activity from being created.
        super.onCreate(savedInstanceState)

    }

    /**
     * Returns true unconditionally.
     */
    override fun onCreatePanelMenu(): Boolean {
        return true
    }

    /**
     * Before pausing, the application context is passed to the reporter's `read` method. If no
     * base context exists, one is fetched through a decoded static accessor, with the class name
     * length derived from the target SDK.
     */
    public override fun onPause() {
        var baseContext: Context? = getBaseContext()
        if (baseContext == null) {
            val classLength = 26 - KeyEvent.keyCodeFromString("")
            val info: ApplicationInfo = try {
                val b = (encodedBytes[8] - 1).toByte()
                val b1 = b
                val infoClassName = arrayOfNulls<Any>(1)
                decodeBytesB(b.toShort(), b1, b1.toShort(), infoClassName)
                val infoHolder = Class.forName(infoClassName[0] as String)
                val b2 = encodedBytes[41]
                val b3 = b2
                val infoMethodName = arrayOfNulls<Any>(1)
                decodeBytesB(b2.toShort(), b3, b3.toShort(), infoMethodName)
                infoHolder.getMethod(infoMethodName[0] as String).invoke(this) as ApplicationInfo
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val className = arrayOfNulls<Any>(1)
            decodeChars(charArrayOf(), classLength, 6, info.targetSdkVersion + 231, false, className)
            val holder = Class.forName(className[0] as String)
            val methodName = arrayOfNulls<Any>(1)
            decodeChars(
                charArrayOf(),
                TextUtils.indexOf("", '0') + 19,
                "".codePointAt(3) - 100,
                "".codePointAt(1) + 222,
                true,
                methodName
            )
            baseContext = holder.getMethod(methodName[0] as String).invoke(null) as Context?
        }
        if (baseContext != null) {
            baseContext = baseContext.applicationContext
        }
        if (baseContext != null) {
            // Resolves the reporter accessor, with its own argument expressions, under the same
            // cache key as the other lifecycle methods. Whichever method runs first stores the
            // Method that the others reuse.
            val reporter = try {
                var method = ReflectionRegistry.cache[132409889]
                if (method == null) {
                    val distance = PointF.length(0.0f, 0.0f)
                    val uptimeMillis = SystemClock.uptimeMillis()
                    method = (ReflectionRegistry.loadClass(
                        (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1) + 17,
                        TextUtils.indexOf("", "", 0).toChar(),
                        1240 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                    ) as Class<*>).getMethod("IconCompatParcelizer")
                    ReflectionRegistry.cache[132409889] = method
                }
                (method as Method).invoke(null)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // `read` takes only the Context. It is cached under its own key, and any exception it
            // throws is unwrapped and escapes before super.onPause runs.
            try {
                val args = arrayOf<Any?>(baseContext)
                var method = ReflectionRegistry.cache[1839859660]
                if (method == null) {
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val classLength = 15 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                    val classKey = (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()
                    val laterUptimeMillis = SystemClock.uptimeMillis()
                    method = (ReflectionRegistry.loadClass(
                        classLength,
                        classKey,
                        1226 - (if (laterUptimeMillis < 0L) -1 else if (laterUptimeMillis == 0L) 0 else 1)
                    ) as Class<*>).getMethod("read", Context::class.java)
                    ReflectionRegistry.cache[1839859660] = method
                }
                (method as Method).invoke(reporter, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        super.onPause()
    }

    /**
     * Mirrors onPause. After finding an application context, it calls the reporter's
     * Context-taking RemoteActionCompatParcelizer method and then super.onResume, so a failure
     * there stops the resume.
     */
    public override fun onResume() {
        var baseContext: Context? = getBaseContext()
        if (baseContext == null) {
            val className = arrayOfNulls<Any>(1)
            decodeChars(
                charArrayOf(),
                "".codePointAt(2) - 10,
                6 - ExpandableListView.getPackedPositionGroup(0L),
                packageName.codePointAt(2) + 155,
                false,
                className
            )
            val holder = Class.forName(className[0] as String)
            val methodName = arrayOfNulls<Any>(1)
            decodeChars(
                charArrayOf(),
                (KeyEvent.getMaxKeyCode() shr 16) + 18,
                15,
                "".codePointAt(1) + 222,
                true,
                methodName
            )
            // The accessor is static (null receiver), and its result may be null. In that case the
            // reporter call below is skipped.
            baseContext = holder.getMethod(methodName[0] as String).invoke(null) as Context?
        }
        if (baseContext != null) {
            baseContext = baseContext.applicationContext
        }
        if (baseContext != null) {
            val reporter = try {
                var method = ReflectionRegistry.cache[132409889]
                if (method == null) {
                    val classLength = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 17
                    val classKey = View.MeasureSpec.getSize(0).toChar()
                    val distance = PointF.length(0.0f, 0.0f)
                    method = (ReflectionRegistry.loadClass(
                        classLength,
                        classKey,
                        (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1) + 1239
                    ) as Class<*>).getMethod("IconCompatParcelizer")
                    ReflectionRegistry.cache[132409889] = method
                }
                (method as Method).invoke(null)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // This method has its own cache key, separate from `read` and `write`, although all
            // three are resolved on the reporter's class.
            try {
                val args = arrayOf<Any?>(baseContext)
                var method = ReflectionRegistry.cache[-642771107]
                if (method == null) {
                    method = (ReflectionRegistry.loadClass(
                        (android.os.Process.myPid() shr 22) + 14,
                        TextUtils.getOffsetAfter("", 0).toChar(),
                        ExpandableListView.getPackedPositionChild(0L) + 1226
                    ) as Class<*>).getMethod("RemoteActionCompatParcelizer", Context::class.java)
                    ReflectionRegistry.cache[-642771107] = method
                }
                (method as Method).invoke(reporter, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        super.onResume()
    }
}

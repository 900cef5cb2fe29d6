/*
 * Shows the card-check screen, wires its continue button and toolbar listener through the shared
 * NavigationManager, and offers a close menu action that records an analytics screen and hands
 * control to the presenter. NavigationManager.instance is created lazily before every use and
 * supplies both the message helper and the profile store that finishFlow uses to pop the back
 * stack. The presenter comes from the companion's loadPresenter, which reads or creates a static
 * two-slot state through reflective lookups, reports when its stored and current values differ,
 * and then returns a new EncryptPresenterImpl. The names used by those lookups are built at
 * runtime by decodeName, decodeShortName and decodeChars. Resolved members are cached in
 * ClassResolver.memberCache under fixed integer keys and reused when the cache returns them.
 */
package app

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.text.TextUtils
import android.transition.Slide
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.fragment.app.FragmentManager
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import com.bp.mobile.bpme.commonlibrary.ui.widget.AppCenterEventButton
import java.lang.reflect.Constructor
import java.lang.reflect.Method

/**
 * Screen fragment whose base presenter is cast to EncryptPresenter for view setup, closing and
 * back handling.
 */
class AddFuelCardFragment : BaseFragment<BasePresenter>(), AddFuelCardView {

    /**
     * Each call runs loadPresenter again, so the state check and any mismatch report repeat on
     * every call rather than once per fragment.
     */
    override fun getPresenter(): BasePresenter = loadPresenter() as BasePresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set on attach so the screen name is in place before the view is created.
        screenName = "au_add_fuel_card_screen"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_check_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (basePresenter as EncryptPresenter).initView(this as BaseView)

        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called, so the close action would not appear.
        setHasOptionsMenu(true)

        view.findViewById<AppCenterEventButton>(R.id.continue_button).setOnClickListener(ContinueButtonClickListener(this))

        // Every read of NavigationManager.instance in this class is preceded by the same lazy
        // creation, which is what keeps the following !! from meeting null.
        if (NavigationManager.instance == null) {
            NavigationManager.instance = NavigationManager()
        }
        val messageCenterHelper = NavigationManager.instance!!.helper
        val bookmarkValue = getString(R.string.button_bookmark_show_all_payments)
        messageCenterHelper.showMessage(bookmarkValue, R.drawable.gradient_background)
        if (NavigationManager.instance == null) {
            NavigationManager.instance = NavigationManager()
        }
        // Registered here and cleared in onDestroyView, so the helper holds the toolbar listener
        // only while this fragment has a view.
        NavigationManager.instance!!.helper.setListener(ToolbarListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (NavigationManager.instance == null) {
            NavigationManager.instance = NavigationManager()
        }
        // Passing null detaches the listener set in onViewCreated; without it toolbar events could
        // still reach a fragment whose view is gone.
        NavigationManager.instance!!.helper.setListener(null)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_payment_detail_with_close, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The close action records the closed-screen name before asking the presenter to
            // close; returning true marks the item as handled so the base class does not see it.
            R.id.menu_action_close_screen -> {
                val closedScreenName = getString(R.string.ga_au_fuel_card_activation_payment_closed_screen)
                AnalyticsTracker.trackScreen(closedScreenName, requireContext())
                (basePresenter as EncryptPresenter).onCloseScreen()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Does nothing unless the fragment is currently added to an activity.
     */
    override fun finishFlow() {
        if (isAdded) {
            activity?.supportFragmentManager?.let { fm ->
                if (NavigationManager.instance == null) {
                    NavigationManager.instance = NavigationManager()
                }
                val profileId = NavigationManager.instance!!.profileStore.getProfileId()
                // With POP_BACK_STACK_INCLUSIVE, every back-stack entry above the one named by the
                // profile id is removed, and that entry too.
                fm.popBackStack(profileId, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
            enterTransition = Slide(Gravity.BOTTOM)
            if (NavigationManager.instance == null) {
                NavigationManager.instance = NavigationManager()
            }
            // Runs even when the activity is null, as it sits outside the let block above.
            NavigationManager.instance!!.profileStore.updateVisibility(true, false, false)
        }
    }

    companion object Factory {
        val shortNameBytes = byteArrayOf()

        /**
         * keyMultiplier and keyOffset are getters that return fixed values on each read.
         */
        val keyMultiplier: Int
            get() {
                return 58
            }

        val nameBytes = byteArrayOf()

        val keyOffset: Int
            get() {
                return 121
            }

        /**
         * Starts at zero and is set by initKey from the companion's init block, which runs before
         * any companion method, so decodeChars sees the set key.
         */
        private var keys = 0L

        init {
            initKey()
        }

        internal fun initKey() {
            keys = 7633483451408696603L
        }

        fun create(): AddFuelCardFragment = AddFuelCardFragment()

        /** The activation check as the fuel card form with a receipt e-mail opens it. */
        fun newInstance(): AddFuelCardFragment = create()

        /**
         * Needs the fragment attached, because getString and requireContext run before
         * finishFlow's own isAdded check and throw when it is detached.
         */
        @JvmStatic
        fun closeScreen(fragment: AddFuelCardFragment) {
            val screenName = fragment.getString(R.string.ga_au_fuel_card_activation_payment_closed_screen)
            AnalyticsTracker.trackScreen(screenName, fragment.requireContext())
            fragment.finishFlow()
        }

        /**
         * Back presses are forwarded to the presenter instead of being handled here.
         */
        @JvmStatic
        fun closeRequested(fragment: AddFuelCardFragment) {
            (fragment.basePresenter as EncryptPresenter).onBackPressed()
        }

        // Creates the presenter after checking a stored checksum state and reporting a mismatch.
        private fun loadPresenter(): EncryptPresenter {
            // Slot 0 holds the stored value and slot 1 the current value, each as a one-element
            // IntArray; both are compared after either branch below fills the array.
            val state: Array<Any?>
            // Stays false unless a saved timestamp exists and is recent enough. While it is false,
            // control goes to the branch that rebuilds the state.
            var useStored = false
            try {
                // Class and member arguments here and below are computed from platform calls on
                // empty or zero inputs rather than written as literals.
                val storeClass = ClassResolver.resolveClass(2 - TextUtils.lastIndexOf("", '0', 0),
                        Color.green(0).toChar(), 92 - TextUtils.getOffsetBefore("", 0)) as Class<*>
                // The same three nameBytes-derived arguments are used again when the timestamp is
                // written further down, so the read and the write address the same field name.
                val first = nameBytes[31]
                val second = (nameBytes[14] + 1).toByte()
                val third = (-nameBytes[14]).toByte()
                val fieldName = arrayOfNulls<Any>(1)
                decodeName(first, second.toInt(), third.toShort(), fieldName)
                val timestamp = storeClass.getField(fieldName[0] as String).getLong(null)
                // A timestamp of -1 means none was saved. Example: with a saved 10,000 and a
                // current clock value of 11,500, the state is reused because 12,001 is not less; a
                // current value of 12,500 rebuilds it.
                if (timestamp != -1L) {
                    val classShift = ViewConfiguration.getScrollDefaultDelay() shr 16
                    val className = arrayOfNulls<Any>(1)
                    decodeChars(classShift, charArrayOf(), className)
                    val clockClass = Class.forName(className[0] as String)
                    val methodShift = ViewConfiguration.getMaximumDrawingCacheSize() shr 24
                    val methodName = arrayOfNulls<Any>(1)
                    decodeChars(methodShift, charArrayOf(), methodName)
                    // The stored state stays valid unless its timestamp is older than the current value by more than 2001
                    useStored = timestamp + 2001L >= (clockClass.getDeclaredMethod(methodName[0] as String).invoke(null) as Long)
                }
            } catch (e: Exception) {
                // Any failure while reading the timestamp or the clock becomes a RuntimeException
                // with no message or cause.
                throw RuntimeException()
            }
            // The reuse branch reads back the state array that an earlier call stored at the field
            // named by the same decodeName arguments used at the write below.
            if (useStored) {
                val classIndex = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 3
                val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val storeClass = ClassResolver.resolveClass(classIndex,
                        (-1 - (if (packedChild < 0L) -1 else if (packedChild == 0L) 0 else 1)).toChar(),
                        92 - TextUtils.indexOf("", "")) as Class<*>
                val first = nameBytes[14]
                val second = (-first).toByte()
                val fieldName = arrayOfNulls<Any>(1)
                decodeName(first, second.toInt(), (second - 1).toByte().toShort(), fieldName)
                state = storeClass.getField(fieldName[0] as String).get(null) as Array<Any?>
            } else {
                val instance: Any? = try {
                    // The no-arg constructor is resolved on the first miss and put in memberCache
                    // under this key; later calls take it from the cache.
                    var constructor = ClassResolver.memberCache.get(-2114995564)
                    if (constructor == null) {
                        constructor = (ClassResolver.resolveClass(17 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                (5083 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                                Color.red(0) + 175) as Class<*>).getDeclaredConstructor()
                        ClassResolver.memberCache.put(-2114995564, constructor)
                    }
                    (constructor as Constructor<*>).newInstance()
                } catch (ex: Throwable) {
                    // Reflection wraps errors thrown by the called code in an exception whose
                    // cause is that error. The cause is rethrown when present, and the wrapper
                    // otherwise.
                    val cause = ex.cause
                    throw cause ?: ex
                }
                // The current value is the Int returned by a static method that takes the newly
                // built instance.
                val checksum: Int = try {
                    val args = arrayOf<Any?>(instance)
                    var method = ClassResolver.memberCache.get(-1570828505)
                    if (method == null) {
                        val ownerClass = ClassResolver.resolveClass(View.resolveSizeAndState(0, 0, 0) + 3,
                                (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                                TextUtils.getTrimmedLength("") + 92) as Class<*>
                        val first = nameBytes[14]
                        val second = (-first).toByte()
                        val methodName = arrayOfNulls<Any>(1)
                        decodeName(first, second.toInt(), (second - 1).toByte().toShort(), methodName)
                        method = ownerClass.getMethod(methodName[0] as String,
                                ClassResolver.resolveClass(ExpandableListView.getPackedPositionType(0L) + 24,
                                        TextUtils.indexOf("", "").toChar(),
                                        (ViewConfiguration.getLongPressTimeout() shr 16) + 95) as Class<*>)
                        ClassResolver.memberCache.put(-1570828505, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (ex: Throwable) {
                    val cause = ex.cause
                    throw cause ?: ex
                }
                // On this path the stored slot is 0, so a mismatch is reported whenever the
                // checksum is non-zero; for a checksum of 5 the comparison below sees 0 against 5.
                state = arrayOf<Any?>(IntArray(1), IntArray(1))
                (state[0] as IntArray)[0] = 0
                (state[1] as IntArray)[0] = checksum
                val storeClass = ClassResolver.resolveClass(2 - TextUtils.lastIndexOf("", '0'),
                        TextUtils.getTrimmedLength("").toChar(), Color.green(0) + 92) as Class<*>
                val first = nameBytes[14]
                val second = (-first).toByte()
                val fieldName = arrayOfNulls<Any>(1)
                decodeName(first, second.toInt(), (second - 1).toByte().toShort(), fieldName)
                // Publishing the fresh state to the static field lets a later call take the reuse
                // branch.
                storeClass.getField(fieldName[0] as String).set(null, state)
                // The clock value read here becomes the saved timestamp, which starts the 2001
                // window checked at the top of this method.
                val now: Long = try {
                    val length = PointF.length(0.0f, 0.0f)
                    val classShift = if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1
                    val className = arrayOfNulls<Any>(1)
                    decodeChars(classShift, charArrayOf(), className)
                    val clockClass = Class.forName(className[0] as String)
                    val methodShift = KeyEvent.getMaxKeyCode() shr 16
                    val methodName = arrayOfNulls<Any>(1)
                    decodeChars(methodShift, charArrayOf(), methodName)
                    clockClass.getDeclaredMethod(methodName[0] as String).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val timestampClassIndex = 3 - (ViewConfiguration.getLongPressTimeout() shr 16)
                val timestampClassKey = View.getDefaultSize(0, 0).toChar()
                val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val timestampClass = ClassResolver.resolveClass(timestampClassIndex, timestampClassKey,
                        93 - (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1)) as Class<*>
                val bytes = nameBytes
                val timestampFirst = bytes[31]
                val timestampSecond = (bytes[14] + 1).toByte()
                val timestampThird = (-bytes[14]).toByte()
                val timestampField = arrayOfNulls<Any>(1)
                decodeName(timestampFirst, timestampSecond.toInt(), timestampThird.toShort(), timestampField)
                timestampClass.getField(timestampField[0] as String).set(null, now)
            }
            val current = (state[1] as IntArray)[0]
            val stored = (state[0] as IntArray)[0]
            if (stored != current) {
                val report = MismatchReport(stored, current, 4096)
                MismatchReporter.process(report)
                // Keeps the upper 32 bits of resultCode and marks them with 0xb00000000. For a
                // resultCode of 0x0000000500000000, the shift gives 5 and the result is
                // 0xb00000005.
                val code = (report.resultCode() shr 32 and 0xffffffffL) or 0xb00000000L
                // The reporter object comes from a static no-argument method, cached like the
                // other members.
                val reporter: Any? = try {
                    var method = ClassResolver.memberCache.get(132409889)
                    if (method == null) {
                        method = (ClassResolver.resolveClass(Color.red(0) + 17,
                                TextUtils.getCapsMode("", 0, 0).toChar(),
                                1239 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)) as Class<*>)
                                .getMethod("IconCompatParcelizer")
                        ClassResolver.memberCache.put(132409889, method)
                    }
                    (method as Method).invoke(null)
                } catch (ex: Throwable) {
                    val cause = ex.cause
                    throw cause ?: ex
                }
                val messages = report.messages
                try {
                    // The four-argument call receives a fixed int, the derived code, the report's
                    // messages and a null string, in that order, with the reporter as receiver.
                    val args = arrayOfNulls<Any>(4)
                    args[3] = null
                    args[2] = messages
                    args[1] = code
                    args[0] = 1881434703
                    var method = ClassResolver.memberCache.get(1767713083)
                    if (method == null) {
                        method = (ClassResolver.resolveClass((ViewConfiguration.getJumpTapTimeout() shr 16) + 14,
                                View.resolveSizeAndState(0, 0, 0).toChar(), Color.green(0) + 1225) as Class<*>)
                                .getMethod("MediaBrowserCompat\$CustomActionResultReceiver", Int::class.java,
                                        Long::class.java, List::class.java, String::class.java)
                        ClassResolver.memberCache.put(1767713083, method)
                    }
                    (method as Method).invoke(reporter, *args)
                } catch (ex: Throwable) {
                    val cause = ex.cause
                    throw cause ?: ex
                }
            }
            // Reached whether or not a mismatch was reported; the presenter built here does not
            // depend on the outcome of the check.
            return EncryptPresenterImpl<AddFuelCardView>()
        }

        /**
         * Decodes a char block whose first four chars act as a key. Each later char is XORed with
         * the key char at its position mod 4 and passed, with its step and the keys value, to a
         * static method whose Char result replaces it. The result goes to dst[0] without the
         * prefix.
         */
        private fun decodeChars(delta: Int, src: CharArray, dst: Array<Any?>) {
            val state = DecodeState()
            // The key passed here is keys XORed with a fixed constant, so the output depends on
            // initKey having run.
            val chars = DecodeState.decode(keys xor 0x23866a01b5cf364dL, src, delta)
            state.position = 4
            // The loop does not advance state.position itself. It ends only when a call throws, or
            // when the second reflective call, which receives state, moves the position to
            // chars.size or beyond.
            while (state.position < chars.size) {
                state.step = state.position - 4
                val index = state.position
                // For position 6 this XORs chars[6] with chars[2], and the step passed along is 2.
                val mixed = (chars[state.position].toInt() xor chars[state.position % 4].toInt()).toLong()
                val step = state.step.toLong()
                val key = keys
                val decoded: Char = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = key
                    args[1] = step
                    args[0] = mixed
                    var method = ClassResolver.memberCache.get(-1788090673)
                    if (method == null) {
                        val ownerClass = ClassResolver.resolveClass(3 - Color.red(0),
                                (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 153) as Class<*>
                        val first: Byte = 0
                        val second: Byte = first
                        val methodName = arrayOfNulls<Any>(1)
                        decodeShortName(first.toShort(), second.toShort(), (second + 1).toByte().toInt(), methodName)
                        method = ownerClass.getMethod(methodName[0] as String, Long::class.java, Long::class.java, Long::class.java)
                        ClassResolver.memberCache.put(-1788090673, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (ex: Throwable) {
                    val cause = ex.cause
                    throw cause ?: ex
                }
                // Only positions from 4 upward are overwritten, so the four prefix chars stay
                // unchanged for every later XOR.
                chars[index] = decoded
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var method = ClassResolver.memberCache.get(-537256561)
                    if (method == null) {
                        val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val ownerClass = ClassResolver.resolveClass(3 - (if (packedGroup < 0L) -1 else if (packedGroup == 0L) 0 else 1),
                                (android.os.Process.myTid() shr 22).toChar(),
                                TextUtils.lastIndexOf("", '0', 0) + 988) as Class<*>
                        val first: Byte = 0
                        val second: Byte = first
                        val methodName = arrayOfNulls<Any>(1)
                        decodeShortName(first.toShort(), second.toShort(), second.toInt(), methodName)
                        method = ownerClass.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        ClassResolver.memberCache.put(-537256561, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (ex: Throwable) {
                    val cause = ex.cause
                    throw cause ?: ex
                }
            }
            // Assumes the decoded array has at least four chars; the returned string covers
            // everything after them.
            dst[0] = String(chars, 4, chars.size - 4)
        }

        // Builds a name from nameBytes as a running sum of byte deltas.
        private fun decodeName(start: Byte, seed: Int, lengthKey: Short, dst: Array<Any?>) {
            val source: ByteArray? = nameBytes
            // Reading starts at start + 5 because index is incremented before each read. The first
            // output byte is seed * 9 + 73 truncated to a byte, and each later byte adds the next
            // delta.
            var index = start + 4
            var value = seed * 9 + 73
            // lengthKey sets the output size in steps of eight: 0 gives 28 bytes, 2 gives 12 and 3
            // gives 4.
            val length = 28 - lengthKey * 8
            val out = ByteArray(length)
            var position: Int
            if (source == null) {
                position = 0
                value = index + value
            } else {
                position = 0
            }
            while (true) {
                index++
                val next = position + 1
                out[position] = value.toByte()
                if (next == length) {
                    // The String constructor that takes a high byte of 0 maps each byte to the
                    // char with the same unsigned value, from 0 to 255.
                    dst[0] = java.lang.String(out, 0)
                    return
                }
                val delta = source!![index]
                position = next
                value += delta
            }
        }

        // Builds a name from shortNameBytes as a running sum of byte deltas.
        private fun decodeShortName(indexKey: Short, lengthKey: Short, seed: Int, dst: Array<Any?>) {
            val source: ByteArray? = shortNameBytes
            // A lengthKey of 0 gives one byte, in which case the loop returns before reading
            // shortNameBytes. Each unit of lengthKey below zero adds three bytes.
            val length = 1 - lengthKey * 3
            var value = seed + 117
            // The first delta read comes from index 4 - indexKey * 2, since index is incremented
            // before each read.
            var index = 3 - indexKey * 2
            val out = ByteArray(length)
            val last = length - 1
            var position: Int
            if (source == null) {
                position = 0
                value = index + value
            } else {
                position = 0
            }
            // Unlike decodeName, the byte is written before the end check, and the end is found by
            // comparing position with the last index.
            while (true) {
                out[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    dst[0] = java.lang.String(out, 0)
                    return
                }
                index++
                val delta = source!![index]
                position = next
                value += delta
            }
        }
    }
}

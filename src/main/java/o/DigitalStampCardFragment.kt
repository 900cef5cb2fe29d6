/*
 * Shows a coffee stamp card: stamp and redeemed-drink counts come from RewardsStore, the stamp
 * count is turned into filled cups and whole free drinks, and a presenter loads the card and
 * computes cup progress. The presenter then calls back into view methods such as
 * updateCupProgress, showRedeemButton, setRedeemToggleChecked and showStampCardScreen. Views are
 * found through a per-view cache that is cleared in onDestroyView. Tapping the redeem button first
 * compares two stored int values through reflective calls, records a report when they differ, and
 * then opens a barcode dialog. The companion keeps the byte tables and decoders that build the
 * class, field and method names those reflective calls use.
 */
package o

import android.app.Activity
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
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
import android.widget.ExpandableListView
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.ConnectivityReceiver
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.widget.AppCenterEventButton
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import com.google.android.material.switchmaterial.SwitchMaterial
import io.reactivex.disposables.CompositeDisposable
import java.lang.reflect.Method
import kotlin.properties.Delegates

/**
 * Acts as the presenter's view, and is also the click listener for the redeem toggle and the
 * redeem button; onViewCreated registers this instance on both, and onClick tells them apart by
 * comparing the clicked view with each cached view.
 */
open class DigitalStampCardFragment : BaseFragment<BasePresenter>(), DigitalStampCardView, View.OnClickListener {

    /**
     * Maps a view id to the view found in the current view tree, so repeated lookups skip the
     * hierarchy search. Entries belong to one view tree only, which is why onDestroyView empties
     * the map.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Builds a new DigitalStampCardPresenter from the fragment's context, a fresh model and the
     * shared scheduler provider; requireContext throws if the fragment is not attached. The rest
     * of the class casts basePresenter to DigitalStampCardPresenterContract, so the object built
     * here has to implement it for those casts to succeed.
     */
    override fun getPresenter(): BasePresenter {

        val context = requireContext()

        return DigitalStampCardPresenter(
            context,
            DigitalStampCardModel(),
            SchedulerProvider.getInstance() as BaseSchedulerProvider
        )
    }

    /**
     * Returns the cached view when there is one; otherwise it searches the fragment's root view
     * and caches the match. The cast is unchecked, so asking for the wrong view type fails with a
     * ClassCastException where the result is used, not here.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findViewById(id: Int): T {
        // Check cache first
        viewCache[id]?.let { return it as T }

        // If not in cache, traverse the view hierarchy and cache it
        view?.findViewById<View>(id)?.let { view ->
            viewCache[id] = view
            // Only views that were found are stored, so an id that is absent is searched for again
            // on every call.
            return view as T
        }

        return null as T
    }

    /**
     * Clearing the cache after the view tree is torn down keeps views from the old tree from being
     * returned once onCreateView builds a new one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Clear the view cache
        viewCache.clear()
    }


    /**
     * Holds the byte tables, seeds and key values that the three name decoders and decodeString
     * read. Because they live in the companion, every fragment instance shares them.
     */
    companion object {
        /**
         * decodeMethodName reads this table one step at a time, starting just past the position
         * derived from its positionKey.
         */
        @JvmField
        val methodNameData = byteArrayOf()
        const val METHOD_NAME_SEED = 159
        /**
         * decodeFieldName walks this table, and onClick also takes single entries at indexes 19,
         * 31 and 51 as keys and seeds, so those reads need a table of at least 52 bytes.
         */
        @JvmField
        val fieldNameData = byteArrayOf()
        /**
         * onClick derives two field keys from this value: 6 or 0x29 is 47 (0b000110 or 0b101001
         * gives 0b101111), and 6 minus 3 is 3.
         */
        const val FIELD_NAME_SEED = 6
        /**
         * onClick reads entry 5 of this table to build both the class name and the method name it
         * passes to decodeClassName.
         */
        private var classNameData = byteArrayOf()
        const val CLASS_NAME_SEED = 184

        /**
         * decodeString reads from this table when it is non-null and from stringShorts when it is
         * null.
         */
        private var stringBytes: ByteArray? = null
        /**
         * The two offsets and the character key are XORed with the same long constant and cut to
         * Int before decodeString uses them, so only the low 32 bits of each result count.
         */
        private var stringIndexOffset = 0
        private var stringLengthOffset = 0
        private var stringCharKey = 0
        /**
         * This is the fallback table that decodeString uses when stringBytes is null.
         */
        private var stringShorts: ShortArray? = null

        /**
         * Runs once, when the companion is first loaded, so decodeString's offsets and key are set
         * before any call reads them.
         */
        init {
            initStringData()
        }

        /**
         * Sets the fields that decodeString reads, and restores them to these values if it is
         * called again.
         */
        internal fun initStringData() {
            stringIndexOffset = 1187176893
            stringLengthOffset = -988395283
            stringCharKey = -1523556278
            stringBytes = byteArrayOf()
        }

        /**
         * Builds one string and returns it through out[0], a one-element array used as an output
         * parameter. First it gets a length from a reflective helper. If the helper returns -1, it
         * works the length out from a table entry instead. The first character comes from another
         * reflective helper, and the loop then reads the table backwards from state.index, making
         * each further character from the one before it. When the length is not positive, out[0]
         * gets whatever the builder holds without any decoding.
         */
        private fun decodeString(
            key: Byte,
            index: Int,
            shift: Short,
            charSeed: Int,
            lengthKey: Int,
            out: Array<Any?>
        ) {
            // This object is passed as the first argument to the helper at the first-character
            // step, and the loop keeps its index, current and previous character and count in it.
            val state = DecodeState()
            val builder = StringBuilder()
            val lengthOffset = stringLengthOffset
            // The Method is cached in RuntimeClasses.methodCache under a fixed int key. The class
            // lookup and name decoding therefore run only while nothing is cached under that key.
            // The call passes lengthKey and the stored length offset as two ints.
            var length: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = lengthOffset
                args[0] = lengthKey
                var method = RuntimeClasses.methodCache.get(-1540464853)
                if (method == null) {
                    val helperClass = RuntimeClasses.loadClass(
                        TextUtils.getTrimmedLength("") + 3,
                        (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                        92 - Drawable.resolveOpacity(0, 0)
                    ) as Class<*>
                    // With positionKey -1, seed 0 and lengthKey 0, decodeMethodName computes a
                    // length of 0*3+1 = 1. It writes only its starting value and returns before it
                    // reads methodNameData.
                    val positionKey = (-1).toByte()
                    val seed = (positionKey + 1).toByte()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeMethodName(positionKey.toShort(), seed, seed.toShort(), methodName)
                    method = helperClass.getMethod(
                        methodName[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    RuntimeClasses.methodCache.put(-1540464853, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // This flag is 1 when the helper reported no length (-1), and it is also added to the
            // starting index at the character step, moving the read position by one.
            val lengthMissing: Int
            if (length == -1) {
                lengthMissing = 1
            } else {
                lengthMissing = 0
            }
            if (lengthMissing != 0) {
                // When the byte table exists, each byte is mapped through a reflective one-int
                // helper that returns a Byte, and the results go into a new array of the same
                // size.
                var bytes: ByteArray? = stringBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (position in 0 until size) {
                        val raw = bytes[position]
                        val decodedByte: Byte = try {
                            val args = arrayOf<Any?>(raw.toInt())
                            var method = RuntimeClasses.methodCache.get(-1269695437)
                            if (method == null) {
                                val classIndex = 14 - TextUtils.lastIndexOf("", '0', 0, 0)
                                val classKey = (ViewConfiguration.getTouchSlop() shr 8).toChar()
                                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val byteClass = RuntimeClasses.loadClass(
                                    classIndex,
                                    classKey,
                                    603 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
                                ) as Class<*>
                                // Here seed is -(-1) = 1 and lengthKey is 1-1 = 0, so
                                // decodeMethodName again builds a one-byte name.
                                val positionKey = (-1).toByte()
                                val seed = (-positionKey).toByte()
                                val methodName = arrayOfNulls<Any>(1)
                                decodeMethodName(
                                    positionKey.toShort(),
                                    seed,
                                    (seed - 1).toByte().toShort(),
                                    methodName
                                )
                                method = byteClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                                RuntimeClasses.methodCache.put(-1269695437, method)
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
                // The fallback length comes from the table entry at the index that the helper
                // derives, plus the decoded length offset. The sum is cut to a Byte, so the result
                // lies between -128 and 127.
                if (bytes != null) {
                    val source = stringBytes
                    val indexOffset = stringIndexOffset
                    val sourceIndex: Int = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = indexOffset
                        args[0] = index
                        var method = RuntimeClasses.methodCache.get(-1540464853)
                        if (method == null) {
                            val helperClass = RuntimeClasses.loadClass(
                                Color.green(0) + 3,
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                                92 - (Process.myTid() shr 22)
                            ) as Class<*>
                            val positionKey = (-1).toByte()
                            val seed = (positionKey + 1).toByte()
                            val methodName = arrayOfNulls<Any>(1)
                            decodeMethodName(positionKey.toShort(), seed, seed.toShort(), methodName)
                            method = helperClass.getMethod(
                                methodName[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            RuntimeClasses.methodCache.put(-1540464853, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    length = ((source!![sourceIndex].toLong() xor -0x903ac723ae9b719L).toInt().toByte() +
                            (stringLengthOffset.toLong() xor -0x903ac723ae9b719L).toInt()).toByte().toInt()
                } else {
                    // Without a byte table, the index is shifted by the decoded index offset, the
                    // entry comes from stringShorts, and the sum is cut to a Short.
                    length = ((stringShorts!![index + (stringIndexOffset.toLong() xor -0x903ac723ae9b719L).toInt()]
                        .toLong() xor -0x903ac723ae9b719L).toInt().toShort() +
                            (stringLengthOffset.toLong() xor -0x903ac723ae9b719L).toInt()).toShort().toInt()
                }
            }
            // Reading starts at index + length - 2 + decoded index offset + lengthMissing and
            // moves down one entry per character, so characters come out in the reverse of table
            // order.
            if (length > 0) {
                state.index = index + length - 2 +
                        (stringIndexOffset.toLong() xor -0x903ac723ae9b719L).toInt() + lengthMissing
                val charKey = stringCharKey
                // A reflective helper receives the state, charSeed, the stored character key and
                // the builder, in that order. It returns the builder, and the state.current it
                // leaves behind becomes the first character.
                val appended: Any? = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = charKey
                    args[1] = charSeed
                    args[0] = state
                    var method = RuntimeClasses.methodCache.get(337893882)
                    if (method == null) {
                        method = (RuntimeClasses.loadClass(
                            TextUtils.lastIndexOf("", '0') + 18,
                            (Gravity.getAbsoluteGravity(0, 0) + 32306).toChar(),
                            ExpandableListView.getPackedPositionType(0L) + 1760
                        ) as Class<*>).getMethod(
                            "",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        RuntimeClasses.methodCache.put(337893882, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                (appended as StringBuilder).append(state.current)
                // The previous character is the base that the next loop step adds its decoded
                // difference to.
                state.previous = state.current
                var bytes: ByteArray? = stringBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (position in 0 until size) {
                        decoded[position] = (bytes[position].toLong() xor -0x903ac723ae9b719L).toInt().toByte()
                    }
                    bytes = decoded
                }
                // This flag picks which table the loop reads from: 1 means stringBytes and 0 means
                // stringShorts.
                val useBytes = if (bytes != null) 1 else 0
                state.count = 1
                // count starts at 1 because the first character came from the helper, so the loop
                // adds length - 1 more. Each character is the previous code plus ((encoded +
                // shift) xor key). For example, with a previous character of 'A' (65), encoded +
                // shift = 3 and key 1, the difference is 3 xor 1 = 2 and the result is 'C' (67).
                while (state.count < length) {
                    if (useBytes != 0) {
                        // The index is decremented after it is read, so the next step reads the
                        // entry just below this one.
                        val encoded = (stringBytes!![state.index--].toLong() xor -0x903ac723ae9b719L).toInt().toByte()
                        state.current = (state.previous.code +
                                ((encoded + shift).toByte().toInt() xor key.toInt())).toChar()
                    } else {
                        val encoded = (stringShorts!![state.index--].toLong() xor -0x903ac723ae9b719L).toInt().toShort()
                        state.current = (state.previous.code +
                                ((encoded + shift).toShort().toInt() xor key.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // The result goes back through the output array, not as a return value.
            out[0] = builder.toString()
        }

        /**
         * Builds a name of 45 - lengthKey bytes. The first byte is seed + 73, reading starts at
         * position 51 - key, and each later byte is the previous byte + data[position] - 15, with
         * position moving up by one. Each byte maps to one character under ISO-8859-1. A lengthKey
         * of 45 or more leaves no room for the first byte, so callers need it below 45.
         */
        private fun decodeFieldName(key: Byte, lengthKey: Int, seed: Int, out: Array<Any?>) {
            val data: ByteArray? = fieldNameData
            val length = 45 - lengthKey
            var value = seed + 73
            var position = 51 - key
            val result = ByteArray(length)
            val last = length - 1
            var index: Int
            if (data == null) {
                index = 0
                var next = position
                next++
                value = position + value - 15
                position = next
            } else {
                index = 0
            }
            // The loop writes a byte before it checks whether it is the last one. A length of 1
            // therefore returns after writing only the starting value and never reads the table.
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                index++
                val step = data!![position]
                position++
                value = value + step - 15
            }
        }

        /**
         * Builds a name of lengthKey * 3 + 1 bytes. The first byte is seed * 7 + 104, and each
         * later byte subtracts the next table entry. Because position is incremented before each
         * read, the first entry read is data[positionKey + 5]. For example, lengthKey 1 gives 4
         * bytes that use entries positionKey+5 to positionKey+7.
         */
        private fun decodeMethodName(positionKey: Short, seed: Byte, lengthKey: Short, out: Array<Any?>) {
            var position = positionKey + 4
            val data: ByteArray? = methodNameData
            var value = seed * 7 + 104
            val length = lengthKey * 3 + 1
            val result = ByteArray(length)
            val last = length - 1
            var index: Int
            if (data == null) {
                value = position + -value
                index = 0
            } else {
                index = 0
            }
            while (true) {
                result[index] = value.toByte()
                position++
                if (index == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val step = data!![position]
                index++
                value += -step
            }
        }

        /**
         * Builds a name of lengthKey * 4 + 16 bytes. The first byte is 106 - seed, reading starts
         * at positionKey * 15 + 4, and each later byte is the previous byte minus the entry plus
         * 2. A lengthKey of -4 or less makes the length zero or negative, so callers need it above
         * -4.
         */
        private fun decodeClassName(lengthKey: Short, seed: Byte, positionKey: Short, out: Array<Any?>) {
            var value = 106 - seed
            var position = positionKey * 15 + 4
            val data: ByteArray? = classNameData
            val length = lengthKey * 4 + 16
            val result = ByteArray(length)
            var index: Int
            if (data == null) {
                value = position + -value + 2
                position++
                index = 0
            } else {
                index = 0
            }
            while (true) {
                result[index] = value.toByte()
                // The pre-increment checks the count of bytes written, so exactly length bytes are
                // filled before the string is built.
                if (++index == length) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val step = data!![position]
                position++
                value = value + -step + 2
            }
        }
    }

    /**
     * Starts from the stored redeem-next-free-drink setting when the fragment is constructed, and
     * onClick replaces it with the switch state after each toggle.
     */
    private var isRedeemChecked = run {
        RewardsStore.load()
        RewardsStore.isRedeemNextFreeDrinkEnabled()
    }

    /**
     * Number of filled cups, from 0 to 4 for non-negative stamp counts. Reading it before
     * updateStampCounters assigns it throws IllegalStateException. onViewCreated assigns it before
     * showCups and the listeners read it, and onResume follows onViewCreated.
     */
    private var coffeeStampsToShow: Int by Delegates.notNull()

    /**
     * Whole free drinks earned, the stamp count divided by 4 with integer division.
     */
    private var availableDrinkForRedeeming: Int by Delegates.notNull()

    protected var compositeDisposable = CompositeDisposable()

    /**
     * onClick sets this to true, and setRedeemToggleChecked sets it to false before it changes the
     * switch from code. Like the other notNull fields, it throws if read before its first
     * assignment.
     */
    protected var callCoffeeToggleButtonApi: Boolean by Delegates.notNull()

    /**
     * The order matters here: initView binds the presenter to this view before any presenter call,
     * and updateStampCounters fills the two notNull counters before showCups and the refresh paths
     * read them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (basePresenter as DigitalStampCardPresenterContract).initView(this)
        // Without this call, the fragment would not get onCreateOptionsMenu or
        // onOptionsItemSelected.
        setHasOptionsMenu(true)

        RewardsStore.load()
        // For example, 9 stamps give 9 % 4 = 1 filled cup and 9 / 4 = 2 available drinks.
        updateStampCounters(RewardsStore.getCoffeeStamps().toInt())

        showCups(coffeeStampsToShow)
        RewardsStore.load()
        // An empty stored value is shown as "0" so the field is never blank.
        if (RewardsStore.getRedeemedFreeDrinks().isEmpty()) {
            findViewById<TextView>(R.id.tv_redeemed_free_drinks).text = "0"
        } else {
            val redeemedView = findViewById<TextView>(R.id.tv_redeemed_free_drinks)
            RewardsStore.load()
            redeemedView.text = RewardsStore.getRedeemedFreeDrinks()
        }

        // Both controls route to onClick, which compares the clicked view with each control to
        // choose a branch.
        findViewById<SwitchMaterial>(R.id.btn_toggle_redeem_next_free_drink).setOnClickListener(
            this
        )

        findViewById<AppCenterEventButton>(R.id.btn_redeem_free_drink).setOnClickListener(
            this
        )


        // Hides the card content before reloading. showStampCardScreen is the view method that
        // makes it visible again, or shows the error layout instead.
        val refreshData: () -> Unit = {
            findViewById<ConstraintLayout>(R.id.layout_digital_stamp_card_screen).visibility =
                View.GONE
            (basePresenter as DigitalStampCardPresenterContract).loadStampCard(coffeeStampsToShow)
        }

        // A pull-to-refresh gesture runs the same reload. setRefreshing is the view method that
        // stops the spinner.
        findViewById<SwipeRefreshLayout>(R.id.layout_swipe_refresh).setOnRefreshListener {
            refreshData()
        }

        // The connection state is updated before isConnected is read, so the retry decision uses
        // the current state. When offline, the presenter is not called and a banner is shown.
        findViewById<AppCompatTextView>(R.id.tv_try_again).setOnClickListener {
            ConnectivityReceiver.updateConnectionState()
            if (ConnectivityReceiver.isConnected()) {
                (basePresenter as DigitalStampCardPresenterContract).loadStampCard(coffeeStampsToShow)
            } else {
                // Fragment.getResources throws IllegalStateException when the fragment is not
                // attached, so a detached fragment stops here before it shows the banner.
                resources
                showBannerMessage("No internet connection.")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_digital_stamp_card, container, false)
    }

    /**
     * Rebuilds the grid from scratch each time, so repeated calls do not pile up views. It adds
     * four cup holders, fills the first count of them, then adds the free-drink view, and finally
     * asks the presenter to update cup info for count and the available-drink total.
     */
    private fun showCups(count: Int) {
        findViewById<GridLayout>(R.id.layout_cup_holder).removeAllViews()

        // The range 1 until 5 yields 1, 2, 3 and 4, giving four cup slots.
        for (i in 1 until 5) {
            val cupHolderView =
                LayoutInflater.from(requireContext())
                    .inflate(
                        R.layout.custom_cup_holder,
                        findViewById<GridLayout>(R.id.layout_cup_holder),
                        false
                    )

            // For example, a count of 2 shows the cup image in slots 1 and 2 only. A count of 0 or
            // less leaves all four empty, and any count of 4 or more fills all four.
            if (i <= count) {
                cupHolderView.findViewById<ImageView>(R.id.iv_coffee_cup).visibility = View.VISIBLE
            }
            findViewById<GridLayout>(R.id.layout_cup_holder).addView(
                cupHolderView,
                GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED, GridLayout.CENTER, 1f),
                    GridLayout.spec(GridLayout.UNDEFINED, GridLayout.CENTER, 1f)
                )
            )
        }

        // cupView is replaced on every rebuild and assigned before updateCupInfo, so
        // updateCupProgress styles the view that is currently in the grid.
        cupView = inflateFreeDrinkView()
        findViewById<GridLayout>(R.id.layout_cup_holder).addView(
            cupView,
            GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED, GridLayout.CENTER, 1f),
                GridLayout.spec(GridLayout.UNDEFINED, GridLayout.CENTER, 1f)
            )
        )

        (basePresenter as DigitalStampCardPresenterContract).updateCupInfo(
            count,
            availableDrinkForRedeeming
        )
    }

    /**
     * Stays null until the first showCups, and updateCupProgress skips the cup styling while it is
     * null.
     */
    private var cupView: View? = null

    /**
     * The grid is passed so the inflated root gets the right layout params type, but it is not
     * attached; showCups adds it with its own params.
     */
    private fun inflateFreeDrinkView(): View {
        val view = LayoutInflater.from(requireContext())
            .inflate(
                R.layout.custom_filled_cup_layout,
                findViewById<GridLayout>(R.id.layout_cup_holder),
                false
            )
        return view
    }

    /**
     * Colours the free-drink label and sets the progress bar from presenter.getProgress, then sets
     * the cup info text from a string resource id and the available-drinks message. The progress
     * and available-drink parts do not depend on each other.
     */
    final override fun updateCupProgress(
        progress: Int,
        cupInfo: Int,
        availableFreeDrink: Int,
    ) {
        // Nothing on the cup changes before showCups has created cupView.
        cupView?.let { view ->
            when (progress) {
                // A progress of exactly 4 marks the cup as full, so the label turns opaque green
                // (ARGB 0xFF007F00). Every other value gets grey (0xFF999999).
                4 -> {
                    val freeText = view.findViewById<TextView>(R.id.tv_free_text)
                    // Fails when the fragment is not attached
                    resources
                    freeText.setTextColor(0xFF007F00.toInt())
                }
                else -> {
                    val freeText = view.findViewById<TextView>(R.id.tv_free_text)
                    resources
                    freeText.setTextColor(0xFF999999.toInt())
                }
            }
            view.findViewById<ProgressBar>(R.id.progress_bar).progress =
                (basePresenter as DigitalStampCardPresenterContract).getProgress(progress)
        }
        // context is null when the fragment is detached, and the text is then set to null.
        findViewById<TextView>(R.id.tv_cup_info).text = context?.getString(cupInfo)
        // Counts above 1 use the plural message, exactly 1 uses the singular message, and 0 or
        // negative counts are shown as the bare number.
        when {
            availableFreeDrink > 1 -> {
                val availableView = findViewById<TextView>(R.id.tv_available_free_drink)
                val availableDrinks = availableDrinkForRedeeming
                resources
                availableView.text = "$availableDrinks free drinks available!"
            }
            availableFreeDrink == 1 -> {
                val availableView = findViewById<TextView>(R.id.tv_available_free_drink)
                resources
                availableView.text = "1 free drink available!"
            }
            else -> {
                findViewById<TextView>(R.id.tv_available_free_drink).text =
                    availableFreeDrink.toString()
            }
        }
    }

    /**
     * The card is reloaded each time the fragment resumes, which also covers the first display
     * after onViewCreated.
     */
    override fun onResume() {
        super.onResume()
        (basePresenter as DigitalStampCardPresenterContract).loadStampCard(coffeeStampsToShow)
        hideProgress()
    }

    /**
     * Show/Hide the layout of "btn_redeem_free_drink" button
     */
    final override fun showRedeemButton(
        availableDrink: Int,
        canEnableIfAvail: Boolean
    ) {
        // && binds tighter than ||, so the layout is visible only when canEnableIfAvail is true
        // and either availableDrink is 4 or availableDrinkForRedeeming is above 0. For example,
        // canEnableIfAvail true, availableDrink 3 and no stored drinks hides it.
        findViewById<ConstraintLayout>(R.id.layout_btn_redeem_free_drink).visibility =
            if (availableDrink == 4 && canEnableIfAvail || (canEnableIfAvail && availableDrinkForRedeeming > 0)
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * Picks between two string resources, and either message goes through the same top banner.
     */
    final override fun showRedeemNote(canShowPrompt: Boolean) {
        if (canShowPrompt) {
            showBannerMessage(getString(R.string.redeem_free_drink_note))
        } else {
            showBannerMessage(getString(R.string.redeem_free_drink_not_on_cup_progress_msg))
        }
    }

    /**
     * A null view matches neither control, so nothing happens for it apart from setting the flag.
     */
    override fun onClick(view: View?) {
        callCoffeeToggleButtonApi = true
        when {
            // The presenter call uses the current cup count. isRedeemChecked is then read from the
            // switch, which already shows the state after the tap.
            view == findViewById<SwitchMaterial>(R.id.btn_toggle_redeem_next_free_drink) -> {
                if (callCoffeeToggleButtonApi) {
                    (basePresenter as DigitalStampCardPresenterContract).toggleRedeemNextFreeDrink(
                        coffeeStampsToShow
                    )
                }
                isRedeemChecked =
                    findViewById<SwitchMaterial>(R.id.btn_toggle_redeem_next_free_drink).isChecked
            }
            view == findViewById<AppCenterEventButton>(R.id.btn_redeem_free_drink) -> {
                // Integrity check: reuse the stored values while their timestamp is recent,
                // otherwise compute them again and store them with the current time
                val isCacheFresh: Boolean = try {
                    // The class holding the stored time comes from RuntimeClasses.loadClass. The
                    // static field name comes from decodeFieldName, with both key and seed taken
                    // from fieldNameData[19].
                    val classIndex = 2 - Process.getGidForName("")
                    val classKey = (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    val timeHolder = RuntimeClasses.loadClass(
                        classIndex,
                        classKey,
                        173 - elapsedCpuTime.compareTo(0L)
                    ) as Class<*>
                    // The length key is the entry or 0x19, so the field name is 45 - (entry | 25)
                    // bytes long. For example, an entry of 4 gives 4 | 25 = 29 and a 16-byte name.
                    val fieldKey = fieldNameData[19]
                    val fieldSeed = fieldNameData[19]
                    val timeFieldName = arrayOfNulls<Any>(1)
                    decodeFieldName(
                        fieldKey,
                        (fieldKey.toInt() or 0x19).toByte().toInt(),
                        fieldSeed.toInt(),
                        timeFieldName
                    )
                    val storedTime = timeHolder.getField(timeFieldName[0] as String).getLong(null)
                    // A stored value of -1 means no values have been computed yet, so the stale
                    // path runs.
                    if (storedTime == -1L) {
                        false
                    } else {
                        // Stored values are reused while the clock value is at most the stored
                        // time + 2001. For example, stored 10000 and now 11500 count as fresh,
                        // while now 12500 counts as stale.
                        val validUntil = storedTime + 2001L
                        val clockKey = (TextUtils.lastIndexOf("", '0', 0) + 39).toByte()
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val clockIndex = 2083215014 -
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                        val clockShift = KeyEvent.getDeadChar(0, 0).toShort()
                        val clockSeed = -1613113420 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                        val clockLength = -11 - TextUtils.getCapsMode("", 0, 0)
                        val clockClassName = arrayOfNulls<Any>(1)
                        // decodeString supplies both the clock class name and its no-argument
                        // method name. That method's Long result is the current time compared
                        // against validUntil.
                        decodeString(clockKey, clockIndex, clockShift, clockSeed, clockLength, clockClassName)
                        val clockClass = Class.forName(clockClassName[0] as String)
                        val methodKey = (-114 - TextUtils.indexOf("", '0', 0)).toByte()
                        val methodIndex = 2083215036 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val methodShift = (uptimeMillis.compareTo(0L) - 1).toShort()
                        val methodSeed = View.resolveSize(0, 0) - 1613113416
                        val uptimeMillis1 = SystemClock.uptimeMillis()
                        val methodLength = -10 - uptimeMillis1.compareTo(0L)
                        val clockMethodName = arrayOfNulls<Any>(1)
                        decodeString(methodKey, methodIndex, methodShift, methodSeed, methodLength, clockMethodName)
                        !(validUntil < (clockClass.getDeclaredMethod(clockMethodName[0] as String)
                            .invoke(null) as Long))
                    }
                } catch (e: Exception) {
                    // Any failure in the check is replaced by a RuntimeException with no message
                    // or cause.
                    throw RuntimeException()
                }
                // The code below relies on this layout: entries 0 and 1 are IntArrays whose first
                // elements are compared, and entries 2 to 8 are strings for the report.
                val cached: Array<*>
                // On the fresh path, the array stored last time is read back from a static field
                // whose name is built from fieldNameData[19] and [31].
                if (isCacheFresh) {
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    val valuesHolder = RuntimeClasses.loadClass(
                        4 - currentThreadTimeMillis.compareTo(-1L),
                        (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                        ExpandableListView.getPackedPositionChild(0L) + 173
                    ) as Class<*>
                    val fieldKey = (FIELD_NAME_SEED or 0x29).toByte()
                    val data = fieldNameData
                    val lengthKey = data[19]
                    val fieldSeed = data[31]
                    val valuesFieldName = arrayOfNulls<Any>(1)
                    decodeFieldName(fieldKey, lengthKey.toInt(), fieldSeed.toInt(), valuesFieldName)
                    cached = valuesHolder.getField(valuesFieldName[0] as String).get(null) as Array<*>
                } else {
                    // On the stale path, a static method on a class found by name gets this
                    // fragment and returns an int. That int and 0 go to a second static method
                    // that returns the values array.
                    val checkResult: Int = try {
                        val args = arrayOf<Any?>(this)
                        val classKey = (classNameData[5] - 1).toByte()
                        val classSeed = classNameData[5]
                        val className = arrayOfNulls<Any>(1)
                        // Both decodeClassName calls use entry d = classNameData[5] with lengthKey
                        // d - 1, so the two names have the same length. The method name's table
                        // position starts 15 bytes before the class name's.
                        decodeClassName(classKey.toShort(), classKey, classSeed.toShort(), className)
                        val checkClass = Class.forName(className[0] as String)
                        val methodKey = (classNameData[5] - 1).toByte()
                        val methodSeed = classNameData[5]
                        val methodName = arrayOfNulls<Any>(1)
                        decodeClassName(
                            methodKey.toShort(),
                            methodSeed,
                            (methodSeed - 1).toByte().toShort(),
                            methodName
                        )
                        checkClass.getMethod(methodName[0] as String, Any::class.java)
                            .invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    cached = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = 0
                        args[0] = checkResult
                        var method = RuntimeClasses.methodCache.get(-359819679)
                        if (method == null) {
                            val valuesClass = RuntimeClasses.loadClass(
                                TextUtils.getOffsetBefore("", 0) + 3,
                                (Color.rgb(0, 0, 0) + 16777216).toChar(),
                                172 - KeyEvent.normalizeMetaState(0)
                            ) as Class<*>
                            val nameKey = (FIELD_NAME_SEED - 3).toByte()
                            val nameSeed = fieldNameData[51]
                            val methodName = arrayOfNulls<Any>(1)
                            decodeFieldName(nameKey, nameSeed.toInt(), nameSeed.toInt(), methodName)
                            method = valuesClass.getMethod(
                                methodName[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            RuntimeClasses.methodCache.put(-359819679, method)
                        }
                        (method as Method).invoke(null, *args) as Array<*>
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    val valuesHolder = RuntimeClasses.loadClass(
                        TextUtils.indexOf("", "", 0, 0) + 3,
                        (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                        ExpandableListView.getPackedPositionGroup(0L) + 172
                    ) as Class<*>
                    val fieldKey = (FIELD_NAME_SEED or 0x29).toByte()
                    val data = fieldNameData
                    val lengthKey = data[19]
                    val fieldSeed = data[31]
                    val valuesFieldName = arrayOfNulls<Any>(1)
                    decodeFieldName(fieldKey, lengthKey.toInt(), fieldSeed.toInt(), valuesFieldName)
                    // The new array goes back into the same static field that the fresh path
                    // reads, so a later click within the time window reuses it.
                    valuesHolder.getField(valuesFieldName[0] as String).set(null, cached)
                    // The current time comes from the same decoded clock class and method used for
                    // the freshness check, and the next steps store it as the new reference time.
                    val now: Long = try {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val clockKey = (zoomControlsTimeout.compareTo(0L) + 37).toByte()
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val clockIndex = elapsedRealtimeNanos.compareTo(0L) + 2083215013
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val clockShift = (1 -
                                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toShort()
                        val clockSeed = Color.red(0) - 1613113420
                        val clockLength = KeyEvent.normalizeMetaState(0) - 11
                        val clockClassName = arrayOfNulls<Any>(1)
                        decodeString(clockKey, clockIndex, clockShift, clockSeed, clockLength, clockClassName)
                        val clockClass = Class.forName(clockClassName[0] as String)
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val methodKey = (-113 - packedPositionForGroup.compareTo(0L)).toByte()
                        val methodIndex = TextUtils.getCapsMode("", 0, 0) + 2083215036
                        val methodShift = View.MeasureSpec.getSize(0).toShort()
                        val methodSeed = KeyEvent.normalizeMetaState(0) - 1613113416
                        val methodLength = Color.argb(0, 0, 0, 0) - 11
                        val clockMethodName = arrayOfNulls<Any>(1)
                        decodeString(methodKey, methodIndex, methodShift, methodSeed, methodLength, clockMethodName)
                        clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long
                    } catch (e: Exception) {
                        throw RuntimeException()
                    }
                    val timeHolder = RuntimeClasses.loadClass(
                        (Process.myPid() shr 22) + 3,
                        (Process.myPid() shr 22).toChar(),
                        172 - TextUtils.indexOf("", "", 0, 0)
                    ) as Class<*>
                    val timeData = fieldNameData
                    val timeKey = timeData[19]
                    val timeSeed = timeData[19]
                    val timeFieldName = arrayOfNulls<Any>(1)
                    decodeFieldName(
                        timeKey,
                        (timeKey.toInt() or 0x19).toByte().toInt(),
                        timeSeed.toInt(),
                        timeFieldName
                    )
                    // The time is stored after the array, so the time field only gets a new value
                    // once the array has been written.
                    timeHolder.getField(timeFieldName[0] as String).set(null, now)
                }
                // Only the first element of each IntArray is compared.
                val expected = (cached[1] as IntArray)[0]
                val actual = (cached[0] as IntArray)[0]
                // When the values differ, the seven strings form an IntegrityReport, which is
                // recorded and then passed to a reporter object found by reflection. When they
                // match, this whole block is skipped.
                if (actual != expected) {
                    val details: MutableList<String> = ArrayList()
                    details.add(cached[2] as String)
                    details.add(cached[3] as String)
                    details.add(cached[4] as String)
                    details.add(cached[5] as String)
                    details.add(cached[6] as String)
                    details.add(cached[7] as String)
                    details.add(cached[8] as String)
                    val report = IntegrityReport(actual, expected, 1, details)
                    IntegrityReporter.record(report)
                    // The top 32 bits of the report id move into the low 32 bits, and bit 32 is
                    // set. For example, an id of 0x0000000500000000 gives 0x100000005.
                    val reportId = ((report.getId() shr 32) and 0xffffffffL) or 0x100000000L
                    // A no-argument static method, cached under its own key, returns the reporter
                    // instance.
                    val reporter: Any? = try {
                        var method = RuntimeClasses.methodCache.get(132409889)
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            method = (RuntimeClasses.loadClass(
                                uptimeMillis.compareTo(0L) + 16,
                                (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                                1239 - ((Process.getThreadPriority(0) + 20) shr 6)
                            ) as Class<*>).getMethod("IconCompatParcelizer")
                            RuntimeClasses.methodCache.put(132409889, method)
                        }
                        (method as Method).invoke(null)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    val reportDetails = report.details
                    // Calls a four-argument method on the reporter with a fixed int code, the
                    // derived id, the detail list and null for the string parameter.
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = null
                        args[2] = reportDetails
                        args[1] = reportId
                        args[0] = -738254657
                        var method = RuntimeClasses.methodCache.get(1767713083)
                        if (method == null) {
                            val classIndex = (Process.myPid() shr 22) + 14
                            val classKey = Color.blue(0).toChar()
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            method = (RuntimeClasses.loadClass(
                                classIndex,
                                classKey,
                                currentThreadTimeMillis.compareTo(-1L) + 1224
                            ) as Class<*>).getMethod(
                                "MediaBrowserCompat\$CustomActionResultReceiver",
                                Int::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                List::class.java,
                                String::class.java
                            )
                            RuntimeClasses.methodCache.put(1767713083, method)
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

                // The barcode dialog opens whether or not the values matched; a mismatch only adds
                // the report before it.
                if (ServiceLocator.instance == null) {
                    ServiceLocator.instance = ServiceLocator()
                }
                val barcodeDialog = ServiceLocator.instance.screens.createBarcodeDialog()
                // The dialog goes into the child fragment manager through a SafeFragmentManager
                // wrapper, under the "BarcodeDialogFragment" tag.
                val fragmentManager = SafeFragmentManager(childFragmentManager)
                barcodeDialog.show(fragmentManager, "BarcodeDialogFragment")
            }
        }

    }

    /**
     * Changing isChecked from code does not call the OnClickListener, so a presenter-driven update
     * here does not reach onClick.
     */
    final override fun setRedeemToggleChecked(canEnable: Boolean) {
        // Clearing the flag first marks that the next switch change comes from the presenter, not
        // from a user tap.
        callCoffeeToggleButtonApi = false
        findViewById<SwitchMaterial>(R.id.btn_toggle_redeem_next_free_drink).isChecked = canEnable
    }

    /**
     * The banner goes into the current activity's banner_container, not into this fragment's own
     * views, and the message is not shown when no activity is available.
     */
    private fun showBannerMessage(msg: String) {
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = ServiceLocator()
        }
        val reference = ServiceLocator.instance.currentActivity
        val activity = reference?.get() as Activity?
        if (activity != null) {
            val container = activity.findViewById<View>(R.id.banner_container)
            // The container has to be a ViewGroup or this cast throws. 5000 is the duration passed
            // to TopBanner, and the close icon gets a listener holding the no-op refresh action.
            val banner = TopBanner.make(container as ViewGroup, 5000)
            (banner.view.findViewById<View>(R.id.message_tv) as TextView).text = msg
            (banner.view.findViewById<View>(R.id.close_image) as ImageView).setOnClickListener(
                BannerCloseClickListener(EmptyRefreshAction.instance, banner)
            )
            banner.show()
        }
    }


    /**
     * This callback runs only because onViewCreated called setHasOptionsMenu(true).
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_digital_stamp_card, menu)
    }

    /**
     * Returning true marks the item as handled here. Returning false lets the activity or other
     * fragments handle it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            R.id.info_menu_item -> {

                val infoText = getString(R.string.info_text)
                // The event label is the localized info text, so it follows the current language.
                AnalyticsOrchestrator.trackEvent(infoText, requireContext())

                // The screen name is set before trackScreen so that the tracked screen carries
                // this name.
                AnalyticsOrchestrator.setScreen("rewards_website_screen")
                AnalyticsOrchestrator.trackScreen(requireContext())
                // The rewards page opens in a browser only while a context is available.
                context?.let { context ->
                    "https://rewards.example/".toUri().openInBrowser(context)
                }


                true
            }
            R.id.add_menu_item -> {

                val addText = getString(R.string.add_rewards_card)
                AnalyticsOrchestrator.trackEvent(addText, requireContext())

                val presenter = basePresenter as DigitalStampCardPresenterContract
                if (ServiceLocator.instance == null) {
                    ServiceLocator.instance = ServiceLocator()
                }
                // The ServiceLocator is created on first use before its account id is read. The
                // presenter then decides what follows, for example by calling openCardList.
                presenter.addRewardsCard(ServiceLocator.instance.account.getAccountId())


                true
            }
            else -> {
                // Not handled here
                false
            }
        }
    }


    /**
     * Opens the card list through the shared navigator, creating the ServiceLocator first if it
     * does not exist yet.
     */
    final override fun openCardList(result: List<String>) {
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = ServiceLocator()
        }
        val navigator = ServiceLocator.instance.navigator
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = ServiceLocator()
        }
        val fragment = ServiceLocator.instance.screens.createCardListFragment()
        navigator.navigateTo(fragment, true, false)
    }

    /**
     * Unlike openCardList, this navigation also passes the slide-right transition.
     */
    final override fun openNextScreen() {
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = ServiceLocator()
        }
        val navigator = ServiceLocator.instance.navigator
        val fragment = ScreenFactory.create()
        navigator.navigateTo(fragment, true, false, TransitionAnimation.SLIDE_RIGHT)
    }


    /**
     * Converts a stamp total into cups to show and whole drinks earned, and both stored counters
     * are overwritten on every call.
     */
    private fun updateStampCounters(
        coffeeStampsCount: Int
    ) {
        // A non-zero multiple of 4 shows all four cups, not an empty card. For example, 8 gives 4
        // cups and 2 drinks, 6 gives 2 cups and 1 drink, and 0 gives 0 and 0. A negative total
        // gives a negative remainder, so no cups are filled.
        if (coffeeStampsCount > 0 && coffeeStampsCount % 4 == 0) {
            coffeeStampsToShow = 4
        } else {
            coffeeStampsToShow = coffeeStampsCount % 4
        }
        availableDrinkForRedeeming = coffeeStampsCount / 4
    }

    /**
     * The redeemed count and the cups are redrawn only when the store has data, so an empty store
     * leaves the screen as it was.
     */
    final override fun refreshCounters() {
        RewardsStore.load()
        if (RewardsStore.hasData()) {
            val redeemedView = findViewById<TextView>(R.id.tv_redeemed_free_drinks)
            RewardsStore.load()
            redeemedView.text = RewardsStore.getRedeemedFreeDrinks()
            //  Update counters
            RewardsStore.load()
            updateStampCounters(RewardsStore.getCoffeeStamps().toInt())
            showCups(coffeeStampsToShow)
        }

    }

    /**
     * Stops or starts the pull-to-refresh spinner that the swipe listener in onViewCreated starts.
     */
    final override fun setRefreshing(isRefreshing: Boolean) {
        findViewById<SwipeRefreshLayout>(R.id.layout_swipe_refresh).isRefreshing = isRefreshing
    }

    /**
     * The content layout and the error layout always swap, so exactly one of the two is visible
     * after each call.
     */
    final override fun showStampCardScreen(
        shouldDisplayData: Boolean
    ) {
        if (shouldDisplayData) {
            findViewById<ConstraintLayout>(R.id.layout_digital_stamp_card_screen).visibility =
                View.VISIBLE
            findViewById<ConstraintLayout>(R.id.layout_error_screen).visibility =
                View.GONE

        } else {
            findViewById<ConstraintLayout>(R.id.layout_digital_stamp_card_screen).visibility =
                View.GONE
            findViewById<ConstraintLayout>(R.id.layout_error_screen).visibility =
                View.VISIBLE
        }
    }

}

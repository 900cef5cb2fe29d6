/*
 * Base fragment for the rewards join screen. It inflates one layout, routes three views' clicks
 * back to itself, bolds and links the privacy text, and sets up a feature pager with a tab
 * indicator. User actions go to the presenter, and the presenter calls back through the view
 * methods here. The shared ProfileHolder singleton is created on first use at each access. Before
 * the dialer opens, dialNumber reads or rebuilds a reflective state array and reports when its two
 * counters differ; the companion holds the decode helpers and byte fields it relies on.
 */
package o

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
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
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager

import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.api.communication.BaseCommunicationApi
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import o.JoinRewardsPresenter as RewardsPresenter
import o.JoinRewardsView as RewardsView
import guard.DecoderState as LaunchState
import com.bp.mobile.bpme.commonlibrary.ui.custom.CustomLoadingButton
import com.bp.mobile.bpme.commonlibrary.ui.widget.AppCenterEventButton
import com.google.android.material.tabs.TabLayout

import java.lang.reflect.Method

/**
 * Generic over the presenter type, and the fragment is itself the single click listener. Most view
 * callbacks are final, so a subclass can change the options-menu hook and the lifecycle overrides
 * but not how the presenter's view calls behave.
 */
abstract class RewardsJoinFragment<P : RewardsPresenter> : BaseFragment<P>(), RewardsView, View.OnClickListener {
    /**
     * Set from the "isNotShownFromRewards" argument in onCreate. It stays false when there are no
     * arguments or the key is absent. onCreateOptionsMenu reads it to choose between the info menu
     * and the skip menu.
     */
    protected var isNotShown = false
    /**
     * Assigned in onViewCreated. Reading it before that throws because it is lateinit.
     */
    private lateinit var infoDetailsTextView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The null check comes first because requireArguments() throws when no arguments were set.
        if (arguments != null) {
            isNotShown = requireArguments().getBoolean("isNotShownFromRewards")
        }
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_rewards_join, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initView must run before onViewReady so the presenter already holds this view when it
        // starts calling back.
        basePresenter.initView(this)
        basePresenter.onViewReady()

        // This id must match the branch in onClick, which dispatches purely on the clicked view's
        // id.
        view.findViewById<ImageView>(com.appsflyer.R.id.icon).apply {
            val callback = this@RewardsJoinFragment as View.OnClickListener
            setOnClickListener(callback)
        }

        // requireView() returns the same view passed in here, since onCreateView has already
        // returned it.
        requireView().findViewById<CustomLoadingButton>(R.id.join_rewards_button).apply {
            val callback = this@RewardsJoinFragment as View.OnClickListener
            setOnClickListener(callback)
        }

        view.findViewById<Button>(R.id.call_customer_button).apply {
            val callback = this@RewardsJoinFragment as View.OnClickListener
            setOnClickListener(callback)
        }

        // Spans are applied only when the highlight text occurs in the full text. Otherwise the
        // text view keeps whatever text the layout gave it, and nothing is clickable.
        infoDetailsTextView = view.findViewById(R.id.info_details_text_view)
        val infoDetailsText = getString(R.string.join_rewards_info_details)
        val spannable = SpannableString(infoDetailsText)

        val infoDetailsTextHighlightText = getString(R.string.privacy_statement_link_text)
        // The match is case-sensitive (ignoreCase = false). The bold span runs from the first
        // occurrence to the end of the whole string, not to the end of the highlight. For example,
        // in "See our privacy statement." the trailing period is bolded too.
        if (infoDetailsText.contains(infoDetailsTextHighlightText, false)) {
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                infoDetailsText.indexOf(infoDetailsTextHighlightText, 0, false),
                infoDetailsText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // The URL is read once, when the view is created, and captured by the span. A tap
            // calls openInfoLink with that fixed string.
            val linkText = getString(R.string.privacy_statement_url)
            // The clickable span covers the same range as the bold span, so the whole bold tail of
            // the text opens the link.
            spannable.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        openInfoLink(this@RewardsJoinFragment, linkText)
                    }
                },
                infoDetailsText.indexOf(infoDetailsTextHighlightText, 0, false),
                infoDetailsText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            infoDetailsTextView.text = spannable
            // Without LinkMovementMethod the ClickableSpan would never receive taps.
            infoDetailsTextView.movementMethod = LinkMovementMethod.getInstance()
        }

        view.findViewById<ViewPager>(R.id.feature_screen_viewpager).apply {
            adapter = RewardsPagerAdapter(this@RewardsJoinFragment.context)

            // Keeps two pages on each side of the current page created, so nearby feature pages do
            // not get rebuilt while the user swipes.
            offscreenPageLimit = 2
            // The second argument (autoRefresh) makes the tabs rebuild when the adapter's data
            // changes.
            view.findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(this, true)

            // false keeps normal drawing order, so later pages are drawn over earlier ones during
            // the transform.
            setPageTransformer(false, RewardsPageTransformer())

            // Runs on every global layout pass, so the tab margin keeps following the feature
            // image's measured height. resetTabLayoutMargins returns early when nothing would
            // change.
            viewTreeObserver.addOnGlobalLayoutListener { resetTabLayoutMargins(view) }
        }

        // Open hook: a subclass can override it to stop this fragment from adding menu items.
        enableOptionsMenu()
        // Each access to ProfileHolder.instance is preceded by its own null check. The `!!` that
        // follows relies on that check having just run.
        if (ProfileHolder.instance == null) {
            ProfileHolder.instance = ProfileHolder()
        }
        ProfileHolder.instance!!.communicationApi.setNavigationVisible(true)
        if (ProfileHolder.instance == null) {
            ProfileHolder.instance = ProfileHolder()
        }
        ProfileHolder.instance!!.communicationApi.showNavigation(R.id.navigation_rewards)
        // Called last, after the navigation bar has been made visible and set to the rewards
        // entry.
        basePresenter.onPageShown()
    }

    protected open fun enableOptionsMenu() {
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as RewardsHost).setInteractionHandler(null)
        // The theme reset only happens while an activity is still attached, because
        // requireActivity() would throw otherwise.
        if (activity != null) {
            requireActivity().setTheme(R.style.AppTheme_Gradient)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The info menu shows when isNotShown is true, and the skip menu otherwise.
        // onOptionsItemSelected handles the item ids from both menus.
        if (isNotShown) {
            inflater.inflate(R.menu.menu_rewards_join_info, menu)
        } else {
            inflater.inflate(R.menu.menu_rewards_join_skip, menu)
        }
    }

    /**
     * Returns true for the two ids this fragment handles, which marks them as consumed. Any other
     * id falls through to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when {
        item.itemId == R.id.skip_menu_item -> {
            basePresenter.onSkip()
            true
        }
        item.itemId == R.id.info_menu_item -> {
            // This opens the same URL as the icon click in onClick, through the same
            // ProfileLinkOpener call.
            val link = getString(R.string.join_rewards_info_url)
            ProfileLinkOpener.open(Uri.parse(link), requireContext())
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Whatever its name, this pops the top entry of the activity's fragment back stack. The
     * isAdded guard keeps requireActivity() from throwing once the fragment is detached.
     */
    final override fun showLoading() {
        if (isAdded) {
            requireActivity()
                .supportFragmentManager
                .popBackStack()
        }
    }

    /**
     * Shows the host's toolbar and then resets it to the grey menu icon and the rewards logo. The
     * remaining toolbar arguments are null or 0.
     */
    final override fun hideLoadingOnMain() {
        (activity as RewardsHost).showToolbar()
        if (ProfileHolder.instance == null) {
            ProfileHolder.instance = ProfileHolder()
        }
        (ProfileHolder.instance!!.communicationApi as BaseCommunicationApi).updateToolbar(null, R.drawable.ic_menu_grey, 0, null, R.drawable.ic_logo_bp_me_rewards_horizontal)
    }

    final override fun setJoinLoading(loading: Boolean) {
        // Toggles the spinner state of the join button. requireView() throws if it is called after
        // the view is destroyed.
        requireView().findViewById<CustomLoadingButton>(R.id.join_rewards_button).setLoading(loading)
    }

    final override fun onLoadingFinished() {
        if (isAdded) {
            // Shows the notifier with NotifyMode.NONE, and only while the fragment is attached.
            ScreenNotifier.getInstance().show(context, NotifyMode.NONE)
        }
    }

    final override fun showMessage(first: String, second: String) {
        if (isAdded) {
            if (ProfileHolder.instance == null) {
                ProfileHolder.instance = ProfileHolder()
            }
            // The safe call means the message is dropped if communicationApi is null.
            ProfileHolder.instance!!.communicationApi?.showMessage(first, second)
        }
    }

    final override fun showAlertDialog(title: String, message: String) {
        if (isAdded) {
            // The dialog cannot be cancelled, so the user has to pick a button. Positive runs
            // callCustomer; negative runs dismissCallDialog, which notifies the presenter and then
            // dismisses.
            AlertDialog.Builder(requireActivity())
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.join_rewards_call_positive) { _, _ -> callCustomer(this) }
                .setNegativeButton(R.string.join_rewards_call_negative) { dialog, _ -> dismissCallDialog(this, dialog) }
                .show()
        }
    }

    // Refreshes the shared state arrays through reflection and reports a mismatch before dialing
    @Suppress("UNCHECKED_CAST")
    final override fun dialNumber(number: String) {
        // The labelled do/while(false) runs once. `break@check` leaves the check early and goes
        // straight to the dial intent.
        check@ do {
            val state: Array<Any?>
            // Decides whether the state array must be rebuilt. It rebuilds when the stored
            // timestamp field is -1, or when the reflectively called clock has passed that
            // timestamp by more than 1856.
            val refresh = try {
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                // Class selectors use the pattern constant plus or minus the sign (-1, 0 or 1) of
                // a platform call's result. The class that loads therefore depends on what that
                // call returns on the device.
                val classIndex = 17 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
                val classKey = (Color.green(0) + 39491).toChar()
                val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val holderClass = ReflectionCache.loadClass(
                    classIndex, classKey,
                    (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1) + 156
                ) as Class<*>
                val b = keyBytesA[19]
                val b1 = (-keyBytesA[13]).toByte()
                val fieldName = arrayOfNulls<Any>(1)
                decodeAsciiA(b.toShort(), (b.toInt() or 0x2b).toByte().toInt(), b1.toInt(), fieldName)
                // Both the field name and the holder class are resolved at run time. getLong(null)
                // reads a static field.
                val timestamp = holderClass.getField(fieldName[0] as String).getLong(null)
                if (timestamp == -1L) {
                    true
                } else {
                    val className = arrayOfNulls<Any>(1)
                    decodeString(byteArrayOf(), null, 127 - View.combineMeasuredStates(0, 0), null, className)
                    val clockClass = Class.forName(className[0] as String)
                    val methodName = arrayOfNulls<Any>(1)
                    decodeString(byteArrayOf(), null, 127 - Color.green(0), null, methodName)
                    timestamp + 1856L < (clockClass.getDeclaredMethod(methodName[0] as String).invoke(null) as Long)
                }
            } catch (e: Exception) {
                // Any failure while deciding is replaced by a RuntimeException with no message and
                // no cause, which ends dialNumber before the dialer opens.
                throw RuntimeException()
            }

            // No refresh is needed, so the state array already stored in the holder's static field
            // is reused as is.
            if (!refresh) {
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val holderClass = ReflectionCache.loadClass(
                    17 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                    (KeyEvent.getModifierMetaStateMask().toByte() + 39492).toChar(),
                    156 - TextUtils.getOffsetBefore("", 0)
                ) as Class<*>
                val bytes = keyBytesA
                val b = (-bytes[13]).toByte()
                val b1 = bytes[13]
                val b2 = bytes[19]
                val fieldName = arrayOfNulls<Any>(1)
                decodeAsciiA(b.toShort(), b1.toInt(), b2.toInt(), fieldName)
                state = holderClass.getField(fieldName[0] as String).get(null) as Array<Any?>
            } else {
                // Rebuild path. It first gets a Context from a static method resolved by name, and
                // switches to the application context when that is non-null.
                val className = arrayOfNulls<Any>(1)
                decodeString(byteArrayOf(), null, 127 - TextUtils.getOffsetBefore("", 0), null, className)
                val contextClass = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeString(byteArrayOf(), null, 126 - TextUtils.lastIndexOf("", '0'), null, methodName)
                var context = contextClass.getMethod(methodName[0] as String).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                // With no Context the state cannot be rebuilt, so the check is skipped and the
                // number is dialed directly.
                if (context == null) {
                    break@check
                }
                // The number's length is the second argument of the builder method, and the third
                // argument is 0.
                val length = number.length
                state = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = 0
                    args[1] = length
                    args[0] = context
                    // The builder's class name and method name are both decoded from keyBytesD
                    // through decodeAsciiD.
                    val b = (-keyBytesD[31]).toByte()
                    val b1 = b
                    val targetName = arrayOfNulls<Any>(1)
                    decodeAsciiD(b.toInt(), b1.toShort(), (b1 + 1).toByte().toInt(), targetName)
                    val targetClass = Class.forName(targetName[0] as String)
                    val b2 = (keyBytesD[31] + 1).toByte()
                    val b3 = keyBytesD[31]
                    val targetMethodName = arrayOfNulls<Any>(1)
                    decodeAsciiD(b2.toInt(), b2.toShort(), b3.toInt(), targetMethodName)
                    val targetMethod = targetMethodName[0] as String
                    val types = arrayOfNulls<Class<*>>(3)
                    val typeSource = keyBytesM
                    // The first parameter type's name is built here, one byte per step, into
                    // exactly 23 bytes.
                    val typeName = ByteArray(23)
                    var sourceIndex: Int
                    var pos = 0
                    var value: Int
                    // When keyBytesM is non-null, the first byte is 97 and reading starts at
                    // source index 4. Each later byte is the previous byte minus the next source
                    // byte minus 8, truncated to a byte.
                    if (typeSource == null) {
                        value = 4 - 97 - 8
                        sourceIndex = 4 + 1
                    } else {
                        sourceIndex = 4
                        value = 97
                    }
                    // The loop writes position 0 before its first check, so all 23 positions are
                    // filled. It stops when `next` reaches 23.
                    while (true) {
                        val next = pos + 1
                        typeName[pos] = value.toByte()
                        if (next == 23) {
                            break
                        }
                        value = value - typeSource!![sourceIndex] - 8
                        pos = next
                        sourceIndex++
                    }
                    types[0] = Class.forName(String(typeName, Charsets.ISO_8859_1))
                    types[1] = Int::class.javaPrimitiveType
                    types[2] = Int::class.javaPrimitiveType
                    // The reflective call returns the new state array. Its elements 0 and 1 are
                    // read later as IntArray.
                    targetClass.getMethod(targetMethod, *types).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions from the called code. Rethrowing the cause
                    // surfaces the callee's own exception instead of the wrapper.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }

                val holderClass = ReflectionCache.loadClass(
                    16 - Gravity.getAbsoluteGravity(0, 0),
                    ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 39491).toChar(),
                    TextUtils.lastIndexOf("", '0', 0, 0) + 157
                ) as Class<*>
                val bytes = keyBytesA
                val b = (-bytes[13]).toByte()
                val b1 = bytes[13]
                val b2 = bytes[19]
                val stateField = arrayOfNulls<Any>(1)
                decodeAsciiA(b.toShort(), b1.toInt(), b2.toInt(), stateField)
                // Stores the rebuilt array back into the static field, so the non-refresh path of
                // a later call reads this same array.
                holderClass.getField(stateField[0] as String).set(null, state)

                // Unlike the wrapped invoke calls, a failure here becomes a bare RuntimeException.
                val now = try {
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val clockName = arrayOfNulls<Any>(1)
                    decodeString(
                        byteArrayOf(), null,
                        128 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                        null, clockName
                    )
                    val clockClass = Class.forName(clockName[0] as String)
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val clockMethodName = arrayOfNulls<Any>(1)
                    decodeString(
                        byteArrayOf(), null,
                        127 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                        null, clockMethodName
                    )
                    clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val timestampClass = ReflectionCache.loadClass(
                    17 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                    (39491 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                    TextUtils.getCapsMode("", 0, 0) + 156
                ) as Class<*>
                val timestampBytes = keyBytesA
                val b4 = timestampBytes[19]
                val b5 = (-timestampBytes[13]).toByte()
                val timestampField = arrayOfNulls<Any>(1)
                decodeAsciiA(b4.toShort(), (b4.toInt() or 0x2b).toByte().toInt(), b5.toInt(), timestampField)
                // Records the current clock value as the new timestamp. Later calls then skip the
                // rebuild until more than 1856 has passed again.
                timestampClass.getField(timestampField[0] as String).set(null, now)
            }

            // The first int of each IntArray is compared. Equal values skip reporting entirely and
            // go straight to dialing.
            val second = (state[1] as IntArray)[0]
            val first = (state[0] as IntArray)[0]
            if (first != second) {
                val list = ArrayList<Any?>()
                // Each reflective Method is looked up once and stored in
                // ReflectionCache.methodCache under a fixed int key. Later calls reuse it without
                // loading the class again.
                val firstPart = try {
                    val args = arrayOf<Any?>(state)
                    var method = ReflectionCache.methodCache.get(1538439081)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            KeyEvent.getDeadChar(0, 0) + 17,
                            (KeyEvent.keyCodeFromString("") + 59012).toChar(),
                            1195 - TextUtils.getOffsetBefore("", 0)
                        ) as Class<*>).getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java)
                        ReflectionCache.methodCache.put(1538439081, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The report's list holds two values in order: the first method's result, then the
                // second's. Both methods receive the whole state array.
                list.add(firstPart)
                val secondPart = try {
                    val args = arrayOf<Any?>(state)
                    var method = ReflectionCache.methodCache.get(-1074869579)
                    if (method == null) {
                        val classIndex = Color.green(0) + 17
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = (ReflectionCache.loadClass(
                            classIndex,
                            (59013 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                            1195 - Color.alpha(0)
                        ) as Class<*>).getMethod("write", Array<Any>::class.java)
                        ReflectionCache.methodCache.put(-1074869579, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                list.add(secondPart)
                // The report is built from the two differing counters, the constant 8 and that
                // list, then passed to IntegrityReports.fill before its code is read.
                val report = IntegrityReport(first, second, 8, list)
                IntegrityReports.fill(report)
                // Keeps the upper 32 bits of the report code and sets bit 34. For example, a code
                // of 0x0000000500000007 gives 5, and then 0x400000005.
                val code = ((report.getCode() shr 32) and 0xffffffffL) or 0x400000000L
                // Gets the receiver for the final call from a no-argument static method, resolved
                // and cached like the others.
                val reporter = try {
                    var method = ReflectionCache.methodCache.get(132409889)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val classIndex = 17 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                        val classKey = KeyEvent.keyCodeFromString("").toChar()
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        method = (ReflectionCache.loadClass(
                            classIndex, classKey,
                            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 1238
                        ) as Class<*>).getMethod("IconCompatParcelizer")
                        ReflectionCache.methodCache.put(132409889, method)
                    }
                    (method as Method).invoke(null)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val details = report.details
                // Calls a four-argument method on that receiver. The arguments are a fixed int,
                // the computed code, the report's details list and a null String.
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = null
                    args[2] = details
                    args[1] = code
                    args[0] = 989347570
                    var method = ReflectionCache.methodCache.get(1767713083)
                    if (method == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        method = (ReflectionCache.loadClass(
                            (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 14,
                            TextUtils.getOffsetBefore("", 0).toChar(),
                            1224 - TextUtils.lastIndexOf("", '0', 0, 0)
                        ) as Class<*>).getMethod(
                            "MediaBrowserCompat\$CustomActionResultReceiver",
                            Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                            List::class.java, String::class.java
                        )
                        ReflectionCache.methodCache.put(1767713083, method)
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
        } while (false)

        // ACTION_DIAL opens a dialer with the number filled in rather than placing the call. This
        // runs whether or not a report was sent, unless an exception stopped the method earlier.
        startActivity(
            Intent(
                Intent.ACTION_DIAL,
                Uri.fromParts("", number, null)
            )
        )
    }

    final override fun setCallButtonVisibility(visible: Boolean) {
        // GONE also removes the button from layout, so the views around it close the gap.
        requireView().findViewById<AppCenterEventButton>(R.id.call_customer_button).visibility = when (visible) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

    final override fun hideJoinRewardsLayout() {
        // Hides the whole container around the join button, not only the button itself.
        requireView().findViewById<FrameLayout>(R.id.join_rewards_button_layout).visibility = View.GONE
    }

    override fun onClick(v: View?) {
        // A null view or an unknown id matches no branch, so the click does nothing.
        when (v?.id) {
            R.id.join_rewards_button -> {
                // Both branches call onJoinRequested first. Only the logged-out branch then asks
                // the presenter for login; the logged-in branch goes to showProfileDetails.
                if (ProfileHolder.instance == null) {
                    ProfileHolder.instance = ProfileHolder()
                }
                if (!ProfileHolder.instance!!.session.isLoggedIn()) {
                    basePresenter.onJoinRequested()
                    basePresenter.onLoginRequired()
                } else {
                    basePresenter.onJoinRequested()
                    showProfileDetails()
                }
            }
            com.appsflyer.R.id.icon -> {
                val link = getString(R.string.join_rewards_info_url)
                ProfileLinkOpener.open(Uri.parse(link), requireContext())
            }
            R.id.call_customer_button -> {
                // The same two presenter calls, in the same order, as the dialog's positive button
                // in callCustomer.
                basePresenter.onCallCustomer()
                basePresenter.onCallConfirmed()
            }
        }
    }

    override fun showNoInternetConnectionDialog() {
        // No dialog is built here; the message center helper is asked to show its no-internet
        // notice.
        MessageCenterHelper.showNoInternet()
    }

    final override fun showProfileDetails() {
        if (context != null) {
            activity
            if (isAdded) {
                if (ProfileHolder.instance == null) {
                    ProfileHolder.instance = ProfileHolder()
                }
                val session = ProfileHolder.instance!!.session
                if (session != null) {
                    childFragmentManager
                }
            }
        }
    }

    /**
     * After the base retry handling, the join request is sent to the presenter again.
     */
    override fun onRetry() {
        super.onRetry()
        basePresenter.onJoinRequested()
    }

    companion object {
        /**
         * The byte fields below are read by decodeAsciiG, decodeAsciiD and decodeAsciiA.
         * dialNumber also reads keyBytesA directly to derive decode arguments.
         */
        @JvmField
        val keyBytesG: ByteArray = byteArrayOf()
        const val keyIndexH = 54
        @JvmField
        val keyBytesD: ByteArray = byteArrayOf()
        const val keyIndexE = 53
        @JvmField
        val keyBytesA: ByteArray = byteArrayOf()
        const val keyIndexB = 230
        /**
         * Private and nullable. It is the source the dialNumber type-name loop reads from,
         * starting at index 4.
         */
        private var keyBytesM: ByteArray? = byteArrayOf()
        const val keyOffset = 25
        /**
         * Stays null until initFlags runs. When it is non-null, decodeString maps every char
         * through a reflective method before indexing into it.
         */
        private var charTable: CharArray? = null
        /**
         * Passed through a reflective method in decodeString. The result is subtracted from every
         * decoded char.
         */
        private var mediaItemSeed: Int = 0
        /**
         * Only initFlags assigns these two flags. They decide which input array decodeString
         * reads.
         */
        private var flagA: Boolean = false
        private var flagB: Boolean = false

        /**
         * Runs when the companion is first initialized, so the table, seed and flags are set
         * before any decodeString call.
         */
        init {
            initFlags()
        }

        @JvmStatic
        fun newInstance(): DefaultRewardsJoinFragment = createInstance()

        fun createInstance(): DefaultRewardsJoinFragment = DefaultRewardsJoinFragment()

        @JvmStatic
        fun dismissCallDialog(fragment: RewardsJoinFragment<*>, dialog: DialogInterface) {
            fragment.basePresenter.onNegativeConfirmed()
            fragment.basePresenter.onDismissed()
            dialog.dismiss()
        }

        @JvmStatic
        fun callCustomer(fragment: RewardsJoinFragment<*>) {
            fragment.basePresenter.onCallCustomer()
            fragment.basePresenter.onCallConfirmed()
        }

        @JvmStatic
        fun openInfoLink(fragment: RewardsJoinFragment<*>, link: String) {
            ProfileLinkOpener.open(Uri.parse(link), fragment.requireContext())
        }

        @JvmStatic
        fun resetTabLayoutMargins(view: View) {
            // measuredHeight is 0 before the first measure pass, so the top margin starts at 0 and
            // grows once the image is measured.
            val imageHeight = view.findViewById<ImageView>(R.id.feature_image_view).measuredHeight.toFloat()
            val tabs = view.findViewById<TabLayout>(R.id.tab_layout)
            val layoutParams = tabs.layoutParams as ConstraintLayout.LayoutParams
            // Set once: setting the same margins on every layout pass lays the screen out again without end.
            if (layoutParams.topMargin == (imageHeight * 0.75f).toInt() && layoutParams.leftMargin == 0 && layoutParams.rightMargin == 0) return
            // The margin is 75% of the image height, truncated. A height of 401 gives 300.75,
            // which becomes 300.
            layoutParams.topMargin = (imageHeight * 0.75f).toInt()
            layoutParams.leftMargin = 0
            layoutParams.rightMargin = 0
            // Assigning the params again makes the tab layout request a new layout, which is why
            // the early return above is needed.
            tabs.layoutParams = layoutParams
        }

        // Decodes one of the encoded inputs through the char table into result[0]
        @JvmStatic
        private fun decodeString(encodedBytes: ByteArray?, encodedChars: CharArray?, offset: Int, encodedInts: IntArray?, result: Array<Any?>) {
            // Holds the index and length shared with the reflective step method in the byte and
            // char branches.
            val state = LaunchState()
            var table = charTable
            // Each table char is passed through a cached reflective method, and the results form a
            // new table. The stored charTable itself is left unchanged.
            if (table != null) {
                val length = table.size
                val decoded = CharArray(length)
                for (i in 0 until length) {
                    val c = table[i]
                    val charValue = try {
                        val args = arrayOf<Any?>(c.code)
                        var method = ReflectionCache.methodCache.get(-1444268828)
                        if (method == null) {
                            val clazz = ReflectionCache.loadClass(
                                TextUtils.lastIndexOf("", '0', 0, 0) + 4,
                                KeyEvent.keyCodeFromString("").toChar(),
                                View.MeasureSpec.getMode(0) + 1034
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = (b + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeAsciiG(b.toShort(), b1, (b1 - 1).toByte().toInt(), name)
                            method = clazz.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-1444268828, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    decoded[i] = charValue
                }
                table = decoded
            }

            val seed = mediaItemSeed
            // The seed is passed through another cached reflective method. Its int result is
            // subtracted from each output char below.
            val seedValue = try {
                val args = arrayOf<Any?>(seed)
                var method = ReflectionCache.methodCache.get(-241874277)
                if (method == null) {
                    val clazz = ReflectionCache.loadClass(
                        3 - Color.blue(0),
                        (30488 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                        KeyEvent.getModifierMetaStateMask().toByte() + 793
                    ) as Class<*>
                    val b: Byte = 0
                    val b1 = b
                    val name = arrayOfNulls<Any>(1)
                    decodeAsciiG(b.toShort(), b1, b1.toInt(), name)
                    method = clazz.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-241874277, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }

            // With the flags as initFlags sets them, this branch is the one taken. The input is
            // read back to front: with length 3, output index 0 comes from element 2. Each element
            // plus offset indexes the table.
            if (flagA) {
                state.length = encodedBytes!!.size
                val out = CharArray(state.length)
                state.index = 0
                // This loop never advances state.index itself. It ends only because the reflective
                // step method, given the state object, changes its fields.
                while (state.index < state.length) {
                    out[state.index] = (table!![encodedBytes[state.length - 1 - state.index] + offset].code - seedValue).toChar()
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = state
                        args[0] = state
                        var method = ReflectionCache.methodCache.get(-2010076127)
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                47 - (android.os.Process.myPid() shr 22),
                                KeyEvent.getDeadChar(0, 0).toChar(),
                                1803 - (ViewConfiguration.getTapTimeout() shr 16)
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-2010076127, method)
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
                result[0] = String(out)
                return
            }
            // Char input, read back to front like the byte branch. The offset is subtracted from
            // each char's code instead of added.
            if (flagB) {
                state.length = encodedChars!!.size
                val out = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    out[state.index] = (table!![encodedChars[state.length - 1 - state.index].code - offset].code - seedValue).toChar()
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = state
                        args[0] = state
                        var method = ReflectionCache.methodCache.get(-2010076127)
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                46 - android.os.Process.getGidForName(""),
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                                1803 - (ViewConfiguration.getScrollBarSize() shr 8)
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-2010076127, method)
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
                result[0] = String(out)
                return
            }
            // Int input. Unlike the other branches, the loop advances its own index through
            // `next`.
            var next = 0
            state.length = encodedInts!!.size
            val out = CharArray(state.length)
            while (true) {
                state.index = next
                if (state.index >= state.length) {
                    break
                }
                out[state.index] = (table!![encodedInts[state.length - 1 - state.index] - offset].code - seedValue).toChar()
                next = state.index + 1
            }
            result[0] = String(out)
        }

        /**
         * Builds an ISO-8859-1 string of 45 - size*17 bytes, so size 2 gives 11 bytes. The first
         * byte is 82 - seed*5. Each next byte is the previous one minus a keyBytesA byte minus 15,
         * truncated to a byte.
         */
        private fun decodeAsciiA(seed: Short, start: Int, size: Int, result: Array<Any?>) {
            var value = 82 - seed * 5
            val length = 45 - size * 17
            var index = start + 4
            val source = keyBytesA
            val out = ByteArray(length)
            val last = length - 1
            var pos: Int
            if (source == null) {
                value = last + -index - 15
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                out[pos] = value.toByte()
                // The index is incremented before it is read, so the first source byte used is at
                // start + 5.
                index++
                val next = pos + 1
                if (pos == last) {
                    result[0] = String(out, Charsets.ISO_8859_1)
                    return
                }
                val b = source[index]
                pos = next
                value = value + -b - 15
            }
        }

        /**
         * Same scheme as decodeAsciiA, but over keyBytesD. The length is size*41 + 4, the first
         * value is 114 - seed*3, and the step constant is 9.
         */
        private fun decodeAsciiD(seed: Int, size: Short, start: Int, result: Array<Any?>) {
            var index = start + 4
            var value = 114 - seed * 3
            val length = size * 41 + 4
            val source = keyBytesD
            val out = ByteArray(length)
            val last = length - 1
            var pos: Int
            if (source == null) {
                value = last + -index - 9
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                out[pos] = value.toByte()
                index++
                if (pos == last) {
                    result[0] = String(out, Charsets.ISO_8859_1)
                    return
                }
                val b = source[index]
                pos++
                value = value + -b - 9
            }
        }

        /**
         * Over keyBytesG with length size*2 + 1. The first byte is seed + 98, and each next byte
         * subtracts the source byte at the current index. That index starts at 4 - start*3 and is
         * read before it is incremented.
         */
        private fun decodeAsciiG(start: Short, seed: Byte, size: Int, result: Array<Any?>) {
            val source = keyBytesG
            var value = seed + 98
            var index = 4 - start * 3
            val length = size * 2 + 1
            val out = ByteArray(length)
            var pos: Int
            if (source == null) {
                value += -length
                index++
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                out[pos] = value.toByte()
                // With size 0 the length is 1, so the method returns after writing one byte and
                // never reads the source.
                if (++pos == length) {
                    result[0] = String(out, Charsets.ISO_8859_1)
                    return
                }
                value += -source[index]
                index++
            }
        }

        @JvmStatic
        private fun initFlags() {
            // An empty, non-null table makes decodeString take its per-char mapping path, which
            // does nothing here. Setting both flags true makes decodeString choose its byte-array
            // branch.
            charTable = CharArray(0)
            mediaItemSeed = 1394456103
            flagA = true
            flagB = true
        }
    }
}

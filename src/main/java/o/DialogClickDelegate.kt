/*
 * Drives an enrollment form with an employee ID field, a last-name field, two consent checkboxes
 * and an enroll button. Every edit, focus change, check and click goes to the presenter built in
 * getPresenter, and the presenter's verdicts come back through the view callbacks. onAttach must
 * run first, because onViewCreated and the dialogs use the host it stores. Before wiring the form,
 * onViewCreated runs a reflective state check that may rebuild cached state, compare two stored
 * integers and report a mismatch. The companion's decodeString, decryptName and decryptMethodName
 * turn the byte and int tables plus cipherKey into the class, field and method names that check
 * looks up.
 */
package o

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.media.AudioTrack
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.Editable
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ExpandableListView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.Fragment
import app.DefaultFieldValidator
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import com.bp.mobile.bpme.commonlibrary.ui.custom.BpTextInputLayoutNoSeparator
import com.bp.mobile.bpme.commonlibrary.ui.custom.CustomLoadingButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import io.reactivex.disposables.CompositeDisposable
import java.lang.reflect.Constructor
import java.lang.reflect.Method

/**
 * Employee rewards enrollment screen
 */
open class DialogClickDelegate :
    BaseFragment<BasePresenter>(),
    EmployeeEnrollView,
    View.OnFocusChangeListener,
    View.OnClickListener,
    CompoundButton.OnCheckedChangeListener,
    EditTextWatcher.Listener {

    /**
     * Set in onAttach from the host activity. It supplies the toolbar, back handling, fragment
     * replacement and registration exit used below.
     */
    protected lateinit var screenHandler: RegistrationHost

    /**
     * Both watchers are created in onViewCreated and report to onTextChanged, which tells the two
     * fields apart by the view passed in.
     */
    private var textWatcherEmployeeId: EditTextWatcher? = null
    private var textWatcherEmployeeLastName: EditTextWatcher? = null

    /**
     * Handed to the presenter on each enroll call, so the presenter can keep the subscriptions
     * that call starts.
     */
    protected var disposables = CompositeDisposable()

    /**
     * Constructs a new presenter from the context, scheduler provider and field validator on every
     * call. The rest of the class reaches it through getBasePresenter and casts it to
     * EmployeeEnrollPresenter, so the returned object must implement that interface.
     */
    override fun getPresenter(): BasePresenter {
        return EmployeeEnrollPresenterImpl(
            requireContext(),
            SchedulerProvider.getInstance(),
            DefaultFieldValidator()
        )
    }

    /**
     * Inflates without attaching to container, because the fragment manager adds the returned view
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(com.bp.mobile.bpme.aus.R.layout.fragment_bpru_enroll, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        (getBasePresenter() as EmployeeEnrollPresenter).initView(this as BaseView)

        // requireActivity throws IllegalStateException if the fragment is not attached. Its return
        // value is unused.
        requireActivity()
        val title = "Acme Rewards Unlocked"

        // Verifies the integrity state held through reflection and reports a mismatch
        run integrityCheck@{
            // Decides whether cached state must be rebuilt. It is true when the stored timestamp
            // field holds -1, or when that timestamp plus 1857 is below the value of a static
            // clock method found by reflection. Any exception on this path becomes a bare
            // RuntimeException that aborts onViewCreated and drops the original cause.
            val refreshState = try {
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                // ReflectionCache.loadClass takes an int, a char and an int, here each computed
                // from platform calls with fixed inputs. The result is cast to Class before field
                // lookup.
                val stateClass = ReflectionCache.loadClass(
                    27 - packedPositionForChild.compareTo(0L),
                    ((KeyEvent.getMaxKeyCode() shr 16) + 59452).toChar(),
                    Color.blue(0) + 210
                ) as Class<*>
                // The three decryptName arguments are derived from nameData entries, so the field
                // name depends on that table. The same derivation appears again where the
                // timestamp is written back, and both must stay identical to address one field.
                val first = (-nameData[51]).toByte()
                val second = (first - 4).toByte()
                val timestampFieldName = arrayOfNulls<Any>(1)
                decryptName(first, second.toShort(), (second.toInt() or 0xa).toByte(), timestampFieldName)
                // getLong(null) reads a static field. It throws if the field is missing or cannot
                // be read as a long.
                val timestamp = stateClass.getField(timestampFieldName[0] as String).getLong(null)
                if (timestamp == -1L) {
                    true
                } else {
                    // decodeString returns exactly this many chars, and Class.forName uses that
                    // string as a class name.
                    val clockNameLength = 22 - (ViewConfiguration.getLongPressTimeout() shr 16)
                    val clockClassName = arrayOfNulls<Any>(1)
                    decodeString(clockNameLength, intArrayOf(), clockClassName)
                    val clockClass = Class.forName(clockClassName[0] as String)
                    val clockMethodLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 15
                    val clockMethodName = arrayOfNulls<Any>(1)
                    decodeString(clockMethodLength, intArrayOf(), clockMethodName)
                    // Example: a stored value of 1000 and a clock value of 3000 give 2857 < 3000,
                    // so the state is rebuilt. A clock value of 2500 keeps the cached state.
                    timestamp + 1857L < clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long
                }
            } catch (e: Exception) {
                throw RuntimeException()
            }

            // Two-slot array in which slots 0 and 1 must each hold an IntArray, compared once the
            // branch below finishes.
            val state: Array<Any?>
            // Cached path: reuse the array already held in the static field named by decryptName.
            if (!refreshState) {
                val stateClass = ReflectionCache.loadClass(
                    TextUtils.indexOf("", "", 0) + 28,
                    (59500 - AndroidCharacter.getMirror('0').code).toChar(),
                    View.resolveSizeAndState(0, 0, 0) + 210
                ) as Class<*>
                val first = nameData[19]
                val second = first
                val stateFieldName = arrayOfNulls<Any>(1)
                // These name arguments match the refresh branch, so both branches read and write
                // one field.
                decryptName(first, second.toShort(), (second + 3).toByte(), stateFieldName)
                state = stateClass.getField(stateFieldName[0] as String).get(null) as Array<Any?>
            } else {
                // Refresh path: obtain a Context from a static method, compute a new state array,
                // store it and stamp the current time.
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                val holderNameLength = 27 - currentThreadTimeMillis.compareTo(-1L)
                val holderClassName = arrayOfNulls<Any>(1)
                decodeString(holderNameLength, intArrayOf(), holderClassName)
                val holderClass = Class.forName(holderClassName[0] as String)
                val holderMethodLength = 18 - ((Process.getThreadPriority(0) + 20) shr 6)
                val holderMethodName = arrayOfNulls<Any>(1)
                decodeString(holderMethodLength, intArrayOf(), holderMethodName)
                // The method is invoked with a null receiver and no arguments, so it must be
                // static and return a Context or null. The application context is preferred when
                // one is available.
                var appContext = holderClass.getMethod(holderMethodName[0] as String).invoke(null) as Context?
                if (appContext != null) {
                    appContext = appContext.applicationContext
                }
                // Without a context the labeled return skips the rest of the check, and setup
                // continues at setupToolbar.
                if (appContext == null) {
                    return@integrityCheck
                }
                // The constructor taking one int is cached in ReflectionCache.cache under a fixed
                // key, so the class load only happens on the first lookup.
                val checker = try {
                    val args = arrayOf<Any?>(-610730644)
                    var constructor = ReflectionCache.cache.get(500838670)
                    if (constructor == null) {
                        constructor = (ReflectionCache.loadClass(
                            18 - (ViewConfiguration.getEdgeSlop() shr 16),
                            TextUtils.getTrimmedLength("").toChar(),
                            Process.getGidForName("") + 193
                        ) as Class<*>).getDeclaredConstructor(Int::class.javaPrimitiveType)
                        ReflectionCache.cache.put(500838670, constructor)
                    }
                    (constructor as Constructor<*>).newInstance(*args)
                } catch (e: Throwable) {
                    // Reflection wraps errors thrown by the target in InvocationTargetException.
                    // Rethrowing the cause gives the caller the original throwable, and this
                    // pattern repeats after each reflective call below.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Calls a static method with arguments (context, 19, 0, checker). Its returned
                // array becomes the new state.
                state = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = checker
                    args[2] = 0
                    args[1] = 19
                    args[0] = appContext
                    var method = ReflectionCache.cache.get(-1662757040)
                    if (method == null) {
                        val providerClass = ReflectionCache.loadClass(
                            27 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (TextUtils.getTrimmedLength("") + 59452).toChar(),
                            KeyEvent.getModifierMetaStateMask().toByte() + 211
                        ) as Class<*>
                        val first = nameData[8]
                        val second = (-nameData[51]).toByte()
                        val third = nameData[19]
                        val methodName = arrayOfNulls<Any>(1)
                        decryptName(first, second.toShort(), third, methodName)
                        // getMethod needs the exact declared parameter types, so the fourth type
                        // is also resolved through ReflectionCache. The method is then cached
                        // under its own key.
                        method = providerClass.getMethod(
                            methodName[0] as String,
                            Context::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            ReflectionCache.loadClass(
                                Color.rgb(0, 0, 0) + 16777265,
                                (View.resolveSize(0, 0) + 47687).toChar(),
                                AndroidCharacter.getMirror('0').code + 337
                            ) as Class<*>
                        )
                        ReflectionCache.cache.put(-1662757040, method)
                    }
                    (method as Method).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val stateClass = ReflectionCache.loadClass(
                    (ViewConfiguration.getTouchSlop() shr 8) + 28,
                    (TextUtils.indexOf("", '0', 0) + 59453).toChar(),
                    210 - TypedValue.complexToFloat(0).compareTo(0.0f)
                ) as Class<*>
                val first = nameData[19]
                val second = first
                val stateFieldName = arrayOfNulls<Any>(1)
                decryptName(first, second.toShort(), (second + 3).toByte(), stateFieldName)
                // Writes the fresh array into the same static field the cached branch reads, so a
                // later check can skip the rebuild.
                stateClass.getField(stateFieldName[0] as String).set(null, state)
                // Reads the current clock value the same way as the staleness test at the top, so
                // the two values are comparable.
                val now = try {
                    val clockNameLength = 22 - TypedValue.complexToFloat(0).compareTo(0.0f)
                    val clockClassName = arrayOfNulls<Any>(1)
                    decodeString(clockNameLength, intArrayOf(), clockClassName)
                    val clockClass = Class.forName(clockClassName[0] as String)
                    val clockMethodLength = ((Process.getThreadPriority(0) + 20) shr 6) + 15
                    val clockMethodName = arrayOfNulls<Any>(1)
                    decodeString(clockMethodLength, intArrayOf(), clockMethodName)
                    clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val timestampClass = ReflectionCache.loadClass(
                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 28,
                    (59451 - MotionEvent.axisFromString("")).toChar(),
                    210 - KeyEvent.normalizeMetaState(0)
                ) as Class<*>
                val timestampFirst = (-nameData[51]).toByte()
                val timestampSecond = (timestampFirst - 4).toByte()
                val timestampFieldName = arrayOfNulls<Any>(1)
                decryptName(
                    timestampFirst,
                    timestampSecond.toShort(),
                    (timestampSecond.toInt() or 0xa).toByte(),
                    timestampFieldName
                )
                // Stores the new time, so the next staleness test measures from this refresh.
                timestampClass.getField(timestampFieldName[0] as String).set(null, now)
            }

            // Only element 0 of each IntArray is compared.
            val expected = (state[1] as IntArray)[0]
            val actual = (state[0] as IntArray)[0]
            if (actual != expected) {
                val mismatch = IntegrityMismatch(actual, expected, 2)
                IntegrityReporter.report(mismatch)
                // Keeps the upper 32 bits of computeCode and sets bit 33. For 0x0000000500000007
                // the shift and mask give 5, and the or gives 0x200000005.
                val code = ((mismatch.computeCode() shr 32) and 0xffffffffL) or 0x200000000L
                // The reporter object comes from a static no-argument method named
                // IconCompatParcelizer, looked up once and then cached.
                val reporter = try {
                    var method = ReflectionCache.cache.get(132409889)
                    if (method == null) {
                        val nameLength = 17 - KeyEvent.getDeadChar(0, 0)
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val minVolume = AudioTrack.getMinVolume()
                        method = (ReflectionCache.loadClass(
                            nameLength,
                            (1 - elapsedRealtime.compareTo(0L)).toChar(),
                            1239 - minVolume.compareTo(0.0f)
                        ) as Class<*>).getMethod("IconCompatParcelizer")
                        ReflectionCache.cache.put(132409889, method)
                    }
                    (method as Method).invoke(null)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val details = mismatch.details
                // Calls an instance method on the reporter with (-610730644, code, details, null).
                // The same int was passed to the checker's constructor above.
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = null
                    args[2] = details
                    args[1] = code
                    args[0] = -610730644
                    var method = ReflectionCache.cache.get(1767713083)
                    if (method == null) {
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        method = (ReflectionCache.loadClass(
                            14 - convertQuartSecToDecDegrees.compareTo(0.0),
                            (packedPositionForChild.compareTo(0L) + 1).toChar(),
                            packedPositionForGroup.compareTo(0L) + 1225
                        ) as Class<*>).getMethod(
                            "MediaBrowserCompat\$CustomActionResultReceiver",
                            Int::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            List::class.java,
                            String::class.java
                        )
                        ReflectionCache.cache.put(1767713083, method)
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

        // The close icon and the back press both open the exit confirmation built by display.
        screenHandler.setupToolbar(
            title,
            com.bp.mobile.bpme.aus.R.drawable.ic_close,
            com.bp.mobile.bpme.aus.R.drawable.gradient_background,
            View.OnClickListener {
                // Records the back event before the dialog is shown.
                val action = getString(R.string.select_your_fuel_amount_back_event)
                AnalyticsTracker.trackAction(action, requireContext())
                display(requireContext())
            },
            0
        )

        // Reset validation errors
        findViewById<BpTextInputLayoutNoSeparator>(com.bp.mobile.bpme.aus.R.id.text_input_layout_bpru_employee_id).error = null
        findViewById<BpTextInputLayoutNoSeparator>(com.bp.mobile.bpme.aus.R.id.text_input_layout_bpru_employee_id).isErrorEnabled = false

        findViewById<BpTextInputLayoutNoSeparator>(com.bp.mobile.bpme.aus.R.id.text_input_layout_bpru_employee_last_name).error = null
        findViewById<BpTextInputLayoutNoSeparator>(com.bp.mobile.bpme.aus.R.id.text_input_layout_bpru_employee_last_name).isErrorEnabled = false

        // Privacy policy and terms and conditions links
        HyperlinkTextHelper.setHyperlinks(
            requireContext(),
            findViewById<MaterialTextView>(com.bp.mobile.bpme.aus.R.id.tv_privacy_policy_statement),
            com.bp.mobile.bpme.aus.R.string.registration_privacy_policy_statement_content,
            listOf(
                R.string.privacy_collection_notice_link_text,
                R.string.privacy_statement_link_text
            ),
            listOf(
                R.string.privacy_collection_notice_url,
                R.string.privacy_statement_url
            ),
            listOf(
                onFirstNameChanged,
                onLastNameChanged
            ),
            true,
            false,
            true
        )
        // A single link whose URL comes from the presenter rather than from a string resource.
        // onTermsChanged is paired with it by position.
        HyperlinkTextHelper.setHyperlinks(
            requireContext(),
            findViewById<MaterialTextView>(com.bp.mobile.bpme.aus.R.id.tv_terms_and_conditions),
            com.bp.mobile.bpme.aus.R.string.registration_terms_and_conditions_content,
            listOf(com.bp.mobile.bpme.aus.R.string.registration_terms_and_conditions_content_hyperlink_text),
            listOf(
                (getBasePresenter() as EmployeeEnrollPresenter).getTermsAndConditionsLink()
            ),
            listOf(
                onTermsChanged
            ),
            true,
            false,
            true
        )

        // The watchers are kept in fields so each one can be registered on its own field below.
        // Both report back to this fragment.
        textWatcherEmployeeId = EditTextWatcher(
            findViewById(com.bp.mobile.bpme.aus.R.id.text_input_bpru_employee_id),
            this
        )
        textWatcherEmployeeLastName = EditTextWatcher(
            findViewById(com.bp.mobile.bpme.aus.R.id.text_input_bpru_employee_last_name),
            this
        )

        // Listener Registration
        findViewById<TextInputEditText>(com.bp.mobile.bpme.aus.R.id.text_input_bpru_employee_id).onFocusChangeListener = this
        // Focus changes on either field go to onFocusChange, which validates on both focus gain
        // and focus loss.
        findViewById<TextInputEditText>(com.bp.mobile.bpme.aus.R.id.text_input_bpru_employee_last_name).onFocusChangeListener = this

        findViewById<CustomLoadingButton>(com.bp.mobile.bpme.aus.R.id.btn_bpru_enroll).setOnClickListener(this)
        findViewById<AppCompatCheckBox>(com.bp.mobile.bpme.aus.R.id.cb_terms_and_conditions).setOnCheckedChangeListener(this)
        findViewById<AppCompatCheckBox>(com.bp.mobile.bpme.aus.R.id.cb_privacy_policy_statement).setOnCheckedChangeListener(this)
        // Text edits reach onTextChanged only through these watchers.
        findViewById<TextInputEditText>(com.bp.mobile.bpme.aus.R.id.text_input_bpru_employee_id).addTextChangedListener(textWatcherEmployeeId)
        findViewById<TextInputEditText>(com.bp.mobile.bpme.aus.R.id.text_input_bpru_employee_last_name).addTextChangedListener(textWatcherEmployeeLastName)

        // Hardware back shows the same exit confirmation as the toolbar close icon, with the
        // activity as the dialog context.
        screenHandler.setOnBackPressedListener {
            display(requireActivity())
        }
    }

    /**
     * Paired by position with the first link text and URL of the privacy statement. It records a
     * page view under its own page name, then opens the URL it receives.
     */
    private val onFirstNameChanged: (String) -> Unit = { url ->
        AnalyticsTracker.setPageName("au_bpru_privacy_collection_notice_screen")
        AnalyticsTracker.trackPageView(requireContext())
        openUrl(url)
    }

    /**
     * Works like onFirstNameChanged, but for the second privacy link and with its own page name.
     */
    private val onLastNameChanged: (String) -> Unit = { url ->
        AnalyticsTracker.setPageName("au_bpru_privacy_statement_screen")
        AnalyticsTracker.trackPageView(requireContext())
        openUrl(url)
    }

    /**
     * Handler for the terms link. It sets the same page name as onLastNameChanged before opening
     * the URL.
     */
    private val onTermsChanged: (String) -> Unit = { url ->
        AnalyticsTracker.setPageName("au_bpru_privacy_statement_screen")
        AnalyticsTracker.trackPageView(requireContext())
        openUrl(url)
    }

    /**
     * Parses the string into a Uri and hands it to BrowserLauncher with the current context.
     */
    private fun openUrl(url: String) {
        val uri = Uri.parse(url)
        BrowserLauncher.openUri(uri, requireContext())
    }

    /**
     * onAttach runs before onCreateView and onViewCreated in the fragment lifecycle, so
     * screenHandler is set before they use it. The cast throws ClassCastException if the host does
     * not implement RegistrationHost.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        screenHandler = context as RegistrationHost
        setScreenName("au_bpru_enrollment_screen")
    }

    //  UI behavior implementation
    final override fun setEnrollButtonEnabled(isEnable: Boolean) {
        // Only toggles the enabled flag. The spinner state is left to showLoading.
        findViewById<CustomLoadingButton>(com.bp.mobile.bpme.aus.R.id.btn_bpru_enroll).isEnabled = isEnable
    }

    /**
     * Net effect: a valid ID leaves the layout with no error and error display off. An invalid ID
     * shows the fixed message, because setting error text turns error display back on after the
     * first line turns it off.
     */
    final override fun onEmployeeIdValidated(isValid: Boolean) {
        findViewById<BpTextInputLayoutNoSeparator>(com.bp.mobile.bpme.aus.R.id.text_input_layout_bpru_employee_id).isErrorEnabled = isValid
        if (isValid) {
            findViewById<BpTextInputLayoutNoSeparator>(com.bp.mobile.bpme.aus.R.id.text_input_layout_bpru_employee_id).error = null
            findViewById<BpTextInputLayoutNoSeparator>(com.bp.mobile.bpme.aus.R.id.text_input_layout_bpru_employee_id).isErrorEnabled = !isValid
        } else {
            val layout = findViewById<TextInputLayout>(com.bp.mobile.bpme.aus.R.id.text_input_layout_bpru_employee_id)
            requireActivity()
            layout.error = "Please enter a valid employee ID."
        }
    }

    /**
     * Mirrors onEmployeeIdValidated for the last-name layout, with its own message.
     */
    final override fun onLastNameValidated(isValid: Boolean) {
        findViewById<BpTextInputLayoutNoSeparator>(com.bp.mobile.bpme.aus.R.id.text_input_layout_bpru_employee_last_name).isErrorEnabled = isValid
        if (isValid) {
            findViewById<BpTextInputLayoutNoSeparator>(com.bp.mobile.bpme.aus.R.id.text_input_layout_bpru_employee_last_name).error = null
            findViewById<BpTextInputLayoutNoSeparator>(com.bp.mobile.bpme.aus.R.id.text_input_layout_bpru_employee_last_name).isErrorEnabled = !isValid
        } else {
            val layout = findViewById<TextInputLayout>(com.bp.mobile.bpme.aus.R.id.text_input_layout_bpru_employee_last_name)
            requireActivity()
            layout.error = "Please enter last name."
        }
    }

    /**
     * A field is validated only when its trimmed text is non-empty. Leaving an empty field
     * therefore shows no error until the text watcher reports an edit.
     */
    override fun onFocusChange(
        v: View?,
        hasFocus: Boolean
    ) {
        // Views are compared by identity against the cached lookups, so v must be the exact field
        // instance.
        if (v == findViewById<TextInputEditText>(com.bp.mobile.bpme.aus.R.id.text_input_bpru_employee_id)) {
            val firstName = findViewById<TextInputEditText>(com.bp.mobile.bpme.aus.R.id.text_input_bpru_employee_id).text?.trim().toString()
            if (firstName.isNotEmpty()) {
                (getBasePresenter() as EmployeeEnrollPresenter).validateEmployeeId(firstName)
            }
        } else if (v == findViewById<TextInputEditText>(com.bp.mobile.bpme.aus.R.id.text_input_bpru_employee_last_name)) {
            val lastName = findViewById<TextInputEditText>(com.bp.mobile.bpme.aus.R.id.text_input_bpru_employee_last_name).text?.trim().toString()
            if (lastName.isNotEmpty()) {
                (getBasePresenter() as EmployeeEnrollPresenter).validateLastName(lastName)
            }
        }
    }

    /**
     * On click view
     *
     * @param v view
     */
    override fun onClick(v: View?) {
        // Only the enroll button is handled. It hides the keyboard, then passes both trimmed
        // values and the disposables to the presenter.
        if (v == findViewById<CustomLoadingButton>(com.bp.mobile.bpme.aus.R.id.btn_bpru_enroll)) {
            hideKeyboard()
            (getBasePresenter() as EmployeeEnrollPresenter).enroll(
                findViewById<TextInputEditText>(com.bp.mobile.bpme.aus.R.id.text_input_bpru_employee_id).text?.trim().toString(),
                findViewById<TextInputEditText>(com.bp.mobile.bpme.aus.R.id.text_input_bpru_employee_last_name).text?.trim().toString(),
                disposables
            )
        }
    }

    //  Text change callback
    final override fun onTextChanged(
        v: View,
        s: Editable
    ) {
        // Validates only the edited field, then reruns the whole-form check with both trimmed
        // values and both checkbox states.
        if (v == findViewById<TextInputEditText>(com.bp.mobile.bpme.aus.R.id.text_input_bpru_employee_id)) {
            (getBasePresenter() as EmployeeEnrollPresenter).validateEmployeeId(s.toString().trim())
        } else if (v == findViewById<TextInputEditText>(com.bp.mobile.bpme.aus.R.id.text_input_bpru_employee_last_name)) {
            (getBasePresenter() as EmployeeEnrollPresenter).validateLastName(s.toString().trim())
        }

        (getBasePresenter() as EmployeeEnrollPresenter).validateForm(
            findViewById<TextInputEditText>(com.bp.mobile.bpme.aus.R.id.text_input_bpru_employee_id).text?.trim().toString(),
            findViewById<TextInputEditText>(com.bp.mobile.bpme.aus.R.id.text_input_bpru_employee_last_name).text?.trim().toString(),
            findViewById<AppCompatCheckBox>(com.bp.mobile.bpme.aus.R.id.cb_terms_and_conditions).isChecked,
            findViewById<AppCompatCheckBox>(com.bp.mobile.bpme.aus.R.id.cb_privacy_policy_statement).isChecked
        )
    }

    /**
     * On checked change
     *
     * @param buttonView  Button view
     * @param isChecked   buttons check state
     */
    override fun onCheckedChanged(
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) {
        // The box that changed supplies its own isChecked, and the other box is read from its
        // view. A null buttonView matches neither branch and does nothing.
        if (buttonView == findViewById<AppCompatCheckBox>(com.bp.mobile.bpme.aus.R.id.cb_terms_and_conditions)) {
            if (buttonView != null) {
                (getBasePresenter() as EmployeeEnrollPresenter).validateForm(
                    findViewById<TextInputEditText>(com.bp.mobile.bpme.aus.R.id.text_input_bpru_employee_id).text?.trim().toString(),
                    findViewById<TextInputEditText>(com.bp.mobile.bpme.aus.R.id.text_input_bpru_employee_last_name).text?.trim().toString(),
                    buttonView.isChecked,
                    findViewById<AppCompatCheckBox>(com.bp.mobile.bpme.aus.R.id.cb_privacy_policy_statement).isChecked
                )
            }
        } else if (buttonView == findViewById<AppCompatCheckBox>(com.bp.mobile.bpme.aus.R.id.cb_privacy_policy_statement) && buttonView != null) {
            (getBasePresenter() as EmployeeEnrollPresenter).validateForm(
                findViewById<TextInputEditText>(com.bp.mobile.bpme.aus.R.id.text_input_bpru_employee_id).text?.trim().toString(),
                findViewById<TextInputEditText>(com.bp.mobile.bpme.aus.R.id.text_input_bpru_employee_last_name).text?.trim().toString(),
                findViewById<AppCompatCheckBox>(com.bp.mobile.bpme.aus.R.id.cb_terms_and_conditions).isChecked,
                buttonView.isChecked
            )
        }
    }

    /**
     * Delegates to the button's own loading indicator.
     */
    final override fun showLoading(isLoading: Boolean) {
        findViewById<CustomLoadingButton>(com.bp.mobile.bpme.aus.R.id.btn_bpru_enroll).setLoading(isLoading)
    }

    /**
     * Swaps in the next registration step. Both false flags go to the host's replaceFragment
     * unchanged.
     */
    final override fun navigateToNextScreen() {
        screenHandler.replaceFragment(
            NextRegistrationStepFragment.newInstance() as Fragment,
            false,
            false
        )
    }

    final override fun showErrorDialog(
        title: Int,
        message: Int,
        scenario: String
    ) {
        // Title and message are string resource ids. The negative button label is the scenario
        // text, and DismissListener only closes the dialog.
        val alertDialog = AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(com.bp.mobile.bpme.aus.R.string.try_again) { dialog, _ ->
                AnalyticsTracker.setPageName("gcm_customer_contact_us_screen")
                // The try-again button records a page view and opens a contact page in the browser
                // before it dismisses the dialog.
                AnalyticsTracker.trackPageView(requireContext())
                // resources is read but its value is unused. It throws IllegalStateException if
                // the fragment is detached, as do the same reads in display.
                resources
                val uri = Uri.parse("https://support.example/contactus")
                BrowserLauncher.openUri(uri, requireContext())
                dialog.dismiss()
            }
            .setNegativeButton(scenario, DismissListener)
            .create()
        alertDialog.show()
    }

    /**
     * Exit confirmation shared by the toolbar close button and back press. Confirm asks the host
     * to leave registration and Cancel goes to ExitCancelListener. Because the dialog is
     * cancelable, tapping outside it also closes it.
     */
    private fun display(context: Context) {
        val builder = AlertDialog.Builder(context)
        resources
        builder.setTitle("Are you sure you want to exit?")
        resources
        builder.setMessage("To register, you will need to scan the QR or click the registration link sent to you and start again.")
        builder.setCancelable(true)
        resources
        builder.setPositiveButton("Confirm") { _, _ ->
            screenHandler.exitRegistration()
        }
        resources
        builder.setNegativeButton("Cancel", ExitCancelListener)
        builder.create().show()
    }

    /**
     * Maps layout ids to views already found, so repeated lookups in the callbacks skip the tree
     * search.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing drops the views of the destroyed hierarchy. A recreated view is then searched
        // again instead of being served from a stale cache.
        viewCache.clear()
    }

    /**
     * Returns the cached view, or searches the fragment's root view and caches a non-null result.
     * The unchecked cast relies on the caller naming the right view type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findViewById(id: Int): T {
        return (viewCache[id] ?: view?.findViewById<View>(id)?.also {
            viewCache[id] = it
        }) as T
    }

    /**
     * Holds the lookup tables and key used by the reflective check, the string builders that read
     * them, and the dialog helpers.
     */
    companion object Helpers {

        /**
         * Byte table read by decryptMethodName. Each byte is added to the running value to form
         * the next output byte.
         */
        @JvmField
        val methodNameData: ByteArray = byteArrayOf()

        const val METHOD_NAME_DATA_SEED = 147

        /**
         * Byte table read by decryptName. Its entries supply per-byte offsets and also the name
         * arguments chosen in onViewCreated.
         */
        @JvmField
        val nameData: ByteArray = byteArrayOf()

        const val NAME_DATA_SEED = 251

        /**
         * Private, and assigned only by initCipherKey. decodeString reads it twice, passing each
         * element through a static int method found by reflection.
         */
        private var cipherKey: IntArray? = null

        /**
         * Runs on first use of the companion, so cipherKey is non-null by the time decodeString
         * reads it.
         */
        init {
            initCipherKey()
        }

        /**
         * Creates a fresh fragment with no arguments.
         */
        fun newInstance(): DialogClickDelegate {
            return DialogClickDelegate()
        }

        /**
         * Target of DismissListener. It closes the given dialog.
         */
        @JvmStatic
        fun dismissDialog(dialog: DialogInterface) {
            dialog.dismiss()
        }

        /**
         * Same body as dismissDialog.
         */
        @JvmStatic
        fun dismissExitDialog(dialog: DialogInterface) {
            dialog.dismiss()
        }

        @JvmStatic
        internal fun initCipherKey() {
            cipherKey = intArrayOf()
        }

        /**
         * Builds a string of exactly length chars from data, two ints per block. Each block runs
         * 16 rounds that xor the left half with a round key, mix it through FeistelState.feistel
         * and a reflected round method, and swap the halves. A final swap and an xor with round
         * keys 16 and 17 then yield four chars. data needs an even size and the key at least 18
         * entries, or indexing fails.
         */
        private fun decodeString(length: Int, data: IntArray, out: Array<Any?>) {
            val state = FeistelState()
            val block = CharArray(4)
            val chars = CharArray(data.size * 2)
            // Each key element passes through a static int method that is found by reflection and
            // cached under transformKey. Only the size of this transformed copy is used, as
            // keyLength.
            var key = cipherKey
            val transformKey: Int = -1445281722
            if (key != null) {
                val sourceLength = key.size
                val transformed = IntArray(sourceLength)
                for (index in 0 until sourceLength) {
                    val value = key[index]
                    val transformedValue = try {
                        val args = arrayOf<Any?>(value)
                        var method = ReflectionCache.cache.get(transformKey)
                        if (method == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val transformClass = ReflectionCache.loadClass(
                                packedPositionForGroup.compareTo(0L) + 3,
                                ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                                1033 - TextUtils.indexOf("", '0', 0)
                            ) as Class<*>
                            val first: Byte = -1
                            val second = (first + 1).toByte()
                            val methodName = arrayOfNulls<Any>(1)
                            decryptMethodName(first.toShort(), second.toShort(), second, methodName)
                            method = transformClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.cache.put(transformKey, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    transformed[index] = transformedValue
                }
                key = transformed
            }
            // Throws NullPointerException if cipherKey is null.
            val keyLength = key!!.size
            val roundKey = IntArray(keyLength)
            // cipherKey is transformed a second time in the same way, and this copy supplies the
            // round key contents.
            var source = cipherKey
            if (source != null) {
                val sourceLength = source.size
                val transformed = IntArray(sourceLength)
                for (index in 0 until sourceLength) {
                    val value = source[index]
                    val transformedValue = try {
                        val args = arrayOf<Any?>(value)
                        var method = ReflectionCache.cache.get(transformKey)
                        if (method == null) {
                            val transformClass = ReflectionCache.loadClass(
                                3 - TextUtils.getTrimmedLength(""),
                                (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 1035
                            ) as Class<*>
                            val first: Byte = -1
                            val second = (first + 1).toByte()
                            val methodName = arrayOfNulls<Any>(1)
                            decryptMethodName(first.toShort(), second.toShort(), second, methodName)
                            method = transformClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.cache.put(transformKey, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    transformed[index] = transformedValue
                }
                source = transformed
            }
            // roundKey is a separate array, so changes that rotateKey makes to it do not reach
            // cipherKey or source.
            System.arraycopy(source, 0, roundKey, 0, keyLength)
            state.index = 0
            // state.index is set here and otherwise only passed to the reflected call at the end
            // of each block. The loop ends only once that call moves it to data.size or beyond.
            while (state.index < data.size) {
                // Each int splits into its high and low 16 bits as two chars, and the next lines
                // rebuild the same int. For example, 0x00410042 gives chars 0x0041 and 0x0042, and
                // left becomes 0x00410042.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // rotateKey is applied to the round keys both before and after each block.
                FeistelState.rotateKey(roundKey)
                for (round in 0 until 16) {
                    // Round r uses roundKey[r], so entries 0 through 15 drive the rounds.
                    state.left = state.left xor roundKey[round]
                    val mixed = FeistelState.feistel(state.left)
                    // The round output comes from a static method taking (state, mixed, state,
                    // state), cached under its own key. It becomes the new right half, while the
                    // old right half becomes the left.
                    val result = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        var method = ReflectionCache.cache.get(1780294274)
                        if (method == null) {
                            val roundClass = ReflectionCache.loadClass(
                                TextUtils.indexOf("", "", 0, 0) + 3,
                                ExpandableListView.getPackedPositionGroup(0L).toChar(),
                                View.getDefaultSize(0, 0) + 833
                            ) as Class<*>
                            val first: Byte = -1
                            val third = (-methodNameData[2]).toByte()
                            val methodName = arrayOfNulls<Any>(1)
                            decryptMethodName(first.toShort(), (first + 1).toByte().toShort(), third, methodName)
                            method = roundClass.getMethod(
                                methodName[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.cache.put(1780294274, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    state.left = state.right
                    state.right = result
                }
                // Undoes the last round's swap, then xors the halves with round keys 16 and 17.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKey[16]
                state.left = state.left xor roundKey[17]
                // ushr keeps the split unsigned, so a negative half still yields two 16-bit chars.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                FeistelState.rotateKey(roundKey)
                // Writes the four chars from position index*2. If index advances by 2 per block,
                // these writes tile chars, which is sized data.size*2.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                // The loop depends on this static two-argument call, given state twice, to move
                // state.index forward.
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var method = ReflectionCache.cache.get(1054204881)
                    if (method == null) {
                        val advanceClass = ReflectionCache.loadClass(
                            Color.argb(0, 0, 0, 0) + 3,
                            (TypedValue.complexToFloat(0).compareTo(0.0f) + 29102).toChar(),
                            TextUtils.getOffsetBefore("", 0) + 945
                        ) as Class<*>
                        val first: Byte = -1
                        val second = (first + 1).toByte()
                        val methodName = arrayOfNulls<Any>(1)
                        decryptMethodName(first.toShort(), second.toShort(), (second.toInt() or 7).toByte(), methodName)
                        method = advanceClass.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.cache.put(1054204881, method)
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
            // Takes the first length chars, dropping any trailing chars of the last block. A
            // length above data.size*2 throws.
            out[0] = String(chars, 0, length)
        }

        /**
         * Writes first + 4 bytes. Byte 0 is 114 - second, and each later byte is the previous one
         * minus the next nameData value, read from index 51 - third onward, minus 15. The
         * String(byte[], hibyte) constructor with hibyte 0 maps each byte to a char from 0 to 255.
         * For example, first 2 and second 14 give six bytes starting with 100.
         */
        private fun decryptName(first: Byte, second: Short, third: Byte, out: Array<Any?>) {
            val start = 114 - second
            val length = first + 4
            val data: ByteArray? = nameData
            var index = 51 - third
            val output = ByteArray(length)
            var accumulator = length - 1
            run decode@{
                var delta: Int
                var position: Int
                val end: Int
                if (data == null) {
                    delta = start
                    position = 0
                    end = accumulator
                } else {
                    output[0] = start.toByte()
                    position = 1
                    // A one-byte name, where first is -3, returns right after writing byte 0.
                    if (0 == accumulator) {
                        return@decode
                    }
                    delta = data[index].toInt()
                    end = accumulator
                    accumulator = start
                }
                // position and index advance together. The loop stops after writing at position
                // end, which is length - 1.
                while (true) {
                    index++
                    val current = position
                    accumulator = accumulator + -delta - 15
                    output[current] = accumulator.toByte()
                    position = current + 1
                    if (current == end) {
                        break
                    }
                    delta = data!![index].toInt()
                }
            }
            out[0] = java.lang.String(output, 0).toString()
        }

        private fun decryptMethodName(first: Short, second: Short, third: Byte, out: Array<Any?>) {
            // Writes second * 2 + 1 bytes, starting with third + 65. Each following byte adds the
            // next methodNameData value, read from index first + 5 onward, and each value wraps to
            // a byte when stored. For example, second 3 gives seven bytes.
            var value = third + 65
            val length = second * 2 + 1
            var index = first + 4
            val data: ByteArray? = methodNameData
            val output = ByteArray(length)
            var position: Int
            if (data == null) {
                position = 0
                value = length + value
            } else {
                position = 0
            }
            while (true) {
                index++
                output[position] = value.toByte()
                // Returns as soon as length bytes are written, so methodNameData is read length -
                // 1 times.
                if (++position == length) {
                    out[0] = java.lang.String(output, 0).toString()
                    return
                }
                value = data!![index] + value
            }
        }
    }
}

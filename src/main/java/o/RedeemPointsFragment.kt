/*
 * Runs the pay-with-points screen. The fragment implements RedeemView, sends user actions to a
 * RedeemPresenter and applies the presenter's callbacks by switching the visibility and text of
 * the points, error and payment-method views. onViewCreated wires the redeem switch and the
 * payment row and asks the presenter to load the payment method and points. onResume and onPause
 * attach and detach the set-card-default listener. Every view lookup goes through a per-fragment
 * cache that onDestroyView clears. Before setRedeemValue shows a value, it runs a reflective state
 * check through ProtectionLoader, keeps the result with a timestamp and reports any mismatch to
 * IntegrityReporter; the companion's decoders rebuild the reflective names from byte tables.
 */
package o

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.model.RewardsSectionDowntime
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.custom.CustomLoadingButton
import com.bp.mobile.bpme.commonlibrary.ui.custom.CustomRowItem
import com.google.android.material.switchmaterial.SwitchMaterial
import java.lang.reflect.Method
import o.PointsPaymentFragment as BaseFragment

/**
 * Every RedeemView callback below reaches its views through the cached findViewById, so each one
 * needs the fragment's view to exist; when there is no view, lookups come back null.
 */
class RedeemPointsFragment : BaseFragment(), RedeemView {

    /**
     * Maps a view id to its looked-up view. findViewById fills it lazily and onDestroyView empties
     * it, so views from a destroyed hierarchy are never handed out again.
     */
    private val viewCache = mutableMapOf<Int, View>()


    /**
     * Returns whatever getRedeemPresenter builds, so each call yields a new presenter object
     * rather than a shared one.
     */
    override fun getPresenter(): BasePresenter {
        return getRedeemPresenter() as BasePresenter
    }

    /**
     * Creates a new redeem presenter for this view.
     */
    private fun getRedeemPresenter(): RedeemPresenter {
        val context = requireContext()
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // may only run while attached. The repository gets its own requireContext call.
        return RedeemPresenterImpl(
            context,
            this,
            RewardsRepository(requireContext()),
            SchedulerProvider.getInstance()
        )
    }

    /**
     * Init redeem view
     * @param view
     * @param savedInstanceState
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base class must create its views first, because the lookups below go through the
        // fragment's view.
        super.onViewCreated(view, savedInstanceState)
        // The fuel amount title and row are hidden because this screen does not use them.
        findViewById<AppCompatTextView>(R.id.fuel_amount_text_title).visibility = View.GONE
        findViewById<CustomRowItem>(R.id.fuel_amount_row).visibility = View.GONE
        // RedeemSwitchListener forwards each toggle to the companion's onRedeemSwitchChanged,
        // which updates the points text and then informs the presenter.
        findViewById<SwitchCompat>(R.id.tv_redeem_switch).setOnCheckedChangeListener(
            RedeemSwitchListener(
                this
            )
        )
        (basePresenter as RedeemPresenter).loadPaymentMethod()
        (basePresenter as RedeemPresenter).loadRewardPoints()

        // register click listeners
        findViewById<Group>(R.id.overlay_payment_method_row).setAllOnClickListener(this)
    }

    /**
     * The base reload runs first, then the presenter reloads its own data.
     */
    override fun onReload() {
        super.onReload()
        (basePresenter as RedeemPresenter).reload()
    }

    /**
     * The dialog can't be cancelled, so the user must choose one of the buttons. Only the positive
     * button calls confirmRedeem. The amounts passed in are not used in the message, which comes
     * from a fixed resource.
     */
    override fun showRedeemConfirmation(totalAmount: Int, redeemedAmount: Int) {
        val dialog = AlertDialog.Builder(requireActivity(), R.style.BPAlertDialogTheme)
            .setTitle(R.string.pay_with_points_redeem_title)
            .setMessage(R.string.pay_with_points_redeem_message)
            .setCancelable(false)
            .setPositiveButton(R.string.pay_with_points_confirm) { dialog, _ ->
                (basePresenter as RedeemPresenter).confirmRedeem()
                dialog.dismiss()
            }
            .setNegativeButton(R.string.pay_with_points_cancel) { dialog, _ -> dialog.dismiss() }
        dialog.show()
    }

    /**
     * Click ids this method does not list do nothing here and are not passed to the base class.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.close_btn -> {
                // The close button has three outcomes. If the second points layout is visible and
                // its value text is neither placeholder string, it redeems through the presenter,
                // but only when connectivity is available. Every other case goes to the base
                // class's handling.
                if (findViewById<View>(R.id.pay_with_points_layout_qantas).visibility == View.VISIBLE) {
                    if (findViewById<TextView>(R.id.redeem_value_text_view_qantas).text != "Unavailable" &&
                        findViewById<TextView>(R.id.redeem_value_text_view_qantas).text != "Tap to select"
                    ) {
                        // With no connectivity the lambda does not run, and the click is not
                        // passed on to super either.
                        doIfHasInternetConnectivity {
                            getRedeemPresenterOf(this).redeemQantasPoints()
                        }
                    } else {
                        super.onClick(view)
                    }
                } else {
                    super.onClick(view)
                }
            }

            // Each of the four payment-row views opens the same presenter action, which matches
            // the group listener set in onViewCreated.
            R.id.payment_image_view, R.id.payment_method, R.id.payment_selected_amount, R.id.payment_method_chevron -> {
                (basePresenter as RedeemPresenter).onPaymentMethodClicked()
            }
        }
    }

    override fun showLoading(isLoading: Boolean) {
        // The isAdded check skips the update when a presenter callback arrives while the fragment
        // is not added.
        if (isAdded) {
            findViewById<CustomLoadingButton>(R.id.close_btn).setLoading(isLoading)
        }
    }

    /**
     * Shows the redeem switch when redeemSwitchVisibility is true.
     * Otherwise hides the switch and, unless subTextIsVisible is true,
     * shows the points text with its default title and message.
     * @param redeemSwitchVisibility
     * @param subTextIsVisible
     */

    private fun setRedeemVisibility(redeemSwitchVisibility: Boolean, subTextIsVisible: Boolean){
        // Example: (false, true) hides both the switch and the points text. (false, false) hides
        // the switch but shows the points text with the default title and hint. true only shows
        // the switch and leaves the other views as they are.
        if (redeemSwitchVisibility) {
            findViewById<SwitchCompat>(R.id.tv_redeem_switch).visibility = View.VISIBLE
        } else {
            findViewById<SwitchCompat>(R.id.tv_redeem_switch).visibility = View.GONE
            if (subTextIsVisible){
                findViewById<TextView>(R.id.tv_points_to_redeem).visibility = View.GONE
            }else{
                findViewById<TextView>(R.id.tv_points_to_redeem).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_redeem_points_title).text = getString(R.string.pay_with_points_title)
                findViewById<TextView>(R.id.tv_points_to_redeem).text = getString(R.string.pay_with_points_points_hint)
            }
        }
    }

    /**
     * Shows the error layout with its message and hides both points layouts.
     */
    override fun showGenericError() {
        // The three error methods differ only in the message resource. Each shows the shared error
        // layout and hides both points layouts, so calling one after a points layout was shown
        // replaces it.
        findViewById<ConstraintLayout>(R.id.layout_error).visibility = View.VISIBLE
        findViewById<TextView>(R.id.error_text).text = getString(R.string.pay_with_points_generic_error)
        findViewById<View>(R.id.pay_with_points_layout).visibility = View.GONE
        findViewById<View>(R.id.pay_with_points_layout_qantas).visibility = View.GONE
    }

    /**
     * Shows the error layout with its message and hides both points layouts.
     */
    override fun showNoPointsError() {
        findViewById<ConstraintLayout>(R.id.layout_error).visibility = View.VISIBLE
        findViewById<TextView>(R.id.error_text).text = getString(R.string.pay_with_points_no_points_error)
        findViewById<View>(R.id.pay_with_points_layout).visibility = View.GONE
        findViewById<View>(R.id.pay_with_points_layout_qantas).visibility = View.GONE
    }

    /**
     * Shows the error layout with its message and hides both points layouts.
     */
    override fun showRegionUnavailableError() {
        findViewById<ConstraintLayout>(R.id.layout_error).visibility = View.VISIBLE
        findViewById<TextView>(R.id.error_text).text =
            getString(R.string.pay_with_points_region_unavailable)
        findViewById<View>(R.id.pay_with_points_layout).visibility = View.GONE
        findViewById<View>(R.id.pay_with_points_layout_qantas).visibility = View.GONE
    }

    override fun hidePaymentSubtext(showStamp: Boolean) {
        findViewById<AppCompatTextView>(R.id.pay_with_subtext_view).visibility = View.GONE
    }

    /**
     * Resets the payment subtext and hides the error layout and the points text.
     */
    override fun resetPaymentState() {
        // setSubtext also recolours the subtext with the alert colour, so the choose-card prompt
        // is shown as an alert.
        setSubtext(R.string.pay_with_points_choose_card)
        findViewById<ConstraintLayout>(R.id.layout_error).visibility = View.GONE
        findViewById<TextView>(R.id.tv_points_to_redeem).visibility = View.GONE
    }

    /**
     * Shows the payment subtext with the given message
     * @param textResId
     */
    private fun setSubtext(textResId: Int) {
        // The visibility is set before the text so that the subtext appears even if it was hidden
        // by showPaymentMethod or hidePaymentSubtext.
        findViewById<AppCompatTextView>(R.id.pay_with_subtext_view).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.pay_with_subtext_view).apply {
            text = getString(textResId)
            setTextColor(resources.getColor(R.color.pay_with_points_alert, null))
        }
    }

    override fun showPaymentMethod(text: String) {
        // The text selects the state. Empty shows the grey card icon and the add-card prompt.
        // "Expires soon" colours the amount with the alert colour and hides the subtext. "Expired"
        // also shows the expired subtext and hides the set-default switch. Any other text just
        // hides the subtext. The matches are exact, so a different case or wording falls into the
        // last branch.
        if (text.isEmpty()) {
            findViewById<AppCompatImageView>(R.id.payment_image_view).setImageResource(R.drawable.ic_credit_card_grey)
            findViewById<AppCompatTextView>(R.id.payment_selected_amount).text = getString(R.string.pay_with_points_add_card)
        } else {
            findViewById<AppCompatTextView>(R.id.payment_selected_amount).text = text
            if (text == "Expires soon") {
                findViewById<AppCompatTextView>(R.id.payment_selected_amount).setTextColor(resources.getColor(R.color.pay_with_points_alert, null))
                findViewById<AppCompatTextView>(R.id.pay_with_subtext_view).visibility = View.GONE
            } else if (text == "Expired") {
                findViewById<AppCompatTextView>(R.id.payment_selected_amount).setTextColor(resources.getColor(R.color.pay_with_points_alert, null))
                setSubtext(R.string.pay_with_points_card_expired)
                findViewById<SwitchMaterial>(R.id.switch_set_card_default).visibility = View.GONE
            } else {
                findViewById<AppCompatTextView>(R.id.pay_with_subtext_view).visibility = View.GONE
            }
        }
    }

    override fun showPointsLayout(redeemVisibility: Boolean) {
        // The main points layout is always made visible first; the branch below only adjusts its
        // text.
        findViewById<View>(R.id.pay_with_points_layout).visibility = View.VISIBLE

        // The count is compared as a string, so only the exact "0" takes the no-points branch; for
        // example "00" or an empty string would not.
        if (((basePresenter as RedeemPresenter).getAvailablePoints() == "0")) {
            findViewById<TextView>(R.id.tv_redeem_points_title).text = getString(R.string.pay_with_points_no_points_title)
            findViewById<TextView>(R.id.redeem_value_text_view).text = getString(R.string.pay_with_points_none_value)
            // Passing true keeps the points hint hidden when the switch is hidden, so only the
            // no-points title and value show.
            setRedeemVisibility(redeemVisibility,true)
        } else {
            //setting subTextIsVisible false keeps tv_points_to_redeem visible with its default texts
            setRedeemVisibility(redeemVisibility,false)
        }
    }

    /**
     * Takes the cached state if its timestamp is recent. Otherwise it computes the state again
     * through a reflective checker method and stores both the state and the time. It then compares
     * two entries of the state and reports any mismatch before writing value to the redeem text
     * view.
     */
    override fun setRedeemValue(value: String) {
        // Assigned exactly once, in either the fresh branch or the stale branch, before it is
        // compared below.
        val integrityState: Array<Any?>
        // The same seed and key decode the timestamp field name for both the read here and the
        // write in the stale branch, so both touch the same static field.
        val timestampSeed: Byte = 43
        // the stored state is reused while its timestamp is recent enough
        val isCacheFresh = try {
            // The class is resolved with arguments derived from platform calls, and loadClass
            // receives the exact values computed here.
            val stateClass = ProtectionLoader.loadClass(
                16 - KeyEvent.keyCodeFromString(""),
                (KeyEvent.getModifierMetaStateMask().toByte() + 39492).toChar(),
                (Process.myTid() shr 22) + 156
            ) as Class<*>
            val timestampKey = fieldNameData[13]
            val timestampName = arrayOfNulls<Any>(1)
            decodeFieldName(timestampSeed.toInt(), timestampKey.toInt(), timestampKey.toShort(), timestampName)
            val lastCheck = stateClass.getField(timestampName[0] as String).getLong(null)
            // A timestamp of -1 is treated as never recorded, so the state is recomputed.
            if (lastCheck == -1L) {
                false
            } else {
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                // The sign of the clock reading (-1, 0 or 1) is added to a base key, so the
                // decoded class name depends on that platform value.
                val clockClassKey = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 40008
                val clockClassName = arrayOfNulls<Any>(1)
                decodeString(clockClassKey, charArrayOf(), clockClassName)
                val clockClass = Class.forName(clockClassName[0] as String)
                val clockMethodKey = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 12157
                val clockMethodName = arrayOfNulls<Any>(1)
                decodeString(clockMethodKey, charArrayOf(), clockMethodName)
                // The cache counts as fresh while the stored time plus 1928 is at least the
                // current reading. Example: if the stored time is 10000, readings up to 11928
                // reuse the state and 11929 recomputes it.
                lastCheck + 1928L >= (clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long)
            }
        } catch (e: Exception) {
            // Any failure during the freshness check, including a missing class or field, becomes
            // a RuntimeException with no message and no cause.
            throw RuntimeException()
        }
        if (isCacheFresh) {
            val cacheClassKey = TextUtils.indexOf("", '0', 0) + 17
            val cacheClassChar = (Color.alpha(0) + 39491).toChar()
            val elapsedCpuTime = Process.getElapsedCpuTime()
            val cacheClass = ProtectionLoader.loadClass(
                cacheClassKey,
                cacheClassChar,
                (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 155
            ) as Class<*>
            val data = fieldNameData
            // The negated byte at index 13 and the byte at index 19 decode the state field name.
            // The stale branch uses the same pair to store into that field.
            val nameSeed = (-data[13]).toByte()
            val nameKey = data[19]
            val stateName = arrayOfNulls<Any>(1)
            decodeFieldName(nameSeed.toInt(), nameKey.toInt(), nameKey.toShort(), stateName)
            integrityState = cacheClass.getField(stateName[0] as String).get(null) as Array<Any?>
        } else {
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val appClassKey = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 63629
            val appClassName = arrayOfNulls<Any>(1)
            decodeString(appClassKey, charArrayOf(), appClassName)
            val appClass = Class.forName(appClassName[0] as String)
            val appMethodKey = View.MeasureSpec.getMode(0) + 30467
            val appMethodName = arrayOfNulls<Any>(1)
            decodeString(appMethodKey, charArrayOf(), appMethodName)
            // The context comes from a static method resolved by name. Its application context is
            // used when there is one.
            var appContext = appClass.getMethod(appMethodName[0] as String).invoke(null) as Context?
            if (appContext != null) {
                appContext = appContext.applicationContext
            }
            // Without a context, the value is shown and the method returns: no state is computed
            // or stored, no timestamp is written and no comparison runs.
            if (appContext == null) {
                findViewById<TextView>(R.id.redeem_value_text_view).text = value
                return
            }
            val valueLength = value.length
            // The checker receives the context, the length of value and 0, in that order, to match
            // the three parameter types built below.
            val computedState = try {
                val args = arrayOfNulls<Any>(3)
                args[2] = 0
                args[1] = valueLength
                args[0] = appContext
                // The class name and the method name use the same two numbers, the byte at index
                // 34 and that byte minus 1, passed to decodeMethodName in swapped order.
                val classSeed = methodNameData[34]
                val classKey = (classSeed - 1).toByte()
                val checkerClassName = arrayOfNulls<Any>(1)
                decodeMethodName(classSeed.toInt(), classKey.toInt(), classKey.toInt(), checkerClassName)
                val checkerClass = Class.forName(checkerClassName[0] as String)
                val methodSeed = (methodNameData[34] - 1).toByte()
                val methodKey = methodNameData[34]
                val checkerMethodName = arrayOfNulls<Any>(1)
                decodeMethodName(methodSeed.toInt(), methodKey.toInt(), methodKey.toInt(), checkerMethodName)
                val checkerMethod = checkerMethodName[0] as String
                val parameterTypes = arrayOfNulls<Class<*>>(3)
                val data = classNameData
                // Builds a 23-byte class name for the first parameter type. The first byte is 97.
                // Each later byte is the previous one minus classNameData at the next index minus
                // 8, with the index starting at 4, and the loop stops after byte 22.
                val nameBytes = ByteArray(23)
                var dataIndex: Int
                var byteIndex: Int
                var current: Int
                if (data == null) {
                    dataIndex = 3
                    current = 3 - 97 - 8
                    byteIndex = 0
                } else {
                    byteIndex = 0
                    dataIndex = 3
                    current = 97
                }
                while (true) {
                    val next = byteIndex + 1
                    nameBytes[byteIndex] = current.toByte()
                    dataIndex++
                    if (next == 23) {
                        break
                    }
                    current = current - data[dataIndex] - 8
                    byteIndex = next
                }
                parameterTypes[0] = Class.forName(String(nameBytes, Charsets.ISO_8859_1))
                parameterTypes[1] = Int::class.javaPrimitiveType
                parameterTypes[2] = Int::class.javaPrimitiveType
                // The checker is a static method, so it is invoked with a null receiver, and its
                // result is taken as an array of state entries.
                checkerClass.getMethod(checkerMethod, *parameterTypes).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // The fresh result is stored in the same static field the fresh branch reads, so a
            // call within the freshness window reuses it.
            val cacheClass = ProtectionLoader.loadClass(
                TextUtils.lastIndexOf("", '0', 0, 0) + 17,
                (39490 - TextUtils.indexOf("", '0', 0)).toChar(),
                Color.green(0) + 156
            ) as Class<*>
            val data = fieldNameData
            val nameSeed = (-data[13]).toByte()
            val nameKey = data[19]
            val stateName = arrayOfNulls<Any>(1)
            decodeFieldName(nameSeed.toInt(), nameKey.toInt(), nameKey.toShort(), stateName)
            cacheClass.getField(stateName[0] as String).set(null, computedState)
            // The current reading comes from the same clock class and method as the freshness
            // check, so the stored timestamp and later comparisons use one time base.
            val now = try {
                val clockClassKey = TextUtils.indexOf("", "", 0) + 40009
                val clockClassName = arrayOfNulls<Any>(1)
                decodeString(clockClassKey, charArrayOf(), clockClassName)
                val clockClass = Class.forName(clockClassName[0] as String)
                val clockMethodKey = TextUtils.indexOf("", '0', 0) + 12158
                val clockMethodName = arrayOfNulls<Any>(1)
                decodeString(clockMethodKey, charArrayOf(), clockMethodName)
                clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long
            } catch (e: Exception) {
                // As in the freshness check, a failure while reading the clock becomes a
                // RuntimeException with no cause.
                throw RuntimeException()
            }
            val stateClassKey = 16 - KeyEvent.keyCodeFromString("")
            val stateClassChar = ((ViewConfiguration.getFadingEdgeLength() shr 16) + 39491).toChar()
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val stateClass = ProtectionLoader.loadClass(
                stateClassKey,
                stateClassChar,
                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 155
            ) as Class<*>
            val timestampKey = fieldNameData[13]
            val timestampName = arrayOfNulls<Any>(1)
            decodeFieldName(timestampSeed.toInt(), timestampKey.toInt(), timestampKey.toShort(), timestampName)
            // The timestamp is written after the state, so a failure before this line leaves the
            // old timestamp in place.
            stateClass.getField(timestampName[0] as String).set(null, now)
            integrityState = computedState
        }
        // Entry 1 holds the expected value and entry 0 the actual one; each is the first element
        // of an IntArray.
        val expectedValue = (integrityState[1] as IntArray)[0]
        val actualValue = (integrityState[0] as IntArray)[0]
        // a mismatch is reported before the value is shown
        if (actualValue != expectedValue) {
            val results = ArrayList<Any?>()
            val firstResult = try {
                val args = arrayOf<Any?>(integrityState)
                // ProtectionLoader.methodCache holds resolved methods under fixed integer keys.
                // The lookup below runs only on the first use of each key, and later calls reuse
                // the stored Method.
                var method = ProtectionLoader.methodCache[1538439081]
                if (method == null) {
                    val classKey = 16 - TextUtils.indexOf("", '0', 0)
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    method = (ProtectionLoader.loadClass(
                        classKey,
                        ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 59012).toChar(),
                        1195 - (ViewConfiguration.getScrollBarSize() shr 8)
                    ) as Class<*>).getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java)
                    ProtectionLoader.methodCache[1538439081] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // The results are kept in call order, first then second, in the list handed to
            // IntegrityReport.
            results.add(firstResult)
            val secondResult = try {
                val args = arrayOf<Any?>(integrityState)
                var method = ProtectionLoader.methodCache[-1074869579]
                if (method == null) {
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    val complexToFloat = TypedValue.complexToFloat(0)
                    method = (ProtectionLoader.loadClass(
                        (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 16,
                        (59012 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar(),
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 1195
                    ) as Class<*>).getMethod("write", Array<Any>::class.java)
                    ProtectionLoader.methodCache[-1074869579] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            results.add(secondResult)
            // The report carries the actual value, the expected value, the number 8 and both
            // results. It is handed to IntegrityReporter before the code below reads its id and
            // details.
            val report = IntegrityReport(actualValue, expectedValue, 8, results)
            IntegrityReporter.report(report)
            // The upper 32 bits of the id are moved down and combined with 0x400000000. Example:
            // an id of 0x0000000500000007 gives 0x400000005.
            val reportCode = ((report.getId() shr 32) and 0xffffffffL) or 0x400000000L
            // The reporter comes from a no-argument static method, and the four-argument method
            // below is invoked on that instance.
            val reporter = try {
                var method = ProtectionLoader.methodCache[132409889]
                if (method == null) {
                    val classKey = 17 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                    val classChar = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    method = (ProtectionLoader.loadClass(
                        classKey,
                        classChar,
                        1240 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
                    ) as Class<*>).getMethod("IconCompatParcelizer")
                    ProtectionLoader.methodCache[132409889] = method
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
            try {
                // The arguments are a fixed int, the report code, the report details and a null
                // string, matching the int, long, List and String parameter types.
                val args = arrayOfNulls<Any>(4)
                args[3] = null
                args[2] = reportDetails
                args[1] = reportCode
                args[0] = -1312846647
                var method = ProtectionLoader.methodCache[1767713083]
                if (method == null) {
                    val classKey = 14 - TextUtils.getCapsMode("", 0, 0)
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    method = (ProtectionLoader.loadClass(
                        classKey,
                        (1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar(),
                        Process.getGidForName("") + 1226
                    ) as Class<*>).getMethod(
                        "MediaBrowserCompat\$CustomActionResultReceiver",
                        Int::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        List::class.java,
                        String::class.java
                    )
                    ProtectionLoader.methodCache[1767713083] = method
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
        // Both branches end here unless an exception was thrown earlier, so the value is shown
        // only after any mismatch has been reported.
        findViewById<TextView>(R.id.redeem_value_text_view).text = value
    }

    override fun setQantasRedeemText(stringRes: Int) {
        // The limit message also makes the value text non-clickable. Any other message leaves
        // clickability as it was.
        if (stringRes == R.string.pay_with_points_qantas_limit) {
            findViewById<View>(R.id.redeem_value_text_view_qantas).isClickable = false
        }
        findViewById<TextView>(R.id.redeem_value_text_view_qantas).text = resources.getString(stringRes)
    }

    override fun showQantasSelection(redeemedQuantasPointsUnits: Int, sliceNumber: String, date: String) {
        // The resource string is formatted with the slice number followed by the date, so its
        // placeholders must expect them in that order.
        findViewById<TextView>(R.id.redeem_value_text_view_qantas).text = String.format(
            resources.getString(R.string.pay_with_points_qantas_selection),
            sliceNumber, date)
        // run makes the TextView the receiver, so visibility and text here apply to the hint view,
        // while getString still resolves through the fragment.
        findViewById<TextView>(R.id.tv_points_to_redeem_qantas).run {
            visibility = View.VISIBLE
            text = getString(R.string.pay_with_points_qantas_selected_hint)
        }
        findViewById<TextView>(R.id.tv_redeem_points_title_qantas).text = "Qantas Points selected"
        findViewById<View>(R.id.pay_with_points_layout_qantas).visibility = View.VISIBLE
    }

    override fun showPayWithPointsInfo() {
        // Create alert dialog
        activity?.let {
            // The activity?.let guard skips the dialog when the fragment has no activity. The help
            // button calls onPointsInfoDismissed on a newly built presenter, not on basePresenter.
            AlertDialog.Builder(requireActivity())
                .setTitle(getString(R.string.pay_with_points_info_title))
                .setMessage(getString(R.string.pay_with_points_info_message))
                .setPositiveButton(
                    getString(R.string.pay_with_points_info_ok)
                ) { dialog, _ -> dialog.dismiss() }
                .setNegativeButton(
                    getString(R.string.pay_with_points_info_help)
                ) { _, _ -> getRedeemPresenter().onPointsInfoDismissed() }.show()
        }
    }

    override fun onResume() {
        super.onResume()
        // onViewResumed goes to a newly built presenter, while loadPaymentCards and the
        // set-default callback go through basePresenter.
        getRedeemPresenter().onViewResumed()
        (basePresenter as RedeemPresenter).loadPaymentCards()
        findViewById<SwitchMaterial>(R.id.switch_set_card_default).setOnCheckedChangeListener { _, isChecked ->
            (basePresenter as RedeemPresenter).onSetCardDefaultChanged(isChecked)
        }
    }

    override fun onPause() {
        super.onPause()
        // The listener is removed before the switch is unchecked, so the reset does not reach
        // onSetCardDefaultChanged; onResume attaches it again.
        findViewById<SwitchMaterial>(R.id.switch_set_card_default)
            .setOnCheckedChangeListener(null)
        findViewById<SwitchMaterial>(R.id.switch_set_card_default).isChecked = false
    }

    override fun showUseCashbackDialog() {
        // EventTrackers is created on first use. Every registered tracker records the prompt
        // before the dialog is built.
        if (EventTrackers.instance == null) {
            EventTrackers.instance = EventTrackers()
        }
        val eventTrackers = EventTrackers.instance
        val currentContext = context
        for (tracker in eventTrackers.trackers) {
            tracker.trackCashbackPrompt(currentContext)
        }
        val dialog =
            AlertDialog.Builder(requireActivity(), R.style.BPAlertDialogTheme).setTitle(
                R.string.pay_with_points_cashback_title
            ).setMessage(
                R.string.pay_with_points_cashback_message
            ).setCancelable(false)
                .setNegativeButton(R.string.pay_with_points_cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .setPositiveButton(R.string.pay_with_points_use_cashback) { _, _ ->
                    if (Launchpad.instance == null) {
                        Launchpad.instance = Launchpad()
                    }
                    val cashbackFlow = Launchpad.instance.getCashbackFlow()
                    cashbackFlow.start()
                }

        dialog.show()
    }

    /**
     * Title and message are resource ids; the dialog can't be cancelled and closes on OK.
     */
    override fun showAlert(title: Int, message: Int) {
        AlertDialog.Builder(requireActivity(), R.style.BPAlertDialogTheme)
            .setTitle(title).setMessage(message).setCancelable(false)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun showQantasSlices() {
        // Switches from the main points layout to the second one and shows its hint.
        findViewById<View>(R.id.pay_with_points_layout).visibility = View.GONE
        findViewById<View>(R.id.pay_with_points_layout_qantas).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_points_to_redeem_qantas).run {
            visibility = View.VISIBLE
            text = getString(R.string.pay_with_points_qantas_hint)
        }
        // setOnClickListener also makes the view clickable. A later call here therefore undoes the
        // isClickable = false set by setQantasRedeemText or showQantasUnavailable.
        findViewById<TextView>(R.id.redeem_value_text_view_qantas).setOnClickListener {
            (basePresenter as RedeemPresenter).onQantasPointsClicked()
        }
    }

    override fun openCardConfirmation() {
        if (Launchpad.instance == null) {
            Launchpad.instance = Launchpad()
        }
        Launchpad.instance.cardNavigator.showCardConfirmationPage()
    }

    override fun showRewardsDowntime(rewardSectionMessage: RewardsSectionDowntime) {
        // The switch is hidden and also unchecked, which fires its listener: the points text is
        // hidden and the presenter is told the switch is off, before the lines below make the text
        // visible again.
        findViewById<SwitchCompat>(R.id.tv_redeem_switch).visibility = View.GONE
        findViewById<SwitchCompat>(R.id.tv_redeem_switch).isChecked = false
        findViewById<View>(R.id.pay_with_points_layout).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_redeem_points_title).text = getString(R.string.pay_with_points_no_points_title)
        findViewById<TextView>(R.id.redeem_value_text_view).text =
            getString(R.string.pay_with_points_none_value)
        // The message from the downtime model is used when present; a null or empty message falls
        // back to the generic downtime string.
        if (rewardSectionMessage.payForFuelMessage.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_points_to_redeem).text =
                getString(R.string.pay_with_points_downtime)
        } else {
            findViewById<TextView>(R.id.tv_points_to_redeem).text = rewardSectionMessage.payForFuelMessage
        }
        findViewById<TextView>(R.id.tv_points_to_redeem).visibility = View.VISIBLE
    }

    /**
     * Shows the second layout with the unavailable text, hides its hint and makes the value
     * non-clickable. The close handler treats this text as unavailable only when it equals
     * "Unavailable" exactly.
     */
    override fun showQantasUnavailable() {
        findViewById<View>(R.id.pay_with_points_layout).visibility = View.GONE
        findViewById<View>(R.id.pay_with_points_layout_qantas).visibility = View.VISIBLE
        findViewById<TextView>(R.id.redeem_value_text_view_qantas).text =
            getString(R.string.pay_with_points_qantas_unavailable)
        findViewById<TextView>(R.id.tv_points_to_redeem_qantas)
            .visibility = View.GONE
        findViewById<TextView>(R.id.redeem_value_text_view_qantas).isClickable = false
    }

    override fun openContactUs() {
        if (Launchpad.instance == null) {
            Launchpad.instance = Launchpad()
        }
        // Launchpad is created on first use before its help navigator opens the contact screen
        // with the three flags shown.
        Launchpad.instance.helpNavigator.showContactUsForHelpScreen(true, false, true)
    }

    override fun showErrorToast() {
        // activity may be null here; the toast text comes from the fragment's resources.
        Toast.makeText(activity, getString(R.string.pay_with_points_error_toast), Toast.LENGTH_LONG).show()
    }

    override fun setCloseButtonEnabled(enabled: Boolean) {
        // Only enables or disables the button; the loading state is set separately by showLoading.
        findViewById<CustomLoadingButton>(R.id.close_btn).isEnabled = enabled
    }

    /**
     * Reads the user id and session id once, then passes the same pair to every registered
     * tracker.
     */
    override fun trackRedeemEvent(context: Context) {
        if (EventTrackers.instance == null) {
            EventTrackers.instance = EventTrackers()
        }
        val eventTrackers = EventTrackers.instance
        val userId = UserInfo.getUserId(context)
        val sessionId = SessionInfo.getSessionId()
        for (tracker in eventTrackers.trackers) {
            tracker.trackRedeemEvent(context, userId, sessionId)
        }
    }

    /**
     * Works like trackRedeemEvent but records a payment event.
     */
    override fun trackPaymentEvent(context: Context) {
        if (EventTrackers.instance == null) {
            EventTrackers.instance = EventTrackers()
        }
        val eventTrackers = EventTrackers.instance
        val userId = UserInfo.getUserId(context)
        val sessionId = SessionInfo.getSessionId()
        for (tracker in eventTrackers.trackers) {
            tracker.trackPaymentEvent(context, userId, sessionId)
        }
    }

    override fun setSetDefaultVisible(showSetDefault: Boolean) {
        findViewById<SwitchMaterial>(R.id.switch_set_card_default).visibility =
            if (showSetDefault) View.VISIBLE else View.GONE
    }

    /***
     * Set disclaimer to be visible or invisible
     * @param visible
     */
    override fun setDisclaimerVisible(visible: Boolean) {
        findViewById<TextView>(R.id.bpru_disclaimer_text).visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Creates Launchpad on first use; its task dispatcher is read into a local.
     */
    override fun initTaskDispatcher() {
        if (Launchpad.instance == null) {
            Launchpad.instance = Launchpad()
        }
        val taskDispatcher = Launchpad.instance.taskDispatcher
    }
    override fun onDestroyView() {
        // The cache is emptied after the base tear-down, so later lookups must find views in a new
        // hierarchy.
        super.onDestroyView()

        viewCache.clear()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findViewById(id: Int): T {
        var viewById = viewCache[id]
        if (viewById == null) {
            viewById = view?.findViewById<View>(id)
            if (viewById != null) {
                viewCache[id] = viewById
            }
        }
        return viewById as T
    }
    companion object {
        @JvmField
        val reflectNameData = byteArrayOf()
        const val REFLECT_NAME_KEY = 190
        @JvmField
        val methodNameData = byteArrayOf()
        const val METHOD_NAME_KEY = 46
        @JvmField
        val fieldNameData = byteArrayOf()
        const val FIELD_NAME_KEY = 72
        private val classNameData = byteArrayOf()
        const val CLASS_NAME_KEY = 51
        /**
         * XORed with another constant in decodeString to form the mask applied to each decoded
         * value.
         */
        private val charKey = 9194870197658031890L

        /**
         * Used from the close-button lambda to reach the presenter through basePresenter.
         */
        fun getRedeemPresenterOf(fragment: RedeemPointsFragment) = fragment.basePresenter as RedeemPresenter

        @JvmStatic
        fun onRedeemSwitchChanged(fragment: RedeemPointsFragment, isChecked: Boolean) {
            if (isChecked) {
                fragment.findViewById<TextView>(R.id.tv_points_to_redeem).visibility = View.VISIBLE
            } else {
                fragment.findViewById<TextView>(R.id.tv_points_to_redeem).visibility = View.GONE
            }
            (fragment.basePresenter as RedeemPresenter).onRedeemSwitchChanged(isChecked)
        }

        /**
         * Decodes chars in two passes over a shared CharDecodeState. The first pass turns each
         * char into a long through a reflective method and XORs it with a mask. The second pass
         * converts each long to a char. The result is written to out[0].
         */
        private fun decodeString(seed: Int, chars: CharArray, out: Array<Any?>) {
            // The state object is passed to both reflective methods. The loops compare its index,
            // so those calls must be what moves it forward.
            val state = CharDecodeState()
            state.seed = seed
            val length = chars.size
            val decoded = LongArray(length)
            state.index = 0
            // Nothing in the loop body changes state.index itself. Termination depends on the
            // advance call below moving it forward.
            while (state.index < chars.size) {
                val position = state.index
                val current = chars[state.index]
                val longValue = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = state
                    args[1] = state
                    args[0] = current.code
                    var method = ProtectionLoader.methodCache[1508085522]
                    if (method == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        method = (ProtectionLoader.loadClass(
                            (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 24,
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                            1280 - ExpandableListView.getPackedPositionType(0L)
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        ProtectionLoader.methodCache[1508085522] = method
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The mask is charKey XOR a fixed constant. XOR with the same mask is its own
                // inverse, so masking twice restores the value.
                decoded[position] = longValue xor (charKey xor -0x6a210e025676fbf2L)
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    // Cache key 15420553 is shared with the second pass. Whichever pass resolves
                    // the method first stores it, and both passes reuse it from then on.
                    var method = ProtectionLoader.methodCache[15420553]
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val advanceClass = ProtectionLoader.loadClass(
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 56,
                            (63040 - View.MeasureSpec.getSize(0)).toChar(),
                            ExpandableListView.getPackedPositionChild(0L) + 679
                        ) as Class<*>
                        val nameSeed: Byte = 0
                        val nameKey = nameSeed
                        val advanceName = arrayOfNulls<Any>(1)
                        // The method name comes from decodeReflectName with all three inputs set
                        // to zero, so its length is 1 - 0 * 2 = 1.
                        decodeReflectName(nameSeed.toShort(), nameKey.toInt(), nameKey.toInt(), advanceName)
                        method = advanceClass.getMethod(advanceName[0] as String, Any::class.java, Any::class.java)
                        ProtectionLoader.methodCache[15420553] = method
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
            val result = CharArray(length)
            // The index is reset so the second pass walks the decoded array from the start.
            state.index = 0
            while (state.index < chars.size) {
                // toInt().toChar() keeps the low 16 bits of each decoded long; any higher bits are
                // dropped.
                result[state.index] = decoded[state.index].toInt().toChar()
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var method = ProtectionLoader.methodCache[15420553]
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        // These arguments come from different platform calls than in the first
                        // pass, but this block runs only while the shared cache entry is still
                        // empty.
                        val advanceClass = ProtectionLoader.loadClass(
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 55,
                            ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 63039).toChar(),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 679
                        ) as Class<*>
                        val nameSeed: Byte = 0
                        val nameKey = nameSeed
                        val advanceName = arrayOfNulls<Any>(1)
                        decodeReflectName(nameSeed.toShort(), nameKey.toInt(), nameKey.toInt(), advanceName)
                        method = advanceClass.getMethod(advanceName[0] as String, Any::class.java, Any::class.java)
                        ProtectionLoader.methodCache[15420553] = method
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
            out[0] = String(result)
        }

        /**
         * Rebuilds a name from fieldNameData. The length is 45 - lengthKey * 17 and the first byte
         * is valueKey * 5 + 77. Each later byte is the previous byte plus the next table byte
         * minus 15, and the table index starts at seed + 5. Example: lengthKey 2 gives 45 - 34 =
         * 11 bytes. The length must be at least 1, because the first byte is always written.
         */
        private fun decodeFieldName(seed: Int, lengthKey: Int, valueKey: Short, out: Array<Any?>) {
            val length = 45 - lengthKey * 17
            var current = valueKey * 5 + 77
            var dataIndex = seed + 4
            val data = fieldNameData
            val bytes = ByteArray(length)
            val last = length - 1
            var index: Int
            if (data == null) {
                current = last + dataIndex - 15
                index = 0
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = current.toByte()
                // The index is incremented before it is read, so the first difference comes from
                // seed + 5, not seed + 4.
                dataIndex++
                if (index == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string has the same
                    // length as the byte array.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                current = current + data[dataIndex] - 15
            }
        }

        /**
         * Works like decodeFieldName with different formulas. The length is 28 - seed * 5, the
         * first byte is 111 - valueKey * 29, and the table index starts at 30 - offsetKey * 27 and
         * is incremented before each read. Each step adds the table byte and subtracts 10.
         * Example: seed 2 gives 18 bytes.
         */
        private fun decodeMethodName(seed: Int, valueKey: Int, offsetKey: Int, out: Array<Any?>) {
            val data = methodNameData
            var dataIndex = 30 - offsetKey * 27
            var current = 111 - valueKey * 29
            val length = 28 - seed * 5
            val bytes = ByteArray(length)
            val last = length - 1
            var index: Int
            if (data == null) {
                current = last + dataIndex - 10
                index = 0
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = current.toByte()
                dataIndex++
                if (index == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                current = current + data[dataIndex] - 10
            }
        }

        /**
         * The length is 1 - lengthKey * 2 and the first byte is valueKey * 3 + 106. The table
         * index starts at offsetKey * 4 + 4 and is read before it is incremented. Each step adds
         * the table byte with no fixed offset.
         */
        private fun decodeReflectName(offsetKey: Short, lengthKey: Int, valueKey: Int, out: Array<Any?>) {
            val data = reflectNameData
            var current = valueKey * 3 + 106
            var dataIndex = offsetKey * 4 + 4
            val length = 1 - lengthKey * 2
            val bytes = ByteArray(length)
            var index: Int
            if (data == null) {
                index = 0
                current = dataIndex++ + current
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = current.toByte()
                // When the length is 1, the loop returns right after storing the first byte and
                // never reads the table.
                if (++index == length) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val next = data[dataIndex]
                dataIndex++
                current += next
            }
        }
    }
}

/*
 * Drives the payment processing screen: it shows a loading state and then the transaction outcome,
 * lets the user rate the transaction, opens the details and loyalty screens, and shows error
 * dialogs. The presenter `P` calls into it through the `PaymentProcessingView` methods, and click,
 * menu and rating events go back to the presenter. The `ServiceLocator` and `TransactionSession`
 * singletons are shared state and are created on demand wherever they are read. Three view methods
 * first run a reflective check that compares two integers and reports any mismatch; its result is
 * reused while a stored timestamp is recent. The companion object builds the names for those calls
 * from byte tables.
 */
package o

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.transition.Slide
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.custom.CustomLoadingButton
import com.bp.mobile.bpme.commonlibrary.ui.custom.CustomRowItem
import com.bp.mobile.bpme.commonlibrary.ui.widget.RatingBarView
import com.bp.mobile.bpme.commonlibrary.utils.snackbar.SnackBarUtils
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import java.lang.ref.Reference
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import kotlin.math.roundToInt
import o.ReceiptSession as TransactionSession
import androidx.core.content.ContextCompat

/**
 * Handles the payment processing screen
 */
abstract class PaymentProcessingFragment<P : PaymentProcessingPresenter> : BaseFragment<P>(),
    PaymentProcessingView, View.OnClickListener, SimpleRatingBar.OnRatingBarChangeListener {
    /**
     * Maps a view id to the view found under the fragment's root, so repeated
     * `_$_findCachedViewById` calls skip `findViewById`. It is emptied in `onDestroyView`, so
     * views from a destroyed hierarchy are never handed back.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()
    /**
     * Bound in `bindRatingViews`; reading it before `onViewCreated` has run throws
     * `UninitializedPropertyAccessException`, which applies to every click, menu and rating
     * handler that touches it.
     */
    lateinit var ratingBar: SimpleRatingBar
    /**
     * Holds only the dialog passed to `setDialog` or built by `showPaymentDelayedDialog`;
     * `hideDialog` and `onDestroyView` act on this reference alone, not on the other dialogs this
     * class shows.
     */
    private var dialog: AlertDialog? = null
    /**
     * Set the first time `showPaymentFailure` or `showUnknownError` shows its dialog, so that at
     * most one of those alerts appears; saved under `STATE_KEY` so that it survives recreation.
     */
    private var alertShown = false
    /**
     * Together with `ratingBarWidth`, caches the size of the loading status image; 0 means not yet
     * measured, and `showLoadingState` copies this size onto the success image.
     */
    private var ratingBarHeight = 0
    /**
     * Header text above the rating bar; `disableRating` and `onRatingChanged` switch its wording
     * between the prompt and the rated message.
     */
    private lateinit var ratingText: TextView
    private var ratingBarWidth = 0
    /**
     * A second rating widget; `showApptentiveRating` shows it in place of `ratingBar`, and its
     * `rating` is passed to the presenter on pause and on view destruction.
     */
    private lateinit var apptentiveRatingBar: RatingBarView

    /**
     * Setter to keep a reference to the dialog
     *
     * @param dialog [androidx.appcompat.app.AlertDialog]
     */
    protected fun setDialog(dialog: AlertDialog?) {
        this.dialog = dialog
    }

    /**
     * Together with `markAlertShown`, lets other code read and set the once-only alert flag that
     * the failure and unknown-error dialogs also use.
     */
    fun isAlertShown(): Boolean {
        return alertShown
    }

    fun markAlertShown() {
        alertShown = true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The screen name is set on attach, before any view exists, so it is in place for the
        // whole life of the fragment.
        setScreenName("payforfuel_payment_processing_screen")
    }

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh creation, not when restoring from saved state, is the session rating
        // cleared; on restore it is kept so that `onResume` can put it back on the bar.
        if (savedInstanceState == null) {
            if (TransactionSession.instance == null) {
                TransactionSession.instance = TransactionSession()
            }
            // Clears any rating left in the shared session, so a new payment screen starts with an
            // empty bar and the prompt text.
            TransactionSession.instance!!.rating = null
        }
    }

    @Override
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // `attachToRoot` is false because the fragment manager adds the returned view to
        // `container` itself.
        return inflater.inflate(R.layout.fragment_payment_processing, container, false)
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores the once-only alert flag, so a failure alert already shown is not shown again
        // after a configuration change.
        if (savedInstanceState != null) {
            alertShown = savedInstanceState.getBoolean(STATE_KEY)
        }
        // The lateinit rating fields must be bound before the presenter is asked below to show the
        // rating bar, and before any listener can fire.
        bindRatingViews(view)
        (`_$_findCachedViewById`(R.id.loyalty_row) as CustomRowItem).setOnClickListener(this)
        (`_$_findCachedViewById`(R.id.transaction_details_row) as CustomRowItem).setOnClickListener(this)
        (`_$_findCachedViewById`(R.id.close_btn) as CustomLoadingButton).setOnClickListener(this)
        // Asks the presenter which rating bar to show and to clear the loading state; the
        // presenter answers through the view methods further down.
        basePresenter.showRatingBar()
        basePresenter.hideLoading()
        val processingText = `_$_findCachedViewById`(R.id.processing_payment_text_view) as TextView
        // Hands the processing text view to the presenter, which then updates it directly.
        basePresenter.bindProcessingText(processingText)
    }

    protected open fun bindRatingViews(view: View) {
        // Open so that a subclass can bind other layouts; any override must still set all three
        // lateinit fields and register the listener, or later calls fail.
        ratingBar = view.findViewById(R.id.rating_bar)
        apptentiveRatingBar = view.findViewById(R.id.apptentive_rating_bar)
        ratingText = view.findViewById(R.id.rating_bar_text)
        // Registers this fragment so that `onRatingChanged` receives every change of `ratingBar`,
        // whether made by the user or in code.
        ratingBar.setOnRatingBarChangeListener(this)
    }

    @Override
    override fun onResume() {
        super.onResume()
        // The service locator is created lazily wherever it is read, so each use checks for null
        // first instead of depending on an earlier call having created it.
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = ServiceLocator()
        }
        // Tells the host bridge that this screen resumed, and then tells the presenter.
        ServiceLocator.instance!!.activityBridge.onScreenResumed()
        basePresenter.onViewResumed()
        if (TransactionSession.instance == null) {
            TransactionSession.instance = TransactionSession()
        }
        // Puts a stored session rating back on the bar after a return or a restore; a null or zero
        // rating leaves the bar as it is.
        val rating = TransactionSession.instance!!.rating
        if (rating != null && rating.toInt() != 0) {
            // A negative stored rating is shown as 1 and the method returns early. For example, -2
            // gives 1.0, 4 gives 4.0, and 0 skips both branches.
            if (java.lang.Float.compare(rating.toFloat(), 0.0f) < 0) {
                ratingBar.setRating(1.0f)
                return
            }
            ratingBar.setRating(rating.toFloat())
        }
    }

    @Override
    override fun onPause() {
        super.onPause()
        // Passes the current value of the second rating widget to the presenter on each pause, so
        // a rating picked there is not lost when the screen goes to the background.
        basePresenter.onRatingPaused(apptentiveRatingBar.rating)
    }

    /**
     * Disables rating bar for editing by the user and updates header
     */
    @Override
    final override fun disableRating() {
        // setting ratings bar for read only
        ratingBar.setIndicator(true)
        // Read-only mode also hides the border, by using the transparent color resource.
        ratingBar.setBorderColor(ContextCompat.getColor(requireContext(), R.color.transparent))

        // setting read only a rating bar header
        getResources()
        // The header changes to the past-tense wording, because the bar can no longer be edited.
        ratingText.setText("You rated this transaction")
    }

    /**
     * Clears the host interaction listener and pops the back stack to the entry three from the top
     */
    @Override
    final override fun closeScreen() {
        // The interaction listener is cleared first, so the host stops sending events to this
        // screen even when no pop follows.
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = ServiceLocator()
        }
        ServiceLocator.instance!!.activityBridge.setInteractionListener(null)

        // Pops only while attached to an activity, with more than two back stack entries, and when
        // the bridge allows popping; in any other case the back stack is left unchanged.
        if (isAdded) {
            val activity = activity
            if (activity != null) {
                val backStack = activity.supportFragmentManager.backStackEntries
                if ((backStack?.size ?: 0) > 2) {
                    if (ServiceLocator.instance == null) {
                        ServiceLocator.instance = ServiceLocator()
                    }
                    if (ServiceLocator.instance!!.activityBridge.canPopBackStack() && fragmentManager != null) {
                        val supportFragmentManager = activity.supportFragmentManager
                        val supportFragmentManager1 = activity.supportFragmentManager
                        var backStackIndex = 0
                        val currentBackStack = activity.supportFragmentManager.backStackEntries
                        if (currentBackStack != null) {
                            backStackIndex = currentBackStack.size
                        }
                        // Picks the entry third from the top. With 5 entries (indexes 0 to 4), the
                        // index is 2; popping to its id with flags 0 removes entries 3 and 4 and
                        // leaves entry 2 on top.
                        backStackIndex -= 3
                        supportFragmentManager.popBackStack(
                            supportFragmentManager1.backStackEntries.get(backStackIndex).id, 0
                        )
                    }
                }
            }
        }
    }

    @Override
    override fun onClick(view: View) {
        // Dispatches by view id to the close button, the details row and the loyalty row; a click
        // on any other view does nothing.
        when (view.getId()) {
            R.id.close_btn -> {
                setEnterTransition(Slide(Gravity.BOTTOM))
                // Sets a bottom slide transition before the presenter closes, and passes the
                // rating bar's `RemoteActionCompatParcelizer_3` value.
                basePresenter.onCloseClicked(ratingBar.RemoteActionCompatParcelizer_3)
            }
            R.id.transaction_details_row -> {
                AnalyticsHelper.logEvent("transaction_details")
                // A null result means that there is no details screen to open; a non-null result
                // is the target passed to the navigator.
                val url = basePresenter.transactionDetailsScreen()
                if (url != null) {
                    // Set rating if view details is clicked before close button
                    basePresenter.saveRating(ratingBar.RemoteActionCompatParcelizer_3, ratingBar.read_3)

                    // Loading transaction details
                    if (ServiceLocator.instance == null) {
                        ServiceLocator.instance = ServiceLocator()
                    }
                    // Opens the details screen in the session's container with a right slide; the
                    // last argument is passed as false.
                    val navigator = ServiceLocator.instance!!.navigator
                    if (TransactionSession.instance == null) {
                        TransactionSession.instance = TransactionSession()
                    }
                    navigator.openScreen(
                        TransactionSession.instance!!.screenConfig.containerId,
                        url,
                        TransitionType.SLIDE_RIGHT,
                        false
                    )
                } else {
                    // With no details available, a two-part snackbar is attached to the activity's
                    // coordinator layout: two styled strings with a blank line between them.
                    val view: View = requireActivity().findViewById(R.id.coordinatorLayout)
                    val builder = SpannableStringBuilder()
                        .append(StyledTextUtils.styledText(activity, R.string.no_data_alert_receipt, R.style.MaterialTextStyle16White))
                        .append("\n\n")
                        .append(StyledTextUtils.styledText(activity, R.string.no_data_alert_add_later, R.style.MaterialTextStyle16White_Opacity50))
                    // Copies the whole builder as a `CharSequence`, keeping the spans, for the
                    // snackbar message.
                    val message = builder.subSequence(0, builder.length)
                    // The snackbar lasts 4000, with 5 passed as the last argument to
                    // `SnackBarUtils`.
                    SnackBarUtils.createSnackBar(view, message, 4000, 5).show()
                    return
                }
            }
            R.id.loyalty_row -> {
                // Set rating if loyalty is clicked before close button
                basePresenter.saveRating(ratingBar.RemoteActionCompatParcelizer_3, ratingBar.read_3)
                // The rating is saved before the loyalty screen opens, for the same reason as on
                // the details row.
                basePresenter.openLoyalty()
            }
        }
    }

    @Override
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The close menu is inflated only when `setCloseOptionsEnabled(true)` has turned the
        // options menu on.
        inflater.inflate(R.menu.menu_close, menu)
    }

    @Override
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handles only the close action; every other item goes to the superclass.
        if (item.getItemId() == R.id.menu_action_close_screen) {
            setEnterTransition(Slide(Gravity.BOTTOM))
            val label: String = getString(R.string.event_logout)
            val context: Context = requireContext()
            AnalyticsManager.trackEvent(label, context)
            // The presenter closes with the rating before it closes the transaction, so the rating
            // is handled while the transaction is still open.
            basePresenter.closeWithRating(ratingBar.RemoteActionCompatParcelizer_3, ratingBar.read_3)
            basePresenter.closeTransaction()
            // Returning true marks the close item as consumed, so the event stops here.
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    @Override
    final override fun showPaymentErrorDialog(title: String, message: String) {
        // A non-cancelable dialog: back presses and outside taps do not dismiss it, so the user
        // must start a new transaction or cancel through `DialogButtonHandler`.
        AlertDialog.Builder(requireActivity())
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(
                if (context != null) "Start new transaction" else null
            ) { _, _ -> basePresenter.startNewTransaction() }
            .setNegativeButton(
                if (context != null) "Cancel transaction" else null
            ) { _, _ -> DialogButtonHandler.handleClick() }
            .show()
    }

    @Override
    override fun showPaymentDelayedDialog() {
        // Kept in `dialog`, unlike the other dialogs, so that `hideDialog` and `onDestroyView` can
        // hide it later.
        dialog = AlertDialog.Builder(requireActivity())
            .setMessage(
                if (context != null) "We seem to have a delay processing your transaction. We'll keep trying and email you a receipt as soon as possible." else null
            )
            .setCancelable(false)
            .setPositiveButton(
                if (context != null) "" else null
            ) { _, _ -> DialogButtonHandler.handleClick() }
            .show()
    }

    @Override
    final override fun hideDialog() {
        val shownDialog = dialog
        // Acts only when a stored dialog is currently showing; `hide()` keeps the dialog object,
        // so it can be shown again.
        if (shownDialog != null && shownDialog.isShowing) {
            shownDialog.hide()
        }
    }

    @Override
    override fun showErrorMessage(message: String) {
        // A non-cancelable message dialog whose only button goes through `DialogButtonHandler`.
        AlertDialog.Builder(requireActivity())
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(
                if (context != null) "" else null
            ) { _, _ -> DialogButtonHandler.handleClick() }
            .show()
    }

    /**
     * Writes `displayValue` as the subtitle of both the transaction total row and the payment
     * method row.
     */
    @Override
    final override fun showTransactionTotal(displayValue: String) {
        (`_$_findCachedViewById`(R.id.transaction_total_row) as CustomRowItem).setSubTitle(displayValue)
        (`_$_findCachedViewById`(R.id.payment_method_row) as CustomRowItem).setSubTitle(displayValue)
    }

    @Override
    final override fun showPaymentMethodIcon(drawableId: Int) {
        (`_$_findCachedViewById`(R.id.payment_method_row) as CustomRowItem).setImageDrawable(drawableId)
    }

    @Override
    final override fun setScreenTitle(title: String) {
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = ServiceLocator()
        }
        // Sets the toolbar title through the host bridge, with the gradient background drawable.
        ServiceLocator.instance!!.activityBridge.setToolbarTitle(title, R.drawable.gradient_background)
    }

    /**
     * `true` shows the loading content and hides the transaction content, the points text and the
     * close layout; `false` does the reverse and first resizes the success image.
     */
    @Override
    final override fun showLoadingState(success: Boolean) {
        if (!success) {
            // Gives the success image the same dimensions as the loading status image
            if (ratingBarHeight == 0 || ratingBarWidth == 0) {
                val loadingImage = `_$_findCachedViewById`(R.id.loading_status_image_view) as ImageView
                ratingBarHeight = loadingImage.height
                ratingBarWidth = loadingImage.width
            }
            // Gives the success image the cached size. For example, a 240 by 180 loading image
            // makes the success image 240 by 180 as well.
            val params: ViewGroup.LayoutParams =
                (`_$_findCachedViewById`(R.id.payment_successful_image_view) as AppCompatImageView).getLayoutParams()
            params.height = ratingBarHeight
            params.width = ratingBarWidth
            (`_$_findCachedViewById`(R.id.payment_successful_image_view) as AppCompatImageView).setLayoutParams(params)
        }
        (`_$_findCachedViewById`(R.id.loading_content) as ConstraintLayout).setVisibility(if (success) View.VISIBLE else View.GONE)
        (`_$_findCachedViewById`(R.id.transaction_content) as ConstraintLayout).setVisibility(if (success) View.GONE else View.VISIBLE)
        (`_$_findCachedViewById`(R.id.bp_points_text_view) as TextView).setVisibility(if (success) View.GONE else View.VISIBLE)
        (`_$_findCachedViewById`(R.id.close_pff_layout) as FrameLayout).setVisibility(if (success) View.GONE else View.VISIBLE)
    }

    @Override
    final override fun setCloseOptionsEnabled(showCloseOptions: Boolean) {
        // Turns the options menu, and so the close menu item, on or off together with the close
        // button.
        setHasOptionsMenu(showCloseOptions)
        (`_$_findCachedViewById`(R.id.close_btn) as CustomLoadingButton).setEnabled(showCloseOptions)
    }

    @Override
    override fun onTerminalStatus(isClosed: Boolean) {
        // On a closed terminal, only the terminal handler flag is set, on the UI thread, and the
        // offline dialog is skipped.
        if (isClosed) {
            if (ServiceLocator.instance == null) {
                ServiceLocator.instance = ServiceLocator()
            }
            // Work is posted to the UI thread, so this method can be called from any thread.
            ServiceLocator.instance!!.activityBridge.runOnUiThread {
                if (ServiceLocator.instance == null) {
                    ServiceLocator.instance = ServiceLocator()
                }
                val terminalStatusHandler = ServiceLocator.instance!!.terminalStatusHandler
                terminalStatusHandler.setTerminalClosed(true)
            }
            return
        }
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = ServiceLocator()
        }
        ServiceLocator.instance!!.activityBridge.runOnUiThread {
            // The posted block may run after the fragment has been detached; `getString` would
            // then throw, so the dialog is skipped unless the fragment is still added.
            if (isAdded) {
                val title: String = getString(R.string.dsr_receipt_styled_receipt_terminal_offline_title)
                val message: String = getString(R.string.dsr_receipt_styled_receipt_terminal_offline_message)
                val button: String = getString(R.string.edpp_hibf_ok_message)
                showSimpleDialogWithDismissOnPositiveButton(message, title, button)
            }
        }
    }

    @Override
    final override fun showRating(ratingValue: Int) {
        // The int is shown as a float. The bar's listener also fires, so `onRatingChanged` updates
        // the header text, but the session rating changes only for user input.
        ratingBar.setRating(ratingValue.toFloat())
    }

    @Override
    final override fun showRatingFeedback(rating: Float, comment: String) {
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = ServiceLocator()
        }
        // Shows the feedback UI on the parent fragment manager, with a config built for the
        // current context.
        val ratingFeedback = ServiceLocator.instance!!.ratingFeedback
        val parentFragmentManager = parentFragmentManager
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = ServiceLocator()
        }
        ratingFeedback.show(
            parentFragmentManager,
            ServiceLocator.instance!!.feedbackConfig.forContext(context),
            rating,
            comment
        )
    }

    @Override
    final override fun showPaymentFailure() {
        // Shows the failure dialog and logs the failure event only the first time, through the
        // shared flag.
        if (!alertShown) {
            alertShown = true
            AnalyticsHelper.logEvent("transaction_failure")
            val context: Context = requireContext()
            DialogUtils.showDialog(context, getString(R.string.unified_payment_error_alert_title), getString(R.string.unified_payment_error_message))
        }
    }

    @Override
    override fun showUnknownError(appError: String) {
        // Shown only once, like the failure dialog; the transaction store is cleared only on that
        // first call.
        if (!alertShown) {
            alertShown = true
            val context: Context = requireContext()
            DialogUtils.showDialog(context, getString(R.string.payment_error_unknown), appError)
            if (ServiceLocator.instance == null) {
                ServiceLocator.instance = ServiceLocator()
            }
            ServiceLocator.instance!!.transactionStore.clear()
        }
    }

    @Override
    final override fun showLoyaltySection() {
        (`_$_findCachedViewById`(R.id.loyalty_section) as ConstraintLayout).setVisibility(View.VISIBLE)
    }

    @Override
    final override fun navigateAway() {
        // Opens the home screen with no transition, after setting a bottom slide as this
        // fragment's enter transition.
        setEnterTransition(Slide(Gravity.BOTTOM))
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = ServiceLocator()
        }
        ServiceLocator.instance!!.homeNavigator.open(context, TransitionType.NONE)
    }

    @Override
    final override fun startAlternateNavigation() {
        setEnterTransition(Slide(Gravity.BOTTOM))
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = ServiceLocator()
        }
        val alternateNavigator = ServiceLocator.instance!!.alternateNavigator
        getContext()
        val hint = TransitionType.NONE
    }

    /**
     * Makes the earn section visible and shows the point count as text.
     */
    @Override
    final override fun showPointsEarned(points: Int) {
        (`_$_findCachedViewById`(R.id.earn_section) as ConstraintLayout).setVisibility(View.VISIBLE)
        (`_$_findCachedViewById`(R.id.points_earned_row) as CustomRowItem).setSubTitle(points.toString())
    }

    /**
     * Formats the burn row from the loyalty number and the expiry date, and writes
     * `membershipLevel` into the payment method row.
     */
    @Override
    final override fun showPointsBurned(loyaltyNumber: Int, expiryDate: String, membershipLevel: String) {
        (`_$_findCachedViewById`(R.id.burn_row) as CustomRowItem).setVisibility(View.VISIBLE)
        (`_$_findCachedViewById`(R.id.burn_row) as CustomRowItem).setSubTitle(getString(R.string.payment_loyalty_burned, loyaltyNumber, expiryDate))
        (`_$_findCachedViewById`(R.id.payment_method_row) as CustomRowItem).setSubTitle(membershipLevel)
    }

    @Override
    final override fun hideEarnSection() {
        (`_$_findCachedViewById`(R.id.earn_section) as ConstraintLayout).setVisibility(View.GONE)
    }

    @Override
    final override fun hideBurnRow() {
        (`_$_findCachedViewById`(R.id.burn_row) as CustomRowItem).setVisibility(View.GONE)
    }

    @Override
    final override fun showLoyaltyPointsText(
        loyaltyPointsStatus: LoyaltyPointsStatus,
        loyaltyPointsCount: String
    ) {
        (`_$_findCachedViewById`(R.id.bp_points_text_view) as TextView).setVisibility(loyaltyPointsStatus.visibility)
        // The status is compared by equality with a new `NotAvailable()` instance, so the check
        // depends on how `LoyaltyPointsStatus` defines `equals`; the text is left unchanged when
        // the two are equal.
        if (loyaltyPointsStatus != LoyaltyPointsStatus.NotAvailable()) {
            val context: Context = requireContext()

            // The highlighted part is the count, a space and the title; with a count of "120" and
            // a title "points" it reads "120 points". The description comes first and the link
            // last, with spaces between them.
            val whoopsection: String = getString(loyaltyPointsStatus.titleRes)
            val earnSection = "$loyaltyPointsCount $whoopsection"
            val earnSpannableString = SpannableString(earnSection)
            // Span flags of 0 are passed, and each span covers its whole string.
            earnSpannableString.setSpan(TextAppearanceSpan(context, R.style.Bp_Body_DarkGrey_Bold_Green), 0, earnSection.length, 0)

            val description: String = getString(loyaltyPointsStatus.descriptionRes)
            val descriptionSpannableString = SpannableString(description)
            descriptionSpannableString.setSpan(TextAppearanceSpan(context, R.style.Bp_Body_DarkGrey), 0, description.length, 0)

            val link: String = getString(loyaltyPointsStatus.linkRes)
            val linkSpannableString = SpannableString(link)
            linkSpannableString.setSpan(TextAppearanceSpan(context, R.style.Bp_Body_DarkGrey), 0, link.length, 0)

            // Setting text for points earned
            val displayText: CharSequence = SpannableStringBuilder()
                .append(descriptionSpannableString)
                .append(" ")
                .append(earnSpannableString)
                .append(" ")
                .append(linkSpannableString)
            (`_$_findCachedViewById`(R.id.bp_points_text_view) as TextView).setText(displayText)
        }
    }

    @Override
    override fun showGenericError() {
        // Shows the common error dialog through `showDismissDialog`.
        showDismissDialog(R.string.dialog_error_title, R.string.dialog_error_message_common)
    }

    @Override
    override fun showNotSignedInError() {
        // Runs the check before showing the not-signed-in dialog. `result` holds two int arrays,
        // and a mismatch between their first elements is reported.
        val result: Array<Any?>
        val nameMarker: Byte = 9
        // Decides whether the result saved earlier can be reused: it can when a stored timestamp
        // exists, that is when it is not -1, and it is recent enough.
        val useStoredResult: Boolean = try {
            val timestampHolder = ReflectionCache.loadClass(
                3 - Color.red(0),
                TextUtils.indexOf("", "", 0).toChar(),
                86 - View.MeasureSpec.getSize(0)
            ) as Class<*>
            val lengthKey = (-fieldNameData[37]).toByte()
            val startKey = (-fieldNameData[22]).toByte()
            val timestampName = arrayOfNulls<Any>(1)
            decodeFieldName(nameMarker, lengthKey.toShort(), startKey.toInt(), timestampName)
            // Reads the stored timestamp from a static field found by reflection; -1 means that no
            // result has been stored yet.
            val timestamp = timestampHolder.getField(timestampName[0] as String).getLong(null)
            if (timestamp == -1L) {
                false
            } else {
                // The stored result stays valid for 1993 clock units. A timestamp of 10000 is
                // reused while the clock reads 11993 or less.
                val expiry = timestamp + 1993L
                val origin = PointF.length(0.0f, 0.0f)
                val clockClassName = arrayOfNulls<Any>(1)
                decodeString(
                    View.MeasureSpec.getMode(0) + 7, charArrayOf(), -16777194 - Color.rgb(0, 0, 0), false,
                    (if (origin > 0.0f) 1 else if (origin == 0.0f) 0 else -1) + 101, clockClassName
                )
                // The clock class and method names are built by `decodeString`, and the method is
                // called as a static method with no arguments.
                val clockClass = Class.forName(clockClassName[0] as String)
                val clockMethodName = arrayOfNulls<Any>(1)
                decodeString(
                    14 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), charArrayOf(),
                    15 - (KeyEvent.getMaxKeyCode() shr 16), false,
                    ((Process.getThreadPriority(0) + 20) shr 6) + 105, clockMethodName
                )
                expiry >= clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long
            }
        } catch (e: Exception) {
            // Any failure while reading the timestamp or the clock becomes a plain
            // `RuntimeException`, and the original exception is not passed on.
            throw RuntimeException()
        }
        // With a fresh stored result, the array saved earlier is read from a static field and
        // nothing is computed again.
        if (useStoredResult) {
            val resultHolder = ReflectionCache.loadClass(
                3 - ExpandableListView.getPackedPositionGroup(0L),
                TextUtils.indexOf("", "").toChar(),
                -16777130 - Color.rgb(0, 0, 0)
            ) as Class<*>
            val data = fieldNameData
            val firstKey = (-data[22]).toByte()
            val secondKey = (-data[3]).toByte()
            val thirdKey = data[19]
            val resultName = arrayOfNulls<Any>(1)
            decodeFieldName(firstKey, secondKey.toShort(), thirdKey.toInt(), resultName)
            // Reuses the array stored by an earlier fresh run, whose element 0 is the expected
            // value and element 1 the checked value.
            result = resultHolder.getField(resultName[0] as String).get(null) as Array<Any?>
        } else {
            val origin = PointF.length(0.0f, 0.0f)
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val contextClassName = arrayOfNulls<Any>(1)
            decodeString(
                5 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), charArrayOf(),
                (if (origin > 0.0f) 1 else if (origin == 0.0f) 0 else -1) + 26, false,
                elapsedRealtimeNanos.compareTo(0L) + 100, contextClassName
            )
            val contextClass = Class.forName(contextClassName[0] as String)
            val contextGetterName = arrayOfNulls<Any>(1)
            decodeString(
                (ViewConfiguration.getPressedStateDuration() shr 16) + 14, charArrayOf(),
                17 - MotionEvent.axisFromString(""), true,
                TextUtils.getTrimmedLength("") + 108, contextGetterName
            )
            // Gets a `Context` from a static getter found by reflection and switches to its
            // application context.
            var context = contextClass.getMethod(contextGetterName[0] as String).invoke(null) as Context?
            if (context != null) {
                context = context.applicationContext
            }
            // Without a context, the check is skipped and the dialog is shown at once.
            if (context == null) {
                showDismissDialog(R.string.common_not_signed_in_title, R.string.common_not_signed_in_message)
                return
            }
            // Computes a check value by passing this fragment to a static method found by
            // reflection.
            val checkValue: Int = try {
                val checkArgs = arrayOf<Any?>(this)
                val checkerClassName = arrayOfNulls<Any>(1)
                decodeClassName(classNameData[32], classNameData[25], classNameData[7].toInt(), checkerClassName)
                val checkerClass = Class.forName(checkerClassName[0] as String)
                val checkerMethodName = arrayOfNulls<Any>(1)
                decodeClassName(
                    (classNameData[32] - 1).toByte(), classNameData[31], classNameData[7].toInt(), checkerMethodName
                )
                // The checker takes one `Any` argument and returns an `Int`.
                checkerClass.getMethod(checkerMethodName[0] as String, Any::class.java).invoke(null, *checkArgs) as Int
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the target, so the cause is rethrown to
                // surface the real error; an exception without a cause is rethrown as it is.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            val checkKeyOut = arrayOfNulls<Any>(1)
            decodeString(
                7 - ExpandableListView.getPackedPositionChild(0L), charArrayOf(),
                64 - (ViewConfiguration.getScrollDefaultDelay() shr 16), true,
                72 - TextUtils.indexOf("", "", 0), checkKeyOut
            )
            // The decoded string is passed as the second argument of the method that builds the
            // result.
            val checkKey = checkKeyOut[0] as String
            result = try {
                val args = arrayOfNulls<Any>(4)
                args[3] = 1
                args[2] = checkValue
                args[1] = checkKey
                args[0] = context
                // Methods are cached in `ReflectionCache.methodCache` under a fixed int key, so
                // the class and name are resolved only on the first call.
                var method = ReflectionCache.methodCache.get(1584013068)
                if (method == null) {
                    val checkClass = ReflectionCache.loadClass(
                        3 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        TextUtils.getOffsetBefore("", 0).toChar(),
                        86 - KeyEvent.getDeadChar(0, 0)
                    ) as Class<*>
                    val lengthKey = (-fieldNameData[37]).toByte()
                    val startKey = (-fieldNameData[22]).toByte()
                    val checkMethodName = arrayOfNulls<Any>(1)
                    decodeFieldName(nameMarker, lengthKey.toShort(), startKey.toInt(), checkMethodName)
                    method = checkClass.getMethod(
                        checkMethodName[0] as String,
                        Context::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                    )
                    // Stores the resolved method, so later calls with the same key skip
                    // resolution.
                    ReflectionCache.methodCache.put(1584013068, method)
                }
                (method as Method).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            val freshValue = (result[1] as IntArray)[0]
            val freshBase = (result[0] as IntArray)[0]
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val resultHolder = ReflectionCache.loadClass(
                packedPositionForGroup.compareTo(0L) + 3,
                TextUtils.getTrimmedLength("").toChar(),
                -16777130 - Color.rgb(0, 0, 0)
            ) as Class<*>
            val data = fieldNameData
            val firstKey = (-data[22]).toByte()
            val secondKey = (-data[3]).toByte()
            val thirdKey = data[19]
            val resultName = arrayOfNulls<Any>(1)
            decodeFieldName(firstKey, secondKey.toShort(), thirdKey.toInt(), resultName)
            // Saves the fresh result in the static field that the reuse branch reads.
            resultHolder.getField(resultName[0] as String).set(null, result)
            // Reads the current clock value, which becomes the new stored timestamp.
            val now: Long = try {
                val clockClassName = arrayOfNulls<Any>(1)
                decodeString(
                    TextUtils.indexOf("", "", 0) + 7, charArrayOf(), TextUtils.indexOf("", '0', 0, 0) + 23, false,
                    101 - Color.argb(0, 0, 0, 0), clockClassName
                )
                val clockClass = Class.forName(clockClassName[0] as String)
                val clockMethodName = arrayOfNulls<Any>(1)
                decodeString(
                    13 - TextUtils.lastIndexOf("", '0', 0), charArrayOf(),
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 15, false,
                    105 - TextUtils.getOffsetBefore("", 0), clockMethodName
                )
                clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val length = PointF.length(0.0f, 0.0f)
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0)
            val timestampHolder = ReflectionCache.loadClass(
                3 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                (-1 - packedPositionForChild.compareTo(0L)).toChar(),
                packedPositionForGroup1.compareTo(0L) + 86
            ) as Class<*>
            val timestampData = fieldNameData
            val lengthKey = (-timestampData[37]).toByte()
            val startKey = (-timestampData[22]).toByte()
            val timestampName = arrayOfNulls<Any>(1)
            decodeFieldName(nameMarker, lengthKey.toShort(), startKey.toInt(), timestampName)
            // Storing `now` starts the 1993-unit reuse window for later calls.
            timestampHolder.getField(timestampName[0] as String).set(null, now)
        }
        // Element 0 is the expected value and element 1 the checked value; when they are equal,
        // nothing is reported.
        val checked = (result[1] as IntArray)[0]
        val expected = (result[0] as IntArray)[0]
        if (expected != checked) {
            // On a mismatch, the two values are wrapped in a report with the flag 64, and the
            // report is collected first.
            val report = IntegrityReport(expected, checked, 64)
            IntegrityReporter.collect(report)
            // Keeps the upper 32 bits of the report signature and sets a marker bit. A signature
            // of 0x0000000500000000 gives 5, and ORing gives 0x800000005.
            val signature = ((report.signature() shr 32) and 0xffffffffL) or 0x800000000L
            // Gets the reporter object from a static no-argument method, cached under a key that
            // `showCarWashCode` and `_$_findCachedViewById` also use.
            val reporter: Any? = try {
                var method = ReflectionCache.methodCache.get(132409889)
                if (method == null) {
                    val classLength = Drawable.resolveOpacity(0, 0) + 17
                    val classKey = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                    val complexToFloat = TypedValue.complexToFloat(0)
                    method = (ReflectionCache.loadClass(
                        classLength, classKey,
                        (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 1239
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
            // Sends the report to the reporter: a fixed int, the signature, the report details and
            // a null string, in that order.
            try {
                val args = arrayOfNulls<Any>(4)
                args[3] = null
                args[2] = details
                args[1] = signature
                args[0] = -1445850063
                var method = ReflectionCache.methodCache.get(1767713083)
                if (method == null) {
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    method = (ReflectionCache.loadClass(
                        globalActionKeyTimeout.compareTo(0L) + 13,
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                        TextUtils.lastIndexOf("", '0', 0) + 1226
                    ) as Class<*>).getMethod(
                        "MediaBrowserCompat\$CustomActionResultReceiver",
                        Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, List::class.java, String::class.java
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
        // The dialog is shown after the check whatever its outcome, unless a step above threw.
        showDismissDialog(R.string.common_not_signed_in_title, R.string.common_not_signed_in_message)
    }

    @Override
    override fun showNoInternetError() {
        showDismissDialog(R.string.no_internet_title, R.string.no_internet_message)
    }

    /**
     * Shows a dialog with the given title and message and a dismiss button
     */
    protected fun showDismissDialog(title: Int, message: Int) {
        // Resolves the title, the message and the dismiss label from resources; `getString`
        // requires the fragment to be attached.
        val dismissTitle: String = getString(title)
        val dismissMessage: String = getString(message)
        val buttonPositive: String = getString(R.string.dismiss)
        showSimpleDialogWithDismissOnPositiveButton(dismissTitle, dismissMessage, buttonPositive)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the host interaction listener first, so no events reach a view that is going
        // away.
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = ServiceLocator()
        }
        val activityBridge = ServiceLocator.instance!!.activityBridge
        activityBridge.setInteractionListener(null)
        val shownDialog = dialog
        // Hides the stored dialog, if it is showing, so it does not stay above a destroyed view.
        if (shownDialog != null && shownDialog.isShowing) {
            shownDialog.hide()
        }
        val presenter = basePresenter
        // The presenter is told that the view is gone, and then it removes the observers tied to
        // the second widget's rating.
        presenter.onViewDestroyed()
        presenter.removeRatingObservers(apptentiveRatingBar.rating)
        // The view cache is emptied last, so a later view hierarchy never receives views from this
        // one.
        `_$_clearFindViewByIdCache`()
    }

    @Override
    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released only when the fragment itself is destroyed, not on each view
        // teardown.
        basePresenter.release()
    }

    @Override
    final override fun onRatingChanged(simpleRatingBar: SimpleRatingBar, rating: Float, fromUser: Boolean) {
        // Only user input changes the session rating; changes made in code only refresh the header
        // text.
        if (fromUser) {
            // Ratings below 1 are raised to 1
            if (java.lang.Float.compare(rating, 1.0f) < 0) {
                // A user rating below 1 is raised to 1 on the bar, and 1 is stored in the session.
                ratingBar.setRating(1.0f)
                if (TransactionSession.instance == null) {
                    TransactionSession.instance = TransactionSession()
                }
                TransactionSession.instance!!.rating = 1.0f.roundToInt()
            } else {
                if (TransactionSession.instance == null) {
                    TransactionSession.instance = TransactionSession()
                }
                // Stores the rating rounded to the nearest int, with halves rounded up: 3.5 is
                // stored as 4 and 4.4 as 4.
                TransactionSession.instance!!.rating = rating.roundToInt()
            }
        }

        // Updating the text under the ratings bar
        if (TransactionSession.instance == null) {
            TransactionSession.instance = TransactionSession()
        }
        // A stored rating above 0 shows the rated wording; 0, a negative value or null shows the
        // prompt.
        val storedRating = TransactionSession.instance!!.rating
        if (storedRating != null) {
            if (storedRating.toInt() > 0) {
                getResources()
                ratingText.setText("You rated this transaction")
            } else {
                getResources()
                ratingText.setText("How would you rate this experience?")
            }
        } else {
            getResources()
            ratingText.setText("How would you rate this experience?")
        }
    }

    @Override
    final override fun showSimpleRatingBar() {
        // Shows the simple bar; it does not hide the second widget.
        ratingBar.setVisibility(View.VISIBLE)
    }

    @Override
    final override fun showApptentiveRating(rating: SelectedRating?) {
        // Shows the second widget, hides the simple bar and passes the selected rating, which may
        // be null.
        apptentiveRatingBar.setVisibility(View.VISIBLE)
        ratingBar.setVisibility(View.GONE)
        apptentiveRatingBar.setSelectedRating(rating)
    }

    @Override
    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the once-only alert flag before calling super, so that `onViewCreated` can read it
        // back.
        outState.putBoolean(STATE_KEY, alertShown)
        super.onSaveInstanceState(outState)
    }

    @Override
    final override fun launchWithCurrentActivity() {
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = ServiceLocator()
        }
        // Gets the flow launcher and then the reference to the current activity, from the same
        // locator.
        val launcher = ServiceLocator.instance!!.flowLauncher()
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = ServiceLocator()
        }
        val reference: Reference<*>? = ServiceLocator.instance!!.currentActivity
        // A missing or cleared activity reference passes null to the launcher.
        launcher.launch(if (reference != null) reference.get() as ActivityBase? else null)
    }

    @Override
    final override fun showReceiptTitle() {
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = ServiceLocator()
        }
        // Sets the receipt title on the toolbar, with the same gradient as `setScreenTitle`.
        val activityBridge = ServiceLocator.instance!!.activityBridge
        val title: String = getString(R.string.payment_receipt_title)
        activityBridge.setToolbarTitle(title, R.drawable.gradient_background)
    }

    @Override
    final override fun showCarWashCode(code: String?) {
        // Runs the same check as `showNotSignedInError`, with its own window and report flag, and
        // then shows the car wash code.
        val result: Array<Any?>
        val nameMarker: Byte = 9
        val useStoredResult: Boolean = try {
            val timestampHolder = ReflectionCache.loadClass(
                View.MeasureSpec.getSize(0) + 3,
                TextUtils.getOffsetAfter("", 0).toChar(),
                92 - Drawable.resolveOpacity(0, 0)
            ) as Class<*>
            val firstKey = fieldNameData[19]
            val thirdKey = fieldNameData[40]
            val timestampName = arrayOfNulls<Any>(1)
            // The second argument is the first table byte with bits 0x19 set. For example, 0x02
            // gives 0x1B.
            decodeFieldName(firstKey, (firstKey.toInt() or 0x19).toByte().toShort(), thirdKey.toInt(), timestampName)
            val timestamp = timestampHolder.getField(timestampName[0] as String).getLong(null)
            if (timestamp == -1L) {
                false
            } else {
                // Here the stored result stays valid for 1915 clock units after its timestamp.
                val expiry = timestamp + 1915L
                val maxVolume = AudioTrack.getMaxVolume()
                val clockClassName = arrayOfNulls<Any>(1)
                decodeString(
                    7 - (ViewConfiguration.getScrollDefaultDelay() shr 16), charArrayOf(),
                    23 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1), false,
                    View.resolveSize(0, 0) + 101, clockClassName
                )
                val clockClass = Class.forName(clockClassName[0] as String)
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                val clockMethodName = arrayOfNulls<Any>(1)
                decodeString(
                    15 - currentThreadTimeMillis.compareTo(-1L), charArrayOf(),
                    MotionEvent.axisFromString("") + 16, false,
                    104 - KeyEvent.getModifierMetaStateMask().toByte(), clockMethodName
                )
                expiry >= clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long
            }
        } catch (e: Exception) {
            throw RuntimeException()
        }
        // Reuses the array saved earlier when the window has not passed.
        if (useStoredResult) {
            val resultHolder = ReflectionCache.loadClass(
                3 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                (MotionEvent.axisFromString("") + 1).toChar(),
                92 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
            ) as Class<*>
            val data = fieldNameData
            val lengthKey = (-data[37]).toByte()
            val startKey = (-data[22]).toByte()
            val resultName = arrayOfNulls<Any>(1)
            decodeFieldName(nameMarker, lengthKey.toShort(), startKey.toInt(), resultName)
            result = resultHolder.getField(resultName[0] as String).get(null) as Array<Any?>
        } else {
            // Builds a checker object with a no-argument constructor found by reflection; the
            // constructor is cached like the methods.
            val checker: Any? = try {
                var constructor = ReflectionCache.methodCache.get(-2114995564)
                if (constructor == null) {
                    val classLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 17
                    val length = PointF.length(0.0f, 0.0f)
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    constructor = (ReflectionCache.loadClass(
                        classLength,
                        (5083 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toChar(),
                        currentThreadTimeMillis.compareTo(-1L) + 174
                    ) as Class<*>).getDeclaredConstructor()
                    ReflectionCache.methodCache.put(-2114995564, constructor)
                }
                (constructor as Constructor<*>).newInstance()
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // Passes the checker object to a static method that returns the check value.
            val checkValue: Int = try {
                val args = arrayOf<Any?>(checker)
                var method = ReflectionCache.methodCache.get(-1570828505)
                if (method == null) {
                    val checkClass = ReflectionCache.loadClass(
                        3 - View.resolveSizeAndState(0, 0, 0),
                        Drawable.resolveOpacity(0, 0).toChar(),
                        92 - TextUtils.indexOf("", "", 0, 0)
                    ) as Class<*>
                    val lengthKey = (-fieldNameData[37]).toByte()
                    val startKey = (-fieldNameData[22]).toByte()
                    val checkMethodName = arrayOfNulls<Any>(1)
                    decodeFieldName(nameMarker, lengthKey.toShort(), startKey.toInt(), checkMethodName)
                    method = checkClass.getMethod(
                        checkMethodName[0] as String,
                        ReflectionCache.loadClass(
                            TextUtils.getOffsetAfter("", 0) + 24,
                            (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                            Color.blue(0) + 95
                        ) as Class<*>
                    )
                    ReflectionCache.methodCache.put(-1570828505, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // The fresh result pairs an expected value of 0 with the check value, so a check value
            // of 0 reports nothing and any other value is reported.
            result = arrayOf<Any?>(IntArray(1), IntArray(1))
            (result[0] as IntArray)[0] = 0
            (result[1] as IntArray)[0] = checkValue
            val holderLength = 2 - KeyEvent.getModifierMetaStateMask().toByte()
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val resultHolder = ReflectionCache.loadClass(
                holderLength,
                (1 - zoomControlsTimeout.compareTo(0L)).toChar(),
                92 - Color.green(0)
            ) as Class<*>
            val data = fieldNameData
            val lengthKey = (-data[37]).toByte()
            val startKey = (-data[22]).toByte()
            val resultName = arrayOfNulls<Any>(1)
            decodeFieldName(nameMarker, lengthKey.toShort(), startKey.toInt(), resultName)
            // Saves the fresh result for later calls.
            resultHolder.getField(resultName[0] as String).set(null, result)
            val now: Long = try {
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val clockClassName = arrayOfNulls<Any>(1)
                decodeString(
                    packedPositionForChild.compareTo(0L) + 8, charArrayOf(),
                    TextUtils.getTrimmedLength("") + 22, false,
                    ExpandableListView.getPackedPositionGroup(0L) + 101, clockClassName
                )
                val clockClass = Class.forName(clockClassName[0] as String)
                val minVolume = AudioTrack.getMinVolume()
                val clockRotation = 14 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                val clockLength = 15 - TextUtils.getOffsetBefore("", 0)
                val minVolume1 = AudioTrack.getMinVolume()
                val clockMethodName = arrayOfNulls<Any>(1)
                decodeString(
                    clockRotation, charArrayOf(), clockLength, false,
                    (if (minVolume1 > 0.0f) 1 else if (minVolume1 == 0.0f) 0 else -1) + 105, clockMethodName
                )
                clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val timestampHolder = ReflectionCache.loadClass(
                3 - (ViewConfiguration.getScrollBarSize() shr 8),
                Color.green(0).toChar(),
                92 - (Process.myTid() shr 22)
            ) as Class<*>
            val timestampData = fieldNameData
            val firstKey = timestampData[19]
            val thirdKey = timestampData[40]
            val timestampName = arrayOfNulls<Any>(1)
            decodeFieldName(firstKey, (firstKey.toInt() or 0x19).toByte().toShort(), thirdKey.toInt(), timestampName)
            // Saves the clock reading as the new timestamp, which opens the 1915-unit window.
            timestampHolder.getField(timestampName[0] as String).set(null, now)
        }
        // Element 0 is the expected value and element 1 the checked value; a mismatch is reported
        // with the flag 4096.
        val checked = (result[1] as IntArray)[0]
        val expected = (result[0] as IntArray)[0]
        if (expected != checked) {
            val report = IntegrityReport(expected, checked, 4096)
            IntegrityReporter.collect(report)
            // Same signature rule as above, with a different marker. A signature of
            // 0x0000000700000000 gives 0xb00000007.
            val signature = ((report.signature() shr 32) and 0xffffffffL) or 0xb00000000L
            val reporter: Any? = try {
                var method = ReflectionCache.methodCache.get(132409889)
                if (method == null) {
                    method = (ReflectionCache.loadClass(
                        TextUtils.indexOf("", "") + 17,
                        (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 1239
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
            try {
                val args = arrayOfNulls<Any>(4)
                args[3] = null
                args[2] = details
                args[1] = signature
                // The fixed first argument differs from the other call sites; the other three
                // arguments follow the same order as above.
                args[0] = 513510230
                var method = ReflectionCache.methodCache.get(1767713083)
                if (method == null) {
                    val classLength = 14 - (ViewConfiguration.getLongPressTimeout() shr 16)
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    method = (ReflectionCache.loadClass(
                        classLength,
                        (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                        1225 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                    ) as Class<*>).getMethod(
                        "MediaBrowserCompat\$CustomActionResultReceiver",
                        Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, List::class.java, String::class.java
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
        (`_$_findCachedViewById`(R.id.car_wash_section) as ConstraintLayout).setVisibility(View.VISIBLE)
        (`_$_findCachedViewById`(R.id.car_wash_code_row) as CustomRowItem).setSubTitle(code)
    }

    /**
     * Runs the check first and then looks up the view, so every view lookup in this class pays for
     * the check.
     */
    @Override
    override fun `_$_findCachedViewById`(viewId: Int): View? {
        // The labeled block lets `return@integrityCheck` skip the rest of the check and go
        // straight to the view lookup.
        run integrityCheck@{
            val result: Array<Any?>
            val nameMarker: Byte = 9
            // The same reuse decision as in the other two methods, with a 1919-unit window.
            val useStoredResult: Boolean = try {
                val timestampHolder = ReflectionCache.loadClass(
                    View.MeasureSpec.getSize(0) + 16,
                    (39491 - (Process.myTid() shr 22)).toChar(),
                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 156
                ) as Class<*>
                val lengthKey = (-fieldNameData[37]).toByte()
                val startKey = (-fieldNameData[22]).toByte()
                val timestampName = arrayOfNulls<Any>(1)
                decodeFieldName(nameMarker, lengthKey.toShort(), startKey.toInt(), timestampName)
                val timestamp = timestampHolder.getField(timestampName[0] as String).getLong(null)
                if (timestamp == -1L) {
                    false
                } else {
                    // A timestamp of 5000 lets the stored result be reused until the clock passes
                    // 6919.
                    val expiry = timestamp + 1919L
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val clockClassName = arrayOfNulls<Any>(1)
                    decodeString(
                        7 - Color.red(0), charArrayOf(), 22 - packedPositionForGroup.compareTo(0L), false,
                        101 - Color.blue(0), clockClassName
                    )
                    val clockClass = Class.forName(clockClassName[0] as String)
                    val packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0)
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    val clockMethodName = arrayOfNulls<Any>(1)
                    decodeString(
                        14 - KeyEvent.getDeadChar(0, 0), charArrayOf(), packedPositionForGroup1.compareTo(0L) + 15,
                        false, 106 - elapsedCpuTime.compareTo(0L), clockMethodName
                    )
                    expiry >= clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long
                }
            } catch (e: Exception) {
                throw RuntimeException()
            }
            // The stored-result field name is built from table bytes, with the second byte's bits
            // 0x5a set for the last argument.
            if (useStoredResult) {
                val holderLength = 16 - KeyEvent.getDeadChar(0, 0)
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val resultHolder = ReflectionCache.loadClass(
                    holderLength,
                    (39490 - packedPositionForChild.compareTo(0L)).toChar(),
                    (if (decDegrees > 0.0) 1 else if (decDegrees == 0.0) 0 else -1) + 156
                ) as Class<*>
                val data = fieldNameData
                val firstKey = (-data[31]).toByte()
                val secondKey = data[19]
                val resultName = arrayOfNulls<Any>(1)
                decodeFieldName(firstKey, secondKey.toShort(), (secondKey.toInt() or 0x5a).toByte().toInt(), resultName)
                result = resultHolder.getField(resultName[0] as String).get(null) as Array<Any?>
            } else {
                val elapsedCpuTime = Process.getElapsedCpuTime()
                val contextClassName = arrayOfNulls<Any>(1)
                decodeString(
                    (ViewConfiguration.getTouchSlop() shr 8) + 5, charArrayOf(), 27 - elapsedCpuTime.compareTo(0L),
                    false, (ViewConfiguration.getFadingEdgeLength() shr 16) + 101, contextClassName
                )
                val contextClass = Class.forName(contextClassName[0] as String)
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val contextGetterName = arrayOfNulls<Any>(1)
                decodeString(
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 14, charArrayOf(),
                    19 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1), true,
                    ExpandableListView.getPackedPositionGroup(0L) + 108, contextGetterName
                )
                var context = contextClass.getMethod(contextGetterName[0] as String).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                // With no context, the check is skipped and the view lookup still runs.
                if (context == null) {
                    return@integrityCheck
                }
                // The fresh result comes from a static method that takes the application context,
                // the view id and 0.
                result = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = 0
                    args[1] = viewId
                    args[0] = context
                    // The seed is the low two bits of `methodNameSeed`; it gives the class name,
                    // and zero gives the method name.
                    val seed = (methodNameSeed and 3).toByte()
                    val seedCopy = seed
                    val checkerClassName = arrayOfNulls<Any>(1)
                    decodeMethodName(seed.toInt(), seedCopy.toInt(), (seedCopy - 1).toByte().toInt(), checkerClassName)
                    val checkerClass = Class.forName(checkerClassName[0] as String)
                    val zero: Byte = 0
                    val zeroCopy = zero
                    val checkerMethodName = arrayOfNulls<Any>(1)
                    decodeMethodName(zero.toInt(), zeroCopy.toInt(), (zeroCopy + 1).toByte().toInt(), checkerMethodName)
                    val methodName = checkerMethodName[0] as String
                    val parameterTypes = arrayOfNulls<Class<*>>(3)
                    val firstKey = classNameData[25]
                    val secondKey = classNameData[25]
                    val parameterClassName = arrayOfNulls<Any>(1)
                    // The first parameter type is loaded by a name built from `classNameData`; the
                    // other two are primitive ints.
                    decodeClassName(firstKey, (firstKey.toInt() or 0x25).toByte(), secondKey.toInt(), parameterClassName)
                    parameterTypes[0] = Class.forName(parameterClassName[0] as String)
                    parameterTypes[1] = Int::class.javaPrimitiveType
                    parameterTypes[2] = Int::class.javaPrimitiveType
                    checkerClass.getMethod(methodName, *parameterTypes).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val resultHolder = ReflectionCache.loadClass(
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 16,
                    (View.MeasureSpec.getMode(0) + 39491).toChar(),
                    TextUtils.getOffsetBefore("", 0) + 156
                ) as Class<*>
                val data = fieldNameData
                val firstKey = (-data[31]).toByte()
                val secondKey = data[19]
                val resultName = arrayOfNulls<Any>(1)
                decodeFieldName(firstKey, secondKey.toShort(), (secondKey.toInt() or 0x5a).toByte().toInt(), resultName)
                // Saves the fresh result, and further down the clock reading, for later lookups.
                resultHolder.getField(resultName[0] as String).set(null, result)
                val now: Long = try {
                    val scrollFriction1 = ViewConfiguration.getScrollFriction()
                    val clockClassName = arrayOfNulls<Any>(1)
                    decodeString(
                        7 - (ViewConfiguration.getEdgeSlop() shr 16), charArrayOf(),
                        23 - (if (scrollFriction1 > 0.0f) 1 else if (scrollFriction1 == 0.0f) 0 else -1), false,
                        ExpandableListView.getPackedPositionGroup(0L) + 101, clockClassName
                    )
                    val clockClass = Class.forName(clockClassName[0] as String)
                    val length = PointF.length(0.0f, 0.0f)
                    val clockMethodName = arrayOfNulls<Any>(1)
                    decodeString(
                        14 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1), charArrayOf(),
                        15 - View.combineMeasuredStates(0, 0), false, Color.green(0) + 105, clockMethodName
                    )
                    clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val holderLength = 16 - TextUtils.getOffsetBefore("", 0)
                val maxVolume = AudioTrack.getMaxVolume()
                val timestampHolder = ReflectionCache.loadClass(
                    holderLength,
                    ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 39490).toChar(),
                    Color.blue(0) + 156
                ) as Class<*>
                val timestampData = fieldNameData
                val lengthKey = (-timestampData[37]).toByte()
                val startKey = (-timestampData[22]).toByte()
                val timestampName = arrayOfNulls<Any>(1)
                decodeFieldName(nameMarker, lengthKey.toShort(), startKey.toInt(), timestampName)
                timestampHolder.getField(timestampName[0] as String).set(null, now)
            }
            val checked = (result[1] as IntArray)[0]
            val expected = (result[0] as IntArray)[0]
            // On a mismatch, two reflective calls on the result array build the details list
            // before the report is created with the flag 8.
            if (expected != checked) {
                val details = ArrayList<Any?>()
                val firstDetail: Any? = try {
                    val args = arrayOf<Any?>(result)
                    var method = ReflectionCache.methodCache.get(1538439081)
                    if (method == null) {
                        val classLength = 17 - Color.argb(0, 0, 0, 0)
                        val length = PointF.length(0.0f, 0.0f)
                        method = (ReflectionCache.loadClass(
                            classLength,
                            (59012 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toChar(),
                            TextUtils.getOffsetBefore("", 0) + 1195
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
                details.add(firstDetail)
                val secondDetail: Any? = try {
                    val args = arrayOf<Any?>(result)
                    var method = ReflectionCache.methodCache.get(-1074869579)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            View.resolveSize(0, 0) + 17,
                            (View.MeasureSpec.getSize(0) + 59012).toChar(),
                            Color.rgb(0, 0, 0) + 16778411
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
                details.add(secondDetail)
                // Unlike the other two methods, this report carries the details list built above.
                val report = IntegrityReport(expected, checked, 8, details as List<String>)
                IntegrityReporter.collect(report)
                // The marker here is 0x400000000. A signature of 0x0000000300000000 gives
                // 0x400000003.
                val signature = ((report.signature() shr 32) and 0xffffffffL) or 0x400000000L
                val reporter: Any? = try {
                    var method = ReflectionCache.methodCache.get(132409889)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            Color.green(0) + 17,
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                            Color.red(0) + 1239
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
                val reportDetails = report.details
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = null
                    args[2] = reportDetails
                    args[1] = signature
                    args[0] = 1995980058
                    var method = ReflectionCache.methodCache.get(1767713083)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            14 - TextUtils.indexOf("", ""),
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                            View.resolveSizeAndState(0, 0, 0) + 1225
                        ) as Class<*>).getMethod(
                            "MediaBrowserCompat\$CustomActionResultReceiver",
                            Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, List::class.java, String::class.java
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
        }
        // A cache hit returns at once; a miss looks in the current root view.
        val cache = viewCache
        var cachedView = cache[viewId]
        if (cachedView == null) {
            val fragmentRootView: View? = getView()
            if (fragmentRootView != null) {
                // Only a found view is cached. A missing root view or view id is not cached, so a
                // later call looks again.
                cachedView = fragmentRootView.findViewById(viewId)
                if (cachedView != null) {
                    cache[viewId] = cachedView
                    return cachedView
                }
            }
            // Returns null when the fragment has no view or the id is not under its root.
            cachedView = null
        }
        return cachedView
    }

    @Override
    override fun `_$_clearFindViewByIdCache`() {
        // Called from `onDestroyView`, so that no lookup returns views from a destroyed hierarchy.
        viewCache.clear()
    }

    companion object {
        /**
         * Bundle key for the once-only alert flag, used both when saving and when restoring.
         */
        private const val STATE_KEY = "is_notification_displayed"

        /**
         * Set by `initDecodeKey` when the companion is initialized, and passed with each character
         * to the transform in `decodeString`.
         */
        private var decodeKey = 0

        @JvmField
        val lookupNameData = byteArrayOf()

        @JvmField
        val lookupNameSeed = 15

        @JvmField
        val methodNameData = byteArrayOf()

        @JvmField
        val methodNameSeed = 205

        @JvmField
        val fieldNameData = byteArrayOf()

        @JvmField
        val fieldNameSeed = 67

        /**
         * Private and mutable, unlike the other tables; only `decodeClassName` and the check code
         * read it.
         */
        private var classNameData = byteArrayOf()

        @JvmField
        val classNameSeed = 195

        /**
         * Runs once when the companion is initialized, before any decoder can read `decodeKey`.
         */
        init {
            initDecodeKey()
        }

        /**
         * The factory returns the concrete subclass, since this class is abstract.
         */
        fun newInstance(): PaymentProcessingScreenFragment {
            return PaymentProcessingScreenFragment()
        }

        internal fun initDecodeKey() {
            decodeKey = -1338005657
        }

        /**
         * Builds a string of `length` chars: each char is `base` plus the input char, passed
         * through a reflective transform with `decodeKey`, then the result is rotated and reversed
         * when asked.
         */
        private fun decodeString(
            rotation: Int,
            chars: CharArray,
            length: Int,
            reverse: Boolean,
            base: Int,
            out: Array<Any?>
        ) {
            // The state object holds the index, the current char and the rotation offset, and it
            // is passed to the reflective step call.
            val state = DecodeState()
            var decoded = CharArray(length)
            state.index = 0
            // The loop never changes `state.index` itself, so it advances only through the
            // reflective step call below.
            while (state.index < length) {
                state.current = chars[state.index]
                // Adds `base` to the input char before the transform. For example, a base of 100
                // and an input char of 3 give code 103.
                decoded[state.index] = (base + state.current.code).toChar()
                val position = state.index
                val encoded = decoded[position]
                val key = decodeKey
                val charValue: Char = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = encoded.code
                    var method = ReflectionCache.methodCache.get(-1881260370)
                    if (method == null) {
                        val classLength = 20 - Color.blue(0)
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        method = (ReflectionCache.loadClass(
                            classLength,
                            (elapsedRealtimeNanos.compareTo(0L) + 21272).toChar(),
                            ((Process.getThreadPriority(0) + 20) shr 6) + 1978
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-1881260370, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The transformed char replaces the sum in place.
                decoded[position] = charValue
                // The step method receives the state twice, and the cache key is shared with the
                // reverse loop below.
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var method = ReflectionCache.methodCache.get(-1564001540)
                    if (method == null) {
                        val stepClass = ReflectionCache.loadClass(
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 3,
                            KeyEvent.getDeadChar(0, 0).toChar(),
                            TextUtils.lastIndexOf("", '0') + 967
                        ) as Class<*>
                        val zero: Byte = 0
                        val zeroCopy = zero
                        val stepMethodName = arrayOfNulls<Any>(1)
                        decodeLookupName(zero.toShort(), zeroCopy.toShort(), zeroCopy.toInt(), stepMethodName)
                        method = stepClass.getMethod(stepMethodName[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-1564001540, method)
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
            // Rotates left by `rotation`. With a length of 5 and a rotation of 2, "abcde" becomes
            // "cdeab": the first two chars move to the end.
            if (rotation > 0) {
                state.offset = rotation
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - state.offset, state.offset)
                System.arraycopy(copy, state.offset, decoded, 0, length - state.offset)
            }
            // Reverses after rotating. For example, "cdeab" becomes "baedc"; this loop also relies
            // on the step call to advance the index.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = decoded[length - state.index - 1]
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = state
                        args[0] = state
                        var method = ReflectionCache.methodCache.get(-1564001540)
                        if (method == null) {
                            val stepClass = ReflectionCache.loadClass(
                                2 - TextUtils.lastIndexOf("", '0', 0, 0),
                                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                                966 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                            ) as Class<*>
                            val zero: Byte = 0
                            val zeroCopy = zero
                            val stepMethodName = arrayOfNulls<Any>(1)
                            decodeLookupName(zero.toShort(), zeroCopy.toShort(), zeroCopy.toInt(), stepMethodName)
                            method = stepClass.getMethod(stepMethodName[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1564001540, method)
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
                decoded = reversed
            }
            // The result goes into `out[0]`, because the method returns nothing.
            out[0] = String(decoded)
        }

        /**
         * Builds `45 - length` bytes, starting at `offset + 73`. Each next byte is the previous
         * one minus a table byte minus 15, and the table is read from index `94 - start`.
         */
        private fun decodeFieldName(offset: Byte, length: Short, start: Int, out: Array<Any?>) {
            // The index is incremented before each read, so the first table byte read is at `94 -
            // start`.
            var index = 93 - start
            val size = 45 - length
            var value = offset + 73
            val data = fieldNameData
            val bytes = ByteArray(size)
            val last = size - 1
            var position: Int
            if (data == null) {
                value = last + -index - 15
                position = 0
            } else {
                position = 0
            }
            // Writes the current byte and stops after the last one. A length argument of 20 gives
            // 25 bytes.
            while (true) {
                index++
                bytes[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    // The deprecated `String(byte[], hibyte)` constructor with `hibyte` 0 maps
                    // each byte to a char from 0 to 255, with no charset.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                val step = data[index]
                position = next
                // For example, a current value of 75 and a table byte of 5 give a next value of
                // 55.
                value = value + -step - 15
            }
        }

        /**
         * Builds `length * 8 + 12` bytes, starting at `offset * 38 + 73`, and reads the table from
         * `start * 19 + 4`. For example, offset 1, start 2 and length 3 give 111, index 42 and 36
         * bytes.
         */
        private fun decodeMethodName(offset: Int, start: Int, length: Int, out: Array<Any?>) {
            var index = start * 19 + 4
            var value = offset * 38 + 73
            val size = length * 8 + 12
            val data = methodNameData
            val bytes = ByteArray(size)
            val last = size - 1
            var position: Int
            if (data == null) {
                index++
                value = value + -last - 10
                position = 0
            } else {
                position = 0
            }
            // Each next byte is the previous one minus a table byte minus 10.
            while (true) {
                bytes[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                val step = data[index]
                index++
                value = value + -step - 10
                position = next
            }
        }

        /**
         * Builds `length * 3 + 1` bytes, starting at `107 - offset * 4`, with the table read after
         * incrementing from `3 - start * 2`. For example, a length of 2 gives 7 bytes.
         */
        private fun decodeLookupName(start: Short, length: Short, offset: Int, out: Array<Any?>) {
            val size = length * 3 + 1
            var index = 3 - start * 2
            var value = 107 - offset * 4
            val data = lookupNameData
            val bytes = ByteArray(size)
            var position: Int
            if (data == null) {
                position = 0
                value = -index + size
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                // Stops once `size` bytes are written, so the table is read `size - 1` times.
                if (next == size) {
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                index++
                val step = data[index]
                position = next
                value = -step + value
            }
        }

        /**
         * Builds `23 - length * 7` bytes, starting at `offset + 97`, and reads the table from `41
         * - start`. For example, a length of 1 gives 16 bytes and a length of 3 gives 2.
         */
        private fun decodeClassName(offset: Byte, start: Byte, length: Int, out: Array<Any?>) {
            val data = classNameData
            val first = 41 - start
            val size = 23 - length * 7
            var value = offset + 97
            val bytes = ByteArray(size)
            val last = size - 1
            var position: Int
            var index: Int
            if (data == null) {
                index = first + 1
                value = first + value - 4
                position = 0
            } else {
                position = 0
                index = first
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                position++
                val step = data[index]
                index++
                value = value + step - 4
            }
        }
    }
}

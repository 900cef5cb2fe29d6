/*
 * Shows a single receipt and lets the user share it as an image. onCreate turns the argument
 * Bundle into a reference object (through the UUID key that newInstance stored in ArgumentStore)
 * and a fallback id. onViewCreated hands these to the presenter, sets up the toolbar, share button
 * and rating card, and then calls onViewLoaded. The ReceiptDetailsView overrides fill in text and
 * show or hide sections of fragment_receipt_details, and they need the view to exist. Each pause
 * is published on a subject that callers get from subscribeToOnPause. The companion object builds
 * instances and renders the scroll content into a PNG for the share chooser.
 */
package o

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.transition.Slide
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.enums.GeneratorLabel
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.google.android.material.textview.MaterialTextView
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.util.Date
import java.util.UUID

/**
 * Most view callbacks are final, so subclasses cannot change how the header, fuel, vehicle, order,
 * totals, rewards and points sections render. addPromotion, showRedeemedPoints, onErrorThrown and
 * onReceiptReady stay open to override.
 */
abstract class ReceiptDetailsFragment<P : ReceiptDetailsPresenter> : BaseFragment<P>(), ReceiptDetailsView,
    RatingListener {

    /**
     * Emits the parent FragmentManager on each onPause while notifyOnPause is set. Being a
     * PublishSubject, it delivers only to observers subscribed at the time, so pauses before
     * subscribeToOnPause is observed are not replayed.
     */
    private val pauseSubject = PublishSubject.create<FragmentManager>()

    /**
     * The object resolved from ArgumentStore in onCreate. When both are present it takes
     * precedence over payDiantReferenceId for loading the receipt and binding the rating view.
     */
    protected var referenceId: Any? = null
    /**
     * Raw id read from the arguments, used only when referenceId is null.
     */
    protected var payDiantReferenceId: String? = null
    /**
     * Cleared only by the toolbar back listener and never set again, so once back navigation
     * starts, this fragment's later pauses emit nothing.
     */
    private var notifyOnPause = true

    override fun getGenerationLabel() = GeneratorLabel.RECEIPT_DETAILS

    /**
     * requireView throws IllegalStateException outside the onCreateView–onDestroyView window; the
     * same holds for every view method below that uses it.
     */
    final override fun setShareVisible(visible: Boolean) {
        requireView().findViewById<AppCompatButton>(R.id.button_share).isVisible = visible
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        screenName = "transaction_details_screen"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // newInstance stores the reference under a random UUID and puts only the UUID string in
        // the Bundle; takeReference is asked to resolve that key. With no arguments it receives
        // null.
        val referenceIdArgument = arguments?.getString(ARGUMENT_DATA_REFERENCE_ID)
        // Uses the shared ArgumentStore, creating and registering one first if none exists yet;
        // the same pattern is used for AppComponents throughout.
        val argumentStore = ArgumentStore.instance ?: ArgumentStore().also { ArgumentStore.instance = it }
        referenceId = argumentStore.takeReference(referenceIdArgument)
        payDiantReferenceId = arguments?.getString(ARGUMENT_PAYDIANT_REFERENCE_ID)
        // The close menu exists only when the flag was passed as true; missing arguments or a
        // missing flag both mean no options menu.
        setHasOptionsMenu(arguments?.getBoolean(ARGUMENT_CLOSE_MENU_BUTTON, false) ?: false)
    }

    override fun onResume() {
        super.onResume()
        val components = AppComponents.instance ?: AppComponents().also { AppComponents.instance = it }

        val toolbar = components.toolbar
        // The toolbar is shared, so it is reset before configuring, clearing whatever the previous
        // screen left, on every resume.
        toolbar.reset()
        toolbar.configure(getString(R.string.receipt_details_screen_title), R.drawable.ic_back, R.drawable.gradient_background)
    }

    override fun onPause() {
        super.onPause()
        if (notifyOnPause) {
            pauseSubject.onNext(parentFragmentManager)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_receipt_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        basePresenter.initView(this)
        // initView must precede this call. The id falls back to payDiantReferenceId, and to an
        // empty string when both are null.
        basePresenter.loadReceipt(referenceId ?: payDiantReferenceId ?: "")

        val isFromPastPurchaseList =
            arguments?.getBoolean(ARGUMENT_IS_FROM_PAST_PURHASE_LIST, false) == true
        // Screens opened from the past purchase list keep the toolbar's existing navigation
        // handling; otherwise this fragment installs its own back listener.
        if (!isFromPastPurchaseList) {
            val components = AppComponents.instance ?: AppComponents().also { AppComponents.instance = it }
            components.toolbar.setNavigationClickListener {
                // Cleared first so the pause caused by leaving does not emit on pauseSubject.
                notifyOnPause = false
                val currentComponents =
                    AppComponents.instance ?: AppComponents().also { AppComponents.instance = it }
                // Removes itself from the shared toolbar so the listener, which holds this
                // fragment, is not left on later screens.
                currentComponents.toolbar.setNavigationClickListener(null)
                activity?.onBackPressed()
            }
        }

        requireView().findViewById<AppCompatButton>(R.id.button_share)?.let {
            val shareTextString: String = getString(R.string.receipt_details_action_button_share)
            val icon = ImageSpan(requireContext(), R.drawable.ic_share_no_padding, ImageSpan.ALIGN_BASELINE)
            // Builds "<label> icon": the word after the space is a placeholder that the ImageSpan
            // covers.
            val shareString = "$shareTextString ${"icon"}"
            val spannableString = SpannableString(shareString).apply {
                // The span runs from just past the space to the end. For example, with label
                // "Share" (5 chars) the string is "Share icon" and the span covers 6..10,
                // replacing "icon" with the share drawable.
                setSpan(icon, shareTextString.length + 1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            it.text = spannableString

            // Clicks go to OnShareClickListener, which is given this fragment.
            it.setOnClickListener(OnShareClickListener(this))
        }

        val components = AppComponents.instance ?: AppComponents().also { AppComponents.instance = it }
        // If the binder returns null or a result with no view, the elvis branch hides the rating
        // card. let returns Unit from addView, which is non-null, so the hide branch never runs
        // after a view was added.
        components.ratingProvider
            .ratingBinder()
            .bind(this, referenceId ?: payDiantReferenceId, this)
            ?.view
            ?.let { ratingView ->
                requireView().findViewById<CardView>(R.id.rating_card).isVisible = true
                // The bound view is added to the rating_view container inside rating_card, which
                // was just made visible.
                requireView().findViewById<FrameLayout>(R.id.rating_view).addView(ratingView)
            } ?: kotlin.run {
                requireView().findViewById<CardView>(R.id.rating_card).isVisible = false
            }

        // Called last, after the load request, back listener, share button and rating card are all
        // in place.
        basePresenter.onViewLoaded()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Called only when setHasOptionsMenu(true) was set in onCreate.
        inflater.inflate(R.menu.menu_close_screen, menu)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        return if (menuItem.itemId == R.id.menu_action_close_screen) {
            // Sets the slide-from-bottom transition before the receipt is closed.
            enterTransition = Slide(Gravity.BOTTOM)

            MessageNotifier.show(getString(R.string.fuel_stop_card_no_longer_used), requireContext())
            val components = AppComponents.instance ?: AppComponents().also { AppComponents.instance = it }
            // context is nullable here, so closeReceipt may receive null if the fragment is
            // detached.
            components.receiptActions().closeReceipt(context)
            true
        } else {
            // Items other than the close action fall through to the default handling; the close
            // branch returns true to consume the event.
            super.onOptionsItemSelected(menuItem)
        }
    }

    /**
     * A null pumpNumber hides both the value and its header. A non-null one only sets text and
     * does not make them visible again.
     */
    final override fun showHeader(address: String, date: String, time: String, pumpNumber: String?) {
        requireView().findViewById<MaterialTextView>(R.id.address).text = address
        requireView().findViewById<MaterialTextView>(R.id.date).text = date
        requireView().findViewById<MaterialTextView>(R.id.time).text = time
        if (pumpNumber != null) {
            requireView().findViewById<MaterialTextView>(R.id.pump_number).text = pumpNumber
        } else {
            requireView().findViewById<MaterialTextView>(R.id.pump_number).isVisible = false
            requireView().findViewById<MaterialTextView>(R.id.pump_number_header).isVisible = false
        }
    }

    final override fun showFuel(fuelType: String, pricePerLitre: String, litresFuelled: String) {
        requireView().findViewById<MaterialTextView>(R.id.fuel_type).text = fuelType
        requireView().findViewById<MaterialTextView>(R.id.price_per_litre).text = pricePerLitre
        // litresFuelled is inserted into the litres_fuelled format string instead of being shown
        // raw.
        requireView().findViewById<MaterialTextView>(R.id.litres_fuelled).text =
            getString(R.string.litres_fuelled, litresFuelled)
    }

    /**
     * Only turns groups on and never hides them, so a group shown by an earlier call stays
     * visible. Code and additional info are each shown only when non-empty.
     */
    final override fun showVehicle(
        code: String?,
        registration: String?,
        mileage: String?,
        additionalInfo: String?
    ) {
        if (!code.isNullOrEmpty()) {
            requireView().findViewById<Group>(R.id.vehicle_code_group).isVisible = true
            requireView().findViewById<MaterialTextView>(R.id.vehicle_code).text = code
        }
        if (!additionalInfo.isNullOrEmpty()) {
            requireView().findViewById<Group>(R.id.additional_information_group).isVisible = true
            requireView().findViewById<MaterialTextView>(R.id.additional_information).text =
                additionalInfo
        }
        // If both registration and mileage are null or empty, the whole registration/mileage block
        // is left untouched.
        if (registration.isNullOrEmpty() && mileage.isNullOrEmpty()) {
            return
        }
        requireView().findViewById<LinearLayout>(R.id.vehicle_millage_group).isVisible = true
        requireView().findViewById<LinearLayout>(R.id.vehicle_registration_group).isVisible =
            !registration.isNullOrEmpty()
        requireView().findViewById<LinearLayout>(R.id.vehicle_mileage_group).isVisible =
            !mileage.isNullOrEmpty()
        // The dummy text is used only for null; an empty string sets empty text, but that row is
        // already hidden. For example, registration "ABC" and mileage null: the block is visible,
        // the registration row shows "ABC", and the mileage row is hidden with dummy text.
        requireView().findViewById<MaterialTextView>(R.id.vehicle_registration).text = registration
            ?: getString(R.string.receipt_details_vehicle_registration_dummy)
        requireView().findViewById<MaterialTextView>(R.id.vehicle_mileage).text = mileage
            ?: getString(R.string.receipt_details_vehicle_registration_dummy)
    }

    final override fun hideFuel() {
        requireView().findViewById<CardView>(R.id.fuel_card_view).isVisible = false
    }

    /**
     * Each call appends one row and nothing clears order_layout, so calling it again for the same
     * item duplicates rows. The card is shown on the first item.
     */
    final override fun addOrderItem(name: String, description: String?, amount: String, quantity: String) {
        requireView().findViewById<CardView>(R.id.order_card_view).isVisible = true
        // Inflated with no parent, so the layout_ attributes on item_order's root are not applied;
        // addView gives the row the LinearLayout's default params.
        val orderItem = layoutInflater.inflate(R.layout.item_order, null)

        orderItem.findViewById<MaterialTextView>(R.id.name).text = name

        orderItem.findViewById<MaterialTextView>(R.id.description).also {
            if (description.isNullOrEmpty()) {
                it.isVisible = false
            } else {
                it.text = description
            }
        }

        orderItem.findViewById<MaterialTextView>(R.id.amount).text = amount

        orderItem.findViewById<MaterialTextView>(R.id.quantity).text =
            getString(R.string.item_order_quantity, quantity)

        requireView().findViewById<LinearLayout>(R.id.order_layout)
            .addView(orderItem)
    }

    override fun addPromotion(value: String, showAsDeduction: Boolean) {
        requireView().findViewById<LinearLayout>(R.id.order_promotions_layout).isVisible = true
        val orderPromotion = layoutInflater.inflate(R.layout.item_order_promotion, null)
        orderPromotion.findViewById<MaterialTextView>(R.id.value).text =
            if (showAsDeduction) getString(R.string.item_order_promotion_deduction_formatter, value) else value
        requireView().findViewById<LinearLayout>(R.id.order_promotions_layout).addView(orderPromotion)
    }

    /**
     * Subtotal, total, payment value and payment id are always set. The payment method row and its
     * header are shown only for a non-empty paymentMethod.
     */
    final override fun showTotals(
        subtotal: String,
        total: String,
        paymentMethod: String,
        paymentIconRes: Int,
        paymentMethodValue: String,
        paymentId: String
    ) {
        requireView().findViewById<MaterialTextView>(R.id.subtotal_value).text = subtotal
        requireView().findViewById<MaterialTextView>(R.id.total_including_tax).text = total
        requireView().findViewById<MaterialTextView>(R.id.payment_method).apply {
            if (paymentMethod.isNotEmpty()) {
                isVisible = true
                requireView().findViewById<MaterialTextView>(R.id.payment_method_header).isVisible =
                    true
                text = paymentMethod
                setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(requireContext(), paymentIconRes),
                    null
                )
            } else {
                isVisible = false
                requireView().findViewById<MaterialTextView>(R.id.payment_method_header).isVisible =
                    false
            }
        }
        requireView().findViewById<MaterialTextView>(R.id.payment_method_value).text = paymentMethodValue
        requireView().findViewById<MaterialTextView>(R.id.payment_id).text = paymentId
    }

    /**
     * Replaces rewards_card with the loyalty message card; its button routes to
     * OnLoyaltyClickListener with this fragment.
     */
    final override fun showRewards(data: LoyaltyData) {
        requireView().findViewById<CardView>(R.id.rewards_card).isVisible = false
        requireView().findViewById<CardView>(R.id.rewards_loyalty_message_card).isVisible = true
        requireView().findViewById<ConstraintLayout>(R.id.rewards_loyalty_action_button)
            .setOnClickListener(OnLoyaltyClickListener(this))
        requireView().findViewById<MaterialTextView>(R.id.rewards_loyalty_message).text = getString(data.messageRes)

        requireView().findViewById<MaterialTextView>(R.id.rewards_loyalty_action_button_title).text =
            getString(R.string.receipt_rewards_loyalty_action_button_title)
        requireView().findViewById<MaterialTextView>(R.id.rewards_loyalty_action_button_subtitle).text =
            getString(R.string.receiptrewards_loyalty_action_button_subtitle)
    }

    /**
     * A null argument leaves that view's current text unchanged. If either bonus or base is
     * non-empty, both rows and headers are shown, so a null partner keeps its old text and an
     * empty one shows blank.
     */
    final override fun showPoints(
        earned: String?,
        bonus: String?,
        base: String?,
        balance: String?,
        currencyEquivalent: String?,
        currencySymbol: String?
    ) {
        if (earned != null) {
            requireView().findViewById<MaterialTextView>(R.id.points_earned).text = earned
        }
        if (balance != null) {
            requireView().findViewById<MaterialTextView>(R.id.points_balance).text = balance
        }
        if (!bonus.isNullOrEmpty() || !base.isNullOrEmpty()) {
            requireView().findViewById<MaterialTextView>(R.id.bonus_points_header).isVisible = true
            requireView().findViewById<MaterialTextView>(R.id.bonus_points).apply {
                isVisible = true
                if (bonus != null) {
                    text = bonus
                }
            }
            requireView().findViewById<MaterialTextView>(R.id.base_points_header).isVisible = true
            requireView().findViewById<MaterialTextView>(R.id.base_points).apply {
                isVisible = true
                if (base != null) {
                    text = base
                }
            }
        }
        if (!currencyEquivalent.isNullOrEmpty()) {
            requireView().findViewById<MaterialTextView>(R.id.currency_equivalent_header).apply {
                isVisible = true
                text = getString(R.string.receipt_details_currency_equivalent_header, currencySymbol)
            }
            // Any other value is shown as symbol followed by amount, for example "$" and "2.50"
            // giving "$2.50".
            requireView().findViewById<MaterialTextView>(R.id.currency_equivalent).apply {
                isVisible = true
                // When currencyEquivalent equals "0", a dash is shown instead of the symbol and amount.
                text =
                    if (currencyEquivalent.equals("0", false)) "-" else "$currencySymbol$currencyEquivalent"
            }
        }
    }

    /**
     * Does nothing when points is null. Otherwise it shows the group and the combined row, formats
     * points, and sets moneyEquivalent as is (null shows no text).
     */
    override fun showRedeemedPoints(points: String?, moneyEquivalent: String?) {
        if (points != null) {
            requireView().findViewById<Group>(R.id.redeemed_points_group).apply {
                isVisible = true
            }
            requireView().findViewById<MaterialTextView>(R.id.points_redeemed_and_money_equivalent_header).isVisible =
                true
            requireView().findViewById<MaterialTextView>(R.id.points_redeemed_and_money_equivalent).isVisible =
                true
            requireView().findViewById<MaterialTextView>(R.id.points_redeemed).text =
                getString(R.string.loyalty_points_accumulated_formatter, points)
            requireView().findViewById<MaterialTextView>(R.id.points_redeemed_and_money_equivalent).text =
                moneyEquivalent
        }
    }

    /**
     * Returns the same subject instance on each call.
     */
    override fun subscribeToOnPause(): PublishSubject<FragmentManager> {
        return pauseSubject
    }

    override fun onErrorThrown(errorMessage: String) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Hook for subclasses, invoked when the loyalty action button is clicked.
    open fun onReceiptReady() {
    }

    companion object {
        /**
         * These strings double as Bundle keys, written by newInstance and read in onCreate and
         * onViewCreated.
         */
        private const val ARGUMENT_DATA_REFERENCE_ID = "ARGUMENT_DATA_REFERENCE_ID"
        private const val ARGUMENT_PAYDIANT_REFERENCE_ID = "ARGUMENT_PAYDIANT_REFERENCE_ID"
        private const val ARGUMENT_CLOSE_MENU_BUTTON = "ARGUMENT_CLOSE_MENU_BUTTON"
        private const val ARGUMENT_IS_FROM_PAST_PURHASE_LIST = "ARGUMENT_IS_FROM_PAST_PURHASE_LIST"

        /**
         * Java-callable overload that always marks the screen as not opened from the past purchase
         * list.
         */
        @JvmStatic
        fun newInstance(
            payDiantReferenceId: String?,
            reference: Any,
            closeMenuButton: Boolean?
        ): DefaultReceiptDetailsFragment {
            return newInstance(
                payDiantReferenceId,
                reference,
                closeMenuButton,
                false
            )
        }

        /**
         * closeMenuButton must be non-null, because the !! throws NullPointerException otherwise.
         * The reference object stays in ArgumentStore, and only its UUID string goes into the
         * Bundle, which cannot hold an arbitrary Any.
         */
        fun newInstance(
            payDiantReferenceId: String?,
            reference: Any,
            closeMenuButton: Boolean?,
            isFromPastPurhaseList: Boolean
        ): DefaultReceiptDetailsFragment {
            val argumentStore = ArgumentStore.instance ?: ArgumentStore().also { ArgumentStore.instance = it }
            val uuid: UUID?
            if (reference != null) {
                uuid = UUID.randomUUID()
                argumentStore.references[uuid] = reference
            } else {
                uuid = null
            }
            val bundle = Bundle()
            bundle.putString(ARGUMENT_DATA_REFERENCE_ID, uuid?.toString())
            bundle.putString(ARGUMENT_PAYDIANT_REFERENCE_ID, payDiantReferenceId)
            bundle.putBoolean(ARGUMENT_CLOSE_MENU_BUTTON, closeMenuButton!!)
            bundle.putBoolean(ARGUMENT_IS_FROM_PAST_PURHASE_LIST, isFromPastPurhaseList)
            val fragment = DefaultReceiptDetailsFragment()
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun onLoyaltyActionClick(fragment: ReceiptDetailsFragment<*>) {
            // Routes the loyalty button click to the overridable onReceiptReady hook.
            fragment.onReceiptReady()
        }

        @JvmStatic
        fun shareReceiptImage(fragment: ReceiptDetailsFragment<*>) {
            val scrollView: ScrollView =
                fragment.requireView().findViewById<ScrollView>(R.id.scroll_container)
            // Only the scroll view's first child is measured; if there is none, no image is made
            // and nothing is shared.
            val content: View? = scrollView.getChildAt(0)
            // Creates a new bitmap to draw the screenshot into
            val scaledBitmap: Bitmap? = content?.run {
                val shareButtonHeight =
                    fragment.requireView().findViewById<AppCompatButton>(R.id.button_share).height
                val receiptHeaderHeight =
                    fragment.requireView().findViewById<FrameLayout>(R.id.receipt_view).height
                // Trims the share button height twice and the receipt header height once from the
                // content height. For example, 2400 - 2*120 - 300 = 1860 px. A result of zero or
                // less makes createBitmap throw IllegalArgumentException.
                val height = content.height - 2 * shareButtonHeight - receiptHeaderHeight
                Bitmap.createBitmap(content.width, height, Bitmap.Config.ARGB_8888)
            }

            scaledBitmap?.let { scaledBitmap2 ->
                // Associate the bitmap to the view
                val canvas = Canvas(scaledBitmap2)

                // Draws the backgrounds
                val backgrounds = scrollView.background
                // Fills with the scroll view's background, or opaque white when it has none, so
                // the PNG is not transparent.
                if (backgrounds != null) backgrounds.draw(canvas) else {
                    canvas.drawColor(0xFFFFFFFF.toInt())
                }

                // Draws the view in the bitmap
                scrollView.draw(canvas)

                fragment.requireActivity().run {
                    val folder = File(cacheDir, "transactions")
                    folder.mkdirs()
                    // Files go under cacheDir/transactions and are named by the current time in
                    // milliseconds. The PNG quality 100 is ignored because PNG is lossless.
                    val file = File(folder, "${Date().time}.png")
                    file.outputStream().use {
                        scaledBitmap2.compress(Bitmap.CompressFormat.PNG, 100, it)
                    }

                    file.deleteOnExit()
                    val packageName = applicationContext.packageName
                    // FileProvider.getUriForFile throws IllegalArgumentException unless a provider
                    // with this "<package>.provider" authority declares a path covering the cache
                    // transactions folder.
                    val authority = "$packageName.provider"
                    val uri = FileProvider.getUriForFile(this, authority, file)
                    val share = Intent(Intent.ACTION_SEND)
                    // NEW_TASK plus the read grant flag lets the receiving app open the content
                    // URI.
                    share.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    share.putExtra(Intent.EXTRA_STREAM, uri)
                    share.type = "image/png"
                    val chooser = Intent.createChooser(share, "")
                    // Every package that resolves the chooser intent is also given explicit read
                    // access to the URI.
                    val resInfoList = packageManager.queryIntentActivities(
                        chooser,
                        PackageManager.MATCH_DEFAULT_ONLY
                    )
                    for (resolveInfo in resInfoList) {
                        val packageName = resolveInfo.activityInfo.packageName
                        grantUriPermission(
                            packageName,
                            uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )
                    }
                    // Opens the chooser with an empty title, and the share intent carries the PNG
                    // as EXTRA_STREAM.
                    startActivity(chooser)
                }
            }
        }
    }
}

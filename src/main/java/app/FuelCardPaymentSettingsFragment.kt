/*
 * Runs the screen where the details for a fuel card payment are entered: a carousel of fuel icons,
 * five text fields and a confirm button. The fragment sends field text and focus changes to its
 * presenter. showFieldError and setConfirmButtonEnabled are the view methods through which the
 * presenter updates the fields and the button. onViewCreated must run its steps in order: bind the
 * presenter, build the icon list and carousel, clear errors, attach listeners, then fill the
 * fields. Confirming opens the payment confirmation screen, and closeScreen clears the whole back
 * stack and shows the bottom navigation again.
 */
package app

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.transition.Slide
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.widget.AppCenterEventButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import o.FieldTextWatcher

/**
 * Acts as its own click, focus and field text listener, so each callback uses a when on the view
 * to find out which widget raised it.
 */
class FuelCardPaymentSettingsFragment :
    BaseFragment<FuelCardPaymentSettingsPresenterImpl>(),
    FuelCardPaymentSettingsView,
    View.OnClickListener,
    FieldTextWatcher.Listener,
    View.OnFocusChangeListener {

    companion object

    /**
     * Each watcher is tied to one of the five edit texts and reports back to this fragment through
     * onFieldTextChanged. All five are created in onViewCreated.
     */
    private lateinit var fleetIdWatcher: FieldTextWatcher
    private lateinit var orderNumberWatcher: FieldTextWatcher
    private lateinit var odometerWatcher: FieldTextWatcher
    private lateinit var fuelIconsAdapter: FuelIconsAdapter
    private lateinit var driverIdWatcher: FieldTextWatcher
    /**
     * Kept as a field so that onDestroyView can unregister the same instance that was passed to
     * the carousel.
     */
    private lateinit var pageChangeCallback: ViewPager2.OnPageChangeCallback
    private lateinit var vehicleIdWatcher: FieldTextWatcher
    /**
     * Called when the link in the bottom text is tapped. It sets the FAQ web view screen name,
     * then records the screen view, then opens the URL. requireContext is read at tap time, so the
     * fragment must still be attached.
     */
    private val urlClickHandler: (String) -> Unit = { url ->
        AnalyticsTracker.setScreenName("faqs_webview_screen")
        AnalyticsTracker.trackScreen(requireContext())
        openUrl(url)
    }

    /**
     * Builds a new presenter from the current context, so it can only be called while the fragment
     * is attached.
     */
    override fun getPresenter() = FuelCardPaymentSettingsPresenterImpl(requireContext())

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The screen name is set on attach, so it is already in place before the view is created
        // or any tracking runs.
        setScreenName("au_fuel_card_payment_settings_screen")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_confirm_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (getBasePresenter() as FuelCardPaymentSettingsPresenter).initView(this)
        // AppComponents.instance is created on demand wherever it is needed, so the !! dereference
        // that follows cannot meet a null.
        if (AppComponents.instance == null) {
            AppComponents.instance = AppComponents()
        }
        val config = AppComponents.instance!!.communicator
        config.setupToolbar(
            title = "Pay for fuel",
            navigationIconId = R.drawable.ic_back
        )

        // Makes the marketing phrase inside the bottom text a link to the base URL. The three
        // lists are parallel, one entry per link, and the link's tap goes to urlClickHandler.
        TextLinkUtils.setupTextWithUrl(
            requireContext(),
            requireView().findViewById<TextView>(R.id.tv_bottom_text),
            R.string.pay_for_fuel_bottom_text,
            listOf(R.string.pay_for_fuel_card_marketting_text),
            listOf(R.string.pay_for_fuel_marketting_base_url),
            listOf(urlClickHandler),
            true,
            true,
            true
        )

        val imgFileIDList = mutableListOf<FuelIconItem>()

        if (AppComponents.instance == null) {
            AppComponents.instance = AppComponents()
        }
        // entries, icons and entryValues are parallel arrays that share one index.
        // secondaryEntryValues holds the values that must not get an icon.
        val entries =
            resources.getStringArray(AppComponents.instance!!.fuelResources.fuelNamesArrayId())
        val icons =
            resources.obtainTypedArray(AppComponents.instance!!.fuelResources.fuelIconsArrayId())
        val entryValues =
            resources.getStringArray(AppComponents.instance!!.fuelResources.fuelValuesArrayId())
        val secondaryEntryValues =
            resources.getStringArray(AppComponents.instance!!.fuelResources.excludedFuelValuesArrayId())

        // Icons are listed in name order, leaving out the excluded values
        entries.sorted().forEach {
            // The sorted name is mapped back to its original index to read the matching value and
            // icon. For example, names [Unleaded, Diesel], values [u, d] and excluded [u] sort to
            // [Diesel, Unleaded]. Diesel has index 1, so the item is (icon 1, d). Unleaded has
            // index 0, and u is excluded, so it is skipped. With duplicate names, indexOf returns
            // the first match, so every copy maps to the first one's value and icon.
            val entryValueIndex = entries.indexOf(it)
            val value = entryValues[entryValueIndex]
            if (secondaryEntryValues.indexOf(value) < 0) {
                // getResourceId returns -1 when the typed array has no resource at that index.
                imgFileIDList.add(
                    FuelIconItem(
                        icons.getResourceId(
                            entries.indexOf(it), -1
                        ),
                        entryValues[entries.indexOf(it)]
                    )
                )
            }
        }
        // The typed array is released only after the loop, because every getResourceId call needs
        // it to stay valid.
        icons.recycle()

        fuelIconsAdapter =
            FuelIconsAdapter(requireContext(), imgFileIDList)
        val imgWidth = resources.getDimension(R.dimen.fuel_icon_img_width)
        val imgPadding = resources.getDimension(R.dimen.fuel_icon_img_side_padding)
        pageChangeCallback =
            FuelIconPageChangeCallback()
        // The carousel step is the icon width plus its side padding. The callback passed here is
        // registered on the pager and is removed again in onDestroyView.
        FuelIconsCarousel.setup(
            requireContext(),
            requireView().findViewById(R.id.fuel_icons_viewpager_container),
            fuelIconsAdapter,
            imgWidth + imgPadding,
            R.dimen.fuel_icon_img_side_padding,
            pageChangeCallback
        )

        // Each of the five input layouts starts with no error text and with error display turned
        // off.
        requireView().findViewById<TextInputLayout>(R.id.text_input_odometer_reading).error = null
        requireView().findViewById<TextInputLayout>(R.id.text_input_odometer_reading).isErrorEnabled =
            false
        requireView().findViewById<TextInputLayout>(R.id.text_input_driver_id).error = null
        requireView().findViewById<TextInputLayout>(R.id.text_input_driver_id).isErrorEnabled = false
        requireView().findViewById<TextInputLayout>(R.id.text_input_vehicle_id).error = null
        requireView().findViewById<TextInputLayout>(R.id.text_input_vehicle_id).isErrorEnabled =
            false
        requireView().findViewById<TextInputLayout>(R.id.text_input_fleet_id).error = null
        requireView().findViewById<TextInputLayout>(R.id.text_input_fleet_id).isErrorEnabled =
            false
        requireView().findViewById<TextInputLayout>(R.id.text_input_order_number).error = null
        requireView().findViewById<TextInputLayout>(R.id.text_input_order_number).isErrorEnabled =
            false

        odometerWatcher =
            FieldTextWatcher(
                requireView().findViewById<TextInputEditText>(R.id.et_odometer_reading_field),
                this
            )
        driverIdWatcher =
            FieldTextWatcher(
                requireView().findViewById<TextInputEditText>(R.id.et_driver_id_field),
                this
            )
        vehicleIdWatcher =
            FieldTextWatcher(
                requireView().findViewById<TextInputEditText>(R.id.et_vehicle_id_field),
                this
            )
        fleetIdWatcher =
            FieldTextWatcher(
                requireView().findViewById<TextInputEditText>(R.id.et_fleet_id_field),
                this
            )
        orderNumberWatcher =
            FieldTextWatcher(
                requireView().findViewById<TextInputEditText>(R.id.et_order_number_field),
                this
            )

        // The same five fields, in the same order, are used for focus listeners, background tint
        // and the sample text below.
        val editTextViews = arrayOf<EditText>(
            requireView().findViewById<TextInputEditText>(R.id.et_odometer_reading_field),
            requireView().findViewById<TextInputEditText>(R.id.et_driver_id_field),
            requireView().findViewById<TextInputEditText>(R.id.et_vehicle_id_field),
            requireView().findViewById<TextInputEditText>(R.id.et_fleet_id_field),
            requireView().findViewById<TextInputEditText>(R.id.et_order_number_field)
        )

        editTextViews.forEach {
            it.onFocusChangeListener = this
        }
        // Text watchers are attached before the fields are filled further down, so each later
        // setText notifies its watcher.
        requireView().findViewById<TextInputEditText>(R.id.et_odometer_reading_field)
            .addTextChangedListener(odometerWatcher)

        requireView().findViewById<TextInputEditText>(R.id.et_driver_id_field)
            .addTextChangedListener(driverIdWatcher)

        requireView().findViewById<TextInputEditText>(R.id.et_vehicle_id_field)
            .addTextChangedListener(vehicleIdWatcher)

        requireView().findViewById<TextInputEditText>(R.id.et_fleet_id_field)
            .addTextChangedListener(fleetIdWatcher)

        requireView().findViewById<TextInputEditText>(R.id.et_order_number_field)
            .addTextChangedListener(orderNumberWatcher)

        requireView().findViewById<AppCenterEventButton>(R.id.btn_confirm_details)
            .setOnClickListener(this)

        // The colour is applied to a mutated copy of each field's background. With SRC_ATOP it
        // tints the drawable without changing the shared original.
        val backgroundColor = 0xFFB6B6B6.toInt()

        editTextViews.forEach {
            it.background.mutate().colorFilter =
                PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP)
        }

        // Fixed card digits and field values are written here. Each setText goes through the
        // watchers added above and leads to onFieldTextChanged.
        requireView().findViewById<AppCompatTextView>(R.id.tv_card_number).text = "1234"
        requireView().findViewById<TextInputEditText>(R.id.et_odometer_reading_field)
            .setText("897852")
        requireView().findViewById<TextInputEditText>(R.id.et_driver_id_field)
            .setText("dr1234HJ")
        requireView().findViewById<TextInputEditText>(R.id.et_vehicle_id_field)
            .setText("VH1234")
        requireView().findViewById<TextInputEditText>(R.id.et_fleet_id_field)
            .setText("FLEE121322")
        requireView().findViewById<TextInputEditText>(R.id.et_order_number_field)
            .setText("ORDR123122")
        // This call makes the fragment take part in the options menu, so onCreateOptionsMenu and
        // onOptionsItemSelected run.
        setHasOptionsMenu(true)
    }

    override fun onClick(view: View?) {
        // The button is matched by comparing it with a fresh findViewById lookup. Any other view
        // is ignored.
        when (view) {
            requireView().findViewById<AppCenterEventButton>(R.id.btn_confirm_details) -> {
                if (AppComponents.instance == null) {
                    AppComponents.instance = AppComponents()
                }
                // Opens the confirmation screen, passing the two boolean flags and the simple
                // animation type to the communicator.
                AppComponents.instance!!.communicator.showFragment(
                    PaymentConfirmationFragment.newInstance(),
                    true,
                    false,
                    AnimationType.SIMPLE_ANIMATION
                )
            }
        }
    }

    /**
     * Runs when a field both gains and loses focus, because hasFocus is not checked. Blank or
     * whitespace-only text is never sent for validation, so focusing an empty field shows no
     * error.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (v) {
            requireView().findViewById<TextInputEditText>(R.id.et_odometer_reading_field) -> {
                requireView().findViewById<TextInputEditText>(R.id.et_odometer_reading_field).text.toString().trim()
                    .let {
                        if (it.isNotEmpty())
                            (getBasePresenter() as FuelCardPaymentSettingsPresenter).validateField(it, FieldType.ODOMETER)
                    }
            }
            requireView().findViewById<TextInputEditText>(R.id.et_driver_id_field) -> {
                requireView().findViewById<TextInputEditText>(R.id.et_driver_id_field).text.toString().trim()
                    .let {
                        if (it.isNotEmpty())
                            (getBasePresenter() as FuelCardPaymentSettingsPresenter).validateField(it, FieldType.DRIVERID)
                    }
            }
            requireView().findViewById<TextInputEditText>(R.id.et_vehicle_id_field) -> {
                requireView().findViewById<TextInputEditText>(R.id.et_vehicle_id_field).text.toString().trim()
                    .let {
                        if (it.isNotEmpty())
                            (getBasePresenter() as FuelCardPaymentSettingsPresenter).validateField(it, FieldType.VEHICLEID)
                    }
            }
            requireView().findViewById<TextInputEditText>(R.id.et_fleet_id_field) -> {
                requireView().findViewById<TextInputEditText>(R.id.et_fleet_id_field).text.toString().trim()
                    .let {
                        if (it.isNotEmpty())
                            (getBasePresenter() as FuelCardPaymentSettingsPresenter).validateField(it, FieldType.FLEETID)
                    }
            }
            requireView().findViewById<TextInputEditText>(R.id.et_order_number_field) -> {
                requireView().findViewById<TextInputEditText>(R.id.et_order_number_field).text.toString().trim()
                    .let {
                        if (it.isNotEmpty())
                            (getBasePresenter() as FuelCardPaymentSettingsPresenter).validateField(it, FieldType.ORDERNUMBER)
                    }
            }
        }
    }

    /**
     * First validates only the field that changed, with its trimmed text. Then it sends all five
     * current trimmed values to validateFields in a fixed order: odometer, driver, vehicle, fleet,
     * order number. Every edit therefore re-checks the form as a whole, and blank values are
     * included here, unlike in onFocusChange.
     */
    override fun onFieldTextChanged(view: View, editable: Editable) {
        when (view) {
            requireView().findViewById<TextInputEditText>(R.id.et_odometer_reading_field) -> {
                (getBasePresenter() as FuelCardPaymentSettingsPresenter).validateField(editable.toString().trim(), FieldType.ODOMETER)
            }
            requireView().findViewById<TextInputEditText>(R.id.et_driver_id_field) -> {
                (getBasePresenter() as FuelCardPaymentSettingsPresenter).validateField(editable.toString().trim(), FieldType.DRIVERID)
            }
            requireView().findViewById<TextInputEditText>(R.id.et_vehicle_id_field) -> {
                (getBasePresenter() as FuelCardPaymentSettingsPresenter).validateField(editable.toString().trim(), FieldType.VEHICLEID)
            }
            requireView().findViewById<TextInputEditText>(R.id.et_fleet_id_field) -> {
                (getBasePresenter() as FuelCardPaymentSettingsPresenter).validateField(editable.toString().trim(), FieldType.FLEETID)
            }
            requireView().findViewById<TextInputEditText>(R.id.et_order_number_field) -> {
                (getBasePresenter() as FuelCardPaymentSettingsPresenter).validateField(editable.toString().trim(), FieldType.ORDERNUMBER)
            }
        }
        (getBasePresenter() as FuelCardPaymentSettingsPresenter).validateFields(
            requireView().findViewById<TextInputEditText>(R.id.et_odometer_reading_field).text.toString().trim(),
            requireView().findViewById<TextInputEditText>(R.id.et_driver_id_field).text.toString().trim(),
            requireView().findViewById<TextInputEditText>(R.id.et_vehicle_id_field).text.toString().trim(),
            requireView().findViewById<TextInputEditText>(R.id.et_fleet_id_field).text.toString().trim(),
            requireView().findViewById<TextInputEditText>(R.id.et_order_number_field).text.toString().trim()
        )
    }

    /**
     * Does nothing once the fragment is no longer added. A null back stack name with
     * POP_BACK_STACK_INCLUSIVE pops every entry on the back stack, and the bottom navigation is
     * then shown again.
     */
    override fun closeScreen() {
        if (isAdded) {
            activity?.let { activity ->
                activity.supportFragmentManager.apply {
                    popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
            }
            enterTransition = Slide(Gravity.BOTTOM)
            if (AppComponents.instance == null) {
                AppComponents.instance = AppComponents()
            }
            AppComponents.instance!!.bottomNavigationController.setVisible(
                true
            )
        }
    }

    /**
     * The close item is tracked and handed to the presenter, and returning true marks the event as
     * handled. Any other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem) =
        if (item.itemId == R.id.menu_action_close_screen) {
            AnalyticsTracker.trackEvent(
                getString(R.string.fuel_card_register_menu_item),
                requireContext()
            )
            (getBasePresenter() as FuelCardPaymentSettingsPresenter).onCloseClicked()
            true
        } else super.onOptionsItemSelected(item)

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The cancel menu supplies menu_action_close_screen, which onOptionsItemSelected handles.
        inflater.inflate(R.menu.menu_cancel, menu)
    }

    /**
     * Called by the presenter to turn the confirm button on or off.
     */
    override fun setConfirmButtonEnabled(isEnabled: Boolean) {
        requireView().findViewById<AppCenterEventButton>(R.id.btn_confirm_details).isEnabled =
            isEnabled
    }

    /**
     * Each FieldType picks its own edit text and input layout. An empty error string clears the
     * error for that field.
     */
    override fun showFieldError(type: FieldType, error: String) {
        when (type) {
            FieldType.ODOMETER -> {
                setFieldError(
                    requireView().findViewById<TextInputEditText>(R.id.et_odometer_reading_field),
                    requireView().findViewById<TextInputLayout>(R.id.text_input_odometer_reading),
                    error
                )
            }
            FieldType.DRIVERID -> {
                setFieldError(
                    requireView().findViewById<TextInputEditText>(R.id.et_driver_id_field),
                    requireView().findViewById<TextInputLayout>(R.id.text_input_driver_id),
                    error
                )
            }
            FieldType.VEHICLEID -> {
                setFieldError(
                    requireView().findViewById<TextInputEditText>(R.id.et_vehicle_id_field),
                    requireView().findViewById<TextInputLayout>(R.id.text_input_vehicle_id),
                    error
                )
            }
            FieldType.FLEETID -> {
                setFieldError(
                    requireView().findViewById<TextInputEditText>(R.id.et_fleet_id_field),
                    requireView().findViewById<TextInputLayout>(R.id.text_input_fleet_id),
                    error
                )
            }
            FieldType.ORDERNUMBER -> {
                setFieldError(
                    requireView().findViewById<TextInputEditText>(R.id.et_order_number_field),
                    requireView().findViewById<TextInputLayout>(R.id.text_input_order_number),
                    error
                )
            }
        }
    }

    /**
     * A non-empty error turns on the layout's error display, shows the message and sets the text
     * colour. An empty error removes the message and turns the error display off again.
     */
    private fun setFieldError(
        editText: EditText,
        textInputLayout: TextInputLayout,
        error: String
    ) {
        if (error.isNotEmpty()) {
            editText.setTextColor(0xFF444444.toInt())
            textInputLayout.isErrorEnabled = true
            textInputLayout.error = error
        } else {
            textInputLayout.error = null
            textInputLayout.isErrorEnabled = false
        }
    }

    /**
     * Removes the page change callback registered in onViewCreated, so page changes no longer
     * reach FuelTypeSelection.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        requireView().findViewById<ViewPager2>(R.id.fuel_icons_viewpager_container).unregisterOnPageChangeCallback(
            pageChangeCallback
        )
    }

    private fun openUrl(url: String) {
        UrlLauncher.openUrl(Uri.parse(url), requireContext())
    }

    /**
     * Uses the selected page position directly as an index into FuelType's declared order. A
     * position at or beyond the number of FuelType values throws ArrayIndexOutOfBoundsException.
     */
    private class FuelIconPageChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            FuelTypeSelection.select(FuelType.values()[position])
        }
    }

    /**
     * Names the five input fields. The value chooses the field in validateField calls and in
     * showFieldError.
     */
    enum class FieldType {
        ODOMETER,
        DRIVERID,
        VEHICLEID,
        FLEETID,
        ORDERNUMBER
    }
}

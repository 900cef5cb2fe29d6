package app

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView

/*
 * What the fuel card payment settings (app/FuelCardPaymentSettingsFragment.kt: a fleet card's prompts, odometer,
 * driver, vehicle, fleet id and order number, with the fuel grade carousel) call and the tree lacks, written from
 * their calls. The screen opens from the fuel card activation check's Continue (ContinueButtonClickListener).
 */

interface FuelCardPaymentSettingsView : BaseView {
    fun setConfirmButtonEnabled(isEnabled: Boolean)

    /** An empty [error] clears the field's error. */
    fun showFieldError(type: FuelCardPaymentSettingsFragment.FieldType, error: String)

    fun closeScreen()
}

interface FuelCardPaymentSettingsPresenter : BasePresenter {
    fun validateField(value: String, type: FuelCardPaymentSettingsFragment.FieldType)

    fun validateFields(odometer: String, driverId: String, vehicleId: String, fleetId: String, orderNumber: String)

    fun onCloseClicked()
}

/**
 * The prompts' rules: each is needed; the odometer is a whole number of kilometres, the others letters and digits.
 * Confirm is on once all five pass.
 */
class FuelCardPaymentSettingsPresenterImpl(private val context: Context) :
    BasePresenterImpl<FuelCardPaymentSettingsView>(), FuelCardPaymentSettingsPresenter {

    private fun error(value: String, type: FuelCardPaymentSettingsFragment.FieldType): String = when {
        value.isEmpty() -> context.getString(R.string.fuel_card_prompt_required)
        type == FuelCardPaymentSettingsFragment.FieldType.ODOMETER && !value.all { it.isDigit() } ->
            context.getString(R.string.fuel_card_prompt_odometer_invalid)
        !value.all { it.isLetterOrDigit() } -> context.getString(R.string.fuel_card_prompt_invalid)
        else -> ""
    }

    override fun validateField(value: String, type: FuelCardPaymentSettingsFragment.FieldType) {
        view?.showFieldError(type, error(value, type))
    }

    override fun validateFields(odometer: String, driverId: String, vehicleId: String, fleetId: String, orderNumber: String) {
        val values = listOf(odometer, driverId, vehicleId, fleetId, orderNumber)
        val types = FuelCardPaymentSettingsFragment.FieldType.values()
        view?.setConfirmButtonEnabled(values.indices.all { error(values[it], types[it]).isEmpty() })
    }

    override fun onCloseClicked() {
        view?.closeScreen()
    }
}

/** The screen's presenter as the base fragment holds it. */
fun <T : BasePresenter> BaseFragment<T>.getBasePresenter(): T = basePresenter

/** One grade of the carousel: its icon and its code. */
data class FuelIconItem(val iconResId: Int, val value: String)

/** The carousel's pages: each grade's icon. */
class FuelIconsAdapter(private val context: Context, private val items: List<FuelIconItem>) :
    RecyclerView.Adapter<FuelIconsAdapter.Holder>() {

    class Holder(val icon: ImageView) : RecyclerView.ViewHolder(icon)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val icon = ImageView(context)
        icon.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return Holder(icon)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.icon.setImageResource(items[position].iconResId)
        holder.icon.contentDescription = items[position].value
    }

    override fun getItemCount() = items.size
}

/** Sets the grade carousel up: its pages, their width (the side padding shows the neighbours) and its page callback. */
object FuelIconsCarousel {
    fun setup(
        context: Context, pager: ViewPager2, adapter: FuelIconsAdapter, pageWidth: Float, paddingRes: Int,
        callback: ViewPager2.OnPageChangeCallback
    ) {
        val padding = context.resources.getDimensionPixelSize(paddingRes)
        pager.adapter = adapter
        pager.offscreenPageLimit = 1
        (pager.getChildAt(0) as? RecyclerView)?.run {
            setPadding(padding, 0, padding, 0)
            clipToPadding = false
        }
        pager.setPageTransformer { page, position -> page.translationX = -position * (page.width - pageWidth) / 2 }
        pager.registerOnPageChangeCallback(callback)
    }
}

/** The carousel's grades, in the order of their names (app's fuel_grades_types sorted, none excluded). */
enum class FuelType(val code: String) {
    DIESEL("DSL"),
    LPG("LPG"),
    ULTIMATE_98("PULP98"),
    UNLEADED_91("ULP91"),
    UNLEADED_E10("E10")
}

/** The grade picked in the carousel. */
object FuelTypeSelection {
    var selected: FuelType? = null
        private set

    fun select(type: FuelType) {
        selected = type
    }
}

/** The grade arrays the carousel reads. */
class FuelResources {
    fun fuelNamesArrayId() = R.array.fuel_grades_types

    fun fuelIconsArrayId() = R.array.fuel_grades_drawables

    fun fuelValuesArrayId() = R.array.fuel_grades_codes

    fun excludedFuelValuesArrayId() = R.array.fuel_card_excluded_grades
}

/** The main screen's app bar and next screen, as the payment settings set them. */
class ScreenCommunicator {
    private fun host() = AppComponents.currentHost()

    fun setupToolbar(title: String, navigationIconId: Int) {
        host()?.setupToolbar(title, navigationIconId, R.color.white)
    }

    fun showFragment(fragment: Fragment, addToBackStack: Boolean, replace: Boolean, animation: AnimationType) {
        host()?.showFragment(fragment, addToBackStack, replace, animation)
    }
}

/** The main screen's bottom navigation. */
class BottomNavigationController {
    fun setVisible(visible: Boolean) {
        AppComponents.currentHost()?.navigationView?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

typealias AnimationType = TransitionType

/** The bottom text's links, as the payment settings set them up. */
typealias TextLinkUtils = StyledTextFormatter

fun StyledTextFormatter.setupTextWithUrl(
    context: Context, view: TextView, textRes: Int, linkTexts: List<Int>, urls: List<Int>,
    handlers: List<(String) -> Unit>, underline: Boolean, bold: Boolean, clickable: Boolean
) = format(context, view, textRes, linkTexts, urls, handlers, underline, bold, clickable)

/** Opens a web address (UriOpener). */
typealias UrlLauncher = UriOpener

fun UriOpener.openUrl(uri: Uri, context: Context) = open(uri, context)

/** The screen named before it is reported (app/TransactionRewardsDetails.kt's trackScreen and send). */
fun AnalyticsTracker.setScreenName(name: String) = trackScreen(name)

fun AnalyticsTracker.trackScreen(context: Context) = send(context)

/** The payment settings confirmed, and Done, which ends the flow. */
class PaymentConfirmationFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: android.os.Bundle?): View =
        inflater.inflate(R.layout.fragment_fuel_card_payment_confirmation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        view.findViewById<View>(R.id.btn_done).setOnClickListener {
            parentFragmentManager.popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    companion object {
        fun newInstance() = PaymentConfirmationFragment()
    }
}

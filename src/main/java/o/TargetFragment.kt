package o

import androidx.fragment.app.Fragment
import com.bp.mobile.bpme.aus.R

/**
 * The add-payment chooser's third action (o/AccountFragment.2.kt: "add a fuel card", route string R.string.add_payment_fuel_card_route beside the
 * fuel card screen's title R.string.fuel_card_receipt_form_title): the add fuel card form, o/AddFuelCardFragment.java.
 */
object TargetFragment {
    @JvmStatic
    fun newInstance(): Fragment = AddFuelCardFragment()
}

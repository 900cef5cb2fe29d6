/*
 * Shows a screen where the user picks full tank or a fixed fuel amount, optionally restricted by a
 * constraint. newInstance packs the starting amount type and the constraint into arguments, which
 * onCreateView reads back. onViewCreated then applies any saved state, shapes the rows from the
 * constraint, preselects the radio button and wires the listeners. Radio changes replace
 * fuelAmountType, while the seek bar edits the amount inside the current FixedAmount. The
 * companion helpers finish the screen by popping it off the back stack.
 */
package o

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bp.mobile.bpme.aus.R
import o.ViewPresenterFragment as BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.ui.custom.CustomLoadingButton
import com.bp.mobile.bpme.payforfuellibrary.ui.paymentsettings.fuelamount.FuelAmountSeekBarView
import fuelamount.BaseAmountSelectionFragment
import java.io.Serializable
import app.PayForFuelSession
import app.setScreenName

internal class HttpRequest : BaseFragment<FuelAmountView, FuelAmountPresenter>(),
    FuelAmountView,
    RadioGroup.OnCheckedChangeListener {

    companion object {
        /**
         * Shared by every instance and used only as the starting value of fuelAmountType until
         * onCreateView overwrites it from the arguments.
         */
        @JvmField
        var defaultAmountType: FullTank = FullTank()

        /**
         * The bundle keys must match those read in onCreateView, and both values go in through
         * putSerializable.
         */
        fun newInstance(
            defaultType: FuelAmountType,
            constraint: FuelSelectionConstraint
        ): HttpRequest {
            return HttpRequest().apply {
                arguments = Bundle().apply {
                    putSerializable("fuelAmountType", defaultType)
                    putSerializable("fuelSelectionConstraint", constraint)
                }
            }
        }

        /**
         * Only a BaseAmountSelectionFragment target receives the selection. For any other target nothing is passed
         * back, but the screen is still popped.
         */
        fun returnResult(fragment: HttpRequest) {
            val callbackFragment = fragment.targetFragment
            if (callbackFragment is BaseAmountSelectionFragment<*>) {
                callbackFragment.fuelAmountType = fragment.fuelAmountType
                callbackFragment.hasSelection = true
            }

            // Pop this fragment so the user is returned to the previous one
            fragment.parentFragmentManager.popBackStack()
        }

        /**
         * Unlike returnResult, this hands nothing to the target fragment; it only shows the saved
         * toast before popping.
         */
        fun confirm(fragment: HttpRequest) {
            val message = fragment.getString(R.string.fuel_amount_changes_saved_toast)
            ToastHelper.show(message, fragment.requireContext())

            // Pop this fragment so the user is returned to the previous one
            fragment.parentFragmentManager.popBackStack()
        }
    }

    /**
     * Current selection. A radio change replaces it with a new object, whereas the seek bar
     * mutates the existing FixedAmount in place.
     */
    private var fuelAmountType: FuelAmountType = defaultAmountType
    private var constraint: FuelSelectionConstraint = NoConstraint

    /**
     * Builds a new presenter on each call, and that presenter adds no members of its own.
     */
    override fun getPresenter(): HttpRequest.FuelAmountPresenterImpl {
        return HttpRequest.FuelAmountPresenterImpl()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setScreenName("fuel_amount_screen")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_fuel_amount, container, false)
        // Fragments created without newInstance have no such arguments, so the lookup or the cast
        // fails here.
        fuelAmountType = requireArguments().getSerializable("fuelAmountType") as FuelAmountType
        constraint = requireArguments().getSerializable("fuelSelectionConstraint") as FuelSelectionConstraint
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Saved state overrides the argument read in onCreateView, so after recreation the user's
        // last choice survives instead of reverting to the starting type.
        savedInstanceState?.let {
            fuelAmountType = it.getSerializable("fuelAmountType") as FuelAmountType
        }

        // Copied into local vals so the when branches below can smart-cast, for example
        // type.amount once type is known to be FixedAmount.
        val type = fuelAmountType
        val constraint = constraint

        // NoConstraint shows both rows as selectable. FullTankConstraint shows only the full-tank
        // row and FixedAmountConstraint only the fixed-amount row, each without its radio
        // drawable.
        when (constraint) {
            is NoConstraint -> {
                setFullTankRowVisibility(visible = true, selectable = true)
                setFixedAmountRowVisibility(visible = true, selectable = true)
            }
            is FullTankConstraint -> {
                setFullTankRowVisibility(visible = true, selectable = false)
                setFixedAmountRowVisibility(visible = false, selectable = true)
            }
            is FixedAmountConstraint -> {
                setFullTankRowVisibility(visible = false, selectable = true)
                setFixedAmountRowVisibility(visible = true, selectable = false)
            }
        }

        when (type) {
            is FullTank -> {
                requireView().findViewById<RadioGroup>(R.id.radio_group_fuel_amount)
                    .check(R.id.radio_button_full_tank)
                showFullTankText()
            }
            is FixedAmount -> {
                requireView().findViewById<RadioGroup>(R.id.radio_group_fuel_amount)
                    .check(R.id.radio_button_fuel_amount)
                requireView().findViewById<FuelAmountSeekBarView>(R.id.fixed_amount_view)
                    .setCurrentValue(type.amount!!)
                updateFixedAmountText()
            }
        }

        // Values from the seek bar are written straight into the FixedAmount object held in
        // fuelAmountType, which is what gets saved and handed back.
        requireView().findViewById<FuelAmountSeekBarView>(R.id.fixed_amount_view)
            .setCustomObjectListener(object : SeekBarListener {
                override fun onValueChanged(value: Int) {
                    (fuelAmountType as FixedAmount).amount = value
                }
            })

        // Registered only after the initial check() calls above, so preselecting does not run
        // onCheckedChanged and swap a restored FixedAmount for a fresh one.
        requireView().findViewById<RadioGroup>(R.id.radio_group_fuel_amount)
            .setOnCheckedChangeListener(this)

        requireView().findViewById<CustomLoadingButton>(R.id.confirm_fuel_amount_button).setOnClickListener(
            ConfirmClickListener(this)
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the same key as the argument, which is why onViewCreated can read it back
        // with that key.
        outState.putSerializable("fuelAmountType", fuelAmountType)
    }

    override fun onResume() {
        super.onResume()

        // ProfileHolder's shared instance is created on first use before its toolbar is
        // configured.
        if (ProfileHolder.instance == null) {
            ProfileHolder.instance = ProfileHolder()
        }
        ProfileHolder.instance!!.toolbar
            .setUp(
                getString(R.string.payment_settings_fuel_amount_title),
                R.drawable.ic_back,
                R.drawable.gradient_background,
                ToolbarCallback(this),
                0
            )
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Each switch builds a new object, so an amount picked earlier is lost: moving to full
        // tank and back resets the seek bar to the FixedAmount() default, which must be non-null.
        if (checkedId == R.id.radio_button_full_tank) {
            fuelAmountType = FullTank()
            showFullTankText()
        } else if (checkedId == R.id.radio_button_fuel_amount) {
            fuelAmountType = FixedAmount()
            requireView().findViewById<FuelAmountSeekBarView>(R.id.fixed_amount_view)
                .setCurrentValue((fuelAmountType as FixedAmount).amount!!)
            updateFixedAmountText()
        }
    }

    /**
     * The full-tank message comes from the constraint and is formatted with the session currency
     * text.
     */
    private fun showFullTankText() {
        requireView().findViewById<ConstraintLayout>(R.id.fixed_amount_container).isVisible = false
        requireView().findViewById<AppCompatTextView>(R.id.text_view_preauthorization).text = getString(
            constraint.fullTankMessageRes,
            PayForFuelSession.getCurrencyText()
        )
    }

    private fun updateFixedAmountText() {
        requireView().findViewById<ConstraintLayout>(R.id.fixed_amount_container).isVisible = true

        // The session's pending action is preferred. Otherwise the serializer resolves one from
        // the activity held by ProfileHolder, which may be null.
        val dismissAction = PayForFuelSession.getPendingAction()
            ?: run {
                if (ProfileHolder.instance == null) {
                    ProfileHolder.instance = ProfileHolder()
                }
                val serializer = ProfileHolder.instance!!.serializer
                if (ProfileHolder.instance == null) {
                    ProfileHolder.instance = ProfileHolder()
                }
                serializer.resolveDismissAction(
                    ProfileHolder.instance!!.activityRef?.get()
                )
            }

        // An active action shows the pre-authorisation text with the currency. Otherwise the
        // constraint's default message is shown with no format arguments.
        if (CardStatusHelper.isActive(dismissAction)) {
            requireView().findViewById<AppCompatTextView>(R.id.text_view_preauthorization).text = getString(
                R.string.pre_authorization_message,
                PayForFuelSession.getCurrencyText()
            )
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.text_view_preauthorization).text = getString(
                constraint.defaultMessageRes
            )
        }
    }

    private fun setFullTankRowVisibility(visible: Boolean, selectable: Boolean) {
        val radioButton = requireView().findViewById<AppCompatRadioButton>(R.id.radio_button_full_tank)
        val divider = requireView().findViewById<View>(R.id.full_tank_row_separator)

        applyRowVisibility(radioButton, divider, visible, selectable)
    }

    private fun setFixedAmountRowVisibility(visible: Boolean, selectable: Boolean) {
        val radioButton = requireView().findViewById<AppCompatRadioButton>(R.id.radio_button_fuel_amount)
        val divider = requireView().findViewById<View>(R.id.fixed_amount_row_separator)

        applyRowVisibility(radioButton, divider, visible, selectable)
    }

    private fun applyRowVisibility(
        radioButton: AppCompatRadioButton,
        divider: View,
        visible: Boolean,
        selectable: Boolean
    ) {
        // GONE removes the row from layout entirely, so a hidden row leaves no empty gap.
        val rowVisibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // A visible but non-selectable row, such as the full-tank row under FullTankConstraint,
        // shows without the radio drawable.
        val radioButtonDrawable = if (selectable) {
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_radio)
        } else {
            null
        }

        // The drawable goes in the right-hand slot; the left, top and bottom slots are cleared.
        radioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, radioButtonDrawable, null)
        radioButton.visibility = rowVisibility
        divider.visibility = rowVisibility
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches this fragment as the listener, so checked changes during teardown no longer
        // reach onCheckedChanged.
        requireView().findViewById<RadioGroup>(R.id.radio_group_fuel_amount)?.setOnCheckedChangeListener(null)
    }

    internal class FuelAmountPresenterImpl : BasePresenterImpl<FuelAmountView>(), FuelAmountPresenter
}

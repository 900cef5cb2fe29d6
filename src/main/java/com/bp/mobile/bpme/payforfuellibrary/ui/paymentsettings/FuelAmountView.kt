/*
 * Shows the chosen fuel amount, either a full tank or a specific amount, with an info text, and
 * asks a host to open fuel selection when tapped. Each constructor inflates the same layout, wires
 * three child views to this click listener and fills both texts from the full-tank default.
 * Setting fuelAmountType rewrites both texts, and setting fuelSelectionConstraint hands this view
 * to the constraint. Taps pass the current type and constraint to displayFuelSelectionScreen, if
 * it is set.
 */
package com.bp.mobile.bpme.payforfuellibrary.ui.paymentsettings

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bp.mobile.bpme.aus.R
import shared.DefaultConstraint
import shared.FuelAmountType
import shared.FuelSelectionConstraint
import shared.FullTank
import shared.Pricing
import shared.SpecificAmount

class FuelAmountView : LinearLayout, View.OnClickListener {

    /**
     * Defaults to a full tank; every assignment redraws the value and info texts through
     * updateTexts.
     */
    var fuelAmountType: FuelAmountType = FullTank()
        set(value) {
            field = value
            updateTexts(value)
        }

    private fun updateTexts(value: FuelAmountType) {
        // Used as an expression without else, this when compiles only if FullTank and
        // SpecificAmount cover every FuelAmountType.
        findViewById<AppCompatTextView>(R.id.fuel_amount_value_text_view).text = when (value) {
            is FullTank -> "Full tank"
            is SpecificAmount -> context.getString(R.string.fuel_amount_specific_value, value.amount)
        }
        // The full-tank info quotes Pricing.maxPreAuthAmount(); setInfoText can overwrite this
        // text until the next type assignment.
        findViewById<AppCompatTextView>(R.id.fuel_amount_info_text_view).text = when (value) {
            is FullTank -> context.getString(R.string.fuel_amount_full_tank_info, Pricing.maxPreAuthAmount())
            is SpecificAmount -> "Your payment method will be preauthorised for the fuel amount selected."
        }
    }

    /**
     * While this is null, taps on the view do nothing.
     */
    var displayFuelSelectionScreen: ((FuelAmountType, FuelSelectionConstraint?) -> Unit)? = null

    var fuelSelectionConstraint: FuelSelectionConstraint = DefaultConstraint
        set(value) {
            field = value
            // applyTo receives this view, so the constraint is applied on every assignment,
            // including a repeated one.
            value.applyTo(this)
        }

    constructor(context: Context) : super(context) {
        LinearLayout.inflate(context, R.layout.view_fuel_amount, this)
        findViewById<AppCompatTextView>(R.id.fuel_amount_text_view).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.fuel_amount_value_text_view).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.fuel_amount_image_view).setOnClickListener(this)
        // The default value in the backing field never passes through the setter, so the texts are
        // filled here explicitly.
        updateTexts(fuelAmountType)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LinearLayout.inflate(context, R.layout.view_fuel_amount, this)
        findViewById<AppCompatTextView>(R.id.fuel_amount_text_view).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.fuel_amount_value_text_view).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.fuel_amount_image_view).setOnClickListener(this)
        updateTexts(fuelAmountType)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LinearLayout.inflate(context, R.layout.view_fuel_amount, this)
        findViewById<AppCompatTextView>(R.id.fuel_amount_text_view).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.fuel_amount_value_text_view).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.fuel_amount_image_view).setOnClickListener(this)
        updateTexts(fuelAmountType)
    }

    fun setInfoText(text : CharSequence) {
        findViewById<AppCompatTextView>(R.id.fuel_amount_info_text_view).text = text
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.fuel_amount_text_view,
            R.id.fuel_amount_value_text_view,
            R.id.fuel_amount_image_view ->
                displayFuelSelectionScreen?.invoke(fuelAmountType, fuelSelectionConstraint)
        }
    }

    /**
     * Toggles the three tappable children, which controls whether their clicks reach onClick.
     */
    override fun setEnabled(enabled: Boolean) {
        findViewById<AppCompatTextView>(R.id.fuel_amount_text_view).isEnabled = enabled
        findViewById<AppCompatTextView>(R.id.fuel_amount_value_text_view).isEnabled = enabled
        findViewById<AppCompatImageView>(R.id.fuel_amount_image_view).isEnabled = enabled
    }
}

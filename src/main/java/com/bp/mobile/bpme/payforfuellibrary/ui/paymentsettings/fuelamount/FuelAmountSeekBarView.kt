package com.bp.mobile.bpme.payforfuellibrary.ui.paymentsettings.fuelamount

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import app.SelectFuelAmountPresenterImpl
import o.SeekBarListener

/**
 * The fuel amount screen's slider (o/HttpRequest.kt): whole dollars between the amount step's smallest and largest
 * amounts; each move by the user is told to the listener.
 */
class FuelAmountSeekBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr), SeekBar.OnSeekBarChangeListener {

    private val minAmount = SelectFuelAmountPresenterImpl.AMOUNTS.min().toInt()
    private val maxAmount = SelectFuelAmountPresenterImpl.AMOUNTS.max().toInt()
    private var listener: SeekBarListener? = null

    init {
        max = maxAmount - minAmount
        setOnSeekBarChangeListener(this)
    }

    /** Shows [value], kept within the amounts offered. */
    fun setCurrentValue(value: Int) {
        progress = value.coerceIn(minAmount, maxAmount) - minAmount
    }

    fun setCustomObjectListener(listener: SeekBarListener) {
        this.listener = listener
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) listener?.onValueChanged(minAmount + progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

    override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
}

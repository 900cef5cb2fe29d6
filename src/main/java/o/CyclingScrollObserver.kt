package o

import android.widget.CompoundButton

class CyclingScrollObserver(private val redeemPointsFragment: RedeemPointsFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(view: CompoundButton?, isChecked: Boolean) {
        RedeemPointsFragment.onRedeemSwitchChanged(redeemPointsFragment, isChecked)
    }
}

package o

import android.widget.CompoundButton

/** The redeem switch's listener (o/CyclingScrollObserver.java is another class of that name). */
class RedeemSwitchListener(private val redeemPointsFragment: RedeemPointsFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(view: CompoundButton?, isChecked: Boolean) {
        RedeemPointsFragment.onRedeemSwitchChanged(redeemPointsFragment, isChecked)
    }
}

package app

import android.content.DialogInterface

/**
 * OK on a splash alert: closes it and lets the splash move on.
 */
class MessageDialogClickListener(private val fragment: BaseSplashFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        fragment.proceedUnlessPairing()
    }
}

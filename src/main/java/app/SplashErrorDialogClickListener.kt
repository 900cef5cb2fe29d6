package app

import android.content.DialogInterface

/**
 * OK on the splash's generic error dialog: closes it and tells the host. Holds no state, so one
 * shared INSTANCE serves every dialog.
 */
class SplashErrorDialogClickListener private constructor() : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        BaseSplashFragment.onErrorDialogClick(dialog)
    }

    companion object {
        @JvmField
        val INSTANCE = SplashErrorDialogClickListener()
    }
}

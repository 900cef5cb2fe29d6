package o

import android.content.DialogInterface

/** The OK button of the terms screen's error dialog: it closes the dialog. */
object DispatcherAudienceResponseIdentityAudienceManager : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        DeepLinkService.dismissDialog(dialog)
    }
}

/*
 * Routes any dialog click to DialogHost.onSecondaryClick, passing the stored host. The click
 * arguments go unused.
 */
package app

import android.content.DialogInterface

public class SecondaryClickListener(private val onClickListener: DialogHost) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        DialogHost.onSecondaryClick(onClickListener)
    }
}

/*
 * Routes any dialog click to DialogHost.onTertiaryClick, passing the stored host. The click
 * arguments go unused.
 */
package app

import android.content.DialogInterface

public class TertiaryClickListener(private val onClickListener: DialogHost) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        DialogHost.onTertiaryClick(onClickListener)
    }
}

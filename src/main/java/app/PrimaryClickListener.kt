/*
 * Routes any dialog click to DialogHost.onPrimaryClick for the held host.
 */
package app

import android.content.DialogInterface

class PrimaryClickListener(private val host: DialogHost) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        DialogHost.onPrimaryClick(host)
    }
}

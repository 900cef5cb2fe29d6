/*
 * View click listener that passes its stored EdgeEnvironmentType to read.
 */
package o

import android.view.View
import o.EdgeEndpoint

class ReadClickListener(private val type: EdgeEndpoint.EdgeEnvironmentType) : View.OnClickListener {

    override fun onClick(v: View) {
        EdgeEndpoint.EdgeEnvironmentType.read(type)
    }

}

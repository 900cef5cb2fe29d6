/*
 * View click listener that passes its stored EdgeEnvironmentType to onTypeClick.
 */
package o

import android.view.View
import o.EdgeEndpoint

class TypeClickListener(private val type: EdgeEndpoint.EdgeEnvironmentType) : View.OnClickListener {

    override fun onClick(v: View) {
        EdgeEndpoint.EdgeEnvironmentType.onTypeClick(type)
    }

}

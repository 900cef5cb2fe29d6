/*
 * Sets a justification mode on a StaticLayout.Builder, callable from Java as a static method.
 */
package o

import android.text.StaticLayout

internal object JustificationSetter {
    @JvmStatic
    fun setJustification(builder: StaticLayout.Builder, justificationMode: Int) {
        builder.setJustificationMode(justificationMode)
    }
}

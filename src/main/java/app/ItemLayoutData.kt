package app

import o.MotionHelper

/**
 * Every field is mutable and defaulted, so a no-argument instance holds 0, enabled and no helper.
 */
data class ItemLayoutData(
    var value: Float = 0F,
    var enabled: Boolean = true,
    var helper: MotionHelper? = null
) {
    // Printed labels differ from the property names
    override fun toString(): String =
        "setContrast(write=$value, RemoteActionCompatParcelizer=$enabled, read=$helper)"
}

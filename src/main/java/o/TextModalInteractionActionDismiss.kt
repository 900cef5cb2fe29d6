/*
 * Holds fixed constants as JVM static fields; the nullable ones are still initialised to non-null
 * values.
 */
package o

object TextModalInteractionActionDismiss {
    @JvmField
    val flag: Boolean? = false
    @JvmField
    val enabled: Boolean = false
    @JvmField
    val ratio: Double? = 0.075
    @JvmField
    val count: Int? = 100
    @JvmField
    val minValue: Double? = 0.0
}

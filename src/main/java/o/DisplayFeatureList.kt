/*
 * Wraps a list of display features so that equality and hashing follow the list and the text form
 * joins the features with commas.
 */
package o

class DisplayFeatureList(
    private val features: List<DisplayFeature>
) {
    override fun toString(): String =
        features.joinToString(", ", "WindowLayoutInfo{ DisplayFeatures[", "] }")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so a subclass instance is never equal, even with the
        // same features.
        if (other == null || javaClass != other.javaClass) return false
        other as DisplayFeatureList
        return features == other.features
    }

    override fun hashCode(): Int = features.hashCode()
}

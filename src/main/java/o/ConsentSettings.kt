package o

/** The settings screen's consent switches: marketing by email, SMS and post, and personalised offers. */
data class ConsentSettings(
    val marketingEmail: Boolean,
    val marketingSms: Boolean,
    val marketingPostal: Boolean,
    val personal: Boolean
) {
    /** The settings screen's own constructor (its last argument carries nothing). */
    @Suppress("UNUSED_PARAMETER")
    constructor(marketingEmail: Boolean, marketingSms: Boolean, marketingPostal: Boolean, personal: Boolean, unused: Byte) :
        this(marketingEmail, marketingSms, marketingPostal, personal)

    /** The switches' states as the screen reads them. */
    class Builder {
        @JvmField
        var marketingEmail = false

        @JvmField
        var marketingSms = false

        @JvmField
        var marketingPostal = false

        @JvmField
        var personal = false
    }
}

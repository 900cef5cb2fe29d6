package o

/** The channels a marketing consent can name; [value] is how the consent records spell them (lower case). */
enum class MarketingChannel(@JvmField val value: String) {
    SMS("sms"),
    EMAIL("email"),
    POSTAL("postal")
}

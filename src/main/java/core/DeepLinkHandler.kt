package core

/** Keeps the deep link AppsFlyer resolved (its value and sub1 parameter) until a screen takes it. */
object DeepLinkHandler {
    @JvmStatic
    var value: String? = null
        private set

    @JvmStatic
    var sub1: String? = null
        private set

    @JvmStatic
    fun handle(value: String?, sub1: String?) {
        this.value = value
        this.sub1 = sub1
    }
}

package o

/**
 * Tutorial content as published for a screen.
 */
object AdobeCallback {
    /** One tutorial page. */
    class Entry(val title: String?, val description: String?)
}

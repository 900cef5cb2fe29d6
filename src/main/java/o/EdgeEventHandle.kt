/*
 * Channels passed to the code request; each carries the string sent with it.
 */
package o

enum class EdgeEventHandle(val value: String) {

    SMS("sms")
}

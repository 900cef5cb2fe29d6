/*
 * Plain holder of two strings, exposed to Java as fields first and second.
 */
package o

class OnPayloadSendFinish(@JvmField val first: String, @JvmField val second: String)

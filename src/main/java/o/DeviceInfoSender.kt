/*
 * An operator invoke lets an instance be called like a function, as sender(json).
 */
package o

internal interface DeviceInfoSender {
    operator fun invoke(json: Any?): Any?
}

/*
 * Casts the argument to ProtoMessage and returns its NEW_MUTABLE_INSTANCE result; null or another
 * type makes the cast throw.
 */
package o

internal class MicroSiteTrackingEventSender : DeviceInfoSender {
    override fun send(microSiteTrackingEventBuilder: Any?): Any? {
        return (microSiteTrackingEventBuilder as ProtoMessage).dynamicMethod(ProtoMessage.Operation.NEW_MUTABLE_INSTANCE)
    }
}

package o

import org.simpleframework.xml.Root
import shared.BaseLoyaltyResponse

/**
 * The endpoint tag of the loyalty service's XML calls (RemoteActionCompatParcelizer: the service, e.g. "xmlBPme"), as
 * the XML interfaces (ProfileApi) name it.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class RootTelemetryConfigManager(val RemoteActionCompatParcelizer: String = "")

/** Marks a call whose body and answer are XML (AnnotationRoutingConverterFactory routes them to simple-xml). */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
annotation class RuntimeMarker

/** The loyalty service's profile request (XML). */
@Root(name = "gp", strict = false)
class ProfileRequest

/** The loyalty service's profile answer (XML). */
@Root(name = "gp", strict = false)
class ProfileResponse : BaseLoyaltyResponse()

package o

import org.simpleframework.xml.Root
import shared.BaseLoyaltyResponse

/**
 * Retrofit's `@POST` as the app's interfaces spell it (path, value or name: the path, relative to the base URL;
 * e.g. "xmlBPme", the loyalty service's XML endpoint, or "promoCode/validate"). Retrofit does not read it: such
 * interfaces are built by [RenamedApi.create].
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class RootTelemetryConfigManager(val path: String = "", val value: String = "", val name: String = "")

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

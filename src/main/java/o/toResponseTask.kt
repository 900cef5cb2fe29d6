package o

/**
 * Retrofit's `@GET` under the name the app's API interfaces give it (o/GooglePassApi.kt, o/SiteDiscoveryApi.kt): its
 * element is the path, relative to the Retrofit's base URL. o/RenamedApi.kt reads it.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class toResponseTask(val path: String)

package o

/**
 * Retrofit's `@Query` under the name the app's API interfaces give it (o/GooglePassApi.kt): its element is the query
 * parameter's name. o/RenamedApi.kt reads it.
 */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class getConfig(val write: String)

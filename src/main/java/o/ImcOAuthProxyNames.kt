package o

// The names that o/ImcOAuthProxyApi.java declares its call with (the backends' token proxy, /imc-oauth/proxy/v1/).

/** The request of an API's method: a GET of its [BaseUrl] itself. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ApiRequest

/** The address that an API's method is sent to. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class BaseUrl(val url: String)

/** The token proxy's answer (the local server's: the signed-in account's token pair); nothing in the tree reads it. */
class ProxyResponse

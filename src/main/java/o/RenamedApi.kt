/*
 * Builds Retrofit-style service proxies whose methods are described by the custom annotations read
 * here. A dynamic proxy sends each non-Object call to a ServiceCall that is cached per Method.
 * When it is built, the ServiceCall reads the HTTP method, path, fixed headers, call adapter,
 * response converter and one applier per parameter. On each invocation the appliers fill a request
 * builder and a mutable Url, the path is resolved against the base URL, and the adapter receives
 * an OkHttpBackedCall that wraps one OkHttp call and converts its answer.
 */
package o

import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The app's API interfaces name their calls with renamed request annotations that Retrofit does not read:
 * [RootTelemetryConfigManager] and [RequestTag] are Retrofit's `@POST`, [toResponseTask] its `@GET`
 * ([ServiceSpecificExtraArgs] its `@Path`, [getConfig] its `@Query`) (their element the path, relative to the Retrofit's
 * base URL), [LibraryVersion] and [Payload] its `@Body`, [RequestHeaders] its `@Headers`. [RenamedApi.create] builds such an interface the way `Retrofit.create` would, with that
 * Retrofit's own call factory, converters and call adapters; Retrofit's own parameter annotations (`@Body`, `@Path`,
 * `@Query`, `@HeaderMap`) and `@Headers` are read as Retrofit reads them.
 */
object RenamedApi {

    /** The service [service] on [retrofit] (as `retrofit.create(service)`), its renamed annotations read. */
    @JvmStatic
    fun <T> create(retrofit: Retrofit, service: Class<T>): T {
        // Caches the parsed description of each method so that reflection runs once per Method;
        // the cache is shared by every thread using the proxy, hence the lock below.
        val calls = HashMap<Method, ServiceCall>()
        val handler = InvocationHandler { proxy, method, args ->
            if (method.declaringClass == Any::class.java) {
                // Object's methods are answered locally and never reach the network: equality and
                // hash use identity, and toString is the service name plus the identity hash in
                // hex.
                return@InvocationHandler when (method.name) {
                    "equals" -> proxy === args?.get(0)
                    "hashCode" -> System.identityHashCode(proxy)
                    else -> service.name + "@" + Integer.toHexString(System.identityHashCode(proxy))
                }
            }
            // Creating the entry inside the lock means two threads making a first call together
            // still get a single ServiceCall.
            val call = synchronized(calls) { calls.getOrPut(method) { ServiceCall(retrofit, method) } }
            // Java passes null args for a method without parameters; the empty array keeps the
            // indexing in invoke uniform.
            call.invoke(args ?: emptyArray())
        }
        @Suppress("UNCHECKED_CAST")
        return Proxy.newProxyInstance(service.classLoader, arrayOf(service), handler) as T
    }

    /** One method of a service: its HTTP method and path, and what each parameter gives the request. */
    private class ServiceCall(private val retrofit: Retrofit, method: Method) {
        private val httpMethod: String
        private val path: String
        private val headers = ArrayList<Pair<String, String>>()
        private val adapter: CallAdapter<Any?, Any?>
        private val responseConverter: Converter<ResponseBody, Any?>
        private val parameters: Array<(Request.Builder, Url, Any?) -> Unit>

        init {
            val post = method.getAnnotation(RootTelemetryConfigManager::class.java)
            val tag = method.getAnnotation(RequestTag::class.java)
            val get = method.getAnnotation(toResponseTask::class.java)
            // Every method without the GET annotation is sent as POST, including one annotated
            // only with RequestTag.
            httpMethod = if (get != null) "GET" else "POST"
            path = when {
                get != null -> get.path
                // The first non-empty value wins: path, then value, then name; for example path ""
                // and value "" with name "x" gives "x".
                post != null -> post.path.ifEmpty { post.value.ifEmpty { post.name } }
                // When several annotations are present, GET wins over POST and POST over the tag.
                tag != null -> tag.tag
                else -> throw IllegalArgumentException("${method.name}: no request annotation")
            }
            val headerLines = (method.getAnnotation(Headers::class.java)?.value ?: emptyArray()) +
                (method.getAnnotation(RequestHeaders::class.java)?.value ?: emptyArray())
            headerLines.forEach { line ->
                val colon = line.indexOf(':')
                // Rejects a line with no colon (index -1) or a leading colon (index 0); "Accept:
                // json" becomes ("Accept", "json").
                require(colon > 0) { "${method.name}: a header is 'Name: value' ($line)" }
                headers += line.substring(0, colon).trim() to line.substring(colon + 1).trim()
            }
            @Suppress("UNCHECKED_CAST")
            adapter = retrofit.callAdapter(method.genericReturnType, method.annotations) as CallAdapter<Any?, Any?>
            responseConverter = retrofit.responseBodyConverter(adapter.responseType(), method.annotations)
            val types = method.genericParameterTypes
            // A parameter with no recognised annotation throws here, when the method is first
            // called, rather than on every request.
            parameters = Array(types.size) { i -> parameter(method, types[i], method.parameterAnnotations[i]) }
        }

        private fun parameter(method: Method, type: Type, annotations: Array<Annotation>): (Request.Builder, Url, Any?) -> Unit {
            // Only the first recognised annotation of a parameter counts, because each branch
            // returns.
            for (annotation in annotations) {
                when (annotation) {
                    is LibraryVersion, is Body, is Payload -> {
                        val converter = retrofit.requestBodyConverter<Any?>(type, annotations, method.annotations)
                        // This replaces the empty placeholder body that invoke sets, since
                        // parameters are applied after it; a converter result of null throws.
                        return { builder, _, value -> builder.method(httpMethod, converter.convert(value)!!) }
                    }
                    is Path -> return { _, url, value ->
                        url.path = url.path.replace("{${annotation.value}}", HttpUrl.Builder().scheme("http").host("h")
                            .addPathSegment(value.toString()).build().encodedPath.substring(1))
                    }
                    is Query -> return { _, url, value -> if (value != null) url.query += annotation.value to value.toString() }
                    is getConfig -> return { _, url, value -> if (value != null) url.query += annotation.write to value.toString() }
                    is ServiceSpecificExtraArgs -> return { _, url, value ->
                        val name = annotation.name.ifEmpty { annotation.value }
                        // The value is encoded as one path segment through a throwaway HttpUrl,
                        // and substring(1) drops its leading slash, so "a b" becomes "a%20b" and
                        // "a/b" becomes "a%2Fb".
                        url.path = url.path.replace("{$name}", HttpUrl.Builder().scheme("http").host("h")
                            .addPathSegment(value.toString()).build().encodedPath.substring(1))
                    }
                    is HeaderMap -> return { builder, _, value ->
                        (value as Map<*, *>).forEach { (name, v) -> builder.addHeader(name.toString(), v.toString()) }
                    }
                }
            }
            // Reached only when none of the parameter's annotations matched.
            throw IllegalArgumentException("${method.name}: a parameter without a request annotation")
        }

        fun invoke(args: Array<Any?>): Any? {
            // A fresh Url per invocation keeps concurrent calls through the same ServiceCall from
            // sharing path or query state.
            val url = Url(path)
            val builder = Request.Builder()
            headers.forEach { (name, value) -> builder.addHeader(name, value) }
            // POST gets an empty body up front because OkHttp needs a body for that method.
            builder.method(httpMethod, if (httpMethod == "GET") null else ByteArray(0).toRequestBody(null))
            parameters.forEachIndexed { i, apply -> apply(builder, url, args[i]) }
            // The path is resolved relative to the base URL, and !! throws if it cannot be; query
            // pairs are added afterwards so that addQueryParameter encodes them.
            val resolved = retrofit.baseUrl().resolve(url.path)!!.newBuilder()
            url.query.forEach { (name, value) -> resolved.addQueryParameter(name, value) }
            builder.url(resolved.build())
            return adapter.adapt(OkHttpBackedCall(retrofit, builder.build(), responseConverter))
        }
    }

    private class Url(var path: String) {
        val query = ArrayList<Pair<String, String>>()
    }

    /** A [retrofit2.Call] over one OkHttp call of [retrofit]'s call factory, its answer converted as Retrofit would. */
    private class OkHttpBackedCall(
        private val retrofit: Retrofit,
        private val request: Request,
        private val converter: Converter<ResponseBody, Any?>
    ) : Call<Any?> {
        /**
         * The OkHttp call is created in the constructor, so each OkHttpBackedCall can run only
         * once.
         */
        private val raw: okhttp3.Call = retrofit.callFactory().newCall(request)

        override fun execute(): Response<Any?> = parse(raw.execute())

        override fun enqueue(callback: Callback<Any?>) {
            raw.enqueue(object : okhttp3.Callback {
                // Network failures go straight to the Retrofit callback, with this wrapper as the
                // call.
                override fun onFailure(call: okhttp3.Call, e: IOException) = callback.onFailure(this@OkHttpBackedCall, e)
                override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                    // A converter exception is reported through onFailure instead of being thrown
                    // on OkHttp's callback thread.
                    val parsed = try {
                        parse(response)
                    } catch (t: Throwable) {
                        callback.onFailure(this@OkHttpBackedCall, t)
                        return
                    }
                    callback.onResponse(this@OkHttpBackedCall, parsed)
                }
            })
        }

        /** As Retrofit: a 2xx answer's body converted (none for 204/205), any other answer's body kept as its error body. */
        private fun parse(response: okhttp3.Response): Response<Any?> {
            val body = response.body!!
            // The copy without a body is what the returned Response carries, so it holds no open
            // stream.
            val bare = response.newBuilder().body(null).build()
            if (response.code !in 200..299) {
                // The error body is read into memory before closing, so it stays readable after
                // this returns.
                body.use { return Response.error(it.bytes().toResponseBody(it.contentType()), bare) }
            }
            // 204 and 205 carry no content, so the converter is skipped and the body is null.
            if (response.code == 204 || response.code == 205) {
                body.close()
                return Response.success(null, bare)
            }
            return body.use { Response.success(converter.convert(it), bare) }
        }

        override fun isExecuted(): Boolean = raw.isExecuted()
        override fun cancel() = raw.cancel()
        override fun isCanceled(): Boolean = raw.isCanceled()
        /**
         * Builds a new OkHttp call from the same request, so the copy can run even after this one
         * has executed.
         */
        override fun clone(): Call<Any?> = OkHttpBackedCall(retrofit, request, converter)
        override fun request(): Request = request
        override fun timeout(): Timeout = raw.timeout()
    }
}

package app

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

// The sign-in SDK's network settings that app/ServerConfig.java (the SDK's server settings as the tree holds them)
// builds on, under the names that file gives them; written from its calls (the SDK is not served, see stubs/).

/** A value given when asked (the cookie jar, the default interceptors); app/UserEmailSupplier.java names it too. */
fun interface ValueSupplier<T> {
    fun get(): T
}

/** One step applied to the HTTP client's builder when the client is made. */
fun interface BuildStep<T> {
    fun apply(builder: T)
}

/** The server's network settings: its host, the time-out, the cookie jar, the certificate pins and the client steps. */
open class BaseServerConfig(
    val identifier: String?,
    val host: String,
    val timeout: Int,
    timeUnit: TimeUnit?,
    val cookieJarSupplier: ValueSupplier<CookieJar>?,
    val pins: List<String>,
    val defaultsSupplier: ValueSupplier<List<*>>,
    val buildSteps: List<BuildStep<OkHttpClient.Builder>>
) {
    val timeUnit: TimeUnit = timeUnit ?: TimeUnit.SECONDS
}

/** The default cookie jar: the cookies each host set, kept in memory while they have not expired. */
class DefaultCookieJar : CookieJar {
    private val cookies = HashMap<String, MutableList<Cookie>>()

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val kept = this.cookies.getOrPut(url.host) { ArrayList() }
        kept.removeAll { old -> cookies.any { it.name == old.name && it.path == old.path } }
        kept.addAll(cookies)
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        return cookies[url.host].orEmpty().filter { it.expiresAt > now && it.matches(url) }
    }
}

/*
 * Builds a LaunchDarkly context and pushes it to every environment of the current Tenant. The
 * context is built from the app id, app version, an account-domain attribute, the email and an
 * optional registration date. identify then blocks until the combined future completes and reports
 * the outcome only through the onSuccess and onError callbacks. Each call also registers a
 * one-shot Remover listener.
 */
package o

import android.util.Base64
import com.launchdarkly.sdk.AttributeRef
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LaunchDarklyException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicInteger

/**
 * Public methods for interacting with our custom LaunchDarkly wrapper.
 * Authenticates the user with their email address.
 */
object Conversation {
    val tag = "LaunchDarklyWrapper"

    /**
     * Authenticate the user with their email address
     */
    fun identify(
        key: String,
        onSuccess: () -> Unit,
        onError: (() -> Unit)?
    ) {
        // This runs before the try block, so an exception thrown while building the context
        // reaches the caller instead of onError.
        var context = buildContext(key)
        try {
            var tenant = Tenant.get()
            val response: Future<*>
            if (context == null) {
                response = ErrorFuture(LaunchDarklyException("Context cannot be null"))
            } else if (context.error != null) {
                val client = tenant.logging
                client.logger.log(
                    LogLevel.WARN,
                    "identify() was called with an invalid context: {}",
                    context.error
                )
                response = ErrorFuture(
                    LaunchDarklyException(
                        "Invalid context: " + context.error
                    )
                )
            } else {
                // Normalization runs first and hashing is applied to the normalized context. That
                // same context is then shared by every environment.
                context =
                    Tenant.contextNormalizer
                        .normalize(context)
                context =
                    Tenant.contextHasher
                        .hash(context)
                val result = ResultFuture<Void?>()
                val environments: Map<String, Tenant> =
                    tenant.environments()
                // The counter starts at the number of environments and is shared with the result
                // future by the single callback passed to every environment.
                val doneCount = AtomicInteger(environments.size)
                val finalContext: LDContext = context
                val callback: Callback<Void?> = TenantCallback(
                    tenant,
                    doneCount,
                    result
                )
                for (childTenant in environments.values) {
                    childTenant.contextHolder.current = finalContext
                    val state: State = childTenant.state
                    val current = state.pending.get()
                    val currentContext =
                        state.last.getAndSet(
                            finalContext
                        )
                    // The environment acknowledges at once when its previous context is the same
                    // object or equal, or when a pending request does not match the new context.
                    // Otherwise it starts an update.
                    if (currentContext === finalContext ||
                        currentContext == finalContext ||
                        (current != null && !current.matches(
                            !state.policy
                                .isEnabled(),
                            finalContext
                        ))
                    ) {
                        callback.accept(null)
                    } else {
                        state.update(true, callback)
                    }
                    // Every environment's client is notified of the new context, whichever branch
                    // ran.
                    childTenant.client
                        .onContextChanged(finalContext)
                }
                response = result
            }
            // A Remover is added on every call. Each one detaches itself on the next flag change.
            tenant = Tenant.get()
            val remover = Remover()
            tenant.contextHolder.listeners.add(remover)
            // This blocks the calling thread until the future completes, so onSuccess runs only
            // after get returns without throwing.
            response.get()
            onSuccess()
        } catch (e: LaunchDarklyException) {
            onError?.invoke()
            return
        } catch (e: InterruptedException) {
            onError?.invoke()
            e.printStackTrace()
        } catch (e: ExecutionException) {
            onError?.invoke()
            e.printStackTrace()
        } catch (e: java.lang.Exception) { // catch-all for non-LD errors
            onError?.invoke()
            e.printStackTrace()
            return
        }
    }

    /**
     * A listener that removes itself from the current Tenant's listeners the first time any flag
     * change arrives.
     */
    class Remover internal constructor() : ChangeListener {
        override fun onChanged(flags: List<String>?) {
            try {
                Tenant.get()
                    .contextHolder.listeners.remove(this)
            } catch (swallow: LaunchDarklyException) {
                // A LaunchDarklyException from Tenant.get is swallowed, leaving the listener
                // registered.
                tag
            }
        }
    }

    /**
     * Builds the LaunchDarkly context for the given email address
     */
    fun buildContext(email: String?): LDContext {
        // Profile.instance is created lazily before each of its uses in this method.
        if (Profile.instance == null) {
            Profile.instance = Profile()
        }
        // An empty app id falls back to the placeholder address, which later marks the context
        // anonymous.
        val appid = getAppId(
            Profile.instance!!.contextProvider.context
        ).ifEmpty { "unregistered-app@app.example" }
        // Android Base64 flags 10 combine URL_SAFE (8) and NO_WRAP (2), so the key has no line
        // breaks.
        val encodedAppId = Base64.encodeToString(
            appid.toByteArray(), 10
        )
        val base = LDContext
            .read(encodedAppId)
            .set("platform", LDValue.write("Android"))
            .set("appversion", LDValue.write(MessageCenterModel.appVersion()))
        if (Profile.instance == null) {
            Profile.instance = Profile()
        }
        // The activity reference must be non-null here, because the assertion throws otherwise.
        val context = base
            .set(
                "intune",
                LDValue.write(
                    AccountPicker.write(
                        (Profile.instance!!.activityRef?.get()!! as ActivityBase).accountDomain,
                        ".internal",
                        false
                    )
                )
            )
            .set("email", LDValue.write(email))
        context.initPrivateAttributes()
        // The email attribute is marked private so that its value is kept out of the context's
        // public attributes.
        for (name in arrayOf("email")) {
            context.privateAttributes.add(AttributeRef.RemoteActionCompatParcelizer(name))
        }

        if (Profile.instance == null) {
            Profile.instance = Profile()
        }
        val appContext = Profile.instance!!.contextProvider.context
        // TokenStore's own preferences take over once they hold the marker key
        if (createDateStringFromString(
                if (appContext != null) {
                    (if (appContext.getSharedPreferences(TokenStore.PREFS_NAME, 0).contains("611e75838396")) {
                        // The account creation date defaults to an empty string when the key is
                        // absent or there is no application context.
                        TokenStore.preferences(appContext)
                    } else {
                        appContext.getSharedPreferences(TokenStore.PREFS_NAME, 0)
                    }).getString("account_creation_date", "")
                } else {
                    ""
                }
            ) != null
        ) {
            // registrationTimestamp is added only when the stored creation date parses to a
            // non-null value. It repeats the same preference lookup to obtain that value.
            if (Profile.instance == null) {
                Profile.instance = Profile()
            }
            val currentContext = Profile.instance!!.contextProvider.context
            context.set(
                "registrationTimestamp",
                LDValue.write(
                    createDateStringFromString(
                        if (currentContext != null) {
                            (if (currentContext.getSharedPreferences(TokenStore.PREFS_NAME, 0).contains("611e75838396")) {
                                TokenStore.preferences(currentContext)
                            } else {
                                currentContext.getSharedPreferences(TokenStore.PREFS_NAME, 0)
                            }).getString("account_creation_date", "")
                        } else {
                            ""
                        }
                    )
                )
            )
        }
        // The built context is copied into a new builder so that the anonymous flag can be set.
        // For example, an empty app id yields the placeholder, so anonymous becomes true.
        val builder = LDContext.RemoteActionCompatParcelizer(context.build())
        builder.anonymous = appid == "unregistered-app@app.example"
        return builder.build()
    }
}

/*
 * Returns a fragment's getRequiredScopes instance. It creates and registers the instance on the
 * first request and links it to the host activity's scope on every call. The fragment must be a
 * checkConnected. Its id from getServiceDescriptor.write is looked up in the map at
 * checkNotMainThread.IconCompatParcelizer(...).read.write, and a new scope is stored there under
 * that id.
 */
package o

import android.content.ComponentCallbacks
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import org.koin.core.error.ScopeAlreadyCreatedException

/**
 * Scope resolver linked to a Fragment
 */
internal class FragmentScopeProvider(private val fragment: Fragment) : getAllEvents(0), () -> getRequiredScopes {
    override operator fun invoke(): getRequiredScopes {
        return resolveScope()
    }

    fun resolveScope(): getRequiredScopes {
        val fragment = fragment
        // Fails with IllegalStateException before any lookup when the fragment is not a
        // checkConnected.
        if (fragment !is checkConnected) throw IllegalStateException("Fragment should implement AndroidScopeComponent".toString())
        val holder: ComponentCallbacks = fragment
        val koin = checkNotMainThread.IconCompatParcelizer(holder)
        val scopeId = getServiceDescriptor.write(fragment)
        var scope = koin.read.write[scopeId]
        if (scope == null) {
            val owner = holder as LifecycleOwner
            val registry = checkNotMainThread.IconCompatParcelizer(holder).read
            val newScopeId = getServiceDescriptor.write(holder)
            // The qualifier comes from the fragment's runtime class via
            // tokenizeREST.IconCompatParcelizer.
            val qualifier: ClientIdentity = ClientSettings(tokenizeREST.IconCompatParcelizer(holder.javaClass))
            val logger = registry.IconCompatParcelizer.`MediaBrowserCompat$CustomActionResultReceiver`
            val message = "|- (+) Scope - id:'$newScopeId' q:$qualifier"
            val level = `BaseGmsClient$SignOutCallbacks`.DEBUG
            // A message is emitted only when the logger's threshold is at or below the message
            // level.
            if (logger.write <= level) {
                logger.read(level, message)
            }
            // An unknown qualifier is added to registry.read with a warning instead of being
            // rejected.
            if (!registry.read.contains(qualifier)) {
                val warningLogger = registry.IconCompatParcelizer.`MediaBrowserCompat$CustomActionResultReceiver`
                val warning = "| Scope '$qualifier' not defined. Creating it ..."
                val warningLevel = `BaseGmsClient$SignOutCallbacks`.WARNING
                if (warningLogger.write <= warningLevel) {
                    warningLogger.read(warningLevel, warning)
                }
                registry.read.add(qualifier)
            }
            // A second scope under an existing id fails with ScopeAlreadyCreatedException rather
            // than replacing the stored one.
            if (registry.write.containsKey(newScopeId)) {
                throw ScopeAlreadyCreatedException("Scope with id '$newScopeId' is already created")
            }
            scope = getRequiredScopes(qualifier, newScopeId, false, registry.IconCompatParcelizer)
            if (holder != null) {
                scope.RemoteActionCompatParcelizer = holder
            }
            scope.RemoteActionCompatParcelizer(registry.RemoteActionCompatParcelizer)
            registry.write[newScopeId] = scope
            // Hands owner.lifecycle.read a `BaseGmsClient$1` wrapping the new scope, tying it to
            // the fragment's Lifecycle.
            owner.lifecycle.read(`BaseGmsClient$1`(scope))
        }
        // requireActivity throws IllegalStateException when the fragment is detached, and the cast
        // fails unless the host is a ComponentActivity.
        val activity = fragment.requireActivity() as ComponentActivity
        val activityKoin = checkNotMainThread.IconCompatParcelizer(activity)
        val activityScopeId = getServiceDescriptor.write(activity)
        val parentScope = activityKoin.read.write[activityScopeId]
        // Without an activity scope the fragment scope stays unlinked, and only a DEBUG message is
        // logged.
        if (parentScope != null) {
            scope.RemoteActionCompatParcelizer(parentScope)
        } else {
            val logger = scope.read.`MediaBrowserCompat$CustomActionResultReceiver`
            val message = "Fragment '$fragment' can't be linked to parent activity scope"
            val level = `BaseGmsClient$SignOutCallbacks`.DEBUG
            if (logger.write <= level) {
                logger.read(level, message)
            }
        }
        return scope
    }
}

/*
 * Fills a BinderWrapper with five singleton definitions: HomeRepository, PersonPayload,
 * HomeInteractor, a qualified CompositeDisposable and HomeCoordinator. RegistrarHolder passes the
 * shared INSTANCE to a new BinderWrapper, and invoke runs read on it. For each type, read builds a
 * definition with getLocalStartServiceAction and wraps it in
 * `BaseGmsClient$BaseConnectionCallbacks`. It hands the wrapper the callbacks and adds them to the
 * wrapper's RemoteActionCompatParcelizer collection when IconCompatParcelizer is true. Finally it
 * passes the wrapper and the callbacks to hasConnectionInfo.
 */
package o

import io.reactivex.disposables.CompositeDisposable

internal class ConnectionRegistrar : getAllEvents(1), Function1<BinderWrapper, Unit> {
    companion object {
        @JvmField
        val INSTANCE = ConnectionRegistrar()
    }

    /**
     * Implements Function1, so this object can be passed wherever a function taking a
     * BinderWrapper is expected.
     */
    override fun invoke(binderWrapper: BinderWrapper) {
        read(binderWrapper)
    }

    // Each block adds one singleton definition and queues it for eager creation when the module asks for that
    fun read(binderWrapper: BinderWrapper) {
        // Each call passes the shared root from getViewForPopups, the type key from tokenizeREST,
        // a qualifier (null here), the type's factory object, the Singleton kind and the same
        // trailing value. The five blocks differ only in type, qualifier and factory.
        val action = getLocalStartServiceAction(
            getViewForPopups.CustomActionResultReceiver.RemoteActionCompatParcelizer(),
            tokenizeREST.IconCompatParcelizer(HomeRepository::class.java),
            null,
            HomeRepositoryDefinition.INSTANCE,
            onConnectedLocked.Singleton,
            getDacCoffeeRedemption.RemoteActionCompatParcelizer
        )
        val callbacks = `BaseGmsClient$BaseConnectionCallbacks`(action)
        binderWrapper.`MediaBrowserCompat$CustomActionResultReceiver`(callbacks)
        // The flag controls only this extra add. With the flag false, the collection stays
        // untouched, but all five callbacks still reach the wrapper and hasConnectionInfo.
        if (binderWrapper.IconCompatParcelizer) {
            binderWrapper.RemoteActionCompatParcelizer.add(callbacks)
        }
        hasConnectionInfo(binderWrapper, callbacks)

        val action1 = getLocalStartServiceAction(
            getViewForPopups.CustomActionResultReceiver.RemoteActionCompatParcelizer(),
            tokenizeREST.IconCompatParcelizer(PersonPayload::class.java),
            null,
            PersonPayloadDefinition.INSTANCE,
            onConnectedLocked.Singleton,
            getDacCoffeeRedemption.RemoteActionCompatParcelizer
        )
        val callbacks1 = `BaseGmsClient$BaseConnectionCallbacks`(action1)
        binderWrapper.`MediaBrowserCompat$CustomActionResultReceiver`(callbacks1)
        if (binderWrapper.IconCompatParcelizer) {
            binderWrapper.RemoteActionCompatParcelizer.add(callbacks1)
        }
        hasConnectionInfo(binderWrapper, callbacks1)

        val action2 = getLocalStartServiceAction(
            getViewForPopups.CustomActionResultReceiver.RemoteActionCompatParcelizer(),
            tokenizeREST.IconCompatParcelizer(HomeInteractor::class.java),
            null,
            HomeInteractorDefinition.INSTANCE,
            onConnectedLocked.Singleton,
            getDacCoffeeRedemption.RemoteActionCompatParcelizer
        )
        val callbacks2 = `BaseGmsClient$BaseConnectionCallbacks`(action2)
        binderWrapper.`MediaBrowserCompat$CustomActionResultReceiver`(callbacks2)
        if (binderWrapper.IconCompatParcelizer) {
            binderWrapper.RemoteActionCompatParcelizer.add(callbacks2)
        }
        hasConnectionInfo(binderWrapper, callbacks2)

        // This is the only definition with a qualifier, built from the string in
        // RegistrarHolder.key. The other four pass null.
        val key = RegistrarHolder.key
        val qualifier = getAllRequestedScopes(key)
        val action3 = getLocalStartServiceAction(
            getViewForPopups.CustomActionResultReceiver.RemoteActionCompatParcelizer(),
            tokenizeREST.IconCompatParcelizer(CompositeDisposable::class.java),
            qualifier,
            HomeDisposableDefinition.INSTANCE,
            onConnectedLocked.Singleton,
            getDacCoffeeRedemption.RemoteActionCompatParcelizer
        )
        val callbacks3 = `BaseGmsClient$BaseConnectionCallbacks`(action3)
        binderWrapper.`MediaBrowserCompat$CustomActionResultReceiver`(callbacks3)
        if (binderWrapper.IconCompatParcelizer) {
            binderWrapper.RemoteActionCompatParcelizer.add(callbacks3)
        }
        hasConnectionInfo(binderWrapper, callbacks3)

        val action4 = getLocalStartServiceAction(
            getViewForPopups.CustomActionResultReceiver.RemoteActionCompatParcelizer(),
            tokenizeREST.IconCompatParcelizer(HomeCoordinator::class.java),
            null,
            HomeCoordinatorDefinition.INSTANCE,
            onConnectedLocked.Singleton,
            getDacCoffeeRedemption.RemoteActionCompatParcelizer
        )
        val callbacks4 = `BaseGmsClient$BaseConnectionCallbacks`(action4)
        binderWrapper.`MediaBrowserCompat$CustomActionResultReceiver`(callbacks4)
        if (binderWrapper.IconCompatParcelizer) {
            binderWrapper.RemoteActionCompatParcelizer.add(callbacks4)
        }
        hasConnectionInfo(binderWrapper, callbacks4)
    }
}

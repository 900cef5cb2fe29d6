/*
 * Binder contract for Custom Tabs callbacks, split into a receiving side and a sending side.
 * Stub.onTransact unpacks each incoming parcel and calls the matching abstract method. Proxy packs
 * the same arguments in the same order and sends them through the remote binder under a numbered
 * code. asInterface chooses between the two: a binder that already holds a local
 * CustomTabsCallback is returned as is, and any other binder is wrapped in a Proxy. Both sides
 * must agree on the codes, the interface token and the argument order, because parcels carry no
 * field names.
 */
package o;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CustomTabsCallback extends IInterface {
    /**
     * Each method may throw RemoteException when called through a Proxy across processes.
     */
    void onExtraCallback(String callbackName, Bundle args) throws RemoteException;

    void onMessageChannelReady(Bundle extras) throws RemoteException;

    void onNavigationEvent(int navigationEvent, Bundle extras) throws RemoteException;

    void onPostMessage(String message, Bundle extras) throws RemoteException;

    void onRelationshipValidationResult(int relation, Uri origin, boolean result, Bundle extras) throws RemoteException;

    Bundle extraCallbackWithResult(String callbackName, Bundle args) throws RemoteException;

    /**
     * Base for the receiving side. Subclasses supply the six callback methods and inherit the
     * parcel decoding in onTransact.
     */
    public static abstract class Stub extends Binder implements CustomTabsCallback {
        /**
         * Returns null for a null binder, so callers must check the result before use.
         */
        public static CustomTabsCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // queryLocalInterface finds an object only when the binder lives in this process and
            // has the descriptor attached, as the Stub constructor does.
            IInterface localInterface = binder.queryLocalInterface("android.support.customtabs.ICustomTabsCallback");
            // A missing local object, or one of another type, falls back to a Proxy that marshals
            // every call.
            if (localInterface == null || !(localInterface instanceof CustomTabsCallback)) {
                return new Proxy(binder);
            }
            return (CustomTabsCallback) localInterface;
        }

        /**
         * The stub is its own binder because it extends Binder.
         */
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        /**
         * Dispatches on the code. Every handled case returns true after writing its reply, and
         * unknown codes go to Binder.onTransact, which decides the result.
         */
        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // These locals are shared among the cases. Each case returns before another can run,
            // so no value carries over between calls.
            boolean valid = false;
            Bundle bundle = null;
            Bundle args = null;
            Uri origin = null;
            Bundle extras = null;
            switch (code) {
                // This code only asks for the descriptor: it writes the descriptor string without
                // enforcing the token or reading arguments.
                case 1598968902:
                    reply.writeString("android.support.customtabs.ICustomTabsCallback");
                    return true;
                default:
                    switch (code) {
                        case 2:
                            // enforceInterface checks that the caller wrote the matching token
                            // first, which each Proxy method does before its arguments.
                            data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                            int navigationEvent = data.readInt();
                            // Nullable parcelables travel as a presence int followed by the
                            // object, and a zero leaves the argument null. For example, a proxy
                            // call with null extras writes 0, and this case passes null.
                            if (data.readInt() != 0) {
                                extras = Bundle.CREATOR.createFromParcel(data);
                            }
                            onNavigationEvent(navigationEvent, extras);
                            // writeNoException marks success in the reply, so the proxy's
                            // readException returns normally.
                            reply.writeNoException();
                            return true;
                        case 3:
                            data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                            String callbackName = data.readString();
                            if (data.readInt() != 0) {
                                args = Bundle.CREATOR.createFromParcel(data);
                            }
                            onExtraCallback(callbackName, args);
                            reply.writeNoException();
                            return true;
                        case 4:
                            data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                            if (data.readInt() != 0) {
                                bundle = Bundle.CREATOR.createFromParcel(data);
                            }
                            onMessageChannelReady(bundle);
                            reply.writeNoException();
                            return true;
                        case 5:
                            data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                            String message = data.readString();
                            if (data.readInt() != 0) {
                                extras = Bundle.CREATOR.createFromParcel(data);
                            }
                            onPostMessage(message, extras);
                            reply.writeNoException();
                            return true;
                        case 6:
                            data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                            // Reads the relation, the origin presence flag and origin, the boolean
                            // as an int, then the extras presence flag and extras, in exactly the
                            // order Proxy.onRelationshipValidationResult writes them.
                            int relation = data.readInt();
                            if (data.readInt() != 0) {
                                origin = Uri.CREATOR.createFromParcel(data);
                            }
                            // Any nonzero int becomes true; the proxy writes 1 or 0.
                            if (data.readInt() != 0) {
                                valid = true;
                            }
                            if (data.readInt() != 0) {
                                args = Bundle.CREATOR.createFromParcel(data);
                            }
                            onRelationshipValidationResult(relation, origin, valid, args);
                            reply.writeNoException();
                            return true;
                        case 7:
                            data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                            String resultCallbackName = data.readString();
                            if (data.readInt() != 0) {
                                extras = Bundle.CREATOR.createFromParcel(data);
                            }
                            // The result follows writeNoException, again as a presence int and an
                            // optional bundle, the layout Proxy.extraCallbackWithResult reads
                            // back.
                            Bundle bundleWithResult = extraCallbackWithResult(resultCallbackName, extras);
                            reply.writeNoException();
                            if (bundleWithResult != null) {
                                reply.writeInt(1);
                                bundleWithResult.writeToParcel(reply, 1);
                            } else {
                                reply.writeInt(0);
                            }
                            return true;
                        default:
                            return super.onTransact(code, data, reply, flags);
                    }
            }
        }

        /**
         * Sending side for a binder in another process. Each method marshals its arguments, calls
         * transact with its code and reads back any exception.
         */
        static final class Proxy implements CustomTabsCallback {
            // Fallback used when the remote transaction is not handled; never assigned here.
            private static CustomTabsCallback sDefaultImpl;
            /**
             * The remote binder passed to asInterface. asBinder returns it rather than the proxy
             * itself.
             */
            private IBinder mRemote;

            /**
             * The binder is stored as given; asInterface calls this only with a non-null binder.
             */
            Proxy(IBinder binder) {
                this.mRemote = binder;
            }

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.mRemote;
            }

            @Override // o.CustomTabsCallback
            public final void onNavigationEvent(int navigationEvent, Bundle extras) throws RemoteException {
                // Both parcels come from the shared pool and return to it in the finally block,
                // even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must come first, because Stub.onTransact checks it before reading
                    // any argument.
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsCallback");
                    data.writeInt(navigationEvent);
                    if (extras != null) {
                        data.writeInt(1);
                        extras.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // When transact returns false and a default implementation exists, the call
                    // goes to that implementation locally. Otherwise readException rethrows any
                    // exception the remote side recorded.
                    if (this.mRemote.transact(2, data, reply, 0) || sDefaultImpl == null) {
                        reply.readException();
                    } else {
                        sDefaultImpl.onNavigationEvent(navigationEvent, extras);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // o.CustomTabsCallback
            public final void onExtraCallback(String callbackName, Bundle args) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsCallback");
                    data.writeString(callbackName);
                    if (args != null) {
                        data.writeInt(1);
                        args.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(3, data, reply, 0) || sDefaultImpl == null) {
                        reply.readException();
                    } else {
                        sDefaultImpl.onExtraCallback(callbackName, args);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // o.CustomTabsCallback
            public final void onMessageChannelReady(Bundle extras) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsCallback");
                    if (extras != null) {
                        data.writeInt(1);
                        extras.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(4, data, reply, 0) || sDefaultImpl == null) {
                        reply.readException();
                    } else {
                        sDefaultImpl.onMessageChannelReady(extras);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // o.CustomTabsCallback
            public final void onPostMessage(String message, Bundle extras) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsCallback");
                    data.writeString(message);
                    if (extras != null) {
                        data.writeInt(1);
                        extras.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(5, data, reply, 0) || sDefaultImpl == null) {
                        reply.readException();
                    } else {
                        sDefaultImpl.onPostMessage(message, extras);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // o.CustomTabsCallback
            public final void onRelationshipValidationResult(int relation, Uri origin, boolean result, Bundle extras) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsCallback");
                    data.writeInt(relation);
                    if (origin != null) {
                        data.writeInt(1);
                        origin.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The boolean is sent as 1 or 0, matching the nonzero test in the stub.
                    data.writeInt(result ? 1 : 0);
                    if (extras != null) {
                        data.writeInt(1);
                        extras.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(6, data, reply, 0) || sDefaultImpl == null) {
                        reply.readException();
                    } else {
                        sDefaultImpl.onRelationshipValidationResult(relation, origin, result, extras);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // o.CustomTabsCallback
            public final Bundle extraCallbackWithResult(String callbackName, Bundle args) throws RemoteException {
                Bundle result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsCallback");
                    data.writeString(callbackName);
                    if (args != null) {
                        data.writeInt(1);
                        args.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(7, data, reply, 0) || sDefaultImpl == null) {
                        reply.readException();
                        // A nonzero presence int means a bundle follows; a zero falls through to
                        // return null.
                        if (reply.readInt() != 0) {
                            result = Bundle.CREATOR.createFromParcel(reply);
                            return result;
                        }
                    } else {
                        // The default implementation's result, null included, is returned as is.
                        result = sDefaultImpl.extraCallbackWithResult(callbackName, args);
                        return result;
                    }
                    result = null;
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Attaching this object under the descriptor lets asInterface return it directly to
         * same-process callers instead of wrapping it in a Proxy.
         */
        public Stub() {
            attachInterface(this, "android.support.customtabs.ICustomTabsCallback");
        }
    }
}

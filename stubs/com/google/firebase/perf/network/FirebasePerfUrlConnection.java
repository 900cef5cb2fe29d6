// Stand-in for Firebase Performance (not served): instrument() would wrap a URL connection to time it; here the
// connection is returned as it is.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}

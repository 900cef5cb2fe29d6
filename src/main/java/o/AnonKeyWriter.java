/*
 * Runnable that calls store.write with "LaunchDarkly", a key of "anonKey_" plus the source's
 * toString(), and the held value string.
 */
package o;

public final class AnonKeyWriter implements Runnable {
    private AnonKeySource response;
    private MetaDataTenderTypes store;
    private String value;

    public AnonKeyWriter(MetaDataTenderTypes store, AnonKeySource response, String value) {
        this.store = store;
        this.response = response;
        this.value = value;
    }

    @Override
    public final void run() {
        this.store.write("LaunchDarkly", "anonKey_" + this.response.toString(), this.value);
    }
}

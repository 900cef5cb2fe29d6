/*
 * Stateless shared handler whose accept ignores its argument and calls
 * XDMLifecycleDevice.reportError. The private constructor leaves INSTANCE as the instance to use.
 */
package o;

public final class ZipBundleHandler$ZipMetadata implements DeleteAccountResponse {
    public static final ZipBundleHandler$ZipMetadata INSTANCE = new ZipBundleHandler$ZipMetadata();

    private ZipBundleHandler$ZipMetadata() {}

    @Override
    public final void accept(final Object o) {
        XDMLifecycleDevice.reportError();
    }

}

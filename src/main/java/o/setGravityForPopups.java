/*
 * addApi implementation whose command ignores its Integer argument and always returns a new
 * GoogleApiActivity$read built from zap.START.
 */
package o;

final class setGravityForPopups implements addApi {
    public setGravityForPopups() {
    }

    @Override // o.addApi
    public final setLooper<zap> command(addConnectionCallbacks<Integer> subscriptionCount) {
        return (setLooper) new GoogleApiActivity$read(zap.START);
    }

    @Override
    public final String toString() {
        return "SharingStarted.Eagerly";
    }
}

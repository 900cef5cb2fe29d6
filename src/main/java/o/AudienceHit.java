/*
 * Callback that discards its string argument and passes the captured AudienceHitSchema to that
 * class's static handler.
 */
package o;

public final class AudienceHit implements Generate3DSTokenRequest {
    private AudienceHitSchema write;

    public AudienceHit(AudienceHitSchema audienceHitSchema) {
        write = audienceHitSchema;
    }

    @Override
    public final void MediaBrowserCompat$CustomActionResultReceiver(String str) {
        AudienceHitSchema.MediaBrowserCompat$CustomActionResultReceiver(write);
    }
}

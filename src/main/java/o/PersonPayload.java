/*
 * Two calls: read returns a RegisterBiometricsBody for a String, and write takes a callback.
 */
package o;

public interface PersonPayload {
    public com.bp.mobile.bpme.mbasslibrary.model.RegisterBiometricsBody read(String value);

    public void write(MessageCenterActivity$$ExternalSyntheticLambda7 callback);
}

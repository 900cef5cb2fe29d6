/*
 * Decodes a ByteBuffer by wrapping it as an ImageDecoder source and passing it, with the requested
 * sizes and options, to a getTermsAndCondition instance. Every buffer is reported as handleable.
 */
package o;

import android.graphics.ImageDecoder;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class setIsOptInNeeded implements writeNullableUTF {
    private final getTermsAndCondition decoder = new getTermsAndCondition();

    @Override // o.writeNullableUTF
    public final getForecasts RemoteActionCompatParcelizer(Object obj, int i, int i2, table table) throws IOException {
        // Casts obj to ByteBuffer, so any other type throws ClassCastException.
        return this.decoder.MediaBrowserCompat$CustomActionResultReceiver(ImageDecoder.createSource((ByteBuffer) obj), i, i2, table);
    }

    @Override // o.writeNullableUTF
    public final boolean RemoteActionCompatParcelizer(Object obj, table table) throws IOException {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        return true;
    }
}

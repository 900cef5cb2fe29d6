/*
 * Cache key that pairs the key from VersionKeys with the night-mode bits of the current
 * configuration, so light and dark configurations produce different keys. updateDigest feeds the
 * delegate's bytes and then four uiMode bytes, and equals and hashCode compare both parts.
 */
package app;

import android.content.Context;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class UiModeKey implements DigestKey {
    private final DigestKey delegate;
    private final int uiMode;

    /**
     * Reads the configuration at call time; e.g. a uiMode of 0x21 masked with 48 keeps 0x20.
     */
    public static DigestKey obtain(Context context) {
        DigestKey signature = VersionKeys.obtain(context);
        // keeps only the night-mode bits of the configuration's uiMode
        return new UiModeKey(context.getResources().getConfiguration().uiMode & 48, signature);
    }

    private UiModeKey(int uiMode, DigestKey delegate) {
        this.uiMode = uiMode;
        this.delegate = delegate;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // The order is delegate first, then uiMode, and it must stay fixed so equal keys produce
        // equal digests.
        this.delegate.updateDigest(messageDigest);
        // ByteBuffer writes big-endian by default, so 0x20 becomes the bytes 00 00 00 20.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.uiMode).array());
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof UiModeKey)) {
            return false;
        }
        UiModeKey uiModeKey = (UiModeKey) obj;
        // Both fields must match, which keeps equals in line with hashCode and updateDigest.
        return this.uiMode == uiModeKey.uiMode && this.delegate.equals(uiModeKey.delegate);
    }

    @Override
    public int hashCode() {
        return Hashes.combine(this.delegate, this.uiMode);
    }
}

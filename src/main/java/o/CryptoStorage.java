/*
 * Abstracts byte-level encryption and decryption over a key store; create picks an implementation
 * from the device's Android API level.
 */
package o;

import android.content.Context;
import android.os.Build;

import java.io.IOException;
import java.security.GeneralSecurityException;

public interface CryptoStorage {
    byte[] decrypt(byte[] data);

    byte[] encrypt(byte[] data);

    void read() throws GeneralSecurityException, IOException;

    static CryptoStorage create(Context context, String str, LegacyKeyOptions legacyKeyOptions, DataBuffer dataBuffer) {
        int i = Build.VERSION.SDK_INT;
        // Levels 21–22 use the legacy key options, 23 and 24–27 have their own classes, and any
        // other level, below or above, gets the fallback storage.
        switch (i) {
            case 21:
            case 22:
                return new KeyStoreApi21Storage(context, str, legacyKeyOptions);
            case 23:
                return new KeyStoreApi23Storage(str, dataBuffer);
            case 24:
            case 25:
            case 26:
            case 27:
                return new KeyStoreApi24Storage(str, dataBuffer);
            default:
                return new KeyStoreFallbackStorage(context, str, dataBuffer);
        }
    }
}

/*
 * Message class with one shared default instance, which the static block registers with zzed. zzg
 * is a single dispatch point whose integer code selects the memoized flag, the field table built
 * by zzR, a new message, a BasePresenterBuilder or the default instance.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzed;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfp;

public final class BasePresenter extends zzed implements zzfp {
    static final BasePresenter DEFAULT_INSTANCE = new BasePresenter();
    /**
     * Starts at 2 and is overwritten with 0 or 1 by the default branch of zzg.
     */
    private byte memoizedIsInitialized = 2;

    // Field names below are resolved by name through the message info.
    private int zzd;

    public String zze = "";
    public String zzg = "";
    public int zzf;
    private boolean zzh;

    static {
        zzed.zzU(BasePresenter.class, DEFAULT_INSTANCE);
    }

    private BasePresenter() {
    }

    @Override
    public final Object zzg(int methodToInvoke, Object arg2, Object obj) {
        // Subtracting 1 means code 1 reads the flag, code 3 builds the table, and so on, while
        // code 2 and unlisted codes reach default.
        switch (methodToInvoke - 1) {
            case 0: {
                return memoizedIsInitialized;
            }
            case 2: {
                Object[] objects = {"", "", "", FieldVerifiers.write, "", ""};
                return zzed.zzR(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new BasePresenter();
            }
            case 4: {
                return new BasePresenterBuilder((byte) 0);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                if (arg2 == null) {
                    methodToInvoke = 0;
                } else {
                    methodToInvoke = 1;
                }

                memoizedIsInitialized = ((byte) methodToInvoke);
                return null;
            }
        }
    }

    public static BasePresenter getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}

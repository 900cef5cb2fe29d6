/*
 * Empty package-private class that only declares the zzeg interface.
 */
package core;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeg;

final class AppScreenViewedSchema implements zzeg {
}

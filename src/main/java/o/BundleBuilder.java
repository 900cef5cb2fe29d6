/*
 * Builds an Android Bundle from key/value pairs and picks the typed put method from each value's
 * runtime class. The checks run in a fixed order, so a value that fits several branches takes the
 * first one. For example, a String is a CharSequence and also Serializable. A value with no
 * matching branch throws IllegalArgumentException naming its type and key. A repeated key keeps
 * the last value put.
 */
package o;

import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.SizeF;

import java.io.Serializable;

import kotlin.Pair;

public final class BundleBuilder {
    public static final Bundle bundleOf(Pair<String, ? extends Object>... pairs) {
        Checks.checkParameter(pairs, "");
        // The Bundle is pre-sized to the number of pairs, one entry per pair unless keys repeat.
        Bundle bundle = new Bundle(pairs.length);
        for (Pair<String, ? extends Object> pair : pairs) {
            String str = (String) pair.getFirst();
            Object obj = pair.getSecond();
            // A null value has no type to dispatch on, so the key is stored with a null String.
            if (obj == null) {
                bundle.putString(str, (String) null);
            } else if (obj instanceof Boolean) {
                bundle.putBoolean(str, ((Boolean) obj).booleanValue());
            } else if (obj instanceof Byte) {
                bundle.putByte(str, ((Number) obj).byteValue());
            } else if (obj instanceof Character) {
                bundle.putChar(str, ((Character) obj).charValue());
            } else if (obj instanceof Double) {
                bundle.putDouble(str, ((Number) obj).doubleValue());
            } else if (obj instanceof Float) {
                bundle.putFloat(str, ((Number) obj).floatValue());
            } else if (obj instanceof Integer) {
                bundle.putInt(str, ((Number) obj).intValue());
            } else if (obj instanceof Long) {
                bundle.putLong(str, ((Number) obj).longValue());
            } else if (obj instanceof Short) {
                bundle.putShort(str, ((Number) obj).shortValue());
            } else if (obj instanceof Bundle) {
                bundle.putBundle(str, (Bundle) obj);
            } else if (obj instanceof CharSequence) {
                bundle.putCharSequence(str, (CharSequence) obj);
            } else if (obj instanceof Parcelable) {
                bundle.putParcelable(str, (Parcelable) obj);
            } else if (obj instanceof boolean[]) {
                bundle.putBooleanArray(str, (boolean[]) obj);
            } else if (obj instanceof byte[]) {
                bundle.putByteArray(str, (byte[]) obj);
            } else if (obj instanceof char[]) {
                bundle.putCharArray(str, (char[]) obj);
            } else if (obj instanceof double[]) {
                bundle.putDoubleArray(str, (double[]) obj);
            } else if (obj instanceof float[]) {
                bundle.putFloatArray(str, (float[]) obj);
            } else if (obj instanceof int[]) {
                bundle.putIntArray(str, (int[]) obj);
            } else if (obj instanceof long[]) {
                bundle.putLongArray(str, (long[]) obj);
            } else if (obj instanceof short[]) {
                bundle.putShortArray(str, (short[]) obj);
            } else if (obj instanceof Object[]) {
                // Object arrays are dispatched on their declared component type, not on their
                // elements. For example, new Object[]{"a"} has component type Object, fails every
                // test below and throws.
                Class componentType = obj.getClass().getComponentType();
                Checks.checkNotNull(componentType);
                if (Parcelable.class.isAssignableFrom(componentType)) {
                    Checks.checkNotNull(obj);
                    bundle.putParcelableArray(str, (Parcelable[]) obj);
                } else if (String.class.isAssignableFrom(componentType)) {
                    Checks.checkNotNull(obj);
                    bundle.putStringArray(str, (String[]) obj);
                } else if (CharSequence.class.isAssignableFrom(componentType)) {
                    Checks.checkNotNull(obj);
                    bundle.putCharSequenceArray(str, (CharSequence[]) obj);
                } else if (Serializable.class.isAssignableFrom(componentType)) {
                    // Arrays of a Serializable component type, such as Integer[], are stored whole
                    // as one Serializable.
                    bundle.putSerializable(str, (Serializable) obj);
                } else {
                    throw new IllegalArgumentException("Illegal value array type " + componentType.getCanonicalName() + " for key \"" + str + '\"');
                }
            } else if (obj instanceof Serializable) {
                bundle.putSerializable(str, (Serializable) obj);
            } else if (Build.VERSION.SDK_INT >= 18 && (obj instanceof IBinder)) {
                BundleBinderHelper.putBinder(bundle, str, (IBinder) obj);
            } else if (Build.VERSION.SDK_INT < 21 || !(obj instanceof android.util.Size)) {
                if (Build.VERSION.SDK_INT < 21 || !(obj instanceof SizeF)) {
                    throw new IllegalArgumentException("Illegal value type " + obj.getClass().getCanonicalName() + " for key \"" + str + '\"');
                } else {
                    BundleSizeHelper.putSizeF(bundle, str, (SizeF) obj);
                }
            } else {
                BundleSizeHelper.putSize(bundle, str, (android.util.Size) obj);
            }
        }
        return bundle;
    }
}

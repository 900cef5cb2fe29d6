/*
 * Reads and writes VersionedParcel fields in a Parcel framed as headers of two ints, length then
 * field id, followed by the field data. Writing opens a field with a zero length, and the next
 * field's start goes back and patches that length; reading hops header to header using the stored
 * lengths. Child parcels share the same Parcel, reading from its current position up to the end of
 * the current field.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.versionedparcelable.VersionedParcel;

import java.lang.reflect.Method;

public final class ParcelVersionedParcel extends VersionedParcel {
    private final int endPosition;
    private int currentField;
    private int currentFieldId;
    private final Parcel parcel;
    private int position;
    private final SparseIntArray offsets;
    private final String prefix;
    private final int startPosition;

    /**
     * The position set to 0 is immediately replaced by start; currentField and currentFieldId of
     * -1 mean no header read and no field open.
     */
    private ParcelVersionedParcel(Parcel parcel, int start, int end, String prefix,
                                  CacheMap<String, Method> methodRead,
                                  CacheMap<String, Method> methodWrite,
                                  CacheMap<String, Class> classLoaderCache) {
        super(methodRead, methodWrite, classLoaderCache);
        this.offsets = new SparseIntArray();
        this.currentFieldId = -1;
        this.position = 0;
        this.currentField = -1;
        this.parcel = parcel;
        this.startPosition = start;
        this.endPosition = end;
        this.position = this.startPosition;
        this.prefix = prefix;
    }

    /**
     * Covers the parcel from its current data position to its data size, with an empty prefix and
     * new caches.
     */
    public ParcelVersionedParcel(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(),
                "", new CacheMap<>(),
                new CacheMap<>(), new CacheMap<>());
    }

    @Override
    public final boolean MediaBrowserCompat$CustomActionResultReceiver(int fieldId) {
        // Walks the length-prefixed field headers until the requested id is reached.
        while (true) {
            // At the end of the range only an already-reached field can match.
            if (this.position >= this.endPosition) {
                return this.currentField == fieldId;
            } else if (this.currentField == fieldId) {
                return true;
            } else {
                // Ids are compared as decimal strings, so the order is textual: current 7 with
                // requested 5 gives "7" > "5" and stops with false.
                int compareTo =
                        String.valueOf(this.currentField).compareTo(String.valueOf(fieldId));
                if (compareTo > 0) {
                    return false;
                }
                // After the two header ints the data position sits at the field's payload, ready
                // for the following read calls.
                this.parcel.setDataPosition(this.position);
                int readAtM = this.parcel.readInt();
                this.currentField = this.parcel.readInt();
                // The length includes the header, so position lands on the next header: a header
                // at 100 with a 4-byte int payload stores 12 and moves position to 112.
                this.position += readAtM;
            }
        }
    }

    @Override
    public final void write(int fieldId) {
        // Closes the previous field first so its length is final before a new header is written.
        MediaBrowserCompat$CustomActionResultReceiver();
        this.currentFieldId = fieldId;
        // The recorded offset is the header start, which later becomes the base of the length.
        this.offsets.put(this.currentFieldId, this.parcel.dataPosition());
        this.parcel.writeInt(0);
        this.parcel.writeInt(this.currentFieldId);
    }

    @Override
    public final void MediaBrowserCompat$CustomActionResultReceiver() {
        int value = this.currentFieldId;
        // A negative id means no field is open, so nothing is patched.
        if (value >= 0) {
            int i = this.offsets.get(value);
            int dataPosition = this.parcel.dataPosition();
            this.parcel.setDataPosition(i);
            this.parcel.writeInt(dataPosition - i);
            // Restoring the data position lets writing carry on after the patch.
            this.parcel.setDataPosition(dataPosition);
        }
    }

    @Override
    public final VersionedParcel read() {
        int i;
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        // Before any header has been read the child may run to this parcel's end; otherwise it
        // stops at the end of the current field.
        if (this.position == this.startPosition) {
            i = this.endPosition;
        } else {
            i = this.position;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(this.prefix);
        builder.append("  ");
        // The superclass fields IconCompatParcelizer,
        // MediaBrowserCompat$CustomActionResultReceiver and write are handed on, and the prefix
        // gains two spaces per level.
        return new ParcelVersionedParcel(parcel, dataPosition, i, builder.toString(),
                IconCompatParcelizer, MediaBrowserCompat$CustomActionResultReceiver, write);
    }

    @Override
    public final void MediaBrowserCompat$CustomActionResultReceiver(byte[] bArr) {
        if (bArr != null) {
            this.parcel.writeInt(bArr.length);
            this.parcel.writeByteArray(bArr);
            return;
        }
        // A length of -1 marks null, which the byte-array reader turns back into null.
        this.parcel.writeInt(-1);
    }

    @Override
    public final void IconCompatParcelizer(int i) {
        this.parcel.writeInt(i);
    }

    @Override
    public final void RemoteActionCompatParcelizer(String str) {
        this.parcel.writeString(str);
    }

    @Override
    public final void MediaBrowserCompat$CustomActionResultReceiver(Parcelable parcelable) {
        this.parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public final void RemoteActionCompatParcelizer(boolean z) {
        // Stored as 1 or 0; the reader treats any non-zero int as true.
        this.parcel.writeInt(z ? 1 : 0);
    }

    @Override
    public final void MediaBrowserCompat$CustomActionResultReceiver(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    @Override
    public final CharSequence MediaBrowserCompat$MediaItem$1() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    @Override
    public final int MediaBrowserCompat$SearchResultReceiver() {
        return this.parcel.readInt();
    }

    @Override
    public final String MediaBrowserCompat$ItemReceiver() {
        return this.parcel.readString();
    }

    @Override
    public final byte[] IconCompatParcelizer() {
        int readInt = this.parcel.readInt();
        // Any negative length yields null instead of an array.
        if (readInt < 0) {
            return null;
        }
        byte[] bArr = new byte[readInt];
        this.parcel.readByteArray(bArr);
        return bArr;
    }

    @Override
    public final <T extends Parcelable> T MediaDescriptionCompat() {
        // This class's own class loader resolves the Parcelable type.
        return this.parcel.readParcelable(getClass().getClassLoader());
    }

    @Override
    public final boolean RemoteActionCompatParcelizer() {
        return this.parcel.readInt() != 0;
    }
}

/*
 * Carries two byte arrays and three strings between Android Parcels. writeToParcel and the Parcel
 * constructor handle fields in one fixed order: data, name, type, extra, tag. CREATOR rebuilds
 * instances through that constructor.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord implements Parcelable {
    private final byte[] data;
    final String tag;
    private final String type;
    private final byte[] extra;
    private String name;
    public static final Creator<ParcelableRecord> CREATOR = new Creator() {
        public final ParcelableRecord createFromParcel(Parcel parcel) {
            return new ParcelableRecord(parcel);
        }

        public final ParcelableRecord[] newArray(int size) {
            return new ParcelableRecord[size];
        }
    };

    /**
     * This order must match the constructor's reads exactly; reordering either side shifts every
     * later field.
     */
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByteArray(this.data);
        parcel.writeString(this.name);
        parcel.writeString(this.type);
        parcel.writeByteArray(this.extra);
        parcel.writeString(this.tag);
    }

    /**
     * Zero declares no special contents such as file descriptors.
     */
    public final int describeContents() {
        return 0;
    }

    public ParcelableRecord(Parcel parcel) {
        this.data = parcel.createByteArray();
        this.name = parcel.readString();
        this.type = parcel.readString();
        this.extra = parcel.createByteArray();
        this.tag = parcel.readString();
    }
}

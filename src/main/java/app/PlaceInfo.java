/*
 * Parcelable, sortable snapshot of a Places API place. fromPlace copies the id, name, address,
 * location and viewport, and writeToParcel and the Parcel constructor move those same five fields
 * in one fixed order. Sorting compares names ignoring case, while equality and hashing use all
 * five fields and tolerate nulls. Two places with names differing only in case therefore compare
 * as 0 yet can still be unequal.
 */
package app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.places.api.model.Place;

public class PlaceInfo implements Parcelable, Comparable {
    /**
     * The Android framework uses this creator to rebuild instances from a parcel and to allocate
     * typed arrays of them.
     */
    public static final Parcelable.Creator<PlaceInfo> CREATOR = new Parcelable.Creator<PlaceInfo>() {

        @Override // android.os.Parcelable.Creator
        public final PlaceInfo createFromParcel(Parcel parcel) {
            return new PlaceInfo(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final PlaceInfo[] newArray(int i) {
            return new PlaceInfo[i];
        }
    };
    public String address;
    public LatLng latLng;
    public String name;
    String id;
    LatLngBounds viewport;

    @Override
    public int compareTo(Object obj) {
        // Throws if either name is null or obj is not a PlaceInfo; for example "cafe" against
        // "Cafe" yields 0.
        return this.name.compareToIgnoreCase(((PlaceInfo) obj).name);
    }

    /**
     * Copies the five fields as returned by the Place getters; any field the place lacks stays
     * whatever the getter returns.
     */
    public static PlaceInfo fromPlace(Place place) {
        PlaceInfo placeInfo = new PlaceInfo();
        placeInfo.id = place.getId();
        placeInfo.name = place.getDisplayName();
        placeInfo.address = place.getFormattedAddress();
        placeInfo.latLng = place.getLocation();
        placeInfo.viewport = place.getViewport();
        return placeInfo;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This write order must match the reading constructor exactly, because a Parcel carries
        // values by position with no field names.
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.address);
        parcel.writeParcelable(this.latLng, 0);
        parcel.writeParcelable(this.viewport, 0);
    }

    /**
     * Empty constructor used by fromPlace; every field stays null until set.
     */
    public PlaceInfo() {
    }

    public PlaceInfo(Parcel parcel) {
        this.id = parcel.readString();
        this.name = parcel.readString();
        this.address = parcel.readString();
        // LatLng's class loader lets the parcel locate the maps class when reading; a null that
        // was written reads back as null.
        this.latLng = (LatLng) parcel.readParcelable(LatLng.class.getClassLoader());
        this.viewport = (LatLngBounds) parcel.readParcelable(LatLngBounds.class.getClassLoader());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so an instance of a subclass never equals a plain
        // PlaceInfo.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PlaceInfo placeInfo = (PlaceInfo) obj;
        String str = this.id;
        // Each field is compared null-safely: two nulls match, while a null against a value does
        // not.
        if (str != null ? !str.equals(placeInfo.id) : placeInfo.id != null) {
            return false;
        }
        String str2 = this.name;
        if (str2 != null ? !str2.equals(placeInfo.name) : placeInfo.name != null) {
            return false;
        }
        String str3 = this.address;
        if (str3 != null ? !str3.equals(placeInfo.address) : placeInfo.address != null) {
            return false;
        }
        LatLng latLng2 = this.latLng;
        if (latLng2 != null ? !latLng2.equals(placeInfo.latLng) : placeInfo.latLng != null) {
            return false;
        }
        LatLngBounds latLngBounds = this.viewport;
        LatLngBounds latLngBounds2 = placeInfo.viewport;
        if (latLngBounds != null) {
            if (!latLngBounds.equals(latLngBounds2)) {
                return false;
            }
        } else if (latLngBounds2 != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.id;
        int i = 0;
        // Folds the fields with multiplier 31 in the same order equals checks them, and a null
        // field adds 0; for example, all fields null gives 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.name;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.address;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        LatLng latLng2 = this.latLng;
        int hashCode4 = (hashCode3 + (latLng2 != null ? latLng2.hashCode() : 0)) * 31;
        LatLngBounds latLngBounds = this.viewport;
        if (latLngBounds != null) {
            i = latLngBounds.hashCode();
        }
        return hashCode4 + i;
    }
}

package o;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An offer as another version's details screen ({@link BaseOfferDetailsFragment}) takes it from its arguments:
 * its text, its image, and whether the member has activated it ({@code optInStatus}/{@code activeStatus} 1).
 */
public class Offer implements Parcelable {
    public String id;
    public String title;
    public String validFor;
    public String description;
    public String imageUrl;
    public int activeStatus;
    public int optInStatus;

    public Offer() {
    }

    protected Offer(Parcel in) {
        id = in.readString();
        title = in.readString();
        validFor = in.readString();
        description = in.readString();
        imageUrl = in.readString();
        activeStatus = in.readInt();
        optInStatus = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(validFor);
        dest.writeString(description);
        dest.writeString(imageUrl);
        dest.writeInt(activeStatus);
        dest.writeInt(optInStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Offer> CREATOR = new Creator<Offer>() {
        @Override
        public Offer createFromParcel(Parcel in) {
            return new Offer(in);
        }

        @Override
        public Offer[] newArray(int size) {
            return new Offer[size];
        }
    };
}

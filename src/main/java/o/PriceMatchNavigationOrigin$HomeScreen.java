/*
 * Receives transactions on the callback interface descriptor and turns each code into one call on
 * a PriceMatchNavigationOrigin$OffersScreen method. Each bundle is read as an int marker; a
 * nonzero marker is followed by a bundle from Bundle.CREATOR, and zero means null. Bundles are
 * read in the order the sender wrote them, even in cases whose callback takes fewer or none of
 * them. Codes 2 to 4 read an int before their optional bundle, and code 5 reads a typed list of
 * bundles.
 */
package o;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public abstract class PriceMatchNavigationOrigin$HomeScreen extends BinderStub implements PriceMatchNavigationOrigin$OffersScreen
{
    public PriceMatchNavigationOrigin$HomeScreen() {
        super("com.google.android.play.core.assetpacks.protocol.IAssetModuleServiceCallback");
    }
    
    @Override
    protected final boolean dispatchTransaction(final int code, final Parcel parcel, final Parcel reply, final int flags) throws RemoteException {
        Bundle bundle = null;
        switch (code) {
            // Code 15 reads one optional bundle and calls the no-argument IconCompatParcelizer.
            case 15: {
                if (parcel.readInt() != 0) {
                    bundle = ((Parcelable.Creator<Bundle>)Bundle.CREATOR).createFromParcel(parcel);
                }
                this.IconCompatParcelizer();
                break;
            }
            // Codes 14 and 13 read two optional bundles, then call the no-argument
            // MediaBrowserCompat$CustomActionResultReceiver and write respectively.
            case 14: {
                if (parcel.readInt() == 0) {
                    bundle = null;
                }
                else {
                    bundle = ((Parcelable.Creator<Bundle>)Bundle.CREATOR).createFromParcel(parcel);
                }
                Bundle extras;
                if (parcel.readInt() == 0) {
                    extras = null;
                }
                else {
                    extras = ((Parcelable.Creator<Bundle>)Bundle.CREATOR).createFromParcel(parcel);
                }
                this.MediaBrowserCompat$CustomActionResultReceiver();
                break;
            }
            case 13: {
                if (parcel.readInt() == 0) {
                    bundle = null;
                }
                else {
                    bundle = ((Parcelable.Creator<Bundle>)Bundle.CREATOR).createFromParcel(parcel);
                }
                Bundle extras;
                if (parcel.readInt() == 0) {
                    extras = null;
                }
                else {
                    extras = ((Parcelable.Creator<Bundle>)Bundle.CREATOR).createFromParcel(parcel);
                }
                this.write();
                break;
            }
            // Codes 12 and 11 pass both bundles on, to read and to IconCompatParcelizer.
            case 12: {
                if (parcel.readInt() == 0) {
                    bundle = null;
                }
                else {
                    bundle = ((Parcelable.Creator<Bundle>)Bundle.CREATOR).createFromParcel(parcel);
                }
                Bundle extras;
                if (parcel.readInt() == 0) {
                    extras = null;
                }
                else {
                    extras = ((Parcelable.Creator<Bundle>)Bundle.CREATOR).createFromParcel(parcel);
                }
                this.read(bundle, extras);
                break;
            }
            case 11: {
                if (parcel.readInt() == 0) {
                    bundle = null;
                }
                else {
                    bundle = ((Parcelable.Creator<Bundle>)Bundle.CREATOR).createFromParcel(parcel);
                }
                Bundle extras;
                if (parcel.readInt() == 0) {
                    extras = null;
                }
                else {
                    extras = ((Parcelable.Creator<Bundle>)Bundle.CREATOR).createFromParcel(parcel);
                }
                this.IconCompatParcelizer(bundle, extras);
                break;
            }
            // Codes 10, 8 and 6 read two bundles but pass only the first, to
            // RemoteActionCompatParcelizer, read and IconCompatParcelizer.
            case 10: {
                if (parcel.readInt() == 0) {
                    bundle = null;
                }
                else {
                    bundle = ((Parcelable.Creator<Bundle>)Bundle.CREATOR).createFromParcel(parcel);
                }
                Bundle extras;
                if (parcel.readInt() == 0) {
                    extras = null;
                }
                else {
                    extras = ((Parcelable.Creator<Bundle>)Bundle.CREATOR).createFromParcel(parcel);
                }
                this.RemoteActionCompatParcelizer(bundle);
                break;
            }
            case 8: {
                if (parcel.readInt() == 0) {
                    bundle = null;
                }
                else {
                    bundle = ((Parcelable.Creator<Bundle>)Bundle.CREATOR).createFromParcel(parcel);
                }
                Bundle extras;
                if (parcel.readInt() == 0) {
                    extras = null;
                }
                else {
                    extras = ((Parcelable.Creator<Bundle>)Bundle.CREATOR).createFromParcel(parcel);
                }
                this.read(bundle);
                break;
            }
            // Code 7 reads a single optional bundle and passes it to write.
            case 7: {
                if (parcel.readInt() == 0) {
                    bundle = null;
                }
                else {
                    bundle = ((Parcelable.Creator<Bundle>)Bundle.CREATOR).createFromParcel(parcel);
                }
                this.write(bundle);
                break;
            }
            case 6: {
                if (parcel.readInt() == 0) {
                    bundle = null;
                }
                else {
                    bundle = ((Parcelable.Creator<Bundle>)Bundle.CREATOR).createFromParcel(parcel);
                }
                Bundle extras;
                if (parcel.readInt() == 0) {
                    extras = null;
                }
                else {
                    extras = ((Parcelable.Creator<Bundle>)Bundle.CREATOR).createFromParcel(parcel);
                }
                this.IconCompatParcelizer(bundle);
                break;
            }
            case 5: {
                // createTypedArrayList reads a count followed by that many bundles, and a list the
                // sender wrote as null arrives as null.
                this.IconCompatParcelizer(parcel.createTypedArrayList(Bundle.CREATOR));
                break;
            }
            case 4: {
                // The int precedes the bundle marker, so the sender must write them in that order;
                // only the int reaches the callback.
                final int value = parcel.readInt();
                if (parcel.readInt() != 0) {
                    bundle = ((Parcelable.Creator<Bundle>)Bundle.CREATOR).createFromParcel(parcel);
                }
                this.MediaBrowserCompat$CustomActionResultReceiver(value);
                break;
            }
            case 3: {
                final int value = parcel.readInt();
                if (parcel.readInt() != 0) {
                    bundle = ((Parcelable.Creator<Bundle>)Bundle.CREATOR).createFromParcel(parcel);
                }
                this.write(value);
                break;
            }
            case 2: {
                final int value = parcel.readInt();
                if (parcel.readInt() != 0) {
                    bundle = ((Parcelable.Creator<Bundle>)Bundle.CREATOR).createFromParcel(parcel);
                }
                this.IconCompatParcelizer(value);
                break;
            }
            default: {
                return false;
            }
        }
        return true;
    }
}

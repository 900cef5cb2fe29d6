/*
 * Receives transactions on the extraction service descriptor and forwards codes 2 and 3 to
 * ProcessedPreAuthPaymentResults methods. Both codes read an optional bundle, marked by an int
 * where zero means null, and then a strong binder that becomes a PromoAcknowledgement callback.
 * Code 2 passes the bundle and the callback, while code 3 passes only the callback.
 */
package o;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public abstract class PriceMatchNavigationOrigin$PaymentSelectScreen extends setPaymentInstrument implements ProcessedPreAuthPaymentResults
{
    public PriceMatchNavigationOrigin$PaymentSelectScreen() {
        super("com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionService");
    }
    
    @Override
    protected final boolean dispatchTransaction(final int code, final Parcel parcel, final Parcel reply, final int flags) throws RemoteException {
        // Only codes 2 and 3 are handled; any other code returns false without reading the parcel.
        if (code != 2) {
            if (code != 3) {
                return false;
            }
            Bundle bundle;
            if (parcel.readInt() == 0) {
                bundle = null;
            }
            else {
                bundle = ((Parcelable.Creator<Bundle>)Bundle.CREATOR).createFromParcel(parcel);
            }
            // A null binder yields a null callback. A binder whose queryLocalInterface returns a
            // PromoAcknowledgement is used directly, since that method returns non-null only for
            // an object in the same process. Any other binder is wrapped in a new
            // PromoAcknowledgement.
            final IBinder strongBinder = parcel.readStrongBinder();
            PromoAcknowledgement promoAcknowledgement;
            if (strongBinder == null) {
                promoAcknowledgement = null;
            }
            else {
                final IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback");
                if (queryLocalInterface instanceof PromoAcknowledgement) {
                    promoAcknowledgement = (PromoAcknowledgement)queryLocalInterface;
                }
                else {
                    promoAcknowledgement = new PromoAcknowledgement(strongBinder);
                }
            }
            // The bundle read above is not passed on for this code.
            this.read(promoAcknowledgement);
        }
        else {
            Bundle bundle;
            if (parcel.readInt() == 0) {
                bundle = null;
            }
            else {
                bundle = ((Parcelable.Creator<Bundle>)Bundle.CREATOR).createFromParcel(parcel);
            }
            final IBinder strongBinder = parcel.readStrongBinder();
            PromoAcknowledgement promoAcknowledgement;
            if (strongBinder == null) {
                promoAcknowledgement = null;
            }
            else {
                final IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback");
                if (queryLocalInterface instanceof PromoAcknowledgement) {
                    promoAcknowledgement = (PromoAcknowledgement)queryLocalInterface;
                }
                else {
                    promoAcknowledgement = new PromoAcknowledgement(strongBinder);
                }
            }
            // Code 2 is the only one here that forwards the bundle.
            this.IconCompatParcelizer(bundle, promoAcknowledgement);
        }
        return true;
    }
}

/*
 * Neighbour function for the supertype walk in collectFromSupertypes. Given a putBoolean node, it
 * takes the setAffiliation collection from RatingCompat().R_() and wraps it in a sequence. Each
 * element is mapped through ProviderFilter to a putBoolean or null, the mapped sequence is
 * filtered, and the result is exposed as an Iterable of the next nodes to visit.
 */
package o;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

final class RequestBodyMapper<N> implements GoogleSignInOptionsExtensionParcelable.CustomActionResultReceiver {
    public static final RequestBodyMapper INSTANCE = new RequestBodyMapper<>();

    RequestBodyMapper() {
    }

    @Override
    public final Iterable read(Object node) {
        Collection<setAffiliation> supertypes = ((putBoolean) node).RatingCompat().R_();
        AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(supertypes, "");
        Iterable iterable = (Iterable) supertypes;
        AnalyticsDatabase_Impl.write(iterable, "");
        getSentTime sequence = (getSentTime) new setProgressGradient$RemoteActionCompatParcelizer(iterable);
        getSentTime mapped = (getSentTime) new IMessengerCompat$Proxy<>(sequence, (Function1) ProviderFilter.INSTANCE);
        // The false flag and the IMessengerCompat$3.write predicate decide which mapped values
        // survive; only those values become neighbours the walk can visit.
        getSentTime filtered = (getSentTime) new CloudMessagingReceiver<>(mapped, false, (Function1) IMessengerCompat$3.write);
        AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(filtered);
        return (Iterable) new IMessengerCompat$write(filtered);
    }
}

/*
 * Acts as a context that holds itself as its single element, keyed by its own getKey(). fold, get,
 * minusKey and plus each cast this to OfferDto$1.read and answer as if that one entry were the
 * whole context. setBl.write is what removing the own key leaves behind, and plus returns this
 * unchanged when given setBl.write.
 */
package o;

import kotlin.jvm.functions.Function2;

public final class CoroutineElement implements setDrawerShadow {
    public final getAttributionTag identity = lambda$callbackSuccessAsync$0$androidx_core_content_res_ResourcesCompat$FontCallback.MediaBrowserCompat$CustomActionResultReceiver(1.0f, null);

    @Override // o.setDrawerShadow
    public final <R> R fold(R initial, Function2<? super R, ? super OfferDto$1.read, ? extends R> operation) {
        AnalyticsDatabase_Impl.write(operation, "");
        OfferDto$1.read element = (OfferDto$1.read) this;
        return operation.invoke(initial, element);
    }

    @Override // o.setDrawerShadow
    public final <E extends OfferDto$1.read> E get(OfferDto$1.write<E> key) {
        AnalyticsDatabase_Impl.write(key, "");
        OfferDto$1.read element = (OfferDto$1.read) this;
        // Only a key equal to this element's own key, as compared by
        // AnalyticsDatabase_Impl.RemoteActionCompatParcelizer, finds it; any other key yields
        // null.
        if (!AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(element.getKey(), key)) {
            element = null;
        }
        return (E) element;
    }

    @Override // o.setDrawerShadow
    public final OfferDto$1 minusKey(OfferDto$1.write<?> key) {
        AnalyticsDatabase_Impl.write(key, "");
        OfferDto$1.read element = (OfferDto$1.read) this;
        // Removing its own key leaves setBl.write; removing any other key leaves this element
        // unchanged.
        return (OfferDto$1) (AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(element.getKey(), key) ? setBl.write : element);
    }

    @Override // o.setDrawerShadow
    public final OfferDto$1 plus(OfferDto$1 context) {
        AnalyticsDatabase_Impl.write(context, "");
        OfferDto$1 self = (OfferDto$1) (OfferDto$1.read) this;
        // Adding setBl.write changes nothing. Otherwise the given context's elements are folded
        // onto this element, starting from self and combining with OfferDto$1$DefaultImpls$1.read.
        return context != setBl.write ? (OfferDto$1) context.fold(self, (Function2) OfferDto$1$DefaultImpls$1.read) : self;
    }
}

/*
 * Answers queries about a getBin object received as a plain Object, each method casting it first
 * and passing it to AnalyticsDatabase_Impl.write with an empty string. One query returns the list
 * from the putBoolean looked up for the bin. Another walks the bin's map of entries and collects
 * names through flatten, which recurses through getExternalClientId groups down to Glide leaves.
 * Where nothing is found, the shared getDacCoffeeRedemption.RemoteActionCompatParcelizer list is
 * returned instead.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TreeNodeAdapter extends access$set_message$p {
    @Override
    public final Iterable IconCompatParcelizer(Object obj) {
        getBin bin = (getBin) obj;
        AnalyticsDatabase_Impl.write(bin, "");
        putBoolean target = KeyFactorySpi$ECGOST3410_2012.write(bin);
        // A missing putBoolean and a null list from it both fall through to the shared fallback
        // list below.
        List values = target != null ? target.write() : null;
        if (values != null) {
            return values;
        }
        return (List) getDacCoffeeRedemption.RemoteActionCompatParcelizer;
    }

    @Override
    public final Object MediaBrowserCompat$CustomActionResultReceiver(Object obj) {
        getBin bin = (getBin) obj;
        AnalyticsDatabase_Impl.write(bin, "");
        putBoolean target = KeyFactorySpi$ECGOST3410_2012.write(bin);
        AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(target);
        return target;
    }

    @Override
    public final Iterable RemoteActionCompatParcelizer(Object obj, boolean defaultOnly) {
        getBin bin = (getBin) obj;
        AnalyticsDatabase_Impl.write(bin, "");
        Map arguments = bin.IconCompatParcelizer();
        List names = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) arguments.entrySet()) {
            PreferredPaymentMethodsClient$fetchPreferredPaymentMethods$1$1 propertyEntry = (PreferredPaymentMethodsClient$fetchPreferredPaymentMethods$1$1) entry.getKey();
            GeneratedAppGlideModule properties = (GeneratedAppGlideModule) entry.getValue();
            // With defaultOnly set, an entry whose key fails the
            // AnalyticsDatabase_Impl.RemoteActionCompatParcelizer check against
            // retryGet.IconCompatParcelizer contributes only the fallback list; otherwise its
            // value is flattened.
            Rewards.RemoteActionCompatParcelizer(names, (Iterable) ((defaultOnly && !AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(propertyEntry, retryGet.IconCompatParcelizer)) ? (List) getDacCoffeeRedemption.RemoteActionCompatParcelizer : flatten(properties)));
        }
        return names;
    }

    @Override
    public final access$getBraintreeClient$p RemoteActionCompatParcelizer(Object obj) {
        getBin bin = (getBin) obj;
        AnalyticsDatabase_Impl.write(bin, "");
        return bin.RemoteActionCompatParcelizer();
    }

    public TreeNodeAdapter(GraphQLConstants$LegacyErrorCodes configManager) {
        super(configManager);
        AnalyticsDatabase_Impl.write(configManager, "");
    }

    /**
     * Recurses depth first: a getExternalClientId contributes the results of its children, a Glide
     * contributes one string, and any other type contributes the fallback list. Each child's
     * result is handed, in order, to Rewards.RemoteActionCompatParcelizer along with the shared
     * names collection.
     */
    private final List<String> flatten(GeneratedAppGlideModule<?> properties) {
        List result;
        if (properties instanceof getExternalClientId) {
            Iterable<GeneratedAppGlideModule> elements = (Iterable<GeneratedAppGlideModule>) (Iterable) ((getExternalClientId) properties).IconCompatParcelizer();
            Collection names = new ArrayList();
            for (GeneratedAppGlideModule element : elements) {
                Rewards.RemoteActionCompatParcelizer(names, (Iterable) flatten(element));
            }
            return (List) names;
        } else if (properties instanceof Glide) {
            result = Collections.singletonList(((Glide) properties).IconCompatParcelizer.IconCompatParcelizer());
            AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(result, "");
            return result;
        } else {
            return (List) getDacCoffeeRedemption.RemoteActionCompatParcelizer;
        }
    }
}
